/*
 * Collects query conditions for one model and renders them as a WHERE clause with placeholders,
 * appending the bound values to the caller's list in the same order. Conditions come from two
 * sources: fields marked through setChangeColumn, read by reflection from the model at render time
 * and used only when the model's appendWhere flag is set, and explicit conditions added through
 * the add methods. The clause always starts with 1=1 so every condition can be joined with AND.
 */
package com.jalnerix.repository.where;

import com.jalnerix.repository.AbsModel;
import com.jalnerix.repository.ModelField;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.util.ReflectionUtils;

/**
 * 查询条件，值均以参数绑定
 */
public class Where<F extends ModelField> implements Serializable {

	private final AbsModel model;

	/**
	 * LinkedHashSet keeps marking order, which fixes the order of placeholders and values, and
	 * ignores a field marked twice.
	 */
	private final Set<F> changeColumns = new LinkedHashSet<>();

	private final List<Object[]> conditions = new ArrayList<>();

	private Where(AbsModel model) {
		this.model = model;
	}

	public static <F extends ModelField> Where<F> getInstance(Class<F> clazz, AbsModel model) {
		return new Where<>(model);
	}

	/**
	 * 记录通过setter赋值的字段
	 */
	public Where<F> setChangeColumn(F field) {
		changeColumns.add(field);
		return this;
	}

	public Where<F> addEq(F field, Object value) {
		return add(field, " = ?", value);
	}

	public Where<F> addIn(F field, Object[] values) {
		// One placeholder per value, joined by commas: three values give in (?,?,?).
		String marks = String.join(",", Collections.nCopies(values.length, "?"));
		return add(field, " in (" + marks + ")", values);
	}

	public Where<F> addLTEq(F field, Object value) {
		return add(field, " <= ?", value);
	}

	public Where<F> addGTEq(F field, Object value) {
		return add(field, " >= ?", value);
	}

	private Where<F> add(F field, String operator, Object... values) {
		// Each entry pairs the column-plus-operator text with its values so toSql can emit both in
		// the same order; addIn's array is passed as the varargs array itself, so its elements
		// become separate values.
		conditions.add(new Object[] { field.column() + operator, values });
		return this;
	}

	/**
	 * 拼接条件SQL，参数按顺序放入params
	 */
	public String toSql(List<Object> params) {
		StringBuilder sql = new StringBuilder(" WHERE 1=1");
		if (model.isAppendWhere()) {
			for (F field : changeColumns) {
				// The value is read when toSql runs, not when the field was marked, so a later
				// setter call on the model is still reflected.
				Field f = ReflectionUtils.findField(model.getClass(), field.property());
				ReflectionUtils.makeAccessible(f);
				sql.append(" AND ").append(field.column()).append(" = ?");
				params.add(ReflectionUtils.getField(f, model));
			}
		}
		for (Object[] condition : conditions) {
			sql.append(" AND ").append(condition[0]);
			params.addAll(Arrays.asList((Object[]) condition[1]));
		}
		return sql.toString();
	}
}
