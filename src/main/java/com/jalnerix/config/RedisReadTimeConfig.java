package com.jalnerix.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Filled from the "redis" property prefix: timeOut is how many seconds a cached result lives.
 */
@Component
@ConfigurationProperties(prefix = "redis")
public class RedisReadTimeConfig {

	private long timeOut;

	public long getTimeOut() {
		return timeOut;
	}

	public void setTimeOut(long timeOut) {
		this.timeOut = timeOut;
	}
}
