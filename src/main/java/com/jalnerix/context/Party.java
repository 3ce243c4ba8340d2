/*
 * Holds one party's personal, identity, job, income and tax details as a flat bean of String and
 * Integer fields. Each field carries the same snake_case name twice: once in @Column for the
 * storage column and once in @JsonProperty for the JSON key. The bean gets its values only through
 * its paired getters and setters, or by field access from a framework. No method checks, converts
 * or derives anything, so every value comes back exactly as it was last set. Every field starts as
 * null, and a null stays null until a setter or deserializer writes a value.
 */
package com.jalnerix.context;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.persistence.Column;

/**
 * Declares no constructor, so Java supplies the public no-arg one, and a new instance has every
 * field null. It implements Serializable, and every field type (String, Integer) is itself
 * serializable, so a whole instance can be written out. A new field of a non-serializable type
 * would make that write fail at run time.
 */
public class Party implements Serializable{
	
	@Column(name = "add_medical")
	@JsonProperty("add_medical")
	private String addMedical;
	/**
	 * Boxed Integer rather than int, so an absent age can stay null instead of becoming 0. Note
	 * that scanAge below is a String, so comparing the two needs an explicit conversion.
	 */
	@Column(name = "age")
	@JsonProperty("age")
	private Integer age;
	@Column(name = "birthdate")
	@JsonProperty("birthdate")
	private String birthdate;
	@Column(name = "check_phone")
	@JsonProperty("check_phone")
	private String checkPhone;
	@Column(name = "company_name")
	@JsonProperty("company_name")
	private String companyName;
	@Column(name = "crs_inquire")
	@JsonProperty("crs_inquire")
	private String crsInquire;
	@Column(name = "customer_uuid")
	@JsonProperty("customer_uuid")
	private String customerUuid;
	@Column(name = "delivery_mode")
	@JsonProperty("delivery_mode")
	private String deliveryMode;
	/**
	 * Integer, like age and scanTimes. These three are the only non-String fields, so they are the
	 * only ones a JSON reader will insist be numeric.
	 */
	@Column(name = "display_order")
	@JsonProperty("display_order")
	private Integer displayOrder;
	@Column(name = "duty_name")
	@JsonProperty("duty_name")
	private String dutyName;
	@Column(name = "education")
	@JsonProperty("education")
	private String education;
	@Column(name = "family_income")
	@JsonProperty("family_income")
	private String familyIncome;
	@Column(name = "family_name")
	@JsonProperty("family_name")
	private String familyName;
	@Column(name = "family_name_eng")
	@JsonProperty("family_name_eng")
	private String familyNameEng;
	@Column(name = "first_name")
	@JsonProperty("first_name")
	private String firstName;
	@Column(name = "first_name_eng")
	@JsonProperty("first_name_eng")
	private String firstNameEng;
	/**
	 * Stored separately from familyName and firstName. No setter builds it from those parts or
	 * keeps it in step with them.
	 */
	@Column(name = "full_name")
	@JsonProperty("full_name")
	private String fullName;
	/**
	 * Held as text, as weight is below, so no unit or numeric range is enforced here. A value such
	 * as "170" and one such as "170cm" are both accepted as given.
	 */
	@Column(name = "height")
	@JsonProperty("height")
	private String height;
	@Column(name = "homeplace")
	@JsonProperty("homeplace")
	private String homeplace;
	/**
	 * A plain String with no declared format, unlike scanIdEndDate, so any text is accepted as the
	 * end date.
	 */
	@Column(name = "id_end_date")
	@JsonProperty("id_end_date")
	private String idEndDate;
	@Column(name = "id_no")
	@JsonProperty("id_no")
	private String idNo;
	@Column(name = "id_start_date")
	@JsonProperty("id_start_date")
	private String idStartDate;
	@Column(name = "id_type")
	@JsonProperty("id_type")
	private String idType;
	/**
	 * A String flag rather than a Boolean, so whatever values callers use for agreement are stored
	 * unchecked.
	 */
	@Column(name = "is_agree")
	@JsonProperty("is_agree")
	private String isAgree;
	@Column(name = "job_code")
	@JsonProperty("job_code")
	private String jobCode;
	@Column(name = "job_content")
	@JsonProperty("job_content")
	private String jobContent;
	@Column(name = "job_industry")
	@JsonProperty("job_industry")
	private String jobIndustry;
	@Column(name = "job_name")
	@JsonProperty("job_name")
	private String jobName;
	@Column(name = "marital_state")
	@JsonProperty("marital_state")
	private String maritalState;
	@Column(name = "nationality")
	@JsonProperty("nationality")
	private String nationality;
	@Column(name = "order_uuid")
	@JsonProperty("order_uuid")
	private String orderUuid;
	@Column(name = "parttime_id")
	@JsonProperty("parttime_id")
	private String parttimeId;
	@Column(name = "parttime_name")
	@JsonProperty("parttime_name")
	private String parttimeName;
	/**
	 * This id, customerUuid and orderUuid are plain Strings with no generation or format check
	 * here. Filling them is left to whoever builds the object.
	 */
	@Column(name = "party_uuid")
	@JsonProperty("party_uuid")
	private String partyUuid;
	@Column(name = "patch_memo")
	@JsonProperty("patch_memo")
	private String patchMemo;
	@Column(name = "pay_tax_mode")
	@JsonProperty("pay_tax_mode")
	private String payTaxMode;
	/**
	 * Income and amount fields are text, so arithmetic on them needs parsing by the caller.
	 */
	@Column(name = "personal_income")
	@JsonProperty("personal_income")
	private String personalIncome;
	@Column(name = "person_total_amount")
	@JsonProperty("person_total_amount")
	private String personTotalAmount;
	/**
	 * Starts the scan-prefixed group, which parallels fields above (age, birthdate, full name, id
	 * number, id type, sex). No code here copies between the two groups or compares them.
	 */
	@Column(name = "scan_age")
	@JsonProperty("scan_age")
	private String scanAge;
	@Column(name = "scan_birthday")
	@JsonProperty("scan_birthday")
	private String scanBirthday;
	@Column(name = "scan_full_name")
	@JsonProperty("scan_full_name")
	private String scanFullName;
	@Column(name = "scan_id_end_date")
	@JsonFormat(pattern = "yyyy-MM-dd")
	@JsonProperty("scan_id_end_date")
	private String scanIdEndDate;
	@Column(name = "scan_id_no")
	@JsonProperty("scan_id_no")
	private String scanIdNo;
	@Column(name = "scan_id_type")
	@JsonProperty("scan_id_type")
	private String scanIdType;
	@Column(name = "scan_sex")
	@JsonProperty("scan_sex")
	private String scanSex;
	/**
	 * Integer count. Like the other boxed fields it may be null, so unboxing it without a null
	 * check would throw NullPointerException.
	 */
	@Column(name = "scan_times")
	@JsonProperty("scan_times")
	private Integer scanTimes;
	@Column(name = "sex")
	@JsonProperty("sex")
	private String sex;
	@Column(name = "social_credit_id")
	@JsonProperty("social_credit_id")
	private String socialCreditId;
	@Column(name = "social_security")
	@JsonProperty("social_security")
	private String socialSecurity;
	@Column(name = "source_income")
	@JsonProperty("source_income")
	private String sourceIncome;
	@Column(name = "source_income_detail")
	@JsonProperty("source_income_detail")
	private String sourceIncomeDetail;
	@Column(name = "tax_area")
	@JsonProperty("tax_area")
	private String taxArea;
	@Column(name = "tax_china")
	@JsonProperty("tax_china")
	private String taxChina;
	@Column(name = "tax_code")
	@JsonProperty("tax_code")
	private String taxCode;
	@Column(name = "tax_office")
	@JsonProperty("tax_office")
	private String taxOffice;
	@Column(name = "tax_office_name")
	@JsonProperty("tax_office_name")
	private String taxOfficeName;
	@Column(name = "tax_state")
	@JsonProperty("tax_state")
	private String taxState;
	/**
	 * One String field rather than a collection, so any history is whatever single text a caller
	 * stores.
	 */
	@Column(name = "update_history")
	@JsonProperty("update_history")
	private String updateHistory;
	@Column(name = "use_address")
	@JsonProperty("use_address")
	private String useAddress;
	@Column(name = "weight")
	@JsonProperty("weight")
	private String weight;
	/**
	 * Listed after weight, outside the alphabetical order of the fields above. Placement has no
	 * effect on the column or JSON mapping, which comes only from the annotations.
	 */
	@Column(name = "job_type")
	@JsonProperty("job_type")
	private String jobType;
	@Column(name = "parttime_job_type")
	@JsonProperty("parttime_job_type")
	private String parttimeJobType;

	
	/**
	 * Every accessor below follows this shape: the getter returns the field as stored and the
	 * setter assigns its argument directly, including null.
	 */
	public String getAddMedical() {
		return addMedical;
	}

	public void setAddMedical(String addMedical) {
		this.addMedical = addMedical;
	}

	public Integer getAge() {
		return age;
	}

	/**
	 * Accepts null and any integer, negative included, since no range is checked.
	 */
	public void setAge(Integer age) {
		this.age = age;
	}

	public String getBirthdate() {
		return birthdate;
	}

	public void setBirthdate(String birthdate) {
		this.birthdate = birthdate;
	}

	public String getCheckPhone() {
		return checkPhone;
	}

	public void setCheckPhone(String checkPhone) {
		this.checkPhone = checkPhone;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCrsInquire() {
		return crsInquire;
	}

	public void setCrsInquire(String crsInquire) {
		this.crsInquire = crsInquire;
	}

	public String getCustomerUuid() {
		return customerUuid;
	}

	public void setCustomerUuid(String customerUuid) {
		this.customerUuid = customerUuid;
	}

	public String getDeliveryMode() {
		return deliveryMode;
	}

	public void setDeliveryMode(String deliveryMode) {
		this.deliveryMode = deliveryMode;
	}

	public Integer getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(Integer displayOrder) {
		this.displayOrder = displayOrder;
	}

	public String getDutyName() {
		return dutyName;
	}

	public void setDutyName(String dutyName) {
		this.dutyName = dutyName;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getFamilyIncome() {
		return familyIncome;
	}

	public void setFamilyIncome(String familyIncome) {
		this.familyIncome = familyIncome;
	}

	public String getFamilyName() {
		return familyName;
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	public String getFamilyNameEng() {
		return familyNameEng;
	}

	public void setFamilyNameEng(String familyNameEng) {
		this.familyNameEng = familyNameEng;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getFirstNameEng() {
		return firstNameEng;
	}

	public void setFirstNameEng(String firstNameEng) {
		this.firstNameEng = firstNameEng;
	}

	public String getFullName() {
		return fullName;
	}

	/**
	 * Replaces only fullName; familyName, firstName and the English name fields keep their
	 * previous values.
	 */
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getHomeplace() {
		return homeplace;
	}

	public void setHomeplace(String homeplace) {
		this.homeplace = homeplace;
	}

	public String getIdEndDate() {
		return idEndDate;
	}

	public void setIdEndDate(String idEndDate) {
		this.idEndDate = idEndDate;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getIdStartDate() {
		return idStartDate;
	}

	public void setIdStartDate(String idStartDate) {
		this.idStartDate = idStartDate;
	}

	public String getIdType() {
		return idType;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public String getIsAgree() {
		return isAgree;
	}

	public void setIsAgree(String isAgree) {
		this.isAgree = isAgree;
	}

	public String getJobCode() {
		return jobCode;
	}

	public void setJobCode(String jobCode) {
		this.jobCode = jobCode;
	}

	public String getJobContent() {
		return jobContent;
	}

	public void setJobContent(String jobContent) {
		this.jobContent = jobContent;
	}

	public String getJobIndustry() {
		return jobIndustry;
	}

	public void setJobIndustry(String jobIndustry) {
		this.jobIndustry = jobIndustry;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getMaritalState() {
		return maritalState;
	}

	public void setMaritalState(String maritalState) {
		this.maritalState = maritalState;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getOrderUuid() {
		return orderUuid;
	}

	public void setOrderUuid(String orderUuid) {
		this.orderUuid = orderUuid;
	}

	public String getParttimeId() {
		return parttimeId;
	}

	public void setParttimeId(String parttimeId) {
		this.parttimeId = parttimeId;
	}

	public String getParttimeName() {
		return parttimeName;
	}

	public void setParttimeName(String parttimeName) {
		this.parttimeName = parttimeName;
	}

	public String getPartyUuid() {
		return partyUuid;
	}

	public void setPartyUuid(String partyUuid) {
		this.partyUuid = partyUuid;
	}

	public String getPatchMemo() {
		return patchMemo;
	}

	public void setPatchMemo(String patchMemo) {
		this.patchMemo = patchMemo;
	}

	public String getPayTaxMode() {
		return payTaxMode;
	}

	public void setPayTaxMode(String payTaxMode) {
		this.payTaxMode = payTaxMode;
	}

	public String getPersonalIncome() {
		return personalIncome;
	}

	public void setPersonalIncome(String personalIncome) {
		this.personalIncome = personalIncome;
	}

	public String getPersonTotalAmount() {
		return personTotalAmount;
	}

	public void setPersonTotalAmount(String personTotalAmount) {
		this.personTotalAmount = personTotalAmount;
	}

	public String getScanAge() {
		return scanAge;
	}

	public void setScanAge(String scanAge) {
		this.scanAge = scanAge;
	}

	public String getScanBirthday() {
		return scanBirthday;
	}

	public void setScanBirthday(String scanBirthday) {
		this.scanBirthday = scanBirthday;
	}

	public String getScanFullName() {
		return scanFullName;
	}

	public void setScanFullName(String scanFullName) {
		this.scanFullName = scanFullName;
	}

	public String getScanIdEndDate() {
		return scanIdEndDate;
	}

	/**
	 * Stores the argument as is. The yyyy-MM-dd pattern on the field is an annotation for JSON
	 * handling and is not applied by this setter.
	 */
	public void setScanIdEndDate(String scanIdEndDate) {
		this.scanIdEndDate = scanIdEndDate;
	}

	public String getScanIdNo() {
		return scanIdNo;
	}

	public void setScanIdNo(String scanIdNo) {
		this.scanIdNo = scanIdNo;
	}

	public String getScanIdType() {
		return scanIdType;
	}

	public void setScanIdType(String scanIdType) {
		this.scanIdType = scanIdType;
	}

	public String getScanSex() {
		return scanSex;
	}

	public void setScanSex(String scanSex) {
		this.scanSex = scanSex;
	}

	public Integer getScanTimes() {
		return scanTimes;
	}

	/**
	 * Sets the count outright rather than incrementing it, so a caller that tracks scans must
	 * read, add and write back.
	 */
	public void setScanTimes(Integer scanTimes) {
		this.scanTimes = scanTimes;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getSocialCreditId() {
		return socialCreditId;
	}

	public void setSocialCreditId(String socialCreditId) {
		this.socialCreditId = socialCreditId;
	}

	public String getSocialSecurity() {
		return socialSecurity;
	}

	public void setSocialSecurity(String socialSecurity) {
		this.socialSecurity = socialSecurity;
	}

	public String getSourceIncome() {
		return sourceIncome;
	}

	public void setSourceIncome(String sourceIncome) {
		this.sourceIncome = sourceIncome;
	}

	public String getSourceIncomeDetail() {
		return sourceIncomeDetail;
	}

	public void setSourceIncomeDetail(String sourceIncomeDetail) {
		this.sourceIncomeDetail = sourceIncomeDetail;
	}

	public String getTaxArea() {
		return taxArea;
	}

	public void setTaxArea(String taxArea) {
		this.taxArea = taxArea;
	}

	public String getTaxChina() {
		return taxChina;
	}

	public void setTaxChina(String taxChina) {
		this.taxChina = taxChina;
	}

	public String getTaxCode() {
		return taxCode;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	public String getTaxOffice() {
		return taxOffice;
	}

	public void setTaxOffice(String taxOffice) {
		this.taxOffice = taxOffice;
	}

	public String getTaxOfficeName() {
		return taxOfficeName;
	}

	public void setTaxOfficeName(String taxOfficeName) {
		this.taxOfficeName = taxOfficeName;
	}

	public String getTaxState() {
		return taxState;
	}

	public void setTaxState(String taxState) {
		this.taxState = taxState;
	}

	public String getUpdateHistory() {
		return updateHistory;
	}

	/**
	 * Overwrites the whole history string rather than appending, so a caller adding an entry must
	 * concatenate onto the value from getUpdateHistory first.
	 */
	public void setUpdateHistory(String updateHistory) {
		this.updateHistory = updateHistory;
	}

	public String getUseAddress() {
		return useAddress;
	}

	public void setUseAddress(String useAddress) {
		this.useAddress = useAddress;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getJobType() {
		return jobType;
	}

	public void setJobType(String jobType) {
		this.jobType = jobType;
	}

	public String getParttimeJobType() {
		return parttimeJobType;
	}

	public void setParttimeJobType(String parttimeJobType) {
		this.parttimeJobType = parttimeJobType;
	}
	
	

}
