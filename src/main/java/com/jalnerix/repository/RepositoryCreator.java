/*
 * Singleton cache of repositories keyed by data source bean name; the first request for a name
 * looks the DataSource up in the Spring context and wraps it in a new JdbcTemplate, and later
 * requests reuse that repository.
 */
package com.jalnerix.repository;

import com.jalnerix.spring.SpringContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 按数据源Bean名称取得AbsModelRepository
 */
public class RepositoryCreator {

	private static final RepositoryCreator INSTANCE = new RepositoryCreator();

	private final Map<String, AbsModelRepository> repositories = new ConcurrentHashMap<>();

	private RepositoryCreator() {
	}

	public static RepositoryCreator getInstance() {
		return INSTANCE;
	}

	public AbsModelRepository getRepository(String dataSourceBeanName) {
		// computeIfAbsent on a ConcurrentHashMap runs the factory at most once per name, even
		// under concurrent calls; if the bean lookup throws, nothing is stored.
		return repositories.computeIfAbsent(dataSourceBeanName,
				name -> new AbsModelRepository(new JdbcTemplate((DataSource) SpringContext.getBean(name))));
	}
}
