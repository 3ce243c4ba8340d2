/*
 * Loads cash value data for a context's current risk, keyed by risk code and then by policy year.
 */
package com.jalnerix.dao;

import com.jalnerix.context.Context;
import com.jalnerix.model.ProposalInfoVo;

import java.util.Map;

public interface IBenefitDao {

    /**
     * 获取现金价值每年对应数据
     * @param context
     * @param proposalInfoVo
     * @return
     */
    Map<String, Map> getCashValeList(Context context, ProposalInfoVo proposalInfoVo);

}
