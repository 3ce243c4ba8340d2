/*
 * Gives static code access to Spring beans; Spring calls setApplicationContext when it creates
 * this component, and both getBean methods rely on that having happened first.
 */
package com.jalnerix.spring;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 静态获取Spring容器中的Bean
 */
@Component
public class SpringContext implements ApplicationContextAware {

	/**
	 * Static so plain objects such as Engine and RepositoryCreator can reach beans without
	 * injection; until it is set, getBean throws NullPointerException.
	 */
	private static ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(ApplicationContext context) {
		SpringContext.applicationContext = context;
	}

	public static Object getBean(Class<?> clazz) {
		return applicationContext.getBean(clazz);
	}

	public static Object getBean(String name) {
		return applicationContext.getBean(name);
	}
}
