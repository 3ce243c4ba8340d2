/*
 * Resolves the caller from the token and source request headers through the userInfoServiceImpl
 * bean, takes the global input entry from the returned JSON, converts it to GlobalInput and stores
 * it in GiContextHolder before passing the request on. Filter02ThreadLocalContext reads that
 * value, so this filter has to run before it.
 */
package com.jalnerix.web.filter;

import com.jalnerix.log.Ulog;
import com.jalnerix.model.GlobalInput;
import com.jalnerix.service.IUserInfoService;
import com.jalnerix.spring.SpringContext;
import com.jalnerix.util.BaseDictConstant;
import com.jalnerix.util.GiContextHolder;
import com.jalnerix.util.json.JsonUtil;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * 权限过滤器：按请求头的token和source获取登录用户，放入GI线程变量
 */
public class Filter01Authority implements Filter {

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		HttpServletRequest httpRequest = (HttpServletRequest) request;
		String token = httpRequest.getHeader("token");
		String source = httpRequest.getHeader("source");
		IUserInfoService userInfoService = (IUserInfoService) SpringContext.getBean("userInfoServiceImpl");
		String userInfo = userInfoService.getUserInfoByToken(token, source);
		Object gi = JsonUtil.json2Map(userInfo).get(BaseDictConstant.GLOBAL_INPUT);
		// The round trip through JSON text turns the nested map into a GlobalInput, dropping
		// properties it lacks since JsonUtil ignores unknown ones.
		GlobalInput globalInput = (GlobalInput) JsonUtil.json2Class(JsonUtil.toJson(gi), GlobalInput.class);
		Ulog.info("当前登录用户：" + globalInput.getOperator() + "[" + globalInput.getManageCom() + "]");
		// Set before chain.doFilter so later filters and handlers on this thread see the user.
		GiContextHolder.setGI(globalInput);
		chain.doFilter(request, response);
	}
}
