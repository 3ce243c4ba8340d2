/*
 * A Party that also holds a string-keyed map of Risk objects, which is null until setRiskList
 * runs.
 */
package com.jalnerix.context;

import java.util.Map;

public class Insured extends Party{
	Map<String,Risk> riskList;

	public Map<String, Risk> getRiskList() {
		return riskList;
	}

	public void setRiskList(Map<String, Risk> riskList) {
		this.riskList = riskList;
	}

}
