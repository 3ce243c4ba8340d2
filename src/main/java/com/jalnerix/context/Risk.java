/*
 * Holds one risk of the calculation context, with every field bound by Jackson to a snake_case
 * JSON name. Most amounts, durations and flags are kept as strings, so any code reading them
 * parses them itself. Setters are present only for the parent link, the context key, the payment
 * fields, the premiums, the cash value method, the last policy year and the benefit list. All
 * other fields are set through JSON binding alone. The receive list and the security summary map
 * start empty and are handed out directly, so callers fill them in place.
 */
package com.jalnerix.context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.jalnerix.model.Prp_Propose_Receive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 计算上下文中的险种，由PolicyRiskVo按JSON名称转换而来
 */
public class Risk implements Serializable {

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

    //最后保单年度
    @JsonProperty("last_insure_year")
    private int lastInsureYear;

    //领取和追加记录
    @JsonProperty("receive")
    private List<Prp_Propose_Receive> receive = new ArrayList<>();

    //保障汇总
    @JsonProperty("securitySummary")
    private Map<String, Object> securitySummary = new HashMap<>();

    //按保单年度的利益演示
    @JsonProperty("riskBenefitList")
    private List<Map<String, String>> riskBenefitList;

    /**
     * Returned as bound from risk_uuid; no check is made, so a missing key leaves it null.
     */
    public String getRiskUuid() {
        return riskUuid;
    }

    public String getRiskCode() {
        return riskCode;
    }

    public String getRiskName() {
        return riskName;
    }

    /**
     * The raw type code comes back unchecked, so any string, or null, is possible here.
     */
    public String getRiskType() {
        return riskType;
    }

    public String getRiskClassify() {
        return riskClassify;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getPartyUuid() {
        return partyUuid;
    }

    public String getParentSerno() {
        return parentSerno;
    }

    /**
     * Replaces the parent link that came from JSON; later reads see only the new value.
     */
    public void setParentSerno(String parentSerno) {
        this.parentSerno = parentSerno;
    }

    public String getNewRiskCode() {
        return newRiskCode;
    }

    /**
     * Stays null until JSON supplies new_risk_code or this setter runs, so a lookup by this key
     * before either happens finds nothing.
     */
    public void setNewRiskCode(String newRiskCode) {
        this.newRiskCode = newRiskCode;
    }

    public String getPeriodType() {
        return periodType;
    }

    public String getPeriodDuration() {
        return periodDuration;
    }

    public String getPaymentDuration() {
        return paymentDuration;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    /**
     * Payment mode, payment type and the monthly flag each have their own setter, so changing one
     * leaves the others as bound.
     */
    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setIsMonth(String isMonth) {
        this.isMonth = isMonth;
    }

    /**
     * Premium is text: new BigDecimal on a null or empty value throws, so callers must guard
     * before doing arithmetic.
     */
    public String getInitialPremium() {
        return initialPremium;
    }

    public void setInitialPremium(String initialPremium) {
        this.initialPremium = initialPremium;
    }

    public String getTotalPremium() {
        return totalPremium;
    }

    public void setTotalPremium(String totalPremium) {
        this.totalPremium = totalPremium;
    }

    public String getTopupPremium() {
        return topupPremium;
    }

    public void setTopupPremium(String topupPremium) {
        this.topupPremium = topupPremium;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getMonthToYear() {
        return monthToYear;
    }

    /**
     * Holds the annual equivalent of a monthly premium as a string, set apart from initialPremium,
     * which it does not change.
     */
    public void setMonthToYear(String monthToYear) {
        this.monthToYear = monthToYear;
    }

    public void setCalWay(String calWay) {
        this.calWay = calWay;
    }

    public String getWaiverType() {
        return waiverType;
    }

    public String getAnnuityYear() {
        return annuityYear;
    }

    public String getAnnuityStartAge() {
        return annuityStartAge;
    }

    public String getAnnuityCalcMode() {
        return annuityCalcMode;
    }

    /**
     * Kept as a primitive int, so it reads 0 until set, unlike the string fields that start null.
     */
    public void setLastInsureYear(int lastInsureYear) {
        this.lastInsureYear = lastInsureYear;
    }

    /**
     * Returns the backing list itself, empty when the JSON had no receive key, so adding to it
     * changes this risk.
     */
    public List<Prp_Propose_Receive> getReceive() {
        return receive;
    }

    /**
     * Returns the backing map, which starts empty; entries put by a caller become part of this
     * risk.
     */
    public Map<String, Object> getSecuritySummary() {
        return securitySummary;
    }

    /**
     * Unlike receive and securitySummary this list has no initializer, so it is null until bound
     * or set; check before iterating.
     */
    public List<Map<String, String>> getRiskBenefitList() {
        return riskBenefitList;
    }

    /**
     * Stores the given reference without copying, so later changes to that list show through this
     * risk.
     */
    public void setRiskBenefitList(List<Map<String, String>> riskBenefitList) {
        this.riskBenefitList = riskBenefitList;
    }
}
