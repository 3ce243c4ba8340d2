/*
 * Servlet filter that fills a per-thread request context before the chain runs and tears it down
 * afterwards. doFilter copies the policyUuid and traceId headers into ThreadLocalContext, sets
 * UTF-8, tags the thread with a short id, then initThreadLocalUser stores the user, request type,
 * request source and version headers. After the chain returns or throws, the finally block logs
 * the elapsed time and clearThreadLocal resets and removes the context, so a later request on the
 * same pooled thread starts without these values.
 */
package com.jalnerix.filter;

import com.jalnerix.context.ThreadLocalContext;
import com.jalnerix.context.pojo.User;
import com.jalnerix.log.Ulog;
import com.jalnerix.util.string.StrUtil;
import com.jalnerix.util.uuid.UniqueSeq;
import com.jalnerix.web.util.RequestUtil;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * 请求过滤器
 * </p>
 */
public class FilterConsuming implements Filter {

	/**
	 * 初始化
	 */
	public void init(FilterConfig filterConfig) throws ServletException {
		Ulog.info(".controller过滤器开始");
	}

	/**
	 * 销毁
	 */
	public void destroy() {
		Ulog.info(".controller过滤器销毁");
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
//		设置policyUuid和traceId
		HttpServletRequest servletRequest = (HttpServletRequest) request;
		String policyUuid =servletRequest.getHeader("policyUuid");
		ThreadLocalContext.get().setPolicyUuid(policyUuid);
		String traceId = servletRequest.getHeader("traceId");
		ThreadLocalContext.get().setTraceId(traceId);
		Ulog.info("policyUuid======"+policyUuid+"============="+"traceId======"+traceId);

		// Must come before any getParameter call, which initThreadLocalUser makes, because the
		// servlet API ignores a request encoding set after parameters have been read.
		request.setCharacterEncoding("UTF-8");
		response.setCharacterEncoding("UTF-8");
		long startTime = System.currentTimeMillis();
		ThreadLocalContext.get().setThreadUUID(UniqueSeq.shortUUID());

		// Runs outside the try, so if it throws, the finally block and clearThreadLocal are
		// skipped; once it returns, a user is in the context, which the log below and
		// clearThreadLocal both depend on.
		initThreadLocalUser(servletRequest);
		Ulog.info("调用开始[" + startTime + "][" + ThreadLocalContext.get().getUser().getFuncID() + "][" + ThreadLocalContext.get().getThreadUUID() + "]");
		Ulog.debug("线程[" + Thread.currentThread().getId() + "]=" + ThreadLocalContext.get().getThreadUUID());
		Ulog.debug("当前请求SessionID=[" + servletRequest.getSession().getId() + "]");


		try {
			chain.doFilter(request, response);

		} catch (Exception e) {
			Ulog.info("===================");
			Ulog.error(e);
			throw e;
		} finally {
			User user = ThreadLocalContext.get().getUser();
			if (StrUtil.isNull(user) || StrUtil.isNull(user.getMenuID())) {
				// Elapsed milliseconds divided by 1000D gives fractional seconds, e.g. 1500 ms is
				// logged as 1.5.
				Ulog.info("调用结束,本次请求用时：" + (System.currentTimeMillis() - startTime) / 1000D + "秒[" + ThreadLocalContext.get().getThreadUUID() + "]");
			} else {
				Ulog.info("调用结束[" + user.getMenuID() + "][" + user.getFuncID() + "],本次请求用时：" + (System.currentTimeMillis() - startTime) / 1000D + "秒[" + ThreadLocalContext.get().getThreadUUID() + "]");
			}
			clearThreadLocal();

		}
	}

	/**
	 * Uses the session attribute UserAuthority when present, otherwise a new User whose ids come
	 * from pk_uuid (login_user when absent) and whose organ id comes from the organ_id parameter,
	 * then the header; it then records the servlet path as funcID and, when funcName is sent, the
	 * menu id.
	 */
	private void initThreadLocalUser(HttpServletRequest request) {
		String funcID = RequestUtil.getServletPath(request);

		String pkUuid = StrUtil.trimStr(request.getParameter("pk_uuid"));

		User user = (User) request.getSession().getAttribute("UserAuthority");
		if (null == user) {
			if(StrUtil.isNull(pkUuid)){
				pkUuid = "login_user";
			}
			user = new User();
			user.setOptID(pkUuid);
			user.setId(pkUuid);
			String organId = StrUtil.trimStr(request.getParameter("organ_id"));
			if (StrUtil.isNull(organId)) {
				organId = StrUtil.trimStr(request.getHeader("organ_id"));
			}
			user.setOrganID(organId);
		}
		
		//初始化请求类型
		initRqstType(request);
		
		ThreadLocalContext.get().setUser(user);
		ThreadLocalContext.get().getUser().setFuncID(funcID);
		
		//初始化请求来源
		ThreadLocalContext.get().setRqstSource(StrUtil.trimStr(request.getHeader("rqstSource")));

		//获取版本信息
		getVersionCodeAndBundleCode(request);
		
		String menuId=StrUtil.trimStr(request.getParameter("funcName"));
		if(!StrUtil.isNull(menuId)) {
			user.setMenuID(menuId);
		}
	}
	
	/**
	 * Picks the rqstType parameter, then the header; only when both are absent does a Content-Type
	 * starting with application/json, e.g. application/json;charset=UTF-8, set AJAX, and otherwise
	 * the type is left unset.
	 */
	private void initRqstType(HttpServletRequest request) {
		//跨系统请求类型
		String rqstType =StrUtil.trimStr(request.getParameter("rqstType"));
		if (StrUtil.isNull(rqstType)) {
			rqstType = request.getHeader("rqstType");
		}
		if(!StrUtil.isNull(rqstType)) {
			ThreadLocalContext.get().setRqstType(rqstType);
		} else {
			//AJAX请求的特征：Content-Type=application/json
			String contentType = StrUtil.trimStr(request.getHeader("content-type"));
			if (!StrUtil.isNull(contentType) && contentType.startsWith("application/json")) {
				ThreadLocalContext.get().setRqstType("AJAX");
			}
		}
	}

	/**
	 * Resets paging to page 1, 10 rows per page and 0 total rows and blanks the request fields
	 * before remove() detaches the context from this thread.
	 */
	private void clearThreadLocal() {
		ThreadLocalContext.get().getPageCount().setNowPage(1);
		ThreadLocalContext.get().getPageCount().setRows4Page(10);
		ThreadLocalContext.get().getPageCount().setAllRows(0);
		ThreadLocalContext.get().setRqstType("");
		ThreadLocalContext.get().setQueryTerms(null);
		ThreadLocalContext.get().getUser().setFuncID("");
		ThreadLocalContext.get().setDataSource("");
		ThreadLocalContext.get().setDataSourceName("");
		ThreadLocalContext.get().setDbHandleable(null);
		ThreadLocalContext.get().setBundle_code("");
		ThreadLocalContext.get().setVersion_code("");

		ThreadLocalContext.get().setThreadUUID("");
		ThreadLocalContext.remove();
	}

	/** 获取版本信息
	 * @param request
	 */
	private void getVersionCodeAndBundleCode(HttpServletRequest request) {

		String version_code = request.getHeader("version_code");
		String bundle_code = request.getHeader("bundle_code");
		if (StrUtil.isNull(version_code)) {
			version_code = "";
		}

		if (StrUtil.isNull(bundle_code)) {
			bundle_code = "";
		}

		ThreadLocalContext.get().setVersion_code(version_code);
		ThreadLocalContext.get().setBundle_code(bundle_code);

	}
}
