/*
 * Shows the SparkOS bill list for the address selection stored in preferences. initView sets the
 * texts, attaches the adapter to a list the activity owns, and asks the presenter for bills of the
 * stored currency and wallet. The presenter answers through one of three callbacks: bills loaded,
 * no permission, or login required. Each callback picks which of the login, no-permission, empty
 * and header panels is visible. The login button opens LoginActivity and closes this screen.
 */
package com.cyvobex.sparkhub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.adapter.FlintOSBillAdapter;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.model.profit.FlintOSBillItem;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.contract.SparkOsBillContract;
import com.cyvobex.sparkhub.mvp.presenter.SparkOsBillPresenter;
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ProjectName: sparkhub
 * ClassName: SparkOsBillsActivity
 * Description: sparkOs账单界面
 */

public class SparkOsBillsActivity extends BaseMvpActivity<SparkOsBillContract.View, SparkOsBillPresenter> implements SparkOsBillContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_spark_os_info)
    TextView tvSparkOsInfo;
    @BindView(R.id.tv_konw_more)
    TextView tvKonwMore;
    @BindView(R.id.layout_head)
    LinearLayout layoutHead;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_bill)
    TextView tvNoBill;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.layout_no_bill)
    LinearLayout layoutNoBill;
    @BindView(R.id.tv_need_login_title)
    TextView tvNeedLoginTitle;
    @BindView(R.id.tv_need_login_content)
    TextView tvNeedLoginContent;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.layout_need_login)
    LinearLayout layoutNeedLogin;
    @BindView(R.id.tv_no_permission_title)
    TextView tvNoPermissionTitle;
    @BindView(R.id.tv_no_permission_content)
    TextView tvNoPermissionContent;
    @BindView(R.id.layout_no_permission)
    LinearLayout layoutNoPermission;
    /**
     * The same instance is given to the adapter. The success callback changes it in place and then
     * notifies, so it must not be reassigned.
     */
    private List<FlintOSBillItem> list;
    private FlintOSBillAdapter sparkOsBillAdapter;


    @Override
    public SparkOsBillPresenter initPresenter() {
        return new SparkOsBillPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sparkos_bills;
    }

    @Override
    public void initView() {
        //语言值
        initLanguageValue();
        list = new ArrayList<>();
        sparkOsBillAdapter = new FlintOSBillAdapter(list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(sparkOsBillAdapter);
        // A selected address must already be stored. Its currency and wallet fill both the request
        // and the amount column header.
        RNSeachHistoryEntity rpcInputValueDto = SharePreferenceUtils.getInstance(this).getSelectAddressInfo();
        Map<String, String> params = new HashMap<>();
        // The pool is fixed, and the request does not depend on any view state.
        params.put("pool", "SPARK_POOL_CN");
        params.put("currency", rpcInputValueDto.getCurrency());
        params.put("miner", rpcInputValueDto.getWallet());
        // The request goes out before the header text is set; results arrive later through the
        // contract callbacks.
        mPresenter.fetchSparkOsBills(params);
        // Any currency whose name contains GRIN is shown as plain GRIN. Other currencies are
        // inserted as they are stored, replacing {0} in the localized income amount.
        if (rpcInputValueDto.getCurrency().contains("GRIN")) {
            tvValue.setText(BaseApplication.getInstance().getLanguageModel().getIncome_amount().replace("{0}", "GRIN"));
        } else {
            tvValue.setText(BaseApplication.getInstance().getLanguageModel().getIncome_amount().replace("{0}", rpcInputValueDto.getCurrency()));
        }
    }

    @Override
    public void languageSwitch() {
        initLanguageValue();
    }


    /**
     * Called from initView and again on languageSwitch, so each text it sets follows the current
     * language.
     */
    private void initLanguageValue() {
        setTitle(BaseApplication.getInstance().getLanguageModel().getIncome_sparkosbill_title());
        tvKonwMore.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_sparkosbill_btn_title());
        tvNoBill.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_bill());
        tvSparkOsInfo.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_sparkosbill_description());
        tvStatus.setText(BaseApplication.getInstance().getLanguageModel().getStr_status());
        tvTime.setText(BaseApplication.getInstance().getLanguageModel().getStr_time());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_konw_more, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_konw_more:
                // Opens the shared web view screen with the fixed SparkOS home URL as the url
                // extra.
                startActivity(new Intent(this, CommonWebViewActivity.class).putExtra("url", ConstantUrl.flintosHomeUrl));
                break;
            case R.id.tv_login:
                login();
                break;
            default:
                break;
        }
    }

    @Override
    public void getSparkOsBillListSuccess(List<FlintOSBillItem> data) {
        showNormalView();
        if (CommonUtils.isListEmpty(data)) {
            layoutNoBill.setVisibility(View.VISIBLE);
            layoutHead.setVisibility(View.GONE);
        } else {
            layoutNoBill.setVisibility(View.GONE);
            layoutHead.setVisibility(View.VISIBLE);
            list.clear();
            list.addAll(data);
            sparkOsBillAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each state helper shows one panel and hides the others. showNormalView leaves layoutNoBill
     * as it was, because the success callback sets it.
     */
    private void showLoginView() {
        dismissLoadingDialog();
        layoutNeedLogin.setVisibility(View.VISIBLE);
        layoutNoPermission.setVisibility(View.GONE);
        layoutNoBill.setVisibility(View.GONE);
    }

    private void showNoPermisssionView() {
        dismissLoadingDialog();
        layoutNeedLogin.setVisibility(View.GONE);
        layoutNoPermission.setVisibility(View.VISIBLE);
        layoutNoBill.setVisibility(View.GONE);
    }

    private void showNormalView() {
        dismissLoadingDialog();
        layoutNeedLogin.setVisibility(View.GONE);
        layoutNoPermission.setVisibility(View.GONE);
    }

    @Override
    public void noViewVisitPermission() {
        showNoPermisssionView();
    }

    @Override
    public void mustLogin() {
        showLoginView();
    }

    /**
     * Opens login with isNeedSetUserAccount false and finishes, so this screen is not resumed when
     * login returns.
     */
    public void login() {
        startActivity(new Intent(this, LoginActivity.class).putExtra("isNeedSetUserAccount", false));
        finish();
    }

    private void dismissLoadingDialog() {
    }
}
