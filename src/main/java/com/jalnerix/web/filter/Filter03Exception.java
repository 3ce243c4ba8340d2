/*
 * Catches any exception from the rest of the chain and writes a fail ReturnMsg as UTF-8 JSON in
 * its place. A ServletException is unwrapped to its cause; a BusinessException with a structured
 * Message returns that Message as is, and any other exception sends only its text.
 */
package com.jalnerix.web.filter;

import com.jalnerix.log.Ulog;
import com.jalnerix.msg.Return;
import com.jalnerix.msg.exception.BusinessException;
import com.jalnerix.util.json.JsonUtil;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * 异常过滤器：将后续处理抛出的异常转换为失败的返回信息
 */
public class Filter03Exception implements Filter {

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		try {
			chain.doFilter(request, response);
		} catch (Exception e) {
			Throwable cause = e instanceof ServletException && e.getCause() != null ? e.getCause() : e;
			Ulog.error(cause);
			Return msg = new Return();
			if (cause instanceof BusinessException && ((BusinessException) cause).getMsg() != null) {
				msg.setFailMsg(((BusinessException) cause).getMsg());
			} else {
				// String.valueOf turns a null message into the text null rather than failing.
				msg.setFailMsg(String.valueOf(cause.getMessage()));
			}
			// Encoding is set before getWriter because the writer takes the character encoding at
			// the moment it is obtained.
			response.setCharacterEncoding("UTF-8");
			response.setContentType("application/json; charset=utf-8");
			response.getWriter().write(JsonUtil.toJson(msg.msg()));
		}
	}
}
