/*
 * Builds maps of ESB request headers for outbound calls. getResquestHeader sets the base entries:
 * origin system, transaction number, an empty signature and a fixed branch number.
 * getResquestHeaderWithSource and getRequestHeader make a transaction number from the current time
 * plus a random number, then add token and source or a route. getAdapterResHeader also carries the
 * thread's GlobalInput as URL-encoded JSON, plus the policy UUID and trace id taken from
 * ThreadLocalContext.
 */
package com.jalnerix.util;

import com.jalnerix.context.ThreadLocalContext;
import com.jalnerix.log.Ulog;
import com.jalnerix.model.GlobalInput;
import com.jalnerix.util.date.DateUtil;
import com.jalnerix.util.json.JsonUtil;
import com.jalnerix.util.uuid.UniqueSeq;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * 构造请求header的工具类
 *
 */
public class Headers {

	private Headers() {
	}

	/**
	 * 构造请求的header参数
	 */
	public static Map<String, String> getResquestHeader(String sysSource, String tranNo) {

		Map<String, String> headerMap = new HashMap<>();
		headerMap.put("ESB-ORISYS", sysSource);
		headerMap.put("ESB-TRANNO", tranNo);
		headerMap.put("ESB-SIGNATURE", "");
		headerMap.put("ESB-ESB-BRANCHNO", "110000");
		return headerMap;
	}
	
	/**
	 * 构造请求的header参数
	 * 并将本地GI放到head中
	 */
	public static Map<String, String> getAdapterResHeader(String sysSource, String tranNo) {
		
		GlobalInput gi = GiContextHolder.getGI();

		Map<String, String> headerMap = new HashMap<>();
		headerMap.put("ESB-ORISYS", sysSource);
		headerMap.put("ESB-TRANNO", tranNo);
		headerMap.put("ESB-SIGNATURE", "");
		headerMap.put("ESB-ESB-BRANCHNO", "110000");
		String str = null;
		try {
			str = URLEncoder.encode(JsonUtil.toJson(gi), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Ulog.info("编码出现异常！" + e.getMessage());
		}
		headerMap.put("GI", str);
		headerMap.put("policyUuid", ThreadLocalContext.get().getPolicyUuid());
		//头部新增TraceId
		headerMap.put("traceId", ThreadLocalContext.get().getTraceId());
		return headerMap;
	}

	/**
	 * 构造请求的header参数
	 * 附加token和source参数
	 */
	public static Map<String, String> getResquestHeaderWithSource(String sysSource, String tranNo) {
		// The incoming tranNo is reused as the exclusive upper bound of the random suffix, so it
		// must parse as a positive int. For example, "1000" gives fourteen timestamp digits
		// followed by 0 to 999, not zero-padded; a non-numeric or zero value throws.
		tranNo = DateUtil.date2String(DateUtil.sysDate(), "yyyyMMddHHmmss") + new SecureRandom().nextInt(Integer.parseInt(tranNo)); // 交易流水号

		Map<String, String> resquestHeader = getResquestHeader(sysSource, tranNo);

		resquestHeader.put("token", UniqueSeq.UUID());
		resquestHeader.put("source", "0");
		return resquestHeader;
	}

	/**
	 * 获取统一请求头
	 *
	 * @param route 路由服务
	 * @return 请求头对象
	 */
	public static Map<String, String> getRequestHeader(String route) {
		//将请求ID赋值为时间数字组合
		String tran = DateUtil.date2String(DateUtil.sysDate(), "yyyyMMddHHmmss") + new SecureRandom().nextInt(Integer.parseInt(BaseDictConstant.NUMBER));
		Map<String, String> header = Headers.getResquestHeader(BaseDictConstant.N3S, tran);
		header.put("ESB-ROUTE", route);
		return header;
	}

}
