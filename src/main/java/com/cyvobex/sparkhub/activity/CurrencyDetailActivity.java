/*
 * Shows one currency's mining-pool details on four pages: pool data, network data, servers and
 * miner software. The pages sit in a ViewPager, driven both by a TabLayout and by a MagicIndicator
 * title strip. A popup under the title bar lets the user switch to another currency. initView
 * picks the currency, builds the pages and asks the presenter for pool base info and charts. The
 * results go into public static fields that other screens read, and EventBus posts tell them to
 * refresh. Two loading dialogs close by counting success callbacks: the first-load dialog after
 * three, the switch dialog after two. onDestroy empties the static pool data.
 */
package com.cyvobex.sparkhub.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.eventbus.GetCurrencyChartList;
import com.cyvobex.sparkhub.eventbus.UpdateMinerServers;
import com.cyvobex.sparkhub.eventbus.UpdateMinerSoft;
import com.cyvobex.sparkhub.eventbus.UpdatePoolBaseInfo;
import com.cyvobex.sparkhub.eventbus.UpdatePoolCurrencyInfo;
import com.cyvobex.sparkhub.eventbus.UpdateWithSwitchCurrency;
import com.cyvobex.sparkhub.fragment.PoolMinerSoftsFragment;
import com.cyvobex.sparkhub.fragment.PoolServicesFragment;
import com.cyvobex.sparkhub.fragment.pool_all_net_data.PoolAllNetDataFragment;
import com.cyvobex.sparkhub.fragment.pool_data.PoolDataFragment;
import com.cyvobex.sparkhub.fragswitch.MyFgStatePagerAdapter;
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem;
import com.cyvobex.sparkhub.model.config.CurrencyDetailChartItem;
import com.cyvobex.sparkhub.model.config.CurrencyInfo;
import com.cyvobex.sparkhub.model.config.PoolDataBaseInfo;
import com.cyvobex.sparkhub.model.config.PoolMinerSoftItem;
import com.cyvobex.sparkhub.model.config.PoolServerNodeItem;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.contract.CurrencyDetailContract;
import com.cyvobex.sparkhub.mvp.presenter.CurrencyDetailPresenter;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.widget.LoadingDialog;
import com.cyvobex.sparkhub.widget.ScaleTransitionPagerTitleView;
import com.cyvobex.sparkhub.widget.popup.BelowViewPartPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 币种详情
 */
public class CurrencyDetailActivity extends BaseMvpActivity<CurrencyDetailContract.View, CurrencyDetailPresenter>
        implements CurrencyDetailContract.View {

    @BindView(R.id.iv_title_select)
    ImageView ivTitleSelect;
    @BindView(R.id.layout_root_title_bar)
    LinearLayout layoutRootTitleBar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tb_title)
    TabLayout tbTitle;
    @BindView(R.id.view_content)
    ViewPager viewContent;

    /**
     * Static so other components can read it without a reference to this activity;
     * getCurrencyPoolBaseInfoSuccess sets it and onDestroy nulls it.
     */
    public static PoolDataBaseInfo mPoolDataBaseInfo;
    /**
     * These three static lists are emptied in onDestroy. When both the server and miner-soft lists
     * are non-empty, a currency switch only posts refresh events instead of calling initContext
     * again.
     */
    public static List<PoolMinerSoftItem> listPoolMinerSoft = new ArrayList<>();
    public static List<PoolServerNodeItem> listPoolServerNode = new ArrayList<>();
    public static List<CurrencyInfo> listCurrencyInfo = new ArrayList<>();
    /**
     * Chart lists shared statically; a currency switch clears all three, but onDestroy leaves them
     * alone.
     */
    public static List<CurrencyDetailChartItem> mDayChartList = new ArrayList<>();
    public static List<CurrencyDetailChartItem> mMonthChartList = new ArrayList<>();
    public static List<CurrencyDetailChartItem> mYearChartList = new ArrayList<>();

    /**
     * dialogAll covers the first load of the screen and dialogCurrencySwitch covers reloads after
     * picking a new currency.
     */
    private LoadingDialog dialogAll, dialogCurrencySwitch;
    /**
     * Static and read when building requests; initView overwrites this initial "ETH" from the
     * intent or the stored default.
     */
    public static String currentCurrency = "ETH";
    private CommonNavigator mCommonNavigator;
    private BasePopupView basePopupView;

    /**
     * Read from the language model once, when the activity is built, so a later language switch
     * does not relabel the indicator. The order must match the fragment order in initVpContent,
     * because the indicator index is the pager index.
     */
    private String[] titles = new String[]{
            BaseApplication.getInstance().getLanguageModel().getPow_pooldata(),
            BaseApplication.getInstance().getLanguageModel().getPow_netdata(),
            BaseApplication.getInstance().getLanguageModel().getPow_server(),
            BaseApplication.getInstance().getLanguageModel().getPow_minersoft()
    };

    /**
     * Tab to open first, taken from the "selectTabIndex" extra (0 when absent).
     */
    private int selectIndex = 0;
    /**
     * Never reset, so dialogAll closes on the third success callback in total, counted across the
     * three callback methods.
     */
    private int allLoadCount = 0;
    /**
     * Reset to 0 when a currency is picked and again each time it reaches 2.
     */
    private int currencySwitchLoadCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // CurrencyDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_currency_detail;
    }

    @Override
    public CurrencyDetailPresenter initPresenter() {
        return new CurrencyDetailPresenter();
    }

    @Override
    public void initView() {
        // Currency fallback chain: the "currencyType" extra, then the stored
        // "default_pool_currency", then "ETH". For example, with no extra and nothing stored, the
        // result is "ETH".
        selectIndex = getIntent().getIntExtra("selectTabIndex", 0);
        currentCurrency = getIntent().getStringExtra("currencyType");
        if (TextUtils.isEmpty(currentCurrency)) {
            currentCurrency = SharePreferenceUtils.getInstance(this).getDefaultSetting("default_pool_currency");
            if (TextUtils.isEmpty(currentCurrency)) {
                currentCurrency = "ETH";
            }
        }
        // Stored even when it came from the intent, so the next launch without an extra opens the
        // same currency.
        SharePreferenceUtils.getInstance(this).putDefaultSetting("default_pool_currency", currentCurrency);
        initVpContent();
        initLanguageValue();
        dialogAll = new LoadingDialog(this, "");
        dialogCurrencySwitch = new LoadingDialog(this, "");
        // Shown before the requests go out; the success callbacks count toward closing it.
        dialogAll.show();
        this.mPresenter.initContext();
        this.mPresenter.getCurrencyPoolBaseInfo(currentCurrency);
        // Chart data is requested for type "m"; other types come later through
        // GetCurrencyChartList events.
        this.mPresenter.getCurrencyDetailChartItems(currentCurrency, "m");
    }

    @Override
    public void languageSwitch() {
        initLanguageValue();
    }

    private void initLanguageValue() {
        // Only the screen title (the currency code) changes on a language switch; the tab labels
        // keep their first text.
        setTitle(currentCurrency);
    }

    private void initVpContent() {
        // Labels are paired with the fragments below by index, so both lists must keep the same
        // order.
        List<String> list = new ArrayList<>();
        list.add(BaseApplication.getInstance().getLanguageModel().getPow_pooldata());
        list.add(BaseApplication.getInstance().getLanguageModel().getPow_netdata());
        list.add(BaseApplication.getInstance().getLanguageModel().getPow_server());
        list.add(BaseApplication.getInstance().getLanguageModel().getPow_minersoft());

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new PoolDataFragment());
        fragmentList.add(new PoolAllNetDataFragment());
        fragmentList.add(new PoolServicesFragment());
        fragmentList.add(new PoolMinerSoftsFragment());

        MyFgStatePagerAdapter fragmentStatePagerAdapter = new MyFgStatePagerAdapter(getSupportFragmentManager(), fragmentList, list);
        viewContent.setAdapter(fragmentStatePagerAdapter);
        LogUtils.e("-----------addOnPageChangeListener------------" + selectIndex);
        // The page-change listener is added later in initMagicIndicator, so this initial jump does
        // not notify the indicator.
        viewContent.setCurrentItem(selectIndex);
        // A limit of size − 1, here 3, keeps all four pages alive rather than destroying the ones
        // off screen.
        viewContent.setOffscreenPageLimit(fragmentList.size() - 1);

        tbTitle.setupWithViewPager(viewContent);
        initMagicIndicator();
        // Marks the starting tab in the title strip by hand, because the setCurrentItem call above
        // ran before any listener was attached.
        mCommonNavigator.onPageSelected(selectIndex);
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#00c853"));
        // This later call wins, so the indicator background ends up transparent.
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        mCommonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the title views evenly across the indicator's width.
        mCommonNavigator.setAdjustMode(true);

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
                // position indexes titles directly and must stay below getCount().
                pagerTitleView.setText(titles[position]);
                pagerTitleView.setTextSize(14);
                pagerTitleView.setPadding(0, 0, 0, 0);
                pagerTitleView.setNormalColor(getResources().getColor(R.color.font_first));
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the pager is moved here; the page-change listener then updates the
                        // navigator's highlight.
                        switchToPage(position, view);
                    }
                });
                return pagerTitleView;
            }

            private void switchToPage(int position, View view) {
                viewContent.setCurrentItem(position);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // In wrap-content mode the line follows the width of the title text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 22));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 0));
                linePagerIndicator.setColors(getResources().getColor(R.color.colorPrimary));
                linePagerIndicator.setRoundRadius(6);
                return linePagerIndicator;
            }
        };
        mCommonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(mCommonNavigator);
        // ViewPagerHelper forwards the pager's scroll and selection to the indicator so the line
        // slides with swipes.
        ViewPagerHelper.bind(magicIndicator, viewContent);
        viewContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the navigator's selected title in step with swipes as well as with taps.
                mCommonNavigator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static data would otherwise outlive the activity and show up in the next instance before
        // its own load finished.
        listPoolMinerSoft.clear();
        listPoolServerNode.clear();
        listCurrencyInfo.clear();
        mPoolDataBaseInfo = null;
    }

    @Override
    public void getCurrencyDetailConfigModelSuccess() {
        dismissAllLoading();
    }

    @Override
    public void getCurrencyPoolBaseInfoSuccess(PoolDataBaseInfo mPoolDataBaseInfo) {
        // The parameter shadows the static field, hence the class-qualified assignment.
        CurrencyDetailActivity.mPoolDataBaseInfo = mPoolDataBaseInfo;
        // Posted after the static field is set, so subscribers that read mPoolDataBaseInfo see the
        // new value.
        EventBus.getDefault().post(new UpdatePoolBaseInfo());
        dismissAllLoading();
        // Counts toward both dialogs: during the first load it also advances the switch counter
        // while that dialog is not showing.
        dismissCurrencySwitchLoading();
    }

    @Override
    public void getCurrencyDetailChartItemsSuccess(List<CurrencyDetailChartItem> list) {
        dismissAllLoading();
        dismissCurrencySwitchLoading();
    }

    private void dismissAllLoading() {
        // For example, a pool-info success (1), a chart success (2) and a config-model success (3)
        // close dialogAll on the third; later callbacks keep incrementing harmlessly.
        allLoadCount++;
        if (allLoadCount >= 3) {
            if (dialogAll != null && dialogAll.isShowing()) {
                dialogAll.dismiss();
            }
        }
    }

    private void dismissCurrencySwitchLoading() {
        currencySwitchLoadCount++;
        // Two callbacks close the switch dialog, matching the two requests a switch sends: pool
        // base info, then chart items. The reset lets the next switch count from zero again.
        if (currencySwitchLoadCount >= 2) {
            currencySwitchLoadCount = 0;
            if (dialogCurrencySwitch != null && dialogCurrencySwitch.isShowing()) {
                dialogCurrencySwitch.dismiss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.layout_title1})
    public void onViewClicked(View view) {
        // The three ids match the listeners that CurrencyDetailActivity_ViewBinding attaches.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_right:
                toGuid();
                break;
            case R.id.layout_title1:
                showPopBottom();
                break;
            default:
                break;
        }
    }

    /**
     * 去教程
     */
    private void toGuid() {
        // Looks up the entry for currentCurrency. If the list is empty or has no match, nothing
        // opens. A match opens its tutorial with a title such as "ETH " followed by the localized
        // tutorial title.
        if (listCurrencyInfo.size() > 0) {
            for (CurrencyInfo currencyInfo : listCurrencyInfo) {
                if (currentCurrency.equals(currencyInfo.getCurrency())) {
                    goToGuid(currencyInfo.getTutorial(), currencyInfo.getCurrency() + " " + BaseApplication.getInstance().getLanguageModel().getTutorial_title());
                    return;
                }
            }
        }
    }

    private void goToGuid(String url, String title) {
        Intent intentFaq = new Intent(CurrencyDetailActivity.this, CommonWebViewActivity.class);
        // CommonWebViewActivity receives its page through the "url" and "title" extras.
        intentFaq.putExtra("url", url);
        intentFaq.putExtra("title", title);
        startActivity(intentFaq);
    }

    private void showPopBottom() {
        // Acts as a toggle: a second tap while the popup is open closes it and turns the arrow
        // back.
        if (basePopupView != null && basePopupView.isShow()) {
            basePopupView.dismiss();
            ivTitleSelect.setRotation(0);
        } else {
            List<String> list = new ArrayList<>();
            // Choices come from BaseApplication.currencyItems, or from the stored config list when
            // that is empty. If both are empty, the popup opens with no entries.
            if (BaseApplication.currencyItems.size() > 0) {
                for (ConfigCurrencyItem item : BaseApplication.currencyItems) {
                    list.add(item.getCurrency());
                }
            } else {
                List<ConfigCurrencyItem> listConfigCurrencies = SharePreferenceUtils.getInstance(this).getConfigCurrencyItems();
                if (!CommonUtils.isEmpty(listConfigCurrencies)) {
                    for (ConfigCurrencyItem item : listConfigCurrencies) {
                        list.add(item.getCurrency());
                    }
                }
            }

            final BelowViewPartPopupWindow belowViewPartPopupWindow = new BelowViewPartPopupWindow(this, list, "coins_type_key");
            belowViewPartPopupWindow.setOnSelectAndDismissListener(new BelowViewPartPopupWindow.OnSelectAndDismissListener() {
                @Override
                public void onSelectValue(String value) {
                    // UpdateWithSwitchCurrency is posted before currentCurrency changes to the
                    // picked value.
                    setTitle(value);
                    EventBus.getDefault().post(new UpdateWithSwitchCurrency());
                    // Zeroed before the two new requests go out, so exactly their two success
                    // callbacks close the dialog.
                    currencySwitchLoadCount = 0;
                    dialogCurrencySwitch.show();
                    currentCurrency = value;
                    SharePreferenceUtils.getInstance(CurrencyDetailActivity.this).putDefaultSetting("default_pool_currency", currentCurrency);
                    // Charts of the previous currency are dropped so they are not shown against
                    // the new one.
                    mDayChartList.clear();
                    mYearChartList.clear();
                    mMonthChartList.clear();
                    mPresenter.getCurrencyPoolBaseInfo(currentCurrency);
                    mPresenter.getCurrencyDetailChartItems(currentCurrency, "m");
                    // With both cached lists non-empty, subscribers are only told to refresh.
                    // Otherwise initContext runs again to fetch the data.
                    if (!CommonUtils.isEmpty(listPoolServerNode) && !CommonUtils.isEmpty(listPoolMinerSoft)) {
                        EventBus.getDefault().post(new UpdateMinerServers());
                        EventBus.getDefault().post(new UpdateMinerSoft());
                        EventBus.getDefault().post(new UpdatePoolCurrencyInfo());
                    } else {
                        mPresenter.initContext();
                    }
                }

                @Override
                public void onDismiss() {
                    // Dismissing from outside the popup also turns the arrow back.
                    ivTitleSelect.setRotation(0);
                }
            });

            // Anchored to the title bar so the list opens directly below it.
            basePopupView = new XPopup.Builder(this)
                    .atView(layoutRootTitleBar)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(belowViewPartPopupWindow);
            basePopupView.show();
            // Turned 180° while the popup is open, so the arrow points up.
            ivTitleSelect.setRotation(180);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshGetCurrencyChartList(GetCurrencyChartList event) {
        String type = event.getType();
        mPresenter.getCurrencyDetailChartItems(currentCurrency, type);
    }
}
