/*
 * Binds PoolAllNetDataFragment's fields to views found by resource id under a given root, using
 * ButterKnife's required lookups. Clicks on two container layouts go to the fragment's
 * onViewClicked through debounced listeners. The fragment receives text views, two CustomLineChart
 * instances with their loading ProgressBars and empty-state layouts, two TimeSelectInChartView
 * selectors and an AllRewardView. The two clickable containers are held here only so unbind can
 * remove their listeners. unbind must follow construction and may run only once; it nulls every
 * fragment field the constructor set and detaches both listeners.
 */
package com.cyvobex.sparkhub.fragment.pool_all_net_data;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.fragment.pool_all_net_data.view.AllRewardView;
import com.cyvobex.sparkhub.widget.TimeSelectInChartView;
import com.cyvobex.sparkhub.widget.chart.CustomLineChart;

public class PoolAllNetDataFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and it serves as the marker that rejects a
   * second unbind.
   */
  private PoolAllNetDataFragment target;

  /**
   * Kept only for unbind. The anonymous listener on this view captures target, so the listener
   * must be removed for the view to stop referencing the fragment.
   */
  private View viewLayoutAllNet;

  private View viewLayoutPrice;

  /**
   * Each lookup both finds and casts the view. A missing id, or a view whose class does not match,
   * makes ButterKnife throw IllegalStateException with the quoted description. Fields assigned
   * before the failing lookup remain set on the fragment.
   */
  public PoolAllNetDataFragment_ViewBinding(final PoolAllNetDataFragment target, View source) {
    this.target = target;

    View view;
    target.tvAllNetHashTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_net_hash_title, "field 'tvAllNetHashTitle'", TextView.class);
    target.tvAllNetHashDiff = Utils.findRequiredViewAsType(source, R.id.tv_all_net_hash_diff, "field 'tvAllNetHashDiff'", TextView.class);
    target.tvAllNetHashValue = Utils.findRequiredViewAsType(source, R.id.tv_all_net_hash_value, "field 'tvAllNetHashValue'", TextView.class);
    target.tvAllNetHashUnit = Utils.findRequiredViewAsType(source, R.id.tv_all_net_hash_unit, "field 'tvAllNetHashUnit'", TextView.class);
    target.tvGradeTitle = Utils.findRequiredViewAsType(source, R.id.tv_grade_title, "field 'tvGradeTitle'", TextView.class);
    target.tvGradeDiff = Utils.findRequiredViewAsType(source, R.id.tv_grade_diff, "field 'tvGradeDiff'", TextView.class);
    target.tvGradeValue = Utils.findRequiredViewAsType(source, R.id.tv_grade_value, "field 'tvGradeValue'", TextView.class);
    target.tvGradeUnit = Utils.findRequiredViewAsType(source, R.id.tv_grade_unit, "field 'tvGradeUnit'", TextView.class);
    target.tvRankTitle = Utils.findRequiredViewAsType(source, R.id.tv_rank_title, "field 'tvRankTitle'", TextView.class);
    target.tvRankValue = Utils.findRequiredViewAsType(source, R.id.tv_rank_value, "field 'tvRankValue'", TextView.class);
    target.tvBlockRewordTitle = Utils.findRequiredViewAsType(source, R.id.tv_block_reword_title, "field 'tvBlockRewordTitle'", TextView.class);
    target.tvBlockRewordValue = Utils.findRequiredViewAsType(source, R.id.tv_block_reword_value, "field 'tvBlockRewordValue'", TextView.class);
    target.tvDayProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_day_product_title, "field 'tvDayProductTitle'", TextView.class);
    target.tvDayProductValue = Utils.findRequiredViewAsType(source, R.id.tv_day_product_value, "field 'tvDayProductValue'", TextView.class);
    target.tvPdayProductMoney = Utils.findRequiredViewAsType(source, R.id.tv_pday_product_money, "field 'tvPdayProductMoney'", TextView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.tvPriceDiff = Utils.findRequiredViewAsType(source, R.id.tv_price_diff, "field 'tvPriceDiff'", TextView.class);
    target.tvPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'tvPriceValue'", TextView.class);
    target.tvTotalValueTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_value_title, "field 'tvTotalValueTitle'", TextView.class);
    target.tvTotalValueMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_value_money, "field 'tvTotalValueMoney'", TextView.class);
    target.tvTotalValueUnit = Utils.findRequiredViewAsType(source, R.id.tv_total_value_unit, "field 'tvTotalValueUnit'", TextView.class);
    target.tvArithmeticTitle = Utils.findRequiredViewAsType(source, R.id.tv_arithmetic_title, "field 'tvArithmeticTitle'", TextView.class);
    target.tvArithmeticValue = Utils.findRequiredViewAsType(source, R.id.tv_arithmetic_value, "field 'tvArithmeticValue'", TextView.class);
    target.tvBlockIntervalTitle = Utils.findRequiredViewAsType(source, R.id.tv_block_interval_title, "field 'tvBlockIntervalTitle'", TextView.class);
    target.tvBlockIntervalValue = Utils.findRequiredViewAsType(source, R.id.tv_block_interval_value, "field 'tvBlockIntervalValue'", TextView.class);
    target.tvMaxValueTitle = Utils.findRequiredViewAsType(source, R.id.tv_max_value_title, "field 'tvMaxValueTitle'", TextView.class);
    target.tvMaxValueValue = Utils.findRequiredViewAsType(source, R.id.tv_max_value_value, "field 'tvMaxValueValue'", TextView.class);
    target.tvAllNetPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_net_price, "field 'tvAllNetPrice'", TextView.class);
    // Typed as CustomLineChart, so the layout must declare that class or a subclass at this id,
    // otherwise binding fails as soon as the fragment binds.
    target.chartLineAllNetPrice = Utils.findRequiredViewAsType(source, R.id.chart_line_all_net_price, "field 'chartLineAllNetPrice'", CustomLineChart.class);
    // tvNoData1 and layoutNoAllNetPrice sit beside chartLineAllNetPrice, and tvNoData2 and
    // layoutNoNetDiff sit beside chartLineNetDiff. The numeric suffix follows this pairing, not
    // anything in the ids themselves.
    target.tvNoData1 = Utils.findRequiredViewAsType(source, R.id.tv_no_data1, "field 'tvNoData1'", TextView.class);
    target.layoutNoAllNetPrice = Utils.findRequiredViewAsType(source, R.id.layout_no_all_net_price, "field 'layoutNoAllNetPrice'", LinearLayout.class);
    target.ivAllNet = Utils.findRequiredViewAsType(source, R.id.iv_all_net, "field 'ivAllNet'", ImageView.class);
    target.tvAllNet = Utils.findRequiredViewAsType(source, R.id.tv_all_net, "field 'tvAllNet'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.layoutAllNetPriceBottom = Utils.findRequiredViewAsType(source, R.id.layout_all_net_price_bottom, "field 'layoutAllNetPriceBottom'", LinearLayout.class);
    target.tvNetDiff = Utils.findRequiredViewAsType(source, R.id.tv_net_diff, "field 'tvNetDiff'", TextView.class);
    target.chartLineNetDiff = Utils.findRequiredViewAsType(source, R.id.chart_line_net_diff, "field 'chartLineNetDiff'", CustomLineChart.class);
    target.tvNoData2 = Utils.findRequiredViewAsType(source, R.id.tv_no_data2, "field 'tvNoData2'", TextView.class);
    target.layoutNoNetDiff = Utils.findRequiredViewAsType(source, R.id.layout_no_net_diff, "field 'layoutNoNetDiff'", LinearLayout.class);
    // Each chart has its own ProgressBar. Both are required here, so the layout must contain both
    // even if only one chart is visible at a time.
    target.loadingChartLineAllNetPrice = Utils.findRequiredViewAsType(source, R.id.loading_chart_line_all_net_price, "field 'loadingChartLineAllNetPrice'", ProgressBar.class);
    target.loadingChartLineNetDiff = Utils.findRequiredViewAsType(source, R.id.loading_chart_line_net_diff, "field 'loadingChartLineNetDiff'", ProgressBar.class);
    // These ids are camelCase while most here are snake_case. The R.id reference must match the
    // layout exactly, so renaming an id in the layout requires changing it here too.
    target.timeSelectPrice = Utils.findRequiredViewAsType(source, R.id.timeSelectPrice, "field 'timeSelectPrice'", TimeSelectInChartView.class);
    target.timeSelectDiff = Utils.findRequiredViewAsType(source, R.id.timeSelectDiff, "field 'timeSelectDiff'", TimeSelectInChartView.class);
    // The field is allRewardView but the id is allReward. Binding goes by id, so the field name
    // can change without affecting the lookup.
    target.allRewardView = Utils.findRequiredViewAsType(source, R.id.allReward, "field 'allRewardView'", AllRewardView.class);
    // layout_all_net and layout_price have no fragment field. They are found only to receive
    // clicks, so no cast is performed.
    view = Utils.findRequiredView(source, R.id.layout_all_net, "method 'onViewClicked'");
    viewLayoutAllNet = view;
    // The debounce ignores clicks arriving before clicking is re-enabled on the main thread, so a
    // fast double tap on either container calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both containers call the same handler with the clicked view, so onViewClicked has to
        // distinguish them by that view.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_price, "method 'onViewClicked'");
    viewLayoutPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PoolAllNetDataFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All forty-five fields assigned in the constructor are cleared in the same order, so the
    // fragment keeps no views from a layout that has been torn down.
    target.tvAllNetHashTitle = null;
    target.tvAllNetHashDiff = null;
    target.tvAllNetHashValue = null;
    target.tvAllNetHashUnit = null;
    target.tvGradeTitle = null;
    target.tvGradeDiff = null;
    target.tvGradeValue = null;
    target.tvGradeUnit = null;
    target.tvRankTitle = null;
    target.tvRankValue = null;
    target.tvBlockRewordTitle = null;
    target.tvBlockRewordValue = null;
    target.tvDayProductTitle = null;
    target.tvDayProductValue = null;
    target.tvPdayProductMoney = null;
    target.tvPriceTitle = null;
    target.tvPriceDiff = null;
    target.tvPriceValue = null;
    target.tvTotalValueTitle = null;
    target.tvTotalValueMoney = null;
    target.tvTotalValueUnit = null;
    target.tvArithmeticTitle = null;
    target.tvArithmeticValue = null;
    target.tvBlockIntervalTitle = null;
    target.tvBlockIntervalValue = null;
    target.tvMaxValueTitle = null;
    target.tvMaxValueValue = null;
    target.tvAllNetPrice = null;
    target.chartLineAllNetPrice = null;
    target.tvNoData1 = null;
    target.layoutNoAllNetPrice = null;
    target.ivAllNet = null;
    target.tvAllNet = null;
    target.ivPrice = null;
    target.tvPrice = null;
    target.layoutAllNetPriceBottom = null;
    target.tvNetDiff = null;
    target.chartLineNetDiff = null;
    target.tvNoData2 = null;
    target.layoutNoNetDiff = null;
    target.loadingChartLineAllNetPrice = null;
    target.loadingChartLineNetDiff = null;
    target.timeSelectPrice = null;
    target.timeSelectDiff = null;
    target.allRewardView = null;

    // Detaching listeners before dropping the view references breaks the link from each container
    // back to the fragment through its captured target.
    viewLayoutAllNet.setOnClickListener(null);
    viewLayoutAllNet = null;
    viewLayoutPrice.setOnClickListener(null);
    viewLayoutPrice = null;
  }
}
