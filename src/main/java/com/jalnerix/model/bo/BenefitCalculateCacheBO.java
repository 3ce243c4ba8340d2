/*
 * Holds the two lists that Jackson binds from a cache payload: the partyRelations array becomes
 * PartyRelationsBO entries and the partyInfo array becomes PartyInfoCacheBO entries. The plain
 * getters and setters let Jackson read and write both lists, and toString prints them for logging.
 */
package com.jalnerix.model.bo;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class BenefitCalculateCacheBO {

    @JsonProperty("partyRelations")
    @ApiModelProperty(value = "人员关系", name = "partyRelations")
    private List<PartyRelationsBO> partyRelations;

    @JsonProperty("partyInfo")
    @ApiModelProperty(value = "人员信息", name = "partyInfo")
    private List<PartyInfoCacheBO> partyInfo;

    public List<PartyRelationsBO> getPartyRelations() {
        return partyRelations;
    }

    public void setPartyRelations(List<PartyRelationsBO> partyRelations) {
        this.partyRelations = partyRelations;
    }

    public List<PartyInfoCacheBO> getPartyInfo() {
        return partyInfo;
    }

    public void setPartyInfo(List<PartyInfoCacheBO> partyInfo) {
        this.partyInfo = partyInfo;
    }

    @Override
    public String toString() {
        // Each element prints through its own toString, and a null list prints as null instead of
        // failing.
        return "BenefitCalculateCacheBO{"
                + "partyRelations=" + partyRelations
                + ", partyInfo=" + partyInfo
                + '}';
    }
}
