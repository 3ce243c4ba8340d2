/*
 * Keeps values in one static concurrent map, each stored with an expiry time in milliseconds.
 * Expired entries are dropped only when read.
 */
package com.jalnerix.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 进程内缓存，条目在timeOut秒后过期
 */
public class CacheManager {

	private static final Map<String, Object[]> CACHE = new ConcurrentHashMap<>();

	private CacheManager() {
	}

	public static Object get(String key) {
		Object[] entry = CACHE.get(key);
		if (entry == null) {
			return null;
		}
		if ((long) entry[1] < System.currentTimeMillis()) {
			// The two-argument remove deletes only if the entry is unchanged, so a newer put
			// racing this read survives.
			CACHE.remove(key, entry);
			return null;
		}
		return entry[0];
	}

	public static void put(String key, Object value, long timeOut) {
		CACHE.put(key, new Object[] { value, System.currentTimeMillis() + timeOut * 1000 });
	}
}
