package com.cyvobex.sparkhub;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.activity.CoinSearchActivity;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.cyvobex.sparkhub.activity.about_us.AboutUsViewModel;
import com.cyvobex.sparkhub.activity.select_child_account.SwitchChildAccountActivity;
import com.cyvobex.sparkhub.eventbus.AlertMustLogin;
import com.cyvobex.sparkhub.eventbus.AlertNoPermission;
import com.cyvobex.sparkhub.eventbus.ChatOnline;
import com.cyvobex.sparkhub.eventbus.CheckUsdRate;
import com.cyvobex.sparkhub.eventbus.LoginOrExit;
import com.cyvobex.sparkhub.eventbus.ReplaceMinerFragment;
import com.cyvobex.sparkhub.eventbus.SwitchMainTab;
import com.cyvobex.sparkhub.eventbus.TokenInvalid;
import com.cyvobex.sparkhub.fragment.HomeDiscoverFragment;
import com.cyvobex.sparkhub.fragment.HomeMinerFragment;
import com.cyvobex.sparkhub.fragment.HomeMinerLoginFragment;
import com.cyvobex.sparkhub.fragment.HomeSettingFragment;
import com.cyvobex.sparkhub.fragment.home_wallet.HomeWalletFragment;
import com.cyvobex.sparkhub.fragswitch.AppMainPagerAdapter;
import com.cyvobex.sparkhub.model.AccountInfoList;
import com.cyvobex.sparkhub.model.CurrencyExchangeRate;
import com.cyvobex.sparkhub.model.i18n.AppLanguageModel;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.contract.MainContract;
import com.cyvobex.sparkhub.mvp.presenter.MainPresenter;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.ExchangeRateUtils;
import com.cyvobex.sparkhub.utils.UmengNotificationClick;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 首页
 * <p>
 * The main screen: four tabs (miner, wallet, pool, settings) in a pager above the tab bar. The
 * selected tab is kept in the "default_select_tab" preference, which the pages read as a number.
 * The miner tab shows HomeMinerFragment while no miner is chosen and HomeMinerLoginFragment once
 * one is (ReplaceMinerFragment 1 and 2 swap them). Over the pages it shows the miner tab's
 * "log in" / "no permission" bar and the first-use guides.
 */
public class AppMainActivity extends BaseMvpActivity<MainContract.View, MainPresenter>
        implements MainContract.View, HomeMinerFragment.IReplaceCurrentFg {

    /**
     * First and last main tab index, as stored in "default_select_tab" and sent by SwitchMainTab
     * (0 miner, 1 wallet, 2 pool, 3 settings).
     */
    private static final int TAB_MINER = 0;
    private static final int TAB_SETTING = 3;

    /**
     * ReplaceMinerFragment types: 1 = no miner (logged out), 2 = a miner is chosen.
     */
    private static final int MINER_FRAGMENT_LOGGED_OUT = 1;
    private static final int MINER_FRAGMENT_SELECTED = 2;

    // Bound by AppMainActivity_ViewBinding.
    RelativeLayout layoutExperienceAccount;
    ConstraintLayout layoutMinerGuid;
    TextView tvDataGuidBtn;
    LinearLayout layoutDataGuid;
    TextView tvAnonymityMiningInfo;
    TextView tvSelectAccount;
    TextView tvContentData;
    ImageView ivMinerGuide;

    private ViewPager vpMainContent;
    private TextView[] tabViews;
    private ImageView ivTabSettingNotice;
    private final List<Fragment> fragments = new ArrayList<>();
    private AppMainPagerAdapter pagerAdapter;
    private int currentTab = TAB_MINER;
    /**
     * Set by the miner pages when a request needs a login (mustLogin) or the viewer lacks the
     * permission (noViewVisitPermission); the bar shows while either is set and the miner tab is
     * current.
     */
    private boolean mustLoginShown;
    private boolean noPermissionShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are built anew from the stored state on every create. Restoring the old pages
        // as well (after a dark-mode switch recreates the screen, for example) would put a second
        // set into the pager.
        super.onCreate(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_main;
    }

    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    public void initView() {
        vpMainContent = findViewById(R.id.vp_main_content);
        ivTabSettingNotice = findViewById(R.id.iv_tab_setting_notice);
        tabViews = new TextView[]{findViewById(R.id.tv_tab_miner), findViewById(R.id.tv_tab_wallet),
                findViewById(R.id.tv_tab_pool), findViewById(R.id.tv_tab_setting)};
        for (int i = 0; i < tabViews.length; i++) {
            final int index = i;
            tabViews[i].setOnClickListener(v -> selectTab(index));
        }

        // The pages parse "default_select_tab" without a fallback, so it holds a number before
        // any page is created.
        int tab = parseTab(SharePreferenceUtils.getInstance(this).getOtherSetting("default_select_tab"));
        SharePreferenceUtils.getInstance(this).putOtherSetting("default_select_tab", String.valueOf(tab));

        fragments.add(isMinerChosen() ? new HomeMinerLoginFragment() : new HomeMinerFragment());
        fragments.add(new HomeWalletFragment());
        fragments.add(new HomeDiscoverFragment());
        fragments.add(new HomeSettingFragment());
        pagerAdapter = new AppMainPagerAdapter(getSupportFragmentManager(), fragments, tabTitles());
        // All pages stay alive, so their event subscriptions work whichever tab is shown.
        vpMainContent.setOffscreenPageLimit(fragments.size() - 1);
        vpMainContent.setAdapter(pagerAdapter);
        // Tabs change through the tab bar and SwitchMainTab only; the pager takes no swipes.
        vpMainContent.setOnTouchListener((v, event) -> true);

        languageSwitch();
        selectTab(tab);
        refreshSettingNotice();

        mPresenter.initContext();
        mPresenter.getAccountList();
        mPresenter.getSupportCurrencyList();
        mPresenter.loadAppConfig(new WeakReference<>(this));
        // Offers a new app version at most once a day (UpdateAppMode.APP_MAIN).
        new ViewModelProvider(this).get(AboutUsViewModel.class)
                .checkAppVersion(new WeakReference<>(this), AboutUsViewModel.UpdateAppMode.APP_MAIN);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Callers store the wanted tab before starting this screen (push "tabbar", widgets).
        selectTab(parseTab(SharePreferenceUtils.getInstance(this).getOtherSetting("default_select_tab")));
    }

    @Override
    public void languageSwitch() {
        AppLanguageModel languageModel = BaseApplication.getInstance().getLanguageModel();
        List<String> titles = tabTitles();
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setText(titles.get(i));
        }
        tvContentData.setText(languageModel.getGuide_more());
        tvDataGuidBtn.setText(languageModel.getStr_know());
        refreshExperienceAccount();
    }

    private List<String> tabTitles() {
        AppLanguageModel languageModel = BaseApplication.getInstance().getLanguageModel();
        return Arrays.asList(languageModel.getTabbar_miner(), languageModel.getTabbar_wallet(),
                languageModel.getTabbar_cyvobex(), languageModel.getTabbar_settings());
    }

    /**
     * A miner is chosen when the user is logged in or has picked a wallet/account to watch; the
     * same test HomeMinerLoginFragment uses.
     */
    private boolean isMinerChosen() {
        return !TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())
                || SharePreferenceUtils.getInstance(this).getSelectAddressInfo() != null;
    }

    /**
     * Anything but a stored tab number 0..3 gives the miner tab.
     */
    private int parseTab(String tab) {
        try {
            int index = Integer.parseInt(tab);
            return index >= TAB_MINER && index <= TAB_SETTING ? index : TAB_MINER;
        } catch (NumberFormatException e) {
            return TAB_MINER;
        }
    }

    private void selectTab(int index) {
        if (index < 0 || index >= fragments.size()) {
            index = TAB_MINER;
        }
        currentTab = index;
        // Stored before anything below, because the miner pages check it when they react.
        SharePreferenceUtils.getInstance(this).putOtherSetting("default_select_tab", String.valueOf(index));
        vpMainContent.setCurrentItem(index, false);
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.colorPrimary : R.color.font_third));
        }
        if (index == TAB_MINER) {
            // The miner pages only note a login or permission alert that arrives while another tab
            // is shown (isProcessChecked, isCacheCleared); it is replayed now that the miner tab is
            // visible, and the current miner page shows it.
            if (BaseApplication.isProcessChecked) {
                BaseApplication.isProcessChecked = false;
                EventBus.getDefault().post(new AlertMustLogin());
            }
            if (BaseApplication.isCacheCleared) {
                BaseApplication.isCacheCleared = false;
                EventBus.getDefault().post(new AlertNoPermission());
            }
            if (fragments.get(TAB_MINER) instanceof HomeMinerLoginFragment) {
                String minerTab = SharePreferenceUtils.getInstance(this).getOtherSetting("miner_select_tab");
                int minerSelectTab = TextUtils.isEmpty(minerTab) || !TextUtils.isDigitsOnly(minerTab) ? 0 : Integer.parseInt(minerTab);
                if (minerSelectTab == 0) {
                    showDataGuid();
                } else if (minerSelectTab == 1) {
                    showMinerGuid();
                }
            }
        } else {
            layoutDataGuid.setVisibility(View.GONE);
            layoutMinerGuid.setVisibility(View.GONE);
        }
        refreshExperienceAccount();
    }

    /**
     * First-use guide of the miner data page; shown until its button is pressed once.
     */
    public void showDataGuid() {
        layoutMinerGuid.setVisibility(View.GONE);
        if (currentTab == TAB_MINER && TextUtils.isEmpty(SharePreferenceUtils.getInstance(this).getDefaultSetting("is_first_show_data_guid"))) {
            layoutDataGuid.setVisibility(View.VISIBLE);
        }
    }

    /**
     * First-use guide of the worker list; shown until it is tapped once.
     */
    public void showMinerGuid() {
        layoutDataGuid.setVisibility(View.GONE);
        if (currentTab == TAB_MINER && TextUtils.isEmpty(SharePreferenceUtils.getInstance(this).getDefaultSetting("is_first_show_miner_guid"))) {
            layoutMinerGuid.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by HomeMinerLoginFragment when its sub-tab changes (0 data, 1 workers, 2 income,
     * 3 farm). The sub-tabs without a guide close an open one.
     */
    public void setMinerSelectTab(int index) {
        if (index > 1) {
            layoutDataGuid.setVisibility(View.GONE);
            layoutMinerGuid.setVisibility(View.GONE);
        }
    }

    public void mustLogin() {
        mustLoginShown = true;
        refreshExperienceAccount();
    }

    public void hideMustLogin() {
        mustLoginShown = false;
        refreshExperienceAccount();
    }

    public void noViewVisitPermission() {
        noPermissionShown = true;
        refreshExperienceAccount();
    }

    public void hideNoVisitPermission() {
        noPermissionShown = false;
        refreshExperienceAccount();
    }

    /**
     * The login prompt wins over the permission prompt: logging in may bring the permission.
     */
    private void refreshExperienceAccount() {
        AppLanguageModel languageModel = BaseApplication.getInstance().getLanguageModel();
        if (mustLoginShown) {
            tvAnonymityMiningInfo.setText(languageModel.getStr_have_permission_need_login());
            tvSelectAccount.setText(languageModel.getStr_login());
        } else {
            tvAnonymityMiningInfo.setText(languageModel.getAlert_no_visit_permission());
            tvSelectAccount.setText(languageModel.getAccountchange_title());
        }
        boolean show = currentTab == TAB_MINER && (mustLoginShown || noPermissionShown);
        layoutExperienceAccount.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_miner_guid:
                layoutMinerGuid.setVisibility(View.GONE);
                SharePreferenceUtils.getInstance(this).putDefaultSetting("is_first_show_miner_guid", "true");
                break;
            case R.id.tv_data_guid_btn:
                layoutDataGuid.setVisibility(View.GONE);
                SharePreferenceUtils.getInstance(this).putDefaultSetting("is_first_show_data_guid", "true");
                break;
            case R.id.tv_select_account:
                if (mustLoginShown) {
                    // Logging in from here keeps the miner being viewed.
                    startActivity(new Intent(this, LoginActivity.class).putExtra("isNeedSetUserAccount", false));
                } else if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
                    startActivity(new Intent(this, CoinSearchActivity.class).putExtra("isFromMiner", true));
                } else {
                    startActivity(new Intent(this, SwitchChildAccountActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Settings tab dot: the same three indicators the settings page shows (unread agent message,
     * support notice, new app version).
     */
    private void refreshSettingNotice() {
        SharePreferenceUtils preferences = SharePreferenceUtils.getInstance(this);
        boolean show = preferences.hasUnreadAgentMessage() || preferences.shouldShowSupportNotice()
                || !TextUtils.isEmpty(BaseApplication.deviceToken);
        ivTabSettingNotice.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * A push opened while the app was not running leaves its action in BaseApplication.configJson
     * (deposit or withdraw: switch to that sub-account's wallet). It needs the account list, so it
     * is applied once that has loaded, and only once.
     */
    private void handlePendingPushAction() {
        JSONObject configJson = BaseApplication.configJson;
        if (configJson == null) {
            return;
        }
        BaseApplication.configJson = null;
        UmengNotificationClick.INSTANCE.processNotificationAction(this, configJson.optString("action"),
                configJson.optString("currency"), configJson.optString("account"), false);
    }

    @Override
    public void getCurrencyExchangeRateSuccess(List<CurrencyExchangeRate> currencyExchangeRates) {
        // A failed request falls back to the saved rates.
        ExchangeRateUtils.INSTANCE.getExchangeRates(currencyExchangeRates, false);
    }

    @Override
    public void getAccountListSuccess(AccountInfoList accountInfoList) {
        if (accountInfoList != null) {
            BaseApplication.mineMinerAccounts.clear();
            if (accountInfoList.getAccountList() != null) {
                BaseApplication.mineMinerAccounts.addAll(accountInfoList.getAccountList());
            }
            BaseApplication.attentionMinerAccounts.clear();
            if (accountInfoList.getObserverList() != null) {
                BaseApplication.attentionMinerAccounts.addAll(accountInfoList.getObserverList());
            }
        }
        handlePendingPushAction();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchMainTab(SwitchMainTab switchMainTab) {
        selectTab(switchMainTab.index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replaceMinerFragment(ReplaceMinerFragment replaceMinerFragment) {
        Fragment current = fragments.get(TAB_MINER);
        Fragment next;
        if (replaceMinerFragment.type == MINER_FRAGMENT_LOGGED_OUT) {
            mustLoginShown = false;
            noPermissionShown = false;
            refreshExperienceAccount();
            layoutDataGuid.setVisibility(View.GONE);
            layoutMinerGuid.setVisibility(View.GONE);
            if (current instanceof HomeMinerFragment) {
                return;
            }
            next = new HomeMinerFragment();
        } else if (replaceMinerFragment.type == MINER_FRAGMENT_SELECTED) {
            // An existing HomeMinerLoginFragment follows the new miner itself (UpdateLocalMiner).
            if (current instanceof HomeMinerLoginFragment) {
                return;
            }
            next = new HomeMinerLoginFragment();
        } else {
            return;
        }
        fragments.set(TAB_MINER, next);
        pagerAdapter.notifyDataSetChanged();
        // The pager only detaches the dropped page; removing it ends the old fragment for good.
        if (current.isAdded() || current.isDetached()) {
            getSupportFragmentManager().beginTransaction().remove(current).commitNowAllowingStateLoss();
        }
    }

    /**
     * Every request of an expired (310) or replaced (701) session reports it; the first one logs
     * out locally, tells why and puts the logged-out miner page back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tokenInvalid(TokenInvalid tokenInvalid) {
        if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
            return;
        }
        SharePreferenceUtils.getInstance(this).logout(this);
        AppLanguageModel languageModel = BaseApplication.getInstance().getLanguageModel();
        ToastUtils.showLong(tokenInvalid.code == 701 ? languageModel.getAlert_error_701() : languageModel.getToast_error_310());
        EventBus.getDefault().post(new ReplaceMinerFragment(MINER_FRAGMENT_LOGGED_OUT));
    }

    /**
     * 1 = logged in: the account lists are loaded again. 2 = logged out: they are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOrExit(LoginOrExit loginOrExit) {
        if (loginOrExit.type == 1) {
            mPresenter.getAccountList();
        } else if (loginOrExit.type == 2) {
            BaseApplication.mineMinerAccounts.clear();
            BaseApplication.attentionMinerAccounts.clear();
        }
    }

    /**
     * Pages that show fiat values ask for fresh exchange rates when they resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkUsdRate(CheckUsdRate checkUsdRate) {
        mPresenter.initContext();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatOnline(ChatOnline chatOnline) {
        refreshSettingNotice();
    }
}
