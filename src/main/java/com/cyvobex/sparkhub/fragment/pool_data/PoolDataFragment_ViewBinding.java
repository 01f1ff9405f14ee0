/*
 * Binds the pool-data screen's views to a PoolDataFragment's fields and sends clicks on two image
 * views to the fragment's onViewClicked. The constructor looks up each view by id under the given
 * root view. A required lookup that finds no view, or finds one of the wrong type, throws an
 * exception whose message carries the quoted field description. The two clickable views are also
 * kept here so that unbind can remove their listeners. unbind clears every field it set, and it
 * can succeed only once per binding.
 */
package com.cyvobex.sparkhub.fragment.pool_data;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.fragment.pool_data.view.MinerIncomeExplainView;
import com.cyvobex.sparkhub.widget.TimeSelectInChartView;

public class PoolDataFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, so a null value means the bindings were
   * already cleared.
   */
  private PoolDataFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View predictProfitSwitchView;

  private View clearZeroTimeView;

  public PoolDataFragment_ViewBinding(final PoolDataFragment target, View source) {
    this.target = target;

    // Scratch reference for the two views that need both a field and a click listener, because the
    // raw View must be kept after the typed field is assigned.
    View view;
    target.tvPoolHashTitle = Utils.findRequiredViewAsType(source, R.id.tv_pool_hash_title, "field 'tvPoolHashTitle'", TextView.class);
    target.tvPoolHashValue = Utils.findRequiredViewAsType(source, R.id.tv_pool_hash_value, "field 'tvPoolHashValue'", TextView.class);
    target.tvPoolHashUnit = Utils.findRequiredViewAsType(source, R.id.tv_pool_hash_unit, "field 'tvPoolHashUnit'", TextView.class);
    target.tvPoolOutBlock = Utils.findRequiredViewAsType(source, R.id.tv_pool_out_block, "field 'tvPoolOutBlock'", TextView.class);
    target.tvPoolOutBlockValue = Utils.findRequiredViewAsType(source, R.id.tv_pool_out_block_value, "field 'tvPoolOutBlockValue'", TextView.class);
    target.tvMinerUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_miner_user_title, "field 'tvMinerUserTitle'", TextView.class);
    target.tvMinerUserValue = Utils.findRequiredViewAsType(source, R.id.tv_miner_user_value, "field 'tvMinerUserValue'", TextView.class);
    target.tvFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_fee_title, "field 'tvFeeTitle'", TextView.class);
    target.tvFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_fee_value, "field 'tvFeeValue'", TextView.class);
    target.tvPayLimitTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_limit_title, "field 'tvPayLimitTitle'", TextView.class);
    target.tvPayLimitValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_limit_value, "field 'tvPayLimitValue'", TextView.class);
    target.tvPreditcProfitTitle = Utils.findRequiredViewAsType(source, R.id.tv_preditc_profit_title, "field 'tvPreditcProfitTitle'", TextView.class);
    // Looks up the view and casts it in two steps so the untyped View stays available for the
    // listener. The description names both the field and the method, so an error for a missing
    // view points at both.
    view = Utils.findRequiredView(source, R.id.iv_predict_profit_switch, "field 'ivPredictProfitSwitch' and method 'onViewClicked'");
    target.ivPredictProfitSwitch = Utils.castView(view, R.id.iv_predict_profit_switch, "field 'ivPredictProfitSwitch'", ImageView.class);
    predictProfitSwitchView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled. Both listeners pass the clicked view, so onViewClicked must tell the two
    // icons apart by that view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPredictProfitValue = Utils.findRequiredViewAsType(source, R.id.tv_predict_profit_value, "field 'tvPredictProfitValue'", TextView.class);
    target.tvPredictProfitUnit = Utils.findRequiredViewAsType(source, R.id.tv_predict_profit_unit, "field 'tvPredictProfitUnit'", TextView.class);
    target.tvPredictProfitMoney = Utils.findRequiredViewAsType(source, R.id.tv_predict_profit_money, "field 'tvPredictProfitMoney'", TextView.class);
    target.tvMinerNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_miner_number_title, "field 'tvMinerNumberTitle'", TextView.class);
    target.tvMinerNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_miner_number_value, "field 'tvMinerNumberValue'", TextView.class);
    target.tvPoolCloseAccountTitle = Utils.findRequiredViewAsType(source, R.id.tv_pool_close_account_title, "field 'tvPoolCloseAccountTitle'", TextView.class);
    target.tvPoolCloseAccountTitleValue = Utils.findRequiredViewAsType(source, R.id.tv_pool_close_account_title_value, "field 'tvPoolCloseAccountTitleValue'", TextView.class);
    target.tvPoolTransferTime = Utils.findRequiredViewAsType(source, R.id.tv_pool_transfer_time, "field 'tvPoolTransferTime'", TextView.class);
    target.tvPoolTransferTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_pool_transfer_time_value, "field 'tvPoolTransferTimeValue'", TextView.class);
    target.tvClearZeroTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_clear_zero_time_title, "field 'tvClearZeroTimeTitle'", TextView.class);
    // Same pattern as the predict-profit switch: the view is kept in clearZeroTimeView and its
    // clicks go to the same onViewClicked method.
    view = Utils.findRequiredView(source, R.id.ivClearZeroTime, "field 'ivClearZeroTime' and method 'onViewClicked'");
    target.ivClearZeroTime = Utils.castView(view, R.id.ivClearZeroTime, "field 'ivClearZeroTime'", ImageView.class);
    clearZeroTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvClearZeroTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_clear_zero_time_value, "field 'tvClearZeroTimeValue'", TextView.class);
    target.tvDayProfit = Utils.findRequiredViewAsType(source, R.id.tv_day_profit, "field 'tvDayProfit'", TextView.class);
    // If the layout puts a view other than an MPAndroidChart LineChart at this id, the typed
    // lookup fails and the exception names 'chartLineProfit'.
    target.chartLineProfit = Utils.findRequiredViewAsType(source, R.id.chart_line_profit, "field 'chartLineProfit'", LineChart.class);
    target.tvNoData2 = Utils.findRequiredViewAsType(source, R.id.tv_no_data2, "field 'tvNoData2'", TextView.class);
    target.layoutNoProfit = Utils.findRequiredViewAsType(source, R.id.layout_no_profit, "field 'layoutNoProfit'", LinearLayout.class);
    target.tvProfitCurrency = Utils.findRequiredViewAsType(source, R.id.tv_profit_currency, "field 'tvProfitCurrency'", TextView.class);
    target.layoutProfitBottom = Utils.findRequiredViewAsType(source, R.id.layout_profit_bottom, "field 'layoutProfitBottom'", LinearLayout.class);
    target.tvDayProfitUnit = Utils.findRequiredViewAsType(source, R.id.tv_day_profit_unit, "field 'tvDayProfitUnit'", TextView.class);
    target.loadingChartLineProfit = Utils.findRequiredViewAsType(source, R.id.loading_chart_line_profit, "field 'loadingChartLineProfit'", ProgressBar.class);
    // The last two lookups bind the app's own custom views, and each must match its declared class
    // just like the standard widgets.
    target.minerIncomeExplain = Utils.findRequiredViewAsType(source, R.id.minerIncomeExplain, "field 'minerIncomeExplain'", MinerIncomeExplainView.class);
    target.timeSelect = Utils.findRequiredViewAsType(source, R.id.timeSelect, "field 'timeSelect'", TimeSelectInChartView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the views can still be nulled
    // after the binding is marked as cleared.
    PoolDataFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing, so a double unbind shows
    // up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the fragment drop its references to the old view hierarchy.
    // Code in the fragment that touches these fields after unbind will get a NullPointerException.
    target.tvPoolHashTitle = null;
    target.tvPoolHashValue = null;
    target.tvPoolHashUnit = null;
    target.tvPoolOutBlock = null;
    target.tvPoolOutBlockValue = null;
    target.tvMinerUserTitle = null;
    target.tvMinerUserValue = null;
    target.tvFeeTitle = null;
    target.tvFeeValue = null;
    target.tvPayLimitTitle = null;
    target.tvPayLimitValue = null;
    target.tvPreditcProfitTitle = null;
    target.ivPredictProfitSwitch = null;
    target.tvPredictProfitValue = null;
    target.tvPredictProfitUnit = null;
    target.tvPredictProfitMoney = null;
    target.tvMinerNumberTitle = null;
    target.tvMinerNumberValue = null;
    target.tvPoolCloseAccountTitle = null;
    target.tvPoolCloseAccountTitleValue = null;
    target.tvPoolTransferTime = null;
    target.tvPoolTransferTimeValue = null;
    target.tvClearZeroTimeTitle = null;
    target.ivClearZeroTime = null;
    target.tvClearZeroTimeValue = null;
    target.tvDayProfit = null;
    target.chartLineProfit = null;
    target.tvNoData2 = null;
    target.layoutNoProfit = null;
    target.tvProfitCurrency = null;
    target.layoutProfitBottom = null;
    target.tvDayProfitUnit = null;
    target.loadingChartLineProfit = null;
    target.minerIncomeExplain = null;
    target.timeSelect = null;

    // The anonymous listeners capture the fragment, so detaching them stops the views from holding
    // on to it. Both fields are non-null here, because the constructor only finishes after both
    // views are found.
    predictProfitSwitchView.setOnClickListener(null);
    predictProfitSwitchView = null;
    clearZeroTimeView.setOnClickListener(null);
    clearZeroTimeView = null;
  }
}
