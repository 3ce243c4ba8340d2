package com.jalnerix.msg;

import com.jalnerix.msg.pojo.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 业务处理结果，msg()转换为返回前台的ReturnMsg
 */
public class Return {

	private boolean fail;

	private List<Message> msgList = new ArrayList<>();

	private List<Map<String, Object>> dataList = new ArrayList<>();

	private Map<String, Object> dataTable = new HashMap<>();

	public void setFailMsg(Message msg) {
		fail = true;
		msgList.add(msg);
	}

	public void setFailMsg(String msg) {
		setFailMsg(new Message("", msg));
	}

	public void setFailMsg(List<Message> msgs) {
		fail = true;
		msgList.addAll(msgs);
	}

	public void setSuccessMsg(Message msg) {
		msgList.add(msg);
	}

	public void setDataList(List<Map<String, Object>> dataList) {
		this.dataList = dataList;
	}

	public Map<String, Object> getDataTable() {
		return dataTable;
	}

	public ReturnMsg msg() {
		ReturnMsg returnMsg = new ReturnMsg();
		returnMsg.setFlag(fail ? "fail" : "success");
		returnMsg.setMsg(msgList);
		returnMsg.setDataList(dataList);
		returnMsg.setDataTable(dataTable);
		return returnMsg;
	}
}
