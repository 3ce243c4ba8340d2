/*
 * Returns the 32-character lowercase hex MD5 digest of the string's UTF-8 bytes; a null string
 * throws NullPointerException.
 */
package com.jalnerix.util.md5;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

/**
 * MD5摘要
 */
public class Md5 {

	private Md5() {
	}

	/**
	 * 返回UTF-8字节的MD5十六进制串
	 */
	public static String md5(String str) {
		return DigestUtils.md5DigestAsHex(str.getBytes(StandardCharsets.UTF_8));
	}
}
