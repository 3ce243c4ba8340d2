/*
 * Declares one call that takes a ProposalInfoVo and returns its benefit calculation result wrapped
 * in a ReturnMsg.
 */
package com.jalnerix.service;

import com.jalnerix.model.ProposalInfoVo;
import com.jalnerix.msg.ReturnMsg;

public interface IProductCalBenefitService {
    /**
     * 计算保单权益
     * @param proposalInfoVo
     * @return
     */
    ReturnMsg calProductBenefit(ProposalInfoVo proposalInfoVo);
}
