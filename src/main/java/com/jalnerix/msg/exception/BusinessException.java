/*
 * Unchecked exception that may carry a structured Message; the String constructor leaves it null,
 * so readers such as Filter03Exception check getMsg before using it.
 */
package com.jalnerix.msg.exception;

import com.jalnerix.msg.pojo.Message;

/**
 * 业务异常
 */
public class BusinessException extends RuntimeException {

	private final transient Message msg;

	public BusinessException(String message) {
		super(message);
		this.msg = null;
	}

	public BusinessException(Message msg) {
		super(msg.getMsgRemark());
		this.msg = msg;
	}

	public Message getMsg() {
		return msg;
	}
}
