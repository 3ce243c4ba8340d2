/*
 * Typed by a ModelField but holding no state; getInstance returns a new empty object on each call.
 */
package com.jalnerix.repository.group;

import com.jalnerix.repository.ModelField;

import java.io.Serializable;

/**
 * 分组条件
 */
public class GroupBy<F extends ModelField> implements Serializable {

	public static <F extends ModelField> GroupBy<F> getInstance(Class<F> clazz) {
		return new GroupBy<>();
	}
}
