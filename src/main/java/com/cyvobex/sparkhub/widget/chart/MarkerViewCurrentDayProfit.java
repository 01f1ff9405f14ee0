/*
 * Shows a tooltip for the touched point of a line chart of income, with the timestamp, a value in
 * the money unit and an amount in the coin unit, both read from the item list at the entry's
 * truncated x. refreshContent fills the texts and sets the row titles by looking up the current
 * currency, first in the app's in-memory currency list, otherwise in the one saved in preferences.
 * It then lets the superclass measure the view. draw then paints a rounded half-transparent box
 * beside the touch point and renders the layout inside it. The money value is divided by
 * BaseApplication's exchange rate, and coin units containing ETH are scaled by 10.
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
import com.cyvobex.sparkhub.activity.CurrencyDetailActivity;
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem;
import com.cyvobex.sparkhub.model.config.CurrencyDetailChartItem;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.DeviceUtil;
import com.cyvobex.sparkhub.utils.MinerMathUtils;

import java.util.List;

/**
 * Custom implementation of the MarkerView.
 *
 */
@SuppressLint("ViewConstructor")
public class MarkerViewCurrentDayProfit extends MarkerView {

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
     * moneyUnit prefixes the converted value and currencyUnit suffixes the coin amount;
     * currencyUnit also chooses the scaling in refreshContent.
     */
    private String moneyUnit;//计价货币
    private String currencyUnit;//币种
    private String baseUnit;
    private Context mContext;

    private Bitmap bitmapForDot;
    private int bitmapWidth,bitmapHeight;

    private TextView tvContent,tvGreenTitle,tvGreenValue,tvRedTitle,tvRedValue;


    @SuppressLint("InflateParams")
    public MarkerViewCurrentDayProfit(Context context, List<CurrencyDetailChartItem> list, String moneyUnit, String currencyUnit, String baseUnit) {
        super(context, R.layout.marker_view_pool_day_profit);
        mContext = context;
        this.list = list;
        this.moneyUnit = moneyUnit;
        this.currencyUnit = currencyUnit;
        this.baseUnit = baseUnit;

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

    /**
     * These are declared after the constructor, but as instance fields they are already in scope
     * and assigned there.
     */
    private LinearLayout layoutCurrent,layoutAvenue;
    private float deviceWidth;

    public String getMoneyUnit() {
        return moneyUnit;
    }

    public void setMoneyUnit(String moneyUnit) {
        this.moneyUnit = moneyUnit;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public String getBaseUnit() {
        return baseUnit;
    }

    public void setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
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

        tvContent.setText(MinerMathUtils.formatIsoWithPattern(list.get((int) e.getX()).getTime(),"MM-dd HH:mm"));

        // Both value rows are made visible on every refresh.
        layoutCurrent.setVisibility(View.VISIBLE);
        tvGreenValue.setVisibility(View.VISIBLE);
        layoutAvenue.setVisibility(View.VISIBLE);
        tvRedValue.setVisibility(View.VISIBLE);

        // check if line chart
        if (chart instanceof LineChart) {
            LineChart lineChart = (LineChart) chart;
            List<ILineDataSet> sets = lineChart.getLineData().getDataSets();

            for (int i = 0; i < sets.size(); i++) {

                // The titles change only when CurrencyDetailActivity.currentCurrency matches an
                // item in the list being searched; with no match they keep their previous text.
                // Both rows get the same income title, with "{0}" replaced by a space.
                if (BaseApplication.currencyItems.size() > 0) {
                    for (ConfigCurrencyItem currencyItem : BaseApplication.currencyItems) {
                        if (CurrencyDetailActivity.currentCurrency.equals(currencyItem.getCurrency())) {
                            tvGreenTitle.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_title_income().replace("{0}"," "));
                            tvRedTitle.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_title_income().replace("{0}"," "));
                            break;
                        }
                    }
                }else {
                    // This local list hides the chart-item field only inside this else block; the
                    // value lines below read the field again.
                    List<ConfigCurrencyItem> list = SharePreferenceUtils.getInstance(mContext).getConfigCurrencyItems();
                    if (!CommonUtils.isEmpty(list)) {
                        for (ConfigCurrencyItem item : list ) {
                            if (CurrencyDetailActivity.currentCurrency.equals(item.getCurrency())) {
                                tvGreenTitle.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_title_income().replace("{0}"," "));
                                tvRedTitle.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_title_income().replace("{0}"," "));
                                break;
                            }
                        }
                    }
                }


                // This is a case-sensitive substring test, and this branch multiplies both amounts
                // by 10. With income 0.5, usd 2000 and exchange rate 1, the money value is 10000
                // and the coin amount is 5.
                if (currencyUnit.contains("ETH")) {
                    tvGreenValue.setText(moneyUnit + " " + MinerMathUtils.formatSafeDecimal(list.get((int)e.getX()).getIncome() * list.get((int)e.getX()).getUsd() / BaseApplication.getExchangeRate() * 10,false));
                    tvRedValue.setText(MinerMathUtils.formatDecimalFlags(list.get((int)e.getX()).getIncome() * 10,false,true) + " " + currencyUnit);
                }else {
                    // The same formulas without the factor: the example above gives 1000 and 0.5.
                    tvGreenValue.setText(moneyUnit + " " + MinerMathUtils.formatSafeDecimal(list.get((int)e.getX()).getIncome() * list.get((int)e.getX()).getUsd() / BaseApplication.getExchangeRate(),false));
                    tvRedValue.setText(MinerMathUtils.formatDecimalFlags(list.get((int)e.getX()).getIncome(),false,true) + " " + currencyUnit);
                }
            }
        }


        // Called last because the library's MarkerView measures and lays out the view here, so
        // draw gets the size of the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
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

        // Offsets are raw pixels. On a 1080-pixel-wide screen a touch at x = 700 is past the
        // middle, so the box centre goes to 540 and the box sits left of the touch point.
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
        // rectangle; restoreToCount then undoes every translation.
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
