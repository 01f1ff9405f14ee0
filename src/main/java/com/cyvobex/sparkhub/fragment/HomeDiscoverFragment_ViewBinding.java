/*
 * Connects a home-screen fragment to its layout: the constructor searches a root view for each
 * resource id, casts the result and stores it in the matching field of the fragment. Twelve of
 * those views also get a click listener, and every one of them forwards to the fragment's single
 * onViewClicked method. The binding keeps its own reference to each of those twelve views so that
 * unbind can later detach their listeners. The intended order is to construct the binding once the
 * layout exists, then call unbind exactly once. unbind clears the fragment's fields and the
 * listeners, and a second call throws.
 */
package com.cyvobex.sparkhub.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.widget.marquee.MarqueeView;

/**
 * Implements Unbinder so the owner can release every reference through one call. The unbind
 * contract is one-shot: after it runs, the instance cannot bind again.
 */
public class HomeDiscoverFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind. A null value marks the binding as already
     * released, and unbind tests for exactly that.
     */
    private HomeDiscoverFragment target;

    /**
     * This field and the eleven like it below hold only views that received a click listener. They
     * exist so unbind can reach those views again after the fragment's own fields have been
     * nulled.
     */
    private View tvAllNoticeView;

    private View tvToSeePowPoolView;

    private View tvToSeePowGuidView;

    private View tvToSeeVipView;

    private View ivPosPoolView;

    private View layoutSwitchTypeView;

    private View layoutPoolDataView;

    private View layoutAllNetView;

    private View layoutHotMinerView;

    private View layoutProfitComputerView;

    /**
     * The search icon gets no field on the fragment, so this is the only reference kept to it and
     * the only way unbind can detach its listener.
     */
    private View ivSearchView;

    private View tvToSeeSparkosView;

    /**
     * source is the root of the inflated layout that every id is looked up under. Each lookup is
     * required, so a missing id or a view of the wrong class stops construction with an exception
     * carrying the quoted field description. Fields assigned before that point stay set.
     */
    public HomeDiscoverFragment_ViewBinding(final HomeDiscoverFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, because those need the raw View kept for listener
        // handling as well as the cast value for the fragment.
        View view;
        // Lookup and cast happen in one call here because this view needs no listener. The quoted
        // string is used only to name the field in the error if the id is missing or the class
        // does not match.
        target.mvNotice = Utils.findRequiredViewAsType(source, R.id.mv_notice, "field 'mvNotice'", MarqueeView.class);
        target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerLayout'", FrameLayout.class);
        target.layoutNotice = Utils.findRequiredViewAsType(source, R.id.layout_notice, "field 'layoutNotice'", LinearLayout.class);
        target.rvPowPool = Utils.findRequiredViewAsType(source, R.id.rv_pow_pool, "field 'rvPowPool'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // Clickable views are found and cast in two separate steps. The description names both the
        // field and onViewClicked, so a failure shows which binding needed the view.
        view = Utils.findRequiredView(source, R.id.tv_all_notice, "field 'tvAllNotice' and method 'onViewClicked'");
        target.tvAllNotice = Utils.castView(view, R.id.tv_all_notice, "field 'tvAllNotice'", TextView.class);
        tvAllNoticeView = view;
        // The debouncing listener drops clicks that arrive before it re-arms itself. A quick
        // double tap therefore reaches onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through unchanged, so onViewClicked must tell its
                // twelve sources apart from that argument alone.
                target.onViewClicked(v);
            }
        });
        target.tvPowTitle = Utils.findRequiredViewAsType(source, R.id.tv_pow_title, "field 'tvPowTitle'", TextView.class);
        target.tvLargePool = Utils.findRequiredViewAsType(source, R.id.tv_large_pool, "field 'tvLargePool'", TextView.class);
        target.tvPosTitle = Utils.findRequiredViewAsType(source, R.id.tv_pos_title, "field 'tvPosTitle'", TextView.class);
        target.tvPosContent = Utils.findRequiredViewAsType(source, R.id.tv_pos_content, "field 'tvPosContent'", TextView.class);
        target.tvQuickDo = Utils.findRequiredViewAsType(source, R.id.tv_quick_do, "field 'tvQuickDo'", TextView.class);
        target.tvDoPow = Utils.findRequiredViewAsType(source, R.id.tv_do_pow, "field 'tvDoPow'", TextView.class);
        target.tvPowContent = Utils.findRequiredViewAsType(source, R.id.tv_pow_content, "field 'tvPowContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_to_see_pow_pool, "field 'tvToSeePowPool' and method 'onViewClicked'");
        target.tvToSeePowPool = Utils.castView(view, R.id.tv_to_see_pow_pool, "field 'tvToSeePowPool'", TextView.class);
        tvToSeePowPoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPowGuid = Utils.findRequiredViewAsType(source, R.id.tv_pow_guid, "field 'tvPowGuid'", TextView.class);
        target.tvPowGuidContent = Utils.findRequiredViewAsType(source, R.id.tv_pow_guid_content, "field 'tvPowGuidContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_to_see_pow_guid, "field 'tvToSeePowGuid' and method 'onViewClicked'");
        target.tvToSeePowGuid = Utils.castView(view, R.id.tv_to_see_pow_guid, "field 'tvToSeePowGuid'", TextView.class);
        tvToSeePowGuidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
        target.tvVipContent = Utils.findRequiredViewAsType(source, R.id.tv_vip_content, "field 'tvVipContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_to_see_vip, "field 'tvToSeeVip' and method 'onViewClicked'");
        target.tvToSeeVip = Utils.castView(view, R.id.tv_to_see_vip, "field 'tvToSeeVip'", TextView.class);
        tvToSeeVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike the other "to see" entries, this one is an image view, so the cast class differs
        // even though the click handling is identical.
        view = Utils.findRequiredView(source, R.id.iv_pos_pool, "field 'ivPosPool' and method 'onViewClicked'");
        target.ivPosPool = Utils.castView(view, R.id.iv_pos_pool, "field 'ivPosPool'", ImageView.class);
        ivPosPoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSwitchValue = Utils.findRequiredViewAsType(source, R.id.tv_switch_value, "field 'tvSwitchValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_switch_type, "field 'layoutSwitchType' and method 'onViewClicked'");
        // The clickable area is the whole container, while tvSwitchValue, bound just above, is
        // only the text inside it.
        target.layoutSwitchType = Utils.castView(view, R.id.layout_switch_type, "field 'layoutSwitchType'", LinearLayout.class);
        layoutSwitchTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPoolData = Utils.findRequiredViewAsType(source, R.id.tv_pool_data, "field 'tvPoolData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_pool_data, "field 'layoutPoolData' and method 'onViewClicked'");
        target.layoutPoolData = Utils.castView(view, R.id.layout_pool_data, "field 'layoutPoolData'", RelativeLayout.class);
        layoutPoolDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAllNet = Utils.findRequiredViewAsType(source, R.id.tv_all_net, "field 'tvAllNet'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_all_net, "field 'layoutAllNet' and method 'onViewClicked'");
        target.layoutAllNet = Utils.castView(view, R.id.layout_all_net, "field 'layoutAllNet'", RelativeLayout.class);
        layoutAllNetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHotMiner = Utils.findRequiredViewAsType(source, R.id.tv_hot_miner, "field 'tvHotMiner'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_hot_miner, "field 'layoutHotMiner' and method 'onViewClicked'");
        target.layoutHotMiner = Utils.castView(view, R.id.layout_hot_miner, "field 'layoutHotMiner'", RelativeLayout.class);
        layoutHotMinerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvProfitComputer = Utils.findRequiredViewAsType(source, R.id.tv_profit_computer, "field 'tvProfitComputer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_profit_computer, "field 'layoutProfitComputer' and method 'onViewClicked'");
        target.layoutProfitComputer = Utils.castView(view, R.id.layout_profit_computer, "field 'layoutProfitComputer'", RelativeLayout.class);
        layoutProfitComputerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSparkos = Utils.findRequiredViewAsType(source, R.id.tv_sparkos, "field 'tvSparkos'", TextView.class);
        target.tvSparkosContent = Utils.findRequiredViewAsType(source, R.id.tv_sparkos_content, "field 'tvSparkosContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_to_see_sparkos, "field 'tvToSeeSparkos' and method 'onViewClicked'");
        target.tvToSeeSparkos = Utils.castView(view, R.id.tv_to_see_sparkos, "field 'tvToSeeSparkos'", TextView.class);
        tvToSeeSparkosView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Kept as a plain View with no cast, so any view class at this id is accepted.
        target.viewLineSparkos = Utils.findRequiredView(source, R.id.view_line_sparkos, "field 'viewLineSparkos'");
        target.layoutSparkos = Utils.findRequiredViewAsType(source, R.id.layout_sparkos, "field 'layoutSparkos'", LinearLayout.class);
        // Bound only for its click, with no field on the fragment; the description therefore
        // mentions just the method.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything the constructor set up. Call it once, typically when the fragment's view
     * is torn down.
     */
    @Override
    public void unbind() {
        HomeDiscoverFragment target = this.target;
        // A second call lands here, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked as released before the fields are cleared, so any later call fails
        // at the check above instead of partly repeating the work.
        this.target = null;

        // Nulling the fragment's view fields drops its references into the old layout, so that
        // layout is no longer reachable through the fragment. Fragment code that reads these
        // fields afterwards sees null.
        target.mvNotice = null;
        target.bannerLayout = null;
        target.layoutNotice = null;
        target.rvPowPool = null;
        target.refreshLayout = null;
        target.tvAllNotice = null;
        target.tvPowTitle = null;
        target.tvLargePool = null;
        target.tvPosTitle = null;
        target.tvPosContent = null;
        target.tvQuickDo = null;
        target.tvDoPow = null;
        target.tvPowContent = null;
        target.tvToSeePowPool = null;
        target.tvPowGuid = null;
        target.tvPowGuidContent = null;
        target.tvToSeePowGuid = null;
        target.tvVip = null;
        target.tvVipContent = null;
        target.tvToSeeVip = null;
        target.ivPosPool = null;
        target.tvSwitchValue = null;
        target.layoutSwitchType = null;
        target.tvPoolData = null;
        target.layoutPoolData = null;
        target.tvAllNet = null;
        target.layoutAllNet = null;
        target.tvHotMiner = null;
        target.layoutHotMiner = null;
        target.tvProfitComputer = null;
        target.layoutProfitComputer = null;
        target.tvSparkos = null;
        target.tvSparkosContent = null;
        target.tvToSeeSparkos = null;
        target.viewLineSparkos = null;
        target.layoutSparkos = null;

        // Each anonymous listener captured target, so leaving it attached would let the view keep
        // the fragment reachable. A late click would then call onViewClicked on a fragment whose
        // fields are already null. The listener is removed first and the reference dropped after,
        // for each of the twelve.
        tvAllNoticeView.setOnClickListener(null);
        tvAllNoticeView = null;
        tvToSeePowPoolView.setOnClickListener(null);
        tvToSeePowPoolView = null;
        tvToSeePowGuidView.setOnClickListener(null);
        tvToSeePowGuidView = null;
        tvToSeeVipView.setOnClickListener(null);
        tvToSeeVipView = null;
        ivPosPoolView.setOnClickListener(null);
        ivPosPoolView = null;
        layoutSwitchTypeView.setOnClickListener(null);
        layoutSwitchTypeView = null;
        layoutPoolDataView.setOnClickListener(null);
        layoutPoolDataView = null;
        layoutAllNetView.setOnClickListener(null);
        layoutAllNetView = null;
        layoutHotMinerView.setOnClickListener(null);
        layoutHotMinerView = null;
        layoutProfitComputerView.setOnClickListener(null);
        layoutProfitComputerView = null;
        tvToSeeSparkosView.setOnClickListener(null);
        tvToSeeSparkosView = null;
        // The search icon is handled here alone because it had no fragment field to clear above.
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}
