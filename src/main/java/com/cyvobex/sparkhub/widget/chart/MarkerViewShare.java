package com.cyvobex.sparkhub.widget.chart;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.model.chart.ChartShareItem;

import java.util.List;

/**
 * Description : 份额 自定义点击
 * <p>
 * The share chart's marker. It is MarkerViewHash's bubble (same layout, position and drawing)
 * with its three rows showing valid, stale and invalid shares instead of the three hashrates.
 */
public class MarkerViewShare extends MarkerViewHash {

    private final List<ChartShareItem> list;
    private boolean shareValiteShowFlag;
    private boolean shareDelayShowFlag;
    private boolean shareInvaliteShowFlag;

    public MarkerViewShare(Context context, List<ChartShareItem> list, boolean shareValiteShowFlag, boolean shareDelayShowFlag, boolean shareInvaliteShowFlag) {
        super(context, list, "", shareValiteShowFlag, shareDelayShowFlag, shareInvaliteShowFlag);
        this.list = list;
        this.shareValiteShowFlag = shareValiteShowFlag;
        this.shareDelayShowFlag = shareDelayShowFlag;
        this.shareInvaliteShowFlag = shareInvaliteShowFlag;
    }

    /**
     * The flags are read on the next highlight, like MarkerViewHash's.
     */
    public void setShareValiteShowFlag(boolean shareValiteShowFlag) {
        this.shareValiteShowFlag = shareValiteShowFlag;
    }

    public void setShareDelayShowFlag(boolean shareDelayShowFlag) {
        this.shareDelayShowFlag = shareDelayShowFlag;
    }

    public void setShareInvaliteShowFlag(boolean shareInvaliteShowFlag) {
        this.shareInvaliteShowFlag = shareInvaliteShowFlag;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The hash marker fills the time line and lays itself out; the three rows are then
        // rewritten with the shares of the same point, and the bubble is measured again.
        super.refreshContent(e, highlight);
        ChartShareItem item = list.get((int) e.getX());
        setRow(R.id.layout_current, R.id.tv_current, R.id.iv_current, R.id.tv_current_title, shareValiteShowFlag,
                R.drawable.circle_green1, BaseApplication.getInstance().getLanguageModel().getLinechart_shares_valid(), item.getValidShares());
        setRow(R.id.layout_every, R.id.tv_every, R.id.iv_every, R.id.tv_every_title, shareDelayShowFlag,
                R.drawable.circle_app_color, BaseApplication.getInstance().getLanguageModel().getLinechart_shares_stale(), item.getStaleShares());
        setRow(R.id.layout_local, R.id.tv_local, R.id.iv_local, R.id.tv_local_title, shareInvaliteShowFlag,
                R.drawable.circle_red1, BaseApplication.getInstance().getLanguageModel().getLinechart_shares_invalid(), item.getInvalidShares());
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    private void setRow(int layoutId, int valueId, int dotId, int titleId, boolean show, int dot, String title, float shares) {
        int visibility = show ? View.VISIBLE : View.GONE;
        findViewById(layoutId).setVisibility(visibility);
        TextView value = findViewById(valueId);
        value.setVisibility(visibility);
        value.setText(String.valueOf(Math.round(shares)));
        ((ImageView) findViewById(dotId)).setImageResource(dot);
        ((TextView) findViewById(titleId)).setText(title);
    }
}
