/*
 * Shows network-wide statistics for the currency selected in CurrencyDetailActivity: figure rows
 * for hashrate, difficulty, price, rank, market value and block data, plus two line charts, one
 * pairing network hashrate with price and one for difficulty. All data comes from static fields on
 * CurrencyDetailActivity. EventBus events delivered on the main thread tell this fragment that
 * those fields changed, and the handlers copy the values into views. Each chart has its own
 * day/month/year selector ("d", "m", "y"). Switching a range posts a fetch request when that
 * range's cached list is empty and an UpdateCurrencyChartList otherwise, and the reply refreshes
 * whichever chart still has its reload flag set. Selecting a point rebuilds a chart with extra
 * one-point data sets that draw a dot at the chosen index, while tapping a legend row hides or
 * shows the hashrate or price series.
 */
package com.cyvobex.sparkhub.fragment.pool_all_net_data;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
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
import com.cyvobex.sparkhub.eventbus.UpdatePoolBaseInfo;
import com.cyvobex.sparkhub.eventbus.UpdatePoolCurrencyInfo;
import com.cyvobex.sparkhub.eventbus.UpdateWithSwitchCurrency;
import com.cyvobex.sparkhub.fragment.pool_all_net_data.view.AllRewardView;
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem;
import com.cyvobex.sparkhub.model.config.CurrencyDetailChartItem;
import com.cyvobex.sparkhub.model.config.CurrencyInfo;
import com.cyvobex.sparkhub.model.config.PoolDataBaseInfo;
import com.cyvobex.sparkhub.mvp.base.BaseMvpFragment;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.MinerMathUtils;
import com.cyvobex.sparkhub.widget.TimeSelectInChartView;
import com.cyvobex.sparkhub.widget.TimeSelectInChartView.SwitchIndex;
import com.cyvobex.sparkhub.widget.chart.ChartXValueCurrencyProfitFormat;
import com.cyvobex.sparkhub.widget.chart.ChartYCurrencyDayProfitMoneyValue;
import com.cyvobex.sparkhub.widget.chart.ChartYLineAllNetDiffValue;
import com.cyvobex.sparkhub.widget.chart.ChartYLineAllNetHashUnitValue;
import com.cyvobex.sparkhub.widget.chart.CustomLineChart;
import com.cyvobex.sparkhub.widget.chart.MarkerViewAllNetDiff;
import com.cyvobex.sparkhub.widget.chart.MarkerViewAllNetHashPrice;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PoolAllNetDataFragment extends BaseMvpFragment {
    @BindView(R.id.tv_no_data1)
    TextView tvNoData1;
    @BindView(R.id.layout_no_all_net_price)
    LinearLayout layoutNoAllNetPrice;
    @BindView(R.id.chart_line_all_net_price)
    CustomLineChart chartLineAllNetPrice;
    @BindView(R.id.loading_chart_line_all_net_price)
    ProgressBar loadingChartLineAllNetPrice;
    @BindView(R.id.timeSelectPrice)
    TimeSelectInChartView timeSelectPrice;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, so it
     * is null until the view has been created.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_no_data2)
    TextView tvNoData2;
    @BindView(R.id.layout_no_net_diff)
    LinearLayout layoutNoNetDiff;
    @BindView(R.id.chart_line_net_diff)
    CustomLineChart chartLineNetDiff;
    @BindView(R.id.loading_chart_line_net_diff)
    ProgressBar loadingChartLineNetDiff;
    @BindView(R.id.timeSelectDiff)
    TimeSelectInChartView timeSelectDiff;
    @BindView(R.id.iv_all_net)
    ImageView ivAllNet;
    @BindView(R.id.tv_all_net)
    TextView tvAllNet;
    @BindView(R.id.tv_all_net_price)
    TextView tvAllNetPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.layout_all_net_price_bottom)
    LinearLayout layoutAllNetPriceBottom;

    /**
     * Last snapshot copied from CurrencyDetailActivity.mPoolDataBaseInfo by
     * reflushUpdatePoolBaseInfo. reflushUpdatePoolCurrencyInfo reads its USD price for the daily
     * output money line, and it stays null until the first base-info event.
     */
    private PoolDataBaseInfo mPoolDataBaseInfo;
    /**
     * Entry of CurrencyDetailActivity.listCurrencyInfo whose currency matches the current one,
     * chosen by reflushUpdatePoolCurrencyInfo. reflushUpdatePoolBaseInfo reads its daily output,
     * so whichever of the two events arrives second fills tvPdayProductMoney.
     */
    private CurrencyInfo mCurrencyInfo;

    /**
     * Obtained from the activity-scoped ViewModelProvider in initView, so other fragments of the
     * same activity get the same instance. Here it is used only to request reward distribution
     * data in the "ETH" case.
     */
    private PoolAllNetDataViewModel viewModel;

    @BindView(R.id.tv_all_net_hash_unit)
    TextView tvAllNetHashUnit;
    @BindView(R.id.tv_all_net_hash_title)
    TextView tvAllNetHashTitle;
    @BindView(R.id.tv_all_net_hash_value)
    TextView tvAllNetHashValue;
    @BindView(R.id.tv_price_value)
    TextView tvPriceValue;
    @BindView(R.id.tv_grade_unit)
    TextView tvGradeUnit;
    @BindView(R.id.tv_grade_value)
    TextView tvGradeValue;
    @BindView(R.id.tv_grade_title)
    TextView tvGradeTitle;
    @BindView(R.id.tv_grade_diff)
    TextView tvGradeDiff;
    @BindView(R.id.tv_rank_title)
    TextView tvRankTitle;
    @BindView(R.id.tv_rank_value)
    TextView tvRankValue;
    @BindView(R.id.tv_block_reword_title)
    TextView tvBlockRewordTitle;
    @BindView(R.id.tv_block_reword_value)
    TextView tvBlockRewordValue;
    @BindView(R.id.tv_day_product_title)
    TextView tvDayProductTitle;
    @BindView(R.id.tv_day_product_value)
    TextView tvDayProductValue;
    @BindView(R.id.tv_pday_product_money)
    TextView tvPdayProductMoney;

    /**
     * Highlight and entry from the latest selection on the hashrate/price chart. onViewClicked
     * hands them to the marker's refreshContent after a legend toggle, and they stay null until a
     * point has been selected.
     */
    private Highlight mCurrentH;
    private Entry mCurrentE;

    /**
     * Points of the hashrate/price chart for the current price range, refilled in place by
     * reflushAllNetHashPriceData. The marker and the single-point rebuild index into it by the x
     * value of the selected entry, which equals the list index.
     */
    public List<CurrencyDetailChartItem> mChartList = new ArrayList<>();

    @BindView(R.id.tv_price_title)
    TextView tvPriceTitle;
    @BindView(R.id.tv_price_diff)
    TextView tvPriceDiff;
    @BindView(R.id.tv_all_net_hash_diff)
    TextView tvAllNetHashDiff;
    @BindView(R.id.tv_net_diff)
    TextView tvNetDiff;
    @BindView(R.id.tv_total_value_title)
    TextView tvTotalValueTitle;
    @BindView(R.id.tv_total_value_money)
    TextView tvTotalValueMoney;
    @BindView(R.id.tv_total_value_unit)
    TextView tvTotalValueUnit;
    @BindView(R.id.tv_arithmetic_title)
    TextView tvArithmeticTitle;
    @BindView(R.id.tv_arithmetic_value)
    TextView tvArithmeticValue;
    @BindView(R.id.tv_block_interval_title)
    TextView tvBlockIntervalTitle;
    @BindView(R.id.tv_block_interval_value)
    TextView tvBlockIntervalValue;
    @BindView(R.id.tv_max_value_title)
    TextView tvMaxValueTitle;
    @BindView(R.id.tv_max_value_value)
    TextView tvMaxValueValue;
    @BindView(R.id.allReward)
    AllRewardView allRewardView;

    /**
     * Points of the difficulty chart, filled like mChartList but according to
     * mAllNetDiffSiwtchType, so the two charts can show different ranges while reading the same
     * cached lists.
     */
    public List<CurrencyDetailChartItem> mAllNetDiffChartList = new ArrayList<>();

    /**
     * Range keys of the two charts: "d", "m" or "y" select mDayChartList, mMonthChartList or
     * mYearChartList. Both start at "m", which matches the SECOND index the init methods switch
     * the selectors to.
     */
    private String mAllNetPriceSwitchType = "m";
    private String mAllNetDiffSiwtchType = "m";

    /**
     * Which series of the hashrate/price chart is shown. onViewClicked flips them but never sets
     * both to false. Every rebuild reads them for series visibility, axis labels, grid lines and
     * legend icons.
     */
    private boolean allNetHashShowFlag = true;
    private boolean allNetPriceShowFlag = true;

    /**
     * Both flags start true so the first chart list update fills both charts. Each is cleared by
     * a refresh that finds data for its range and set again when its own range changes.
     */
    private boolean isReflushAllNetHashPrice = true;
    private boolean isReflushAllNetDiff = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pool_all_net;
    }

    /**
     * Returns null: the fragment has no presenter and takes its data from EventBus handlers and
     * static fields on CurrencyDetailActivity.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens only after super.onCreateView returns the inflated view. Any code that
        // reads the @BindView fields needs this step to have run first.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        // requireActivity throws IllegalStateException when the fragment is not attached. The
        // activity scope shares this view model instance with sibling fragments.
        viewModel = new ViewModelProvider(requireActivity()).get(PoolAllNetDataViewModel.class);
        // Texts are set first, then the two charts. Each chart init registers its selection and
        // range listeners and moves its selector to SECOND.
        initLanguage();
        initCurrencyProfitLineChart();
        initAllNetDiffLineChart();
        // The reward view gets a weak reference to the host activity, which does not keep the
        // activity from being garbage collected.
        allRewardView.bindActivity(new WeakReference<>((AppCompatActivity)requireActivity()));
    }

    @Override
    public void languageSwitch() {
        // Reapplies the localized titles when the language changes. Values written by the event
        // handlers are not rebuilt here, so tvTotalValueUnit, which reflushUpdatePoolBaseInfo
        // takes from the language model, keeps its old text until the next UpdatePoolBaseInfo.
        initLanguage();
    }

    /**
     * Reads each title from the application's current language model; both no-data labels use the
     * same empty-data string.
     */
    private void initLanguage() {
        allRewardView.refreshTexts();
        tvAllNetHashTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_allnet());
        tvGradeTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_difficulty());
        tvRankTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_valuerank());
        tvBlockRewordTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_blockreward());
        tvDayProductTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_dailyoutput());
        tvPriceTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_price());
        tvTotalValueTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_totalvalue());
        tvArithmeticTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_algorithm());
        tvBlockIntervalTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_blocktime());
        tvMaxValueTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_maximumsupply());
        tvAllNetPrice.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_title_hashrateprice());
        tvNoData1.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_data());

        tvAllNet.setText(BaseApplication.getInstance().getLanguageModel().getStr_net_hashrate());
        tvPrice.setText(BaseApplication.getInstance().getLanguageModel().getStr_price());

        tvNetDiff.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_title_difficulty());

        tvNoData2.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_data());

        // Both range selectors get the same day, month and year labels, in the order that the
        // switch listeners map to FIRST ("d"), SECOND ("m") and THIRD ("y").
        timeSelectPrice.initLanguageValue(BaseApplication.getInstance().getLanguageModel().getPopmenu_title_day(),
                BaseApplication.getInstance().getLanguageModel().getPopmenu_title_month(),
                BaseApplication.getInstance().getLanguageModel().getPopmenu_title_year());

        timeSelectDiff.initLanguageValue(BaseApplication.getInstance().getLanguageModel().getPopmenu_title_day(),
                BaseApplication.getInstance().getLanguageModel().getPopmenu_title_month(),
                BaseApplication.getInstance().getLanguageModel().getPopmenu_title_year());
    }

    /**
     * Runs on the main thread when UpdatePoolBaseInfo is posted and refreshes every figure taken
     * from the pool base snapshot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflushUpdatePoolBaseInfo(UpdatePoolBaseInfo event) {
        // Returns before touching any view when no snapshot exists, so the figures shown earlier
        // stay as they were.
        if (null == CurrencyDetailActivity.mPoolDataBaseInfo) {
            return;
        }

        // The reward view is shown only when the current currency equals "ETH", and only then is
        // reward data requested from the view model. Any other currency, or a null one, hides the
        // view.
        if ((null != CurrencyDetailActivity.currentCurrency) && "ETH".equals(CurrencyDetailActivity.currentCurrency)) {
            viewModel.getRewardDistributeData();
            allRewardView.setVisibility(View.VISIBLE);
        } else {
            allRewardView.setVisibility(View.GONE);
        }

        mPoolDataBaseInfo = CurrencyDetailActivity.mPoolDataBaseInfo;

        // The unit suffix is chosen from the magnitude of the raw hashrate, and the same suffix
        // scales the value, so the number and tvAllNetHashUnit agree. A hashrate string that is
        // not a number makes parseDouble throw NumberFormatException.
        String unit = MinerMathUtils.getUnitSuffix(Double.parseDouble(mPoolDataBaseInfo.getNetworkHashrate()));

        tvAllNetHashValue.setText(MinerMathUtils.scaleToUnit(Double.parseDouble(mPoolDataBaseInfo.getNetworkHashrate()),unit));

        // Difficulty goes through the same suffix-then-scale steps, and its own suffix is written
        // to tvGradeUnit.
        String gradeUnit = MinerMathUtils.getUnitSuffix(Double.parseDouble(mPoolDataBaseInfo.getDifficulty()));
        tvGradeValue.setText(MinerMathUtils.scaleToUnit(Double.parseDouble(mPoolDataBaseInfo.getDifficulty()), gradeUnit));
        tvGradeUnit.setText(gradeUnit);

        tvRankValue.setText(mPoolDataBaseInfo.getRank() + "");

        // The USD price is divided by the application exchange rate and shown after the user's
        // default money unit. Example: usd 3000 with an exchange rate of 1.5 gives 2000 before
        // formatting.
        tvPriceValue.setText(SharePreferenceUtils.getInstance(getActivity())
                .getDefaultSetting("default_money_unit") + " " +
                MinerMathUtils.formatSafeDecimal(mPoolDataBaseInfo.getUsd() / BaseApplication.getExchangeRate(), true));

        tvTotalValueUnit.setText(BaseApplication.getInstance().getLanguageModel().getStr_marketvalueunit());
        // Market value goes through the same exchange-rate division and is then divided by
        // 100000000 before formatFixedMode. Example: 300000000000 at rate 1 becomes 3000, shown
        // next to the localized unit label set above.
        tvTotalValueMoney.setText(SharePreferenceUtils.getInstance(getActivity())
                .getDefaultSetting("default_money_unit") + " " +
                MinerMathUtils.formatFixedMode((mPoolDataBaseInfo.getUsdMarketValue() /
                                BaseApplication.getExchangeRate()) / 100000000,
                        2,3
                )
        );

        // A change greater than zero is shown green with a "+" added here. Zero and negative
        // changes take the red branch and show the formatter's output with no prefix. Price and
        // hashrate below follow the same rule.
        if (mPoolDataBaseInfo.getDifficultyDiff() > 0) {
            tvGradeDiff.setTextColor(ContextCompat.getColor(requireContext(),R.color.green_tag));
            tvGradeDiff.setText("+" + MinerMathUtils.formatPercentWithScale(mPoolDataBaseInfo.getDifficultyDiff(), 1, true));
        } else {
            tvGradeDiff.setTextColor(ContextCompat.getColor(requireContext(),R.color.red_tag));
            tvGradeDiff.setText(MinerMathUtils.formatPercentWithScale(mPoolDataBaseInfo.getDifficultyDiff(), 1, true));
        }

        if (mPoolDataBaseInfo.getUsdDiff() > 0) {
            tvPriceDiff.setTextColor(ContextCompat.getColor(requireContext(),R.color.green_tag));
            tvPriceDiff.setText("+" + MinerMathUtils.formatPercentWithScale(mPoolDataBaseInfo.getUsdDiff(), 1, true));
        } else {
            tvPriceDiff.setTextColor(ContextCompat.getColor(requireContext(),R.color.red_tag));
            tvPriceDiff.setText(MinerMathUtils.formatPercentWithScale(mPoolDataBaseInfo.getUsdDiff(), 1, true));
        }

        if (mPoolDataBaseInfo.getHashrateDiff() > 0) {
            tvAllNetHashDiff.setTextColor(ContextCompat.getColor(requireContext(),R.color.green_tag));
            tvAllNetHashDiff.setText("+" + MinerMathUtils.formatPercentWithScale(mPoolDataBaseInfo.getHashrateDiff(), 1, true));
        } else {
            tvAllNetHashDiff.setTextColor(ContextCompat.getColor(requireContext(),R.color.red_tag));
            tvAllNetHashDiff.setText(MinerMathUtils.formatPercentWithScale(mPoolDataBaseInfo.getHashrateDiff(), 1, true));
        }

        // The daily output money line needs both snapshots. The daily output text goes through
        // stripNonDigits and is parsed, then multiplied by the USD price and divided by the
        // exchange rate. For example, an output of 12, usd 500 and rate 1 give 6000.
        // reflushUpdatePoolCurrencyInfo runs the same formula, so the line appears whichever event
        // comes last.
        if (mCurrencyInfo != null) {
            tvPdayProductMoney.setText("≈ " + SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit") + " " +
                    MinerMathUtils.formatDoubleWithMode(Double.parseDouble(MinerMathUtils.stripNonDigits(mCurrencyInfo.getDaily_output())) *
                            mPoolDataBaseInfo.getUsd() / BaseApplication.getExchangeRate(), 0, 1, false));
        }

        // The hashrate unit label joins the magnitude suffix with the base unit of the matching
        // configured currency, and the first match wins. BaseApplication.currencyItems is searched
        // first, and the stored config only when that list is empty. With neither list available,
        // or no match found, the label keeps its old text.
        if (BaseApplication.currencyItems.size() > 0) {
            for (ConfigCurrencyItem item : BaseApplication.currencyItems) {
                if (CurrencyDetailActivity.currentCurrency.equals(item.getCurrency())) {
                    tvAllNetHashUnit.setText(unit + item.getBaseUnit());
                    break;
                }
            }
        } else {
            List<ConfigCurrencyItem> configCurrencyItems = SharePreferenceUtils.getInstance(getActivity()).getConfigCurrencyItems();
            if (CommonUtils.isEmpty(configCurrencyItems)) {
                return;
            }
            for (ConfigCurrencyItem item : configCurrencyItems) {
                if (CurrencyDetailActivity.currentCurrency.equals(item.getCurrency())) {
                    tvAllNetHashUnit.setText(unit + item.getBaseUnit());
                    break;
                }
            }
        }
    }

    /**
     * Runs on the main thread for UpdatePoolCurrencyInfo and fills the block, output, algorithm
     * and supply rows from the CurrencyInfo that matches CurrencyDetailActivity.currentCurrency.
     * An empty list returns early and leaves mCurrencyInfo as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflushUpdatePoolCurrencyInfo(UpdatePoolCurrencyInfo event) {
        if (CurrencyDetailActivity.listCurrencyInfo.size() <= 0) {
            return;
        }

        // Cleared before the search so a currency with no matching entry does not keep the
        // previous currency's info; the else branch below then blanks the rows.
        mCurrencyInfo = null;
        for (CurrencyInfo currencyInfo : CurrencyDetailActivity.listCurrencyInfo) {
            if (CurrencyDetailActivity.currentCurrency.equals(currencyInfo.getCurrency())) {
                mCurrencyInfo = currencyInfo;
                break;
            }
        }

        if (mCurrencyInfo != null) {
            // Block reward and daily output are shown as raw text followed by the currency code.
            tvBlockRewordValue.setText(mCurrencyInfo.getBlock_reward() + " " + mCurrencyInfo.getCurrency());
            tvDayProductValue.setText(mCurrencyInfo.getDaily_output() + " " + mCurrencyInfo.getCurrency());

            // Computed only once the base snapshot has arrived; otherwise
            // reflushUpdatePoolBaseInfo fills this line later with the same formula.
            if (mPoolDataBaseInfo != null) {
                tvPdayProductMoney.setText("≈ " + SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit") + " " +
                        MinerMathUtils.formatDoubleWithMode(Double.parseDouble(MinerMathUtils.stripNonDigits(mCurrencyInfo.getDaily_output())) *
                                mPoolDataBaseInfo.getUsd() / BaseApplication.getExchangeRate(), 0, 1, false));
            }
            tvArithmeticValue.setText(mCurrencyInfo.getAlgo());
            tvBlockIntervalValue.setText(mCurrencyInfo.getBlock_time());
            tvMaxValueValue.setText(mCurrencyInfo.getMax_supply());
        } else {
            // No match: every row this handler owns is emptied, including the money line that the
            // base-info handler may have written.
            tvBlockRewordValue.setText("");
            tvDayProductValue.setText("");
            tvPdayProductMoney.setText("");
            tvArithmeticValue.setText("");
            tvBlockIntervalValue.setText("");
            tvMaxValueValue.setText("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the ButterKnife-bound view fields, so no view may be used after this
        // point.
        unbinder.unbind();
    }

    @OnClick({R.id.layout_all_net, R.id.layout_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_all_net:
                // Ignored until the chart has data, since there are no data sets to toggle.
                if (chartLineAllNetPrice != null && chartLineAllNetPrice.getLineData() != null && chartLineAllNetPrice.getLineData().getDataSets().size() > 0) {
                    if (chartLineAllNetPrice.getLineData().getDataSets().size() == 4) {
                        if (chartLineAllNetPrice.getLineData().getDataSets().get(0).isVisible()) {
                            if (chartLineAllNetPrice.getLineData().getDataSets().get(1).isVisible()) {
                                // The hashrate flag goes false only after the price line was found
                                // visible. The flag feeds the marker and every later rebuild.
                                allNetHashShowFlag = false;

                                chartLineAllNetPrice.getLineData().getDataSets().get(0).setVisible(false);
                                chartLineAllNetPrice.getLineData().getDataSets().get(2).setVisible(false);

                                ivAllNet.setImageResource(R.drawable.cornes_chart_gray_noselect_2);
                            }
                        } else {
                            // Showing the series again restores both the line and its dot, and
                            // turns the icon back to green.
                            allNetHashShowFlag = true;

                            chartLineAllNetPrice.getLineData().getDataSets().get(0).setVisible(true);
                            chartLineAllNetPrice.getLineData().getDataSets().get(2).setVisible(true);

                            ivAllNet.setImageResource(R.drawable.corners_chart_green_select_2);
                        }
                    } else if (chartLineAllNetPrice.getLineData().getDataSets().size() == 2) {
                        if (chartLineAllNetPrice.getLineData().getDataSets().get(0).isVisible()) {
                            if (chartLineAllNetPrice.getLineData().getDataSets().get(1).isVisible()) {
                                allNetHashShowFlag = false;

                                chartLineAllNetPrice.getLineData().getDataSets().get(0).setVisible(false);

                                ivAllNet.setImageResource(R.drawable.cornes_chart_gray_noselect_2);
                            }
                        } else {
                            allNetHashShowFlag = true;

                            chartLineAllNetPrice.getLineData().getDataSets().get(0).setVisible(true);

                            ivAllNet.setImageResource(R.drawable.corners_chart_green_select_2);
                        }
                    }

                    LogUtils.e(chartLineAllNetPrice.getLineData().getDataSets().get(0).isVisible() + "---------" +
                            chartLineAllNetPrice.getLineData().getDataSets().get(1).isVisible() + "========" + chartLineAllNetPrice.getLineData().getDataSets().size());

                    // While the price line is visible, the whole chart is rebuilt from mChartList
                    // so the left axis labels and grid follow the new hashrate flag. The rebuild
                    // replaces the four-set layout with two lines and passes null to setMarker.
                    if (chartLineAllNetPrice.getLineData().getDataSets().get(1).isVisible()) {
                        reflushAllNetHashPriceChartData(mChartList);
                    }

                    // If a marker is still attached, it gets the new flags, the current money unit
                    // and the last stored selection, so its text matches the visible series.
                    if (null != chartLineAllNetPrice.getMarker()) {
                        MarkerViewAllNetHashPrice marker =
                                (MarkerViewAllNetHashPrice) chartLineAllNetPrice.getMarker();
                        marker.setAllNetHashShowFlag(allNetHashShowFlag);
                        marker.setAllNetPriceShowFlag(allNetPriceShowFlag);
                        marker.setMoneyUnit(SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit"));
                        marker.refreshContent(mCurrentE, mCurrentH);
                    }
                }
                break;
            // Mirror of the hashrate case for price: data sets 1 and 3, with a blue icon when
            // shown.
            case R.id.layout_price:
                if (chartLineAllNetPrice != null && chartLineAllNetPrice.getLineData() != null && chartLineAllNetPrice.getLineData().getDataSets().size() > 0) {
                    if (chartLineAllNetPrice.getLineData().getDataSets().size() == 4) {
                        if (chartLineAllNetPrice.getLineData().getDataSets().get(1).isVisible()) {
                            if (chartLineAllNetPrice.getLineData().getDataSets().get(0).isVisible()) {
                                allNetPriceShowFlag = false;
                                chartLineAllNetPrice.getLineData().getDataSets().get(1).setVisible(false);
                                chartLineAllNetPrice.getLineData().getDataSets().get(3).setVisible(false);
                                ivPrice.setImageResource(R.drawable.cornes_chart_gray_noselect_2);
                            }
                        } else {
                            allNetPriceShowFlag = true;
                            chartLineAllNetPrice.getLineData().getDataSets().get(1).setVisible(true);
                            chartLineAllNetPrice.getLineData().getDataSets().get(3).setVisible(true);
                            ivPrice.setImageResource(R.drawable.corners_chart_blue_select_2);
                        }

                    } else if (chartLineAllNetPrice.getLineData().getDataSets().size() == 2) {
                        if (chartLineAllNetPrice.getLineData().getDataSets().get(1).isVisible()) {
                            if (chartLineAllNetPrice.getLineData().getDataSets().get(0).isVisible()) {
                                allNetPriceShowFlag = false;
                                chartLineAllNetPrice.getLineData().getDataSets().get(1).setVisible(false);
                                ivPrice.setImageResource(R.drawable.cornes_chart_gray_noselect_2);
                            }
                        } else {
                            allNetPriceShowFlag = true;
                            chartLineAllNetPrice.getLineData().getDataSets().get(1).setVisible(true);
                            ivPrice.setImageResource(R.drawable.corners_chart_blue_select_2);
                        }
                    }

                    // Rebuilds while the hashrate line is visible, so the right axis labels and
                    // grid follow the new price flag.
                    if (chartLineAllNetPrice.getLineData().getDataSets().get(0).isVisible()) {
                        reflushAllNetHashPriceChartData(mChartList);
                    }

                    if (null != chartLineAllNetPrice.getMarker()) {
                        MarkerViewAllNetHashPrice marker =
                                (MarkerViewAllNetHashPrice) chartLineAllNetPrice.getMarker();
                        marker.setAllNetHashShowFlag(allNetHashShowFlag);
                        marker.setAllNetPriceShowFlag(allNetPriceShowFlag);
                        marker.setMoneyUnit(SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit"));
                        marker.refreshContent(mCurrentE, mCurrentH);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The loading bar and the flag are set before any event is posted. The reply event can arrive
     * before this method returns, and its refresh hides the bar, clearing the flag only once it
     * finds data.
     */
    private void getAllNetHashPriceSwitchChartList(String divType) {
        loadingChartLineAllNetPrice.setVisibility(View.VISIBLE);
        isReflushAllNetHashPrice = true;
        // The range key is stored before anything is posted, because the reply handler reads it to
        // pick the list.
        mAllNetPriceSwitchType = divType;
        // Each range checks its own cache. An empty list posts GetCurrencyChartList with the key
        // so that list gets loaded, and a filled one posts UpdateCurrencyChartList right away. A
        // key other than the three posts nothing, and the loading bar stays until some
        // UpdateCurrencyChartList arrives.
        if ("d".equals(divType)) {
            if (CommonUtils.isEmpty(CurrencyDetailActivity.mDayChartList)) {
                GetCurrencyChartList getCurrencyChartList = new GetCurrencyChartList();
                getCurrencyChartList.setType(divType);
                EventBus.getDefault().post(getCurrencyChartList);
            } else {
                EventBus.getDefault().post(new UpdateCurrencyChartList());
            }
        } else if ("m".equals(divType)) {
            if (CommonUtils.isEmpty(CurrencyDetailActivity.mMonthChartList)) {
                GetCurrencyChartList getCurrencyChartList = new GetCurrencyChartList();
                getCurrencyChartList.setType(divType);
                EventBus.getDefault().post(getCurrencyChartList);
            } else {
                EventBus.getDefault().post(new UpdateCurrencyChartList());
            }
        } else if ("y".equals(divType)) {
            if (CommonUtils.isEmpty(CurrencyDetailActivity.mYearChartList)) {
                GetCurrencyChartList getCurrencyChartList = new GetCurrencyChartList();
                getCurrencyChartList.setType(divType);
                EventBus.getDefault().post(getCurrencyChartList);
            } else {
                EventBus.getDefault().post(new UpdateCurrencyChartList());
            }
        }
    }

    /**
     * Shared reply for both charts: each chart whose reload flag is set is refilled from the
     * cached lists. Example: switching the price chart to "y" while the difficulty chart's last
     * refresh found no data reloads both, while a difficulty chart that already has data is left
     * alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflushUpdateCurrencyChartList(UpdateCurrencyChartList event) {
        if (isReflushAllNetHashPrice) {
            reflushAllNetHashPriceData();
        }

        if (isReflushAllNetDiff) {
            reflushAllNetDiffData();
        }
    }

    /**
     * On a currency switch, both charts go back to the month range and both reload flags are set,
     * so the next UpdateCurrencyChartList redraws both charts with the new currency's lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflushUpdateWithSwitchCurrency(UpdateWithSwitchCurrency updateWithSwitchCurrency) {
        mAllNetPriceSwitchType = "m";
        mAllNetDiffSiwtchType = "m";

        isReflushAllNetHashPrice = true;
        isReflushAllNetDiff = true;

        // Moves the selectors back to SECOND. The keys are already "m", so the listeners' guards
        // post nothing even if switchIndex calls them, and the data waits for the next
        // UpdateCurrencyChartList.
        timeSelectPrice.switchIndex(SwitchIndex.SECOND);
        timeSelectDiff.switchIndex(SwitchIndex.SECOND);
    }

    /**
     * Refills mChartList from the cached list for mAllNetPriceSwitchType and shows either the
     * chart with its legend row or the no-data layout. The loading bar is hidden in both cases.
     */
    private void reflushAllNetHashPriceData() {
        loadingChartLineAllNetPrice.setVisibility(View.GONE);
        // Cleared and refilled in place, so a marker built over this list object sees the new
        // points.
        mChartList.clear();

        if ("d".equals(mAllNetPriceSwitchType) && !CommonUtils.isEmpty(CurrencyDetailActivity.mDayChartList)) {
            mChartList.addAll(CurrencyDetailActivity.mDayChartList);
        } else if ("m".equals(mAllNetPriceSwitchType) && !CommonUtils.isEmpty(CurrencyDetailActivity.mMonthChartList)) {
            mChartList.addAll(CurrencyDetailActivity.mMonthChartList);
        } else if ("y".equals(mAllNetPriceSwitchType) && !CommonUtils.isEmpty(CurrencyDetailActivity.mYearChartList)) {
            mChartList.addAll(CurrencyDetailActivity.mYearChartList);
        }
        // The flag stays set while no data was found, so a later UpdateCurrencyChartList, for
        // example one following a GetCurrencyChartList fetch, retries this chart. Example: key "d"
        // with an empty mDayChartList leaves the list empty, shows the no-data layout and keeps
        // the flag true.
        isReflushAllNetHashPrice = CommonUtils.isEmpty(mChartList);

        // The legend row is hidden along with the chart, since its toggles need data sets to act
        // on.
        if (CommonUtils.isEmpty(mChartList)) {
            layoutNoAllNetPrice.setVisibility(View.VISIBLE);
            chartLineAllNetPrice.setVisibility(View.GONE);
            layoutAllNetPriceBottom.setVisibility(View.GONE);
        } else {
            layoutNoAllNetPrice.setVisibility(View.GONE);
            chartLineAllNetPrice.setVisibility(View.VISIBLE);
            layoutAllNetPriceBottom.setVisibility(View.VISIBLE);
            //刷新图层
            reflushAllNetHashPriceChartData(mChartList);
        }
    }

    /**
     * Same steps as reflushAllNetHashPriceData for the difficulty chart, keyed by
     * mAllNetDiffSiwtchType and without a legend row.
     */
    private void reflushAllNetDiffData() {
        loadingChartLineNetDiff.setVisibility(View.GONE);
        mAllNetDiffChartList.clear();

        if ("d".equals(mAllNetDiffSiwtchType) && !CommonUtils.isEmpty(CurrencyDetailActivity.mDayChartList)) {
            mAllNetDiffChartList.addAll(CurrencyDetailActivity.mDayChartList);
        } else if ("m".equals(mAllNetDiffSiwtchType) && !CommonUtils.isEmpty(CurrencyDetailActivity.mMonthChartList)) {
            mAllNetDiffChartList.addAll(CurrencyDetailActivity.mMonthChartList);
        } else if ("y".equals(mAllNetDiffSiwtchType) && !CommonUtils.isEmpty(CurrencyDetailActivity.mYearChartList)) {
            mAllNetDiffChartList.addAll(CurrencyDetailActivity.mYearChartList);
        }
        isReflushAllNetDiff = CommonUtils.isEmpty(mAllNetDiffChartList);

        if (CommonUtils.isEmpty(mAllNetDiffChartList)) {
            layoutNoNetDiff.setVisibility(View.VISIBLE);
            chartLineNetDiff.setVisibility(View.GONE);
        } else {
            layoutNoNetDiff.setVisibility(View.GONE);
            chartLineNetDiff.setVisibility(View.VISIBLE);
            //刷新图层
            reflushAllNetDiffChartData(mAllNetDiffChartList);
        }
    }

    /**
     * Configures the hashrate/price chart once: selection handling, static appearance, dragging
     * without vertical scaling, and the range selector.
     */
    private void initCurrencyProfitLineChart() {
        chartLineAllNetPrice.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // A null entry is ignored, leaving the stored selection and the chart unchanged.
                if (e == null) {
                    return;
                }

                // Kept so a later legend toggle can refresh the marker for the same point.
                mCurrentE = e;
                mCurrentH = h;

                // A marker is built on the first selection after each full rebuild, because that
                // rebuild passes null to setMarker. It is built over mChartList with the current
                // flags and money unit. An existing marker only gets its flags and unit updated.
                if (null == chartLineAllNetPrice.getMarker()) {
                    MarkerViewAllNetHashPrice marker = new MarkerViewAllNetHashPrice(getActivity(),
                            mChartList, allNetHashShowFlag, allNetPriceShowFlag, SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit"));
                    marker.setChartView(chartLineAllNetPrice);
                    chartLineAllNetPrice.setMarker(marker);
                } else {
                    MarkerViewAllNetHashPrice marker =
                            (MarkerViewAllNetHashPrice) chartLineAllNetPrice.getMarker();
                    marker.setAllNetHashShowFlag(allNetHashShowFlag);
                    marker.setAllNetPriceShowFlag(allNetPriceShowFlag);
                    marker.setMoneyUnit(SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("default_money_unit"));
                }

                // The entry's x value is the list index assigned when the entries were built, so
                // casting it to int picks the matching mChartList item.
                reflushSingelAllNetHashPriceChartData((int) e.getX());
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // An empty no-data text keeps the chart blank before data arrives; the separate no-data
        // layout carries the message.
        chartLineAllNetPrice.setNoDataText("");
        chartLineAllNetPrice.getDescription().setEnabled(false);
        chartLineAllNetPrice.setDrawGridBackground(false);

        //绘图配置
        com.github.mikephil.charting.components.Legend l = chartLineAllNetPrice.getLegend();
        l.setEnabled(false);
        //参数配置
        chartLineAllNetPrice.setDragEnabled(true);
        chartLineAllNetPrice.setDoubleTapToZoomEnabled(false);
        chartLineAllNetPrice.setScaleYEnabled(false);

        // Each index maps to a range key: FIRST to "d", SECOND to "m", THIRD to "y". A request
        // goes out only when the key differs from the current one, so reselecting the shown range
        // does nothing.
        timeSelectPrice.setSwitchListener(index -> {
            switch (index) {
                case FIRST:
                    if (!"d".equals(mAllNetPriceSwitchType)) {
                        getAllNetHashPriceSwitchChartList("d");
                    }
                    break;
                case SECOND:
                    if (!"m".equals(mAllNetPriceSwitchType)) {
                        getAllNetHashPriceSwitchChartList("m");
                    }
                    break;
                case THIRD:
                    if (!"y".equals(mAllNetPriceSwitchType)) {
                        getAllNetHashPriceSwitchChartList("y");
                    }
                    break;
                default:
                    break;
            }
            return null;
        });

        // The key already starts at "m", so this initial switch posts nothing. The first data
        // comes from an UpdateCurrencyChartList while the reload flag still holds its initial
        // true.
        timeSelectPrice.switchIndex(SwitchIndex.SECOND);
    }

    /*
     * 刷新某一个图表的折线图数据
     *
     * @param currentPosition
     */
    private void reflushSingelAllNetHashPriceChartData(int currentPosition) {
        // Nothing to draw without points; currentPosition would otherwise index an empty list.
        if (CommonUtils.isEmpty(mChartList)) {
            return;
        }
        LogUtils.e("####################" + mChartList.size());
        ArrayList<Entry> yAxisValues = new ArrayList<>();
        ArrayList<Entry> yAxisValues2 = new ArrayList<>();

        double maxAllNetHash = Double.parseDouble(mChartList.get(0).getHashrate());
        double minAllNetHash = Double.parseDouble(mChartList.get(0).getHashrate());

        double maxCurrencyProfit = mChartList.get(0).getUsd();
        double minCurrencyProfit = mChartList.get(0).getUsd();

        for (int i = 0; i < mChartList.size(); i++) {
            maxAllNetHash = Math.max(maxAllNetHash, Double.parseDouble(mChartList.get(i).getHashrate()));
            minAllNetHash = Math.min(minAllNetHash, Double.parseDouble(mChartList.get(i).getHashrate()));

            maxCurrencyProfit = Math.max(maxCurrencyProfit, mChartList.get(i).getUsd());
            minCurrencyProfit = Math.min(minCurrencyProfit, mChartList.get(i).getUsd());

            // Hashrate is parsed from text and price is divided by the exchange rate, the same
            // values the full rebuild draws, so the lines keep their shape. Example: usd 2500 at
            // rate 1.25 gives 2000.
            yAxisValues.add(new Entry(i, Float.parseFloat(mChartList.get(i).getHashrate())));
            yAxisValues2.add(new Entry(i, (float) (mChartList.get(i).getUsd() / BaseApplication.getExchangeRate())));
        }

        //创建DataSet
        LineDataSet lineDataSet = new LineDataSet(yAxisValues, "New DataSet , (11)");
        //左y轴绑定数据
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setLineWidth(1.0f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setColor(getResources().getColor(R.color.green_tag));
        lineDataSet.setLineWidth(0.8f);

        LineDataSet lineDataSet2 = new LineDataSet(yAxisValues2, "New DataSet , (21)");
        //右y轴绑定数据
        lineDataSet2.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet2.setLineWidth(1.0f);
        lineDataSet2.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        lineDataSet2.setDrawHorizontalHighlightIndicator(false);
        lineDataSet2.setDrawVerticalHighlightIndicator(true);
        lineDataSet2.setColor(getResources().getColor(R.color.blue2));
        lineDataSet2.setLineWidth(0.8f);
        lineDataSet2.setDrawValues(false);
        lineDataSet2.setDrawCircles(false);

        //设置highlight图层
        ArrayList<Entry> yAxisValues3 = new ArrayList<>();
        ArrayList<Entry> yAxisValues4 = new ArrayList<>();

        // One-point sets at currentPosition, which must be a valid index into mChartList; this
        // holds when the entry came from the current data. Example: selecting x 3.0 puts dots at
        // item 3's hashrate and converted price.
        yAxisValues3.add(new Entry(currentPosition, Float.parseFloat(mChartList.get(currentPosition).getHashrate())));
        yAxisValues4.add(new Entry(currentPosition, (float) (mChartList.get(currentPosition).getUsd() / BaseApplication.getExchangeRate())));

        //创建DataSet
        LineDataSet lineDataSet3 = new LineDataSet(yAxisValues3, "New DataSet , (1)");
        //左y轴绑定数据
        lineDataSet3.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet3.setLineWidth(1.0f);
        lineDataSet3.setDrawValues(false);
        lineDataSet3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet3.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        lineDataSet3.setDrawHorizontalHighlightIndicator(false);
        lineDataSet3.setDrawVerticalHighlightIndicator(true);
        lineDataSet3.setColor(getResources().getColor(R.color.green_tag));
        lineDataSet3.setLineWidth(0.8f);
        lineDataSet3.setDrawCircles(true);
        lineDataSet3.setDrawCircleHole(false);
        lineDataSet3.setCircleColor(getResources().getColor(R.color.green_tag));

        LineDataSet lineDataSet4 = new LineDataSet(yAxisValues4, "New DataSet , (2)");
        //右y轴绑定数据
        lineDataSet4.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet4.setLineWidth(1.0f);
        lineDataSet4.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        lineDataSet4.setDrawHorizontalHighlightIndicator(false);
        lineDataSet4.setDrawVerticalHighlightIndicator(true);
        lineDataSet4.setColor(getResources().getColor(R.color.blue2));
        lineDataSet4.setLineWidth(0.8f);
        lineDataSet4.setDrawValues(false);
        lineDataSet4.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet4.setDrawCircles(true);
        lineDataSet4.setDrawCircleHole(false);
        lineDataSet4.setCircleColor(getResources().getColor(R.color.blue2));

        // The dots follow the same show flags as their lines, so a hidden series gets no dot
        // either.
        if(allNetHashShowFlag){
            lineDataSet3.setVisible(true);
            lineDataSet.setVisible(true);
        }else {
            lineDataSet3.setVisible(false);
            lineDataSet.setVisible(false);
        }

        if(allNetPriceShowFlag){
            lineDataSet4.setVisible(true);
            lineDataSet2.setVisible(true);
        }else {
            lineDataSet4.setVisible(false);
            lineDataSet2.setVisible(false);
        }

        // Order matters: onViewClicked treats sets 0 and 2 as hashrate and sets 1 and 3 as price.
        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet);
        iLineDataSets.add(lineDataSet2);
        iLineDataSets.add(lineDataSet3);
        iLineDataSets.add(lineDataSet4);

        //创建data
        LineData lineData = new LineData(iLineDataSets);

        // The data is replaced without the animation that the full rebuild plays.
        chartLineAllNetPrice.setData(lineData);
    }

    /*
     * 刷新某一个图表的折线图数据
     */
    private void reflushAllNetHashPriceChartData(List<CurrencyDetailChartItem> mChartList) {
        // Dropping the marker here makes the selection listener build a new one over the new data.
        chartLineAllNetPrice.setMarker(null);

        // Without a current currency the method stops here: the marker is already cleared, but the
        // old data stays on the chart.
        if (TextUtils.isEmpty(CurrencyDetailActivity.currentCurrency)) {
            return;
        }

        // Legend icons are reset from the flags: blue or green when shown, gray when hidden.
        if(allNetPriceShowFlag){
            ivPrice.setImageResource(R.drawable.corners_chart_blue_select_2);
        }else {
            ivPrice.setImageResource(R.drawable.cornes_chart_gray_noselect_2);
        }

        if(allNetHashShowFlag){
            ivAllNet.setImageResource(R.drawable.corners_chart_green_select_2);
        }else {
            ivAllNet.setImageResource(R.drawable.cornes_chart_gray_noselect_2);
        }

        // Callers pass the field itself, so the field keeps pointing at the list that the marker
        // and the single-point rebuild index.
        this.mChartList = mChartList;

        LogUtils.e("####################" + mChartList.size());
        ArrayList<Entry> yAxisValues = new ArrayList<>();
        ArrayList<Entry> yAxisValues2 = new ArrayList<>();

        double maxAllNetHash = Double.parseDouble(mChartList.get(0).getHashrate());
        double minAllNetHash = Double.parseDouble(mChartList.get(0).getHashrate());

        double maxCurrencyProfit = mChartList.get(0).getUsd();
        double minCurrencyProfit = mChartList.get(0).getUsd();

        // One pass finds the hashrate and USD extremes and builds both entry lists, each x equal
        // to the list index.
        for (int i = 0; i < mChartList.size(); i++) {
            maxAllNetHash = Math.max(maxAllNetHash, Double.parseDouble(mChartList.get(i).getHashrate()));
            minAllNetHash = Math.min(minAllNetHash, Double.parseDouble(mChartList.get(i).getHashrate()));

            maxCurrencyProfit = Math.max(maxCurrencyProfit, mChartList.get(i).getUsd());
            minCurrencyProfit = Math.min(minCurrencyProfit, mChartList.get(i).getUsd());

            yAxisValues.add(new Entry(i, Float.parseFloat(mChartList.get(i).getHashrate())));
            yAxisValues2.add(new Entry(i, (float) (mChartList.get(i).getUsd() / BaseApplication.getExchangeRate())));
        }

        // The extremes are converted with the same exchange-rate division as the plotted price, so
        // the right axis matches the line.
        double leftMaxProfitValue = maxCurrencyProfit / BaseApplication.getExchangeRate();
        double leftMinProfitValue = minCurrencyProfit / BaseApplication.getExchangeRate();

        //右y轴的值
        float maxYValue = (float) (leftMaxProfitValue / 0.9f);
        float minYValue = (float) (leftMinProfitValue * 0.8f);

        //设置曲线的最大值和最小值
        float maxHashValue = (float) (maxAllNetHash / 0.9f);
        float minHashValue = (float) (minAllNetHash * 0.8f);

        LogUtils.e(allNetHashShowFlag+"-----"+allNetPriceShowFlag + "-----" + maxHashValue + "----" +
                minHashValue + "-----maxYValue----------" + maxYValue + "====" + minYValue);

        //创建DataSet
        LineDataSet lineDataSet = new LineDataSet(yAxisValues, "New DataSet , (1)");
        //左y轴绑定数据
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setLineWidth(1.0f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setDrawVerticalHighlightIndicator(false);
        lineDataSet.setColor(getResources().getColor(R.color.green_tag));
        lineDataSet.setLineWidth(0.8f);

        LineDataSet lineDataSet2 = new LineDataSet(yAxisValues2, "New DataSet , (2)");
        //右y轴绑定数据
        lineDataSet2.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet2.setLineWidth(1.0f);
        lineDataSet2.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        lineDataSet2.setDrawHorizontalHighlightIndicator(false);
        lineDataSet2.setDrawVerticalHighlightIndicator(false);
        lineDataSet2.setColor(getResources().getColor(R.color.blue2));
        lineDataSet2.setLineWidth(0.8f);
        lineDataSet2.setDrawValues(false);
        lineDataSet2.setDrawCircles(false);
        lineDataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        if(allNetHashShowFlag){
            lineDataSet.setVisible(true);
        }else {
            lineDataSet.setVisible(false);
        }

        if(allNetPriceShowFlag){
            lineDataSet2.setVisible(true);
        }else {
            lineDataSet2.setVisible(false);
        }

        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet);
        iLineDataSets.add(lineDataSet2);

        // Five forced X labels, with the first and last kept inside the chart. resetAxisMaximum
        // lets the maximum follow the new data length.
        XAxis xAxis = chartLineAllNetPrice.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.resetAxisMaximum();
        xAxis.setAxisLineColor(getResources().getColor(R.color.transparent));
        xAxis.setLabelCount(5, true);
        xAxis.setTextSize(9f);
        xAxis.setTextColor(getResources().getColor(R.color.chart_xy_tag));
        xAxis.setDrawLabels(true);
        xAxis.setAvoidFirstLastClipping(true);

        // The formatter gets the list and the range key, so labels match the current range.
        ChartXValueCurrencyProfitFormat chartXValueProfitChartFormat =
                new ChartXValueCurrencyProfitFormat(mChartList, mAllNetPriceSwitchType);
        xAxis.setValueFormatter(chartXValueProfitChartFormat);

        YAxis axisLeft = chartLineAllNetPrice.getAxisLeft();

        // Six forced labels between the padded hashrate bounds. Labels and grid lines are drawn
        // only while hashrate is shown, so a hidden series leaves no scale behind.
        axisLeft.setLabelCount(6, true);
        axisLeft.setAxisMinimum(minHashValue);
        axisLeft.setAxisMaximum(maxHashValue);

        if(allNetHashShowFlag){
            axisLeft.setDrawGridLines(true);
            axisLeft.setDrawLabels(true);
        }else {
            axisLeft.setDrawGridLines(false);
            axisLeft.setDrawLabels(false);
        }
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawLimitLinesBehindData(true);
        axisLeft.setGridColor(getResources().getColor(R.color.chart_grid));
        axisLeft.enableGridDashedLine(6, 6, 0);
        axisLeft.setZeroLineColor(getResources().getColor(R.color.chart_zero_line));
        axisLeft.setDrawZeroLine(false);
        axisLeft.setZeroLineWidth(0f);

        //格式化左右轴
        ChartYLineAllNetHashUnitValue chartYValueCurrencyDayProfit =
                new ChartYLineAllNetHashUnitValue(maxHashValue);
        axisLeft.setValueFormatter(chartYValueCurrencyDayProfit);
        axisLeft.setTextSize(9f);
        axisLeft.setTextColor(getResources().getColor(R.color.chart_xy_tag));

        //右边的y轴
        YAxis axisRight = chartLineAllNetPrice.getAxisRight();
        //y轴的标题数量
        axisRight.setLabelCount(7, false);
        axisRight.setAxisMinimum(minYValue);
        axisRight.setAxisMaximum(maxYValue);
        axisRight.setDrawAxisLine(false);

        if(allNetPriceShowFlag){
            axisRight.setDrawGridLines(true);
            axisRight.setDrawLabels(true);
        }else {
            axisRight.setDrawLabels(false);
            axisRight.setDrawGridLines(false);
        }

        axisRight.setGridColor(getResources().getColor(R.color.chart_grid));
        axisRight.enableGridDashedLine(6, 6, 0);
        axisRight.setZeroLineColor(getResources().getColor(R.color.chart_zero_line));
        axisRight.setDrawZeroLine(false);
        axisRight.setZeroLineWidth(0f);

        axisRight.setTextSize(9f);
        axisRight.setTextColor(getResources().getColor(R.color.chart_xy_tag));

        // The right formatter takes the padded top value and the user's default money unit.
        ChartYCurrencyDayProfitMoneyValue chartPoolUsdProfitMoneyValue =
                new ChartYCurrencyDayProfitMoneyValue(maxYValue,
                        SharePreferenceUtils.getInstance(getActivity())
                                .getDefaultSetting("default_money_unit"));
        axisRight.setValueFormatter(chartPoolUsdProfitMoneyValue);

        //创建data
        LineData lineData = new LineData(iLineDataSets);

        chartLineAllNetPrice.setData(lineData);

        // A 750 ms X animation plays on each full rebuild, including rebuilds triggered by legend
        // taps.
        chartLineAllNetPrice.animateX(750);
    }

    /**
     * Same request steps as getAllNetHashPriceSwitchChartList for the difficulty chart. Because
     * the reply event refreshes both charts by their flags, a price chart still waiting for data
     * reloads as well.
     */
    private void getAllNetDiffSwitchChartList(String divType) {
        loadingChartLineNetDiff.setVisibility(View.VISIBLE);
        isReflushAllNetDiff = true;
        mAllNetDiffSiwtchType = divType;
        if ("d".equals(divType)) {
            if (CommonUtils.isEmpty(CurrencyDetailActivity.mDayChartList)) {
                GetCurrencyChartList getCurrencyChartList = new GetCurrencyChartList();
                getCurrencyChartList.setType(divType);
                EventBus.getDefault().post(getCurrencyChartList);
            } else {
                EventBus.getDefault().post(new UpdateCurrencyChartList());
            }
        } else if ("m".equals(divType)) {
            if (CommonUtils.isEmpty(CurrencyDetailActivity.mMonthChartList)) {
                GetCurrencyChartList getCurrencyChartList = new GetCurrencyChartList();
                getCurrencyChartList.setType(divType);
                EventBus.getDefault().post(getCurrencyChartList);
            } else {
                EventBus.getDefault().post(new UpdateCurrencyChartList());
            }
        } else if ("y".equals(divType)) {
            if (CommonUtils.isEmpty(CurrencyDetailActivity.mYearChartList)) {
                GetCurrencyChartList getCurrencyChartList = new GetCurrencyChartList();
                getCurrencyChartList.setType(divType);
                EventBus.getDefault().post(getCurrencyChartList);
            } else {
                EventBus.getDefault().post(new UpdateCurrencyChartList());
            }
        }
    }

    /**
     * Configures the difficulty chart like the hashrate/price chart, with a single series and its
     * own range selector.
     */
    private void initAllNetDiffLineChart() {
        chartLineNetDiff.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e == null) {
                    return;
                }
                // A marker is built once after each full rebuild, over mAllNetDiffChartList.
                // Unlike the price marker, an existing one is not updated, since it takes no
                // flags.
                if (null == chartLineNetDiff.getMarker()) {
                    MarkerViewAllNetDiff marker = new MarkerViewAllNetDiff(getActivity(), mAllNetDiffChartList);
                    marker.setChartView(chartLineNetDiff);
                    chartLineNetDiff.setMarker(marker);
                }
                // The x value is the list index, as in the hashrate chart.
                reflushSingelAllNetDiffChartData((int) e.getX());
            }

            @Override
            public void onNothingSelected() {

            }
        });

        chartLineNetDiff.setNoDataText("");
        chartLineNetDiff.getDescription().setEnabled(false);
        chartLineNetDiff.setDrawGridBackground(false);

        //绘图配置
        com.github.mikephil.charting.components.Legend l = chartLineNetDiff.getLegend();
        l.setEnabled(false);
        //参数配置
        chartLineNetDiff.setDragEnabled(true);
        chartLineNetDiff.setDoubleTapToZoomEnabled(false);
        chartLineNetDiff.setScaleYEnabled(false);

        // Range keys map as in the price selector and use the same guard, but they write
        // mAllNetDiffSiwtchType.
        timeSelectDiff.setSwitchListener(index -> {
            switch (index) {
                case FIRST:
                    if (!"d".equals(mAllNetDiffSiwtchType)) {
                        getAllNetDiffSwitchChartList("d");
                    }
                    break;
                case SECOND:
                    if (!"m".equals(mAllNetDiffSiwtchType)) {
                        getAllNetDiffSwitchChartList("m");
                    }
                    break;
                case THIRD:
                    if (!"y".equals(mAllNetDiffSiwtchType)) {
                        getAllNetDiffSwitchChartList("y");
                    }
                    break;
                default:
                    break;
            }
            return null;
        });

        // Initial switch while the key is already "m", so no request is posted here.
        timeSelectDiff.switchIndex(SwitchIndex.SECOND);
    }

    /*
     * 刷新某一个图表的折线图数据
     *
     * @param currentPosition
     */
    private void reflushSingelAllNetDiffChartData(int currentPosition) {
        if (CommonUtils.isEmpty(mAllNetDiffChartList)) {
            return;
        }

        ArrayList<Entry> yAxisValues = new ArrayList<>();

        double maxCurrencyValue = Double.parseDouble(mAllNetDiffChartList.get(0).getDifficulty());
        double minCurrencyValue = Double.parseDouble(mAllNetDiffChartList.get(0).getDifficulty());

        for (int i = 0; i < mAllNetDiffChartList.size(); i++) {
            maxCurrencyValue = Math.max(maxCurrencyValue, Double.parseDouble(mAllNetDiffChartList.get(i).getDifficulty()));
            minCurrencyValue = Math.min(minCurrencyValue, Double.parseDouble(mAllNetDiffChartList.get(i).getDifficulty()));
            yAxisValues.add(new Entry(i, Float.parseFloat(mAllNetDiffChartList.get(i).getDifficulty())));
        }

        //创建DataSet
        LineDataSet lineDataSet = new LineDataSet(yAxisValues, "New DataSet , (11)");
        lineDataSet.setLineWidth(1.0f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(getResources().getColor(R.color.blue2));
        lineDataSet.setLineWidth(0.8f);
        lineDataSet.setCircleColor(getResources().getColor(R.color.blue2));
        lineDataSet.setCircleRadius(5f);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setMode(LineDataSet.Mode.STEPPED);
        lineDataSet.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setDrawVerticalHighlightIndicator(true);

        //设置highlight图层
        ArrayList<Entry> yAxisValues2 = new ArrayList<>();

        // The selected point; currentPosition must be a valid index into mAllNetDiffChartList.
        yAxisValues2.add(new Entry(currentPosition, Float.parseFloat(mAllNetDiffChartList.get(currentPosition).getDifficulty())));

        //创建DataSet
        LineDataSet lineDataSet2 = new LineDataSet(yAxisValues2, "New DataSet , (1)");
        lineDataSet2.setLineWidth(1.0f);
        lineDataSet2.setDrawValues(false);
        lineDataSet2.setMode(LineDataSet.Mode.STEPPED);
        lineDataSet2.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        lineDataSet2.setDrawHorizontalHighlightIndicator(false);
        lineDataSet2.setDrawVerticalHighlightIndicator(true);
        lineDataSet2.setColor(getResources().getColor(R.color.blue2));
        lineDataSet2.setLineWidth(0.8f);
        lineDataSet2.setDrawCircles(true);
        lineDataSet2.setDrawCircleHole(false);
        lineDataSet2.setCircleColor(getResources().getColor(R.color.blue2));

        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet);
        iLineDataSets.add(lineDataSet2);

        //创建data
        LineData lineData = new LineData(iLineDataSets);

        chartLineNetDiff.setData(lineData);
    }

    /*
     * 刷新某一个图表的折线图数据
     */
    private void reflushAllNetDiffChartData(List<CurrencyDetailChartItem> mChartList) {
        chartLineNetDiff.setMarker(null);

        ArrayList<Entry> yAxisValues = new ArrayList<>();

        double maxCurrencyValue = Double.parseDouble(mChartList.get(0).getDifficulty());
        double minCurrencyValue = Double.parseDouble(mChartList.get(0).getDifficulty());

        for (int i = 0; i < mChartList.size(); i++) {
            maxCurrencyValue = Math.max(maxCurrencyValue, Double.parseDouble(mChartList.get(i).getDifficulty()));
            minCurrencyValue = Math.min(minCurrencyValue, Double.parseDouble(mChartList.get(i).getDifficulty()));
            yAxisValues.add(new Entry(i, Float.parseFloat(mChartList.get(i).getDifficulty())));
        }

        // Same padding as the hashrate/price axes. Example: difficulties from 5 to 18 give an axis
        // from 4 to 20.
        float maxYValue = (float) (maxCurrencyValue / 0.9f);
        float minYValue = (float) (minCurrencyValue * 0.8f);

        //创建DataSet
        LineDataSet lineDataSet = new LineDataSet(yAxisValues, "New DataSet , (1)");
        lineDataSet.setLineWidth(1.0f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(getResources().getColor(R.color.blue2));
        lineDataSet.setLineWidth(0.8f);
        lineDataSet.setCircleColor(getResources().getColor(R.color.blue2));
        lineDataSet.setCircleRadius(5f);
        // Stepped mode holds each difficulty flat until the next point.
        lineDataSet.setMode(LineDataSet.Mode.STEPPED);
        lineDataSet.setHighLightColor(getResources().getColor(R.color.chart_zero_line));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setDrawVerticalHighlightIndicator(false);

        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet);

        XAxis xAxis = chartLineNetDiff.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.resetAxisMaximum();
        xAxis.setAxisLineColor(getResources().getColor(R.color.chart_zero_line));
        xAxis.setLabelCount(5, true);
        xAxis.setTextSize(9f);
        xAxis.setDrawLabels(true);
        xAxis.setAvoidFirstLastClipping(true);

        // X labels come from the difficulty list and its own range key.
        ChartXValueCurrencyProfitFormat chartXValueProfitChartFormat =
                new ChartXValueCurrencyProfitFormat(mChartList, mAllNetDiffSiwtchType);
        xAxis.setValueFormatter(chartXValueProfitChartFormat);
        xAxis.setTextColor(getResources().getColor(R.color.chart_xy_tag));

        YAxis axisLeft = chartLineNetDiff.getAxisLeft();
        // Six labels, not forced, between the padded bounds; only the left axis is used.
        axisLeft.setLabelCount(6, false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawLimitLinesBehindData(true);
        axisLeft.setGridColor(getResources().getColor(R.color.chart_grid));
        axisLeft.enableGridDashedLine(6, 6, 0);
        axisLeft.setZeroLineColor(getResources().getColor(R.color.transparent));
        axisLeft.setDrawZeroLine(false);
        axisLeft.setZeroLineWidth(0.6f);
        axisLeft.setAxisMinimum(minYValue);
        axisLeft.setAxisMaximum(maxYValue);

        //格式化左右轴
        ChartYLineAllNetDiffValue chartYValueCurrencyDayProfit = new ChartYLineAllNetDiffValue(maxYValue);
        axisLeft.setValueFormatter(chartYValueCurrencyDayProfit);
        axisLeft.setTextColor(getResources().getColor(R.color.chart_xy_tag));

        //右边的y轴
        YAxis axisRight = chartLineNetDiff.getAxisRight();
        //不显示右边的坐标
        axisRight.setEnabled(false);

        LineData lineData = new LineData(iLineDataSets);

        chartLineNetDiff.setData(lineData);

        // Same 750 ms animation as the hashrate/price chart.
        chartLineNetDiff.animateX(750);
    }
}
