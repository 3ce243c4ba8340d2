/*
 * Maps one relation entry of a cached beneficiary record, binding snake_case JSON keys such as
 * relation_type and benefit_ratio to camelCase fields through @JsonProperty. Every field is a
 * String, so the ratio and the order arrive unparsed, and any numeric handling is left to the
 * caller.
 */
package com.jalnerix.model.bo;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

/**
 * @description: 缓存动态受益人受益信息查询信息
 */
public class PartyRelationsBO {
    /**
     * The JSON name is set explicitly, so renaming the Java field leaves the wire format
     * unchanged.
     */
    @JsonProperty("relation_type")
    @ApiModelProperty(value = "关系类型", name = "relation_type")
    private String relationType;

    @JsonProperty("affiliated_type")
    @ApiModelProperty(value = "从是主的", name = "affiliated_type")
    private String affiliatedType;

    @JsonProperty("affiliated_insured")
    @ApiModelProperty(value = "与主被保人关系", name = "affiliated_insured")
    private String affiliatedInsured;

    /**
     * The value is kept as text exactly as received, and nothing here parses it or limits its
     * range.
     */
    @JsonProperty("benefit_ratio")
    @ApiModelProperty(value = "受益比例", name = "benefit_ratio")
    private String benefitRatio;

    /**
     * This is also raw text, so a caller that compares it as a String puts "10" before "2"; parse
     * it before ordering.
     */
    @JsonProperty("benefit_order")
    @ApiModelProperty(value = "受益顺序", name = "benefit_order")
    private String benefitOrder;

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getAffiliatedType() {
        return affiliatedType;
    }

    public void setAffiliatedType(String affiliatedType) {
        this.affiliatedType = affiliatedType;
    }

    public String getAffiliatedInsured() {
        return affiliatedInsured;
    }

    public void setAffiliatedInsured(String affiliatedInsured) {
        this.affiliatedInsured = affiliatedInsured;
    }

    public String getBenefitRatio() {
        return benefitRatio;
    }

    public void setBenefitRatio(String benefitRatio) {
        this.benefitRatio = benefitRatio;
    }

    public String getBenefitOrder() {
        return benefitOrder;
    }

    public void setBenefitOrder(String benefitOrder) {
        this.benefitOrder = benefitOrder;
    }
}
