/*
 * Shows one pool currency's statistics, its predicted income, its fee and payout terms, and a line
 * chart of income over time. Data is not fetched here: EventBus subscribers run on the main thread
 * and copy static fields of CurrencyDetailActivity into the bound views. A time selector changes
 * mSwitchType, and getSwitchChartList then either asks for a chart list or reuses a cached one.
 * refreshUpdateCurrencyChartList copies the matching list into mChartList and draws it, and
 * tapping a point adds a one-point highlight data set. The predicted-income display mode is stored
 * in preferences and announced to other subscribers whenever it is toggled.
 */
package com.cyvobex.sparkhub.fragment.pool_data;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.activity.CurrencyDetailActivity;
import com.cyvobex.sparkhub.eventbus.GetCurrencyChartList;
import com.cyvobex.sparkhub.eventbus.UpdateCurrencyChartList;
import com.cyvobex.sparkhub.eventbus.UpdatePoolAdapterShowType;
import com.cyvobex.sparkhub.eventbus.UpdatePoolBaseInfo;
import com.cyvobex.sparkhub.eventbus.UpdatePoolCurrencyInfo;
import com.cyvobex.sparkhub.eventbus.UpdateWithSwitchCurrency;
import com.cyvobex.sparkhub.fragment.pool_data.view.MinerIncomeExplainView;
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem;
import com.cyvobex.sparkhub.model.config.CurrencyDetailChartItem;
import com.cyvobex.sparkhub.model.config.CurrencyInfo;
import com.cyvobex.sparkhub.model.config.PoolDataBaseInfo;
import com.cyvobex.sparkhub.mvp.base.BaseMvpFragment;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.LanguageUtils;
import com.cyvobex.sparkhub.utils.MinerMathUtils;
import com.cyvobex.sparkhub.widget.TimeSelectInChartView;
import com.cyvobex.sparkhub.widget.chart.ChartXValueCurrencyProfitFormat;
import com.cyvobex.sparkhub.widget.chart.ChartYCurrencyDayProfitCurrencyValue;
import com.cyvobex.sparkhub.widget.chart.MarkerViewCurrentDayProfit;
import com.cyvobex.sparkhub.widget.popup.BubblePopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Its views are bound by ButterKnife in onCreateView, so every handler below needs a live view
 * hierarchy.
 */
public class PoolDataFragment extends BaseMvpFragment {

    @BindView(R.id.tv_pool_hash_title)
    TextView tvPoolHashTitle;
    @BindView(R.id.tv_pool_hash_value)
    TextView tvPoolHashValue;
    @BindView(R.id.tv_pool_hash_unit)
    TextView tvPoolHashUnit;

    @BindView(R.id.tv_pool_out_block)
    TextView tvPoolOutBlock;
    @BindView(R.id.tv_pool_out_block_value)
    TextView tvPoolOutBlockValue;
    @BindView(R.id.tv_miner_user_title)
    TextView tvMinerUserTitle;
    @BindView(R.id.tv_miner_user_value)
    TextView tvMinerUserValue;
    @BindView(R.id.tv_predict_profit_money)
    TextView tvPredictProfitMoney;
    @BindView(R.id.tv_preditc_profit_title)
    TextView tvPreditcProfitTitle;
    @BindView(R.id.tv_predict_profit_value)
    TextView tvPredictProfitValue;
    @BindView(R.id.tv_predict_profit_unit)
    TextView tvPredictProfitUnit;
    @BindView(R.id.iv_predict_profit_switch)
    ImageView ivPredictProfitSwitch;
    @BindView(R.id.tv_fee_title)
    TextView tvFeeTitle;
    @BindView(R.id.tv_fee_value)
    TextView tvFeeValue;
    @BindView(R.id.tv_pay_limit_title)
    TextView tvPayLimitTitle;
    @BindView(R.id.tv_pay_limit_value)
    TextView tvPayLimitValue;
    @BindView(R.id.tv_miner_number_title)
    TextView tvMinerNumberTitle;
    @BindView(R.id.tv_miner_number_value)
    TextView tvMinerNumberValue;
    @BindView(R.id.tv_pool_close_account_title)
    TextView tvPoolCloseAccountTitle;
    @BindView(R.id.tv_pool_close_account_title_value)
    TextView tvPoolCloseAccountTitleValue;
    @BindView(R.id.tv_pool_transfer_time)
    TextView tvPoolTransferTime;
    @BindView(R.id.tv_pool_transfer_time_value)
    TextView tvPoolTransferTimeValue;
    @BindView(R.id.tv_profit_currency)
    TextView tvProfitCurrency;
    @BindView(R.id.tv_day_profit)
    TextView tvDayProfit;
    @BindView(R.id.tv_day_profit_unit)
    TextView tvDayProfitUnit;
    @BindView(R.id.minerIncomeExplain)
    MinerIncomeExplainView minerIncomeExplain;
    @BindView(R.id.timeSelect)
    TimeSelectInChartView timeSelect;
    @BindView(R.id.chart_line_profit)
    LineChart chartLineProfit;

    @BindView(R.id.tv_no_data2)
    TextView tvNoData2;
    @BindView(R.id.layout_no_profit)
    LinearLayout layoutNoProfit;
    @BindView(R.id.loading_chart_line_profit)
    ProgressBar loadingChartLineProfit;
    @BindView(R.id.tv_clear_zero_time_title)
    TextView tvClearZeroTimeTitle;
    @BindView(R.id.tv_clear_zero_time_value)
    TextView tvClearZeroTimeValue;
    @BindView(R.id.layout_profit_bottom)
    LinearLayout layoutProfitBottom;
    @BindView(R.id.ivClearZeroTime)
    ImageView ivClearZeroTime;

    /**
     * Taken from CurrencyDetailActivity.mPoolDataBaseInfo on each base-info event, and read again
     * whenever the prediction mode is toggled.
     */
    private PoolDataBaseInfo mPoolDataBaseInfo;
    private CurrencyInfo mCurrencyInfo;
    /**
     * Holds the points now drawn on the chart. Entry x values are indexes into this list, so the
     * selection handler and the marker view read it by position.
     */
    public List<CurrencyDetailChartItem> mChartList = new ArrayList<>();
    /**
     * Holds "d", "m" or "y" for the chart period. It starts at "m" to match the SECOND index
     * selected when the chart is set up.
     */
    private String mSwitchType = "m";
    /**
     * Unit suffix shown after "/" in the income units and passed to the marker view. It stays null
     * until a base-info event finds a matching config currency.
     */
    private String baseUnit;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pool_data;
    }

    @Override
    public void initView() {
        // Titles must be set before the chart setup below selects a time index.
        initLanguage();

        initCurrencyProfitLineChart();
    }

    @Override
    public BasePresenter initPresenter() {
        // There is no presenter, because all updates arrive through the EventBus subscribers.
        return null;
    }

    @Override
    public void languageSwitch() {
        initLanguage();
    }

    /**
     * Every title comes from the language model, so languageSwitch can call this again to relabel
     * the screen without reloading any data.
     */
    private void initLanguage() {
        tvPoolHashTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_poolhashrate());
        tvPoolOutBlock.setText(BaseApplication.getInstance().getLanguageModel().getStr_blocks());
        tvMinerUserTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_miners());
        tvFeeTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_rate());
        tvPayLimitTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_paylimit());
        tvMinerNumberTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_workers());
        tvPoolCloseAccountTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_settlement());
        tvClearZeroTimeTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_clearing());
        tvPoolTransferTime.setText(BaseApplication.getInstance().getLanguageModel().getStr_transfertime());

        // The income title holds a "{0}" placeholder. Here it is removed; in tvProfitCurrency it
        // becomes a space so that a currency and unit can be appended later.
        tvDayProfit.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_title_income().replace("{0}", ""));

        timeSelect.initLanguageValue(BaseApplication.getInstance().getLanguageModel().getPopmenu_title_day(),
                BaseApplication.getInstance().getLanguageModel().getPopmenu_title_month(),
                BaseApplication.getInstance().getLanguageModel().getPopmenu_title_year());
        tvNoData2.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_data());

        tvProfitCurrency.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_title_income().
                replace("{0}", " "));

    }

    /**
     * The event carries no data of its own; it only signals that
     * CurrencyDetailActivity.mPoolDataBaseInfo is ready. Nothing happens while that field is still
     * null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUpdatePoolBaseInfo(UpdatePoolBaseInfo info) {
        if (CurrencyDetailActivity.mPoolDataBaseInfo != null) {
            mPoolDataBaseInfo = CurrencyDetailActivity.mPoolDataBaseInfo;
            // Double.parseDouble throws if the hashrate string is null or not numeric, so this
            // handler needs numeric strings from the base info.
            String suffixHash = MinerMathUtils.getUnitSuffix(Double.parseDouble(mPoolDataBaseInfo.getPoolHashrate()));
            tvPoolHashValue.setText(MinerMathUtils.scaleToUnit(Double.parseDouble(mPoolDataBaseInfo.getPoolHashrate()), suffixHash));
            tvPoolOutBlockValue.setText(mPoolDataBaseInfo.getBlocks() + "");
            tvMinerUserValue.setText(mPoolDataBaseInfo.getMiners() + "");

            switchPredictProfitValue();

            // baseUnit is the income hashrate formatted by scaleToUnitTrimmed with the suffix
            // chosen by getUnitSuffix, followed by that suffix, or by the currency's configured
            // base unit when the suffix is empty.
            String suffixIncomeHash = MinerMathUtils.getUnitSuffix(Double.parseDouble(mPoolDataBaseInfo.getIncomeHashrate()));
            // The in-memory currency config is used when it has entries; otherwise the copy stored
            // in preferences is searched. If neither has the current currency, baseUnit and both
            // unit labels keep their previous values.
            if (BaseApplication.currencyItems.size() > 0) {
                for (ConfigCurrencyItem item : BaseApplication.currencyItems) {
                    if (CurrencyDetailActivity.currentCurrency.equals(item.getCurrency())) {
                        baseUnit = MinerMathUtils.scaleToUnitTrimmed(Double.parseDouble(mPoolDataBaseInfo.getIncomeHashrate()), suffixIncomeHash)
                                + (TextUtils.isEmpty(suffixIncomeHash) ? item.getBaseUnit() : suffixIncomeHash);
                        tvPredictProfitUnit.setText(CurrencyDetailActivity.currentCurrency + " /" + baseUnit);
                        tvPoolHashUnit.setText(suffixHash + item.getBaseUnit());
                        break;
                    }
                }
            } else {
                // This is the fallback when BaseApplication.currencyItems is empty; an empty or
                // absent stored list leaves the units untouched.
                List<ConfigCurrencyItem> items = SharePreferenceUtils.getInstance(getActivity()).getConfigCurrencyItems();
                if (!CommonUtils.isEmpty(items)) {
                    for (ConfigCurrencyItem item : items) {
                        if (CurrencyDetailActivity.currentCurrency.equals(item.getCurrency())) {
                            baseUnit = MinerMathUtils.scaleToUnitTrimmed(Double.parseDouble(mPoolDataBaseInfo.getIncomeHashrate()), suffixIncomeHash)
                                    + (TextUtils.isEmpty(suffixIncomeHash) ? item.getBaseUnit() : suffixIncomeHash);
                            tvPredictProfitUnit.setText(CurrencyDetailActivity.currentCurrency + " /" + baseUnit);
                            tvPoolHashUnit.setText(suffixHash + item.getBaseUnit());
                            break;
                        }
                    }
                }
            }

            tvMinerNumberValue.setText(mPoolDataBaseInfo.getWorkers() + "");

            // ETH always shows a fixed "/1G" unit, while other currencies reuse the baseUnit
            // computed above, which may still be null if no config item matched.
            if (CurrencyDetailActivity.currentCurrency.equals("ETH")) {
                tvDayProfitUnit.setText(SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit") + "/1G");
                tvProfitCurrency.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_title_income().
                        replace("{0}", " ") + CurrencyDetailActivity.currentCurrency + "/1G");
            } else {
                tvDayProfitUnit.setText(SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit") + "/" + baseUnit);
                tvProfitCurrency.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_title_income().
                        replace("{0}", " ") + CurrencyDetailActivity.currentCurrency + "/" + baseUnit);
            }

        }
    }

    /**
     * An empty or absent "pool_adapter_show_type" setting means mode 0, the real-time income; any
     * other stored value means mode 1, the 24-hour mean.
     */
    private int getAdapterShowType() {
        return TextUtils.isEmpty(SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("pool_adapter_show_type")) ? 0 : 1;
    }

    /**
     * This is also called right after a toggle, so it reads the mode fresh from preferences
     * instead of caching it.
     */
    private void switchPredictProfitValue() {
        if (mPoolDataBaseInfo != null) {
            if (getAdapterShowType() == 0) {
                // The fiat amount is income times the USD price divided by
                // BaseApplication.getExchangeRate(). For example, 0.002 × 3000 / 1 gives 6, shown
                // as "≈ " plus the default money unit and the formatted value.
                tvPredictProfitMoney.setText("≈ " + SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit")
                        + " " + MinerMathUtils.formatSafeDecimal(mPoolDataBaseInfo.getIncome() * mPoolDataBaseInfo.getUsd() / BaseApplication.getExchangeRate(), false));
                tvPredictProfitValue.setText(MinerMathUtils.formatDecimalFlags(mPoolDataBaseInfo.getIncome(), false, false));

                tvPreditcProfitTitle.setText(BaseApplication.getInstance().getLanguageModel().getPow_expectincome_realtime());
            } else {
                tvPredictProfitMoney.setText("≈ " + SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit")
                        + " " + MinerMathUtils.formatSafeDecimal(mPoolDataBaseInfo.getMeanIncome24h() * mPoolDataBaseInfo.getUsd() / BaseApplication.getExchangeRate(), false));
                tvPredictProfitValue.setText(MinerMathUtils.formatDecimalFlags(mPoolDataBaseInfo.getMeanIncome24h(), false, false));

                tvPreditcProfitTitle.setText(BaseApplication.getInstance().getLanguageModel().getPow_expectincome_mean());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUpdatePoolCurrencyInfo(UpdatePoolCurrencyInfo info) {
        // If no entry matches the current currency, the fields are cleared.
        if (CurrencyDetailActivity.listCurrencyInfo.size() > 0) {
            // The field is reset first so that a match from a previously selected currency cannot
            // survive when the new one has no entry.
            mCurrencyInfo = null;
            for (CurrencyInfo currencyInfo : CurrencyDetailActivity.listCurrencyInfo) {
                if (CurrencyDetailActivity.currentCurrency.equals(currencyInfo.getCurrency())) {
                    mCurrencyInfo = currencyInfo;
                    break;
                }
            }
            if (mCurrencyInfo != null) {
                tvFeeValue.setText(mCurrencyInfo.getRate());
                tvPayLimitValue.setText(mCurrencyInfo.getLimit());
                tvPoolCloseAccountTitleValue.setText(mCurrencyInfo.getModal());
                tvPoolTransferTimeValue.setText(mCurrencyInfo.getTime());

                // Only the "zh" language uses the Chinese clearing date and tips; every other
                // language falls back to the English fields. An empty tips text hides the
                // explanation view.
                if ("zh".equals(LanguageUtils.getDefaultLanguage(getActivity()))) {
                    tvClearZeroTimeValue.setText(mCurrencyInfo.getClear_date_zh());
                    if (CommonUtils.isEmpty(mCurrencyInfo.getTipsZh())) {
                        minerIncomeExplain.setVisibility(View.GONE);
                    } else {
                        minerIncomeExplain.setVisibility(View.VISIBLE);
                        minerIncomeExplain.setTips(mCurrencyInfo.getTipsZh());
                    }
                } else {
                    tvClearZeroTimeValue.setText(mCurrencyInfo.getClear_date_en());
                    if (CommonUtils.isEmpty(mCurrencyInfo.getTipsEn())) {
                        minerIncomeExplain.setVisibility(View.GONE);
                    } else {
                        minerIncomeExplain.setVisibility(View.VISIBLE);
                        minerIncomeExplain.setTips(mCurrencyInfo.getTipsEn());
                    }
                }
            } else {
                tvFeeValue.setText("");
                tvPayLimitValue.setText("");
                tvPoolCloseAccountTitleValue.setText("");
                tvPoolTransferTimeValue.setText("");
                tvClearZeroTimeValue.setText("");
                minerIncomeExplain.setVisibility(View.GONE);
            }

        } else {
            // With an empty info list only the explanation view is hidden; the fee, limit and time
            // fields keep whatever text they had before.
            minerIncomeExplain.setVisibility(View.GONE);
        }
    }

    /**
     * Set in onCreateView and released in onDestroyView, so it belongs to one view lifecycle.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view that the base class inflated, so it must follow the super call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view references; EventBus handlers that arrive after this point
        // would find no views.
        unbinder.unbind();
    }

    /**
     * One handler serves both the prediction-mode toggle and the clearing-time help icon.
     */
    @OnClick({R.id.iv_predict_profit_switch, R.id.ivClearZeroTime})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_predict_profit_switch) {
            // The toggle writes the opposite mode and posts it, so other subscribers switch
            // together with this fragment. An empty string is written for mode 0 because
            // getAdapterShowType treats empty as 0.
            if (getAdapterShowType() == 0) {
                SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("pool_adapter_show_type", "1");
                EventBus.getDefault().post(new UpdatePoolAdapterShowType(1));
            } else {
                SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("pool_adapter_show_type", "");
                EventBus.getDefault().post(new UpdatePoolAdapterShowType(0));
            }
            switchPredictProfitValue();
        } else if (view.getId() == R.id.ivClearZeroTime) {
            // Shows the bubble tip anchored to the clearing-time icon.
            BubblePopupWindow popupWindow = new BubblePopupWindow(requireContext(),
                    BaseApplication.instance.languageModel.getStr_pooldata_bubbletip(),
                    ivClearZeroTime, true);
            popupWindow.show();
        }
    }

    /**
     * Shows the chart spinner, which only refreshUpdateCurrencyChartList hides again.
     */
    private void getSwitchChartList(String type) {
        loadingChartLineProfit.setVisibility(View.VISIBLE);

        // The type must be stored before posting: MAIN-mode subscribers are called directly when
        // the post happens on the main thread, and refreshUpdateCurrencyChartList reads
        // mSwitchType at once.
        this.mSwitchType = type;
        if ("d".equals(type)) {
            // An empty cache posts a GetCurrencyChartList request for this type. A filled cache
            // posts UpdateCurrencyChartList straight away, so the chart redraws from cached data
            // without a request.
            if (CommonUtils.isEmpty(CurrencyDetailActivity.mDayChartList)) {
                GetCurrencyChartList chartList = new GetCurrencyChartList();
                chartList.setType(type);
                EventBus.getDefault().post(chartList);
            } else {
                EventBus.getDefault().post(new UpdateCurrencyChartList());
            }
        } else if ("y".equals(type)) {
            if (CommonUtils.isEmpty(CurrencyDetailActivity.mYearChartList)) {
                GetCurrencyChartList chartList = new GetCurrencyChartList();
                chartList.setType(type);
                EventBus.getDefault().post(chartList);
            } else {
                EventBus.getDefault().post(new UpdateCurrencyChartList());
            }
        } else if ("m".equals(type)) {
            if (CommonUtils.isEmpty(CurrencyDetailActivity.mMonthChartList)) {
                GetCurrencyChartList chartList = new GetCurrencyChartList();
                chartList.setType(type);
                EventBus.getDefault().post(chartList);
            } else {
                EventBus.getDefault().post(new UpdateCurrencyChartList());
            }
        }
    }

    /**
     * Any type other than "d" or "y" falls through to the month list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUpdateCurrencyChartList(UpdateCurrencyChartList result) {
        loadingChartLineProfit.setVisibility(View.GONE);
        // The list is cleared and refilled in place, so an empty or null cache leaves it empty and
        // shows the no-data layout.
        mChartList.clear();
        if ("d".equals(mSwitchType)) {
            if (!CommonUtils.isEmpty(CurrencyDetailActivity.mDayChartList)) {
                mChartList.addAll(CurrencyDetailActivity.mDayChartList);
            }

        } else if ("y".equals(mSwitchType)) {
            if (!CommonUtils.isEmpty(CurrencyDetailActivity.mYearChartList)) {
                mChartList.addAll(CurrencyDetailActivity.mYearChartList);
            }
        } else {
            if (!CommonUtils.isEmpty(CurrencyDetailActivity.mMonthChartList)) {
                mChartList.addAll(CurrencyDetailActivity.mMonthChartList);
            }
        }

        // refreshDayProfitChartData reads the first element, so it is only called once the list is
        // known to be non-empty.
        if (CommonUtils.isEmpty(mChartList)) {
            layoutNoProfit.setVisibility(View.VISIBLE);
            chartLineProfit.setVisibility(View.GONE);
            layoutProfitBottom.setVisibility(View.GONE);
        } else {
            layoutNoProfit.setVisibility(View.GONE);
            chartLineProfit.setVisibility(View.VISIBLE);
            layoutProfitBottom.setVisibility(View.VISIBLE);

            refreshDayProfitChartData(mChartList);
        }

    }

    /**
     * Switching currency resets the chart period to month.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflushUpdateWithSwitchCurrency(UpdateWithSwitchCurrency update) {
        mSwitchType = "m";
        // mSwitchType is already "m" here, so if switchIndex reports the change through the
        // selector listener, that listener's guard posts no request for the new currency.
        timeSelect.switchIndex(TimeSelectInChartView.SwitchIndex.SECOND);
    }

    /**
     * Sets up the selection handler, the chart styling and the time selector. Called once from
     * initView.
     */
    private void initCurrencyProfitLineChart() {
        chartLineProfit.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // A highlight is drawn by adding a second data set, so a null entry returns before
                // any marker or data change.
                if (e == null) return;

                // refreshDayProfitChartData sets the marker to null on every redraw, so the first
                // tap after a redraw builds a marker over the current mChartList. Later taps only
                // update its money, currency and base units.
                if (chartLineProfit.getMarker() == null) {
                    MarkerViewCurrentDayProfit mv = new MarkerViewCurrentDayProfit(getActivity(),
                            mChartList,
                            SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit"),
                            CurrencyDetailActivity.currentCurrency,
                            baseUnit);
                    mv.setChartView(chartLineProfit); // For bounds control
                    chartLineProfit.setMarker(mv); // Set the marker to the chart
                } else {
                    MarkerViewCurrentDayProfit mv = (MarkerViewCurrentDayProfit) chartLineProfit.getMarker();
                    mv.setMoneyUnit(SharePreferenceUtils.getInstance(getActivity())
                            .getDefaultSetting("default_money_unit"));
                    mv.setCurrencyUnit(CurrencyDetailActivity.currentCurrency);
                    mv.setBaseUnit(baseUnit);
                }

                // Entry x values equal list indexes, so the truncated x selects the same item in
                // mChartList.
                refreshSingleDayProfitChartData((int) e.getX());


            }

            @Override
            public void onNothingSelected() {

            }
        });

        // The description and legend are turned off; only the axes, the line and the optional
        // highlight set are drawn.
        chartLineProfit.getDescription().setEnabled(false);
        chartLineProfit.setDrawGridBackground(false);
        chartLineProfit.getLegend().setEnabled(false);

        chartLineProfit.setDragEnabled(true);
        chartLineProfit.setDoubleTapToZoomEnabled(false);
        // With Y scaling off, pinch zoom changes only the time axis, while dragging stays enabled
        // for panning.
        chartLineProfit.setScaleYEnabled(false);
        // An empty no-data text leaves the chart blank; layoutNoProfit shows the empty-state
        // message instead.
        chartLineProfit.setNoDataText("");

        // Each index maps to a period: FIRST to "d", SECOND to "m", THIRD to "y". Choosing the
        // period already shown does nothing, which avoids a second request and a redraw.
        timeSelect.setSwitchListener(index -> {
            switch (index) {
                case FIRST:
                    if (!"d".equals(mSwitchType)) {
                        getSwitchChartList("d");
                    }
                    break;
                case SECOND:
                    if (!"m".equals(mSwitchType)) {
                        getSwitchChartList("m");
                    }
                    break;
                case THIRD:
                    if (!"y".equals(mSwitchType)) {
                        getSwitchChartList("y");
                    }
                    break;
            }
            return null;
        });
        // Month is the starting period; because mSwitchType already starts at "m", the listener
        // guard skips a request even if the listener fires here.
        timeSelect.switchIndex(TimeSelectInChartView.SwitchIndex.SECOND);
    }

    /**
     * Draws a one-point data set over the main line at the selected index. It requires the chart
     * to already hold data, since it calls getLineData() without a null check.
     */
    private void refreshSingleDayProfitChartData(int position) {
        if (CommonUtils.isEmpty(mChartList)) {
            return;
        }
        ArrayList<Entry> values1 = new ArrayList<>();
        // The same ×10 scaling as the main line is used, so the dot sits on it. For example, an
        // income of 0.8 at position 3 gives Entry(3, 8).
        values1.add(new Entry(position,
                (float) mChartList.get(position).getIncome() * 10f));
        // The label is never shown, because the legend is disabled.
        LineDataSet set1 = new LineDataSet(values1, "New DataSet " + ", (1)");
        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);

        set1.setLineWidth(1f);
        set1.setDrawValues(false);
        set1.setMode(LineDataSet.Mode.STEPPED);

        set1.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setDrawVerticalHighlightIndicator(true);

        set1.setColor(getResources().getColor(R.color.blue2));
        set1.setLineWidth(0.8f);
        set1.setDrawCircles(true);
        set1.setDrawCircleHole(false);
        set1.setCircleColor(getResources().getColor(R.color.blue2));
        set1.setVisible(true);

        // Index 0 is the main line and index 1 is a previous highlight, so removing index 1 keeps
        // at most two data sets after a tap.
        if (chartLineProfit.getLineData().getDataSetCount() > 1) {
            chartLineProfit.getLineData().removeDataSet(1);
        }

        chartLineProfit.getLineData().addDataSet(set1);
        chartLineProfit.notifyDataSetChanged();
        chartLineProfit.invalidate();
    }

    /**
     * The caller guarantees a non-empty list, because get(0) below would throw on an empty one.
     */
    private void refreshDayProfitChartData(final List<CurrencyDetailChartItem> pList) {
        // Clearing the marker makes the next selection build a new marker with the new list and
        // units.
        chartLineProfit.setMarker(null);

        if (!TextUtils.isEmpty(CurrencyDetailActivity.currentCurrency)) {

            // Skipped entirely when no currency is selected, which leaves the previous chart data
            // in place.
            mChartList = pList;

            ArrayList<Entry> values1 = new ArrayList<>();
            // Both bounds are taken over the ×10 values. For incomes 0.5, 0.8 and 0.6 the scaled
            // values are 5, 8 and 6: max goes from 0.5 to 5 to 8, and min starts at 5 and stays 5.
            double max = pList.get(0).getIncome();
            double min = pList.get(0).getIncome() * 10;

            for (int i = 0; i < pList.size(); i++) {
                LogUtils.d(pList.get(i).toString());
                max = Math.max(max, (pList.get(i).getIncome() * 10));
                min = Math.min(min, (pList.get(i).getIncome() * 10));

                values1.add(new Entry(i,
                        (float) pList.get(i).getIncome() * 10f));
            }

            // Padding keeps the line away from the chart edges: with max 8 and min 5 the axis
            // spans 4 to about 8.89.
            max = max / 0.9f;
            min = min * 0.8f;

            // X values run 0 to size−1 in list order, so the formatter and the marker view map an
            // x value straight back to its list item.
            LineDataSet set1 = new LineDataSet(values1, "New DataSet " + ", (1)");
            set1.setAxisDependency(YAxis.AxisDependency.RIGHT);

            set1.setLineWidth(1f);
            set1.setDrawValues(false);
            set1.setDrawCircles(false);
            set1.setMode(LineDataSet.Mode.STEPPED);

            set1.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setDrawVerticalHighlightIndicator(false);

            set1.setColor(getResources().getColor(R.color.blue2));
            set1.setLineWidth(0.8f);
            set1.setVisible(true);

            final ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            /***************************X轴 设置****************************/
            XAxis xAxis = chartLineProfit.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(true);
            xAxis.resetAxisMaximum();
            xAxis.setAxisLineColor(getResources().getColor(R.color.transparent));
            //设置间距
            xAxis.setLabelCount(5, true);
            //设置字体大小
            xAxis.setTextSize(9f);
            //设置字体颜色
            xAxis.setTextColor(getResources().getColor(R.color.chart_xy_tag));
            xAxis.setDrawLabels(true);
            xAxis.setAvoidFirstLastClipping(true);
            // The formatter receives the list and the current period, so it can label each index
            // according to "d", "m" or "y".
            ChartXValueCurrencyProfitFormat xValueFormatter = new ChartXValueCurrencyProfitFormat(pList, mSwitchType);
            xAxis.setValueFormatter(xValueFormatter);
            /***************************Y左轴 设置****************************/
            final YAxis leftAxis = chartLineProfit.getAxisLeft();
            // The axis uses exactly seven labels between the fixed min and max, so the label
            // values depend only on the padded bounds.
            leftAxis.setLabelCount(7, true);
            leftAxis.setAxisMinimum((float) min);
            leftAxis.setAxisMaximum((float) max);
            leftAxis.setDrawGridLines(true);
            leftAxis.setDrawLabels(true);
            leftAxis.setDrawAxisLine(false);
            leftAxis.setDrawLimitLinesBehindData(true);
            leftAxis.setGridColor(getResources().getColor(R.color.chart_grid));
            leftAxis.enableGridDashedLine(6f, 6f, 0f);
            leftAxis.setZeroLineColor(getResources().getColor(R.color.chart_zero_line));
            leftAxis.setDrawZeroLine(false);
            leftAxis.setZeroLineWidth(0.0f);

            // The Y formatter receives the padded maximum, which fixes how every Y label is
            // formatted.
            ChartYCurrencyDayProfitCurrencyValue yValueFormatter = new ChartYCurrencyDayProfitCurrencyValue((float) max);
            leftAxis.setValueFormatter(yValueFormatter);
            leftAxis.setTextSize(9f);
            leftAxis.setTextColor(getResources().getColor(R.color.chart_xy_tag));

            YAxis rightAxis = chartLineProfit.getAxisRight();
            // Only the left axis shows labels; the right axis is switched off even though the data
            // sets are tied to it.
            rightAxis.setEnabled(false);

            final LineData data = new LineData(dataSets);

            // Replacing the data drops any highlight set left from
            // refreshSingleDayProfitChartData.
            chartLineProfit.setData(data);

            // The line is drawn from left to right over 750 ms each time the data changes.
            chartLineProfit.animateX(750);
        }
    }

}
