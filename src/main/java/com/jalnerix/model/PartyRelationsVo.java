/*
 * Relationship record on a proposal keyed in JSON by master_relation and affiliated_relation, with
 * a relation type, an affiliated type, a relation to the main insured, and a benefit ratio and
 * order. Fields map to snake_case JSON keys through @JsonProperty and carry Swagger labels; all
 * are plain strings with no validation here.
 */
package com.jalnerix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

public class PartyRelationsVo {
    //从关系人
    @JsonProperty("affiliated_relation")
    @ApiModelProperty(value = "从关系人", name = "affiliated_relation")
    private String affiliatedRelation;

    /**
     * Links the relation to its proposal through the same propose_uuid key used by ProposalInfoVo
     * and PartyInfoVo.
     */
    @JsonProperty("propose_uuid")
    @ApiModelProperty(value = "计划书UUID", name = "propose_uuid")
    private String proposeUuid;

    //主关系人
    @JsonProperty("master_relation")
    @ApiModelProperty(value = "主关系人", name = "master_relation")
    private String masterRelation;
    //关系类型
    @JsonProperty("relation_type")
    @ApiModelProperty(value = "关系类型", name = "relation_type")
    private String relationType;
    //从是主的
    @JsonProperty("affiliated_type")
    @ApiModelProperty(value = "从是主的", name = "affiliated_type")
    private String affiliatedType;
    //与主被保人关系
    @JsonProperty("affiliated_insured")
    @ApiModelProperty(value = "与主被保人关系", name = "affiliated_insured")
    private String affiliatedInsured;
    //受益比例
    @JsonProperty("benefit_ratio")
    @ApiModelProperty(value = "受益比例", name = "benefit_ratio")
    private String benefitRatio;
    //受益顺序
    @JsonProperty("benefit_order")
    @ApiModelProperty(value = "受益顺序", name = "benefit_order")
    private String benefitOrder;


    public String getAffiliatedRelation() {
        return affiliatedRelation;
    }

    public void setAffiliatedRelation(String affiliatedRelation) {
        this.affiliatedRelation = affiliatedRelation;
    }

    public String getProposeUuid() {
        return proposeUuid;
    }

    public void setProposeUuid(String proposeUuid) {
        this.proposeUuid = proposeUuid;
    }

    public String getMasterRelation() {
        return masterRelation;
    }

    public void setMasterRelation(String masterRelation) {
        this.masterRelation = masterRelation;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    /**
     * affiliated_type and affiliated_insured are independent fields; setting one does not fill the
     * other.
     */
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

    /**
     * benefit_ratio and benefit_order are kept as text, so any numeric total or ordering check has
     * to parse them first.
     */
    public String getBenefitRatio() {
        return benefitRatio;
    }

    public void setBenefitRatio(String benefitRatio) {
        this.benefitRatio = benefitRatio;
    }

    public String getBenefitOrder() {
        return benefitOrder;
    }

    /**
     * Setters do no checks, so Jackson fills each field straight from its matching key and leaves
     * absent keys null.
     */
    public void setBenefitOrder(String benefitOrder) {
        this.benefitOrder = benefitOrder;
    }
}
