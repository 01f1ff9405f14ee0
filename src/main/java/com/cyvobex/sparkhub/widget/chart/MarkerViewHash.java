/*
 * Shows a hashrate popup on a line chart. The touched entry's x value indexes the ChartShareItem
 * list, and that item's time, hashrate, mean hashrate and local hashrate are written into the
 * inflated layout, each value formatted with baseUnit. refreshContent sets the three rows'
 * visibility from the flags. The selected address, read once at construction, then decides whether
 * the local row may show and which dot drawable marks each row. After the base class measures the
 * view, draw places a rounded background and the layout beside the touch point, at a fixed height.
 */
package com.cyvobex.sparkhub.widget.chart;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.model.chart.ChartShareItem;
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.DeviceUtil;
import com.cyvobex.sparkhub.utils.MinerMathUtils;

import java.util.List;

/**
 * Description : 算力 自定义点击
 */

public class MarkerViewHash extends MarkerView {
    /**
     * These dp sizes are converted in field initializers, which run after the MarkerView
     * constructor, so getResources() already works.
     */
    private final int ARROW_HEIGHT = dp2px(5);
    private final float ARROW_OFFSET = dp2px(2);
    private final float BG_CORNER = dp2px(8);
    private float deviceWidth;
    private int bitmapHeight;
    /**
     * Indexed by chart x value. Entries need x values in 0..size-1, since refreshContent reads
     * list.get((int) e.getX()) for every text.
     */
    private List<ChartShareItem> list;
    /**
     * Unit passed to formatWithUnitAndSuffix for all three hashrate texts.
     */
    private String baseUnit;
    private TextView tvContent;
    private boolean hashRealShowFlag = true;
    private boolean hashMeanShowFlag = true;
    private boolean hashLocalShowFlag = true;
    private ImageView ivCurrent;
    private TextView tvCurrentTitle;
    private LinearLayout layoutCurrent;

    private ImageView ivEvery;
    private TextView tvEveryTitle;
    private LinearLayout layoutEvery;

    private ImageView ivLocal;
    private TextView tvLocalTitle;
    private LinearLayout layoutLocal;

    private TextView tvCurrent;
    private TextView tvEvery;
    private TextView tvLocal;
    /**
     * Loaded once in the constructor. A later change to the stored selection is only seen by a
     * newly built marker.
     */
    private RNSeachHistoryEntity localMiner;


    public MarkerViewHash(Context context, List<ChartShareItem> list, String baseUnit, boolean hashRealShowFlag, boolean hashMeanShowFlag, boolean hashLocalShowFlag) {
        super(context, R.layout.marker_view_hash);
        this.list = list;
        this.baseUnit = baseUnit;
        this.hashLocalShowFlag = hashLocalShowFlag;
        this.hashMeanShowFlag = hashMeanShowFlag;
        this.hashRealShowFlag = hashRealShowFlag;
        // Only the icon's height is kept; draw adds half of it to the vertical offset.
        bitmapHeight = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_bzzx).getHeight();
        localMiner = SharePreferenceUtils.getInstance(context).getSelectAddressInfo();


        tvContent = findViewById(R.id.tvContent);
        // draw compares posX against half of this width to pick a side.
        deviceWidth = DeviceUtil.getScreenWidth(context);
        tvContent = findViewById(R.id.tvContent);
        ivCurrent = findViewById(R.id.iv_current);
        tvCurrentTitle = findViewById(R.id.tv_current_title);
        layoutCurrent = findViewById(R.id.layout_current);

        ivEvery = findViewById(R.id.iv_every);
        tvEveryTitle = findViewById(R.id.tv_every_title);
        layoutEvery = findViewById(R.id.layout_every);


        ivLocal = findViewById(R.id.iv_local);
        tvLocalTitle = findViewById(R.id.tv_local_title);
        layoutLocal = findViewById(R.id.layout_local);

        tvCurrent = findViewById(R.id.tv_current);
        tvEvery = findViewById(R.id.tv_every);
        tvLocal = findViewById(R.id.tv_local);

        tvContent = findViewById(R.id.tvContent);
        ivCurrent = findViewById(R.id.iv_current);
        tvCurrentTitle = findViewById(R.id.tv_current_title);
        layoutCurrent = findViewById(R.id.layout_current);

        ivEvery = findViewById(R.id.iv_every);
        tvEveryTitle = findViewById(R.id.tv_every_title);
        layoutEvery = findViewById(R.id.layout_every);

        ivLocal = findViewById(R.id.iv_local);
        tvLocalTitle = findViewById(R.id.tv_local_title);
        layoutLocal = findViewById(R.id.layout_local);

        tvCurrent = findViewById(R.id.tv_current);
        tvEvery = findViewById(R.id.tv_every);
        tvLocal = findViewById(R.id.tv_local);
    }

    public boolean isHashRealShowFlag() {
        return hashRealShowFlag;
    }

    public void setHashRealShowFlag(boolean hashRealShowFlag) {
        this.hashRealShowFlag = hashRealShowFlag;
    }

    public boolean isHashMeanShowFlag() {
        return hashMeanShowFlag;
    }

    public void setHashMeanShowFlag(boolean hashMeanShowFlag) {
        this.hashMeanShowFlag = hashMeanShowFlag;
    }

    public boolean isHashLocalShowFlag() {
        return hashLocalShowFlag;
    }

    public void setHashLocalShowFlag(boolean hashLocalShowFlag) {
        this.hashLocalShowFlag = hashLocalShowFlag;
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Runs before the chart type check and without a null test on the chart. The pattern keeps
        // month, day, hour and minute.
        tvContent.setText(MinerMathUtils.formatIsoWithPattern(list.get((int) e.getX()).getTime(), "MM-dd HH:mm"));
//设置圆点的颜色
        Chart mView = getChartView();
        // Rows, icons and values are only updated for a LineChart; any other chart gets just the
        // time label.
        if (mView instanceof LineChart) {
            LineChart lineChart = (LineChart) mView;
            LineData data = lineChart.getLineData();
            // Each row and its value text are switched as a pair from the matching flag.
            if (hashRealShowFlag) {
                layoutCurrent.setVisibility(View.VISIBLE);
                tvCurrent.setVisibility(View.VISIBLE);
            } else {
                layoutCurrent.setVisibility(View.GONE);
                tvCurrent.setVisibility(View.GONE);
            }
            if (hashMeanShowFlag) {
                layoutEvery.setVisibility(View.VISIBLE);
                tvEvery.setVisibility(View.VISIBLE);
            } else {
                layoutEvery.setVisibility(View.GONE);
                tvEvery.setVisibility(View.GONE);
            }

            if (hashLocalShowFlag) {
                layoutLocal.setVisibility(View.VISIBLE);
                tvLocal.setVisibility(View.VISIBLE);
            } else {
                layoutLocal.setVisibility(View.GONE);
                tvLocal.setVisibility(View.GONE);
            }
            // The selected address sets the final state of the local row. Only an address whose
            // currency is ETH (compared upper-cased) lets hashLocalShowFlag show the row. With no
            // address or another currency, the row is hidden whatever the flag says, and the
            // current and mean rows swap dot drawables.
            if (localMiner!=null&&localMiner.getCurrency().toUpperCase().equals("ETH")) {
                if (hashLocalShowFlag) {
                    layoutLocal.setVisibility(View.VISIBLE);
                    tvLocal.setVisibility(View.VISIBLE);
                } else {
                    layoutLocal.setVisibility(View.GONE);
                    tvLocal.setVisibility(View.GONE);
                }
                ivCurrent.setImageResource(R.drawable.circle_app_color);
                ivEvery.setImageResource(R.drawable.circle_blue3);
                ivLocal.setImageResource(R.drawable.circle_green1);
            } else {
                // In this branch ivLocal keeps the drawable the layout gave it, since its row is
                // hidden.
                layoutLocal.setVisibility(View.GONE);
                tvLocal.setVisibility(View.GONE);
                ivCurrent.setImageResource(R.drawable.circle_green1);
                ivEvery.setImageResource(R.drawable.circle_app_color);
            }
            List<ILineDataSet> iLineDataSets = data.getDataSets();
            // Texts are only written when the data holds at least one set, and every pass writes
            // the same strings. The local value is formatted even when its row is hidden.
            for (int i = 0; i < iLineDataSets.size(); i++) {
                tvEveryTitle.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_meanhashrate());
                tvCurrentTitle.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_hashrate());
                tvLocalTitle.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_localhashrate());
                // All three values go through the same formatter with the same baseUnit.
                tvCurrent.setText(MinerMathUtils.formatWithUnitAndSuffix(list.get((int) e.getX()).getHashrate(), baseUnit));
                tvEvery.setText(MinerMathUtils.formatWithUnitAndSuffix(list.get((int) e.getX()).getMeanHashrate(), baseUnit));
                tvLocal.setText(MinerMathUtils.formatWithUnitAndSuffix(list.get((int) e.getX()).getLocalHashrate(), baseUnit));
            }
        }
        // Called on every path, even for non-line charts, so the base MarkerView re-measures and
        // lays out the view before draw reads getWidth and getHeight.
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // Without a chart, the base draw with its own offset handling runs instead.
        if (getChartView() == null) {
            super.draw(canvas, posX, posY);
            return;
        }
        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        // Integer.MIN_VALUE has the bit pattern 0x80000000, the same colour int the profit markers
        // use.
        bgPaint.setColor(Integer.MIN_VALUE);
        final float width = getWidth();
        final float height = getHeight();
        int checkPoint = canvas.save();
        // The side is picked from the screen width, not the chart. With deviceWidth 1080, posX 800
        // centres the box at 640 and posX 200 centres it at 360. The 160 and 60 shifts are raw
        // pixels, and posY is not used.
        if (posX > deviceWidth / 2) {
            canvas.translate(posX - 160, 60);
        } else {
            canvas.translate(posX + 160, 60);
        }
        Path arrowPath = new Path();
        // The origin becomes the background's bottom edge, so its top ends at 60 + ARROW_HEIGHT +
        // ARROW_OFFSET + bitmapHeight / 2. At density 2.0 with a 48 px icon, that is 60 + 10 + 4 +
        // 24 = 98.
        canvas.translate(0, ARROW_HEIGHT + height + ARROW_OFFSET + (bitmapHeight / 2.0F));
        arrowPath.moveTo(0, -(ARROW_HEIGHT + height));
        // Centred horizontally on the chosen x, covering the view's height above the origin.
        final RectF rectF = new RectF(-width / 2, -height, width / 2, 0);
        canvas.drawRoundRect(rectF, BG_CORNER, BG_CORNER, bgPaint);
        // Moves to the background's top-left corner, where the view's own draw(canvas) paints the
        // layout.
        canvas.translate(-width / 2, -height);
        draw(canvas);
        // Drops all translations so later chart drawing is not shifted.
        canvas.restoreToCount(checkPoint);
    }


    /**
     * Truncates the scaled value: 2 dp at density 2.625 is 5.25 and becomes 5.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
