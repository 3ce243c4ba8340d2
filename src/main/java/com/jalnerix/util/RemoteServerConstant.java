/*
 * Holds the relative URL path used for the remote product-detail query.
 */
package com.jalnerix.util;

/**
 * @Title:RemoteServerConstant
 * @Description:远程调用常量
 */
public class RemoteServerConstant {
	private RemoteServerConstant(){}
	public static final String INIT_RISK_PAGE_URL = "/product/queryProductDetailFromRedis.do";
}
