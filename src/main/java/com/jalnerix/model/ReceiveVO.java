/*
 * JSON transfer object with eight string fields, the same keys Prp_Propose_Receive uses minus
 * patch_memo and main_risk_uuid, and no JPA mapping. Getters and setters do no checks, and
 * toString prints every field for logging.
 */
package com.jalnerix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ReceiveVO {

    /**
     * Each key with an underscore differs from its field name, so JSON carries propose_uuid while
     * Java code uses proposeUuid.
     */
    @JsonProperty("propose_uuid")
    private String proposeUuid;
    @JsonProperty("risk_uuid")
    private String riskUuid;
    @JsonProperty("party_uuid")
    private String partyUuid;
    @JsonProperty("policy_year")
    private String policyYear;
    @JsonProperty("age")
    private String age;
    @JsonProperty("add_amount")
    private String addAmount;
    /**
     * receive_amount and add_amount stay as text; no parsing or rounding happens in this class.
     */
    @JsonProperty("receive_amount")
    private String receiveAmount;
    @JsonProperty("usage")
    private String usage;

    public String getProposeUuid() {
        return proposeUuid;
    }

    public void setProposeUuid(String proposeUuid) {
        this.proposeUuid = proposeUuid;
    }

    public String getRiskUuid() {
        return riskUuid;
    }

    public void setRiskUuid(String riskUuid) {
        this.riskUuid = riskUuid;
    }

    public String getPartyUuid() {
        return partyUuid;
    }

    public void setPartyUuid(String partyUuid) {
        this.partyUuid = partyUuid;
    }

    public String getPolicyYear() {
        return policyYear;
    }

    public void setPolicyYear(String policyYear) {
        this.policyYear = policyYear;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(String addAmount) {
        this.addAmount = addAmount;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    @Override
    public String toString() {
        // String concatenation prints unset fields as the word null inside the quotes, so a bean
        // with only age set to 30 shows proposeUuid='null' and age='30'.
        return "ReceiveVO{" +
                "proposeUuid='" + proposeUuid + '\'' +
                ", riskUuid='" + riskUuid + '\'' +
                ", partyUuid='" + partyUuid + '\'' +
                ", policyYear='" + policyYear + '\'' +
                ", age='" + age + '\'' +
                ", addAmount='" + addAmount + '\'' +
                ", receiveAmount='" + receiveAmount + '\'' +
                ", usage='" + usage + '\'' +
                '}';
    }
}
