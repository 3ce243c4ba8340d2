/*
 * Adds to DateUtil a helper returning the current time formatted as yyyy-MM-dd HH:mm:ss.
 */
package com.jalnerix.util;

import com.jalnerix.util.date.DateUtil;

import java.util.Date;

public class DateUtils extends DateUtil {

    /**
     * 自定义格式（yyyy-MM-dd HH:mm:ss）
     */
    public static String sysDataTimes4Str() {
        return date2String(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

}
