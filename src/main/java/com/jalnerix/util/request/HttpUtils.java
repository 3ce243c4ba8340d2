/*
 * Sends GET and JSON POST requests through one shared RestTemplate and returns the body as a
 * string. A RestClientException is logged with the URL and turned into a null result, so callers
 * must check for null; other exceptions propagate.
 */
package com.jalnerix.util.request;

import com.jalnerix.log.Ulog;

import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * HTTP请求工具类，调用失败时返回null
 */
public class HttpUtils {

	private static final RestTemplate REST_TEMPLATE = new RestTemplate();

	private HttpUtils() {
	}

	/**
	 * GET请求，参数拼接为查询串
	 */
	public static String get(String url, Map<String, Object> params) {
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url);
		// Each map entry becomes a query parameter, and encode() percent-encodes characters not
		// allowed in a URI, such as spaces, before the URI is built.
		params.forEach(builder::queryParam);
		try {
			return REST_TEMPLATE.getForObject(builder.encode().build().toUri(), String.class);
		} catch (RestClientException e) {
			Ulog.error("GET请求失败：" + url + "," + e.getMessage());
			return null;
		}
	}

	/**
	 * POST JSON请求
	 */
	public static String jsonPost(String url, String json, Map<String, String> headers) {
		HttpHeaders httpHeaders = new HttpHeaders();
		httpHeaders.setContentType(MediaType.APPLICATION_JSON);
		// Caller headers are applied after the content type, and set replaces earlier values, so a
		// Content-Type passed in overrides the JSON default.
		headers.forEach(httpHeaders::set);
		try {
			return REST_TEMPLATE.postForObject(url, new HttpEntity<>(json, httpHeaders), String.class);
		} catch (RestClientException e) {
			Ulog.error("POST请求失败：" + url + "," + e.getMessage());
			return null;
		}
	}
}
