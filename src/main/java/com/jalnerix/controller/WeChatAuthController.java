/*
 * Exposes one POST endpoint that rejects a blank app id, secret or code through a shared check
 * utility, then asks the WeChat auth service to verify them and returns its reply as JSON.
 */
package com.jalnerix.controller;

import com.jalnerix.msg.ReturnMsg;
import com.jalnerix.service.IWeChatAuthService;
import com.jalnerix.util.BaseCheckUtil;
import com.jalnerix.web.BaseController;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/weChatAuth")
public class WeChatAuthController extends BaseController{

    @Autowired
    private IWeChatAuthService weChatAuthServiceImpl;

    @PostMapping("checkWeChatAuth.controller")
    public String weChatAuth(@RequestBody String appId,String secret,String code){
        // All three checks run before the service call, so the service is reached only when every
        // value passes; each message has the checked value appended.
        BaseCheckUtil.checkStringParamIsNull(appId,"微信验证公众号的唯一标识为空,"+appId);
        BaseCheckUtil.checkStringParamIsNull(secret,"微信验证公公众号的appsecret为空,"+secret);
        BaseCheckUtil.checkStringParamIsNull(code,"微信验证公公众号的code为空,"+code);
        ReturnMsg returnMsg = weChatAuthServiceImpl.checkWeChatAuth(appId, secret, code);

        return return2Json(returnMsg);
    }

}
