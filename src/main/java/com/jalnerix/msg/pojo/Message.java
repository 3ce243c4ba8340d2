/*
 * Serializable pair of a code and a remark text; the no-argument constructor and setters allow
 * bean-style binding, and BusinessException uses the remark as its exception text.
 */
package com.jalnerix.msg.pojo;

import java.io.Serializable;

/**
 * 返回信息
 */
public class Message implements Serializable {

	private String msgCode;

	private String msgRemark;

	public Message() {
	}

	public Message(String msgCode, String msgRemark) {
		this.msgCode = msgCode;
		this.msgRemark = msgRemark;
	}

	public String getMsgCode() {
		return msgCode;
	}

	public void setMsgCode(String msgCode) {
		this.msgCode = msgCode;
	}

	public String getMsgRemark() {
		return msgRemark;
	}

	public void setMsgRemark(String msgRemark) {
		this.msgRemark = msgRemark;
	}
}
