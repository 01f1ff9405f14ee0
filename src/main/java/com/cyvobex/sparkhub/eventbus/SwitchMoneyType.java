package com.cyvobex.sparkhub.eventbus;

/**
 * 切换产币收益显示的单位币和美金
 */

public class SwitchMoneyType {
}
