/*
 * Returns the part of the request URI that selected the servlet.
 */
package com.jalnerix.web.util;

import javax.servlet.http.HttpServletRequest;

/**
 * 请求工具类
 */
public class RequestUtil {

	private RequestUtil() {
	}

	public static String getServletPath(HttpServletRequest request) {
		return request.getServletPath();
	}
}
