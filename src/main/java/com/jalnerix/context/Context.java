/*
 * Carries the working state of one calculation for a proposal: the order, cached benefit rows and
 * names, the current and main risk codes, term years, totals, and lookup maps for cash value,
 * reserve and rates. Each collection apart from the three lookup maps starts empty. The getters
 * hand back the stored objects themselves, so callers share and change the same instances. Nothing
 * here computes anything; callers fill the fields and read them back.
 */
package com.jalnerix.context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Context implements Serializable{


	private String proposeUuid;		//投保单id
	
	/**
	 * Created eagerly so that getOrder returns a usable Order on a fresh Context; setOrder can
	 * replace it, even with null.
	 */
	private Order order = new Order();	//投保单对象
	
	private List<Map<String,Object>> benift = new ArrayList<Map<String,Object>>(); // 所有保障缓存

	private List<String> benifitName = new ArrayList<String>(); //所有保障类型

	private String parentKey;		//主险险种key
	
	private String curRiskCode;		//当前条款id
	
	/**
	 * This field and insureYear are primitive ints that default to 0, so a value of 0 cannot be
	 * told apart from one that was never assigned.
	 */
	private int lastInsureYear; 	//缴费年期
	
	private int insureYear;        //保险期间
	
	private String partyUuid; 
	
	private String curBenefitName; //当前条款分析型
	
	private String mainRiskCode; //主险id
	
	private String mainRiskCodeNme;//主险名称
	
	/**
	 * Keyed by Integer and starting empty; as a HashMap it does not guarantee any iteration order
	 * of its keys.
	 */
	private Map<Integer,Map<String,Object>> totalBeniftItem = new HashMap<Integer,Map<String,Object>>(); //合计待给付金额
	
	private List<Map<String,Object>> securitySummary = new ArrayList<Map<String,Object>>();//保险金额合计
	
	/**
	 * Both keys and values are raw Object, so readers must cast each entry.
	 */
	private List<Map<Object,Object>> totalBenefitItemName = new ArrayList<Map<Object,Object>>();//合计项
	
	/**
	 * A boxed Boolean that starts at false; the setter accepts null, and unboxing a null into a
	 * primitive boolean throws NullPointerException.
	 */
	private Boolean dividendFlag = false;	//分红险标志		
	
	/**
	 * Kept as a String rather than a boolean, and nothing in this class limits the values it may
	 * hold.
	 */
	private String isSummary;//是否是合计
	
	private String longRiskCode;//长险主险
	
	/**
	 * Raw Map values with no initializer, so this field is null until setCasValueMap runs;
	 * reserveMap and rateMap below work the same way, and readers must set or check them first.
	 */
	private Map<String,Map> casValueMap;//现金价值map
	
	private Map<String,Map> reserveMap;//准备金map
	
	private Map<String,Map> rateMap;//保费feilv
	
	

	
	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	/**
	 * Returns the live list, not a copy, as the other collection getters do, so adding to it
	 * changes this Context directly.
	 */
	public List<Map<String, Object>> getBenift() {
		return benift;
	}

	public void setBenift(List<Map<String, Object>> benift) {
		this.benift = benift;
	}

	public List<String> getBenifitName() {
		return benifitName;
	}

	public void setBenifitName(List<String> benifitName) {
		this.benifitName = benifitName;
	}

	public String getParentKey() {
		return parentKey;
	}

	public void setParentKey(String parentKey) {
		this.parentKey = parentKey;
	}
	
	public String getCurRiskCode() {
		return curRiskCode;
	}

	public void setCurRiskCode(String curRiskCode) {
		this.curRiskCode = curRiskCode;
	}

	public int getLastInsureYear() {
		return lastInsureYear;
	}

	public void setLastInsureYear(int lastInsureYear) {
		this.lastInsureYear = lastInsureYear;
	}
	
	

	public int getInsureYear() {
		return insureYear;
	}

	public void setInsureYear(int insureYear) {
		this.insureYear = insureYear;
	}

	public String getPartyUuid() {
		return partyUuid;
	}

	public void setPartyUuid(String partyUuid) {
		this.partyUuid = partyUuid;
	}

	public String getCurBenefitName() {
		return curBenefitName;
	}

	public void setCurBenefitName(String curBenefitName) {
		this.curBenefitName = curBenefitName;
	}

	public Map<Integer,Map<String, Object>> getTotalBeniftItem() {
		return totalBeniftItem;
	}

	public void setTotalBeniftItem(
			Map<Integer,Map<String, Object>> totalBeniftItem) {
		this.totalBeniftItem = totalBeniftItem;
	}

	public String getMainRiskCode() {
		return mainRiskCode;
	}

	public void setMainRiskCode(String mainRiskCode) {
		this.mainRiskCode = mainRiskCode;
	}

	public String getMainRiskCodeNme() {
		return mainRiskCodeNme;
	}

	public void setMainRiskCodeNme(String mainRiskCodeNme) {
		this.mainRiskCodeNme = mainRiskCodeNme;
	}

	public List<Map<String, Object>> getSecuritySummary() {
		return securitySummary;
	}

	public void setSecuritySummary(List<Map<String, Object>> securitySummary) {
		this.securitySummary = securitySummary;
	}

	public List<Map<Object, Object>> getTotalBenefitItemName() {
		return totalBenefitItemName;
	}

	public void setTotalBenefitItemName(
			List<Map<Object, Object>> totalBenefitItemName) {
		this.totalBenefitItemName = totalBenefitItemName;
	}

	public Boolean getDividendFlag() {
		return dividendFlag;
	}

	public void setDividendFlag(Boolean dividendFlag) {
		this.dividendFlag = dividendFlag;
	}

	public String getIsSummary() {
		return isSummary;
	}

	public void setIsSummary(String isSummary) {
		this.isSummary = isSummary;
	}

	public String getLongRiskCode() {
		return longRiskCode;
	}

	public void setLongRiskCode(String longRiskCode) {
		this.longRiskCode = longRiskCode;
	}

	public Map<String, Map> getCasValueMap() {
		return casValueMap;
	}

	public void setCasValueMap(Map<String, Map> casValueMap) {
		this.casValueMap = casValueMap;
	}

	public Map<String, Map> getReserveMap() {
		return reserveMap;
	}

	public void setReserveMap(Map<String, Map> reserveMap) {
		this.reserveMap = reserveMap;
	}

	public Map<String, Map> getRateMap() {
		return rateMap;
	}

	public void setRateMap(Map<String, Map> rateMap) {
		this.rateMap = rateMap;
	}

	public String getProposeUuid() {
		return proposeUuid;
	}

	public void setProposeUuid(String proposeUuid) {
		this.proposeUuid = proposeUuid;
	}

		
}
