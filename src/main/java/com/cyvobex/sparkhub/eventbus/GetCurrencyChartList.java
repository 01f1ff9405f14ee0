/*
 * Mutable event holding a chart range code; type stays null until setType runs.
 */
package com.cyvobex.sparkhub.eventbus;

/**
 * 切换币种图表的时间范围（"d" 日，"m" 月，"y" 年）
 */

public class GetCurrencyChartList {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
