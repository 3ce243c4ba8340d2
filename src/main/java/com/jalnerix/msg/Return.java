/*
 * Wraps one ReturnMsg that business code fills step by step. Any fail setter switches the flag to
 * fail, while success messages and data only add content, so the flag stays success unless a
 * failure is recorded. msg() hands out the same live ReturnMsg.
 */
package com.jalnerix.msg;

import com.jalnerix.msg.pojo.Message;

import java.util.List;
import java.util.Map;

/**
 * 业务处理结果，msg()返回前台的ReturnMsg
 */
public class Return {

	private final ReturnMsg returnMsg = new ReturnMsg();

	public void setFailMsg(Message msg) {
		returnMsg.setFlag("fail");
		returnMsg.getMsg().add(msg);
	}

	/**
	 * The message gets an empty code, so only the remark text is carried.
	 */
	public void setFailMsg(String msg) {
		setFailMsg(new Message("", msg));
	}

	public void setFailMsg(List<Message> msgs) {
		returnMsg.setFlag("fail");
		returnMsg.getMsg().addAll(msgs);
	}

	/**
	 * Leaves the flag untouched, so a success message added after a failure does not undo it.
	 */
	public void setSuccessMsg(Message msg) {
		returnMsg.getMsg().add(msg);
	}

	public void setDataList(List<Map<String, Object>> dataList) {
		returnMsg.setDataList(dataList);
	}

	public Map<String, Object> getDataTable() {
		return returnMsg.getDataTable();
	}

	public ReturnMsg msg() {
		return returnMsg;
	}
}
