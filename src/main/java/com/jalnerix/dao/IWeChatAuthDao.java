/*
 * Declares no methods, so WeChat authorization data access has no contract here.
 */
package com.jalnerix.dao;

public interface IWeChatAuthDao {

}
