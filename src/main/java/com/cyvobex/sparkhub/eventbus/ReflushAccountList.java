package com.cyvobex.sparkhub.eventbus;

/**
 * 通知显示界面刷新账户列表数据
 */

public class ReflushAccountList {
}
