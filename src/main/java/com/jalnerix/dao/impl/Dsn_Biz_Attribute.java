/*
 * JPA entity for one row of dsn_biz_attribute, with Jackson names equal to the column names. Each
 * instance carries its own Where and GroupBy helpers, built from the nested Field enum, and both
 * are marked transient so they stay out of the table mapping. Field pairs each Java property with
 * its column and covers the three columns declared here plus six more not declared in this class.
 */
package com.jalnerix.dao.impl;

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
 * Row of dsn_biz_attribute: the attribute that a dsn_structure node (biz_uuid = node_no) stands for.
 */
@Entity
@Table(name = "dsn_biz_attribute")
public class Dsn_Biz_Attribute extends AbsModel {

	@Column(name = "biz_uuid")
	@JsonProperty("biz_uuid")
	private java.lang.String bizUuid;

	@Column(name = "attr_no")
	@JsonProperty("attr_no")
	private java.lang.String attrNo;

	/**
	 * Integer rather than int, so a row with no display order reads as null, and unboxing it would
	 * throw.
	 */
	@Column(name = "display_order")
	@JsonProperty("display_order")
	private java.lang.Integer displayOrder;

	public java.lang.String getAttrNo() {
		return this.attrNo;
	}

	/**
	 * Built per instance in the field initializer and handed this entity, so no two entities share
	 * one helper.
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

		biz_uuid("bizUuid", "biz_uuid"),
		attr_no("attrNo", "attr_no"),
		display_order("displayOrder", "display_order"),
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
		 * toString gives the Java property, so concatenating Field.display_order yields
		 * displayOrder, not display_order.
		 */
		public String toString() {
			return property;
		}

		/**
		 * Sort orders use the column name, so asc on display_order sorts by display_order as
		 * stored in the table.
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
