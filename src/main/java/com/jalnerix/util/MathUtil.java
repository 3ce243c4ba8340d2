/*
 * npow takes the n-th root through double arithmetic and rounds to 16 significant digits;
 * npow(1.025, 12) gives about 1.00206, the monthly factor of 2.5% a year.
 */
package com.jalnerix.util;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * 数学工具类
 */
public class MathUtil {

	private MathUtil() {
	}

	/**
	 * x的n次方根，如年利率折算为月利率因子
	 */
	public static BigDecimal npow(BigDecimal x, int n) {
		return BigDecimal.valueOf(Math.pow(x.doubleValue(), 1.0 / n)).round(MathContext.DECIMAL64);
	}
}
