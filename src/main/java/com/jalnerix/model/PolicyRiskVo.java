/*
 * Caller-supplied description of one risk, bound by Jackson from snake_case JSON names that match
 * Risk's. It differs from Risk in holding receive entries as ReceiveVO and in lacking
 * lastInsureYear, securitySummary and riskBenefitList. Only identity, type, product code, parent
 * link and combination code can be read, and dmgRiskCode is the one field with a setter.
 */
package com.jalnerix.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 险种信息，调用方传入，按相同的JSON名称转换为Risk
 */
public class PolicyRiskVo {

    //险种UUID
    @JsonProperty("risk_uuid")
    private String riskUuid;

    //险种代码
    @JsonProperty("risk_code")
    private String riskCode;

    //险种名称
    @JsonProperty("risk_name")
    private String riskName;

    //险种类型 M主险 A附加险 D子险种 P
    @JsonProperty("risk_type")
    private String riskType;

    //险种分类
    @JsonProperty("risk_classify")
    private String riskClassify;

    //产品编码
    @JsonProperty("product_code")
    private String productCode;

    //产品名称
    @JsonProperty("product_name")
    private String productName;

    //被保人UUID
    @JsonProperty("party_uuid")
    private String partyUuid;

    //主险UUID
    @JsonProperty("parent_serno")
    private String parentSerno;

    //上下文中的险种key
    @JsonProperty("new_risk_code")
    private String newRiskCode;

    //保险期间类型
    @JsonProperty("period_type")
    private String periodType;

    //保险期间
    @JsonProperty("period_duration")
    private String periodDuration;

    //交费期间
    @JsonProperty("payment_duration")
    private String paymentDuration;

    //交费方式
    @JsonProperty("payment_mode")
    private String paymentMode;

    //交费类型
    @JsonProperty("payment_type")
    private String paymentType;

    //是否月缴
    @JsonProperty("is_month")
    private String isMonth;

    //保费
    @JsonProperty("initial_premium")
    private String initialPremium;

    //总保费
    @JsonProperty("total_premium")
    private String totalPremium;

    //追加保费
    @JsonProperty("topup_premium")
    private String topupPremium;

    //保额
    @JsonProperty("total_amount")
    private String totalAmount;

    //月缴折算年缴保费
    @JsonProperty("month_to_year")
    private String monthToYear;

    //现价计算方式
    @JsonProperty("cal_way")
    private String calWay;

    //豁免类型
    @JsonProperty("waiver_type")
    private String waiverType;

    //年金领取年期
    @JsonProperty("annuity_year")
    private String annuityYear;

    //年金开始领取年龄
    @JsonProperty("annuity_start_age")
    private String annuityStartAge;

    //年金领取方式
    @JsonProperty("annuity_calc_mode")
    private String annuityCalcMode;

    //组合险种代码
    @JsonProperty("dmg_risk_code")
    private String dmgRiskCode;

    //领取和追加记录
    @JsonProperty("receive")
    private List<ReceiveVO> receive = new ArrayList<>();

    /**
     * Identity values come only from JSON binding; there is no setter for them here.
     */
    public String getRiskUuid() {
        return riskUuid;
    }

    public String getRiskCode() {
        return riskCode;
    }

    /**
     * Returned unchecked, so any code string or null can come back.
     */
    public String getRiskType() {
        return riskType;
    }

    public String getProductCode() {
        return productCode;
    }

    /**
     * Returned as bound; Risk can rewrite the same value, so after conversion the two may differ.
     */
    public String getParentSerno() {
        return parentSerno;
    }

    /**
     * The one field that can be rewritten after binding; a conversion to Risk by JSON name carries
     * the current value.
     */
    public String getDmgRiskCode() {
        return dmgRiskCode;
    }

    public void setDmgRiskCode(String dmgRiskCode) {
        this.dmgRiskCode = dmgRiskCode;
    }
}
