/*
 * Shows a popup on a daily profit line chart. The touched entry's x value is used as an index into
 * the list passed to the constructor, and that item's date, amount and mean amount fill the
 * inflated layout. refreshContent fills the texts and sets row visibility from the two show flags,
 * and draw paints a rounded background with the layout beside the touch point. Flag changes made
 * through the setters take effect at the next refreshContent.
 */
package com.cyvobex.sparkhub.widget.chart;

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
import com.cyvobex.sparkhub.model.profit.ProfitDayItemModel;
import com.cyvobex.sparkhub.utils.DeviceUtil;
import com.cyvobex.sparkhub.utils.MinerMathUtils;

import java.util.List;

/**
 * Custom implementation of the MarkerView.
 */
public class MarkerViewEveryDay extends MarkerView {
    /**
     * Fill colour shared by the arrow and background paints in draw.
     */
    private final int DEFAULT_INDICATOR_COLOR = 0x80000000;
    /**
     * The dp2px calls run in field initializers, which execute after the MarkerView constructor,
     * so getResources() is already usable here.
     */
    private final int ARROW_HEIGHT = dp2px(5);
    private final int ARROW_WIDTH = dp2px(10);
    private final float ARROW_OFFSET = dp2px(2);
    private final float BG_CORNER = dp2px(8);
    private TextView tvContent;
    /**
     * Rows are indexed by chart x value. Entries must use 0..size-1 as x, or list.get in
     * refreshContent throws IndexOutOfBoundsException.
     */
    private List<ProfitDayItemModel> list;
    private Context mContext;
    private Bitmap bitmapForDot;
    private int bitmapWidth;
    private int bitmapHeight;
    /**
     * Read once at construction; draw compares posX against half of it.
     */
    private float deviceWidth;
    private TextView tvGreenTitle;
    private TextView tvGreenValue;
    private TextView tvRedTitle;
    private TextView tvRedValue;
    private LinearLayout layoutCurrent;
    private LinearLayout layoutAvenue;
    //是否显示收益标志
    private boolean dayProfitShowFlag = true;
    //是否显示平均收益标志
    private boolean dayProfitAvenueShowFlag = true;

    /**
     * Constructor. Sets up the MarkerView with a specific layout resource id.
     *
     * @param context         the context.
     */
    public MarkerViewEveryDay(Context context, List<ProfitDayItemModel> list, boolean dayProfitShowFlag, boolean dayProfitAvenueShowFlag) {
        // Inflates the same layout as MarkerViewRealTime, so both look up the same view ids below.
        super(context, R.layout.marker_view_real_time);
        mContext = context;
        this.list = list;
        this.dayProfitShowFlag = dayProfitShowFlag;
        this.dayProfitAvenueShowFlag = dayProfitAvenueShowFlag;
        // The bitmap is decoded only for its size; half its height pushes the popup down in draw.
        bitmapForDot = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_bzzx);
        bitmapWidth = bitmapForDot.getWidth();
        bitmapHeight = bitmapForDot.getHeight();

        tvContent = findViewById(R.id.tvContent);
        tvGreenTitle = findViewById(R.id.tv_green_title);
        tvGreenValue = findViewById(R.id.tv_green_value);
        tvRedTitle = findViewById(R.id.tv_red_title);
        tvRedValue = findViewById(R.id.tv_red_value);
        layoutCurrent = findViewById(R.id.layout_current);
        layoutAvenue = findViewById(R.id.layout_avenue);
        deviceWidth = DeviceUtil.getScreenWidth(mContext);
    }

    public boolean isDayProfitShowFlag() {
        return dayProfitShowFlag;
    }

    public void setDayProfitShowFlag(boolean dayProfitShowFlag) {
        this.dayProfitShowFlag = dayProfitShowFlag;
    }

    public boolean isDayProfitAvenueShowFlag() {
        return dayProfitAvenueShowFlag;
    }

    public void setDayProfitAvenueShowFlag(boolean dayProfitAvenueShowFlag) {
        this.dayProfitAvenueShowFlag = dayProfitAvenueShowFlag;
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Chart chart = getChartView();
        // With no chart attached the method returns before super.refreshContent, so the view keeps
        // its previous texts and size.
        if (chart == null) {
            return;
        }
        // The cast truncates the float x, so 3.0f reads item 3. The item is logged at error level
        // on every highlight.
        LogUtils.e(list.get((int) e.getX()).toString());
        tvContent.setText(MinerMathUtils.formatDateWithPattern(list.get((int) e.getX()).getDate(), "MM-dd", true));

        //显示收益
        if (dayProfitShowFlag) {
            // The row and its value text are switched together, so both follow the flag.
            layoutCurrent.setVisibility(View.VISIBLE);
            tvGreenValue.setVisibility(View.VISIBLE);
        } else {
            layoutCurrent.setVisibility(View.GONE);
            tvGreenValue.setVisibility(View.GONE);
        }
        //显示平均收益
        if (dayProfitAvenueShowFlag) {
            layoutAvenue.setVisibility(View.VISIBLE);
            tvRedValue.setVisibility(View.VISIBLE);

        } else {
            layoutAvenue.setVisibility(View.GONE);
            tvRedValue.setVisibility(View.GONE);
        }

        // Texts are only written for a LineChart with at least one data set. Every loop pass
        // writes the same strings, so the number of sets does not change the result.
        if (chart instanceof LineChart) {
            List<ILineDataSet> iLineDataSets = ((LineChart) chart).getLineData().getDataSets();
            for (int i = 0; i < iLineDataSets.size(); i++) {
                tvGreenTitle.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_marker_income());
                tvRedTitle.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_marker_meanincome());
                // Both values use the same formatter arguments. The titles come from the app-wide
                // language model.
                tvGreenValue.setText(MinerMathUtils.formatDoubleWithMode(Double.valueOf(list.get((int) e.getX()).getAmount()), 5, 3, false));
                tvRedValue.setText(MinerMathUtils.formatDoubleWithMode(Double.valueOf(list.get((int) e.getX()).getMeanAmount()), 5, 3, false));
            }
        }

        // Must stay after the text updates: the base MarkerView measures and lays out the view
        // here, and draw reads getWidth and getHeight from that layout.
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // Falls back to the base MarkerView draw when no chart is attached.
        if (getChartView() == null) {
            super.draw(canvas, posX, posY);
            return;
        }
        Paint arrowPaint = new Paint();
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);
        arrowPaint.setColor(DEFAULT_INDICATOR_COLOR);

        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(DEFAULT_INDICATOR_COLOR);
        final float width = getWidth();
        final float height = getHeight();
        // translate to the correct position and draw
        int checkPoint = canvas.save();

        //超过控件一半偏左
        if (posX > deviceWidth / 2) {
            // The side is chosen against the screen width, not the chart. With deviceWidth 1080,
            // posX 700 centres the box at 540 and posX 300 centres it at 460. The 160 and 60
            // shifts are raw pixels, and posY is not used.
            canvas.translate(posX - 160, 60);
        } else {
            canvas.translate(posX + 160, 60);
        }

        Path arrowPath = new Path();
        // Moves the origin to the bottom edge of the background. With ARROW_HEIGHT 13,
        // ARROW_OFFSET 5, a 40 px bitmap and a view 100 px high, the shift is 13 + 100 + 5 + 20 =
        // 138, so after the earlier 60 the box spans y 98 to 198.
        canvas.translate(0, ARROW_HEIGHT + height + ARROW_OFFSET + (bitmapHeight / 2.0F));
        arrowPath.moveTo(0, -(ARROW_HEIGHT + height));
        // Centred on the chosen x, covering the full view height above the origin.
        final RectF rectF = new RectF(-width / 2, -height, width / 2, 0);
        canvas.drawPath(arrowPath, arrowPaint);
        canvas.drawRoundRect(rectF, BG_CORNER, BG_CORNER, bgPaint);
        // Moves to the background's top-left corner, so draw(canvas) paints the layout's children
        // inside it.
        canvas.translate(-width / 2, -height);
        draw(canvas);
        // Undoes every translation before the chart draws anything else.
        canvas.restoreToCount(checkPoint);
    }

    /**
     * Truncates the scaled value: at density 2.75, 5 dp is 13.75 and returns 13.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
