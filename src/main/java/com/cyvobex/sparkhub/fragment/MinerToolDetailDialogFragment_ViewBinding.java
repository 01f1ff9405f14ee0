/*
 * Wires a MinerToolDetailDialogFragment to the views of its inflated layout and later cuts that
 * link. The constructor looks up each required view by id in source, casts it to the declared type
 * and stores it in the fragment's fields. It also attaches debounced click listeners to three
 * views, and all three forward to the fragment's onViewClicked. The binding keeps its own
 * references to those three clickable views so that unbind can detach their listeners after
 * clearing every field. Construction comes before unbind, and unbind can succeed only once per
 * instance.
 */
package com.cyvobex.sparkhub.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.fragment.home_miner_data.view.HashChartView;
import com.cyvobex.sparkhub.fragment.home_miner_data.view.HashRateDataView;
import com.cyvobex.sparkhub.fragment.home_miner_data.view.SharesChartView;

public class MinerToolDetailDialogFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set in the constructor and nulled by unbind, which uses that
     * null to detect a second call.
     */
    private MinerToolDetailDialogFragment target;

    /**
     * This and the next two fields hold the clickable views apart from the fragment's fields, so
     * unbind can still reach them after those fields are nulled.
     */
    private View viewLayoutNoNormalData;

    private View viewTvLogin;

    private View viewIvClose;

    /**
     * source is the root view searched by id. Every lookup here is required, so a missing id or a
     * view of the wrong type fails with an IllegalStateException whose message names the field
     * from the description string.
     */
    public MinerToolDetailDialogFragment_ViewBinding(final MinerToolDetailDialogFragment target, View source) {
        this.target = target;

        // Scratch holder reused for each view that needs a click listener, whether or not it also
        // needs a field.
        View view;
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.tvHealthNoValue = Utils.findRequiredViewAsType(source, R.id.tv_health_no_value, "field 'tvHealthNoValue'", TextView.class);
        target.tvHealthTitle = Utils.findRequiredViewAsType(source, R.id.tv_health_title, "field 'tvHealthTitle'", TextView.class);
        target.tvHealthValue = Utils.findRequiredViewAsType(source, R.id.tv_health_value, "field 'tvHealthValue'", TextView.class);
        target.layoutHealth = Utils.findRequiredViewAsType(source, R.id.layout_health, "field 'layoutHealth'", LinearLayout.class);
        target.chartPicMiners = Utils.findRequiredViewAsType(source, R.id.chart_pic_miners, "field 'chartPicMiners'", PieChart.class);
        target.tvValiteShare = Utils.findRequiredViewAsType(source, R.id.tv_valite_share, "field 'tvValiteShare'", TextView.class);
        target.tvValiteShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_valite_share_title, "field 'tvValiteShareTitle'", TextView.class);
        target.tvDelayShare = Utils.findRequiredViewAsType(source, R.id.tv_delay_share, "field 'tvDelayShare'", TextView.class);
        target.tvDelayShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_delay_share_title, "field 'tvDelayShareTitle'", TextView.class);
        target.tvInvaliteShare = Utils.findRequiredViewAsType(source, R.id.tv_invalite_share, "field 'tvInvaliteShare'", TextView.class);
        target.tvInvaliteShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_invalite_share_title, "field 'tvInvaliteShareTitle'", TextView.class);
        target.tvNoNormalContent = Utils.findRequiredViewAsType(source, R.id.tv_no_normal_content, "field 'tvNoNormalContent'", TextView.class);
        // Views that are both stored and clickable are fetched untyped first and then cast, so the
        // same instance can be kept for the listener.
        view = Utils.findRequiredView(source, R.id.layout_no_normal_data, "field 'layoutNoNormalData' and method 'onViewClicked'");
        target.layoutNoNormalData = Utils.castView(view, R.id.layout_no_normal_data, "field 'layoutNoNormalData'", LinearLayout.class);
        viewLayoutNoNormalData = view;
        // The anonymous listener captures target, which is why unbind must remove it. The
        // debouncing base class drops further taps that arrive before the current one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three listeners call the same method with the tapped view, so onViewClicked
                // has to tell them apart by the view's id.
                target.onViewClicked(clicked);
            }
        });
        target.tvMinerTitle = Utils.findRequiredViewAsType(source, R.id.tv_miner_title, "field 'tvMinerTitle'", TextView.class);
        target.tvValiteShareValue = Utils.findRequiredViewAsType(source, R.id.tv_valite_share_value, "field 'tvValiteShareValue'", TextView.class);
        target.tvDelayShareValue = Utils.findRequiredViewAsType(source, R.id.tv_delay_share_value, "field 'tvDelayShareValue'", TextView.class);
        target.tvInvaliteShareValue = Utils.findRequiredViewAsType(source, R.id.tv_invalite_share_value, "field 'tvInvaliteShareValue'", TextView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", NestedScrollView.class);
        target.tvNoPermissionTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_permission_title, "field 'tvNoPermissionTitle'", TextView.class);
        target.tvNoPermissionContent = Utils.findRequiredViewAsType(source, R.id.tv_no_permission_content, "field 'tvNoPermissionContent'", TextView.class);
        target.layoutNoPermission = Utils.findRequiredViewAsType(source, R.id.layout_no_permission, "field 'layoutNoPermission'", LinearLayout.class);
        target.tvNeedLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_need_login_title, "field 'tvNeedLoginTitle'", TextView.class);
        target.tvNeedLoginContent = Utils.findRequiredViewAsType(source, R.id.tv_need_login_content, "field 'tvNeedLoginContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.layoutNeedLogin = Utils.findRequiredViewAsType(source, R.id.layout_need_login, "field 'layoutNeedLogin'", LinearLayout.class);
        target.hashRateData = Utils.findRequiredViewAsType(source, R.id.hashRateData, "field 'hashRateData'", HashRateDataView.class);
        target.sharesChart = Utils.findRequiredViewAsType(source, R.id.sharesChart, "field 'sharesChart'", SharesChartView.class);
        target.hashChart = Utils.findRequiredViewAsType(source, R.id.hashChart, "field 'hashChart'", HashChartView.class);
        // The close icon has no field in the fragment. It is looked up only to attach the
        // listener, and the binding's own reference is the only handle kept for it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target into a local before nulling the field lets the rest of the method clear
        // the fragment's views, while a later call sees null and throws.
        MinerToolDetailDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field keeps the fragment from holding views after its view hierarchy
        // is gone. Any fragment code that reads these fields after unbind sees null.
        target.tvShare = null;
        target.tvHealthNoValue = null;
        target.tvHealthTitle = null;
        target.tvHealthValue = null;
        target.layoutHealth = null;
        target.chartPicMiners = null;
        target.tvValiteShare = null;
        target.tvValiteShareTitle = null;
        target.tvDelayShare = null;
        target.tvDelayShareTitle = null;
        target.tvInvaliteShare = null;
        target.tvInvaliteShareTitle = null;
        target.tvNoNormalContent = null;
        target.layoutNoNormalData = null;
        target.tvMinerTitle = null;
        target.tvValiteShareValue = null;
        target.tvDelayShareValue = null;
        target.tvInvaliteShareValue = null;
        target.layoutContent = null;
        target.tvNoPermissionTitle = null;
        target.tvNoPermissionContent = null;
        target.layoutNoPermission = null;
        target.tvNeedLoginTitle = null;
        target.tvNeedLoginContent = null;
        target.tvLogin = null;
        target.layoutNeedLogin = null;
        target.hashRateData = null;
        target.sharesChart = null;
        target.hashChart = null;

        // Listeners are removed last, through the binding's own references, so the views no longer
        // hold listeners that reference the fragment.
        viewLayoutNoNormalData.setOnClickListener(null);
        viewLayoutNoNormalData = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
