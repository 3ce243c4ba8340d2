/*
 * Loads cash value data for a proposal through IBenefitDao and stores the resulting map on the
 * shared Context, where later steps read it.
 */
package com.jalnerix.service.impl;

import com.jalnerix.context.Context;
import com.jalnerix.dao.IBenefitDao;
import com.jalnerix.model.ProposalInfoVo;
import com.jalnerix.service.IRiskAttrService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RiskServiceImpl implements IRiskAttrService {

    @Autowired
    private IBenefitDao benefitDao;
    @Override
    public void setRiskAttr(Context context, ProposalInfoVo proposalInfoVo) {
        Map<String, Map> cashValeList = benefitDao.getCashValeList(context, proposalInfoVo);
        // This replaces whatever cash value map the context held before.
        context.setCasValueMap(cashValeList);
    }
}
