/*
 * Wraps one shared Jackson ObjectMapper for converting between objects, JSON text, maps and lists,
 * turning each JsonProcessingException into a BusinessException that carries the parser's message.
 * Because unknown properties are ignored on reading, an object can be serialized and read back as
 * another class that shares only some of its JSON names; Filter01Authority turns a map entry into
 * a GlobalInput this way.
 */
package com.jalnerix.util.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jalnerix.msg.exception.BusinessException;

import java.util.List;
import java.util.Map;

/**
 * JSON工具类，未知属性忽略，便于模型之间按JSON名称互相转换
 */
public class JsonUtil {

	/**
	 * ObjectMapper is thread-safe once configured, so one static instance serves all callers.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	private JsonUtil() {
	}

	public static String toJson(Object obj) {
		try {
			return MAPPER.writeValueAsString(obj);
		} catch (JsonProcessingException e) {
			throw new BusinessException("JSON转换失败：" + e.getMessage());
		}
	}

	public static Object json2Class(String json, Class<?> clazz) {
		try {
			return MAPPER.readValue(json, clazz);
		} catch (JsonProcessingException e) {
			throw new BusinessException("JSON转换失败：" + e.getMessage());
		}
	}

	public static Map<String, Object> json2Map(String json) {
		try {
			return MAPPER.readValue(json, new TypeReference<Map<String, Object>>() {
			});
		} catch (JsonProcessingException e) {
			throw new BusinessException("JSON转换失败：" + e.getMessage());
		}
	}

	public static List<Map<String, Object>> json2List(String json) {
		try {
			return MAPPER.readValue(json, new TypeReference<List<Map<String, Object>>>() {
			});
		} catch (JsonProcessingException e) {
			throw new BusinessException("JSON转换失败：" + e.getMessage());
		}
	}

	/**
	 * constructCollectionType keeps the element type, so elements come back as clazz instances
	 * rather than LinkedHashMap.
	 */
	public static <T> List<T> json2List(String json, Class<T> clazz) {
		try {
			return MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, clazz));
		} catch (JsonProcessingException e) {
			throw new BusinessException("JSON转换失败：" + e.getMessage());
		}
	}

	/**
	 * convertValue works in memory without JSON text and does not throw JsonProcessingException,
	 * so it has no catch; a failed conversion surfaces as IllegalArgumentException.
	 */
	public static <T> List<T> listMap2ListClass(List<?> list, Class<T> clazz) {
		return MAPPER.convertValue(list, MAPPER.getTypeFactory().constructCollectionType(List.class, clazz));
	}
}
