/*
 * JPA entity for one row of ipb_l_cashval, describing a product code, sex, issue age, payment and
 * coverage durations and annuity draw settings, with a cash value and a standard unit for one
 * policy year. Only the policy year can be read, and only the two money columns can be set. Each
 * of those setters also passes its Field constant to the entity's Where helper through
 * setChangeColumn. The nested Field enum maps Java property names to column names for that helper,
 * for GroupBy and for sort orders.
 */
package com.jalnerix.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.jalnerix.repository.AbsModel;
import com.jalnerix.repository.ModelField;
import com.jalnerix.repository.group.GroupBy;
import com.jalnerix.repository.where.Where;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.data.domain.Sort;

/**
 * 现金价值表的一行：险种、性别、投保年龄、交费期间、保险期间下各保单年度的现金价值
 */
@Entity
@Table(name = "ipb_l_cashval")
public class Ipb_L_Cashval extends AbsModel {

	@Column(name = "pol_code")
	@JsonProperty("pol_code")
	private java.lang.String polCode;

	@Column(name = "sex")
	@JsonProperty("sex")
	private java.lang.String sex;

	@Column(name = "appl_age")
	@JsonProperty("appl_age")
	private java.lang.Integer applAge;

	@Column(name = "moneyin_dur")
	@JsonProperty("moneyin_dur")
	private java.lang.String moneyinDur;

	@Column(name = "insur_dur")
	@JsonProperty("insur_dur")
	private java.lang.String insurDur;

	@Column(name = "ann_draw_age")
	@JsonProperty("ann_draw_age")
	private java.lang.String annDrawAge;

	@Column(name = "ann_draw_year")
	@JsonProperty("ann_draw_year")
	private java.lang.String annDrawYear;

	@Column(name = "ann_itrvl")
	@JsonProperty("ann_itrvl")
	private java.lang.String annItrvl;

	/**
	 * Policy year is a BigDecimal here but an Integer in ipb_l_reserve, so comparing it with an
	 * int year needs compareTo or intValue.
	 */
	@Column(name = "insur_year")
	@JsonProperty("insur_year")
	private java.math.BigDecimal insurYear;

	@Column(name = "cashvalue")
	@JsonProperty("cashvalue")
	private java.math.BigDecimal cashvalue;

	@Column(name = "cash_std_unit")
	@JsonProperty("cash_std_unit")
	private java.math.BigDecimal cashStdUnit;

	/**
	 * Returns the stored object, which is null for a row without a policy year.
	 */
	public java.math.BigDecimal getInsurYear() {
		return this.insurYear;
	}

	/**
	 * The assigned field and the Field constant passed next must stay paired, or setChangeColumn
	 * is handed a column other than the one changed.
	 */
	public void setCashvalue(java.math.BigDecimal cashvalue) {
		this.cashvalue = cashvalue;
		where().setChangeColumn(Field.cashvalue);
	}

	/**
	 * Same pairing as setCashvalue: cashStdUnit goes with Field.cash_std_unit.
	 */
	public void setCashStdUnit(java.math.BigDecimal cashStdUnit) {
		this.cashStdUnit = cashStdUnit;
		where().setChangeColumn(Field.cash_std_unit);
	}

	/**
	 * Transient keeps the helper out of the table mapping; each entity gets its own, built with
	 * this entity.
	 */
	@Transient
	private Where<Field> where = Where.getInstance(Field.class, this);

	public Where<Field> where() {
		return this.where;
	}

	@Transient
	private GroupBy<Field> groupby = GroupBy.getInstance(Field.class);

	public GroupBy<Field> groupBy() {
		return groupby;
	}

	public static enum Field implements ModelField {

		pol_code("polCode", "pol_code"),
		sex("sex", "sex"),
		appl_age("applAge", "appl_age"),
		moneyin_dur("moneyinDur", "moneyin_dur"),
		insur_dur("insurDur", "insur_dur"),
		ann_draw_age("annDrawAge", "ann_draw_age"),
		ann_draw_year("annDrawYear", "ann_draw_year"),
		ann_itrvl("annItrvl", "ann_itrvl"),
		insur_year("insurYear", "insur_year"),
		cashvalue("cashvalue", "cashvalue"),
		cash_std_unit("cashStdUnit", "cash_std_unit"),
		serno("serno", "serno"),
		crt_date("crtDate", "crt_date"),
		mdf_date("mdfDate", "mdf_date"),
		crt_user("crtUser", "crt_user"),
		mdf_user("mdfUser", "mdf_user"),
		data_flag("dataFlag", "data_flag");

		/**
		 * The empty-string defaults never survive, because the constructor assigns both values for
		 * every constant.
		 */
		private String property = "";
		private String column = "";

		private Field(String property, String column) {
			this.property = property;
			this.column = column;
		}

		public String toString() {
			return property;
		}

		/**
		 * asc and desc sort by the column, such as insur_year, while toString gives insurYear.
		 */
		public Sort.Order asc() {
			return new Sort.Order(Sort.Direction.ASC, column());
		}

		public Sort.Order desc() {
			return new Sort.Order(Sort.Direction.DESC, column());
		}

		public String property() {
			return this.property;
		}

		public String column() {
			return this.column;
		}

	}
}
