/*
 * Shows one worker's detail sheet for the wallet and currency chosen in stored preferences: its
 * 24-hour valid, stale and invalid shares as a ring chart with percentages and a health rating,
 * plus a hash-rate chart and a shares chart. initView calls requestData, which asks the presenter
 * for hash-rate data after a short delay. That response fills the share figures and then posts a
 * chart request with zoom "d". Zoom changes in either chart request only chart data, and
 * refreshType records which chart the next chart response belongs to. loadedCount counts
 * responses, so the loading dialog closes once at least two have arrived.
 */
package com.cyvobex.sparkhub.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.activity.CommonWebViewActivity;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.cyvobex.sparkhub.constant.ConstantWebUrl;
import com.cyvobex.sparkhub.fragment.home_miner_data.view.HashChartView;
import com.cyvobex.sparkhub.fragment.home_miner_data.view.HashRateDataView;
import com.cyvobex.sparkhub.fragment.home_miner_data.view.SharesChartView;
import com.cyvobex.sparkhub.model.MinerHashRateInfo;
import com.cyvobex.sparkhub.model.chart.ChartShareItem;
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem;
import com.cyvobex.sparkhub.mvp.base.BaseMvpBottomDialogFragment;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.contract.MinerToolDetailContract;
import com.cyvobex.sparkhub.mvp.presenter.MinerToolDetailPresenter;
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.MinerMathUtils;
import com.cyvobex.sparkhub.utils.click.SingleClick;
import com.cyvobex.sparkhub.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class MinerToolDetailDialogFragment extends BaseMvpBottomDialogFragment implements MinerToolDetailContract.View {


    Unbinder unbinder;

    @BindView(R.id.chart_pic_miners)
    PieChart chartPicMiners;
    @BindView(R.id.tv_valite_share)
    TextView tvValiteShare;
    @BindView(R.id.tv_invalite_share)
    TextView tvInvaliteShare;

    @BindView(R.id.tv_health_value)
    TextView tvHealthValue;
    @BindView(R.id.tv_health_title)
    TextView tvHealthTitle;
    @BindView(R.id.tv_health_no_value)
    TextView tvHealthNoValue;


    @BindView(R.id.layout_health)
    LinearLayout layoutHealth;
    @BindView(R.id.layout_no_normal_data)
    LinearLayout layoutNoNormalData;
    /**
     * Selected wallet entry read from preferences in initView; a null entry or one with an empty
     * wallet blocks every request and the help link.
     */
    private RNSeachHistoryEntity minerEntity;
    private String workerName;
    /**
     * Set before each chart request and read when the chart response arrives, so a response is
     * routed to the chart whose zoom changed most recently.
     */
    private RefreshType refreshType = RefreshType.all;
    private enum RefreshType{
        all, share, hash
    }
    @BindView(R.id.tv_delay_share)
    TextView tvDelayShare;
    @BindView(R.id.tv_miner_title)
    TextView tvMinerTitle;


    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_valite_share_title)
    TextView tvValiteShareTitle;
    @BindView(R.id.tv_delay_share_title)
    TextView tvDelayShareTitle;
    @BindView(R.id.tv_invalite_share_title)
    TextView tvInvaliteShareTitle;
    @BindView(R.id.tv_no_normal_content)
    TextView tvNoNormalContent;

    @BindView(R.id.tv_valite_share_value)
    TextView tvValiteShareValue;
    @BindView(R.id.tv_delay_share_value)
    TextView tvDelayShareValue;
    @BindView(R.id.tv_invalite_share_value)
    TextView tvInvaliteShareValue;
    @BindView(R.id.hashChart)
    HashChartView hashChart;
    @BindView(R.id.sharesChart)
    SharesChartView sharesChart;

    @BindView(R.id.layout_need_login)
    LinearLayout layoutNeedLogin;
    @BindView(R.id.layout_no_permission)
    LinearLayout layoutNoPermission;
    @BindView(R.id.tv_no_permission_title)
    TextView tvNoPermissionTitle;
    @BindView(R.id.tv_no_permission_content)
    TextView tvNoPermissionContent;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_need_login_title)
    TextView tvNeedLoginTitle;
    @BindView(R.id.tv_need_login_content)
    TextView tvNeedLoginContent;
    @BindView(R.id.layout_content)
    NestedScrollView layoutContent;
    @BindView(R.id.hashRateData)
    HashRateDataView hashRateData;

    private LoadingDialog loadingDialog;
    /**
     * Reset only in initView; each hash-rate and chart response adds to it, zoom-triggered chart
     * responses included.
     */
    private int loadedCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_miner_tool_detail;
    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * Reads the worker name from the "worker" argument, so the title is null if the caller omits
     * it. Sets up an empty ring chart, connects both charts' zoom callbacks and starts the first
     * load. bindStaticTexts runs after requestData, but the hash-rate call is posted with a delay,
     * so the labels are in place before any response fills values.
     */
    @Override
    public void initView() {
        loadedCount = 0;
        loadingDialog = new LoadingDialog(requireContext(),"");
        workerName = getArguments() != null ? getArguments().getString("worker") : null;
        minerEntity = SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo();
        tvMinerTitle.setText(workerName);
        setupPieChart();
        // Zero totals draw the single gray placeholder slice until real counts arrive.
        updatePieChart(0,0,0,0);
        // Zoom changes from either chart come back here, switch refreshType and fetch chart data
        // only, without a new hash-rate request.
        hashChart.bind(minerEntity, s -> onHashZoomChanged(s));
        sharesChart.bindChartListener(s -> onShareZoomChanged(s), true);
        requestData();
        bindStaticTexts();
    }

    /**
     * Called when the hash chart's zoom changes; the chart response that follows goes only to the
     * hash chart.
     */
    private Unit onHashZoomChanged(String s) {
        refreshType = RefreshType.hash;
        requestZoomData(s, refreshType);
        return null;
    }

    /**
     * Called when the shares chart's zoom changes; the chart response that follows goes only to
     * the shares chart.
     */
    private Unit onShareZoomChanged(String s) {
        refreshType = RefreshType.share;
        requestZoomData(s, refreshType);
        return null;
    }

    public MinerToolDetailPresenter createPresenter(){
        return new MinerToolDetailPresenter();
    }

    /**
     * Starts a full reload: clears the shares chart filters, shows the loading dialog and sets
     * refreshType to all so the later chart response fills both charts.
     */
    private void requestData() {
        sharesChart.resetFilters();
        loadingDialog.show();
        refreshType = RefreshType.all;
        // The loading dialog is already showing when this early return is taken.
        if (minerEntity == null || TextUtils.isEmpty(minerEntity.getWallet())) {
            return;
        }
        // The hash chart goes back to its default state for this wallet before new data arrives.
        hashChart.resetToDefault(minerEntity);
        Map map = new HashMap();
        map.put("pool", "SPARK_POOL_CN");
        map.put("currency", minerEntity.getCurrency());
        map.put("miner", minerEntity.getWallet());
        map.put("worker",workerName);
        // The hash-rate request is posted 95 ms later on the title view's queue instead of being
        // sent at once.
        tvMinerTitle.postDelayed( () -> requestMinerData(map),95);
    }

    private void requestMinerData(Map map) {
        ((MinerToolDetailPresenter) mPresenter).getMinerHashRate(map);
    }
    /**
     * Sends a chart request for the given zoom; "flag" carries the enum name ("all", "share" or
     * "hash") of the chart the request is for.
     */
    private void requestZoomData(String selectZoom, RefreshType refreshType) {
        if (minerEntity == null || TextUtils.isEmpty(minerEntity.getWallet())) {
            return;
        }
        Map<String,String> map = new HashMap();
        map.put("pool","SPARK_POOL_CN");
        map.put("currency",minerEntity.getCurrency());
        map.put("miner",minerEntity.getWallet());
        map.put("zoom",selectZoom);
        map.put("worker",workerName);
        map.put("flag",refreshType.name());
        ((MinerToolDetailPresenter) mPresenter).getChartShareItems(map);
    }

    /**
     * Handles the hash-rate response. Share percentages come from each count divided by the sum of
     * all three. Example: 980 valid, 10 stale, 10 invalid give a sum of 1000 and a valid ratio of
     * 0.98. The health rating uses the same formatted valid percentage that is displayed, so
     * thresholds apply to the rounded value.
     */
    @Override
    public void loadHashRateInfoSuccess(MinerHashRateInfo minerHash) {
        showContentLayout();
        loadedCount += 1;
        if(minerHash!=null) {
            // The sum is the divisor for all three ratios; the zero case is handled separately so
            // no division by zero happens.
            long shareSum = minerHash.getValidShares24h()+minerHash.getInvalidShares24h()+minerHash.getStaleShares24h();
             if(shareSum>0) {
                 String valiteShare = MinerMathUtils.formatPercentValue(1d * minerHash.getValidShares24h() / 1d / shareSum);
                 tvValiteShare.setText(valiteShare+"%");
                 tvInvaliteShare.setText(MinerMathUtils.formatPercentValue(1d * minerHash.getInvalidShares24h() / 1d / shareSum)+"%");
                 tvDelayShare.setText(MinerMathUtils.formatPercentValue(1d * minerHash.getStaleShares24h()/ 1d / shareSum)+"%");

                 // Argument order is total, valid, stale, invalid, matching updatePieChart's slice
                 // order.
                 updatePieChart(shareSum,minerHash.getValidShares24h(),minerHash.getStaleShares24h(),minerHash.getInvalidShares24h());
                 tvValiteShareValue.setText(MinerMathUtils.formatAdaptiveDecimal(minerHash.getValidShares24h()));
                 tvInvaliteShareValue.setText(MinerMathUtils.formatAdaptiveDecimal(minerHash.getInvalidShares24h()));
                 tvDelayShareValue.setText(MinerMathUtils.formatAdaptiveDecimal(minerHash.getStaleShares24h()));

                 tvHealthNoValue.setVisibility(View.GONE);
                 layoutHealth.setVisibility(View.VISIBLE);

                 // Parsed back from the displayed text so the stored healthScore matches what the
                 // user sees; bindStaticTexts reuses it.
                 double fValiteShare = Double.parseDouble(valiteShare);
                 healthScore = fValiteShare;
                 // Example: 97.5 is at least 95 but below 98, so it shows the "good" text in the
                 // normal color and hides the warning row. 92 gives "not good" in red with the
                 // warning row shown. Anything under 90 gives "bad".
                 if (fValiteShare >= 98) {
                     layoutNoNormalData.setVisibility(View.GONE);
                     tvHealthValue.setText(CommonUtils.getSplitItem(BaseApplication.getInstance().getLanguageModel().getStr_health_excellent(),
                             1));
                     tvHealthValue.setTextColor(getResources().getColor(R.color.font_second));
                 } else if (fValiteShare >= 95) {
                     layoutNoNormalData.setVisibility(View.GONE);
                     tvHealthValue.setText(CommonUtils.getSplitItem(BaseApplication.getInstance().getLanguageModel().getStr_health_good(),
                             1));
                     tvHealthValue.setTextColor(getResources().getColor(R.color.font_second));
                 } else if (fValiteShare >= 90) {
                     layoutNoNormalData.setVisibility(View.VISIBLE);
                     tvHealthValue.setText(CommonUtils.getSplitItem(BaseApplication.getInstance().getLanguageModel().getStr_health_notgood(),
                             1));
                     tvHealthValue.setTextColor(getResources().getColor(R.color.red_tag));
                 } else {
                     layoutNoNormalData.setVisibility(View.VISIBLE);
                     tvHealthValue.setText(CommonUtils.getSplitItem(BaseApplication.getInstance().getLanguageModel().getStr_health_bad(),
                             1));
                     tvHealthValue.setTextColor(getResources().getColor(R.color.red_tag));
                 }
             }else{
                 // With no shares the percentages show a plain "0" without a percent sign, and
                 // healthScore keeps its previous value.
                 tvValiteShare.setText("0");
                 tvInvaliteShare.setText("0");
                 tvDelayShare.setText("0");
                 updatePieChart(0,0,0,0);
                 tvHealthNoValue.setVisibility(View.VISIBLE);
                 layoutHealth.setVisibility(View.GONE);
                 layoutNoNormalData.setVisibility(View.GONE);
             }
            // The chart request is posted only from this branch, so a response with an empty
            // wallet never triggers chart data.
            if (minerEntity != null && !TextUtils.isEmpty(minerEntity.getWallet())) {
                String unitSuffix = MinerMathUtils.getUnitSuffix(minerHash.getMeanHashrate24h());
                unitSuffix = unitSuffix.isEmpty() ? "" : unitSuffix;
                // Uses the in-memory currency list when it has items, otherwise the list stored in
                // preferences. The first item whose currency matches sets the hash chart units; if
                // none matches, setUnit is not called.
                if (BaseApplication.currencyItems.size() > 0) {
                    for (ConfigCurrencyItem item : BaseApplication.currencyItems) {
                        if (item.getCurrency().equals(minerEntity.getCurrency())) {
                            hashChart.setUnit(unitSuffix, item.getBaseUnit());
                            break;
                        }
                    }
                } else {
                    List<ConfigCurrencyItem> configItems = SharePreferenceUtils.getInstance(getActivity()).getConfigCurrencyItems();
                    if (!CommonUtils.isEmpty(configItems)) {
                        for (ConfigCurrencyItem item : configItems) {
                            if (item.getCurrency().equals(minerEntity.getCurrency())) {
                                hashChart.setUnit(unitSuffix, item.getBaseUnit());
                                break;
                            }
                        }
                    }
                }
                // Posted 130 ms later; the chart request uses the current refreshType, which is
                // "all" unless a zoom change happened in the meantime.
                tvMinerTitle.postDelayed(this::requestDefaultZoomData,130);
                hashRateData.bindData(minerHash, minerEntity.getCurrency());
            }
        }else{
            // No chart request follows a null result, so it counts for both responses.
            loadedCount += 1;
        }
        dismissLoadingIfReady();
    }

    private void requestDefaultZoomData() {
        requestZoomData("d", refreshType);
    }

    /**
     * Handles chart data for whichever chart refreshType names, or both for "all". A null or empty
     * list passes an empty list to the target chart(s), so old lines are cleared rather than left
     * on screen.
     */
    @Override
    public void loadShareChartListSuccess(List<ChartShareItem> data) {
        showContentLayout();
        loadedCount += 1;
        if(data!=null&&data.size()>0){
            if(RefreshType.hash==refreshType){
                hashChart.setShareItems(data);
            }else if(RefreshType.share==refreshType){
                sharesChart.updateShares(data);
            }else{
                hashChart.setShareItems(data);
                sharesChart.updateShares(data);
            }
        }else{
            if(RefreshType.hash==refreshType){
                hashChart.setShareItems(Collections.emptyList());
            }else if(RefreshType.share==refreshType){
                sharesChart.updateShares(Collections.emptyList());
            }else{
                hashChart.setShareItems(Collections.emptyList());
                sharesChart.updateShares(Collections.emptyList());
            }
        }
        dismissLoadingIfReady();
    }

    /**
     * Handles the warning row, the close icon and the login button. The warning row opens the
     * payout help page.
     */
    @SingleClick
    @OnClick({R.id.layout_no_normal_data, R.id.iv_close,R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_no_normal_data:
                openWebPage(ConstantWebUrl.INSTANCE.getPayoutHelpUrl());
                break;
            case R.id.iv_close:
                // Closing happens only when a bottom-sheet behavior exists; without one the close
                // icon does nothing.
                if (getBottomSheetBehavior() != null) {
                    dismiss();
                    getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                break;
            case R.id.tv_login:
                goToLogin();
                break;

        }
    }

    /**
     * Starts at 0.0, so the first bindStaticTexts call, made before any response, takes the "bad"
     * branch and shows the warning row until hash-rate data replaces it.
     */
    private double healthScore;
    /**
     * Fills every label from the current language model and asks the custom views to apply the
     * language too. It then redraws the health text from the stored healthScore, so it can run
     * again after a language change without a new request. The health title uses item 0 of the
     * split "excellent" string and each rating uses item 1.
     */
    private void bindStaticTexts() {
        // The language text stores line breaks as a literal backslash-n, which is turned into a
        // real newline here.
        tvHealthNoValue.setText(BaseApplication.getInstance().getLanguageModel().getStr_nodata().replace("\\n", "\n"));
        tvHealthTitle.setText(CommonUtils.getSplitItem(BaseApplication.getInstance().getLanguageModel().getStr_health_excellent(),
                0));
        tvValiteShareTitle.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_shares_valid());
        tvDelayShareTitle.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_shares_stale());
        tvInvaliteShareTitle.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_shares_invalid());
        tvNoNormalContent.setText(BaseApplication.getInstance().getLanguageModel().getStr_invalidhighwarning());
        tvShare.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_title_shares());
        hashRateData.refresh();
        hashChart.initLanguage();
        sharesChart.applyLanguage();
        tvNoPermissionTitle.setText(BaseApplication.getInstance().getLanguageModel().getAlert_no_visit_permission());
        tvNoPermissionContent.setText(BaseApplication.getInstance().getLanguageModel().getAlert_account_ower_open_permission());
        tvNeedLoginTitle.setText(BaseApplication.getInstance().getLanguageModel().getAlert_login_title());
        tvNeedLoginContent.setText(BaseApplication.getInstance().getLanguageModel().getStr_have_permission_need_login());
        tvLogin.setText(BaseApplication.getInstance().getLanguageModel().getStr_login());
        if(healthScore >= 98) {
            layoutNoNormalData.setVisibility(View.GONE);
            tvHealthValue.setText(CommonUtils.getSplitItem(BaseApplication.getInstance().getLanguageModel().getStr_health_excellent(),
                    1));
            tvHealthValue.setTextColor(getResources().getColor(R.color.font_second));
        } else if(healthScore >=95) {
            layoutNoNormalData.setVisibility(View.GONE);
            tvHealthValue.setText(CommonUtils.getSplitItem(BaseApplication.getInstance().getLanguageModel().getStr_health_good(),
                    1));
            tvHealthValue.setTextColor(getResources().getColor(R.color.font_second));
        } else if(healthScore >=90) {
            layoutNoNormalData.setVisibility(View.VISIBLE);
            tvHealthValue.setText(CommonUtils.getSplitItem(BaseApplication.getInstance().getLanguageModel().getStr_health_notgood(),
                    1));
            tvHealthValue.setTextColor(getResources().getColor(R.color.red_tag));
        }else {
            layoutNoNormalData.setVisibility(View.VISIBLE);
            tvHealthValue.setText(CommonUtils.getSplitItem(BaseApplication.getInstance().getLanguageModel().getStr_health_bad(),
                    1));
            tvHealthValue.setTextColor(getResources().getColor(R.color.red_tag));
        }
    }

    /**
     * Configures the ring once: percent values, a transparent hole of 86% radius for a thin ring,
     * the first slice starting at the top (270 degrees), with rotation, tap highlight, labels,
     * legend and description turned off.
     */
    private void setupPieChart() {
        chartPicMiners.setUsePercentValues(true);
        chartPicMiners.getDescription().setEnabled(false);
        chartPicMiners.setExtraOffsets(5, 10, 5, 5);
        chartPicMiners.setDragDecelerationFrictionCoef(0.95f);
        // These zero offsets replace the ones set two lines above.
        chartPicMiners.setExtraOffsets(0, 0, 0, 0);
        chartPicMiners.setDrawHoleEnabled(true);
        chartPicMiners.setHoleColor(Color.TRANSPARENT);
        chartPicMiners.setTransparentCircleColor(Color.WHITE);
        chartPicMiners.setTransparentCircleAlpha(100);
        chartPicMiners.setHoleRadius(86f);
        chartPicMiners.setTransparentCircleRadius(0f);
        chartPicMiners.setDrawEntryLabels(false);
        chartPicMiners.setDrawCenterText(true);
        chartPicMiners.setRotationAngle(270);
        chartPicMiners.setRotationEnabled(false);
        chartPicMiners.setHighlightPerTapEnabled(false);
        chartPicMiners.getLegend().setEnabled(false);
        // The 1400 ms vertical animation runs on setup; later data updates only invalidate the
        // chart.
        chartPicMiners.animateY(1400, Easing.EaseInOutQuad);
    }

    /**
     * Rebuilds the chart data on each call. Colors are matched by index, so the green, yellow and
     * pink order must follow the valid, stale, invalid order of the entries. With a zero total,
     * one gray slice of value 1 fills the whole ring.
     */
    private void updatePieChart(long shareSum,int valiteCount,int delayCount,int invalidCount) {
        List<PieEntry> entries = new ArrayList<>();
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(5f);
        List<Integer> colors = new ArrayList<>();
        if(shareSum>0) {
            entries.add(new PieEntry(valiteCount, "1"));
            entries.add(new PieEntry(delayCount, "2"));
            entries.add(new PieEntry(invalidCount, "3"));
            colors.add(getResources().getColor(R.color.green_tag));
            colors.add(getResources().getColor(R.color.yellow_tag));
            colors.add(getResources().getColor(R.color.pink2));
        }else{
            // Placeholder slice while there are no shares
            entries.add(new PieEntry(1f, "1"));
            colors.add(getResources().getColor(R.color.font_gray13));

        }
        dataSet.setColors(colors);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        // Values are formatted as percent but not drawn, so only the colored slices show.
        data.setDrawValues(false);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        chartPicMiners.setData(data);
        // Clears any highlight left from earlier data before redrawing.
        chartPicMiners.highlightValues(null);
        chartPicMiners.invalidate();
    }



    /**
     * Binds the annotated views after the base class builds the view; the binder is kept so
     * onDestroyView can release it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields can no longer be used, and that includes any
        // posted requests that run later.
        unbinder.unbind();
    }



    /**
     * Opens the given page only when both wallet and currency are set; otherwise the click has no
     * effect.
     */
    private void openWebPage (String url) {
        if(minerEntity!=null&&!TextUtils.isEmpty(minerEntity.getWallet())&&!TextUtils.isEmpty(minerEntity.getCurrency())) {
            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    // The loading dialog stays until both the hash rate and the chart data have arrived
    private void dismissLoadingIfReady() {
        // Requires at least two counted responses. A null hash-rate result counts twice, since no
        // chart request follows it.
        if (loadingDialog != null && loadingDialog.isShowing() && loadedCount>=2) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Hides the login and no-permission panels and shows the content on every response. The first
     * dismiss check here runs before the caller adds to loadedCount.
     */
    private void showContentLayout() {
        dismissLoadingIfReady();
        layoutNeedLogin.setVisibility(View.GONE);
        layoutNoPermission.setVisibility(View.GONE);
        layoutContent.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the login screen with "isNeedSetUserAccount" set to false, then closes this sheet the
     * same way the close icon does, only when a bottom-sheet behavior exists.
     */
    public void goToLogin() {
        startActivity(new Intent(getActivity(),LoginActivity.class).putExtra("isNeedSetUserAccount",false));
        if (getBottomSheetBehavior() != null) {
            dismiss();
            getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

}
