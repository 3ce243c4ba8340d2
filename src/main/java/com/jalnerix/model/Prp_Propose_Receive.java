/*
 * Serializable record whose fields carry proposal, risk and party ids with a policy year, age,
 * amounts, a usage value and a memo. Each field is bound to one snake_case name, both as a JPA
 * column through @Column and as a JSON key through @JsonProperty, so the same object can pass
 * between the table and a JSON payload. It holds the eight fields of ReceiveVO plus patch_memo and
 * main_risk_uuid.
 */
package com.jalnerix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.persistence.Column;

public class Prp_Propose_Receive implements Serializable {
    /**
     * Amounts are stored as strings, so arithmetic on add_amount or receive_amount needs parsing
     * first.
     */
    @Column(name = "add_amount")
    @JsonProperty("add_amount")
    private String addAmount;

    @Column(name = "age")
    @JsonProperty("age")
    private String age;

    @Column(name = "party_uuid")
    @JsonProperty("party_uuid")
    private String partyUuid;

    @Column(name = "patch_memo")
    @JsonProperty("patch_memo")
    private String patchMemo;

    @Column(name = "policy_year")
    @JsonProperty("policy_year")
    private String policyYear;

    @Column(name = "propose_uuid")
    @JsonProperty("propose_uuid")
    private String proposeUuid;

    @Column(name = "receive_amount")
    @JsonProperty("receive_amount")
    private String receiveAmount;

    @Column(name = "risk_uuid")
    @JsonProperty("risk_uuid")
    private String riskUuid;

    /**
     * Column and JSON names are fixed by the annotations, so renaming a field changes neither the
     * column nor the key.
     */
    @Column(name = "usage")
    @JsonProperty("usage")
    private String usage;
    
    /**
     * ReceiveVO has no main_risk_uuid or patch_memo, so these two have no counterpart when
     * converting to it.
     */
    @Column(name = "main_risk_uuid")
    @JsonProperty("main_risk_uuid")
    private String mainRiskUuid;

    public String getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(String addAmount) {
        this.addAmount = addAmount;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getPartyUuid() {
        return partyUuid;
    }

    public void setPartyUuid(String partyUuid) {
        this.partyUuid = partyUuid;
    }

    public String getPatchMemo() {
        return patchMemo;
    }

    public void setPatchMemo(String patchMemo) {
        this.patchMemo = patchMemo;
    }

    public String getPolicyYear() {
        return policyYear;
    }

    public void setPolicyYear(String policyYear) {
        this.policyYear = policyYear;
    }

    public String getProposeUuid() {
        return proposeUuid;
    }

    public void setProposeUuid(String proposeUuid) {
        this.proposeUuid = proposeUuid;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public String getRiskUuid() {
        return riskUuid;
    }

    public void setRiskUuid(String riskUuid) {
        this.riskUuid = riskUuid;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

	public String getMainRiskUuid() {
		return mainRiskUuid;
	}

	public void setMainRiskUuid(String mainRiskUuid) {
		this.mainRiskUuid = mainRiskUuid;
	}
	
}
