/*
 * Binds two strings under the third prefix, a WeChat access token and a WeChat user URL, so any
 * bean can inject this component and read them. Spring Boot fills them through the setters at
 * startup.
 */
package com.jalnerix.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "third")
public class ThirdInfoConfig {
	private String weChatAccessToken;

	private String weChatUserUrl;
	
	public String getWeChatUserUrl() {
		return weChatUserUrl;
	}

	public void setWeChatUserUrl(String weChatUserUrl) {
		this.weChatUserUrl = weChatUserUrl;
	}


	public String getWeChatAccessToken() {
		return weChatAccessToken;
	}

	public void setWeChatAccessToken(String weChatAccessToken) {
		this.weChatAccessToken = weChatAccessToken;
	}
	
}
