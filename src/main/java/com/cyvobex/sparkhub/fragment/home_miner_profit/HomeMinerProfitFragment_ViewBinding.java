/*
 * Binds the views of the fragment's miner-profit layout to the fragment's fields and routes clicks
 * on eleven views to the fragment's single onViewClicked handler. The constructor runs once per
 * inflated layout: it looks up each required view by resource id, stores it on the fragment, and
 * attaches a debounced click listener where one is needed. unbind reverses this exactly once: it
 * clears the fragment's view fields, then removes every listener this object attached. A second
 * unbind call throws, so callers must pair one constructor call with at most one unbind.
 */
package com.cyvobex.sparkhub.fragment.home_miner_profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.fragment.home_miner_profit.view.BillListView;
import com.cyvobex.sparkhub.fragment.home_miner_profit.view.BillProgressChartView;
import com.cyvobex.sparkhub.fragment.pool_all_net_data.view.MonthRewardChartView;
import com.cyvobex.sparkhub.widget.chart.CustomLineChart;

/**
 * Holds only what unbind later needs: the fragment, and each view that received a click listener,
 * so the listener can be removed without another lookup.
 */
public class HomeMinerProfitFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value is how unbind detects
   * that it has already run.
   */
  private HomeMinerProfitFragment target;

  /**
   * Each view* field keeps a view that got a click listener. Four of them are also fragment
   * fields; the seven layout and tip views are click-only and reachable solely through these
   * fields.
   */
  private View viewTvComputer;

  private View viewTvLogin;

  private View viewIvLineChart;

  private View viewIvBarChart;

  private View viewIvTotalTip;

  private View viewIvMonthTip;

  private View viewLayoutLastProfit;

  private View viewLayoutCurrentProfit;

  private View viewLayoutCurrentAvenueProfit;

  private View viewLayoutDayProfit;

  private View viewLayoutDayAvenueProfit;

  /**
   * Expects source to be the root of the already inflated layout. Each lookup throws
   * IllegalStateException, naming the field described in its string argument, if the id is absent
   * or the view has another type. If one lookup fails, the assignments and listeners already made
   * earlier in the constructor remain in place.
   */
  public HomeMinerProfitFragment_ViewBinding(final HomeMinerProfitFragment target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step; the quoted description is used only to build the error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvProfitLast = Utils.findRequiredViewAsType(source, R.id.tv_profit_last, "field 'tvProfitLast'", TextView.class);
    target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_unit1, "field 'tvUnit1'", TextView.class);
    target.tvProfitCny = Utils.findRequiredViewAsType(source, R.id.tv_profit_cny, "field 'tvProfitCny'", TextView.class);
    // Lookup and cast are split here, unlike the plain fields above. The same untyped view must
    // also be stored in viewTvComputer and receive a listener, and the description names both the
    // field and the method for error reporting.
    view = Utils.findRequiredView(source, R.id.tv_computer, "field 'tvComputer' and method 'onViewClicked'");
    target.tvComputer = Utils.castView(view, R.id.tv_computer, "field 'tvComputer'", TextView.class);
    viewTvComputer = view;
    // The debouncing base class drops a click that arrives while an earlier debounced click is
    // still being handled. This keeps a fast double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method. onViewClicked must therefore
        // tell the eleven sources apart by the id of v. The anonymous class captures target, so
        // the view keeps the fragment reachable until unbind clears the listener.
        target.onViewClicked(v);
      }
    });
    target.tvProfitPredict = Utils.findRequiredViewAsType(source, R.id.tv_profit_predict, "field 'tvProfitPredict'", TextView.class);
    target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'tvUnit2'", TextView.class);
    target.tvProfitPredictCny = Utils.findRequiredViewAsType(source, R.id.tv_profit_predict_cny, "field 'tvProfitPredictCny'", TextView.class);
    target.tvProfitMonth = Utils.findRequiredViewAsType(source, R.id.tv_profit_month, "field 'tvProfitMonth'", TextView.class);
    target.tvUnit3 = Utils.findRequiredViewAsType(source, R.id.tv_unit3, "field 'tvUnit3'", TextView.class);
    target.tvProfitMonthCny = Utils.findRequiredViewAsType(source, R.id.tv_profit_month_cny, "field 'tvProfitMonthCny'", TextView.class);
    target.tvProfitTotal = Utils.findRequiredViewAsType(source, R.id.tv_profit_total, "field 'tvProfitTotal'", TextView.class);
    target.tvUnit4 = Utils.findRequiredViewAsType(source, R.id.tv_unit4, "field 'tvUnit4'", TextView.class);
    target.chartLineRealTime = Utils.findRequiredViewAsType(source, R.id.chart_line_real_time, "field 'chartLineRealTime'", CustomLineChart.class);
    target.layoutNoRealTime = Utils.findRequiredViewAsType(source, R.id.layout_no_real_time, "field 'layoutNoRealTime'", LinearLayout.class);
    target.layoutRealTimeBottom = Utils.findRequiredViewAsType(source, R.id.layout_real_time_bottom, "field 'layoutRealTimeBottom'", LinearLayout.class);
    target.tvUnit5 = Utils.findRequiredViewAsType(source, R.id.tv_unit5, "field 'tvUnit5'", TextView.class);
    target.chartLineEveryDay = Utils.findRequiredViewAsType(source, R.id.chart_line_every_day, "field 'chartLineEveryDay'", CustomLineChart.class);
    target.layoutNoEveryDay = Utils.findRequiredViewAsType(source, R.id.layout_no_every_day, "field 'layoutNoEveryDay'", LinearLayout.class);
    target.layoutEveryDayBottom = Utils.findRequiredViewAsType(source, R.id.layout_every_day_bottom, "field 'layoutEveryDayBottom'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvLatestProfit = Utils.findRequiredViewAsType(source, R.id.tv_latest_profit, "field 'tvLatestProfit'", TextView.class);
    target.tvBillDetail = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail, "field 'tvBillDetail'", TextView.class);
    target.tvIncomeDay = Utils.findRequiredViewAsType(source, R.id.tv_income_day, "field 'tvIncomeDay'", TextView.class);
    target.tvIncomeAll = Utils.findRequiredViewAsType(source, R.id.tv_income_all, "field 'tvIncomeAll'", TextView.class);
    target.tvIncomeMonth = Utils.findRequiredViewAsType(source, R.id.tv_income_month, "field 'tvIncomeMonth'", TextView.class);
    target.tvIncomeTotal = Utils.findRequiredViewAsType(source, R.id.tv_income_total, "field 'tvIncomeTotal'", TextView.class);
    target.tvOntimeProfit = Utils.findRequiredViewAsType(source, R.id.tv_ontime_profit, "field 'tvOntimeProfit'", TextView.class);
    target.tvTwoDay = Utils.findRequiredViewAsType(source, R.id.tv_two_day, "field 'tvTwoDay'", TextView.class);
    target.tvNoData1 = Utils.findRequiredViewAsType(source, R.id.tv_no_data1, "field 'tvNoData1'", TextView.class);
    target.tvEveryDayProfit = Utils.findRequiredViewAsType(source, R.id.tv_every_day_profit, "field 'tvEveryDayProfit'", TextView.class);
    target.tvNoData2 = Utils.findRequiredViewAsType(source, R.id.tv_no_data2, "field 'tvNoData2'", TextView.class);
    target.ivCurrentProfit = Utils.findRequiredViewAsType(source, R.id.iv_current_profit, "field 'ivCurrentProfit'", ImageView.class);
    target.tvCurrentProfit = Utils.findRequiredViewAsType(source, R.id.tv_current_profit, "field 'tvCurrentProfit'", TextView.class);
    target.ivCurrentAvenueProfit = Utils.findRequiredViewAsType(source, R.id.iv_current_avenue_profit, "field 'ivCurrentAvenueProfit'", ImageView.class);
    target.tvCurrentAvenueProfit = Utils.findRequiredViewAsType(source, R.id.tv_current_avenue_profit, "field 'tvCurrentAvenueProfit'", TextView.class);
    target.ivDayProfit = Utils.findRequiredViewAsType(source, R.id.iv_day_profit, "field 'ivDayProfit'", ImageView.class);
    target.tvDayProfit = Utils.findRequiredViewAsType(source, R.id.tv_day_profit, "field 'tvDayProfit'", TextView.class);
    target.ivDayAvenueProfit = Utils.findRequiredViewAsType(source, R.id.iv_day_avenue_profit, "field 'ivDayAvenueProfit'", ImageView.class);
    target.tvDayAvenueProfit = Utils.findRequiredViewAsType(source, R.id.tv_day_avenue_profit, "field 'tvDayAvenueProfit'", TextView.class);
    target.tvNoPermissionTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_permission_title, "field 'tvNoPermissionTitle'", TextView.class);
    target.tvNoPermissionContent = Utils.findRequiredViewAsType(source, R.id.tv_no_permission_content, "field 'tvNoPermissionContent'", TextView.class);
    target.layoutNoPermission = Utils.findRequiredViewAsType(source, R.id.layout_no_permission, "field 'layoutNoPermission'", LinearLayout.class);
    target.tvNeedLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_need_login_title, "field 'tvNeedLoginTitle'", TextView.class);
    target.tvNeedLoginContent = Utils.findRequiredViewAsType(source, R.id.tv_need_login_content, "field 'tvNeedLoginContent'", TextView.class);
    // tvLogin follows the same pattern as tvComputer: a fragment field plus a click route, kept in
    // viewTvLogin for unbind.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutNeedLogin = Utils.findRequiredViewAsType(source, R.id.layout_need_login, "field 'layoutNeedLogin'", LinearLayout.class);
    // These ids use camelCase rather than the underscore style above. Only the R.id constant has
    // to match the layout, so both styles work.
    target.viewBillProgress = Utils.findRequiredViewAsType(source, R.id.viewBillProgress, "field 'viewBillProgress'", BillProgressChartView.class);
    target.dailyRewardBarChart = Utils.findRequiredViewAsType(source, R.id.dailyRewardBarChart, "field 'dailyRewardBarChart'", MonthRewardChartView.class);
    // The line-chart and bar-chart icons are both fields and click sources. The fragment can
    // change their appearance and also respond to taps on them.
    view = Utils.findRequiredView(source, R.id.ivLineChart, "field 'ivLineChart' and method 'onViewClicked'");
    target.ivLineChart = Utils.castView(view, R.id.ivLineChart, "field 'ivLineChart'", ImageView.class);
    viewIvLineChart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBarChart, "field 'ivBarChart' and method 'onViewClicked'");
    target.ivBarChart = Utils.castView(view, R.id.ivBarChart, "field 'ivBarChart'", ImageView.class);
    viewIvBarChart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEveryDayRewardLineChart = Utils.findRequiredViewAsType(source, R.id.llEveryDayRewardLineChart, "field 'llEveryDayRewardLineChart'", LinearLayout.class);
    target.billListView = Utils.findRequiredViewAsType(source, R.id.billListView, "field 'billListView'", BillListView.class);
    // No fragment field is assigned for this view; its description mentions only the method. The
    // fragment never holds it, so viewIvTotalTip is the only reference kept for removing the
    // listener later.
    view = Utils.findRequiredView(source, R.id.ivTotalTip, "method 'onViewClicked'");
    viewIvTotalTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMonthTip, "method 'onViewClicked'");
    viewIvMonthTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The five profit layouts below repeat the click-only pattern. Each is stored solely in its
    // own view* field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.layout_last_profit, "method 'onViewClicked'");
    viewLayoutLastProfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_current_profit, "method 'onViewClicked'");
    viewLayoutCurrentProfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_current_avenue_profit, "method 'onViewClicked'");
    viewLayoutCurrentAvenueProfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_day_profit, "method 'onViewClicked'");
    viewLayoutDayProfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_day_avenue_profit, "method 'onViewClicked'");
    viewLayoutDayAvenueProfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases every view reference so the fragment no longer holds a view tree that has been torn
   * down. Calling it twice fails loudly instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // Copied to a local first because the field is nulled before the fragment's fields are cleared
    // through the local reference.
    HomeMinerProfitFragment target = this.target;
    // After the first unbind the field is null, so a repeated call ends here with the exception
    // and changes nothing else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned on the fragment is reset. After this, any fragment code
    // that touches these views must handle null.
    target.tvTime = null;
    target.tvProfitLast = null;
    target.tvUnit1 = null;
    target.tvProfitCny = null;
    target.tvComputer = null;
    target.tvProfitPredict = null;
    target.tvUnit2 = null;
    target.tvProfitPredictCny = null;
    target.tvProfitMonth = null;
    target.tvUnit3 = null;
    target.tvProfitMonthCny = null;
    target.tvProfitTotal = null;
    target.tvUnit4 = null;
    target.chartLineRealTime = null;
    target.layoutNoRealTime = null;
    target.layoutRealTimeBottom = null;
    target.tvUnit5 = null;
    target.chartLineEveryDay = null;
    target.layoutNoEveryDay = null;
    target.layoutEveryDayBottom = null;
    target.refreshLayout = null;
    target.tvLatestProfit = null;
    target.tvBillDetail = null;
    target.tvIncomeDay = null;
    target.tvIncomeAll = null;
    target.tvIncomeMonth = null;
    target.tvIncomeTotal = null;
    target.tvOntimeProfit = null;
    target.tvTwoDay = null;
    target.tvNoData1 = null;
    target.tvEveryDayProfit = null;
    target.tvNoData2 = null;
    target.ivCurrentProfit = null;
    target.tvCurrentProfit = null;
    target.ivCurrentAvenueProfit = null;
    target.tvCurrentAvenueProfit = null;
    target.ivDayProfit = null;
    target.tvDayProfit = null;
    target.ivDayAvenueProfit = null;
    target.tvDayAvenueProfit = null;
    target.tvNoPermissionTitle = null;
    target.tvNoPermissionContent = null;
    target.layoutNoPermission = null;
    target.tvNeedLoginTitle = null;
    target.tvNeedLoginContent = null;
    target.tvLogin = null;
    target.layoutNeedLogin = null;
    target.viewBillProgress = null;
    target.dailyRewardBarChart = null;
    target.ivLineChart = null;
    target.ivBarChart = null;
    target.llEveryDayRewardLineChart = null;
    target.billListView = null;

    // Removing each listener breaks the link from the view back to the fragment that the anonymous
    // listener captured. Nulling the field then drops this object's own reference. Each of the
    // eleven views is handled in this pair order.
    viewTvComputer.setOnClickListener(null);
    viewTvComputer = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewIvLineChart.setOnClickListener(null);
    viewIvLineChart = null;
    viewIvBarChart.setOnClickListener(null);
    viewIvBarChart = null;
    viewIvTotalTip.setOnClickListener(null);
    viewIvTotalTip = null;
    viewIvMonthTip.setOnClickListener(null);
    viewIvMonthTip = null;
    viewLayoutLastProfit.setOnClickListener(null);
    viewLayoutLastProfit = null;
    viewLayoutCurrentProfit.setOnClickListener(null);
    viewLayoutCurrentProfit = null;
    viewLayoutCurrentAvenueProfit.setOnClickListener(null);
    viewLayoutCurrentAvenueProfit = null;
    viewLayoutDayProfit.setOnClickListener(null);
    viewLayoutDayProfit = null;
    viewLayoutDayAvenueProfit.setOnClickListener(null);
    viewLayoutDayAvenueProfit = null;
  }
}
