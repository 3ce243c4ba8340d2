/*
 * Registers five servlet filters with Spring Boot, each wrapped in a FilterRegistrationBean with a
 * name, a set of URL suffix patterns and an order. The bean methods share three pattern arrays, so
 * editing one array changes the mapping of every filter that uses it. Orders 1 to 5 fix the chain:
 * a request ending in .json passes all five in order 1, 2, 3, 4, 5. A .sign request only passes
 * the filters at orders 3, 4 and 5, which use the widest array.
 */
package com.jalnerix.spring.config.filter;

import com.jalnerix.filter.FilterConsuming;
import com.jalnerix.log.Ulog;
import com.jalnerix.web.filter.Filter00TimeConsuming;
import com.jalnerix.web.filter.Filter01Authority;
import com.jalnerix.web.filter.Filter02ThreadLocalContext;
import com.jalnerix.web.filter.Filter03Exception;

import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 过滤器需设置order值，值越小，被越先执行
 */
@Configuration
public class FilterConfig {
    {
        // Instance initializer block; it logs once each time Spring constructs this configuration
        // object.
        Ulog.info("-----FilterConfig过滤器-----");
    }

    /**
     * 带token的过滤器匹配项
     */
    String[] filterTokenArray = new String[]{
            "*.json"
    };

    /**
     * 不带token的过滤器的匹配项
     */
    String[] filterNoTokenArray = new String[]{
            "*.controller",
            "*.json"
    };

    /**
     * 其他过滤器的匹配项
     */
    String[] filterOtherArray = new String[]{
            "*.controller",
            "*.json",
            "*.sign"
    };

    /**
     * 消耗时间过滤器
     */
    @Bean
    public FilterRegistrationBean filter00TimeConsuming() {
        FilterRegistrationBean filterRegistrationBean = new FilterRegistrationBean();
        filterRegistrationBean.setFilter(new Filter00TimeConsuming());
        // Only the *.json pattern is mapped here, so .controller and .sign requests skip this
        // filter.
        filterRegistrationBean.addUrlPatterns(filterTokenArray);
        filterRegistrationBean.setName("filter00TimeConsuming");
        filterRegistrationBean.setOrder(1);
        return filterRegistrationBean;
    }

    @Bean
    public FilterRegistrationBean filterConsuming() {
        FilterRegistrationBean filterRegistrationBean = new FilterRegistrationBean();
        filterRegistrationBean.setFilter(new FilterConsuming());
        // Maps *.controller and *.json; order 2 puts it after the order 1 filter on .json requests
        // and makes it the first of these filters on .controller requests.
        filterRegistrationBean.addUrlPatterns(filterNoTokenArray);
        filterRegistrationBean.setName("FilterConsuming");
        filterRegistrationBean.setOrder(2);
        return filterRegistrationBean;
    }

    /**
     * 权限过滤器
     */
    @Bean
    public FilterRegistrationBean filter01Authority() {
        FilterRegistrationBean filterRegistrationBean = new FilterRegistrationBean();
        filterRegistrationBean.setFilter(new Filter01Authority());
        // The same array is used by orders 4 and 5, so these three filters cover identical URLs
        // and run in order 3, 4, 5.
        filterRegistrationBean.addUrlPatterns(filterOtherArray);
        filterRegistrationBean.setName("filter01Authority");
        filterRegistrationBean.setOrder(3);
        return filterRegistrationBean;
    }

    /**
     * 上下文过滤器
     */
    @Bean
    public FilterRegistrationBean filter02ThreadLocalContext() {
        FilterRegistrationBean filterRegistrationBean = new FilterRegistrationBean();
        filterRegistrationBean.setFilter(new Filter02ThreadLocalContext());
        filterRegistrationBean.addUrlPatterns(filterOtherArray);
        filterRegistrationBean.setName("filter02ThreadLocalContext");
        filterRegistrationBean.setOrder(4);
        return filterRegistrationBean;
    }

    /**
     * 异常过滤器
     */
    @Bean
    public FilterRegistrationBean filter03Exception() {
        FilterRegistrationBean filterRegistrationBean = new FilterRegistrationBean();
        filterRegistrationBean.setFilter(new Filter03Exception());
        filterRegistrationBean.addUrlPatterns(filterOtherArray);
        filterRegistrationBean.setName("filter03Exception");
        filterRegistrationBean.setOrder(5);
        return filterRegistrationBean;
    }
}
