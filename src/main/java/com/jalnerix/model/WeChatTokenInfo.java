/*
 * Holds the token and openid from a WeChat web authorization reply parsed with fastjson;
 * access_token is mapped by annotation, openid by its field name.
 */
package com.jalnerix.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 微信网页授权access_token
 */
public class WeChatTokenInfo {

	@JSONField(name = "access_token")
	private String accessToken;

	private String openid;

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}
}
