/*
 * Computes a reserve-based cash value and an expected cost from charge and commission rates, and
 * lists rate rows, by querying rate tables through AbsModelRepository. Each method finds the
 * current Risk in the order's risk map under parentKey + "." + curRiskCode, and two also find the
 * Insured by partyUuid. The two value methods copy an untyped object's matching bean properties
 * into a fresh Context first. Both return zero when the matched row's sub policy id is blank.
 */
package com.jalnerix.util;

import com.jalnerix.config.CalcCashValueConfig;
import com.jalnerix.context.Context;
import com.jalnerix.context.Insured;
import com.jalnerix.context.Order;
import com.jalnerix.context.Risk;
import com.jalnerix.model.Ipb_L_Reserve;
import com.jalnerix.model.Ipb_L_Surcharge_Rate;
import com.jalnerix.model.Ipb_Un_Riskins_Rate;
import com.jalnerix.repository.AbsModelRepository;
import com.jalnerix.util.string.StrUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheConfig;
import org.springframework.stereotype.Component;

/**
 * 现金价值计算类
 */
@Component
@CacheConfig(cacheNames = "cashValueUtil")
public class CashValueUtil {

    @Autowired
    private AbsModelRepository dao;

    @Autowired
    private CalcCashValueConfig calcCashValueConfig;

    /**
     * 获取现价 reserve
     */
    public Object getReserveValue(Object contextObj) {
        Context context = new Context();
        // copyProperties copies by matching getter and setter names, so a source lacking order,
        // partyUuid, parentKey, curRiskCode or insureYear leaves that field as the new Context
        // holds it.
        BeanUtils.copyProperties(contextObj, context);
        Order order = context.getOrder();
        Insured insured = order.getInsured().get(context.getPartyUuid());
        Risk risk = order.getRiskMap().get(context.getParentKey() + "." + context.getCurRiskCode());
        Ipb_L_Reserve reserve = new Ipb_L_Reserve();
        // 年龄
        reserve.where().addEq(Ipb_L_Reserve.Field.appl_age, insured.getAge());
        // 性别
        reserve.where().addEq(Ipb_L_Reserve.Field.sex, insured.getSex());
        // 交费期间
        reserve.where().addEq(Ipb_L_Reserve.Field.moneyin_dur, risk.getPaymentDuration());
        // 子险种号
        if (!StrUtil.isNull(subPolicyMap.get(risk.getRiskCode()))) {
            // Only risk codes present in subPolicyMap add this filter, and that map holds SJ1
            // alone.
            reserve.where().addEq(Ipb_L_Reserve.Field.sub_pol_id, subPolicyMap.get(risk.getRiskCode()));
        }
        // 险种
        reserve.where().addEq(Ipb_L_Reserve.Field.pol_code, risk.getRiskCode());
        // 年金开始年龄
        if (!StrUtil.isNull(risk.getAnnuityStartAge())) {
            reserve.where().addEq(Ipb_L_Reserve.Field.ann_draw_age, risk.getAnnuityStartAge());
        }
        // 当期保单年度数
        reserve.where().addEq(Ipb_L_Reserve.Field.insur_year, context.getInsureYear() - 1);
        // 保险期间
        if ("A".equals(risk.getPeriodType())) {
            // 保险期间单位为A时  保险期间-被保险人投保年龄
            reserve.where().addEq(Ipb_L_Reserve.Field.insur_dur, Integer.valueOf(risk.getPeriodDuration()) - insured.getAge());
        } else {
            // Here the stored duration is used as is; in the A branch above, a duration of "70"
            // and age 30 query insur_dur 40.
            reserve.where().addEq(Ipb_L_Reserve.Field.insur_dur, risk.getPeriodDuration());
        }
        Ipb_L_Reserve lReserve = dao.findOne(reserve);
        if (StrUtil.isNull(lReserve.getSubPolId())) {
            return BigDecimal.ZERO;
        }
        BigDecimal amount = BigDecimal.ZERO;
        // 配置中的险种 使用保费计算
        if (calcCashValueConfig.getCashValue().contains(risk.getRiskCode())) {
            // Risk codes listed in calcCashValueConfig take the initial premium as the base; all
            // others use the total amount.
            amount = amount.add(new BigDecimal(risk.getInitialPremium()));
        } else {
            amount = amount.add(new BigDecimal(risk.getTotalAmount()));
        }
        // The exact number of units of 1000: "10500" gives 10.5.
        BigDecimal units = amount.divide(BigDecimal.valueOf(1000));
        // The reserve is read through its double value and the product is rounded half up to 8
        // places: amount 10500 with reserve 2.5 gives 10.5 times 2.5, 26.25000000.
        return units.multiply(BigDecimal.valueOf(lReserve.getReserve().doubleValue())).setScale(8, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 获取 预计费用率
     */
    public Object getExpectedCostRateValue(Object contextObj) {
        Context context = new Context();
        BeanUtils.copyProperties(contextObj, context);
        Order order = context.getOrder();
        Risk risk = order.getRiskMap().get(context.getParentKey() + "." + context.getCurRiskCode());
        Ipb_L_Surcharge_Rate ipbLSurchargeRate = new Ipb_L_Surcharge_Rate();
        ipbLSurchargeRate.where().addEq(Ipb_L_Surcharge_Rate.Field.pol_code, risk.getRiskCode());
        // 交费期间
        ipbLSurchargeRate.where().addEq(Ipb_L_Surcharge_Rate.Field.moneyin_dur, risk.getPaymentDuration());
        // 当期保单年度数
        ipbLSurchargeRate.where().addLTEq(Ipb_L_Surcharge_Rate.Field.pay_begin_year, context.getInsureYear());
        // With the line above, this picks the row whose pay_begin_year to to_moneyin_year range
        // contains the current policy year, both ends inclusive.
        ipbLSurchargeRate.where().addGTEq(Ipb_L_Surcharge_Rate.Field.to_moneyin_year, context.getInsureYear());
        Ipb_L_Surcharge_Rate surchargeRate = dao.findOne(ipbLSurchargeRate);
        // 若不为空
        if (!StrUtil.isNull(surchargeRate.getSubPolId())) {
            // 费用率
            BigDecimal costRate = surchargeRate.getChargeRate()
                    .add(surchargeRate.getCommRate());
            // For example, charge 5 plus commission 10 gives 0.15000000, and a premium of 2000
            // gives 300.00000000.
            BigDecimal costRatio = costRate.divide(BigDecimal.valueOf(100), 8, BigDecimal.ROUND_HALF_UP);
            // 保费
            BigDecimal premium = new BigDecimal(risk.getInitialPremium());
            return premium.multiply(costRatio).setScale(8, BigDecimal.ROUND_HALF_UP);
        }
        return BigDecimal.ZERO;
    }

    /**
     * 按险种和性别查询费率列表
     */
    public List<Ipb_Un_Riskins_Rate> getUnRiskList(Context context){
        Order order = context.getOrder();
        Risk risk = order.getRiskMap().get(context.getParentKey() + "." + context.getCurRiskCode());
        Insured insured = order.getInsured().get(context.getPartyUuid());
        Ipb_Un_Riskins_Rate unRiskRate = new Ipb_Un_Riskins_Rate();
        unRiskRate.where().addEq(Ipb_Un_Riskins_Rate.Field.pol_code, risk.getRiskCode());
        unRiskRate.where().addEq(Ipb_Un_Riskins_Rate.Field.sex, insured.getSex());
        // Unlike the value methods, this uses the Context as given and returns every row for the
        // risk code and sex, with no age or year filter.
        return dao.findAll(unRiskRate);
    }

    /**
     * Maps a risk code to the sub policy id required in reserve lookups; the static block below
     * fills it at class load, before any method can read it.
     */
    private static Map<String, String> subPolicyMap = new HashMap<>();

    static {
        subPolicyMap.put("SJ1", "3886");
    }
}
