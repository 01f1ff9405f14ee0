package com.cyvobex.sparkhub.eventbus;

/**
 * 切换单位币时触发
 */

public class UpdateWithSwitchCurrency {
}
