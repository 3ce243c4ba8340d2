/*
 * Holds path-related string constants: a controller package suffix and the WeChat-authorisation
 * check mapping.
 */
package com.jalnerix.util;

/**
 * Controller中的路径配置
 *
 */
public class MappingConstant {

	private MappingConstant() {
	}

	/**
	 * Controller下的Mapping
	 */
	public static final String CONTROLLER = ".controller";
	
	/**
	 * 判断是否微信授权
	 */
	public static final String CHECK_WECHAT = "checkWeChatAuth";
}
