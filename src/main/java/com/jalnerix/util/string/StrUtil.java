/*
 * Null-tolerant helpers over Object values, each working on the value's toString text.
 */
package com.jalnerix.util.string;

import java.util.Collection;
import java.util.Map;

/**
 * 字符串工具类
 */
public class StrUtil {

	private StrUtil() {
	}

	/**
	 * null、去空格后为空的字符串、空集合及空Map均视为空
	 */
	public static boolean isNull(Object obj) {
		if (obj == null) {
			return true;
		}
		if (obj instanceof Collection) {
			return ((Collection<?>) obj).isEmpty();
		}
		if (obj instanceof Map) {
			return ((Map<?, ?>) obj).isEmpty();
		}
		return obj.toString().trim().isEmpty();
	}

	/**
	 * null返回空串，否则返回去掉首尾空格的字符串
	 */
	public static String trimStr(Object obj) {
		return obj == null ? "" : obj.toString().trim();
	}

	/**
	 * 是否为十进制数字
	 */
	public static boolean isNum(Object obj) {
		// Accepts an optional sign, digits with an optional point or a leading point, then an
		// optional exponent: 12, -3.5, .5, 7. and 1e3 match, while an empty string, 1,000 and NaN
		// do not.
		return trimStr(obj).matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?");
	}
}
