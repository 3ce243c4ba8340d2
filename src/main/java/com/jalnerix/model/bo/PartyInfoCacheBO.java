/*
 * Carries a party's type, sex, age, birth date and policy risks as Jackson-bound fields, with age
 * and birth date kept as strings so whatever text the JSON holds passes through unparsed.
 */
package com.jalnerix.model.bo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.jalnerix.model.PolicyRiskVo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 缓存KEY中影响利益演示结果的人员信息
 */
public class PartyInfoCacheBO {

    @JsonProperty("party_type")
    @ApiModelProperty(value = "人员类型", name = "party_type")
    private String partyType;

    @JsonProperty("sex")
    @ApiModelProperty(value = "性别", name = "sex")
    private String sex;

    @JsonProperty("age")
    @ApiModelProperty(value = "年龄", name = "age")
    private String age;

    @JsonProperty("birthdate")
    @ApiModelProperty(value = "生日", name = "birthdate")
    private String birthdate;

    /**
     * Serialized under the camel-case name policyRisks, unlike the snake-case names of the other
     * fields.
     */
    @JsonProperty("policyRisks")
    @ApiModelProperty(value = "险种信息", name = "policyRisks")
    private List<PolicyRiskVo> policyRisks;
}
