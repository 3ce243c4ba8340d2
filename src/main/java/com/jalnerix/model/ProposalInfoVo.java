/*
 * Top-level request body for saving a proposal: its propose_uuid, the list of PartyInfoVo entries,
 * and organ_id, branch_id and agent_id. Only the first two carry Swagger labels, but all five map
 * to snake_case JSON keys through @JsonProperty.
 */
package com.jalnerix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 保存计划书接口入参对象
 * ProposalInfoVo
 */
@ApiModel(value = "ProposalInfoVo",description = "保存计划书接口入参对象ProposalInfoVo") 
public class ProposalInfoVo {

    @JsonProperty("propose_uuid")
    @ApiModelProperty(value = "建议书UUID", name = "propose_uuid")
    private String proposeUuid;
    //人员信息
    @JsonProperty("partyInfo")
    @ApiModelProperty(value = "人员信息", name = "partyInfo")
    private List<PartyInfoVo> partyInfo;

    //机构代码
    @JsonProperty("organ_id")
    private String organId;
    //营业部编号
    @JsonProperty("branch_id")
    private String branchId;
    //经办人
    @JsonProperty("agent_id")
    private String agentId;

    public String getProposeUuid() {
        return proposeUuid;
    }

    public void setProposeUuid(String proposeUuid) {
        this.proposeUuid = proposeUuid;
    }

    /**
     * Returns the list itself, so callers that edit it change this object; it is null when the
     * body has no partyInfo key.
     */
    public List<PartyInfoVo> getPartyInfo() {
        return partyInfo;
    }

    public void setPartyInfo(List<PartyInfoVo> partyInfo) {
        this.partyInfo = partyInfo;
    }

    /**
     * This organ_id comes from the JSON body and is separate from the organ_id parameter or header
     * that the request filter reads.
     */
    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
