/*
 * Gives each thread its own context object for request data such as trace id, policy id, user,
 * paging, query terms and data source settings. The first get() on a thread builds a fresh
 * instance with an empty User and a default PageCount. Every later get() on that thread returns
 * the same instance until remove() discards it. On pooled threads, values set for one request stay
 * visible to the next unless remove() is called.
 */
package com.jalnerix.context;

import com.jalnerix.context.pojo.PageCount;
import com.jalnerix.context.pojo.User;

/**
 * 线程上下文，首次使用时创建，用完必须remove
 */
public class ThreadLocalContext {

	/**
	 * withInitial runs the constructor once per thread on first access, so get() never returns
	 * null.
	 */
	private static final ThreadLocal<ThreadLocalContext> CONTEXT = ThreadLocal.withInitial(ThreadLocalContext::new);

	private String policyUuid;

	private String traceId;

	private String threadUUID;

	private User user = new User();

	private String rqstSource;

	private String rqstType;

	private PageCount pageCount = new PageCount();

	private Object queryTerms;

	private String dataSource;

	private String dataSourceName;

	private Object dbHandleable;

	private String bundle_code;

	private String version_code;

	public static ThreadLocalContext get() {
		return CONTEXT.get();
	}

	/**
	 * After remove() the next get() on this thread builds a new context with every field back to
	 * its default.
	 */
	public static void remove() {
		CONTEXT.remove();
	}

	public String getPolicyUuid() {
		return policyUuid;
	}

	public void setPolicyUuid(String policyUuid) {
		this.policyUuid = policyUuid;
	}

	public String getTraceId() {
		return traceId;
	}

	public void setTraceId(String traceId) {
		this.traceId = traceId;
	}

	public String getThreadUUID() {
		return threadUUID;
	}

	public void setThreadUUID(String threadUUID) {
		this.threadUUID = threadUUID;
	}

	public User getUser() {
		return user;
	}

	/**
	 * Swaps the reference, so a User fetched earlier through getUser() is no longer the one held
	 * here.
	 */
	public void setUser(User user) {
		this.user = user;
	}

	public void setRqstSource(String rqstSource) {
		this.rqstSource = rqstSource;
	}

	public void setRqstType(String rqstType) {
		this.rqstType = rqstType;
	}

	public PageCount getPageCount() {
		return pageCount;
	}

	public void setQueryTerms(Object queryTerms) {
		this.queryTerms = queryTerms;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}

	public void setDataSourceName(String dataSourceName) {
		this.dataSourceName = dataSourceName;
	}

	public void setDbHandleable(Object dbHandleable) {
		this.dbHandleable = dbHandleable;
	}

	public void setBundle_code(String bundle_code) {
		this.bundle_code = bundle_code;
	}

	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}
}
