/*
 * Serializable holder of the logged-in operator's global values: operator, name and sex, managing
 * organisation, sales channel, channel code and agent code. Every field is a plain string with a
 * getter and a setter and no checks, so any value, null included, is stored as given.
 */
package com.jalnerix.model;

import java.io.Serializable;

/**
 * 登录用户的全局信息
 */
public class GlobalInput implements Serializable {

	//操作员
	private String operator;
	//管理机构
	private String manageCom;
	//销售渠道
	private String saleChannel;
	//操作员姓名
	private String opName;
	//操作员性别
	private String operatorSex;
	//营销员代码
	private String agentCode;
	//渠道代码
	private String salechnlCode;

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getManageCom() {
		return manageCom;
	}

	public void setManageCom(String manageCom) {
		this.manageCom = manageCom;
	}

	/**
	 * saleChannel and salechnlCode are separate fields; setting one leaves the other unchanged.
	 */
	public String getSaleChannel() {
		return saleChannel;
	}

	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
	}

	public String getOpName() {
		return opName;
	}

	public void setOpName(String opName) {
		this.opName = opName;
	}

	public String getOperatorSex() {
		return operatorSex;
	}

	public void setOperatorSex(String operatorSex) {
		this.operatorSex = operatorSex;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getSalechnlCode() {
		return salechnlCode;
	}

	public void setSalechnlCode(String salechnlCode) {
		this.salechnlCode = salechnlCode;
	}
}
