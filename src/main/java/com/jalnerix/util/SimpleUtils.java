/*
 * Static helpers for formatting dates, building random digit strings and business serial numbers,
 * converting between bytes, hex and text, sorting maps by creation date, and Base64 encoding.
 * getRunningNum joins a millisecond timestamp with getRandomNum's six random digits. The String
 * transcode overload delegates to the byte-array one. defaultDateFormat and listSort share one
 * date pattern.
 */
package com.jalnerix.util;

import com.jalnerix.log.Ulog;
import com.jalnerix.util.string.StrUtil;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Base64Utils;

/**
 * @Title:SimpleUtils
 * @Description:简单工具类
 */
public class SimpleUtils {
	private SimpleUtils(){
		// 私有化构造方法
	}
	private static final Logger log = LoggerFactory.getLogger(SimpleUtils.class);
	private static final Logger logger = LoggerFactory.getLogger(SimpleUtils.class);
	/**
	 * Pattern used both for defaultDateFormat output and for parsing crt_date in listSort.
	 */
	private static final String DATEFORMAT = "yyyy-MM-dd HH:mm:ss";

	
	/**
	 * @Title:defaultDateFormat
	 * @Description:默认时间格式转换
	 * @param date
	 * @return
	 */
	public static final String defaultDateFormat(Date date) {
		return dateFormat(date, DATEFORMAT);
	}

	/**
	 * @Title:dateFormat
	 * @Description:时间格式转换
	 * @param date
	 * @param format
	 * @return
	 */
	public static final String dateFormat(Date date, String format) {
		// A new formatter on every call, because SimpleDateFormat is not thread-safe and cannot be
		// shared.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}

	/**
	 * @Title:getRunningNum
	 * @Description:获得业务流水号
	 * @return
	 */
	public static final String getRunningNum() {
		String formate = "yyyyMMddHHmmssSSS";
		// Gives 17 timestamp digits followed by 6 random digits, 23 characters in all.
		return dateFormat(new Date(), formate) + getRandomNum();
	}

	/**
	 * @Title:getRandomNum
	 * @Description:获得六位随机数
	 * @return
	 */
	public static final String getRandomNum() {
		// Draws from the ten decimal digits, so the result is six digits that may start with zero.
		return getRandomNum(6, new Integer[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 });
	}

	/**
	 * @Title:getRandomNum
	 * @Description:根据位数和数据源获取随机字符串
	 * @param decimals
	 * @param source
	 * @return
	 */
	public static final String getRandomNum(int decimals, Object[] source) {
		StringBuilder builder = new StringBuilder();
		SecureRandom secureRandom = new SecureRandom();
		// Post-decrement runs the body exactly decimals times; zero or a negative value gives an
		// empty string. Each element is drawn uniformly from source, so an empty source makes
		// nextInt throw.
		while (decimals-- > 0) {
			builder.append(source[secureRandom.nextInt(source.length)]);
		}
		return builder.toString();
	}

	/**
	 * @Title:transcode
	 * @Description:编码转换
	 * @param b
	 * @param encoding
	 * @return
	 */
	public static final String transcode(byte[] b, String encoding) {
		try {
			return new String(b, encoding);
		} catch (UnsupportedEncodingException e) {
			Ulog.info(e.getMessage());
			// An unknown charset name returns null instead of throwing.
			return null;
		}
	}

	/**
	 * @Title:transcode
	 * @Description: 编码转换
	 * @param str
	 * @param encoding
	 * @return
	 */
	public static final String transcode(String str, String encoding) {
		String transStr = null;
		if (encoding == null) {
			encoding = "UTF-8";
		}
		if (str != null) {
			// getBytes uses the platform default charset, and the bytes are then decoded with
			// encoding, which defaults to UTF-8; the text survives unchanged only when the two
			// charsets agree.
			transStr = transcode(str.getBytes(), encoding);
		}
		return transStr;
	}

	/**
	 * 字节数组转十六进制字符串
	 *
	 * @param b
	 *            字节数组
	 * @return 十六进制字符串
	 */
	public static final String byte2hex(byte[] b) {
		StringBuilder str = new StringBuilder();
		String stmp = "";
		for (int n = 0; n < b.length; n++) {
			// Masking with 0xFF maps a negative byte into 0 to 255, so -1 becomes ff. Single-digit
			// results get a leading zero, keeping every byte at two lowercase hex characters.
			stmp = (Integer.toHexString(b[n] & 0XFF));
			if (stmp.length() == 1) {
				str = str.append("0").append(stmp);
			} else {
				str = str.append(stmp);
			}
		}
		return str.toString();
	}

	/**
	 * 十六进制字符串转字节数组
	 *
	 * @param str
	 *            十六 进制字符串
	 * @return 字节数组，若检测到无效的16进制字符，则返回空数组
	 */
	public static final byte[] hex2byte(String str) {
		byte[] nullResult = new byte[0];
		if (str == null) {
			return nullResult;
		}
		str = str.trim();
		int divisor = 2;
		int len = str.length();
		// Empty or odd-length input returns an empty array rather than a partly filled one.
		if (len == 0 || len % divisor == 1) {
			return nullResult;
		}
		byte[] b = new byte[len / 2];
		try {
			for (int i = 0, num = 2; i < str.length(); i += num) {
				// Each pair is parsed with a 0x prefix, so "7f" gives 127 and "ff" gives 255,
				// narrowed to -1. A bad pair such as "zz" falls into the catch, which returns an
				// empty array.
				b[i / 2] = (byte) (Integer.decode("0x" + str.substring(i, i + 2)).intValue());
			}
			return b;
		} catch (Exception e) {
			Ulog.info(e.getMessage());
			return nullResult;
		}
	}

	/**
	 * 按crt_date降序排列list数据
	 *
	 * @param mapList
	 */
	public static void listSort(List<Map<String, Object>> mapList) {
		// Sorts the caller's list in place; Collections.sort is stable, so equal dates keep their
		// order.
		Collections.sort(mapList, (o1, o2) -> {
			SimpleDateFormat format = new SimpleDateFormat(DATEFORMAT);
			try {
				// crt_date must be text in the yyyy-MM-dd HH:mm:ss pattern; a parse failure is
				// logged, and that pair is treated as equal.
				Date dt1 = format.parse(StrUtil.trimStr(o1.get("crt_date")));
				Date dt2 = format.parse(StrUtil.trimStr(o2.get("crt_date")));
				// Returning -1 when dt1 is later puts newer rows first; the following >= branch is
				// reached only for equal times.
				if (dt1.getTime() > dt2.getTime()) {
					return -1;
				} else if (dt1.getTime() >= dt2.getTime()) {
					return 0;
				} else {
					return 1;
				}
			} catch (ParseException e) {
				Ulog.error(e.getMessage());
				return 0;
			}

		});
	}
	
	/**
	 * @Title:getBase64EncoderString
	 * @Description:字符串Base64编码
	 * @param str
	 * @return
	 */
	public static String getBase64EncoderString(String str) {
		if (StrUtil.isNull(str)) {
			return str;
		}
		// getBytes uses the platform default charset; input for which StrUtil.isNull is true is
		// returned as it is.
		return Base64Utils.encodeToString(str.getBytes());
	}
}
