package com.cyvobex.sparkhub.eventbus;

/**
 * 更新产币信息
 */

public class UpdatePoolCurrencyInfo {
}
