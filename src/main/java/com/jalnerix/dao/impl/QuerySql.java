/*
 * Mutable holder behind QuerySqlable: the SQL starts null and parameters collect in the order add
 * is called.
 */
package com.jalnerix.dao.impl;

import com.jalnerix.dao.QuerySqlable;

import java.util.ArrayList;
import java.util.List;

/**
 * QuerySqlable的实现
 */
public class QuerySql implements QuerySqlable {

	private String sql;

	private final List<Object> params = new ArrayList<>();

	@Override
	public void add(Object param) {
		params.add(param);
	}

	@Override
	public void setSql(String sql) {
		this.sql = sql;
	}

	@Override
	public String getSql() {
		return sql;
	}

	/**
	 * Returns the live list, so a caller that changes it changes this query's parameters.
	 */
	@Override
	public List<Object> getParams() {
		return params;
	}
}
