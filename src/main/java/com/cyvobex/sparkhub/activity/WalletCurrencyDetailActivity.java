/*
 * Shows one wallet currency for the locally stored account: its logo, balance, fiat equivalent,
 * action buttons and three paged bill lists. initView reads the currency item and an optional
 * balance item from the launching intent, builds the pager and its fragments, draws what it
 * already has, then calls reflushData, which asks the presenter for the account's currency list
 * and balances and tells each fragment to reload. The presenter answers through
 * getCurrencyAccountListSuccess and balanceListSuccess, which replace mData and
 * walletCurrencyBalanceItem and redraw the header and buttons. The withdraw, exchange and income
 * buttons and the title bar's right action open other screens built from the same currency name
 * and account id.
 */
package com.cyvobex.sparkhub.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.kevin.magicindicator.MagicIndicator;
import com.kevin.magicindicator.ViewPagerHelper;
import com.kevin.magicindicator.buildins.UIUtil;
import com.kevin.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.kevin.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.kevin.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.kevin.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.kevin.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.kevin.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.eventbus.WithDrawSuccess;
import com.cyvobex.sparkhub.fragment.WalletBillAllFragment;
import com.cyvobex.sparkhub.fragment.WalletMinerProfitFragment;
import com.cyvobex.sparkhub.fragment.WalletWithDrawAllFragment;
import com.cyvobex.sparkhub.fragswitch.MyFgStatePagerAdapter;
import com.cyvobex.sparkhub.model.AccountInfoList;
import com.cyvobex.sparkhub.model.UserSettingInfo;
import com.cyvobex.sparkhub.model.wallet.WalletCurrencyBalanceItem;
import com.cyvobex.sparkhub.model.wallet.WalletCurrencyItem;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.contract.WalletCurrencyDetailContract;
import com.cyvobex.sparkhub.mvp.presenter.WalletCurrencyDetailPresenter;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.click.SingleClick;
import com.cyvobex.sparkhub.widget.ScaleTransitionPagerTitleView;
import com.cyvobex.sparkhub.widget.TitleBar;
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Supplies initPresenter and getLayoutId to BaseMvpActivity and receives the presenter's results
 * through the WalletCurrencyDetailContract.View callbacks below.
 */
public class WalletCurrencyDetailActivity extends BaseMvpActivity<WalletCurrencyDetailContract.View, WalletCurrencyDetailPresenter> implements WalletCurrencyDetailContract.View {

    @BindView(R.id.tv_currency_number)
    TextView tvCurrencyNumber;
    @BindView(R.id.tb_title)
    TabLayout tbTitle;
    @BindView(R.id.tv_currency_money)
    TextView tvCurrencyMoney;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_content)
    ViewPager viewContent;
    @BindView(R.id.tv_right111)
    TextView tvRight111;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_with_draw)
    TextView tvWithDraw;
    @BindView(R.id.layout_no_balance)
    LinearLayout layoutNoBalance;
    @BindView(R.id.tv_data_guid_btn)
    TextView tvDataGuidBtn;
    @BindView(R.id.layout_address_guid)
    LinearLayout layoutAddressGuid;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iv_currency)
    ImageView ivCurrency;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_warn_content)
    TextView tvWarnContent;
    @BindView(R.id.tb_bar)
    TitleBar titleBar;

    /**
     * Currency being shown, read from the "data" extra and then swapped for the matching item in
     * each account-list response. It must be non-null, as most methods read its name.
     */
    private WalletCurrencyItem mData;
    /**
     * Balance for mData's currency, or null when the intent carried none or the latest balance map
     * had no entry for the name; null shows as a "0" balance and the disabled-looking withdraw
     * button.
     */
    private WalletCurrencyBalanceItem walletCurrencyBalanceItem;

    /**
     * The three bill pages, created in initVpContent and reloaded by reflushData and by page
     * selection, so they must exist before either of those runs.
     */
    private WalletBillAllFragment walletBillAllFragment;
    private WalletWithDrawAllFragment walletWithDrawAllFragment;
    private WalletMinerProfitFragment walletMinerProfitFragment;
    /**
     * Tab labels for the magic indicator, read from the language model once when the activity
     * object is built; languageSwitch does not update them.
     */
    private String[] titles = {BaseApplication.getInstance().getLanguageModel().getSegment_all(), BaseApplication.getInstance().getLanguageModel().getSegment_withdraw(), BaseApplication.getInstance().getLanguageModel().getSegment_income()};
    /**
     * Id of the local wallet, passed as a string to the presenter, the fragments and the web
     * pages.
     */
    private int accountId;

    /**
     * Left empty; this screen does nothing with this result.
     */
    @Override
    public void getAccountListSuccess(AccountInfoList accountInfoList) {
    }
    //获取创建的现货账户返回的数据信息
    @Override
    public void getCurrencyAccountListSuccess(List<WalletCurrencyItem> currencyAccountList) {

        // A null or empty list leaves mData and the buttons unchanged. Items are matched by
        // currency name; with no match the old item stays, but the buttons and logo are still
        // redrawn.
        if (!CommonUtils.isEmpty(currencyAccountList)) {
            for (WalletCurrencyItem item : currencyAccountList) {
                if (mData.getName().equals(item.getName())) {
                    mData = item;
                    break;
                }
            }
            initMDateView();
        }
    }
    //返回余额信息
    @Override
    public void balanceListSuccess(Map<String, WalletCurrencyBalanceItem> balanceMap) {
        // The swipe spinner, switched on in initView or by a pull, is cleared here when the
        // balances arrive.
        refreshLayout.setRefreshing(false);
        if (balanceMap != null) {
            // Looked up by currency name; a missing key sets the field to null, which the redraw
            // shows as a zero balance.
            walletCurrencyBalanceItem = balanceMap.get(mData.getName());
            initWalletCurrencyBalanceView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // WalletCurrencyDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public WalletCurrencyDetailPresenter initPresenter() {
        return new WalletCurrencyDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_currency_detail;
    }
    //初始化页面
    @Override
    public void initView() {
        //获取传过来的货币数据
        mData = (WalletCurrencyItem) getIntent().getSerializableExtra("data");
        //获取传来的钱包数据
        walletCurrencyBalanceItem = (WalletCurrencyBalanceItem) getIntent().getSerializableExtra("wallerData");
        //获取本地钱包信息
        accountId = SharePreferenceUtils.getInstance(this).getLocalWallet().getId();
        // mData and accountId are read first because the title, the fragments built in
        // initVpContent and every request below depend on them.
        titleBar.setRightColor(R.color.colorPrimary);
        //设置顶部的标题为币种
        titleBar.setTitle(mData.getName());
        initLanguageValue();
        tvDataGuidBtn.setText(BaseApplication.getInstance().getLanguageModel().getStr_know());

        // The pager must be built before reflushData, which calls into its fragments.
        initVpContent();
        initMDateView();

        // Without a balance extra, the header keeps the layout's defaults until balanceListSuccess
        // redraws it.
        if (walletCurrencyBalanceItem != null)
            initWalletCurrencyBalanceView();

        showAddressGuid();

        // The spinner is switched on by hand for the first load, and the same reload then runs on
        // each pull.
        refreshLayout.setRefreshing(true);
        reflushData();
        refreshLayout.setOnRefreshListener(() -> reflushData());
    }
    //刷新页面
    @Override
    public void languageSwitch() {
        // Reapplies only the labels below; the tab titles keep whatever language was in force when
        // they were built.
        initLanguageValue();
    }
    //初始化语言设置
    private void initLanguageValue() {
        tvWithDraw.setText(BaseApplication.getInstance().getLanguageModel().getBottom_withdraw());
        tvExchange.setText(BaseApplication.getInstance().getLanguageModel().getBottom_exchange());
        tvIncome.setText(BaseApplication.getInstance().getLanguageModel().getBottom_interest());
        titleBar.setRightText(BaseApplication.getInstance().getLanguageModel().getGuide_address());
        tvRight111.setText(BaseApplication.getInstance().getLanguageModel().getGuide_address());
        tvNoData.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_data());
        tvWarnContent.setText(BaseApplication.getInstance().getLanguageModel().getGuide_whitelist());
    }
    ///初始化展示
    private void initMDateView() {
       //判断当前页面的按钮的展示，
        if (mData.getCurrencyExtDataVO() != null) {
            // Buttons are only ever made visible here, and only for the exact flag "y"; a null
            // extension object leaves both as the layout sets them.
            if ("y".equals(mData.getCurrencyExtDataVO().getDemandIncomeVisible()))
                tvIncome.setVisibility(View.VISIBLE);
            if ("y".equals(mData.getCurrencyExtDataVO().getExchangeUsdtVisible()))
                tvExchange.setVisibility(View.VISIBLE);
        }
        // Glide loads the logo URL into the image, tied to this activity's lifecycle.
        Glide.with(this).load(mData.getLogo()).into(ivCurrency);
    }
    //初始化钱包相关的余额信息
    private void initWalletCurrencyBalanceView() {
        //先设置提现按钮
        if (walletCurrencyBalanceItem != null) {
            // The button looks disabled when the balance is zero or negative, or when either
            // account flag is anything other than exactly "n", null included; for example, balance
            // 5 with pauseTransfer "n" and isFrozen "y" gives the disabled look. Only the
            // background changes, and onViewClicked repeats these checks.
            if (walletCurrencyBalanceItem.getFormatLengthBalance().doubleValue() <= 0 || !"n".equals(mData.getPauseTransfer()) || !"n".equals(mData.getIsFrozen()))
                tvWithDraw.setBackgroundResource(R.drawable.icon_no_normal_btn_no_shadow);
            else
                tvWithDraw.setBackgroundResource(R.drawable.icon_normal_btn_no_shadow);

            setHeadValue();
        } else {
            tvWithDraw.setBackgroundResource(R.drawable.icon_no_normal_btn_no_shadow);
            tvCurrencyNumber.setText("0");
            tvCurrencyMoney.setText("—");
        }
    }
    //设置钱包余额及折合法币的金额
    private void setHeadValue() {

        // The fiat line needs a non-empty usd price, and that price must parse as a number.
        if (walletCurrencyBalanceItem != null && !TextUtils.isEmpty(walletCurrencyBalanceItem.getUsd())) {
            BigDecimal currencyValue = walletCurrencyBalanceItem.getFormatLengthBalance();
            BigDecimal mb = BigDecimal.valueOf(Double.parseDouble(walletCurrencyBalanceItem.getUsd()));
            BigDecimal mDollar = BigDecimal.valueOf(BaseApplication.getExchangeRate());
            //折合法币
            String amountText = (currencyValue.multiply(mb).divide(mDollar, 2, 1).doubleValue()) + "";
            // Shows for example "≈ <unit> 3.33", where the unit is the stored "default_money_unit"
            // setting.
            tvCurrencyMoney.setText("≈" + " " + SharePreferenceUtils.getInstance(this).getDefaultSetting("default_money_unit") + " " + amountText);
        } else {
            tvCurrencyMoney.setText("—");
        }

        if (walletCurrencyBalanceItem != null) {
            // The balance is printed in plain notation, so a value below 0.001, for example
            // 0.0001, never shows an exponent.
            tvCurrencyNumber.setText(BigDecimal.valueOf(walletCurrencyBalanceItem.getFormatLengthBalance().doubleValue()).toPlainString());
        } else {
            tvCurrencyNumber.setText("0");
        }
    }

    //初始化整体的viewPgager
    private void initVpContent() {
        // Page titles that TabLayout reads through the adapter, in the same order as the
        // fragments.
        List<String> titleList = new ArrayList<>();
        titleList.add(BaseApplication.getInstance().getLanguageModel().getSegment_all());
        titleList.add(BaseApplication.getInstance().getLanguageModel().getSegment_withdraw());
        titleList.add(BaseApplication.getInstance().getLanguageModel().getSegment_income());

        List<Fragment> fragmentList = new ArrayList<>();

        walletBillAllFragment = new WalletBillAllFragment();//加载全部信息
        // Each fragment gets the currency name, the account id and a type filter: empty for all
        // bills, then "WITHDRAW", then "MINING_INCOME".
        walletBillAllFragment.setBillInfo(mData.getName(), accountId + "", "");

        walletWithDrawAllFragment = new WalletWithDrawAllFragment();//加载提现信息
        walletWithDrawAllFragment.setBillInfo(mData.getName(), accountId + "", "WITHDRAW");

        walletMinerProfitFragment = new WalletMinerProfitFragment();//加载挖矿收益的信息
        walletMinerProfitFragment.setBillInfo(mData.getName(), accountId + "", "MINING_INCOME");

        fragmentList.add(walletBillAllFragment);
        fragmentList.add(walletWithDrawAllFragment);
        fragmentList.add(walletMinerProfitFragment);

        MyFgStatePagerAdapter myadapter = new MyFgStatePagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewContent.setAdapter(myadapter);
        viewContent.setCurrentItem(0);
        // A limit of 2, one less than the three pages, keeps every page retained while another is
        // shown.
        viewContent.setOffscreenPageLimit(fragmentList.size() - 1);

        // TabLayout takes its tabs from the adapter's titles; the magic indicator set up below is
        // a second header driven by the titles field.
        tbTitle.setupWithViewPager(viewContent);

        initMagicIndicator();
        ////跳转到地址簿设置页面
        titleBar.setOnRightClickListener(() -> {
            // Opens the address book page for this account; the listener returns null as its
            // result.
            startActivity(new Intent(this, CommonWebViewActivity.class)
                    .putExtra("url", ConstantUrl.addressBookUrl + "?accountId=" + accountId));
            return null;
        });

    }
    //设置顶部所有内容相关的东西
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#00c853"));
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // getCount() reports the tab count, which is zero when titles is null.
                return titles == null ? 0 : titles.length;
            }
            //设置标题
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // index runs from 0 to getCount() - 1, so titles supplies each label; tapping a
                // title moves the pager to that page.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setPadding(UIUtil.dip2px(context, 12), 0, UIUtil.dip2px(context, 12), 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.font_first));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                simplePagerTitleView.setOnClickListener(view -> selectPage(index, view));

                return simplePagerTitleView;
            }

            private void selectPage(int index, View view) {
                viewContent.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                indicator.setRoundRadius(6F);
                return indicator;
            }

        });
        magicIndicator.setNavigator(navigator);
        // Forwards pager scrolling to the indicator so its highlight follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewContent);
        viewContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A newly selected page reloads its list from page 1, passing true as the first
                // argument where reflushData passes false; positions above 2 do nothing.
                switch (position) {
                    case 0:
                        walletBillAllFragment.getBillList(true, 1);
                        break;
                    case 1:
                        walletWithDrawAllFragment.getBillList(true, 1);
                        break;
                    case 2:
                        walletMinerProfitFragment.getBillList(true, 1);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    //底部按钮及引导按钮的点击事件
    @OnClick({R.id.tv_data_guid_btn, R.id.tv_exchange, R.id.tv_income, R.id.tv_with_draw})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Storing "true" makes the setting non-empty, so showAddressGuid no longer shows the
            // guide on later visits.
            case R.id.tv_data_guid_btn://已知道引导页面关闭
                layoutAddressGuid.setVisibility(View.GONE);
                SharePreferenceUtils.getInstance(this).putDefaultSetting("is_first_show_address_guid", "true");

                break;
            case R.id.tv_exchange://交易
                // Both web actions pass the currency name as from and the account id as accountId
                // in the query.
                startActivity(new Intent(this, CommonWebViewActivity.class)
                        .putExtra("url", ConstantUrl.exchangeUrl + "?from=" + mData.getName()+"&accountId=" + accountId));
                break;
            case R.id.tv_income://需求收益
                startActivity(new Intent(this, CommonWebViewActivity.class)
                        .putExtra("url", ConstantUrl.demandIncomeUrl + "?from=" + mData.getName()+"&accountId=" + accountId));
                break;
            case R.id.tv_with_draw://提现跳转到对应的页面
                // Checks run in this order: missing or non-positive balance, frozen account,
                // paused transfers, then security binding; only the first one that fails shows its
                // message.
                if (walletCurrencyBalanceItem != null) {
                    if (walletCurrencyBalanceItem.getFormatLengthBalance().doubleValue() <= 0) {
                        ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_account_balancezero());
                        return;
                    }

                    if (!"n".equals(mData.getIsFrozen())) {
                        //现货账户被冻结
                        ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_account_frozen());
                    } else if (!"n".equals(mData.getPauseTransfer())) {
                        //现货账户暂停转账
                        ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_account_pausetransfer());
                    } else {
                        UserSettingInfo userInfo = SharePreferenceUtils.getUserInfo(this);
                        // Withdrawing needs stored user info with an authenticator or a non-empty
                        // hidden phone; with no authenticator and an empty phone, the dialog
                        // offers a jump to AccountSettingActivity instead.
                        if (userInfo == null || !(userInfo.isHaveAuthenticator() || !TextUtils.isEmpty(userInfo.getHiddenPhone()))) {
                            new ConfirmDialog.Builder(this)
                                    .setTitle(BaseApplication.getInstance().getLanguageModel().getAlert_safety_tips())
                                    .setContent(BaseApplication.getInstance().getLanguageModel().getAlert_bind_google())
                                    .setConfirm(BaseApplication.getInstance().getLanguageModel().getStr_gobind())
                                    .setOnOkClickListener(mDialog -> {
                                        mDialog.dismiss();
                                        startActivity(new Intent(WalletCurrencyDetailActivity.this, AccountSettingActivity.class));
                                        return null;
                                    })
                                    .build()
                                    .show();
                        } else {
                            //提现跳转的页面
                            startActivity(new Intent(this, WalletWithDrawActivity.class)
                                    .putExtra("data", mData)
                                    .putExtra("wallerData", walletCurrencyBalanceItem));
                        }
                    }
                } else {
                    // A missing balance gets the same zero-balance message as a non-positive one.
                    ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_account_balancezero());
                }
                break;
        }
    }

    /**
     * EventBus delivers WithDrawSuccess on the main thread, and everything on the screen is
     * reloaded after a withdrawal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflushAllData(WithDrawSuccess withDrawSuccess) {
        reflushData();
    }
    //刷新数据
    private void reflushData() {
        // Each Handler posts to the calling thread's looper, and the callers here run on the main
        // thread, so the loads go in a fixed order: currency list at 15 ms, balances at 35 ms,
        // then the three bill lists at 55 ms.
        new Handler().postDelayed(() -> mPresenter.getCurrencyAccountList(accountId + ""), 15);

        new Handler().postDelayed(() -> mPresenter.getBalanceList(accountId + ""), 35);

        new Handler().postDelayed(() -> {
            walletBillAllFragment.getBillList(false, 1);
            walletWithDrawAllFragment.getBillList(false, 1);
            walletMinerProfitFragment.getBillList(false, 1);
        }, 55);
    }
    //展示地址引导
    public void showAddressGuid() {
        // The guide appears only while the setting is unset or empty; this method never hides it.
        if (TextUtils.isEmpty(SharePreferenceUtils.getInstance(this).getDefaultSetting("is_first_show_address_guid"))) {
            layoutAddressGuid.setVisibility(View.VISIBLE);
        }
    }
}
