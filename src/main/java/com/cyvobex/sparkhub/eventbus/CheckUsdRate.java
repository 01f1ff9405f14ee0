package com.cyvobex.sparkhub.eventbus;

/**
 * 重新检查计算收益的单位币与美金的汇率
 */

public class CheckUsdRate {
}
