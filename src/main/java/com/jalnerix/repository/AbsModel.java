/*
 * Base for table models: shared audit columns mapped by JPA column name and Jackson property name,
 * plus a flag fixed at construction that tells Where.toSql whether fields a subclass recorded
 * through setChangeColumn become equality conditions. Subclasses supply where(), which
 * AbsModelRepository calls to build the WHERE clause.
 */
package com.jalnerix.repository;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.jalnerix.repository.where.Where;

import java.io.Serializable;

import javax.persistence.Column;

/**
 * 表模型基类。appendWhere为true时，通过setter赋值的字段作为相等条件参与查询
 */
public abstract class AbsModel implements Serializable {

	@Column(name = "serno")
	@JsonProperty("serno")
	private java.lang.String serno;

	@Column(name = "crt_date")
	@JsonProperty("crt_date")
	private java.util.Date crtDate;

	@Column(name = "mdf_date")
	@JsonProperty("mdf_date")
	private java.util.Date mdfDate;

	@Column(name = "crt_user")
	@JsonProperty("crt_user")
	private java.lang.String crtUser;

	@Column(name = "mdf_user")
	@JsonProperty("mdf_user")
	private java.lang.String mdfUser;

	@Column(name = "data_flag")
	@JsonProperty("data_flag")
	private java.lang.String dataFlag;

	/**
	 * Final, so a model's query mode cannot change after it is built; the no-argument constructor
	 * passes false, so only explicitly added conditions filter.
	 */
	private final boolean appendWhere;

	public AbsModel() {
		this(false);
	}

	public AbsModel(boolean appendWhere) {
		this.appendWhere = appendWhere;
	}

	public boolean isAppendWhere() {
		return appendWhere;
	}

	public abstract Where<? extends ModelField> where();
}
