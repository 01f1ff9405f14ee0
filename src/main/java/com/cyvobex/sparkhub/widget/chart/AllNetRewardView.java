/*
 * Tooltip marker for a chart of monthly reward data, built on the MPAndroidChart MarkerView. The
 * constructor inflates the marker layout, caches its views, and reads the screen width and the dot
 * bitmap's height for later placement. On each highlight, refreshContent uses the entry's x value
 * as an index into list to fill in the date, the localized titles and the reward amounts. It then
 * shows or hides four reward rows from the selected flags. draw places the bubble to one side of
 * the touch point, paints a rounded background, and renders the laid-out view on top. setList and
 * setSelected swap the data that the next refreshContent reads.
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

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.fragment.pool_all_net_data.view.MonthRewardChartView;
import com.cyvobex.sparkhub.utils.DeviceUtil;

import java.util.List;

public class AllNetRewardView extends MarkerView {

    /**
     * Semi-transparent black (alpha 0x80), shared by the background paint and the arrow paint.
     */
    private final int DEFAULT_INDICATOR_COLOR = 0x80000000;
    /**
     * These dp sizes are converted when the object is built; field initializers run after the
     * MarkerView constructor, so getResources is already usable.
     */
    private final int ARROW_HEIGHT = dp2px(5);
    private final float ARROW_OFFSET = dp2px(2);
    private final float BG_CORNER = dp2px(8);
    private TextView tvTime;

    private Context mContext;
    private List<MonthRewardChartView.RewardChartData> list;
    /**
     * Row flags in the order block, fee, uncle, MEV; refreshContent reads indices 0 to 3, so the
     * list needs at least four entries.
     */
    private List<Boolean> selected;
    private Bitmap bitmapForDot;    // 图标

    private TextView tvAllReward;
    private TextView tvAllRewardValue;

    private TextView tvBlockReward;
    private TextView tvFeeReward;
    private TextView tvUncleBlockReward;
    private TextView tvMevReward;
    /**
     * Screen width in pixels; draw compares the touch x against half of it to choose which side
     * the bubble goes on.
     */
    private float deviceWidth;
    private LinearLayout llFeeReward;
    private LinearLayout llUncleBlockReward;
    private LinearLayout llMevReward;
    private LinearLayout llBlockReward;
    /**
     * Only this height is used from the bitmap, to push the bubble down by half of it.
     */
    private int bitmapHeight;
    private TextView ivBlockRewardTitle;
    private TextView ivFeeRewardTitle;
    private TextView ivUncleBlockRewardTitle;
    private TextView ivMevRewardTitle;

    public AllNetRewardView(Context context, List<MonthRewardChartView.RewardChartData> list, List<Boolean> selected) {
        super(context, R.layout.marker_view_all_net_reward);
        mContext = context;
        this.list = list;
        this.selected = selected;
        // The bitmap is decoded here only so its height can be measured.
        bitmapForDot = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_bzzx);
        bitmapHeight = bitmapForDot.getHeight();
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvAllReward = (TextView) findViewById(R.id.tvAllReward);
        tvAllRewardValue = (TextView) findViewById(R.id.tvAllRewardValue);
        tvBlockReward = (TextView) findViewById(R.id.tvBlockReward);
        tvFeeReward = (TextView) findViewById(R.id.tvFeeReward);
        tvUncleBlockReward = (TextView) findViewById(R.id.tvUncleBlockReward);
        tvMevReward = (TextView) findViewById(R.id.tvMevReward);
        deviceWidth = DeviceUtil.getScreenWidth(mContext);
        llFeeReward = (LinearLayout) findViewById(R.id.llFeeReward);
        llUncleBlockReward = (LinearLayout) findViewById(R.id.llUncleBlockReward);
        llMevReward = (LinearLayout) findViewById(R.id.llMevReward);
        llBlockReward = (LinearLayout) findViewById(R.id.llBlockReward);
        ivBlockRewardTitle = (TextView) findViewById(R.id.ivBlockRewardTitle);
        ivFeeRewardTitle = (TextView) findViewById(R.id.ivFeeRewardTitle);
        ivUncleBlockRewardTitle = (TextView) findViewById(R.id.ivUncleBlockRewardTitle);
        ivMevRewardTitle = (TextView) findViewById(R.id.ivMevRewardTitle);
    }

    public void setList(List<MonthRewardChartView.RewardChartData> list) {
        this.list = list;
    }

    public void setSelected(List<Boolean> selected) {
        this.selected = selected;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (getChartView() == null) {
            return;
        }
        // The x value is truncated to an index, so 3.0 or 3.6 both select row 3. If pos is out of
        // range, the views keep their previous text, but the view is still re-measured.
        int pos = (int) e.getX();
        if (pos < list.size()) {
            MonthRewardChartView.RewardChartData rewardChartData = list.get(pos);
            tvTime.setText(rewardChartData.getDate());
            // Titles are re-read from the language model on every refresh, so a language change
            // shows up at the next highlight.
            tvAllReward.setText(BaseApplication.instance.languageModel.getStr_amount());
            ivBlockRewardTitle.setText(BaseApplication.instance.languageModel.getStr_block_reward());
            ivFeeRewardTitle.setText(BaseApplication.instance.languageModel.getStr_fee_reward());
            ivUncleBlockRewardTitle.setText(BaseApplication.instance.languageModel.getStr_uncle_reward());
            ivMevRewardTitle.setText(BaseApplication.instance.languageModel.getStr_mev_reward());
            // A null field leaves the text from the previous highlight in place instead of
            // clearing it.
            if (rewardChartData.getTotal() != null) {
                tvAllRewardValue.setText(rewardChartData.getTotal());
            }
            if (rewardChartData.getBlockReward() != null) {
                tvBlockReward.setText(rewardChartData.getBlockReward());
            }
            if (rewardChartData.getFeeReward() != null) {
                tvFeeReward.setText(rewardChartData.getFeeReward());
            }
            if (rewardChartData.getUncleBlockReward() != null) {
                tvUncleBlockReward.setText(rewardChartData.getUncleBlockReward());
            }
            if (rewardChartData.getMevReward() != null) {
                tvMevReward.setText(rewardChartData.getMevReward());
            }
            // GONE removes a row from the layout, so the measurement in super.refreshContent
            // shrinks the bubble to the visible rows.
            llBlockReward.setVisibility(selected.get(0) ? View.VISIBLE : View.GONE);
            tvBlockReward.setVisibility(selected.get(0) ? View.VISIBLE : View.GONE);
            llFeeReward.setVisibility(selected.get(1) ? View.VISIBLE : View.GONE);
            tvFeeReward.setVisibility(selected.get(1) ? View.VISIBLE : View.GONE);
            llUncleBlockReward.setVisibility(selected.get(2) ? View.VISIBLE : View.GONE);
            tvUncleBlockReward.setVisibility(selected.get(2) ? View.VISIBLE : View.GONE);
            llMevReward.setVisibility(selected.get(3) ? View.VISIBLE : View.GONE);
            tvMevReward.setVisibility(selected.get(3) ? View.VISIBLE : View.GONE);
        }
        // MarkerView.refreshContent measures and lays out the view, so it must run after the text
        // and visibility changes for getWidth and getHeight in draw to match them.
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // With no chart attached, the library's default marker placement is used.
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

        // These are the size from the last layout done in refreshContent.
        float width = getWidth();
        float height = getHeight();

        // The canvas state is saved so every translation below is undone by restoreToCount.
        int restoreId = canvas.save();
        // 根据坐标点的位置，调整文字气泡的显示位置
        if (posX > deviceWidth / 2) {
            // On the right half, the bubble's center is set 160px left of the point; otherwise it
            // is 160px right. The top offset is a fixed 60px. For example, with a 1080px screen
            // and posX 700, the center lands at x 540.
            canvas.translate(posX - 160, 60);
        } else {
            canvas.translate(posX + 160, 60);
        }

        Path path = new Path();
        // This moves the origin to the bubble's bottom-center. With height 200, ARROW_HEIGHT 15,
        // ARROW_OFFSET 6 and a 40px bitmap, the bottom sits at 60+15+200+6+20=301, so the bubble
        // spans y 101 to 301.
        canvas.translate(0, ARROW_HEIGHT + height + ARROW_OFFSET + bitmapHeight / 2.0F);
        // 绘制气泡小箭头
        path.moveTo(0, -ARROW_HEIGHT - height);
        // The rectangle is centered horizontally on the origin and ends at it, so it covers the
        // marker's measured width and height.
        RectF rect = new RectF(-width / 2, -height, width / 2, 0);
        canvas.drawPath(path, arrowPaint);
        canvas.drawRoundRect(rect, BG_CORNER, BG_CORNER, bgPaint);
        // Moving to the rectangle's top-left corner lets View.draw paint the layout's children
        // exactly over the background.
        canvas.translate(-width / 2, -height);
        draw(canvas);
        canvas.restoreToCount(restoreId);
    }

    /**
     * Truncates the converted size; for example, 5dp at density 2.75 gives 13.75, which becomes
     * 13px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
