/*
 * Shows a tooltip for the touched point of a line chart, with the timestamp, a hashrate value and
 * a price read from the item list at the entry's truncated x. Two flags, set in the constructor or
 * through the setters, decide which of the two value rows are visible. refreshContent must run
 * before draw: it fills the texts, applies the flags and lets the superclass measure the view.
 * draw then paints a rounded half-transparent box beside the touch point and renders the layout
 * inside it. The price is prefixed with the money unit and divided by BaseApplication's exchange
 * rate.
 */
package com.cyvobex.sparkhub.widget.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.model.config.CurrencyDetailChartItem;
import com.cyvobex.sparkhub.utils.DeviceUtil;
import com.cyvobex.sparkhub.utils.MinerMathUtils;

import java.util.List;

/**
 * Custom implementation of the MarkerView.
 *
 */
@SuppressLint("ViewConstructor")
public class MarkerViewAllNetHashPrice extends MarkerView {

    /**
     * ARGB colour used by both paints: alpha 0x80 makes it half-transparent black.
     */
    private final int DEFAULT_INDICATOR_COLOR = 0x80000000;
    private final int ARROW_HEIGHT = dp2px(5);
    private final int ARROW_WIDTH = dp2px(10);
    private final float ARROW_OFFSET = dp2px(2);
    private final float BG_CORNER = dp2px(8);


    private List<CurrencyDetailChartItem> list;
    /**
     * The first flag controls the green hashrate row and the second the red price row; a change
     * takes effect on the next refreshContent.
     */
    private boolean allNetHashShowFlag = true,allNetPriceShowFlag = true;//透传

    private String moneyUnit;

    private Context mContext;

    private Bitmap bitmapForDot;
    private int bitmapWidth,bitmapHeight;
    private TextView tvContent,tvGreenTitle,tvGreenValue,tvRedTitle,tvRedValue;
    private LinearLayout layoutCurrent,layoutAvenue;
    private float deviceWidth;

    public MarkerViewAllNetHashPrice(Context context, List<CurrencyDetailChartItem> list,boolean allNetHashShowFlag,boolean allNetPriceShowFlag,String moneyUnit) {
        super(context, R.layout.marker_view_pool_day_profit);
        mContext = context;
        this.list = list;
        this.allNetHashShowFlag = allNetHashShowFlag;
        this.allNetPriceShowFlag = allNetPriceShowFlag;
        this.moneyUnit = moneyUnit;
        // The image is decoded once here; draw uses its height to push the box down by half the
        // image.
        bitmapForDot = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_bzzx);
        bitmapWidth = bitmapForDot.getWidth();
        bitmapHeight = bitmapForDot.getHeight();
        tvContent = findViewById(R.id.tv_content);
        tvGreenTitle = findViewById(R.id.tv_green_title);
        tvGreenValue = findViewById(R.id.tv_green_value);
        tvRedTitle = findViewById(R.id.tv_red_title);
        tvRedValue = findViewById(R.id.tv_red_value);
        layoutCurrent = findViewById(R.id.layout_current);
        layoutAvenue = findViewById(R.id.layout_avenue);
        deviceWidth = DeviceUtil.getScreenWidth(mContext);
    }

    public boolean isAllNetHashShowFlag() {
        return allNetHashShowFlag;
    }

    public void setAllNetHashShowFlag(boolean allNetHashShowFlag) {
        this.allNetHashShowFlag = allNetHashShowFlag;
    }

    public boolean isAllNetPriceShowFlag() {
        return allNetPriceShowFlag;
    }

    public void setAllNetPriceShowFlag(boolean allNetPriceShowFlag) {
        this.allNetPriceShowFlag = allNetPriceShowFlag;
    }

    public String getMoneyUnit() {
        return moneyUnit;
    }

    public void setMoneyUnit(String moneyUnit) {
        this.moneyUnit = moneyUnit;
    }


    @SuppressLint("SimpleDateFormat")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        Chart chart = getChartView();

        if (chart == null) {
            return;
        }

        // The truncated entry x is used directly as an index, so x = 2.0 reads item 2 and the list
        // must hold an item for every plotted x. The item is also logged at error level.
        LogUtils.e(list.get((int) e.getX()).toString());

        tvGreenTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_net_hashrate());
        tvRedTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_price());

        tvContent.setText(MinerMathUtils.formatIsoWithPattern(list.get((int) e.getX()).getTime(),"MM-dd HH:mm"));


        // Each flag toggles both its row layout and that row's value text.
        if (allNetHashShowFlag) {
            layoutCurrent.setVisibility(View.VISIBLE);
            tvGreenValue.setVisibility(View.VISIBLE);
        }else {
            layoutCurrent.setVisibility(View.GONE);
            tvGreenValue.setVisibility(View.GONE);
        }

        if (allNetPriceShowFlag) {
            layoutAvenue.setVisibility(View.VISIBLE);
            tvRedValue.setVisibility(View.VISIBLE);
        }else {
            layoutAvenue.setVisibility(View.GONE);
            tvRedValue.setVisibility(View.GONE);
        }

        // check if line chart
        if (chart instanceof LineChart) {
            LineChart lineChart = (LineChart) chart;
            List<ILineDataSet> sets = lineChart.getLineData().getDataSets();

            // Both texts are the same on every pass, so the number of data sets doesn't change
            // them. The price is usd divided by the exchange rate: usd 200 with rate 0.5 gives
            // 400, shown as moneyUnit, a space, then the formatted number.
            for (int i = 0; i < sets.size(); i++) {
                tvRedValue.setText(moneyUnit + " " + MinerMathUtils.formatSafeDecimal(list.get((int)e.getX()).getUsd() / BaseApplication.getExchangeRate(),false));
                tvGreenValue.setText(MinerMathUtils.formatPercent(list.get((int)e.getX()).getHashrate(),false));
            }
        }


        // Called last because the library's MarkerView measures and lays out the view here, so
        // draw gets the size of the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // Without a chart, the library's default marker placement is used.
        if (getChartView() == null) {
            super.draw(canvas, posX, posY);
            return;
        }

        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(DEFAULT_INDICATOR_COLOR);

        Paint arrowPaint = new Paint();
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);
        arrowPaint.setColor(DEFAULT_INDICATOR_COLOR);

        // 超出边距处理
        float width = getWidth();
        float height = getHeight();

        int saveId = canvas.save();

        // Offsets are raw pixels. On a 1080-pixel-wide screen a touch at x = 300 is left of the
        // middle, so the box centre goes to 460, and a 300-pixel-wide marker spans 310 to 610,
        // right of the touch point.
        if (posX > deviceWidth / 2f) {
            canvas.translate(posX - 160 ,60);
        } else {
            canvas.translate(posX + 160, 60);
        }

        Path bubble = new Path();

        // The origin becomes the box's bottom-centre, so the box top sits 60 + ARROW_HEIGHT +
        // ARROW_OFFSET + half the dot height below the canvas top.
        canvas.translate(0, height + ARROW_HEIGHT + ARROW_OFFSET + bitmapHeight/2f);

        bubble.moveTo(0,-(height + ARROW_HEIGHT));


        float left = -width / 2;
        float right = width / 2;
        float top = -height;
        float bottom = 0;
        RectF content = new RectF(left, top, right, bottom);

        canvas.drawPath(bubble, arrowPaint);

        canvas.drawRoundRect(content, BG_CORNER, BG_CORNER, bgPaint);

        // Moves to the box's top-left so View.draw paints the laid-out texts inside the rounded
        // rectangle; restoreToCount then undoes every translation before the chart draws on.
        canvas.translate(left, top);
        draw(canvas);

        canvas.restoreToCount(saveId);
    }

    /**
     * Converts dp to pixels for the screen density and truncates: dp 5 at density 2.75 gives
     * 13.75, kept as 13.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
