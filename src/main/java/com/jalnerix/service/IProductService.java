package com.jalnerix.service;

import com.jalnerix.msg.ReturnMsg;

/**
 * @description: 产品Service
 */
public interface IProductService {

    /**
     * 查询产品详情
     * @param productNo 主险编码
     * @param sourceFlag 产品来源标志
     * @return
     */
    ReturnMsg getRiskDetail(String productNo, String sourceFlag);
}
