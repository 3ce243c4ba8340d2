/*
 * Times each request and sets up per-thread request context before passing the request down the
 * filter chain. It reads the traceId header, installs a fresh GlobalInput and assigns a short
 * UUID. It builds a User from that GlobalInput and the servlet path, then records the request
 * type, request source, version code and bundle code. Whether the chain returns or throws, the
 * finally block logs the elapsed seconds, then resets and removes ThreadLocalContext and
 * GlobalInput so a pooled thread carries nothing into its next request.
 */
package com.jalnerix.web.filter;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.jalnerix.context.ThreadLocalContext;
import com.jalnerix.context.pojo.User;
import com.jalnerix.log.Ulog;
import com.jalnerix.model.GlobalInput;
import com.jalnerix.util.GiContextHolder;
import com.jalnerix.util.string.StrUtil;
import com.jalnerix.util.uuid.UniqueSeq;
import com.jalnerix.web.util.RequestUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Filter00TimeConsuming implements Filter {
	/**
	 * Serializes the error map built in responseGetInfoFail.
	 */
	ObjectMapper objectMapper = new ObjectMapper();
	
	/**
	 * Fallback user and operator ID, used when GlobalInput supplies no operator.
	 */
	private static final String LOGIN_USER = "login_user";
	/**
	 * 容器在构建一个Filter对象后,使用该init()方法初始化对象.所谓"init"初始化,无非就是让Filter对象得到运行环境的信息,有一个作初始化动作的机会而已.
	 * 这个方法至多调用一次. 本例中仅记录初始化日志.
	 */
	public void init(FilterConfig arg0) {
		Ulog.info("过滤器初始化");
	}

	/**
	 * 容器调用 destroy() 正式销毁 Filter. 在 Web 容器卸载 Filter 对象之前被调用.本方法仅执行一次.
	 */
	public void destroy() {
		
		Ulog.info("过滤器初销毁");
	}

	/**
	 * 这个方法完成实际的过滤操作.前置拦截，后置拦截器的异常统一捕获
	 * 当客户端请求方法与过滤器设置匹配的URL时,Servlet容器将先调用过滤器的doFilter方法.FilterChain用户访问后续过滤器.
	 * FilterChain参数用于访问后续过滤器.
	 */
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		
		HttpServletRequest httpRequest = (HttpServletRequest) request;
		HttpServletResponse httpResponse = (HttpServletResponse) response;
		String traceId = httpRequest.getHeader("traceId");
		// A missing header stores null as the trace ID, unchanged.
		ThreadLocalContext.get().setTraceId(traceId);
		Ulog.info("=============traceId======"+traceId);
		GlobalInput globalInput = new GlobalInput();
		// This must precede initThreadLocalUser, which reads the holder's GlobalInput to fill the
		// User.
		GiContextHolder.setGI(globalInput);
		// The end log divides the elapsed milliseconds by 1000.0, so 1530 ms prints as 1.53秒.
		long startTime = System.currentTimeMillis();
		ThreadLocalContext.get().setThreadUUID(UniqueSeq.shortUUID());
		//线程级别使用，用完必须清除
		initThreadLocalUser(httpRequest); 
		//界面类请求URL及UUID，线程号
		Ulog.info("调用开始[" + startTime + "]["  + ThreadLocalContext.get().getUser().getFuncID()+ "][" 
				+ ThreadLocalContext.get().getThreadUUID()+"]");
		Ulog.debug("线程[" + Thread.currentThread().getId() + "]=" 
				+ ThreadLocalContext.get().getThreadUUID());
		// getSession() creates a session when the request has none, so this log line can start
		// one.
		Ulog.debug("当前请求SessionID=[" + httpRequest.getSession().getId() + "]");
        // Exceptions from later filters are logged and rethrown to the container; the finally
        // block still writes the end log and clears thread state.
        try {
            chain.doFilter(httpRequest, httpResponse);
        } catch (Exception e) {
            Ulog.info("过滤器[FilterSalesConsuming]异常：");
            Ulog.error(e);
            throw e;
        }finally{
        	User user = ThreadLocalContext.get().getUser();
        	// With a user present, the end log also names the menu and function IDs.
        	if(!StrUtil.isNull(user)) {
        		Ulog.info("调用结束[" + user.getMenuID() + "][" +
			            user.getFuncID() + "],本次请求用时："
			            + (System.currentTimeMillis() - startTime)/1000.0 + "秒["
			            + ThreadLocalContext.get().getThreadUUID() + "]");
        	}else {
        		Ulog.info("调用结束,本次请求用时："
			            + (System.currentTimeMillis() - startTime)/1000.0 + "秒["
			            + ThreadLocalContext.get().getThreadUUID() + "]");
        	}
			// Clearing happens in finally, so it also runs after the rethrow above.
			clearThreadLocal();
			GiContextHolder.removeGI();
        }
	}

	private void initThreadLocalUser(HttpServletRequest request) {
		String funcID = RequestUtil.getServletPath(request);
		//放入登陆用户信息至线程中
		User user = new User();
		GlobalInput globalInput = GiContextHolder.getGI();
		String pkUuid = globalInput.getOperator();
		// If GlobalInput holds no operator, both optID and id become LOGIN_USER.
		if(StrUtil.isNull(pkUuid)){
			pkUuid = LOGIN_USER;
		}
		user.setOptID(pkUuid);
		user.setId(pkUuid);
		String organId = globalInput.getManageCom();
		user.setOrganID(organId);
		user.setOptName(globalInput.getOpName());
		user.setSex(globalInput.getOperatorSex());
		// initRqstType writes straight into the context and does not touch the User.
		initRqstType(request);
		// The User must be stored first, because the next line sets funcID through getUser().
		ThreadLocalContext.get().setUser(user);		
		//设置请求功能号
		ThreadLocalContext.get().getUser().setFuncID(funcID);
		ThreadLocalContext.get().setRqstSource(StrUtil.trimStr(request.getHeader("rqstSource")));
		//获取versionCode和BundleCode
		getVersionCodeAndBundleCode(request); 
		// Only a non-empty funcName parameter sets the menu ID; otherwise the User's menuID stays
		// as constructed.
		String menuId = StrUtil.trimStr(request.getParameter("funcName"));
		if(!StrUtil.isNull(menuId)) {
			user.setMenuID(menuId);
		}
	}

	/**
	 * Precedence runs from the rqstType parameter, to the rqstType header, to a JSON content type.
	 * For example, no parameter, no header and "application/json; charset=UTF-8" give AJAX. When
	 * none of these match, the type is left unset.
	 */
	private void initRqstType(HttpServletRequest request) {
		String rqstType = StrUtil
				.trimStr(request.getParameter("rqstType"));
		if (StrUtil.isNull(rqstType)) {
			// Unlike the parameter, the header value is not trimmed.
			rqstType = request.getHeader("rqstType");
		}
		if (!StrUtil.isNull(rqstType)) {
			ThreadLocalContext.get().setRqstType(rqstType);
		} else {
			String contentType = StrUtil
					.trimStr(request.getHeader("content-type"));
			if (!StrUtil.isNull(contentType)
					&& contentType.startsWith("application/json")) {
				ThreadLocalContext.get().setRqstType("AJAX");
			}
		}
	}
	/**
	 * 清除线程中相关变量值,本次请求初始化或销毁，防止脏读
	 */					
	private void clearThreadLocal() {
		// Paging is reset to page 1, 10 rows per page and 0 total rows.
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
		ThreadLocalContext.get().setThreadUUID("");//请求唯一信息
		// After the reset, the whole context is detached from this thread.
		ThreadLocalContext.remove();
	}
	
	/**
	 * 设置versionCode，bundleCode到线程变量中
	 */
	private void getVersionCodeAndBundleCode(HttpServletRequest request) {
		// Missing headers become "", so the context holds no null codes.
		String versionCode = request.getHeader("version_code");
		String bundleCode = request.getHeader("bundle_code");
		if(StrUtil.isNull(versionCode)){
			versionCode = "";
		}
		if(StrUtil.isNull(bundleCode)){
			bundleCode = "";
		}
		ThreadLocalContext.get().setVersion_code(versionCode);
		ThreadLocalContext.get().setBundle_code(bundleCode);
	}
	/**
	 * 整体返回信息写入流中输出至前台
	 */
	private void responseGetInfoFail(ServletResponse response, String message) throws IOException {
		// Builds the body {status:500, message, success:"false", data:null}; success is the string
		// "false", not a boolean.
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("status", 500);
		map.put("message", message);
		map.put("success", "false");
		map.put("data", null);
		String s = objectMapper.writeValueAsString(map);
		// The encoding is set before getWriter() so that the writer encodes in UTF-8.
		response.setCharacterEncoding("UTF-8"); 
		response.setContentType("application/json; charset=utf-8");
		response.getWriter().write(s);
	}
}
