package com.cyvobex.sparkhub.model.chart;

/**
 * One point of the worker-count history: an ISO time and the number of online workers.
 */
public class ChartMinerItem {

    private String time;
    private int count;

    public String getTime() {
        return time;
    }

    public int getCount() {
        return count;
    }
}
