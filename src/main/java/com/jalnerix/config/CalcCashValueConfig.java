/*
 * Holds one string bound from configuration under the preium prefix, which Spring Boot fills
 * through the setter at startup.
 */
package com.jalnerix.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "preium")
public class CalcCashValueConfig {
	
	private String cashValue;
	
	public String getCashValue() {
		return cashValue;
	}

	public void setCashValue(String cashValue) {
		this.cashValue = cashValue;
	}

}
