/*
 * Static helpers for policy handling: remapping an incoming sales channel code, turning an error
 * map into a failure ReturnMsg, and URL-decoding a string with a given charset.
 */
package com.jalnerix.util;

import com.jalnerix.log.Ulog;
import com.jalnerix.msg.Return;
import com.jalnerix.msg.ReturnMsg;
import com.jalnerix.msg.pojo.Message;
import com.jalnerix.util.string.StrUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 保单工具类
 *
 */
public class PolicyUtil {

	private PolicyUtil() {
		throw new IllegalStateException("PolicyUtil class");
	}

	/**
	 * 转换渠道编码
	 * 
	 * @param salesChannel
	 *            接收的渠道编码
	 * @return 转换后的渠道编码
	 */
	public static String transSalesChannel(String salesChannel) {
		if ("I".equals(salesChannel)) {
			return "PA";
		} else if ("B".equals(salesChannel)) {
			return "OA";
		} else if ("SP".equals(salesChannel) || "BS".equals(salesChannel)) {
			return "BS";
		} else if ("G".equals(salesChannel)) {
			return "G";
		}else if("PH".equals(salesChannel)) {
			return "PH";
		}
		else {
			return salesChannel;
		}
	}

	/**
	 * 设置失败信息
	 * 
	 * @param msg 原数据
	 * @param returnMap 错误Map
	 * @return Return 错误信息
	 */
	public static ReturnMsg setFailMsg(Return msg, Map<String, Object> returnMap) {
		// Expects returnMap's "msg" entry to be a list of single-entry maps, each keyed by error
		// code with the remark as its value.
		List<Map<String, Object>> errList = (List<Map<String, Object>>) returnMap.get("msg");
		List<Message> arrErrList = new ArrayList<>();
		for (Map<String, Object> ml : errList) {
			Message m = new Message();
			// Each entry overwrites both fields, so with one key per map that key becomes the
			// code; with several keys, the last one iterated wins.
			ml.forEach((k, v) -> {
				m.setMsgCode(k);
				m.setMsgRemark(v.toString());
			});
			arrErrList.add(m);
		}
		msg.setFailMsg(arrErrList);
		return msg.msg();
	}
	
	/**
	 * 根据指定字符集转换字符串
	 * @param str 原字符串
	 * @param code  字符集
	 * @return  转换后字符串
	 */
	public static String decode(String str,String code) {
		// Input for which StrUtil.isNull is true yields an empty string rather than null.
		if (StrUtil.isNull(str)) {
			return "";
		}
		try {
			return URLDecoder.decode(str, code);
		} catch (UnsupportedEncodingException e) {
			Ulog.info("转换编码异常");
			return str;
		}
	}
}
