/*
 * Contract for a query object: SQL text plus parameters added one at a time in binding order.
 */
package com.jalnerix.dao;

import java.util.List;

/**
 * 可执行的查询：SQL及按顺序绑定的参数
 */
public interface QuerySqlable {

	void add(Object param);

	void setSql(String sql);

	String getSql();

	List<Object> getParams();
}
