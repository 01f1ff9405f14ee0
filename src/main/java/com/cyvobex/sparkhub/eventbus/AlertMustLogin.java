package com.cyvobex.sparkhub.eventbus;

/**
 * 提示登录的Toast
 */

public class AlertMustLogin {
}
