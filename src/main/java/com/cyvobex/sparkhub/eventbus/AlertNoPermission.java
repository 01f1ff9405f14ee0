package com.cyvobex.sparkhub.eventbus;

/**
 * 显示无查询权限Toast
 */

public class AlertNoPermission {
}
