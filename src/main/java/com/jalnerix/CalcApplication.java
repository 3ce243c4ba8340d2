/*
 * Boots the Spring application over every package under com.jalnerix and registers a DataSource
 * named productDataSource plus a JdbcTemplate named moreJdbcTemplate that runs its queries through
 * that data source.
 */
package com.jalnerix;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootApplication(scanBasePackages = "com.jalnerix")
public class CalcApplication {

	public static void main(String[] args) {
		SpringApplication.run(CalcApplication.class, args);
	}
	
	/**
	 * 产品库数据源，取spring.datasource配置
	 */
	@Bean(value="productDataSource")
	public DataSource productDataSource(DataSourceProperties properties){
		return properties.initializeDataSourceBuilder().build();
	}

	@Bean(value="moreJdbcTemplate")
	public JdbcTemplate moreJdbcTemplate(@Qualifier("productDataSource") DataSource ds){
		return new JdbcTemplate(ds);
	}
}
