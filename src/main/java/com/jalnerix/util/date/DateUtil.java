/*
 * Formats a date with a new SimpleDateFormat per call, so no instance of that non-thread-safe
 * class is shared, and returns the current time as sysDate.
 */
package com.jalnerix.util.date;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtil {

	public static String date2String(Date date, String format) {
		return new SimpleDateFormat(format).format(date);
	}

	public static Date sysDate() {
		return new Date();
	}
}
