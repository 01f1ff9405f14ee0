/*
 * Shows the miner home page. Users with neither a login token nor a selected address see a login
 * panel; everyone else sees a four-page pager (data, tools, profit, farm) with a TabLayout and a
 * MagicIndicator title bar. The selected page index is persisted under the "miner_select_tab"
 * setting. initVpContent, initLanguageValue, both EventBus subscribers and the page change
 * listener read or write that setting, keeping it and minerTableSelect in step. initView must
 * build the pager adapter before initLanguageValue, which otherwise returns before touching the
 * pager. Page selections are also reported to the host AppMainActivity, which shows a guide for
 * pages 0 and 1.
 */
package com.cyvobex.sparkhub.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.cyvobex.sparkhub.AppMainActivity;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.activity.CoinSearchActivity;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.cyvobex.sparkhub.activity.MinesGuidActivity;
import com.cyvobex.sparkhub.activity.select_child_account.SwitchChildAccountActivity;
import com.cyvobex.sparkhub.eventbus.CheckUsdRate;
import com.cyvobex.sparkhub.eventbus.SwitchMainTab;
import com.cyvobex.sparkhub.eventbus.SwitchTitleTab;
import com.cyvobex.sparkhub.fragment.home_miner_data.HomeMinerDataFragment;
import com.cyvobex.sparkhub.fragment.home_miner_profit.HomeMinerProfitFragment;
import com.cyvobex.sparkhub.fragswitch.MyFgStatePagerAdapter;
import com.cyvobex.sparkhub.mvp.base.BaseMvpFragment;
import com.cyvobex.sparkhub.mvp.contract.HomeMinerContract;
import com.cyvobex.sparkhub.mvp.presenter.HomeMinerPresenter;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.LanguageUtils;
import com.cyvobex.sparkhub.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页矿工
 */
public class HomeMinerLoginFragment extends BaseMvpFragment<HomeMinerContract.View, HomeMinerPresenter> implements HomeMinerContract.View {

    @BindView(R.id.view_content)
    ViewPager viewContent;
    @BindView(R.id.layout_login)
    RelativeLayout layoutLogin;
    @BindView(R.id.tv_login_mining)
    TextView tvLoginMining;
    @BindView(R.id.tv_anonymity_mining)
    TextView tvAnonymityMining;
    @BindView(R.id.tv_mining_course)
    TextView tvMiningCourse;
    @BindView(R.id.iv_app_head)
    ImageView ivAppHead;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.layout_miner)
    LinearLayout layoutMiner;
    // 标题
    private String[] titles = {
            BaseApplication.getInstance().getLanguageStrings().getSegment_data(),
            BaseApplication.getInstance().getLanguageStrings().getSegment_mill(),
            BaseApplication.getInstance().getLanguageStrings().getSegment_earnings(),
            BaseApplication.getInstance().getLanguageStrings().getSegment_farm()};
    @BindView(R.id.tb_title)
    TabLayout tbTitle;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Pages in order data, tools, profit, farm. The order matches titles and the stored tab
     * indexes 0, 1, 2, 3.
     */
    private List<Fragment> fragments;
    /**
     * Created once in initVpContent. initLanguageValue and switchMainTab leave the pager alone
     * while this is null.
     */
    private MyFgStatePagerAdapter mFgStatePagerAdapter;


    /**
     * Index of the current page, from 0 to 3, mirrored from and to the stored "miner_select_tab"
     * value.
     */
    private int minerTableSelect;
    /**
     * 导航titles
     */
    private CommonNavigator mCommonNavigator;

    /**
     * Recreated, together with mCommonNavigator, by every initMagicIndicator call. Its titles are
     * read from the titles field each time a title view is built.
     */
    private CommonNavigatorAdapter navigatorAdapter;

    /**
     * Pager that already carries the indicator binding and the page change listener.
     */
    private ViewPager boundPager;

    Unbinder unbinder;


    @Override
    public HomeMinerPresenter initPresenter() {
        return new HomeMinerPresenter();
    }

    @Override
    public void initView() {
        // Order matters: initVpContent creates the adapter, and only then can initLanguageValue
        // restore the page and rebuild the indicator.
        initVpContent();
        initLanguageValue();
    }

    @Override
    public void languageSwitch() {
        // The field initializer captured the strings when the fragment was constructed, so they
        // are read again here. initLanguageValue then rebuilds the indicator from this new array.
        titles = new String[]{
                BaseApplication.getInstance().getLanguageStrings().getSegment_data(),
                BaseApplication.getInstance().getLanguageStrings().getSegment_mill(),
                BaseApplication.getInstance().getLanguageStrings().getSegment_earnings(),
                BaseApplication.getInstance().getLanguageStrings().getSegment_farm()};

        initLanguageValue();
    }

    private void initLanguageValue() {
        // The texts are set as given first; the non-Chinese branch below overwrites them with
        // upper-cased copies.
        tvAnonymityMining.setText(BaseApplication.getInstance().getLanguageStrings().getDefaultlogin_anonymous());
        tvLoginMining.setText(BaseApplication.getInstance().getLanguageStrings().getDefaultlogin_login());
        tvMiningCourse.setText(BaseApplication.getInstance().getLanguageStrings().getDefaultlogin_tutorial());
        if (LanguageUtils.getDefaultLanguage(getActivity()).equals("zh")) {
            ivAppHead.setImageResource(R.mipmap.font_to_spark_zh);
        } else {
            ivAppHead.setImageResource(R.mipmap.font_to_spark_en);
            tvAnonymityMining.setText(BaseApplication.getInstance().getLanguageStrings().getDefaultlogin_anonymous().toUpperCase());
            tvLoginMining.setText(BaseApplication.getInstance().getLanguageStrings().getDefaultlogin_login().toUpperCase());
            tvMiningCourse.setText(BaseApplication.getInstance().getLanguageStrings().getDefaultlogin_tutorial().toUpperCase());
        }

        // Before initVpContent has run there is no pager to move, so only the logo and texts
        // change.
        if (null == mFgStatePagerAdapter){
            return;
        }
        // A missing or empty value is stored as "0" and page 0 is shown. A stored "2", for
        // example, selects the profit page. A non-numeric value makes parseInt throw
        // NumberFormatException.
        String minerSelectTab = SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("miner_select_tab");
        if (TextUtils.isEmpty(minerSelectTab)) {
            SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("miner_select_tab", "0");
        }
        minerTableSelect = Integer.parseInt(TextUtils.isEmpty(minerSelectTab) ? "0" : minerSelectTab);
        viewContent.setCurrentItem(minerTableSelect);
        // Rebuilds the navigator so its titles follow the current titles array. The guard on
        // boundPager stops the page listener from being added a second time.
        initMagicIndicator();
        if (null != mCommonNavigator) {
            // Syncs the freshly built navigator with the page that was just restored.
            mCommonNavigator.onPageSelected(minerTableSelect);
        }
        if (null != navigatorAdapter) {
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTitleTab(SwitchTitleTab switchTitleTab) {
        // The index is stored before initLanguageValue runs because that method reads the page to
        // show back from the setting. For example, index 3 is saved as "3" and the pager moves to
        // the farm page.
        int tabIndex = switchTitleTab.getIndex();
        SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("miner_select_tab", "" + tabIndex);
        initLanguageValue();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchMainTab(SwitchMainTab switchMainTab) {
        // Repeats the page restore from initLanguageValue without touching the texts, and does
        // nothing until the pager exists.
        if (null != mFgStatePagerAdapter) {
            String minerSelectTab = SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("miner_select_tab");
            if (TextUtils.isEmpty(minerSelectTab)) {
                SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("miner_select_tab", "0");
            }
            minerTableSelect = Integer.parseInt(TextUtils.isEmpty(minerSelectTab) ? "0" : minerSelectTab);
            LogUtils.e("-----------addOnPageChangeListener------------" + minerTableSelect);
            viewContent.setCurrentItem(minerTableSelect);
            initMagicIndicator();
            if (null != mCommonNavigator) {
                mCommonNavigator.onPageSelected(minerTableSelect);
            }
            if (null != navigatorAdapter) {
                navigatorAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 初始化内容
     */
    private void initVpContent() {
        // vp标题fragment
        List<String> titles = new ArrayList<>();
        // This local list shadows the titles field. It supplies the pager adapter's page titles,
        // which TabLayout picks up through setupWithViewPager, while the MagicIndicator uses the
        // field array.
        titles.add(BaseApplication.getInstance().getLanguageStrings().getSegment_data());
        titles.add(BaseApplication.getInstance().getLanguageStrings().getSegment_mill());
        titles.add(BaseApplication.getInstance().getLanguageStrings().getSegment_earnings());
        titles.add(BaseApplication.getInstance().getLanguageStrings().getSegment_farm());
        fragments = new ArrayList<>();
        fragments.add(new HomeMinerDataFragment());
        fragments.add(new HomeMinerToolsFragment());
        fragments.add(new HomeMinerProfitFragment());
        fragments.add(new HomeMinerFactoryFragment());
        mFgStatePagerAdapter = new MyFgStatePagerAdapter(getChildFragmentManager(), fragments, titles);
        viewContent.setAdapter(mFgStatePagerAdapter);
        String minerSelectTab = SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("miner_select_tab");
        if (TextUtils.isEmpty(minerSelectTab)) {
            SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("miner_select_tab", "0");
        }
        minerTableSelect = Integer.parseInt(TextUtils.isEmpty(minerSelectTab) ? "0" : minerSelectTab);
        // The offscreen limit is then size minus one. With 4 pages that is 3, so all pages stay
        // created.
        viewContent.setCurrentItem(minerTableSelect);
        // 预加载数量
        viewContent.setOffscreenPageLimit(fragments.size() - 1);
        // TabLayout creates its tabs from the adapter's pages and titles and follows the pager
        // from here on.
        tbTitle.setupWithViewPager(viewContent);
        initMagicIndicator();

        // The page change listener is added in initMagicIndicator, after setCurrentItem, so it
        // never fires for the restored page. The guide for page 0 or 1 is therefore shown here
        // instead, which requires the host to be AppMainActivity.
        if (minerTableSelect == 0) {
            ((AppMainActivity)requireActivity()).showDataGuid();
        }else if (minerTableSelect == 1){
            ((AppMainActivity)requireActivity()).showMinerGuid();
        }

        // The user counts as logged in when the login token is non-empty or a selected address
        // info is stored.
        switchLogin(!TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken()) || null != SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo());
    }

    public void switchLogin(boolean isLogin) {
        // While the views are not bound, layoutLogin is null and the call changes nothing.
        if (null != layoutLogin) {
            if (isLogin) {
                layoutLogin.setVisibility(View.GONE);
                layoutMiner.setVisibility(View.VISIBLE);
            } else {
                layoutLogin.setVisibility(View.VISIBLE);
                layoutMiner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 顶部导航
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        /**
         * 导航titles
         */
        mCommonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles evenly across the bar's width.
        mCommonNavigator.setAdjustMode(true);
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows the titles field, so a null array gives an empty bar.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setBackgroundColor(getResources().getColor(R.color.transparent));
                colorTransitionPagerTitleView.setFocusable(false);
                // The index runs from 0 to getCount minus one, so it stays within the titles
                // array.
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setTextSize(16.0F);
                colorTransitionPagerTitleView.setPadding(0, 0, 0, 0);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.font_first));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                // Tapping a title only moves the pager. The pager's listener then stores the index
                // and notifies the host.
                colorTransitionPagerTitleView.setOnClickListener(v -> selectPage(index, v));
                return colorTransitionPagerTitleView;
            }

            private void selectPage(int index, View v) {
                viewContent.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 22.0));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 0.0));
                linePagerIndicator.setColors(getResources().getColor(R.color.colorPrimary));
                linePagerIndicator.setRoundRadius(6.0F);
                return linePagerIndicator;
            }
        };
        mCommonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(mCommonNavigator);
        // Each call builds a new navigator, but the pager is bound and given a listener only once
        // per pager instance. Without this guard, every language switch or tab event would stack
        // another listener, and each selection would be stored and reported once per listener.
        if (boundPager == viewContent) {
            return;
        }
        boundPager = viewContent;
        // Forwards the pager's scroll and selection events to the indicator so the line and title
        // colors follow the swipes.
        ViewPagerHelper.bind(magicIndicator, viewContent);
        viewContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // When the scrolled position i equals the current page, the navigator is told
                // again that this page is selected, keeping the highlight on it.
                if (minerTableSelect == i) {
                    mCommonNavigator.onPageSelected(i);
                }
            }

            @Override
            public void onPageSelected(int i) {
                // Every selection is persisted, so a later initLanguageValue, switchMainTab or new
                // fragment instance returns to this page.
                SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("miner_select_tab", "" + i);
                minerTableSelect = i;
                // The guide for page 0 or 1 is shown on each selection, and the host is given the
                // new index through setMinerSelectTab.
                if (minerTableSelect == 0) {
                    ((AppMainActivity)requireActivity()).showDataGuid();
                }else if (minerTableSelect == 1){
                    ((AppMainActivity)requireActivity()).showMinerGuid();
                }
                ((AppMainActivity)requireActivity()).setMinerSelectTab(minerTableSelect);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_miner_login;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time this page resumes, it posts a CheckUsdRate event on the default bus.
        EventBus.getDefault().post(new CheckUsdRate());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView. After this, the bound view fields
        // are null until the view is created again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The page fragment list is emptied and dropped only when the fragment itself is
        // destroyed, after its view.
        fragments.clear();
        fragments = null;
    }

    @OnClick({R.id.tv_anonymity_mining, R.id.layout_mining_course, R.id.layout_login_mining, R.id.iv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_anonymity_mining:
                LogUtils.e(SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo());
                startActivity(new Intent(getActivity(), CoinSearchActivity.class));
                break;
            case R.id.layout_mining_course:
                startActivity(new Intent(getActivity(), MinesGuidActivity.class));
                break;
            case R.id.layout_login_mining:
                startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("fromTag", "miner"));
                break;
            case R.id.iv_switch:
                // Without a login token, the switch opens CoinSearchActivity with isFromMiner set.
                // With a token, it opens the child-account switcher.
                boolean switchLoginTag = TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken());
                if (switchLoginTag) {
                    startActivity(new Intent(getActivity(), CoinSearchActivity.class).putExtra("isFromMiner", true));
                    return;
                }
                startActivity(new Intent(getActivity(), SwitchChildAccountActivity.class));
                // Zero enter and exit animations make the child-account screen appear without a
                // transition.
                requireActivity().overridePendingTransition(0, 0);
                break;
            default:
                break;
        }
    }
}
