/*
 * A popup marker for the miner chart. refreshContent fills the title from the language model and
 * fills the time and count from the list item at the highlighted x index, then lets the base class
 * lay the view out again. draw paints a translucent rounded background and the inflated layout at
 * a fixed height of 80. It shifts them 150 pixels left of posX when posX is right of the screen
 * centre, and 150 pixels right otherwise. The layout views, the dot bitmap and the screen width
 * are all read once in the constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.model.chart.ChartMinerItem;
import com.cyvobex.sparkhub.utils.DeviceUtil;
import com.cyvobex.sparkhub.utils.MinerMathUtils;

import java.util.List;

/**
 * Popup showing the time and count of the highlighted item. The value of e.getX() is cast to int and
 * used as an index into list, so an index outside list throws.
 */
public class MarkViewMiner extends MarkerView {

    private final int DEFAULT_INDICATOR_COLOR        = 0x80000000;         // 边框颜色
    /**
     * dp2px runs in field initializers, which execute after the MarkerView constructor, so
     * getResources() is already usable; at density 2, 5 dp gives 10 px.
     */
    private final int ARROW_HEIGHT                   = dp2px(5);            // 底部箭头高度
    private final int ARROW_WIDTH                    = dp2px(10);           // 底部箭头宽度
    private final float ARROW_OFFSET                  = dp2px(2);
    private final float BG_CORNER                     = dp2px(8);

    private TextView tvContent;

    private TextView tvGreenTitle;
    private TextView tvGreenValue;
    private LinearLayout layoutGreenView;
    private Bitmap bitmapForDot;
    private int bitmapWidth;
    private int bitmapHeight;
    private Context mContext;
    private List<ChartMinerItem> list;
    /**
     * draw compares posX with half of this width to choose which side of the point the popup goes
     * to.
     */
    private float deviceWidth;

    public MarkViewMiner(Context context, List<ChartMinerItem> list) {
        super(context, R.layout.mark_view_miner);
        mContext = context;
        this.list = list;
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvGreenTitle = (TextView) findViewById(R.id.tv_green_title);
        tvGreenValue = (TextView) findViewById(R.id.tv_green_value);
        layoutGreenView = (LinearLayout) findViewById(R.id.layout_green_view);

        // The bitmap is decoded once per marker; its height adds to the vertical offset in draw.
        bitmapForDot = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_bzzx);
        bitmapWidth = bitmapForDot.getWidth();
        bitmapHeight = bitmapForDot.getHeight();

        deviceWidth = DeviceUtil.getScreenWidth(mContext);
    }

    // 返回负偏移量，让MarkerView显示在中央上方
    @Override
    public MPPointF getOffset() {
        // getWidth() / 2 is integer division, so a 201 by 80 view gives (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The title is read from the application's language model on every refresh.
        tvGreenTitle.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_workercount_label());
        // The x value 4.9 reads item 4.
        tvContent.setText(MinerMathUtils.formatIsoWithPattern(list.get((int)e.getX()).getTime(), "MM-dd HH:mm"));
        tvGreenValue.setText(list.get((int)e.getX()).getCount() + "");

        // 这里会重新布局
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // 找不到ChartView时也直接绘制View
        if (getChartView() == null) {
            super.draw(canvas, posX, posY);
            return;
        }

        // 设置背景框样式
        Paint bgPaint = new Paint();
        // The background and the arrow use the same ARGB colour, black at half alpha.
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(DEFAULT_INDICATOR_COLOR);

        // 设置箭头样式
        Paint trianglePaint = new Paint();
        trianglePaint.setStyle(Paint.Style.FILL);
        trianglePaint.setAntiAlias(true);
        trianglePaint.setColor(DEFAULT_INDICATOR_COLOR);

        int saveId;

        float width = getWidth();
        float height = getHeight();

        // 保存画布原始状态
        saveId = canvas.save();
        // translate to the correct position and draw
        if((posX) > (deviceWidth / 2)){
            // The horizontal shift depends only on which half of the screen posX falls in, and the
            // vertical position is a fixed 80.
            canvas.translate(posX -150, 80);
        }else{
            canvas.translate(posX + 150, 80);
        }

        // 定义路径
        Path path = new Path();
        // Moves down by the arrow height, view height, arrow offset and half the bitmap height;
        // with 10, 80, 4 and a 20 px bitmap that is 104 px.
        canvas.translate( 0, ARROW_HEIGHT + height + ARROW_OFFSET + bitmapHeight / 2f);

        path.moveTo(0, -(ARROW_HEIGHT + height));

        // 放置填充区域
        RectF rectF = new RectF(-width / 2 , -height, width / 2, 0);
        canvas.drawPath(path, trianglePaint);
        // 绘制背景框
        canvas.drawRoundRect(rectF, BG_CORNER, BG_CORNER, bgPaint);
        // 移动真实画布到View的左上角
        canvas.translate(-width / 2, -height);
        // 绘制View到画布
        draw(canvas);
        // 回到画布原始位置
        canvas.restoreToCount(saveId);
    }

    /**
     * Converts dp to pixels with the display density and truncates, so 5 dp at density 2.75 gives
     * 13.75, which becomes 13.
     */
    private int dp2px(int px) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, getResources().getDisplayMetrics());
    }
}
