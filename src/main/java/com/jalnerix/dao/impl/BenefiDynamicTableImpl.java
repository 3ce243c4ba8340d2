/*
 * Builds cash values from a rate lookup rather than a table query. The current risk and the
 * applicant's or insured's fields are flattened into one map and passed to the PremiumCalc bean's
 * queryRate. Each returned insuer_year entry becomes a cash value keyed by its year, and the
 * results are nested under the risk code. Risks of type P get an empty map.
 */
package com.jalnerix.dao.impl;

import com.jalnerix.context.Context;
import com.jalnerix.context.Insured;
import com.jalnerix.context.Order;
import com.jalnerix.context.Risk;
import com.jalnerix.dao.IBenefitDao;
import com.jalnerix.model.Ipb_L_Cashval;
import com.jalnerix.model.ProposalInfoVo;
import com.jalnerix.repository.AbsModelRepository;
import com.jalnerix.spring.SpringContext;
import com.jalnerix.util.json.JsonUtil;
import com.jalnerix.util.string.StrUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 获取险种的动态表现金价值
 */
@Repository
public class BenefiDynamicTableImpl implements IBenefitDao {

    @Autowired
    private AbsModelRepository dao;

    @Override
    public Map<String, Map> getCashValeList(Context context, ProposalInfoVo proposalInfoVo) {
        Order order=context.getOrder();
        Insured insured=order.getInsured().get(context.getPartyUuid());
        // Risks are keyed by the parent key and the current risk code joined with a dot, so both
        // must be set on the context.
        Risk risk=order.getRiskMap().get(context.getParentKey()+"."+context.getCurRiskCode());
        Map<String, Map> cashValeList = new HashMap<>();
        if ("P".equals(risk.getRiskType())) {
            return cashValeList;
        }
        // A round trip through JSON turns the objects into plain maps; person fields are merged
        // after the risk's, so on a shared key the person's value wins.
        Map<String, Object> riskMap=JsonUtil.json2Map(JsonUtil.toJson(risk));
        if("TBR".equals(risk.getWaiverType())){
            riskMap.putAll(JsonUtil.json2Map(JsonUtil.toJson(order.getApplicant())));
        }else{
            riskMap.putAll(JsonUtil.json2Map(JsonUtil.toJson(insured)));
        }
        PremiumCalc rate = (PremiumCalc) SpringContext.getBean(PremiumCalc.class);
        Map<String,Object> cashRate = rate.queryRate(riskMap);
        Map<String,Ipb_L_Cashval> changKey=new HashMap<>();
        for (Map.Entry<String, Object> entry : cashRate.entrySet()) {
            if (!entry.getKey().startsWith("insuer_year")) {
                continue;
            }
            Ipb_L_Cashval ilc = new Ipb_L_Cashval();
            ilc.setCashStdUnit(new BigDecimal(StrUtil.trimStr(cashRate.get("cash_unit"))));
            ilc.setCashvalue(new BigDecimal(StrUtil.trimStr(entry.getValue())));
            // 键的最后一段为保单年度
            String[] insuerYear = entry.getKey().split("_");
            // For example, a key insuer_year_5 yields year 5.
            changKey.put(insuerYear[insuerYear.length - 1], ilc);
        }
        cashValeList.put(risk.getRiskCode(), changKey);
        return cashValeList;
    }
}
