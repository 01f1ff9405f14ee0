/*
 * Drives a miner's profit screen. It shows four income figures with a fiat estimate, a real-time
 * profit chart and a daily profit chart, a bill progress view and a paged bill list. A refresh
 * first runs a permission flow. The flow uses the selected address, the login token, the cached
 * bound accounts and presenter checks to pick one of three layouts: login, no permission or
 * profit. Only the profit path starts the chart, bill and progress loads. Presenter results that
 * change shared state (account money, prices, permission) are re-posted on EventBus and handled by
 * the subscriber methods. Four show flags are read by both the legend clicks and every chart
 * rebuild, so the two stay in step.
 */
package com.cyvobex.sparkhub.fragment.home_miner_profit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyvobex.sparkhub.AppMainActivity;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.activity.CommonWebViewActivity;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.cyvobex.sparkhub.activity.ProfitComputerActivity;
import com.cyvobex.sparkhub.constant.Constant;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.eventbus.AlertMustLogin;
import com.cyvobex.sparkhub.eventbus.AlertNoPermission;
import com.cyvobex.sparkhub.eventbus.BeamWithDrawSuccess;
import com.cyvobex.sparkhub.eventbus.BillStatusFinish;
import com.cyvobex.sparkhub.eventbus.ProfitPermission;
import com.cyvobex.sparkhub.eventbus.SwitchMoneyType;
import com.cyvobex.sparkhub.eventbus.UpdateLocalMiner;
import com.cyvobex.sparkhub.eventbus.UpdateRetrofit;
import com.cyvobex.sparkhub.fragment.home_miner_profit.view.BillListView;
import com.cyvobex.sparkhub.fragment.home_miner_profit.view.BillProgressChartView;
import com.cyvobex.sparkhub.fragment.pool_all_net_data.view.MonthRewardChartView;
import com.cyvobex.sparkhub.model.AccountMoneyModel;
import com.cyvobex.sparkhub.model.CurrencyPriceModel;
import com.cyvobex.sparkhub.model.MineMinerAccountInfo;
import com.cyvobex.sparkhub.model.profit.ProfitDayItemModel;
import com.cyvobex.sparkhub.model.profit.ProfitRealTimeItemModel;
import com.cyvobex.sparkhub.mvp.base.BaseMvpFragment;
import com.cyvobex.sparkhub.mvp.contract.HomeMinerProfitContract;
import com.cyvobex.sparkhub.mvp.presenter.HomeMinerProfitPresenter;
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.MinerMathUtils;
import com.cyvobex.sparkhub.utils.click.SingleClick;
import com.cyvobex.sparkhub.widget.LoadingDialog;
import com.cyvobex.sparkhub.widget.chart.ChartXValueEveryDayFormat;
import com.cyvobex.sparkhub.widget.chart.ChartXValueRealTimeFormat;
import com.cyvobex.sparkhub.widget.chart.ChartYLineRealTimeUnitValue;
import com.cyvobex.sparkhub.widget.chart.CustomLineChart;
import com.cyvobex.sparkhub.widget.chart.MarkerViewEveryDay;
import com.cyvobex.sparkhub.widget.chart.MarkerViewRealTime;
import com.cyvobex.sparkhub.widget.popup.BubblePopupWindow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMinerProfitFragment extends BaseMvpFragment<HomeMinerProfitContract.View, HomeMinerProfitPresenter> implements HomeMinerProfitContract.View {
    @Override
    public HomeMinerProfitPresenter initPresenter() {
        return new HomeMinerProfitPresenter();
    }
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_computer)
    TextView tvComputer;
    @BindView(R.id.tv_every_day_profit)
    TextView tvEveryDayProfit;
    @BindView(R.id.tv_current_profit)
    TextView tvCurrentProfit;
    @BindView(R.id.tv_day_profit)
    TextView tvDayProfit;
    @BindView(R.id.tv_latest_profit)
    TextView tvLatestProfit;
    @BindView(R.id.tv_current_avenue_profit)
    TextView tvCurrentAvenueProfit;
    @BindView(R.id.tv_day_avenue_profit)
    TextView tvDayAvenueProfit;
    @BindView(R.id.tv_bill_detail)
    TextView tvBillDetail;
    @BindView(R.id.billListView)
    BillListView billListView;
    @BindView(R.id.viewBillProgress)
    BillProgressChartView viewBillProgress;
    @BindView(R.id.tv_no_data1)
    TextView tvNoData1;
    @BindView(R.id.tv_no_data2)
    TextView tvNoData2;
    @BindView(R.id.iv_current_profit)
    ImageView ivCurrentProfit;
    @BindView(R.id.iv_day_profit)
    ImageView ivDayProfit;
    @BindView(R.id.iv_current_avenue_profit)
    ImageView ivCurrentAvenueProfit;
    @BindView(R.id.iv_day_avenue_profit)
    ImageView ivDayAvenueProfit;
    @BindView(R.id.tv_income_all)
    TextView tvIncomeAll;
    @BindView(R.id.tv_income_day)
    TextView tvIncomeDay;
    @BindView(R.id.tv_income_month)
    TextView tvIncomeMonth;
    @BindView(R.id.tv_income_total)
    TextView tvIncomeTotal;
    @BindView(R.id.tv_ontime_profit)
    TextView tvOntimeProfit;

    @BindView(R.id.chart_line_real_time)
    CustomLineChart chartLineRealTime;
    @BindView(R.id.chart_line_every_day)
    CustomLineChart chartLineEveryDay;
    @BindView(R.id.tv_profit_last)
    TextView tvProfitLast;
    @BindView(R.id.tv_profit_cny)
    TextView tvProfitCny;
    @BindView(R.id.tv_profit_month)
    TextView tvProfitMonth;
    @BindView(R.id.tv_profit_month_cny)
    TextView tvProfitMonthCny;
    @BindView(R.id.tv_profit_predict)
    TextView tvProfitPredict;
    @BindView(R.id.tv_profit_predict_cny)
    TextView tvProfitPredictCny;

    @BindView(R.id.layout_real_time_bottom)
    LinearLayout layoutRealTimeBottom;

    @BindView(R.id.layout_every_day_bottom)
    LinearLayout layoutEveryDayBottom;

    @BindView(R.id.tv_profit_total)
    TextView tvProfitTotal;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.layout_need_login)
    LinearLayout layoutNeedLogin;
    @BindView(R.id.layout_no_permission)
    LinearLayout layoutNoPermission;
    @BindView(R.id.tv_need_login_title)
    TextView tvNeedLoginTitle;
    @BindView(R.id.tv_need_login_content)
    TextView tvNeedLoginContent;
    @BindView(R.id.tv_no_permission_title)
    TextView tvNoPermissionTitle;
    @BindView(R.id.tv_no_permission_content)
    TextView tvNoPermissionContent;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Kept from the bind call so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.layout_no_real_time)
    LinearLayout layoutNoRealTime;
    @BindView(R.id.layout_no_every_day)
    LinearLayout layoutNoEveryDay;
    @BindView(R.id.tv_unit1)
    TextView tvUnit1;
    @BindView(R.id.tv_unit2)
    TextView tvUnit2;
    @BindView(R.id.tv_unit3)
    TextView tvUnit3;
    @BindView(R.id.tv_unit4)
    TextView tvUnit4;
    @BindView(R.id.tv_unit5)
    TextView tvUnit5;
    @BindView(R.id.tv_two_day)
    TextView tvTwoDay;

    // highlight current chart data
    private Entry mCurrentE;
    private Highlight mCurrentH;
    /**
     * Last entry and highlight tapped on the daily chart. Legend clicks pass them to the marker's
     * refreshContent so it redraws for the same point; both are null until the first tap.
     */
    private Entry mDayE;
    private Highlight mDayH;

    /**
     * Selected address, re-read from shared preferences at almost every entry point. Its wallet
     * and currency become the request parameters and the unit labels, and a null value stops most
     * refresh paths.
     */
    private RNSeachHistoryEntity mLocalMiner;
    /**
     * Set only by updateAccountMoneyModel; while it is null, initProfitInfo shows zeros and the
     * last-profit click shows a toast.
     */
    private AccountMoneyModel mAccountMoneyInfo;
    /**
     * Lists last drawn on the two charts, stored by the full rebuild methods; markers and the
     * highlight rebuilds read points from them by x index.
     */
    private List<ProfitRealTimeItemModel> profitRealTimeItemModelList;
    private List<ProfitDayItemModel> profitDayItemModelList;

    /**
     * Created in initView; shown before each permission check and closed by dismissDialog.
     */
    private LoadingDialog loadingDialog;

    /**
     * 账单监听接口实现
     */
    private final BillListView.BillListViewImpl billListViewImpl = new BillListView.BillListViewImpl() {


        // Shows the dialog and starts a permission check for the bill request. The type and index
        // passed here are the values toOtherView switches on: 1 requests bills, 2 opens the detail
        // at that index.
        @Override
        public void loadBills(String userAddress, int billType, int billIndex) {
            loadingDialog.show();
            mPresenter.checkAccountMinerPermission(userAddress, billType, billIndex);
        }

        // Lets the bill list turn pull-up paging on or off, so the layout stops offering load-more
        // after the last page.
        @Override
        public void setHasMore(boolean hasMore) {
            refreshLayout.setEnableLoadMore(hasMore);
        }

        // Ends the load-more animation started when the layout's load-more listener called
        // loadNextPage.
        @Override
        public void onDataLoaded() {
            refreshLayout.finishLoadMore();
        }
    };

    /**
     * Scoped to the activity through ViewModelProvider(requireActivity()), so other fragments of
     * the same activity get the same instance and the same bill progress data.
     */
    private HomeMinerProfitViewModel profitViewModel;

    private void initObserver() {
        // Observed with the view lifecycle owner, so emissions stop reaching this fragment once
        // its view is destroyed and start again with the next view.
        profitViewModel.getBillProgress().observe(getViewLifecycleOwner(), billItems -> {
            if (billItems.size() > 0) {
                viewBillProgress.setVisibility(View.VISIBLE);
                // The balance is read only when the list arrives. If account money has not come in
                // yet, the progress is drawn against 0.
                double balance = 0;
                if (mAccountMoneyInfo != null) {
                    balance = mAccountMoneyInfo.getBalance();
                }

                viewBillProgress.setBillProgress(billItems, balance);
            } else {
                viewBillProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Order matters here. The view model and dialog must exist before the observer and the bill
     * callbacks use them. Both charts are configured before autoRefresh, whose listener leads to
     * the data loads that fill them.
     */
    @Override
    public void initView() {
        profitViewModel = new ViewModelProvider(requireActivity()).get(HomeMinerProfitViewModel.class);
        // The loading dialog is given an empty message.
        loadingDialog = new LoadingDialog(requireContext(), "");
        // init chart and value
        initRealTimeLineChart();
        initEveryDayLineChart();
        initObserver();
        //load data
        mLocalMiner = SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo();
        // Pull-down reruns the whole permission flow, not just a data reload, so a change of login
        // or bound accounts is picked up.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> reflushPagePermissionData());
        // Pull-up only pages the bill list; charts and statistics are untouched.
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> billListView.loadNextPage());
        // Starts the refresh animation and fires the refresh listener above, which is how the
        // first load of the page begins.
        refreshLayout.autoRefresh();
        // Also runs initProfitInfo, which needs mLocalMiner, read two lines earlier, whenever
        // account money is already present.
        initLanguageValue();

        // The activity is passed through a WeakReference, and the bill list gets the view
        // lifecycle owner plus the callback object defined above.
        billListView.bind(new WeakReference<>((AppCompatActivity) requireActivity()), getViewLifecycleOwner(), billListViewImpl);

    }

    /**
     * Writes every static label from the current language model, then reformats the statistics
     * through initProfitInfo. It is used on first show and on every language switch.
     */
    private void initLanguageValue() {
        // The bar chart has its own labels, refreshed here together with the text views.
        dailyRewardBarChart.updateLabels();
        tvCurrentProfit.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_income());
        tvDayProfit.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_income());
        tvLatestProfit.setText(BaseApplication.getInstance().getLanguageModel().getStr_latestincome());
        tvCurrentAvenueProfit.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_meanincome());
        tvDayAvenueProfit.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_meanincome());
        tvComputer.setText(BaseApplication.getInstance().getLanguageModel().getStr_calculator());
        tvEveryDayProfit.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_title_daliy());
        tvBillDetail.setText(BaseApplication.getInstance().getLanguageModel().getStr_billdetail());
        tvIncomeAll.setText(BaseApplication.getInstance().getLanguageModel().getStr_incomestatistics());
        tvIncomeDay.setText(BaseApplication.getInstance().getLanguageModel().getStr_estimateddailyincome());
        tvIncomeTotal.setText(BaseApplication.getInstance().getLanguageModel().getStr_cumulativetoal());
        tvIncomeMonth.setText(BaseApplication.getInstance().getLanguageModel().getStr_cumulativemonthly());
        tvNoData1.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_data());
        tvNoData2.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_data());
        tvOntimeProfit.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_title_realtime());

        tvNoPermissionTitle.setText(BaseApplication.getInstance().getLanguageModel().getAlert_no_visit_permission());
        tvNoPermissionContent.setText(BaseApplication.getInstance().getLanguageModel().getAlert_account_ower_open_permission());
        tvNeedLoginTitle.setText(BaseApplication.getInstance().getLanguageModel().getAlert_login_title());
        tvNeedLoginContent.setText(BaseApplication.getInstance().getLanguageModel().getStr_have_permission_need_login());
        tvLogin.setText(BaseApplication.getInstance().getLanguageModel().getStr_login());
        tvTwoDay.setText(BaseApplication.getInstance().getLanguageModel().getStr_48hours());
        initProfitInfo();
    }

    /**
     * On a language change the labels are rewritten, the address is re-read and the bill list is
     * reset so its rows and empty views are rebuilt with the new language.
     */
    @Override
    public void languageSwitch() {
        initLanguageValue();
        mLocalMiner = SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo();
        billListView.resetList();
        billListView.updateEmptyViews();
        viewBillProgress.applyLanguage();
    }


    /**
     * Formats the four income figures. Each coin amount is shown grouped, and each fiat estimate
     * is amount × currencyPrice / BaseApplication.getExchangeRate(), prefixed by the saved default
     * money unit.
     */
    private void initProfitInfo() {
        // EventBus subscribers reach here too, and after onDestroyView the bound views are null;
        // this check turns such calls into no-ops.
        if (tvProfitLast == null) {
            return;
        }
        if (mAccountMoneyInfo != null) {
            tvProfitLast.setText(MinerMathUtils.formatGroupedAdaptive(mAccountMoneyInfo.getLastPaid()));
            // Example: lastPaid 0.5, currencyPrice 2000 and an exchange rate of 2 give 0.5 × 2000
            // / 2 = 500, shown with two or one decimals. Until a matching price arrives,
            // currencyPrice is 0 and every estimate reads 0.
            tvProfitCny.setText("≈ " +
                    SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit")
                    + " " + MinerMathUtils.formatTwoOrOneDecimals(
                    mAccountMoneyInfo.getLastPaid() * currencyPrice / BaseApplication.getExchangeRate())
            );

            tvProfitMonth.setText(MinerMathUtils.formatGroupedAdaptive(mAccountMoneyInfo.getPaid30days()));
            tvProfitMonthCny.setText("≈ " +
                    SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit")
                    + " " + MinerMathUtils.formatTwoOrOneDecimals(
                    mAccountMoneyInfo.getPaid30days() * currencyPrice / BaseApplication.getExchangeRate())
            );

            tvProfitPredict.setText(MinerMathUtils.formatGroupedAdaptive(mAccountMoneyInfo.getPay1day()));
            tvProfitPredictCny.setText("≈ " +
                    SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit")
                    + " " + MinerMathUtils.formatTwoOrOneDecimals(
                    mAccountMoneyInfo.getPay1day() * currencyPrice / BaseApplication.getExchangeRate())
            );

            // The pay time is only written when present; otherwise tvTime keeps whatever it showed
            // before.
            if (!TextUtils.isEmpty(mAccountMoneyInfo.getLastPayTime())) {
                tvTime.setText(MinerMathUtils.formatRelativeTime(mAccountMoneyInfo.getLastPayTime(), true, "yyyy-MM-dd"));
            }
            // Any currency whose name contains "GRIN" is labelled plain "GRIN"; all others use the
            // currency string as stored. The chart unit labels fill the "{0}" placeholder of the
            // language template with that same label.
            if (mLocalMiner.getCurrency().contains("GRIN")) {
                tvUnit1.setText("GRIN");
                tvUnit2.setText("GRIN");
                tvUnit3.setText("GRIN");
                tvUnit4.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_unit().replace("{0}", "GRIN"));
                tvUnit5.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_unit().replace("{0}", "GRIN"));
                tvProfitTotal.setText(MinerMathUtils.formatGroupedAdaptive(mAccountMoneyInfo.getTotalPaid()) + " GRIN");

            } else {
                tvUnit1.setText(mLocalMiner.getCurrency());
                tvUnit2.setText(mLocalMiner.getCurrency());
                tvUnit3.setText(mLocalMiner.getCurrency());
                tvUnit4.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_unit().replace("{0}", mLocalMiner.getCurrency()));
                tvUnit5.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_unit().replace("{0}", mLocalMiner.getCurrency()));
                tvProfitTotal.setText(MinerMathUtils.formatGroupedAdaptive(mAccountMoneyInfo.getTotalPaid()) + " " + mLocalMiner.getCurrency());
            }
        } else {
            // Without account money every figure is reset to zero in the saved money unit. The
            // time and unit labels are left as they were.
            tvProfitLast.setText("0");
            tvProfitCny.setText("≈ " + SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit") + " 0.00");

            tvProfitMonth.setText("0");
            tvProfitMonthCny.setText("≈ " + SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit") + " 0.00");

            tvProfitPredict.setText("0");
            tvProfitPredictCny.setText("≈ " + SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit") + " 0.00");

            tvProfitTotal.setText("0");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_miner_profit;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * unbind nulls the bound fields, which is why later callbacks such as initProfitInfo and
     * dismissDialog check their views for null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * USD price of the selected currency from the latest price list. It stays 0 until a list with
     * a matching currency arrives.
     */
    private double currencyPrice;
    /**
     * Copy of the full price list handed to the calculator screen; null until the first price
     * event.
     */
    private ArrayList<CurrencyPriceModel> priceModelArrayList;

    @OnClick({R.id.tv_computer, R.id.layout_current_profit, R.id.layout_current_avenue_profit, R.id.layout_day_profit, R.id.layout_day_avenue_profit, R.id.layout_last_profit,
            R.id.tv_login,
            R.id.ivLineChart, R.id.ivBarChart, R.id.ivTotalTip, R.id.ivMonthTip})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_computer:
                // The price list goes along as a parcelable extra and can be null if no prices
                // have arrived yet.
                startActivity(new Intent(getActivity(), ProfitComputerActivity.class).putParcelableArrayListExtra("priceModelArrayList", priceModelArrayList));
                break;
            case R.id.layout_current_profit:
                //当前收益
                if (chartLineRealTime == null || chartLineRealTime.getLineData() == null || chartLineRealTime.getLineData().getDataSets().size() <= 0) {
                    return;
                }
                // The set count tells which build is on screen: 4 means a point is highlighted,
                // with sets ordered amount line, mean line, amount point, mean point; 2 means the
                // plain two-line chart.
                if (chartLineRealTime.getLineData().getDataSets().size() == 4) {
                    // show or hide 总收益
                    if (chartLineRealTime.getLineData().getDataSets().get(0).isVisible()) {
                        // hide only while the other line is still shown
                        if (chartLineRealTime.getLineData().getDataSets().get(1).isVisible()) {
                            // The flag changes before any rebuild, because the rebuild reads it to
                            // decide visibility and the Y-axis maximum.
                            currentProfitShowFlag = false;
                            // hide line and highlight point
                            chartLineRealTime.getLineData().getDataSets().get(0).setVisible(false);
                            chartLineRealTime.getLineData().getDataSets().get(2).setVisible(false);
                            ivCurrentProfit.setImageResource(R.drawable.cornes_chart_gray_noselect_2);
                        }
                    } else {
                        currentProfitShowFlag = true;
                        // show
                        chartLineRealTime.getLineData().getDataSets().get(0).setVisible(true);
                        chartLineRealTime.getLineData().getDataSets().get(2).setVisible(true);
                        ivCurrentProfit.setImageResource(R.drawable.corners_chart_green_select_2);
                    }

                } else if (chartLineRealTime.getLineData().getDataSets().size() == 2) {

                    // show or hide 总收益
                    if (chartLineRealTime.getLineData().getDataSets().get(0).isVisible()) {
                        // hide only while the other line is still shown
                        if (chartLineRealTime.getLineData().getDataSets().get(1).isVisible()) {
                            currentProfitShowFlag = false;
                            // hide line
                            chartLineRealTime.getLineData().getDataSets().get(0).setVisible(false);
                            ivCurrentProfit.setImageResource(R.drawable.cornes_chart_gray_noselect_2);
                        }
                    } else {
                        currentProfitShowFlag = true;
                        // show
                        chartLineRealTime.getLineData().getDataSets().get(0).setVisible(true);
                        ivCurrentProfit.setImageResource(R.drawable.corners_chart_green_select_2);
                    }

                }
                // After a toggle that went through, the mean line is visible, so the chart is
                // rebuilt with its Y scale fitted to the lines now shown. A rebuild also clears
                // the marker, so the marker block below only runs when the click was refused.
                if (chartLineRealTime.getLineData().getDataSets().get(1).isVisible()) {
                    //显示
                    reflushRealTimeChartData(profitRealTimeItemModelList);
                }
                // Reached with a marker only when no rebuild happened. The marker is told the
                // current flags and redrawn for the last tapped point.
                if (chartLineRealTime.getMarker() != null) {
                    MarkerViewRealTime markerViewRealTime = (MarkerViewRealTime) chartLineRealTime.getMarker();
                    markerViewRealTime.setCurrentProfitShowFlag(currentProfitShowFlag);
                    markerViewRealTime.setCurrentProfitAvenueShowFlag(currentProfitAvenueShowFlag);
                    markerViewRealTime.refreshContent(mCurrentE, mCurrentH);
                }

                break;
            case R.id.layout_current_avenue_profit:
                //当前平均收益
                if (chartLineRealTime == null || chartLineRealTime.getLineData() == null || chartLineRealTime.getLineData().getDataSets().size() <= 0) {
                    return;
                }
                // Same as the amount toggle with the roles swapped: index 1 is the mean line and
                // index 3 its highlighted point.
                if (chartLineRealTime.getLineData().getDataSets().size() == 4) {
                    // show or hide 平均收益
                    if (chartLineRealTime.getLineData().getDataSets().get(1).isVisible()) {
                        // hide only while the other line is still shown
                        if (chartLineRealTime.getLineData().getDataSets().get(0).isVisible()) {
                            currentProfitAvenueShowFlag = false;
                            // hide line and highlight point
                            chartLineRealTime.getLineData().getDataSets().get(1).setVisible(false);
                            chartLineRealTime.getLineData().getDataSets().get(3).setVisible(false);
                            ivCurrentAvenueProfit.setImageResource(R.drawable.cornes_chart_gray_noselect_2);
                        }
                    } else {
                        currentProfitAvenueShowFlag = true;
                        // show
                        chartLineRealTime.getLineData().getDataSets().get(1).setVisible(true);
                        chartLineRealTime.getLineData().getDataSets().get(3).setVisible(true);
                        ivCurrentAvenueProfit.setImageResource(R.drawable.corners_chart_app_color_select_2);
                    }

                } else if (chartLineRealTime.getLineData().getDataSets().size() == 2) {

                    // show or hide 平均收益
                    if (chartLineRealTime.getLineData().getDataSets().get(1).isVisible()) {
                        // hide only while the other line is still shown
                        if (chartLineRealTime.getLineData().getDataSets().get(0).isVisible()) {
                            currentProfitAvenueShowFlag = false;
                            // hide line
                            chartLineRealTime.getLineData().getDataSets().get(1).setVisible(false);
                            ivCurrentAvenueProfit.setImageResource(R.drawable.cornes_chart_gray_noselect_2);
                        }
                    } else {
                        currentProfitAvenueShowFlag = true;
                        // show
                        chartLineRealTime.getLineData().getDataSets().get(1).setVisible(true);
                        ivCurrentAvenueProfit.setImageResource(R.drawable.corners_chart_app_color_select_2);
                    }

                }
                // The amount line must still be visible here for the rebuild to run, which is true
                // whenever the toggle was not refused.
                if (chartLineRealTime.getLineData().getDataSets().get(0).isVisible()) {
                    //显示
                    reflushRealTimeChartData(profitRealTimeItemModelList);
                }
                if (chartLineRealTime.getMarker() != null) {
                    MarkerViewRealTime markerViewRealTime = (MarkerViewRealTime) chartLineRealTime.getMarker();
                    markerViewRealTime.setCurrentProfitShowFlag(currentProfitShowFlag);
                    markerViewRealTime.setCurrentProfitAvenueShowFlag(currentProfitAvenueShowFlag);
                    markerViewRealTime.refreshContent(mCurrentE, mCurrentH);
                }
                break;
            case R.id.layout_day_profit:
                //日收益
                if (chartLineEveryDay == null || chartLineEveryDay.getLineData() == null || chartLineEveryDay.getLineData().getDataSets().size() <= 0) {
                    return;
                }
                // The daily chart uses the same four-set or two-set layout and the same index
                // meaning as the real-time chart.
                if (chartLineEveryDay.getLineData().getDataSets().size() == 4) {
                    // show or hide 总收益
                    if (chartLineEveryDay.getLineData().getDataSets().get(0).isVisible()) {
                        // hide only while the other line is still shown
                        if (chartLineEveryDay.getLineData().getDataSets().get(1).isVisible()) {
                            dayProfitShowFlag = false;
                            // hide line and highlight point
                            chartLineEveryDay.getLineData().getDataSets().get(0).setVisible(false);
                            chartLineEveryDay.getLineData().getDataSets().get(2).setVisible(false);
                            ivDayProfit.setImageResource(R.drawable.cornes_chart_gray_noselect_2);
                        }
                    } else {
                        dayProfitShowFlag = true;
                        // show
                        chartLineEveryDay.getLineData().getDataSets().get(0).setVisible(true);
                        chartLineEveryDay.getLineData().getDataSets().get(2).setVisible(true);
                        ivDayProfit.setImageResource(R.drawable.corners_chart_green_select_2);
                    }

                } else if (chartLineEveryDay.getLineData().getDataSets().size() == 2) {

                    // show or hide 总收益
                    if (chartLineEveryDay.getLineData().getDataSets().get(0).isVisible()) {
                        // hide only while the other line is still shown
                        if (chartLineEveryDay.getLineData().getDataSets().get(1).isVisible()) {
                            dayProfitShowFlag = false;
                            // hide line
                            chartLineEveryDay.getLineData().getDataSets().get(0).setVisible(false);
                            ivDayProfit.setImageResource(R.drawable.cornes_chart_gray_noselect_2);
                        }
                    } else {
                        dayProfitShowFlag = true;
                        // show
                        chartLineEveryDay.getLineData().getDataSets().get(0).setVisible(true);
                        ivDayProfit.setImageResource(R.drawable.corners_chart_green_select_2);
                    }

                }
                // The daily rebuild also feeds the bar chart again from the same list before
                // redrawing the line chart.
                if (chartLineEveryDay.getLineData().getDataSets().get(1).isVisible()) {
                    //显示
                    reflushEveryDayChartData(profitDayItemModelList);
                }
                if (chartLineEveryDay.getMarker() != null) {
                    MarkerViewEveryDay markerViewEveryDay = (MarkerViewEveryDay) chartLineEveryDay.getMarker();
                    markerViewEveryDay.setDayProfitShowFlag(dayProfitShowFlag);
                    markerViewEveryDay.setDayProfitAvenueShowFlag(dayProfitAvenueShowFlag);
                    markerViewEveryDay.refreshContent(mDayE, mDayH);
                }
                break;
            case R.id.layout_day_avenue_profit:
                //日平均收益
                if (chartLineEveryDay == null || chartLineEveryDay.getLineData() == null || chartLineEveryDay.getLineData().getDataSets().size() <= 0) {
                    return;
                }
                // Mean-line toggle for the daily chart, with indices 1 and 3 as on the real-time
                // chart.
                if (chartLineEveryDay.getLineData().getDataSets().size() == 4) {
                    // show or hide 平均收益
                    if (chartLineEveryDay.getLineData().getDataSets().get(1).isVisible()) {
                        // hide only while the other line is still shown
                        if (chartLineEveryDay.getLineData().getDataSets().get(0).isVisible()) {
                            dayProfitAvenueShowFlag = false;
                            // hide line and highlight point
                            chartLineEveryDay.getLineData().getDataSets().get(1).setVisible(false);
                            chartLineEveryDay.getLineData().getDataSets().get(3).setVisible(false);
                            ivDayAvenueProfit.setImageResource(R.drawable.cornes_chart_gray_noselect_2);
                        }
                    } else {
                        dayProfitAvenueShowFlag = true;
                        // show
                        chartLineEveryDay.getLineData().getDataSets().get(1).setVisible(true);
                        chartLineEveryDay.getLineData().getDataSets().get(3).setVisible(true);
                        ivDayAvenueProfit.setImageResource(R.drawable.corners_chart_app_color_select_2);
                    }

                } else if (chartLineEveryDay.getLineData().getDataSets().size() == 2) {

                    // show or hide 平均收益
                    if (chartLineEveryDay.getLineData().getDataSets().get(1).isVisible()) {
                        // hide only while the other line is still shown
                        if (chartLineEveryDay.getLineData().getDataSets().get(0).isVisible()) {
                            dayProfitAvenueShowFlag = false;
                            // hide line
                            chartLineEveryDay.getLineData().getDataSets().get(1).setVisible(false);
                            ivDayAvenueProfit.setImageResource(R.drawable.cornes_chart_gray_noselect_2);
                        }
                    } else {
                        dayProfitAvenueShowFlag = true;
                        // show
                        chartLineEveryDay.getLineData().getDataSets().get(1).setVisible(true);
                        ivDayAvenueProfit.setImageResource(R.drawable.corners_chart_app_color_select_2);
                    }

                }
                if (chartLineEveryDay.getLineData().getDataSets().get(0).isVisible()) {
                    //显示
                    reflushEveryDayChartData(profitDayItemModelList);
                }
                if (chartLineEveryDay.getMarker() != null) {
                    MarkerViewEveryDay markerViewEveryDay = (MarkerViewEveryDay) chartLineEveryDay.getMarker();
                    markerViewEveryDay.setDayProfitShowFlag(dayProfitShowFlag);
                    markerViewEveryDay.setDayProfitAvenueShowFlag(dayProfitAvenueShowFlag);
                    markerViewEveryDay.refreshContent(mDayE, mDayH);
                }
                break;

            case R.id.layout_last_profit:
                // Without a last payment id there is nothing to open, so only a toast is shown.
                if (mAccountMoneyInfo == null || TextUtils.isEmpty(mAccountMoneyInfo.getLastPayUniqNo())) {
                    ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_no_bill());
                    return;
                }
                // Wallets starting with "sp_" first pass a permission check that carries type 3.
                // Other wallets open the bill page at once through the same type-3 branch of
                // toOtherView.
                if (mLocalMiner.getWallet().startsWith("sp_")) {
                    loadingDialog.show();
                    mPresenter.checkAccountMinerPermission(mLocalMiner.getWallet(), 3, 0);
                } else {
                    toOtherView(3, 0);
                }
                break;
            case R.id.tv_login:
                // Opens login with isNeedSetUserAccount set to false.
                startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("isNeedSetUserAccount", false));
                break;
            case R.id.ivLineChart:
            case R.id.ivBarChart:
                // Either icon flips the mode, whichever one is tapped, and the icons then mark
                // which chart is showing.
                if (dailyRewardLineChart) {
                    dailyRewardLineChart = false;
                    llEveryDayRewardLineChart.setVisibility(View.GONE);
                    dailyRewardBarChart.setVisibility(View.VISIBLE);
                    ivLineChart.setImageResource(R.mipmap.icon_line_chart);
                    ivBarChart.setImageResource(R.mipmap.icon_bar_chart_selected);
                } else {
                    dailyRewardLineChart = true;
                    llEveryDayRewardLineChart.setVisibility(View.VISIBLE);
                    dailyRewardBarChart.setVisibility(View.GONE);
                    ivLineChart.setImageResource(R.mipmap.icon_line_chart_selected);
                    ivBarChart.setImageResource(R.mipmap.icon_bar_chart);
                }
                break;
            case R.id.ivTotalTip:
                // The clicked view is the tip icon itself, and findViewById on a view returns that
                // view when the id matches, so the bubble is anchored to the tapped icon.
                new BubblePopupWindow(requireContext(),
                        BaseApplication.instance.languageModel.getStr_total_bubbletip(),
                        view.findViewById(R.id.ivTotalTip),
                        true).show();

                break;
            case R.id.ivMonthTip:
                new BubblePopupWindow(requireContext(),
                        BaseApplication.instance.languageModel.getStr_month_bubbletip(),
                        view.findViewById(R.id.ivMonthTip),
                        false).show();
                break;
        }
    }

    //当前实时收益
    private boolean currentProfitShowFlag = true;
    //当前平均收益
    private boolean currentProfitAvenueShowFlag = true;
    //日收益
    private boolean dayProfitShowFlag = true;
    //日平均收益
    private boolean dayProfitAvenueShowFlag = true;
    //每日奖励类型 true显示线状图  false显示柱状图
    private boolean dailyRewardLineChart = true;

    /**
     * Line/bar toggle for the daily reward area; reflushChartAndBill shows it only for ETH.
     */
    @BindView(R.id.ivLineChart)
    ImageView ivLineChart;
    @BindView(R.id.ivBarChart)
    ImageView ivBarChart;
    @BindView(R.id.llEveryDayRewardLineChart)
    LinearLayout llEveryDayRewardLineChart;
    /**
     * Bar version of the daily rewards, filled by reflushEveryDayChartData each time the daily
     * list is drawn.
     */
    @BindView(R.id.dailyRewardBarChart)
    MonthRewardChartView dailyRewardBarChart;


    @Override
    public void getAccountMoneySuccess(AccountMoneyModel accountMoneyModel) {
        if (null != accountMoneyModel) {
            EventBus.getDefault().post(accountMoneyModel);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflushMoneyType(BillStatusFinish billStatusFinish) {
        billListView.resetList();
    }


    @Override
    public void getRealTimeProfitListSuccess(List<ProfitRealTimeItemModel> profitRealTimeItemModelList) {
        if (CommonUtils.isEmpty(profitRealTimeItemModelList)) {
            chartLineRealTime.setVisibility(View.GONE);
            layoutRealTimeBottom.setVisibility(View.INVISIBLE);
            layoutNoRealTime.setVisibility(View.VISIBLE);
        } else {
            chartLineRealTime.setVisibility(View.VISIBLE);
            layoutRealTimeBottom.setVisibility(View.VISIBLE);
            layoutNoRealTime.setVisibility(View.GONE);
            reflushRealTimeChartData(profitRealTimeItemModelList);
        }
    }

    @Override
    public void getDayProfitListSuccess(List<ProfitDayItemModel> profitDayItemModelList) {
        if (CommonUtils.isEmpty(profitDayItemModelList)) {
            chartLineEveryDay.setVisibility(View.GONE);
            layoutEveryDayBottom.setVisibility(View.INVISIBLE);
            layoutNoEveryDay.setVisibility(View.VISIBLE);
        } else {
            chartLineEveryDay.setVisibility(View.VISIBLE);
            layoutEveryDayBottom.setVisibility(View.VISIBLE);
            layoutNoEveryDay.setVisibility(View.GONE);
            reflushEveryDayChartData(profitDayItemModelList);
        }
    }

    @Override
    public void getCurrencyPriceSuccess(List<CurrencyPriceModel> currencyPriceModels) {
        if (!CommonUtils.isEmpty(currencyPriceModels)) {
            EventBus.getDefault().post(currencyPriceModels);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAccountMoneyModel(AccountMoneyModel accountMoneyModel) {
        mAccountMoneyInfo = accountMoneyModel;
        mLocalMiner = SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo();
        initProfitInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCurrencyPrice(List<CurrencyPriceModel> currencyPriceModels) {
        if (!CommonUtils.isEmpty(currencyPriceModels)) {
            mLocalMiner = SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo();
            for (CurrencyPriceModel currencyPriceModel : currencyPriceModels) {
                if (mLocalMiner.getCurrency().equals(currencyPriceModel.getCurrency())) {
                    currencyPrice = currencyPriceModel.getUsd();
                }
            }
            // The list object is reused and refilled so the calculator gets the full latest set.
            if (priceModelArrayList == null) {
                priceModelArrayList = new ArrayList<>();
            } else {
                priceModelArrayList.clear();
            }
            priceModelArrayList.addAll(currencyPriceModels);
            initProfitInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRetrofitModel(UpdateRetrofit updateRetrofit) {
        reflushPagePermissionData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLocalMiner(UpdateLocalMiner updateLocalMiner) {
        ((AppMainActivity) requireActivity()).hideMustLogin();
        ((AppMainActivity) requireActivity()).hideNoVisitPermission();
        reflushPagePermissionData();
    }

    @Override
    public void getAccountMinerPermissionSuccess(boolean havePermission, boolean needReconfirm) {
        dismissDialog();
        ProfitPermission profitPermission = new ProfitPermission();
        profitPermission.setNeedReConfirm(needReconfirm);
        profitPermission.setHavePermission(havePermission);
        EventBus.getDefault().post(profitPermission);

    }

    /**
     * Ends every pending wait the page can show: the loading dialog, the pull-down refresh and the
     * pull-up load-more. The null checks let it run after the view is unbound.
     */
    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void noViewVisitPermission() {
        dismissDialog();
        if (isCurrentFragment()) return;
        ((AppMainActivity) requireActivity()).noViewVisitPermission();
    }

    @Override
    public void mustLogin() {
        dismissDialog();
        if (isCurrentFragment()) return;
        ((AppMainActivity) requireActivity()).mustLogin();
    }

    @Override
    public void toOtherView(int type, int index) {
        dismissDialog();
        switch (type) {
            case 0:
                break;
            case 1:
                billListView.requestBills();
                break;
            case 2:
                billListView.openBillDetail(index);
                break;
            case 3:
                // Builds a query such as "?miner=W&currency=C&uniqNo=U" that is appended to
                // minerBillUrl. It needs mAccountMoneyInfo to be non-null, which the last-profit
                // click checks.
                String uniqNo = "?miner=" + mLocalMiner.getWallet() +
                        "&currency=" + mLocalMiner.getCurrency() +
                        "&uniqNo=" + mAccountMoneyInfo.getLastPayUniqNo();
                // The page URL is minerBillUrl with the query above appended, passed in the "url"
                // extra.
                startActivity(new Intent(getActivity(), CommonWebViewActivity.class).putExtra("url", ConstantUrl.minerBillUrl + uniqNo));
                break;
        }
    }

    /**
     * Also ends the pull-down refresh as a side effect. It returns true for any saved tab other
     * than "2", including a missing one, since "2".equals(null) is false, and callers then return
     * early.
     */
    private boolean isCurrentFragment() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        String tab = SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("miner_select_tab");
        return !"2".equals(tab);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void alertNoPermission(AlertNoPermission alertNoPermission) {
        noViewVisitPermission();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void alertMustLogin(AlertMustLogin alertMustLogin) {
        mustLogin();
    }

    /**
     * 进行页面布局切换
     *
     * @param havePermission miner是否是绑定的账户
     * @param needReconfirm  是否需要校验该账户，是否是当前用户绑定
     */
    private void reflushView(boolean havePermission, boolean needReconfirm) {

        // Re-read so the bound-account check in reConfirm compares against the address selected
        // now; with no address nothing changes on screen.
        mLocalMiner = SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo();
        if (mLocalMiner == null) return;
        // Outcomes: permission without reconfirm shows profit; permission with reconfirm, or no
        // permission, goes to reConfirm, which can still show profit if the wallet is among the
        // cached bound accounts.
        if (havePermission) {
            if (needReconfirm) {
                reConfirm();
            } else {
                showProfitView();
            }
        } else {
            reConfirm();
        }
    }

    /*
     * 未登录显示登录页面，miner在当前绑定账户里面显示收益，否则显示无权限
     * */
    private void reConfirm() {
        // With no login token the login layout wins, whatever the permission result was.
        if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
            showLoginView();
        } else {
            boolean isCurrentAccountBind = false;
            // The wallet must equal the name of one cached bound account; an empty or null cache
            // leads to the no-permission layout.
            if (!CommonUtils.isEmpty(BaseApplication.mineMinerAccounts)) {
                for (MineMinerAccountInfo item : BaseApplication.mineMinerAccounts) {
                    if (mLocalMiner.getWallet().equals(item.getName())) {
                        isCurrentAccountBind = true;
                        break;
                    }
                }
            }
            if (isCurrentAccountBind) {
                showProfitView();
            } else {
                showNoPermisssionView();
            }
        }
    }

    /**
     * The login, no-permission and profit layouts are exclusive: each show method makes one
     * visible and hides the other two, and the refresh layout holds the profit content.
     */
    private void showLoginView() {
        layoutNeedLogin.setVisibility(View.VISIBLE);
        layoutNoPermission.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
    }

    private void showNoPermisssionView() {
        layoutNeedLogin.setVisibility(View.GONE);
        layoutNoPermission.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    /**
     * The only path that starts the chart, bill and progress loads, so a page that ends on login
     * or no permission loads no profit data.
     */
    private void showProfitView() {
        dismissDialog();
        layoutNeedLogin.setVisibility(View.GONE);
        layoutNoPermission.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        reflushChartAndBill();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflushMoneyShowPermission(ProfitPermission bindAccoutMinerer) {
        reflushView(bindAccoutMinerer.isHavePermission(), bindAccoutMinerer.isNeedReConfirm());
    }

    /**
     * Entry point of each refresh. Wallets without the "sp_" prefix go straight to the profit
     * view. "sp_" wallets are shown at once if they match a cached bound account, and otherwise go
     * to a presenter check with type 0.
     */
    private void reflushPagePermissionData() {
        mLocalMiner = SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo();
        if (mLocalMiner != null) {
            if (mLocalMiner.getWallet().startsWith("sp_")) {
                // With no cached accounts or no token the local match cannot be made, so the
                // decision is left to the presenter check.
                if (CommonUtils.isEmpty(BaseApplication.mineMinerAccounts) || TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
                    if (mLocalMiner.getWallet().startsWith("sp_")) {
                        mPresenter.checkAccountMinerPermission(mLocalMiner.getWallet(), 0, 0);
                    } else {
                        toOtherView(0, 0);
                    }
                    return;
                }
                boolean isBind = false;
                for (MineMinerAccountInfo mineMinerAccountInfo : BaseApplication.mineMinerAccounts) {
                    if (mLocalMiner.getWallet().equals(mineMinerAccountInfo.getName())) {
                        isBind = true;
                        break;
                    }
                }
                if (isBind) {
                    showProfitView();
                } else if (mLocalMiner.getWallet().startsWith("sp_")) {
                    mPresenter.checkAccountMinerPermission(mLocalMiner.getWallet(), 0, 0);
                } else {
                    toOtherView(0, 0);
                }
            } else {
                showProfitView();
            }

        } else {
            // With no selected address there is nothing to load, so only the spinners are stopped.
            dismissDialog();
        }
    }

    /**
     * Resets all four show flags so every new load shows both lines on both charts; the next full
     * rebuild sets the legend images to match.
     */
    private void reflushChartAndBill() {
        currentProfitShowFlag = true;
        //当前平均收益
        currentProfitAvenueShowFlag = true;
        //日收益
        dayProfitShowFlag = true;
        //日平均收益
        dayProfitAvenueShowFlag = true;
        mLocalMiner = SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo();
        if (mLocalMiner == null) return;
        // The same parameter map (pool, currency, miner) goes to both chart loads, and the pool
        // value is a fixed string.
        Map<String, String> params = new HashMap<>();
        params.put("pool", "SPARK_POOL_CN");
        params.put("currency", mLocalMiner.getCurrency());
        params.put("miner", mLocalMiner.getWallet());

        // The two chart requests are posted to a Handler on the calling thread, about 15 ms and 40
        // ms later, so the real-time load is queued first.
        new Handler().postDelayed(() ->
                mPresenter.loadRealTimeProfitList(params), 15);

        new Handler().postDelayed(() ->
                mPresenter.loadDayProfitList(params), 40);

        // The bill list restarts at its first page, and the bill progress for the same pool,
        // currency and wallet is reloaded through the shared view model.
        billListView.resetList();
        profitViewModel.loadBillProgress("SPARK_POOL_CN", mLocalMiner.getCurrency(), mLocalMiner.getWallet());

        // 只有eth显示线状图/柱状图切换
        if (mLocalMiner.getCurrency().equals(Constant.TokenSymbol.ETH.name())) {
            ivLineChart.setVisibility(View.VISIBLE);
            ivBarChart.setVisibility(View.VISIBLE);
        } else {
            // Non-ETH currencies lose the toggle and are forced back to line mode, so a bar view
            // left open for ETH does not carry over.
            ivLineChart.setVisibility(View.GONE);
            ivBarChart.setVisibility(View.GONE);
            dailyRewardBarChart.setVisibility(View.GONE);
            llEveryDayRewardLineChart.setVisibility(View.VISIBLE);
            dailyRewardLineChart = true;
            ivLineChart.setImageResource(R.mipmap.icon_line_chart_selected);
            ivBarChart.setImageResource(R.mipmap.icon_bar_chart);
        }

    }

    /**
     * Used when the money type switches. It reloads presenter context, account money and both
     * charts, but not the layout choice or the bill progress.
     */
    private void reflushAllData() {
        //当前实时收益
        currentProfitShowFlag = true;
        //当前平均收益
        currentProfitAvenueShowFlag = true;
        //日收益
        dayProfitShowFlag = true;
        //日平均收益
        dayProfitAvenueShowFlag = true;
        mLocalMiner = SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo();
        if (mLocalMiner == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("pool", "SPARK_POOL_CN");
        params.put("currency", mLocalMiner.getCurrency());
        params.put("miner", mLocalMiner.getWallet());

        // Requests are spaced 5, 20, 45 and 60 ms apart on the calling thread's Handler, so
        // initContext is queued before the loads that follow it.
        new Handler().postDelayed(() ->
                mPresenter.initContext(), 5);

        new Handler().postDelayed(() ->
                mPresenter.loadAccountMoney(params), 20);

        new Handler().postDelayed(() ->
                mPresenter.loadRealTimeProfitList(params), 45);

        new Handler().postDelayed(() ->
                mPresenter.loadDayProfitList(params), 60);

        // Bills are reloaded from the first page as well.
        billListView.resetList();
    }

    /*=======================折线图的初始化以及数据展示设置刷新⬇==============================*/

    /**
     * 初始化实时收益图
     */
    private void initRealTimeLineChart() {
        // no description text
        chartLineRealTime.getDescription().setEnabled(false);

        // Static chart setup done once; the data and axes are set later by each rebuild.
        chartLineRealTime.setDrawGridBackground(false);
        //设置点击事件
        chartLineRealTime.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // A tap without an entry leaves the current highlight and marker as they are.
                if (e == null) {
                    return;
                }
                // Saved so later legend clicks can redraw the marker for this point.
                mCurrentE = e;
                mCurrentH = h;
                // The marker is created on the first tap after a rebuild, since each full rebuild
                // sets it to null. It takes the list and flags of that moment; an existing marker
                // only gets its flags updated.
                if (chartLineRealTime.getMarker() == null) {
                    MarkerViewRealTime mv = new MarkerViewRealTime(getActivity(), profitRealTimeItemModelList, currentProfitShowFlag, currentProfitAvenueShowFlag);
                    mv.setChartView(chartLineRealTime); // For bounds control
                    chartLineRealTime.setMarker(mv); // Set the marker to the chart
                } else {
                    MarkerViewRealTime markerViewRealTime = (MarkerViewRealTime) chartLineRealTime.getMarker();
                    markerViewRealTime.setCurrentProfitShowFlag(currentProfitShowFlag);
                    markerViewRealTime.setCurrentProfitAvenueShowFlag(currentProfitAvenueShowFlag);
                }
                // Entry x values are list indices, because each rebuild creates entries with x =
                // i, so the cast gives the row to highlight.
                reflushSingelRealTimeChartData((int) e.getX());
            }

            @Override
            public void onNothingSelected() {

            }
        });

        chartLineRealTime.getLegend().setEnabled(false);

        // enable scaling and dragging
        chartLineRealTime.setDragEnabled(true);


        // Double-tap zoom is off, and Y scaling is turned off below, so only dragging and X
        // scaling remain.
        chartLineRealTime.setDoubleTapToZoomEnabled(false);


        //设置y轴是否可以放大缩小
        chartLineRealTime.setScaleYEnabled(false);
    }

    /**
     * 显示单独数据
     *
     * @param position
     */
    private void reflushSingelRealTimeChartData(int position) {
        // Rebuilds the chart with the tapped point marked. The axes from the last full rebuild are
        // kept, because only the data is replaced here.
        if (CommonUtils.isEmpty(profitRealTimeItemModelList)) {
            return;
        }
        ArrayList<Entry> values = new ArrayList<Entry>();
        ArrayList<Entry> values2 = new ArrayList<Entry>();
        double maxYValue = 0;
        double maxAvenueYValue = 0;
        // Amounts arrive as strings; a value that is not a number throws NumberFormatException
        // from these parses.
        for (int i = 0; i < profitRealTimeItemModelList.size(); i++) {
            maxYValue = Math.max(maxYValue, Double.parseDouble(profitRealTimeItemModelList.get(i).getAmount()));
            maxAvenueYValue = Math.max(maxAvenueYValue, Double.parseDouble(profitRealTimeItemModelList.get(i).getMeanAmount()));

            values.add(new Entry(i, Float.parseFloat(profitRealTimeItemModelList.get(i).getAmount())));
            values2.add(new Entry(i, Float.parseFloat(profitRealTimeItemModelList.get(i).getMeanAmount())));
        }

        // create a dataset and give it a type
        LineDataSet setGreenLine = new LineDataSet(values, "New DataSet , (11)");
        setGreenLine.setLineWidth(1f);
        setGreenLine.setDrawValues(false);
        setGreenLine.setDrawCircles(false);
        //设置曲线
        setGreenLine.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        setGreenLine.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        //设置是否显示填充色
        setGreenLine.setDrawHorizontalHighlightIndicator(false);
        setGreenLine.setDrawVerticalHighlightIndicator(true);
        //设置填充色
        setGreenLine.setColor(getResources().getColor(R.color.green_tag));
        //设置填充色透明度
        setGreenLine.setLineWidth(0.8f);

        LineDataSet setAppColorLine = new LineDataSet(values2, "New DataSet , (21)");
        setAppColorLine.setLineWidth(1f);
        setAppColorLine.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        //设置是否显示填充色
        setAppColorLine.setDrawHorizontalHighlightIndicator(false);
        setAppColorLine.setDrawVerticalHighlightIndicator(true);
        //设置填充色
        setAppColorLine.setColor(getResources().getColor(R.color.colorPrimary));
        //设置填充色透明度
        setAppColorLine.setLineWidth(0.8f);
        setAppColorLine.setDrawValues(false);
        setAppColorLine.setDrawCircles(false);
        //设置曲线
        setAppColorLine.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        //显示第个position对比点
        ArrayList<Entry> appColorEntry = new ArrayList<Entry>();
        ArrayList<Entry> greenEntry = new ArrayList<Entry>();
        // Each single-entry set draws a filled dot at the tapped point. For example, position 3
        // gives a green dot at (3, amount of row 3) and a primary-colour dot at (3, mean of row
        // 3).
        greenEntry.add(new Entry(position, Float.parseFloat(profitRealTimeItemModelList.get(position).getAmount())));
        appColorEntry.add(new Entry(position, Float.parseFloat(profitRealTimeItemModelList.get(position).getMeanAmount())));
        LineDataSet greenBarEntry = new LineDataSet(greenEntry, "New DataSet , (1)");
        greenBarEntry.setLineWidth(1f);
        greenBarEntry.setDrawValues(false);
        //设置曲线
        greenBarEntry.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        greenBarEntry.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        //设置是否显示填充色
        greenBarEntry.setDrawHorizontalHighlightIndicator(false);
        greenBarEntry.setDrawVerticalHighlightIndicator(true);
        //设置填充色
        greenBarEntry.setColor(getResources().getColor(R.color.green_tag));
        //设置填充色透明度
        greenBarEntry.setLineWidth(0.8f);
        greenBarEntry.setDrawCircles(true);
        greenBarEntry.setDrawCircleHole(false);
        greenBarEntry.setCircleColor(getResources().getColor(R.color.green_tag));
        LineDataSet appColorBarEntry = new LineDataSet(appColorEntry, "New DataSet , (2)");
        appColorBarEntry.setLineWidth(1f);
        appColorBarEntry.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        //设置是否显示填充色
        appColorBarEntry.setDrawHorizontalHighlightIndicator(false);
        appColorBarEntry.setDrawVerticalHighlightIndicator(true);
        //设置填充色
        appColorBarEntry.setColor(getResources().getColor(R.color.colorPrimary));
        //设置填充色透明度
        appColorBarEntry.setLineWidth(0.8f);
        appColorBarEntry.setDrawValues(false);
        //设置曲线
        appColorBarEntry.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        appColorBarEntry.setDrawCircles(true);
        appColorBarEntry.setDrawCircleHole(false);
        appColorBarEntry.setCircleColor(getResources().getColor(R.color.colorPrimary));

        // Each dot follows the visibility of its line, so a hidden line also hides its highlighted
        // point.
        if (currentProfitShowFlag) {
            greenBarEntry.setVisible(true);
            setGreenLine.setVisible(true);
        } else {
            greenBarEntry.setVisible(false);
            setGreenLine.setVisible(false);
        }
        if (currentProfitAvenueShowFlag) {
            appColorBarEntry.setVisible(true);
            setAppColorLine.setVisible(true);
        } else {
            appColorBarEntry.setVisible(false);
            setAppColorLine.setVisible(false);
        }

        // This order fixes the indices the legend clicks rely on: 0 amount line, 1 mean line, 2
        // amount dot, 3 mean dot.
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(setGreenLine);
        dataSets.add(setAppColorLine);
        dataSets.add(greenBarEntry);
        dataSets.add(appColorBarEntry);
        LineData data = new LineData(dataSets);
        // Data is replaced without animateY, so tapping does not replay the rise animation.
        chartLineRealTime.setData(data);
    }

    /**
     * 刷新图数据
     */
    private void reflushRealTimeChartData(List<ProfitRealTimeItemModel> models) {
        // The marker is cleared so the next tap builds a new one holding the new list; this
        // happens even when the early return below is taken.
        chartLineRealTime.setMarker(null);
        if (mLocalMiner == null) {
            return;
        }
        // The legend images are synced to the flags here, which is how the reset in
        // reflushChartAndBill becomes visible.
        if (currentProfitShowFlag) {
            ivCurrentProfit.setImageResource(R.drawable.corners_chart_green_select_2);
        } else {
            ivCurrentProfit.setImageResource(R.drawable.cornes_chart_gray_noselect_2);
        }
        if (currentProfitAvenueShowFlag) {
            ivCurrentAvenueProfit.setImageResource(R.drawable.corners_chart_app_color_select_2);
        } else {
            ivCurrentAvenueProfit.setImageResource(R.drawable.cornes_chart_gray_noselect_2);
        }
        // The list is stored first so later taps and legend rebuilds read the same rows the chart
        // shows.
        profitRealTimeItemModelList = models;
        ArrayList<Entry> values = new ArrayList<Entry>();
        ArrayList<Entry> values2 = new ArrayList<Entry>();
        double maxYValue = 0;
        double maxAvenueYValue = 0;
        for (int i = 0; i < models.size(); i++) {
            maxYValue = Math.max(maxYValue, Double.parseDouble(models.get(i).getAmount()));
            maxAvenueYValue = Math.max(maxAvenueYValue, Double.parseDouble(models.get(i).getMeanAmount()));

            values2.add(new Entry(i, Float.parseFloat(models.get(i).getMeanAmount())));
            values.add(new Entry(i, Float.parseFloat(models.get(i).getAmount())));
        }
        // The Y maximum follows only the visible lines: both shown takes the larger peak, amount
        // only keeps its own, mean only uses the mean peak.
        if (currentProfitShowFlag && currentProfitAvenueShowFlag) {
            maxYValue = Math.max(maxYValue, maxAvenueYValue);
        } else if (currentProfitShowFlag) {

        } else {
            maxYValue = maxAvenueYValue;
        }
        // Dividing by 0.8 leaves a quarter of headroom above the peak: a peak of 4 gives an axis
        // maximum of 5.
        maxYValue = (float) (maxYValue / 0.8f);
        // create a dataset and give it a type
        LineDataSet setGreenLine = new LineDataSet(values, "New DataSet , (1)");
        setGreenLine.setLineWidth(1f);
        setGreenLine.setDrawValues(false);
        setGreenLine.setDrawCircles(false);
        //设置曲线
        setGreenLine.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        setGreenLine.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        //设置是否显示填充色
        setGreenLine.setDrawHorizontalHighlightIndicator(false);
        setGreenLine.setDrawVerticalHighlightIndicator(false);
        //设置填充色
        setGreenLine.setColor(getResources().getColor(R.color.green_tag));
        //设置填充色透明度
        setGreenLine.setLineWidth(0.8f);

        LineDataSet setAppColorLine = new LineDataSet(values2, "New DataSet , (2)");
        setAppColorLine.setLineWidth(1f);
        setAppColorLine.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        //设置是否显示填充色
        setAppColorLine.setDrawHorizontalHighlightIndicator(false);
        setAppColorLine.setDrawVerticalHighlightIndicator(false);
        //设置填充色
        setAppColorLine.setColor(getResources().getColor(R.color.colorPrimary));
        //设置填充色透明度
        setAppColorLine.setLineWidth(0.8f);
        setAppColorLine.setDrawValues(false);
        setAppColorLine.setDrawCircles(false);
        //设置曲线
        setAppColorLine.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        if (currentProfitShowFlag) {
            setGreenLine.setVisible(true);
        } else {
            setGreenLine.setVisible(false);
        }
        if (currentProfitAvenueShowFlag) {
            setAppColorLine.setVisible(true);
        } else {
            setAppColorLine.setVisible(false);
        }

        // create a data object with the data sets
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(setGreenLine);
        dataSets.add(setAppColorLine);
        //设置x轴
        XAxis xAxis = chartLineRealTime.getXAxis();
        //设置x轴位置 默认x轴在上部 需要改变到底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // The X maximum is reset so the axis range follows the new entry count rather than an
        // earlier list.
        xAxis.resetAxisMaximum();
        xAxis.setAxisLineColor(getResources().getColor(R.color.chart_zero_line));
        //最大分割数量
        xAxis.setLabelCount(5, true);

        xAxis.setTextSize(9f);
        xAxis.setTextColor(getResources().getColor(R.color.chart_xy_tag));
        xAxis.setDrawLabels(true);
        xAxis.setAvoidFirstLastClipping(true);
        // The formatter receives the rows, so X index values are turned into labels taken from
        // them.
        xAxis.setValueFormatter(new ChartXValueRealTimeFormat(models));

        //获取左边的Y坐标
        YAxis leftAxis = chartLineRealTime.getAxisLeft();
        boolean isForceLimit = false;
        // Checked after the headroom step. A raw peak of 1.8 becomes 2.25, over 2, so six labels
        // are not forced. A raw peak of 1 becomes 1.25, so six labels are forced. A peak of 0
        // gives one label on a 0 to 1 axis.
        if (maxYValue > 2) {
            leftAxis.setLabelCount(6, isForceLimit);
        } else if (maxYValue > 0) {
            isForceLimit = true;
            leftAxis.setLabelCount(6, isForceLimit);
        } else {
            isForceLimit = false;
            leftAxis.setLabelCount(1, isForceLimit);
            maxYValue = 1;
        }

        // The axis starts at zero, since the plotted amounts are treated as non-negative.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setGridColor(getResources().getColor(R.color.chart_grid));
        leftAxis.enableGridDashedLine(6.0f, 6.0f, 0f);
        leftAxis.setZeroLineColor(getResources().getColor(R.color.chart_zero_line));
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineWidth(0.6f);
        //轴坐标最大值
        leftAxis.setAxisMaximum((float) maxYValue);
        leftAxis.setValueFormatter(new ChartYLineRealTimeUnitValue());

        leftAxis.setTextSize(9f);
        leftAxis.setTextColor(getResources().getColor(R.color.chart_xy_tag));

        //获取右边的Y坐标
        YAxis rightAxis = chartLineRealTime.getAxisRight();
        // Only the left axis is drawn.
        rightAxis.setEnabled(false);

        //add data
        LineData lineData = new LineData(dataSets);
        // set data
        chartLineRealTime.setData(lineData);
        // Each full rebuild replays a 600 ms vertical animation.
        chartLineRealTime.animateY(600);
    }

    /**
     * 初始化日收益图
     */
    private void initEveryDayLineChart() {
        // no description text
        chartLineEveryDay.getDescription().setEnabled(false);

        // Same one-time setup as the real-time chart, with the day marker and day flags.
        chartLineEveryDay.setDrawGridBackground(false);
        //设置点击事件
        chartLineEveryDay.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e == null) {
                    // A tap without an entry changes nothing.
                    return;
                }
                mDayE = e;
                mDayH = h;
                // The marker is created with the day list and flags on the first tap after a
                // rebuild, since the rebuild clears it.
                if (chartLineEveryDay.getMarker() == null) {
                    MarkerViewEveryDay mv = new MarkerViewEveryDay(getActivity(), profitDayItemModelList, dayProfitShowFlag, dayProfitAvenueShowFlag);
                    mv.setChartView(chartLineEveryDay); // For bounds control
                    chartLineEveryDay.setMarker(mv); // Set the marker to the chart
                } else {
                    MarkerViewEveryDay markerViewEveryDay = (MarkerViewEveryDay) chartLineEveryDay.getMarker();
                    markerViewEveryDay.setDayProfitShowFlag(dayProfitShowFlag);
                    markerViewEveryDay.setDayProfitAvenueShowFlag(dayProfitAvenueShowFlag);
                }
                // x equals the row index, since daily entries are also built with x = i.
                reflushSingelEveryDayChartData((int) e.getX());
            }

            @Override
            public void onNothingSelected() {

            }
        });

        chartLineEveryDay.getLegend().setEnabled(false);


        // enable scaling and dragging
        chartLineEveryDay.setDragEnabled(true);

        // As on the real-time chart, only dragging and X scaling stay enabled.
        chartLineEveryDay.setDoubleTapToZoomEnabled(false);


        //设置y轴是否可以放大缩小
        chartLineEveryDay.setScaleYEnabled(false);


    }


    private void reflushSingelEveryDayChartData(int position) {
        // Daily counterpart of the highlight rebuild; it keeps the axes from the last full daily
        // rebuild and only swaps the data.
        if (CommonUtils.isEmpty(profitDayItemModelList)) {
            return;
        }
        ArrayList<Entry> values = new ArrayList<Entry>();
        ArrayList<Entry> values2 = new ArrayList<Entry>();
        double maxYValue = 0;
        double maxAvenueYValue = 0;

        for (int i = 0; i < profitDayItemModelList.size(); i++) {

            // The axis maximum is worked out here as well, but only the data sets are applied
            // below.
            maxYValue = Math.max(maxYValue, Double.parseDouble(profitDayItemModelList.get(i).getAmount()));
            maxAvenueYValue = Math.max(maxAvenueYValue, Double.parseDouble(profitDayItemModelList.get(i).getMeanAmount()));

            values2.add(new Entry(i, Float.parseFloat(profitDayItemModelList.get(i).getMeanAmount())));
            values.add(new Entry(i, Float.parseFloat(profitDayItemModelList.get(i).getAmount())));
        }
        if (dayProfitShowFlag && dayProfitAvenueShowFlag) {
            maxYValue = Math.max(maxYValue, maxAvenueYValue);
        } else if (dayProfitShowFlag) {

        } else {
            maxYValue = maxAvenueYValue;
        }
        maxYValue = (float) (maxYValue / 0.8f);
        // The scaled maximum is written to the log each time a point is tapped.
        LogUtils.e((float) maxYValue + "-----maxYValue----------");

        // create a dataset and give it a type
        LineDataSet setGreenLine = new LineDataSet(values, "New DataSet , (11)");
        setGreenLine.setLineWidth(1f);
        setGreenLine.setDrawValues(false);
        setGreenLine.setDrawCircles(false);
        //设置曲线
        setGreenLine.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        setGreenLine.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        //设置是否显示填充色
        setGreenLine.setDrawHorizontalHighlightIndicator(false);
        setGreenLine.setDrawVerticalHighlightIndicator(true);
        //设置填充色
        setGreenLine.setColor(getResources().getColor(R.color.green_tag));
        //设置填充色透明度
        setGreenLine.setLineWidth(0.8f);

        LineDataSet setAppColorLine = new LineDataSet(values2, "New DataSet , (21)");
        setAppColorLine.setLineWidth(1f);
        setAppColorLine.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        //设置是否显示填充色
        setAppColorLine.setDrawHorizontalHighlightIndicator(false);
        setAppColorLine.setDrawVerticalHighlightIndicator(true);
        //设置填充色
        setAppColorLine.setColor(getResources().getColor(R.color.colorPrimary));
        //设置填充色透明度
        setAppColorLine.setLineWidth(0.8f);
        setAppColorLine.setDrawValues(false);
        setAppColorLine.setDrawCircles(false);
        //设置曲线
        setAppColorLine.setMode(LineDataSet.Mode.CUBIC_BEZIER);


        //显示第个position对比点
        ArrayList<Entry> appColorEntry = new ArrayList<Entry>();
        ArrayList<Entry> greenEntry = new ArrayList<Entry>();
        // position comes from the tapped entry's x, so it indexes the stored daily list directly.
        greenEntry.add(new Entry(position, Float.parseFloat(profitDayItemModelList.get(position).getAmount())));
        appColorEntry.add(new Entry(position, Float.parseFloat(profitDayItemModelList.get(position).getMeanAmount())));
        LineDataSet greenBarEntry = new LineDataSet(greenEntry, "New DataSet , (1)");
        greenBarEntry.setLineWidth(1f);
        greenBarEntry.setDrawValues(false);
        //设置曲线
        greenBarEntry.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        greenBarEntry.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        //设置是否显示填充色
        greenBarEntry.setDrawHorizontalHighlightIndicator(false);
        greenBarEntry.setDrawVerticalHighlightIndicator(true);
        //设置填充色
        greenBarEntry.setColor(getResources().getColor(R.color.green_tag));
        //设置填充色透明度
        greenBarEntry.setLineWidth(0.8f);
        greenBarEntry.setDrawCircles(true);
        greenBarEntry.setDrawCircleHole(false);
        greenBarEntry.setCircleColor(getResources().getColor(R.color.green_tag));

        LineDataSet appColorBarEntry = new LineDataSet(appColorEntry, "New DataSet , (2)");
        appColorBarEntry.setLineWidth(1f);
        appColorBarEntry.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        //设置是否显示填充色
        appColorBarEntry.setDrawHorizontalHighlightIndicator(false);
        appColorBarEntry.setDrawVerticalHighlightIndicator(true);
        //设置填充色
        appColorBarEntry.setColor(getResources().getColor(R.color.colorPrimary));
        //设置填充色透明度
        appColorBarEntry.setLineWidth(0.8f);
        appColorBarEntry.setDrawValues(false);
        //设置曲线
        appColorBarEntry.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        appColorBarEntry.setDrawCircles(true);
        appColorBarEntry.setDrawCircleHole(false);
        appColorBarEntry.setCircleColor(getResources().getColor(R.color.colorPrimary));

        // As on the real-time chart, each dot follows the visibility of its line.
        if (dayProfitShowFlag) {
            greenBarEntry.setVisible(true);
            setGreenLine.setVisible(true);
        } else {
            greenBarEntry.setVisible(false);
            setGreenLine.setVisible(false);
        }
        if (dayProfitAvenueShowFlag) {
            appColorBarEntry.setVisible(true);
            setAppColorLine.setVisible(true);
        } else {
            appColorBarEntry.setVisible(false);
            setAppColorLine.setVisible(false);
        }


        // Same index order as the real-time chart, which the daily legend clicks rely on.
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(setGreenLine);
        dataSets.add(setAppColorLine);
        dataSets.add(greenBarEntry);
        dataSets.add(appColorBarEntry);
        LineData data = new LineData(dataSets);
        chartLineEveryDay.setData(data);
    }

    private void reflushEveryDayChartData(List<ProfitDayItemModel> models) {
        // The bar chart is fed first, before the address check, so it shows the new days even when
        // no address is selected; each bar takes the date, the amount and four more values from
        // the model.
        List<MonthRewardChartView.RewardChartData> chartData = new ArrayList<>();
        for (ProfitDayItemModel model : models) {
            chartData.add(new MonthRewardChartView.RewardChartData(
                    model.getDate(), model.getAmount(), model.getMevR_value(), model.getBlkR_value(),
                    model.getFeeR_value(), model.getUclR_value()
            ));
        }
        dailyRewardBarChart.updateChart(chartData);

        // Clearing the marker makes the next tap build one with this new list.
        chartLineEveryDay.setMarker(null);
        if (mLocalMiner == null) {
            return;
        }
        // The legend images follow the day flags.
        if (dayProfitShowFlag) {
            ivDayProfit.setImageResource(R.drawable.corners_chart_green_select_2);
        } else {
            ivDayProfit.setImageResource(R.drawable.cornes_chart_gray_noselect_2);
        }
        if (dayProfitAvenueShowFlag) {
            ivDayAvenueProfit.setImageResource(R.drawable.corners_chart_app_color_select_2);
        } else {
            ivDayAvenueProfit.setImageResource(R.drawable.cornes_chart_gray_noselect_2);
        }
        profitDayItemModelList = models;
        ArrayList<Entry> values = new ArrayList<Entry>();
        ArrayList<Entry> values2 = new ArrayList<Entry>();
        double maxYValue = 0;
        double maxAvenueYValue = 0;
        for (int i = 0; i < models.size(); i++) {
            maxYValue = Math.max(maxYValue, Double.parseDouble(models.get(i).getAmount()));
            maxAvenueYValue = Math.max(maxAvenueYValue, Double.parseDouble(models.get(i).getMeanAmount()));
            values2.add(new Entry(i, Float.parseFloat(models.get(i).getMeanAmount())));
            values.add(new Entry(i, Float.parseFloat(models.get(i).getAmount())));
        }

        // Same visible-line rule for the Y maximum as the real-time chart.
        if (dayProfitShowFlag && dayProfitAvenueShowFlag) {
            maxYValue = Math.max(maxYValue, maxAvenueYValue);
        } else if (dayProfitShowFlag) {

        } else {
            maxYValue = maxAvenueYValue;
        }

        // Same quarter headroom: a peak of 8 gives an axis maximum of 10.
        maxYValue = (float) (maxYValue / 0.8f);
        // create a dataset and give it a type
        LineDataSet setGreenLine = new LineDataSet(values, "New DataSet , (1)");
        setGreenLine.setLineWidth(1f);
        setGreenLine.setDrawValues(false);
        setGreenLine.setDrawCircles(false);
        //设置曲线
        setGreenLine.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        setGreenLine.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        //设置是否显示填充色
        setGreenLine.setDrawHorizontalHighlightIndicator(false);
        setGreenLine.setDrawVerticalHighlightIndicator(false);
        //设置填充色
        setGreenLine.setColor(getResources().getColor(R.color.green_tag));
        //设置填充色透明度
        setGreenLine.setLineWidth(0.8f);

        LineDataSet setAppColorLine = new LineDataSet(values2, "New DataSet , (2)");
        setAppColorLine.setLineWidth(1f);
        setAppColorLine.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        //设置是否显示填充色
        setAppColorLine.setDrawHorizontalHighlightIndicator(false);
        setAppColorLine.setDrawVerticalHighlightIndicator(false);
        //设置填充色
        setAppColorLine.setColor(getResources().getColor(R.color.colorPrimary));
        //设置填充色透明度
        setAppColorLine.setLineWidth(0.8f);
        setAppColorLine.setDrawValues(false);
        setAppColorLine.setDrawCircles(false);
        //设置曲线
        setAppColorLine.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        if (dayProfitShowFlag) {
            setGreenLine.setVisible(true);
        } else {
            setGreenLine.setVisible(false);
        }
        if (dayProfitAvenueShowFlag) {
            setAppColorLine.setVisible(true);
        } else {
            setAppColorLine.setVisible(false);
        }

        // create a data object with the data sets
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(setGreenLine);
        dataSets.add(setAppColorLine);

        //设置x轴
        XAxis xAxis = chartLineEveryDay.getXAxis();
        //设置x轴位置 默认x轴在上部 需要改变到底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.resetAxisMaximum();
        xAxis.setAxisLineColor(getResources().getColor(R.color.chart_zero_line));
        //最大分割数量
        xAxis.setLabelCount(5, true);

        xAxis.setTextSize(9f);
        xAxis.setTextColor(getResources().getColor(R.color.chart_xy_tag));
        xAxis.setDrawLabels(true);
        xAxis.setAvoidFirstLastClipping(true);
        // The day formatter receives the rows so X indices become labels taken from them.
        xAxis.setValueFormatter(new ChartXValueEveryDayFormat(models));

        //获取左边的Y坐标
        YAxis leftAxis = chartLineEveryDay.getAxisLeft();
        boolean isForceLimit = false;
        // Same label rules as the real-time chart: more than 2 means six unforced labels, above 0
        // means six forced labels, and 0 means one label with an axis top of 1.
        if (maxYValue > 2) {
            leftAxis.setLabelCount(6, isForceLimit);
        } else if (maxYValue > 0) {
            isForceLimit = true;
            leftAxis.setLabelCount(6, isForceLimit);
        } else {
            isForceLimit = false;
            leftAxis.setLabelCount(1, isForceLimit);
            maxYValue = 1;
        }
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setGridColor(getResources().getColor(R.color.chart_grid));
        leftAxis.enableGridDashedLine(6f, 6f, 0f);
        leftAxis.setZeroLineColor(getResources().getColor(R.color.chart_zero_line));
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineWidth(0.6f);
        //轴坐标最大值
        leftAxis.setAxisMaximum((float) maxYValue);
        leftAxis.setValueFormatter(new ChartYLineRealTimeUnitValue());
        leftAxis.setTextSize(9f);
        leftAxis.setTextColor(getResources().getColor(R.color.chart_xy_tag));


        //获取右边的Y坐标
        YAxis rightAxis = chartLineEveryDay.getAxisRight();
        rightAxis.setEnabled(false);
        //add data
        LineData lineData = new LineData(dataSets);
        // set data
        chartLineEveryDay.setData(lineData);
        // Replays the 600 ms rise on every full daily rebuild.
        chartLineEveryDay.animateY(600);
    }
    /*===================================折线图的初始化以及数据展示设置刷新⬆===================================*/


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBeamWithDrawSuccess(BeamWithDrawSuccess beamWithDrawSuccess) {
        // A finished withdrawal reloads the bill list from its first page.
        billListView.resetList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflushMoneyType(SwitchMoneyType switchMoneyType) {
        reflushAllData();
    }
}
