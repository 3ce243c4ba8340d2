/*
 * Plain response body with a flag that starts as success, a message list, a row list and a
 * key-value table. All three collections start empty rather than null, so callers such as Return
 * can add to them directly without a setter call first.
 */
package com.jalnerix.msg;

import com.jalnerix.msg.pojo.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 返回前台的信息
 */
public class ReturnMsg {

	/**
	 * Return only ever writes fail here; any other value comes in through setFlag.
	 */
	private String flag = "success";

	private List<Message> msg = new ArrayList<>();

	private List<Map<String, Object>> dataList = new ArrayList<>();

	/**
	 * Return exposes this map through getDataTable so callers fill it in place; calling the setter
	 * replaces the map, and entries put through an earlier reference are no longer part of the
	 * response.
	 */
	private Map<String, Object> dataTable = new HashMap<>();

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public List<Message> getMsg() {
		return msg;
	}

	public void setMsg(List<Message> msg) {
		this.msg = msg;
	}

	public List<Map<String, Object>> getDataList() {
		return dataList;
	}

	public void setDataList(List<Map<String, Object>> dataList) {
		this.dataList = dataList;
	}

	public Map<String, Object> getDataTable() {
		return dataTable;
	}

	public void setDataTable(Map<String, Object> dataTable) {
		this.dataTable = dataTable;
	}
}
