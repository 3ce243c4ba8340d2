/*
 * JPA entity for one row of ipb_un_riskins_rate: the yearly risk premium for a product, sex and
 * issue age. Only age and premium can be read. The transient Where and GroupBy helpers are built
 * per instance from the nested Field enum, which maps each property to its column.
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
 * 万能险风险保费费率表的一行：每千元风险保额的年保费
 */
@Entity
@Table(name = "ipb_un_riskins_rate")
public class Ipb_Un_Riskins_Rate extends AbsModel {

	@Column(name = "pol_code")
	@JsonProperty("pol_code")
	private java.lang.String polCode;

	@Column(name = "sex")
	@JsonProperty("sex")
	private java.lang.String sex;

	@Column(name = "appl_age")
	@JsonProperty("appl_age")
	private java.lang.Integer applAge;

	@Column(name = "premium")
	@JsonProperty("premium")
	private java.math.BigDecimal premium;

	/**
	 * An Integer, so a row without an age returns null, and unboxing it to int would throw.
	 */
	public java.lang.Integer getApplAge() {
		return this.applAge;
	}

	/**
	 * Per thousand of risk amount a year, so a risk amount of 200,000 at a premium of 1.5 costs
	 * 300 a year.
	 */
	public java.math.BigDecimal getPremium() {
		return this.premium;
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
		sex("sex", "sex"),
		appl_age("applAge", "appl_age"),
		premium("premium", "premium"),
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
		 * toString gives the property, so Field.appl_age prints applAge.
		 */
		public String toString() {
			return property;
		}

		/**
		 * asc sorts by the column, such as appl_age.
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
