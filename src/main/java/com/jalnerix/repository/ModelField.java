/*
 * Maps a model property name to its table column and supplies ascending and descending sort orders
 * for that field.
 */
package com.jalnerix.repository;

import org.springframework.data.domain.Sort;

/**
 * 模型字段：Java属性与表字段的对应
 */
public interface ModelField {

	Sort.Order asc();

	Sort.Order desc();

	String property();

	String column();
}
