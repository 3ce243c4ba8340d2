/*
 * Returns random UUIDs as 32 hex characters without hyphens, and the first 8 of them as a short
 * form with far less uniqueness.
 */
package com.jalnerix.util.uuid;

import java.util.UUID;

/**
 * 唯一序列
 */
public class UniqueSeq {

	private UniqueSeq() {
	}

	/**
	 * 32位无横线UUID
	 */
	public static String UUID() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	/**
	 * 8位短UUID
	 */
	public static String shortUUID() {
		return UUID().substring(0, 8);
	}
}
