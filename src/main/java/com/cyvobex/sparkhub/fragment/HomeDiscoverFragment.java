/*
 * Builds the home discovery screen: a banner carousel, a scrolling notice bar, a list of PoW pool
 * currency rows and fixed entry cards that open other screens or web pages. initView sets up each
 * widget over its own list (imgs, noticeItems, powPoolItems) and then asks the presenter for data.
 * The view callbacks (dealBanners, getNoticeListSuccess, getCurrencyPriceSuccess) refill those
 * same lists in place, so the adapters keep their references. Texts, the staking image, the
 * Sparkos card, the notice locale and some links depend on whether the default language is "zh".
 * The row display mode lives in the "pool_adapter_show_type" preference, where any non-empty value
 * means mode 1.
 */
package com.cyvobex.sparkhub.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.activity.CoinSearchActivity;
import com.cyvobex.sparkhub.activity.CommonWebViewActivity;
import com.cyvobex.sparkhub.activity.CurrencyDetailActivity;
import com.cyvobex.sparkhub.activity.HotMinersActivity;
import com.cyvobex.sparkhub.activity.MinesGuidActivity;
import com.cyvobex.sparkhub.activity.ProfitComputerNormalActivity;
import com.cyvobex.sparkhub.activity.select_child_account.SwitchChildAccountActivity;
import com.cyvobex.sparkhub.adapter.PowPoolAdapter;
import com.cyvobex.sparkhub.constant.ConstantWebUrl;
import com.cyvobex.sparkhub.eventbus.SwitchMoneyType;
import com.cyvobex.sparkhub.eventbus.UpdatePoolAdapterShowType;
import com.cyvobex.sparkhub.model.BannerItem;
import com.cyvobex.sparkhub.model.BannerModel;
import com.cyvobex.sparkhub.model.CurrencyPriceModel;
import com.cyvobex.sparkhub.model.help.HelpCenterItem;
import com.cyvobex.sparkhub.mvp.base.BaseMvpFragment;
import com.cyvobex.sparkhub.mvp.contract.HomeDiscoverContract;
import com.cyvobex.sparkhub.mvp.presenter.HomeDiscoverPresenter;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.LanguageUtils;
import com.cyvobex.sparkhub.utils.click.SingleClick;
import com.cyvobex.sparkhub.widget.marquee.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeDiscoverFragment extends BaseMvpFragment<HomeDiscoverContract.View, HomeDiscoverPresenter> implements HomeDiscoverContract.View {

    @Override
    public HomeDiscoverPresenter initPresenter() {
        return new HomeDiscoverPresenter();
    }

    @BindView(R.id.layout_switch_type)
    LinearLayout layoutSwitchType;
    @BindView(R.id.banner)
    FrameLayout bannerLayout;
    @BindView(R.id.mv_notice)
    MarqueeView mvNotice;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_vip_content)
    TextView tvVipContent;
    @BindView(R.id.tv_to_see_vip)
    TextView tvToSeeVip;
    @BindView(R.id.tv_do_pow)
    TextView tvDoPow;
    @BindView(R.id.tv_pow_title)
    TextView tvPowTitle;
    @BindView(R.id.tv_pow_content)
    TextView tvPowContent;
    @BindView(R.id.tv_large_pool)
    TextView tvLargePool;
    @BindView(R.id.rv_pow_pool)
    RecyclerView rvPowPool;
    @BindView(R.id.layout_pool_data)
    RelativeLayout layoutPoolData;
    @BindView(R.id.layout_all_net)
    RelativeLayout layoutAllNet;
    @BindView(R.id.layout_hot_miner)
    RelativeLayout layoutHotMiner;
    @BindView(R.id.layout_profit_computer)
    RelativeLayout layoutProfitComputer;
    @BindView(R.id.layout_sparkos)
    LinearLayout layoutSparkos;
    @BindView(R.id.view_line_sparkos)
    View viewLineSparkos;
    @BindView(R.id.tv_pos_content)
    TextView tvPosContent;
    @BindView(R.id.tv_pos_title)
    TextView tvPosTitle;
    @BindView(R.id.iv_pos_pool)
    ImageView ivPosPool;

    @BindView(R.id.layout_notice)
    LinearLayout layoutNotice;

    @BindView(R.id.tv_quick_do)
    TextView tvQuickDo;

    @BindView(R.id.tv_pow_guid)
    TextView tvPowGuid;
    @BindView(R.id.tv_pow_guid_content)
    TextView tvPowGuidContent;
    @BindView(R.id.tv_to_see_pow_guid)
    TextView tvToSeePowGuid;

    /**
     * Backing list given to the banner adapter at construction; dealBanners refills it in place
     * and the banner click handler reads URLs from it by position.
     */
    private List<BannerItem> imgs = new ArrayList<>();
    /**
     * Banner created in initBanner and shown or hidden by dealBanners.
     */
    private Banner banner;
    /**
     * Shared with powPoolAdapter and cleared and refilled in place; it is also handed to the
     * profit calculator, so it is empty until the first non-empty price response arrives.
     */
    private ArrayList<CurrencyPriceModel> powPoolItems;
    private PowPoolAdapter powPoolAdapter;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.tv_all_notice)
    TextView tvAllNotice;

    @BindView(R.id.tv_switch_value)
    TextView tvSwitchValue;
    @BindView(R.id.tv_pool_data)
    TextView tvPoolData;
    @BindView(R.id.tv_all_net)
    TextView tvAllNet;
    @BindView(R.id.tv_hot_miner)
    TextView tvHotMiner;
    @BindView(R.id.tv_profit_computer)
    TextView tvProfitComputer;
    @BindView(R.id.tv_to_see_pow_pool)
    TextView tvToSeePowPool;
    @BindView(R.id.tv_sparkos)
    TextView tvSparkos;
    @BindView(R.id.tv_sparkos_content)
    TextView tvSparkosContent;
    @BindView(R.id.tv_to_see_sparkos)
    TextView tvToSeeSparkos;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * initPowPool must run before the item child listener is attached at the end, because that
     * listener is set on powPoolAdapter, which initPowPool creates.
     */
    @Override
    public void initView() {
        initBanner();
        initLanguageValue();

        initMarqueeValue();
        initPowPool();
        mPresenter.initContext();
        mPresenter.getCurrencyPrices();
        // 获取首页公告数据
        getNoticeList();

        // Pull-to-refresh repeats the same three requests as first load; within this class the
        // spinner is cleared only in getCurrencyPriceSuccess.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.initContext();
                mPresenter.getCurrencyPrices();
                getNoticeList();
            }
        });

        powPoolAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each branch looks the row up in powPoolItems by the adapter position, so the
                // list and the adapter must stay in step.
                switch (view.getId()) {
                    case R.id.tv_hot_miners:
                        // 跳转至该币种的矿机博文
                        toWebView("https://www.minepool.example/token/{0}#gpu".replace("{0}", powPoolItems.get(position).getCurrency()));
                        break;
                    case R.id.tv_service:
                        // 跳转至该币种的服务器租赁博文
                        toWebView("https://www.minepool.example/token/{0}#servers".replace("{0}", powPoolItems.get(position).getCurrency()));
                        break;
                    case R.id.tv_day_profit:
                    case R.id.iv_switch:
                        // Toggles between the two row modes and saves the choice: from mode 0 it
                        // stores "1" and switches to 1; from mode 1 it stores an empty string,
                        // which getAdapterShowType reads back as 0.
                        if (getAdapterShowType() == 0) {
                            SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("pool_adapter_show_type", "1");
                            powPoolAdapter.setType(1);
                        } else {
                            SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("pool_adapter_show_type", "");
                            powPoolAdapter.setType(0);
                        }
                        break;
                    case R.id.layout_root:
                    case R.id.layout_to_more_about_currency:
                        // Opens the currency detail for this row's currency on tab index 0.
                        startActivity(new Intent(getActivity(), CurrencyDetailActivity.class)
                                .putExtra("currencyType", powPoolItems.get(position).getCurrency()).putExtra("selectTabIndex",0));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Re-applies localized labels and refetches notices for the new locale; rows already loaded
     * are only redrawn, and prices are fetched only when the list is null or empty.
     */
    @Override
    public void languageSwitch() {
        initLanguageValue();
        mPresenter.initContext();
        // 获取首页公告数据
        getNoticeList();
        if (powPoolItems != null && powPoolItems.size() > 0) {
            powPoolAdapter.notifyDataSetChanged();
        } else {
            mPresenter.getCurrencyPrices();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_discover;
    }

    /**
     * Every label comes from the application's current language model, so calling this again after
     * a language change updates them all; several "look" buttons share the same string.
     */
    private void initLanguageValue() {
        tvAllNotice.setText(BaseApplication.getInstance().getLanguageModel().getSelect_all());
        tvDoPow.setText(BaseApplication.getInstance().getLanguageModel().getPow_pool());
        tvLargePool.setText(BaseApplication.getInstance().getLanguageModel().getStr_powpool_sub());
        tvPosContent.setText(BaseApplication.getInstance().getLanguageModel().getStr_pospool_sub());
        tvPosTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_pospool());
        tvPowContent.setText(BaseApplication.getInstance().getLanguageModel().getPow_pool_desc());
        tvPowGuid.setText(BaseApplication.getInstance().getLanguageModel().getPow_tutorial());
        tvPowGuidContent.setText(BaseApplication.getInstance().getLanguageModel().getPow_tutorial_desc());
        tvPowTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_powpool());
        tvQuickDo.setText(BaseApplication.getInstance().getLanguageModel().getStr_rapidexperience());
        tvToSeePowGuid.setText(BaseApplication.getInstance().getLanguageModel().getStr_look());
        tvToSeePowPool.setText(BaseApplication.getInstance().getLanguageModel().getStr_look());
        tvToSeeVip.setText(BaseApplication.getInstance().getLanguageModel().getStr_look());
        tvVip.setText(BaseApplication.getInstance().getLanguageModel().getPow_onebyone());
        tvVipContent.setText(BaseApplication.getInstance().getLanguageModel().getPow_onebyone_desc());
        tvSwitchValue.setText(BaseApplication.getInstance().getLanguageModel().getStr_pool_bubbletip());
        tvPoolData.setText(BaseApplication.getInstance().getLanguageModel().getPow_pooldata());
        tvAllNet.setText(BaseApplication.getInstance().getLanguageModel().getPow_netdata());
        tvHotMiner.setText(BaseApplication.getInstance().getLanguageModel().getPow_hotrig());
        tvProfitComputer.setText(BaseApplication.getInstance().getLanguageModel().getPow_revenuecalculator());
        tvSparkos.setText(BaseApplication.getInstance().getLanguageModel().getPow_sparkos());
        tvSparkosContent.setText(BaseApplication.getInstance().getLanguageModel().getPow_sparkos_desc());
        tvToSeeSparkos.setText(BaseApplication.getInstance().getLanguageModel().getStr_look());

        // Only "zh" gets the Chinese staking image and the Sparkos card with its divider; any
        // other language gets the English image and both views are removed from layout with GONE.
        if ("zh".equals(LanguageUtils.getDefaultLanguage(requireActivity()))) {
            ivPosPool.setBackgroundResource(R.mipmap.staking_pool);
            layoutSparkos.setVisibility(View.VISIBLE);
            viewLineSparkos.setVisibility(View.VISIBLE);
        } else {
            ivPosPool.setBackgroundResource(R.mipmap.staking_pool_en);
            layoutSparkos.setVisibility(View.GONE);
            viewLineSparkos.setVisibility(View.GONE);
        }
    }

    // 刷新币种种类
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMoneyType(SwitchMoneyType switchMoneyType) {
        // Redraws the existing rows on the main thread without changing the data, so rows
        // re-render with the newly chosen money type.
        powPoolAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePoolAdapterShowType(UpdatePoolAdapterShowType updatePoolAdapterShowType) {
        // Skips the update when the fragment is detached or the adapter was never created; unlike
        // the row toggle, this path does not write the preference.
        if (isAdded()) {
            if (powPoolAdapter != null) {
                powPoolAdapter.setType(updatePoolAdapterShowType.getType());
            }
        }
    }

    private void initBanner() {
        // The Banner is built in code and added to bannerLayout filling it; the adapter gets the
        // imgs list itself, so later in-place changes to imgs are what it binds from.
        Banner bannerView = new Banner(requireContext());
        bannerView.setAdapter(new BannerImageAdapter<BannerItem>(imgs) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerItem bean, int position, int size) {
                loadCover(holder, bean,position,size);
            }

            private void loadCover(BannerImageHolder holder, BannerItem item, int position, int size) {
                // Loads each item's cover into the holder's image with centre cropping.
                Glide.with(requireContext()).load(item.getCover()).centerCrop().into(holder.imageView);
            }
        })
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(requireContext()))
                .setIndicatorGravity(1)
                .setOnBannerListener((data, position) -> {
                    // Banner items with an empty URL do nothing on click; the URL passed on is
                    // read from imgs at the same position, which matches because dealBanners puts
                    // the same components in imgs.
                    if (!TextUtils.isEmpty(((BannerItem) data).getUrl())) {
                        startActivity(new Intent(getActivity(), CommonWebViewActivity.class).putExtra("url", imgs.get(position).getUrl()));
                    }
                })
                .setBannerRound(20.0F)
                .setIndicatorNormalColorRes(R.color.indicator_normal)
                .setIndicatorSelectedColorRes(R.color.white)
                .setLoopTime(3000)
                .setScrollTime(1000)
                .start();
        bannerLayout.addView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        banner = bannerView;
    }

    private void initPowPool() {
        // The adapter keeps this list, so later updates must mutate it rather than assign a new
        // one.
        powPoolItems = new ArrayList<>();
        powPoolAdapter = new PowPoolAdapter(R.layout.item_pow_pool, powPoolItems);
        rvPowPool.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPowPool.setAdapter(powPoolAdapter);
    }

    /**
     * Holds the notice items in the same order as the titles shown by the marquee, so a click
     * position maps back to its item and id.
     */
    private List<HelpCenterItem> noticeItems;

    private void initMarqueeValue() {
        noticeItems = new ArrayList<>();
        // Starts the marquee with an empty list; real titles arrive in getNoticeListSuccess.
        mvNotice.setMessages(noticeItems);
        mvNotice.startWithList(noticeItems, R.anim.anim_bottom_in, R.anim.anim_top_out);
        mvNotice.setOnItemClickListener((position, textView) -> {
            // Notices without an id are not clickable; others open their article page.
            if (!TextUtils.isEmpty(noticeItems.get(position).getId())) {
                toWebView(ConstantWebUrl.INSTANCE.getArticleUrl(noticeItems.get(position).getId()));
            }
        });
    }

    /**
     * Requests the three newest notices by creation time; any default language other than "zh" is
     * sent as locale "en".
     */
    private void getNoticeList() {
        Map<String, String> map = new HashMap<>();
        map.put("sort_by", "created_at");
        map.put("sort_order", "desc");
        map.put("per_page", "3");
        if ("zh".equals(LanguageUtils.getDefaultLanguage(requireContext()))) {
            map.put("locale", "zh");
        } else {
            map.put("locale", "en");
        }
        mPresenter.getNoticeList(map);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds views to the layout inflated by the base class; this must follow
        // super.onCreateView, which supplies that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee flips only while the fragment is started and is stopped again in onStop.
        mvNotice.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        mvNotice.stopFlipping();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void dealBanners(BannerModel bannerModel) {
        // A null model is ignored; a null language section returns early and leaves the banner as
        // it was, while a section with no components hides it.
        if (bannerModel != null) {
            if ("zh".equals(LanguageUtils.getDefaultLanguage(requireContext()))) {
                if (bannerModel.getBanner_zh() == null) {
                    return;
                }
                if (CommonUtils.isEmpty(bannerModel.getBanner_zh().getComponents())) {
                    banner.setVisibility(View.GONE);
                } else {
                    // 初始化轮播图
                    imgs.clear();
                    imgs.addAll(bannerModel.getBanner_zh().getComponents());
                    banner.setDatas(bannerModel.getBanner_zh().getComponents());
                    banner.setVisibility(View.VISIBLE);
                }
            } else {
                if (bannerModel.getBanner_en() == null) {
                    return;
                }
                if (CommonUtils.isEmpty(bannerModel.getBanner_en().getComponents())) {
                    banner.setVisibility(View.GONE);
                } else {
                    // 初始化轮播图
                    imgs.clear();
                    imgs.addAll(bannerModel.getBanner_en().getComponents());
                    banner.setDatas(bannerModel.getBanner_en().getComponents());
                    banner.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void getNoticeListSuccess(List<HelpCenterItem> data) {
        // Reuses the existing list when there is one, and clears it even when the new data is
        // empty, so stale ids cannot be clicked.
        if (noticeItems == null) {
            noticeItems = new ArrayList<>();
        } else {
            noticeItems.clear();
        }
        // Null or empty data hides the whole notice bar; otherwise the bar is shown and the
        // marquee restarts with the titles in data order.
        if (!CommonUtils.isEmpty(data)) {
            layoutNotice.setVisibility(View.VISIBLE);
            // 设置公告列表
            noticeItems.addAll(data);
            List<String> messages = new ArrayList<>();
            for (HelpCenterItem item : data) {
                messages.add(item.getTitle());
            }
            mvNotice.startWithList(messages, R.anim.anim_bottom_in, R.anim.anim_top_out);
        } else {
            layoutNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCurrencyPriceSuccess(List<CurrencyPriceModel> data) {
        // The spinner is stopped on every response and on a failed request. When data is empty,
        // the previous rows are kept rather than cleared.
        refreshLayout.setRefreshing(false);
        // Rows are replaced only when data is non-empty, after which the saved display mode is
        // applied to the refilled rows.
        if (!CommonUtils.isEmpty(data)) {
            powPoolItems.clear();
            powPoolItems.addAll(data);
            String showType = SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("pool_adapter_show_type");
            powPoolAdapter.notifyDataSetChanged();
            powPoolAdapter.setType(getAdapterShowType());
            // 算力收益切换没显示过才显示
            if (TextUtils.isEmpty(SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("is_show_pool_switch_guid"))) {
                layoutSwitchType.setVisibility(View.VISIBLE);
            }
        }
    }

    private int getAdapterShowType() {
        // Any non-empty stored value gives 1, so "1" gives 1, while an empty string or null gives
        // 0.
        String showType = SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("pool_adapter_show_type");
        return !TextUtils.isEmpty(showType) ? 1 : 0;
    }

    /**
     * One handler for all bound cards and buttons, picked by view id; ids not listed here never
     * reach it.
     */
    @OnClick({R.id.iv_search, R.id.tv_to_see_vip, R.id.iv_pos_pool, R.id.layout_all_net, R.id.layout_profit_computer, R.id.layout_hot_miner, R.id.layout_pool_data, R.id.tv_all_notice, R.id.layout_switch_type, R.id.tv_to_see_pow_pool, R.id.tv_to_see_pow_guid, R.id.tv_to_see_sparkos})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_pos_pool:
                // 跳转至质押页面
                toWebView("https://staking.minepool.example");
                break;
            case R.id.iv_search:
                String lastSelectTabIndex;
                lastSelectTabIndex = SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("default_select_tab");

                // A saved default tab of 2 opens coin search; otherwise a non-empty login token
                // opens the child account switcher, and without one coin search opens instead.
                if (!TextUtils.isEmpty(lastSelectTabIndex) && Integer.parseInt(lastSelectTabIndex) == 2) {
                    startActivity(new Intent(getActivity(), CoinSearchActivity.class));
                } else if (!TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
                    startActivity(new Intent(getActivity(), SwitchChildAccountActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), CoinSearchActivity.class));
                }
                break;
            case R.id.tv_to_see_vip:
                // The VIP article link depends on the language, with a separate page for "zh".
                if ("zh".equals(LanguageUtils.getDefaultLanguage(requireContext()))) {
                    // 跳转至 中文 VIP 博文
                    toWebView("http://vip.minepool.example/8mFisFf");
                } else {
                    // 跳转至 英文 VIP 博文
                    toWebView("http://vip.minepool.example/IObObir");
                }
                break;
            case R.id.layout_all_net:
                // Opens the same detail activity as the pool data card, but on tab index 1 instead
                // of 0.
                startActivity(new Intent(getActivity(), CurrencyDetailActivity.class).putExtra("selectTabIndex", 1));
                break;
            case R.id.layout_hot_miner:
                startActivity(new Intent(getActivity(), HotMinersActivity.class));
                break;
            case R.id.layout_pool_data:
                startActivity(new Intent(getActivity(), CurrencyDetailActivity.class).putExtra("selectTabIndex",0));
                break;
            case R.id.layout_profit_computer:
                // Passes the current rows, which may be empty if no price response has filled them
                // yet.
                startActivity(new Intent(getActivity(), ProfitComputerNormalActivity.class)
                        .putParcelableArrayListExtra("priceModelArrayList", powPoolItems));
                break;
            case R.id.tv_to_see_pow_guid://查看挖矿教程
                startActivity(new Intent(getActivity(), MinesGuidActivity.class));
                break;

            case R.id.tv_all_notice:
                toWebView(ConstantWebUrl.INSTANCE.getHelpSectionUrl());
                break;
            case R.id.layout_switch_type:
                // Storing the flag keeps the hint hidden on later price responses, since
                // getCurrencyPriceSuccess shows it only while the flag is empty.
                SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("is_show_pool_switch_guid", "1");
                layoutSwitchType.setVisibility(View.GONE);
                break;
            case R.id.tv_to_see_pow_pool:
                // This card opens no screen here; it only calls the preference helper's
                // selectDefaultEthWallet.
                SharePreferenceUtils.getInstance(getActivity()).selectDefaultEthWallet();
                break;
            case R.id.tv_to_see_sparkos:
                toWebView("https://www.rigsystem.example");
                break;
            default:
                break;
        }
    }

    /**
     * Opens the shared web view with OPEN_URL_DIRECT set to true; the banner click opens the same
     * activity without that extra.
     */
    private void toWebView(String url) {
        startActivity(new Intent(getActivity(), CommonWebViewActivity.class)
                .putExtra("url", url).putExtra(CommonWebViewActivity.OPEN_URL_DIRECT, true));
    }
}
