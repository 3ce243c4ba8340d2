package com.jalnerix.service;

/**
 * @description:获取登录信息服务
 */
public interface IUserInfoService {

    /**
     * 用户端获取用户信息接口
     * @param token
     * @param type
     * @return
     */
    String getUserInfoByToken(String token, String type);
}
