/*
 * Collects three remote settings bound from configuration under the remote prefix: ehomeTokenUrl,
 * productServerUrl and userByUToken. Spring Boot calls the setters at startup, and any key left
 * out of the configuration leaves its field null.
 */
package com.jalnerix.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix="remote")
public class WebserviceUrl {
	private String ehomeTokenUrl;
	
	private String productServerUrl;
	
	private String userByUToken;

	public String getEhomeTokenUrl() {
		return ehomeTokenUrl;
	}

	public void setEhomeTokenUrl(String ehomeTokenUrl) {
		this.ehomeTokenUrl = ehomeTokenUrl;
	}

	public String getProductServerUrl() {
		return productServerUrl;
	}

	public void setProductServerUrl(String productServerUrl) {
		this.productServerUrl = productServerUrl;
	}

	public String getUserByUToken() {
		return userByUToken;
	}

	public void setUserByUToken(String userByUToken) {
		this.userByUToken = userByUToken;
	}

}
