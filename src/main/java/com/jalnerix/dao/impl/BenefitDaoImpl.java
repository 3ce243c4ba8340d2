/*
 * Loads cash values by querying the cash value table through the injected repository. The query
 * filters on a product code chosen by getSubRiskCode, the applicant's or insured's sex and age,
 * the payment and coverage durations, and any annuity fields that are set. Matching rows are keyed
 * by policy year as strings and nested under the risk code. Risks of type P get an empty map.
 */
package com.jalnerix.dao.impl;

import com.jalnerix.context.Context;
import com.jalnerix.context.Insured;
import com.jalnerix.context.Order;
import com.jalnerix.context.Risk;
import com.jalnerix.dao.IBenefitDao;
import com.jalnerix.model.Ipb_L_Cashval;
import com.jalnerix.model.PartyInfoVo;
import com.jalnerix.model.PolicyRiskVo;
import com.jalnerix.model.ProposalInfoVo;
import com.jalnerix.repository.AbsModelRepository;
import com.jalnerix.util.string.StrUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 按险种的Pol_code查询现金价值 Dao接口实现类
 */
public class BenefitDaoImpl implements IBenefitDao {

    @Autowired
    private AbsModelRepository dao;

    @Override
    public Map<String, Map> getCashValeList(Context context, ProposalInfoVo proposalInfoVo) {
        Order order=context.getOrder();
        Insured insured=order.getInsured().get(context.getPartyUuid());
        Risk risk=order.getRiskMap().get(context.getParentKey()+"."+context.getCurRiskCode());
        Map<String, Map> cashValeList = new HashMap<>();
        if ("P".equals(risk.getRiskType())) {
            return cashValeList;
        }
        Ipb_L_Cashval cashval = new Ipb_L_Cashval();
        // The product code may come from a type D risk whose parent is this risk rather than from
        // this risk itself.
        cashval.where().addEq(Ipb_L_Cashval.Field.pol_code, getSubRiskCode(risk,proposalInfoVo));
        if ("TBR".equals(risk.getWaiverType())) {
            // Each sex filter accepts rows with sex B as well as the person's own sex.
            cashval.where().addIn(Ipb_L_Cashval.Field.sex, new String[]{order.getApplicant().getSex(), "B"});
            cashval.where().addEq(Ipb_L_Cashval.Field.appl_age, order.getApplicant().getAge());
        } else {
            cashval.where().addIn(Ipb_L_Cashval.Field.sex, new String[]{insured.getSex(), "B"});
            cashval.where().addEq(Ipb_L_Cashval.Field.appl_age, insured.getAge());
        }
        // "-1"代表无穷
        cashval.where().addIn(Ipb_L_Cashval.Field.moneyin_dur, new String[]{risk.getPaymentDuration(), "-1"});
        // The period duration must parse as an integer; a null or non-numeric value throws
        // NumberFormatException before the query runs.
        Integer periodDuration=Integer.valueOf(risk.getPeriodDuration());
        if (!StrUtil.isNull(risk.getAnnuityYear())) {
            cashval.where().addEq(Ipb_L_Cashval.Field.ann_draw_year, risk.getAnnuityYear());
        }
        cashval.where().addIn(Ipb_L_Cashval.Field.insur_dur, new String[]{periodDuration.toString(), "-1"});
        if (!StrUtil.isNull(risk.getAnnuityStartAge())) {
            cashval.where().addEq(Ipb_L_Cashval.Field.ann_draw_age, risk.getAnnuityStartAge());
        }
        if (!StrUtil.isNull(risk.getAnnuityCalcMode())) {
            cashval.where().addEq(Ipb_L_Cashval.Field.ann_itrvl, risk.getAnnuityCalcMode());
        }

        List<Ipb_L_Cashval> casVal = dao.findAll(cashval);
        // Keys come from each row's policy year; two rows with the same year make Collectors.toMap
        // throw IllegalStateException, so the filters need to select one row per year.
        Map<BigDecimal, Ipb_L_Cashval> cashValeMap = casVal.stream().collect(Collectors.toMap(Ipb_L_Cashval::getInsurYear, Function.identity()));
        Map<String,Ipb_L_Cashval> changKey=new HashMap<>();
        cashValeMap.forEach((key,value)->{
            changKey.put(key.toString(),value);
        });
        cashValeList.put(risk.getRiskCode(), changKey);
        return cashValeList;
    }

    private String getSubRiskCode(Risk risk,ProposalInfoVo proposalInfoVo) {
        // 获取所有险种
        List<PolicyRiskVo> riskList = new ArrayList<>();
        // Only parties of type BBR contribute risks, and all of their policy risks are pooled
        // before the search for linked ones.
        List<PartyInfoVo> bbrList = proposalInfoVo.getPartyInfo().stream().filter(e -> "BBR".equals(e.getPartyType())).collect(Collectors.toList());
        // 获取被保人的险种
        bbrList.forEach(bbr -> {
            riskList.addAll(bbr.getPolicyRisks());
        });
        // A match is a type D risk whose parent serial number equals this risk's uuid; with no
        // match, the risk's own code is used.
        List<PolicyRiskVo> subList = riskList.stream().filter(e -> "D".equals(e.getRiskType()) && risk.getRiskUuid().equals(e.getParentSerno())).collect(Collectors.toList());
        if (subList.isEmpty()) {
            return risk.getRiskCode();
        }
        // Only the first match is used; for one specific product code its getDmgRiskCode value is
        // returned instead of its risk code.
        if ("PKL11237".equals(subList.get(0).getProductCode())) {
            return subList.get(0).getDmgRiskCode();
        }else{
            return subList.get(0).getRiskCode();
        }
    }
}
