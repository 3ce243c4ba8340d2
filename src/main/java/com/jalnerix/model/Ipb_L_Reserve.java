/*
 * JPA entity for one row of ipb_l_reserve: the reserve for a product and sub-product, sex, issue
 * age, payment and coverage durations, policy year and annuity draw age. Only the sub-product id
 * and the reserve can be read, and nothing can be set apart from the inherited fields. The
 * transient Where and GroupBy helpers are built per instance from the nested Field enum, which
 * maps each property to its column.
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
 * 准备金表的一行：每千元保额在各保单年度末的准备金
 */
@Entity
@Table(name = "ipb_l_reserve")
public class Ipb_L_Reserve extends AbsModel {

	@Column(name = "pol_code")
	@JsonProperty("pol_code")
	private java.lang.String polCode;

	@Column(name = "sub_pol_id")
	@JsonProperty("sub_pol_id")
	private java.lang.String subPolId;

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

	/**
	 * An Integer, unlike the BigDecimal policy year of ipb_l_cashval, so the two tables cannot
	 * share year-matching code unchanged.
	 */
	@Column(name = "insur_year")
	@JsonProperty("insur_year")
	private java.lang.Integer insurYear;

	@Column(name = "ann_draw_age")
	@JsonProperty("ann_draw_age")
	private java.lang.String annDrawAge;

	@Column(name = "reserve")
	@JsonProperty("reserve")
	private java.math.BigDecimal reserve;

	/**
	 * Distinguishes rows of one product; null when the row has no sub-product id.
	 */
	public java.lang.String getSubPolId() {
		return this.subPolId;
	}

	/**
	 * Per thousand of sum assured, so a caller scaling to a sum assured of 50,000 multiplies the
	 * reserve by 50.
	 */
	public java.math.BigDecimal getReserve() {
		return this.reserve;
	}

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
		sub_pol_id("subPolId", "sub_pol_id"),
		sex("sex", "sex"),
		appl_age("applAge", "appl_age"),
		moneyin_dur("moneyinDur", "moneyin_dur"),
		insur_dur("insurDur", "insur_dur"),
		insur_year("insurYear", "insur_year"),
		ann_draw_age("annDrawAge", "ann_draw_age"),
		reserve("reserve", "reserve"),
		serno("serno", "serno"),
		crt_date("crtDate", "crt_date"),
		mdf_date("mdfDate", "mdf_date"),
		crt_user("crtUser", "crt_user"),
		mdf_user("mdfUser", "mdf_user"),
		data_flag("dataFlag", "data_flag");

		private String property = "";
		private String column = "";

		private Field(String property, String column) {
			this.property = property;
			this.column = column;
		}

		/**
		 * Returns the property name, so logging Field.sub_pol_id prints subPolId.
		 */
		public String toString() {
			return property;
		}

		/**
		 * Orders on the column name, so asc on insur_year sorts by insur_year.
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
