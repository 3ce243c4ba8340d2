/*
 * Issues a plain GET and returns the body; unlike HttpUtils it neither catches RestClientException
 * nor logs, so failures reach the caller.
 */
package com.jalnerix.util.request;

import org.springframework.web.client.RestTemplate;

/**
 * RestTemplate请求工具类
 */
public class RestTemplateUtils {

	private static final RestTemplate REST_TEMPLATE = new RestTemplate();

	private RestTemplateUtils() {
	}

	/**
	 * GET请求，返回响应体
	 */
	public static String get(String url) {
		return REST_TEMPLATE.getForObject(url, String.class);
	}
}
