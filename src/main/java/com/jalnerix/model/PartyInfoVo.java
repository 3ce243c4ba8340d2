/*
 * Request body for one person on a proposal, mapped between snake_case JSON keys and camelCase
 * fields by @JsonProperty and labelled for Swagger by @ApiModelProperty. ProposalInfoVo carries a
 * list of these, and each holds a list of PolicyRiskVo entries.
 */
package com.jalnerix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 人员信息
 */
public class PartyInfoVo {
    //人员类型
    @JsonProperty("party_type")
    @ApiModelProperty(value = "人员类型", name = "party_type")
    private String partyType;

    /**
     * Uses the same JSON key as the top-level propose_uuid in ProposalInfoVo, but the two are
     * separate fields that nothing here keeps equal.
     */
    @JsonProperty("propose_uuid")
    @ApiModelProperty(value = "建议书UUID", name = "propose_uuid")
    private String proposeUuid;

    //人员UUID
    @JsonProperty("party_uuid")
    @ApiModelProperty(value = "人员UUID", name = "party_uuid")
    private String partyUuid;
    //性别
    @JsonProperty("sex")
    @ApiModelProperty(value = "性别", name = "sex")
    private String sex;
    //年龄
    @JsonProperty("age")
    @ApiModelProperty(value = "年龄", name = "age")
    private String age;
    //名字
    @JsonProperty("full_name")
    @ApiModelProperty(value = "名字", name = "full_name")
    private String fullName;
    //险种信息
    @JsonProperty("policyRisks")
    @ApiModelProperty(value = "险种信息", name = "policyRisks")
    private List<PolicyRiskVo> policyRisks;
    //生日
    @JsonProperty("birthdate")
    @ApiModelProperty(value = "生日", name = "birthdate")
    private String birthdate;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    /**
     * Age and birthdate are independent strings; nothing here derives one from the other or checks
     * their format.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getPartyType() {
        return partyType;
    }

    public String getProposeUuid() {
        return proposeUuid;
    }

    public void setProposeUuid(String proposeUuid) {
        this.proposeUuid = proposeUuid;
    }

    public void setPartyType(String partyType) {
        this.partyType = partyType;
    }

    public String getPartyUuid() {
        return partyUuid;
    }

    public void setPartyUuid(String partyUuid) {
        this.partyUuid = partyUuid;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Returns the stored list itself, so edits through it change this object; its JSON key is
     * camelCase policyRisks, unlike the snake_case keys beside it, and it stays null when the body
     * omits that key.
     */
    public List<PolicyRiskVo> getPolicyRisks() {
        return policyRisks;
    }

    public void setPolicyRisks(List<PolicyRiskVo> policyRisks) {
        this.policyRisks = policyRisks;
    }
}
