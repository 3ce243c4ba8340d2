/*
 * Login user held in the thread context, which starts each thread with a User whose fields are all
 * null.
 */
package com.jalnerix.context.pojo;

/**
 * 当前线程的登录用户
 */
public class User {

	private String id;

	private String optID;

	private String organID;

	private String optName;

	private String sex;

	private String funcID;

	private String menuID;

	public void setId(String id) {
		this.id = id;
	}

	public void setOptID(String optID) {
		this.optID = optID;
	}

	public void setOrganID(String organID) {
		this.organID = organID;
	}

	public void setOptName(String optName) {
		this.optName = optName;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * Only the function and menu ids can be read back; the other fields have setters only.
	 */
	public String getFuncID() {
		return funcID;
	}

	public void setFuncID(String funcID) {
		this.funcID = funcID;
	}

	public String getMenuID() {
		return menuID;
	}

	public void setMenuID(String menuID) {
		this.menuID = menuID;
	}
}
