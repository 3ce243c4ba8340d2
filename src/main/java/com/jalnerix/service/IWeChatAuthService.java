/*
 * Declares one call that turns an app id, a secret and an authorization code into WeChat user
 * details inside a ReturnMsg.
 */
package com.jalnerix.service;

import com.jalnerix.msg.ReturnMsg;

public interface IWeChatAuthService {
    ReturnMsg checkWeChatAuth(String appId, String secret, String code);
}
