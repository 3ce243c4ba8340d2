/*
 * Groups one applicant with the insured parties and the risks of a proposal. All three fields are
 * created during construction, so a new Order returns no null from its getters. The getters hand
 * back the stored objects, and the setters replace them outright.
 */
package com.jalnerix.context;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Order implements Serializable {
	private Applicant applicant = new Applicant(); // 主投保人
	private Map<String,Insured> insured = new HashMap<String,Insured>(); // map key ->userUuid value ->被保人
	private Map<String,Risk> riskMap = new HashMap<String,Risk>(); // <主体Uuid,险种>

	public Applicant getApplicant() {
		return applicant;
	}

	public void setApplicant(Applicant applicant) {
		this.applicant = applicant;
	}

	public Map<String,Insured> getInsured() {
		return insured;
	}

	public void setInsured(Map<String,Insured> insured) {
		this.insured = insured;
	}

	public Map<String,Risk> getRiskMap() {
		return riskMap;
	}

	public void setRiskMap(Map<String,Risk> riskMap) {
		this.riskMap = riskMap;
	}
	
}
