/*
 * Copies the operator, organisation, name and sex from the GlobalInput stored by Filter01Authority
 * into the User of the thread-local context, so downstream code can read the user there. It
 * depends on that filter having set the value on this thread first.
 */
package com.jalnerix.web.filter;

import com.jalnerix.context.ThreadLocalContext;
import com.jalnerix.context.pojo.User;
import com.jalnerix.model.GlobalInput;
import com.jalnerix.util.GiContextHolder;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * 上下文过滤器：将GI中的登录用户放入线程上下文的User
 */
public class Filter02ThreadLocalContext implements Filter {

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		GlobalInput globalInput = GiContextHolder.getGI();
		User user = ThreadLocalContext.get().getUser();
		user.setOptID(globalInput.getOperator());
		// The operator code fills both the operator ID and the user ID.
		user.setId(globalInput.getOperator());
		user.setOrganID(globalInput.getManageCom());
		user.setOptName(globalInput.getOpName());
		user.setSex(globalInput.getOperatorSex());
		chain.doFilter(request, response);
	}
}
