/*
 * Runs the WeChat web authorization exchange in two GET calls: the code is traded for an access
 * token and openid, which are then used to fetch the user's profile. Each step treats any errcode
 * in the reply as a failure and throws BusinessException. As a result, checkWeChatAuth returns
 * only after both calls succeed, placing the profile under weChatUserInfo in the data table. Both
 * base URLs come from ThirdInfoConfig.
 */
package com.jalnerix.service.impl;

import com.alibaba.fastjson.JSON;
import com.jalnerix.config.ThirdInfoConfig;
import com.jalnerix.model.WeChatTokenInfo;
import com.jalnerix.model.WeChatUserInfo;
import com.jalnerix.msg.Return;
import com.jalnerix.msg.ReturnMsg;
import com.jalnerix.msg.exception.BusinessException;
import com.jalnerix.service.IWeChatAuthService;
import com.jalnerix.util.BaseCheckUtil;
import com.jalnerix.util.request.RestTemplateUtils;
import com.jalnerix.util.string.StrUtil;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WeChatAuthServiceImpl implements IWeChatAuthService {

    @Autowired
    private ThirdInfoConfig thirdInfoConfig;

    /**
     * Names the key whose presence in a parsed reply marks an error. Its value is never inspected,
     * so an errcode of 0 also counts as a failure.
     */
    private static final String ERROR_CODE = "errcode";

    /**
     * 微信网页授权验证
     * @return
     */
    @Override
    public ReturnMsg checkWeChatAuth(String appId, String secret, String code) {
        Return msg = new Return();
        //通过code换取access_token和openid
        WeChatTokenInfo weChatTokenInfo = getAccessTokenAndOpenid(appId, secret, code, "authorization_code");
        //调用微信获取用户
        WeChatUserInfo weChatUserInfo = getWeChatUserInfo(weChatTokenInfo.getAccessToken(),
                weChatTokenInfo.getOpenid(), "zh_CN");
        msg.getDataTable().put("weChatUserInfo", weChatUserInfo);
        return msg.msg();
    }

    /**
     * 通过code获取WeChatTokenInfo的信息
     * @param appId
     * @param secret
     * @param code
     * @param grantType
     * @return
     */
    private WeChatTokenInfo getAccessTokenAndOpenid(String appId, String secret, String code, String grantType) {
        //获取URL
        String accessTokenUrl = thirdInfoConfig.getWeChatAccessToken();
        // The parameters are concatenated directly onto the configured URL, so that URL must
        // already end with ? or & for the query to form.
        String responseInfo = RestTemplateUtils.get(accessTokenUrl + "appid=" + appId
                + "&secret=" + secret + "&code=" + code + "&grant_type=" + grantType);
        BaseCheckUtil.checkStringParamIsNull(responseInfo, "调用微信获取用户信息-通过code换取网页授权access_token为空");
        // The reply is parsed once as a Map to look for errcode and again below as
        // WeChatTokenInfo, so an error body never reaches the typed object.
        Map<String,Object> resultMap = JSON.parseObject(responseInfo, Map.class);
        if (resultMap.get(ERROR_CODE) != null) {

            throw new BusinessException("调用微信获取用户信息-通过code换取网页授权access_token失败！" 
                    + resultMap.get(ERROR_CODE) + "错误信息：" + resultMap.get("errmsg"));
        }
        return JSON.parseObject(responseInfo, WeChatTokenInfo.class);
    }

    /**
     * 获取微信用户信息
     * @param accessToken
     * @param openId
     * @param lang
     * @return
     */
    private WeChatUserInfo getWeChatUserInfo(String accessToken, String openId, String lang) {
        //获取URL
        String userUrl = thirdInfoConfig.getWeChatUserUrl();
        // The same concatenation rule applies here: the user URL must already end ready for
        // appended parameters.
        String responseInfo = RestTemplateUtils.get(userUrl + "access_token="
                + accessToken + "&openid=" + openId + "&lang=" + lang);
        BaseCheckUtil.checkStringParamIsNull(responseInfo, "调用微信获取用户信息为空");
        Map<String, Object> errorMap = JSON.parseObject(responseInfo, Map.class);
        if (errorMap.get(ERROR_CODE) != null) {
            throw new BusinessException("调用微信获取用户信息失败！" + errorMap.get(ERROR_CODE)
                    + "错误信息：" + errorMap.get("errmsg"));
        }
        WeChatUserInfo userInfo = JSON.parseObject(responseInfo, WeChatUserInfo.class);
        // A reply that passes the errcode check but has no openid is still rejected, so the
        // returned object always carries one.
        if ((userInfo == null ) || (StrUtil.isNull(userInfo.getOpenid()))) {
            throw new BusinessException("调用微信获取用户信息失败！,用户信息为空");
        }
        return userInfo;
    }
}
