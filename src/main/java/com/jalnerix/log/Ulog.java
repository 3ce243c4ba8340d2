/*
 * Static wrapper that sends every message to one slf4j logger named after Ulog, not after the
 * calling class.
 */
package com.jalnerix.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 统一日志输出，基于slf4j
 */
public class Ulog {

	private static final Logger LOGGER = LoggerFactory.getLogger(Ulog.class);

	private Ulog() {
	}

	public static void info(String msg) {
		LOGGER.info(msg);
	}

	public static void debug(String msg) {
		LOGGER.debug(msg);
	}

	public static void error(String msg) {
		LOGGER.error(msg);
	}

	/**
	 * Calls getMessage first, so a null Throwable throws; the stack trace is logged with the
	 * message.
	 */
	public static void error(Throwable e) {
		LOGGER.error(e.getMessage(), e);
	}
}
