/*
 * Runs SELECT queries through one JdbcTemplate and turns result rows into models. For a model, the
 * table name comes from its Table annotation and the clause and bound values from where().toSql,
 * which fills the parameter list in placeholder order; for a QuerySqlable the SQL and parameters
 * are used as given. toModels matches each result column to a field by its Column name, ignoring
 * case, and converts the value to the field type.
 */
package com.jalnerix.repository;

import com.jalnerix.dao.QuerySqlable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Table;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;
import org.springframework.util.ReflectionUtils;

/**
 * 表模型的查询：表名取自@Table，条件取自where()，结果字段按@Column映射到模型属性
 */
@Repository
public class AbsModelRepository {

	private final JdbcTemplate jdbcTemplate;

	@Autowired
	public AbsModelRepository(@Qualifier("moreJdbcTemplate") JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	public <T> List<T> findAll(T row) {
		AbsModel model = (AbsModel) row;
		List<Object> params = new ArrayList<>();
		// toSql runs while the string is built, so params is already filled when toArray is called
		// below; the class must carry a Table annotation or getAnnotation returns null here.
		String sql = "SELECT * FROM " + row.getClass().getAnnotation(Table.class).name() + model.where().toSql(params);
		return toModels(jdbcTemplate.queryForList(sql, params.toArray()), (Class<T>) row.getClass());
	}

	/**
	 * 取第一条，无数据时返回同类型的空对象
	 */
	public <T> T findOne(T row) {
		List<T> list = findAll(row);
		// The empty result is built through the no-argument constructor, so callers always get a
		// non-null model of the same class.
		return list.isEmpty() ? (T) BeanUtils.instantiateClass(row.getClass()) : list.get(0);
	}

	public List<Map<String, Object>> findAll(QuerySqlable query) {
		return jdbcTemplate.queryForList(query.getSql(), query.getParams().toArray());
	}

	/**
	 * @param isPage 是否分页，本服务的查询均不分页
	 */
	public <T> List<T> findAll(QuerySqlable query, Class<T> clazz, boolean isPage) {
		return toModels(findAll(query), clazz);
	}

	private <T> List<T> toModels(List<Map<String, Object>> rows, Class<T> clazz) {
		Map<String, Field> columns = new HashMap<>();
		// The column map is built once per call and doWithFields walks superclasses too, so the
		// audit columns declared in AbsModel are filled as well as the subclass's own.
		ReflectionUtils.doWithFields(clazz, f -> {
			ReflectionUtils.makeAccessible(f);
			columns.put(f.getAnnotation(Column.class).name().toLowerCase(), f);
		}, f -> f.isAnnotationPresent(Column.class));
		List<T> list = new ArrayList<>();
		for (Map<String, Object> row : rows) {
			T model = BeanUtils.instantiateClass(clazz);
			row.forEach((column, value) -> {
				Field f = columns.get(column.toLowerCase());
				// Columns with no matching field and null values are skipped, so those fields keep
				// what the constructor gave them; a value of another type is converted to the
				// field type by the shared conversion service, which throws when no converter
				// applies.
				if (f != null && value != null) {
					ReflectionUtils.setField(f, model, DefaultConversionService.getSharedInstance().convert(value, f.getType()));
				}
			});
			list.add(model);
		}
		return list;
	}
}
