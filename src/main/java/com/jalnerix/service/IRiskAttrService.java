/*
 * Declares one call that fills risk attributes for a proposal into the given Context, implemented
 * by RiskServiceImpl.
 */
package com.jalnerix.service;

import com.jalnerix.context.Context;
import com.jalnerix.model.ProposalInfoVo;

public interface IRiskAttrService {
    void setRiskAttr(Context context, ProposalInfoVo proposalInfoVo);
}
