/*
 * Serializes a ReturnMsg to JSON for controller subclasses, leaving out null properties unless
 * asked, and rethrows serialization errors as BusinessException.
 */
package com.jalnerix.web;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jalnerix.msg.ReturnMsg;
import com.jalnerix.msg.exception.BusinessException;

/**
 * Controller基类，返回信息转换为JSON串
 */
public class BaseController {

	/**
	 * Two mappers are built once because the inclusion setting belongs to the mapper; picking one
	 * per call avoids reconfiguring a shared instance.
	 */
	private static final ObjectMapper WITH_NULL = new ObjectMapper();

	private static final ObjectMapper NON_NULL = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);

	protected String return2Json(ReturnMsg msg) {
		return return2Json(msg, false);
	}

	/**
	 * @param writeNull 是否输出值为null的属性
	 */
	protected String return2Json(ReturnMsg msg, boolean writeNull) {
		try {
			return (writeNull ? WITH_NULL : NON_NULL).writeValueAsString(msg);
		} catch (JsonProcessingException e) {
			throw new BusinessException(e.getMessage());
		}
	}
}
