package com.cyvobex.sparkhub.widget.chart;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.blankj.utilcode.util.LogUtils;
import com.github.mikephil.charting.charts.LineChart;

/**
 * LineChart that keeps an enclosing pager from taking horizontal drags while the chart is zoomed.
 */
public class CustomLineChart extends LineChart {

    PointF downPoint = new PointF();

    public CustomLineChart(Context context){
        super(context);
    }

    public CustomLineChart(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public CustomLineChart(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch(ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // 记录手指按下时的坐标
                downPoint.x = ev.getX();
                downPoint.y = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 放大后手指左右移动时，不让父控件拦截触摸消息
                LogUtils.i("getScrollX ", getScrollX() + "");
                // On this chart, getScaleX is the viewport zoom, so an unzoomed chart leaves
                // swipes to the parent.
                if (this.getScaleX() > 1f) {
                    float moveDisX = Math.abs(ev.getX() - downPoint.x);
                    // A 5 px slack lets taps and small jitter still reach the parent. The flag
                    // lasts until the gesture ends.
                    if (moveDisX > 5f) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
        }
        // Every event still goes to LineChart, so its own pan and zoom keep working.
        return super.onTouchEvent(ev);
    }


}
