/*
 * Singleton factory that returns a new QuerySql on every call, either empty or already filled with
 * SQL and parameters.
 */
package com.jalnerix.dao;

import com.jalnerix.dao.impl.QuerySql;

import java.util.Arrays;

/**
 * 创建查询对象
 */
public class DBHandleCreator {

	private static final DBHandleCreator INSTANCE = new DBHandleCreator();

	private DBHandleCreator() {
	}

	public static DBHandleCreator getInstance() {
		return INSTANCE;
	}

	public QuerySqlable getQuerySql() {
		return new QuerySql();
	}

	public QuerySqlable getQuerySql(String sql, Object[] params) {
		QuerySqlable query = new QuerySql();
		query.setSql(sql);
		// Parameters are added in array order; a null params array makes Arrays.stream throw
		// NullPointerException.
		Arrays.stream(params).forEach(query::add);
		return query;
	}
}
