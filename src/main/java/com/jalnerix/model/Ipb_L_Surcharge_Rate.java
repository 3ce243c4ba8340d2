/*
 * JPA entity for one row of ipb_l_surcharge_rate: a charge rate and a commission rate for a
 * product, sub-product and payment duration over a range of payment years from pay_begin_year to
 * to_moneyin_year. Only the sub-product id and the two rates can be read. The transient Where and
 * GroupBy helpers are built per instance from the nested Field enum, which maps each property to
 * its column.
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
 * 预计费用率表的一行：交费年度区间内的费用率和佣金率（百分比）
 */
@Entity
@Table(name = "ipb_l_surcharge_rate")
public class Ipb_L_Surcharge_Rate extends AbsModel {

	@Column(name = "pol_code")
	@JsonProperty("pol_code")
	private java.lang.String polCode;

	@Column(name = "sub_pol_id")
	@JsonProperty("sub_pol_id")
	private java.lang.String subPolId;

	@Column(name = "moneyin_dur")
	@JsonProperty("moneyin_dur")
	private java.lang.String moneyinDur;

	/**
	 * First payment year of the range this row covers; read together with to_moneyin_year to pick
	 * the row for a given year.
	 */
	@Column(name = "pay_begin_year")
	@JsonProperty("pay_begin_year")
	private java.lang.Integer payBeginYear;

	@Column(name = "to_moneyin_year")
	@JsonProperty("to_moneyin_year")
	private java.lang.Integer toMoneyinYear;

	@Column(name = "charge_rate")
	@JsonProperty("charge_rate")
	private java.math.BigDecimal chargeRate;

	@Column(name = "comm_rate")
	@JsonProperty("comm_rate")
	private java.math.BigDecimal commRate;

	public java.lang.String getSubPolId() {
		return this.subPolId;
	}

	/**
	 * A percentage, so a charge_rate of 5 on a premium of 10,000 gives 500; divide by 100 before
	 * multiplying.
	 */
	public java.math.BigDecimal getChargeRate() {
		return this.chargeRate;
	}

	/**
	 * Also a percentage, scaled the same way as the charge rate.
	 */
	public java.math.BigDecimal getCommRate() {
		return this.commRate;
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
		moneyin_dur("moneyinDur", "moneyin_dur"),
		pay_begin_year("payBeginYear", "pay_begin_year"),
		to_moneyin_year("toMoneyinYear", "to_moneyin_year"),
		charge_rate("chargeRate", "charge_rate"),
		comm_rate("commRate", "comm_rate"),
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
		 * Gives the property name, so concatenating Field.charge_rate gives chargeRate.
		 */
		public String toString() {
			return property;
		}

		/**
		 * Sort orders use the column name, such as pay_begin_year, not the property.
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
