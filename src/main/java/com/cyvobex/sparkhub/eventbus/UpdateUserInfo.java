package com.cyvobex.sparkhub.eventbus;

/**
 * 更新用户信息
 */

public class UpdateUserInfo {
}
