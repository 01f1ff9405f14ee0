package com.cyvobex.sparkhub.eventbus;

/**
 * 更新产币单位币信息
 */

public class UpdateCurrencyChartList {
}
