package com.cyvobex.sparkhub.eventbus;

/**
 * 结束登录注册页面
 */

public class FinishLogin {
}
