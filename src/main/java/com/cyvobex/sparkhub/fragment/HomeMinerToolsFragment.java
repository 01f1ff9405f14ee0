/*
 * Shows a paged, sortable and filterable list of workers for the wallet currently selected in the
 * settings store, together with online and offline counts and a hash column whose meaning can be
 * cycled. initView wires the views and listeners and asks the presenter for header hash info;
 * getHashShareValidateInfoSuccess then works out the display unit and calls getMinerList.
 * getMinerList reads the selected wallet, the sort model and the filter model from settings,
 * builds a request map and hands it to the presenter; loadMinerListSuccess fills the adapter, the
 * empty state and the pager controls. State is shared through string keys in the settings store
 * and through the static CURRENT_PAGE, which each page-changing action sets before calling
 * getMinerList. Permission and login results, from the presenter or the event bus, reach
 * AppMainActivity only when the stored tab keys say this screen is in view.
 */
package com.cyvobex.sparkhub.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.cyvobex.sparkhub.AppMainActivity;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.activity.MinesGuidActivity;
import com.cyvobex.sparkhub.adapter.HomeMinerAdapter;
import com.cyvobex.sparkhub.constant.Constant;
import com.cyvobex.sparkhub.eventbus.AlertMustLogin;
import com.cyvobex.sparkhub.eventbus.AlertNoPermission;
import com.cyvobex.sparkhub.eventbus.UpdateLocalMiner;
import com.cyvobex.sparkhub.model.BasePagerModel;
import com.cyvobex.sparkhub.model.MinerFilterModel;
import com.cyvobex.sparkhub.model.MinerHashRateInfo;
import com.cyvobex.sparkhub.model.MinerOrderModel;
import com.cyvobex.sparkhub.model.MinerToolItem;
import com.cyvobex.sparkhub.mvp.base.BaseMvpFragment;
import com.cyvobex.sparkhub.mvp.contract.HomeMinerToolsContract;
import com.cyvobex.sparkhub.mvp.presenter.HomeMinerToolsPresenter;
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.LanguageUtils;
import com.cyvobex.sparkhub.utils.MinerMathUtils;
import com.cyvobex.sparkhub.utils.click.SingleClick;
import com.cyvobex.sparkhub.widget.LoadingDialog;
import com.cyvobex.sparkhub.widget.pickview.CustomOptionsPickerBuilder;
import com.cyvobex.sparkhub.widget.pickview.CustomOptionsPickerView;
import com.cyvobex.sparkhub.widget.popup.BottomPopupWindowView;
import com.cyvobex.sparkhub.widget.popup.MinerFilterPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's view callbacks, so the load methods here only send requests and the
 * results come back through the callbacks below.
 */
public class HomeMinerToolsFragment extends BaseMvpFragment<HomeMinerToolsContract.View, HomeMinerToolsPresenter> implements HomeMinerToolsContract.View {

    Unbinder unbinder;
    /**
     * The three tabs All, Online and Offline; initOnlineTab restyles them and the tab names are
     * sent as the "only" request parameter.
     */
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tv_offline)
    TextView tvOffline;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    /**
     * Column headers; tapping a header sorts by that column, and the arrow ImageViews below show
     * which column and direction are active.
     */
    @BindView(R.id.tv_miner_name)
    TextView tvMinerName;
    @BindView(R.id.tv_realtime_day_avenue)
    TextView tvRealtimeDayAvenue;
    @BindView(R.id.tv_delay)
    TextView tvDelay;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;

    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.iv_miner_name)
    ImageView ivMinerName;
    @BindView(R.id.iv_realtime_day_avenue)
    ImageView ivRealtimeDayAvenue;
    @BindView(R.id.iv_delay)
    ImageView ivDelay;
    @BindView(R.id.iv_invalid)
    ImageView ivInvalid;


    /**
     * Tap areas for the filter and the four sortable columns, routed through onViewClicked.
     */
    @BindView(R.id.layout_filter)
    LinearLayout layoutFilter;
    @BindView(R.id.layout_miner_name)
    RelativeLayout layoutMinerName;
    @BindView(R.id.layout_realtime_day_avenue)
    RelativeLayout layoutRealtimeDayAvenue;
    @BindView(R.id.layout_delay)
    RelativeLayout layoutDelay;
    @BindView(R.id.layout_invalid)
    RelativeLayout layoutInvalid;

    /**
     * Pull-to-refresh container; its boundary decider also slides the bottom pager in and out.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_miners)
    RecyclerView rvMiners;
    /**
     * Bottom pager bar: it is hidden by moving it down by its own height and shown again by moving
     * it back to zero.
     */
    @BindView(R.id.layout_bottom_page)
    RelativeLayout layoutBottomPage;
    @BindView(R.id.tv_current_page)
    TextView tvCurrentPage;
    @BindView(R.id.tv_total_page)
    TextView tvTotalPage;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.layout_pre)
    RelativeLayout layoutPre;
    @BindView(R.id.layout_next)
    RelativeLayout layoutNext;

    /**
     * The reset control is visible only while isFilter is true; the layouts below are the
     * empty-list state and the list itself.
     */
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.layout_no_miner)
    RelativeLayout layoutNoMiner;
    @BindView(R.id.layout_miner_list)
    RelativeLayout layoutMinerList;
    @BindView(R.id.layout_no_filter)
    LinearLayout layoutNoFilter;

    /**
     * The text set on this button decides what a tap does in onViewClicked: reset the filter, or
     * open the guide screen.
     */
    @BindView(R.id.tv_reset_or_guid)
    TextView tvResetOrGuid;

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Background color follows the app bar's collapse state, set by the offset listener in
     * initView.
     */
    @BindView(R.id.layout_recomment)
    LinearLayout layoutRecomment;

    @BindView(R.id.tv_no_miner)
    TextView tvNoMiner;
    @BindView(R.id.tv_no_miner_info)
    TextView tvNoMinerInfo;

    /**
     * Shows the page size stored under page_size_tools; see modifyTextPageSize.
     */
    @BindView(R.id.tv_page_size)
    TextView tvPageSize;

    /**
     * Same list instance that the adapter holds, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<MinerToolItem> minerItemList;
    private HomeMinerAdapter homeMinerAdapter;

    /**
     * Any stored value of is_miner_list_from_filter other than empty or "0" turns this on in
     * initView; resetFilterSetting and updateLocalMiner turn it off.
     */
    private boolean isFilter = false;//记录筛选状态
    /**
     * Static, so every instance of this fragment shares one page number for as long as the class
     * is loaded; it is 1-based and sent as currentPage.
     */
    private static int CURRENT_PAGE = 1;//当前的page
    /**
     * Taken from the last response's pager; while it is 0 the next and previous controls stay
     * disabled.
     */
    private int totalPage = 0;
    /**
     * Picker options "1" through totalPage, rebuilt on each response; index i holds page i + 1.
     */
    private List<String> listPages;
    /**
     * Current worker tab; getMinerList sends its name() as the "only" parameter.
     */
    private MinerWorkerTab onlyValue;

    /**
     * Counts from the last response's pager, substituted into the tab labels; both are 0 until the
     * first response.
     */
    private int onlineCount, offlineCount;

    /**
     * Wallet and currency selected in settings; re-read before each request, and null means no
     * wallet is selected, so no request is sent.
     */
    private RNSeachHistoryEntity localMiner;
    /**
     * Set when the header info reports neither current nor 24-hour hash rate above zero; the next
     * non-empty list then supplies the unit from its first worker.
     */
    private boolean isAllZero = false;

    /**
     * Loading dialog shown while the permission check or a request on the visible tab is pending.
     */
    private LoadingDialog dialog;
    /**
     * Unit suffix for the hash column title, from initHeadValue; empty means the title shows no
     * unit.
     */
    private String hashUnit;



    /**
     * Layout inflated for this fragment; the ids bound above must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_miner_tools;
    }

    /**
     * Sets up listeners, defaults and the adapter, then starts the header-info request that in
     * turn loads the first list page.
     */
    @Override
    public void initView() {
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is zero or negative, so its magnitude is compared with the total
            // scroll range; for example with a range of 300 an offset of -300 counts as collapsed
            // and gets the collapsed color.
            if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                //已经折叠
                layoutRecomment.setBackgroundColor(getResources().getColor(R.color.common_view_background));
            } else {
                layoutRecomment.setBackgroundColor(getResources().getColor(R.color.default_background_color));
            }
        });
        // Empty message; the dialog only marks that work is in progress.
        dialog = new LoadingDialog(requireActivity(), "");
        String filterFlag = SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("is_miner_list_from_filter");
        localMiner = SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo();
        // Empty maps to false, "0" maps to false, and any other value such as "1" maps to true.
        if (TextUtils.isEmpty(filterFlag)) {
            isFilter = false;
        } else {
            isFilter = !"0".equals(filterFlag);
        }
        if (isFilter) {
            tvReset.setVisibility(View.VISIBLE);
        } else {
            tvReset.setVisibility(View.GONE);
        }
        // Writes a default of 50 once, so the request's pageSize and the size label always have a
        // value.
        if (StringUtils.isEmpty(SharePreferenceUtils.getInstance(getContext()).getOtherSetting("page_size_tools"))) {
            SharePreferenceUtils.getInstance(getContext()).putOtherSetting("page_size_tools", "50");
        }
        //初始化hash数据显示类型
        //判断是否是以太坊
        String hashSwitchType = SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("hash_switch_type");
        // Hash type 2 applies only to ETH wallets; an empty value, or a stored 2 while the
        // selected wallet is not ETH, is reset to type 0.
        if (TextUtils.isEmpty(hashSwitchType) || (hashSwitchType.equals("2") && localMiner != null && !"ETH".equals(localMiner.getCurrency()))) {
            SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("hash_switch_type", "0");
        }
        // Runs after the default page size is written so the label never shows an empty size.
        modifyTextPageSize();
        onlyValue = MinerWorkerTab.all;
        listPages = new ArrayList<>();
        minerItemList = new ArrayList<>();
        // The adapter gets the shared list; later changes reach it through notifyDataSetChanged.
        homeMinerAdapter = new HomeMinerAdapter(R.layout.item_miners, minerItemList);
        rvMiners.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMiners.setAdapter(homeMinerAdapter);
        homeMinerAdapter.notifyDataSetChanged();
        homeMinerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            // Handles taps on two child views of a row: the left part opens worker details and the
            // hash value cycles the hash type.
            @SingleClick
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Wallets starting with "sp_" need a permission check first; the row position
                // travels through the presenter and comes back in
                // getAccountMinerPermissionSuccess, which opens the details only if allowed.
                if (view.getId() == R.id.item_left) {
                    if (localMiner.getWallet().startsWith("sp_")) {
                        dialog.show();
                        mPresenter.checkAccountMinerPermission(localMiner.getWallet(), position);
                    } else {
                        // Other wallets open the details at once, passing the worker name as the
                        // "worker" argument.
                        MinerToolDetailDialogFragment dialogFragment = new MinerToolDetailDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("worker", minerItemList.get(position).getWorker());
                        dialogFragment.setArguments(bundle);
                        dialogFragment.show(getChildFragmentManager(), "");
                    }
                } else if (view.getId() == R.id.tv_current_computer) {
                    //切换右侧 hashRate和validateShare数值
                    if (TextUtils.isEmpty(SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("hash_switch_type")) || Integer.parseInt(SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("hash_switch_type")) == 0) {
                        // The stored type moves 0→1, then 1→2 for ETH wallets or 1→0 for others,
                        // and any other value falls back to 0; the stored value is expected to be
                        // empty or numeric, since it goes through Integer.parseInt.
                        SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("hash_switch_type", "1");
                        homeMinerAdapter.setHashType(1);
                        MinerOrderModel minerOrderModel = getMinerOrderModel();
                        // Order values 1, 2 and 7 are the hash-column sorts tied to hash types 0,
                        // 1 and 2; if the list is sorted by the hash column, the sort moves to the
                        // new type's value with the same direction and page 1 is reloaded. For
                        // example desc by 1 switched to type 1 saves desc by 2. Otherwise only a
                        // redraw is needed.
                        if (minerOrderModel.getOrderValue() == 2 || minerOrderModel.getOrderValue() == 1 || minerOrderModel.getOrderValue() == 7) {
                            saveMinerOrderModel(getMinerOrderModel().getDirection(), 2);
                            CURRENT_PAGE = 1;
                            getMinerList(isFilter, onlyValue);
                        } else {
                            homeMinerAdapter.notifyDataSetChanged();
                        }
                        // The {0} placeholder becomes "(" and then the unit and ")" are appended,
                        // so the unit appears in parentheses only when the template ends with the
                        // placeholder; with no unit the placeholder is removed.
                        if (TextUtils.isEmpty(hashUnit)) {
                            tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_meanhashrate24().replace("{0}", ""));
                        } else {
                            tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_meanhashrate24().replace("{0}", "(") + hashUnit + ")");
                        }
                    } else if (Integer.parseInt(SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("hash_switch_type")) == 1) {
                        //判断是否是以太坊
                        if (SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo() != null && "ETH".equals(SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo().getCurrency())) {
                            // ETH wallet at type 1 moves on to type 2, the local 24-hour figure,
                            // and its hash sort value 7.
                            SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("hash_switch_type", "2");
                            homeMinerAdapter.setHashType(2);
                            MinerOrderModel minerOrderModel = getMinerOrderModel();
                            if (minerOrderModel.getOrderValue() == 2 || minerOrderModel.getOrderValue() == 1 || minerOrderModel.getOrderValue() == 7) {
                                saveMinerOrderModel(getMinerOrderModel().getDirection(), 7);
                                CURRENT_PAGE = 1;
                                getMinerList(isFilter, onlyValue);
                            } else {
                                homeMinerAdapter.notifyDataSetChanged();
                            }
                            if (TextUtils.isEmpty(hashUnit)) {
                                tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_meanloaclhashrate24().replace("{0}", ""));
                            } else {
                                tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_meanloaclhashrate24().replace("{0}", "(") + hashUnit + ")");
                            }
                        } else {
                            // Non-ETH wallets at type 1 go back to type 0 and the hash sort value
                            // 1.
                            SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("hash_switch_type", "0");
                            homeMinerAdapter.setHashType(0);
                            MinerOrderModel minerOrderModel = getMinerOrderModel();
                            if (minerOrderModel.getOrderValue() == 2 || minerOrderModel.getOrderValue() == 1 || minerOrderModel.getOrderValue() == 7) {
                                saveMinerOrderModel(getMinerOrderModel().getDirection(), 1);
                                CURRENT_PAGE = 1;
                                getMinerList(isFilter, onlyValue);
                            } else {
                                homeMinerAdapter.notifyDataSetChanged();
                            }
                            if (TextUtils.isEmpty(hashUnit)) {
                                tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_hashrate().replace("{0}", ""));
                            } else {
                                tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_hashrate().replace("{0}", "(") + hashUnit + ")");
                            }
                        }

                    } else {
                        // Any stored value other than empty, 0 or 1, such as 2, also falls back to
                        // type 0.
                        SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("hash_switch_type", "0");
                        homeMinerAdapter.setHashType(0);
                        MinerOrderModel minerOrderModel = getMinerOrderModel();
                        if (minerOrderModel.getOrderValue() == 2 || minerOrderModel.getOrderValue() == 1 || minerOrderModel.getOrderValue() == 7) {
                            saveMinerOrderModel(getMinerOrderModel().getDirection(), 1);
                            CURRENT_PAGE = 1;
                            getMinerList(isFilter, onlyValue);
                        } else {
                            homeMinerAdapter.notifyDataSetChanged();
                        }
                        if (TextUtils.isEmpty(hashUnit)) {
                            tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_hashrate().replace("{0}", ""));
                        } else {
                            tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_hashrate().replace("{0}", "(") + hashUnit + ")");
                        }
                    }
                }
            }
        });

        // After 200 ms the pager is pushed down by its own height; the null check covers views
        // already unbound by then.
        rvMiners.postDelayed(() -> {
            if (layoutBottomPage != null) {
                layoutBottomPage.animate().translationY(layoutBottomPage.getHeight());
            }
        }, 200);
        refreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            // Refresh is allowed only when the list is scrolled to the very top; the pager is then
            // hidden 50 ms later. Any exception counts as not allowed.
            @Override
            public boolean canRefresh(View content) {
                try {
                    if (rvMiners == null) return false;
                    if (rvMiners.computeVerticalScrollOffset() == 0) {
                        rvMiners.postDelayed(this::hideBottomPage, 50);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            private void hideBottomPage() {
                layoutBottomPage.animate().translationY(layoutBottomPage.getHeight());
            }

            // Pull-up is allowed only when the list reports a vertical scroll range of 0, and then
            // the pager slides back into view; no further page is loaded here, because paging goes
            // through the pager controls.
            @Override
            public boolean canLoadMore(View content) {
                if (rvMiners == null) return false;
                if (rvMiners.computeVerticalScrollRange() == 0) {
                    rvMiners.postDelayed(this::showBottomPage, 50);
                    return true;
                }
                return false;
            }

            private void showBottomPage() {
                layoutBottomPage.animate().translationY(0);
            }
        });
        // The list itself loads from the success callback of this request, so the unit is known
        // before rows are drawn.
        getHashShareValiteInfo();
        // Pull-to-refresh reloads the current page with the current filter and tab, without
        // resetting CURRENT_PAGE.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> getMinerList(isFilter, onlyValue));

        initLanguageValue();
    }

    @Override
    public HomeMinerToolsPresenter initPresenter() {
        return new HomeMinerToolsPresenter();
    }

    /**
     * Each resume reloads the list using the tab saved under miner_worker_tab; getIndexFromSP
     * resets that key, so a stored tab applies only once.
     */
    @Override
    public void onResume() {
        super.onResume();

        MinerWorkerTab index = getIndexFromSP();
        initOnlineTab(index);
        getMinerList(isFilter, index);

    }

    @Override
    public void languageSwitch() {
        initLanguageValue();
    }

    /**
     * Sets all localized labels from the current language model and also normalizes the stored
     * hash display settings and pushes them into the adapter.
     */
    private void initLanguageValue() {

        tvAll.setText(BaseApplication.getInstance().getLanguageModel().getSelect_all());
        tvFilter.setText(BaseApplication.getInstance().getLanguageModel().getSelect_filter());
        tvMinerName.setText(BaseApplication.getInstance().getLanguageModel().getSection_workername());
        // Uses the counts from the last response, so before any response the tabs show 0.
        tvOnline.setText(BaseApplication.getInstance().getLanguageModel().getSelect_online().replace("{0}", "" + onlineCount));
        tvOffline.setText(BaseApplication.getInstance().getLanguageModel().getSelect_offline().replace("{0}", "" + offlineCount));
        tvReset.setText(BaseApplication.getInstance().getLanguageModel().getSelect_reset());
        tvNoMinerInfo.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_worker_description());
        modifyTextPageSize();
        tvDelay.setText(BaseApplication.getInstance().getLanguageModel().getFilter_stable());
        tvInvalid.setText(BaseApplication.getInstance().getLanguageModel().getFilter_invalid());
        //判断是否是ETH
        if (SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo() != null && "ETH".equals(SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo().getCurrency())) {
            // For ETH wallets the stored flag is kept as it is, with empty staying empty and any
            // other value rewritten to the key name; non-ETH wallets always have it cleared.
            if (TextUtils.isEmpty(SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("eth_switch_hash_or_valite"))) {
                SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("eth_switch_hash_or_valite", "");
                homeMinerAdapter.setHashDiff(false);
            } else {
                SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("eth_switch_hash_or_valite", "eth_switch_hash_or_valite");
                homeMinerAdapter.setHashDiff(true);
            }
        } else {
            SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("eth_switch_hash_or_valite", "");
            homeMinerAdapter.setHashDiff(false);
        }
        //初始化hash数据显示类型
        if (TextUtils.isEmpty(SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("hash_switch_type")) || Integer.parseInt(SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("hash_switch_type")) == 0) {
            // Empty or 0 gives type 0 and 1 gives type 1; any other number gives type 2 and is
            // written back, and unlike initView this step does not check the currency.
            SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("hash_switch_type", "0");
            homeMinerAdapter.setHashType(0);
            if (TextUtils.isEmpty(hashUnit)) {
                tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_hashrate().replace("{0}", ""));
            } else {
                tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_hashrate().replace("{0}", "(") + hashUnit + ")");
            }
        } else if (Integer.parseInt(SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("hash_switch_type")) == 1) {
            SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("hash_switch_type", "1");
            homeMinerAdapter.setHashType(1);
            if (TextUtils.isEmpty(hashUnit)) {
                tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_meanhashrate24().replace("{0}", ""));
            } else {
                tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_meanhashrate24().replace("{0}", "(") + hashUnit + ")");
            }
        } else {
            SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("hash_switch_type", "2");
            homeMinerAdapter.setHashType(2);
            if (TextUtils.isEmpty(hashUnit)) {
                tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_meanloaclhashrate24().replace("{0}", ""));
            } else {
                tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_meanloaclhashrate24().replace("{0}", "(") + hashUnit + ")");
            }

        }

        // Empty-state texts depend on isFilter, and the button text chosen here is what
        // onViewClicked later compares against.
        if (isFilter) {
            tvNoMiner.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_worker_filter());
            tvResetOrGuid.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_worker_filter_btn_title());
        } else {
            tvNoMiner.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_worker());
            tvResetOrGuid.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_worker_btn_title());
        }
    }

    private void modifyTextPageSize() {
        // For language "zh" the {0} template gets the size; otherwise the text is built directly,
        // for example "50 / page".
        if ("zh".equals(LanguageUtils.getDefaultLanguage(getActivity()))) {
            tvPageSize.setText(BaseApplication.getInstance().getLanguageModel().getAction_pagesize().replace("{0}", SharePreferenceUtils.getInstance(getContext()).getOtherSetting("page_size_tools")));
        } else {
            tvPageSize.setText(SharePreferenceUtils.getInstance(getContext()).getOtherSetting("page_size_tools") + " / page");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, Objects.requireNonNull(view));
        return view;
    }

    /**
     * Unbinding nulls the bound fields, which is why delayed callbacks above check views for null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 读取保存的矿工Tab，读取后重置为all
     *
     * @return 保存的Tab，无效时为all
     */
    private MinerWorkerTab getIndexFromSP() {
        String tabName = SharePreferenceUtils.getInstance(requireContext()).getOtherSetting("miner_worker_tab");
        MinerWorkerTab result = MinerWorkerTab.all;

        // A missing key keeps all; an unknown name makes valueOf throw IllegalArgumentException,
        // which is caught and also keeps all.
        if(tabName != null) {
            try {
                result = MinerWorkerTab.valueOf(tabName);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Always writes all back, so whatever set the key is honoured for one read only.
        SharePreferenceUtils.getInstance(requireContext()).putOtherSetting("miner_worker_tab", MinerWorkerTab.all.name());
        return result;
    }

    /**
     * Stores the tab and styles the chosen one as selected, with its color, bold text and
     * background, and the other two as normal; a value matching none of the constants changes no
     * styles.
     */
    private void initOnlineTab(MinerWorkerTab onlyValue) {
        this.onlyValue = onlyValue;

        if(onlyValue == MinerWorkerTab.all) {
            tvAll.setTextColor(ContextCompat.getColor(requireContext(), R.color.miner_worker_online_tab_selected_text));
            tvOnline.setTextColor(ContextCompat.getColor(requireContext(), R.color.miner_worker_online_tab_text));
            tvOffline.setTextColor(ContextCompat.getColor(requireContext(), R.color.miner_worker_online_tab_text));

            tvAll.getPaint().setFakeBoldText(true);
            tvOnline.getPaint().setFakeBoldText(false);
            tvOffline.getPaint().setFakeBoldText(false);

            tvAll.setBackgroundResource(R.drawable.corners_miner_worker_tab_selected);
            tvOnline.setBackgroundResource(R.drawable.corners_miner_worker_tab);
            tvOffline.setBackgroundResource(R.drawable.corners_miner_worker_tab);
        }
        else if(this.onlyValue == MinerWorkerTab.online) {
            tvAll.setTextColor(ContextCompat.getColor(requireContext(), R.color.miner_worker_online_tab_text));
            tvOnline.setTextColor(ContextCompat.getColor(requireContext(), R.color.miner_worker_online_tab_selected_text));
            tvOffline.setTextColor(ContextCompat.getColor(requireContext(), R.color.miner_worker_online_tab_text));

            tvAll.getPaint().setFakeBoldText(false);
            tvOnline.getPaint().setFakeBoldText(true);
            tvOffline.getPaint().setFakeBoldText(false);

            tvAll.setBackgroundResource(R.drawable.corners_miner_worker_tab);
            tvOnline.setBackgroundResource(R.drawable.corners_miner_worker_tab_selected);
            tvOffline.setBackgroundResource(R.drawable.corners_miner_worker_tab);
        }
        else if(this.onlyValue == MinerWorkerTab.offline) {
            tvAll.setTextColor(ContextCompat.getColor(requireContext(), R.color.miner_worker_online_tab_text));
            tvOnline.setTextColor(ContextCompat.getColor(requireContext(), R.color.miner_worker_online_tab_text));
            tvOffline.setTextColor(ContextCompat.getColor(requireContext(), R.color.miner_worker_online_tab_selected_text));

            tvAll.getPaint().setFakeBoldText(false);
            tvOnline.getPaint().setFakeBoldText(false);
            tvOffline.getPaint().setFakeBoldText(true);

            tvAll.setBackgroundResource(R.drawable.corners_miner_worker_tab);
            tvOnline.setBackgroundResource(R.drawable.corners_miner_worker_tab);
            tvOffline.setBackgroundResource(R.drawable.corners_miner_worker_tab_selected);
        }
    }

    /**
     * One handler for the tabs, the sort headers, the pager, the page-size label and the
     * empty-state button; each path that changes what is listed sets CURRENT_PAGE before calling
     * getMinerList.
     */
    @SingleClick
    @OnClick({R.id.tv_online, R.id.tv_offline, R.id.layout_filter,
            R.id.layout_miner_name, R.id.layout_realtime_day_avenue, R.id.layout_delay,
            R.id.layout_invalid, R.id.layout_next, R.id.layout_pre,
            R.id.tv_all, R.id.layout_current_page, R.id.tv_reset_or_guid, R.id.tv_reset, R.id.tv_page_size})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_pre:
                // Steps back only when above page 1 and a page count is known; the clamp keeps the
                // page at 1 or more, and otherwise the control is disabled.
                if (CURRENT_PAGE > 1 && totalPage > 0) {
                    layoutPre.setClickable(true);
                    ivPre.setImageResource(R.mipmap.icon_arrow_left_dark);
                    CURRENT_PAGE--;
                    if (CURRENT_PAGE <= 0) {
                        CURRENT_PAGE = 1;
                    }
                    getMinerList(isFilter, onlyValue);
                } else {
                    layoutPre.setClickable(false);
                    ivPre.setImageResource(R.mipmap.icon_arrow_left);
                }
                break;

            // Name sort (value 0) flips to desc only when it is already asc by name; from any
            // other column or from desc it starts at asc. For example, tapping it while sorted
            // desc by delay gives asc by name.
            case R.id.layout_miner_name:
                CURRENT_PAGE = 1;
                if (getMinerOrderModel().getOrderValue() == 0 && "asc".equals(getMinerOrderModel().getDirection())) {
                    saveMinerOrderModel("desc", 0);
                } else {
                    saveMinerOrderModel("asc", 0);
                }
                getMinerList(isFilter, onlyValue);
                break;
            case R.id.layout_realtime_day_avenue:
                CURRENT_PAGE = 1;
                //根据当前hash显示类型切换排序
                String orderType =  SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("hash_switch_type");
                // The hash column's sort value follows the stored hash type: "1" uses 2, "2" uses
                // 7, and anything else uses 1; tapping the active value flips its direction, and
                // switching to it starts at asc.
                if(String.valueOf(1).equals(orderType)) {
                    if (getMinerOrderModel().getOrderValue() == 2) {
                        if ("asc".equals(getMinerOrderModel().getDirection())) {
                            saveMinerOrderModel("desc", 2);
                        } else {
                            saveMinerOrderModel("asc", 2);
                        }
                    } else {
                        saveMinerOrderModel("asc", 2);
                    }
                }else if(String.valueOf(2).equals(orderType)) {
                    if (getMinerOrderModel().getOrderValue() == 7) {
                        if ("asc".equals(getMinerOrderModel().getDirection())) {
                            saveMinerOrderModel("desc", 7);
                        } else {
                            saveMinerOrderModel("asc", 7);
                        }
                    } else {
                        saveMinerOrderModel("asc", 7);
                    }
                }else {
                    if (getMinerOrderModel().getOrderValue() == 1) {
                        if ("asc".equals(getMinerOrderModel().getDirection())) {
                            saveMinerOrderModel("desc", 1);
                        } else {
                            saveMinerOrderModel("asc", 1);
                        }
                    } else {
                        saveMinerOrderModel("asc", 1);
                    }
                }
                getMinerList(isFilter, onlyValue);
                break;
            // Delay column uses sort value 3 and the same toggle rule as the name column.
            case R.id.layout_delay:
                CURRENT_PAGE = 1;
                if (getMinerOrderModel().getOrderValue() == 3 && "asc".equals(getMinerOrderModel().getDirection())) {
                    saveMinerOrderModel("desc", 3);
                } else {
                    saveMinerOrderModel("asc", 3);
                }
                getMinerList(isFilter, onlyValue);
                break;
            // Invalid column uses sort value 4 with the same toggle rule.
            case R.id.layout_invalid:
                CURRENT_PAGE = 1;
                if (getMinerOrderModel().getOrderValue() == 4 && "asc".equals(getMinerOrderModel().getDirection())) {
                    saveMinerOrderModel("desc", 4);
                } else {
                    saveMinerOrderModel("asc", 4);
                }
                getMinerList(isFilter, onlyValue);
                break;

            case R.id.layout_filter:
                showFilterView();
                break;
            // Each tab resets to page 1, restyles the tabs and loads; getMinerList stores the
            // passed tab into onlyValue.
            case R.id.tv_all:
                CURRENT_PAGE = 1;
                initOnlineTab(MinerWorkerTab.all);
                getMinerList(isFilter, MinerWorkerTab.all);
                break;
            case R.id.tv_online:
                CURRENT_PAGE = 1;
                initOnlineTab(MinerWorkerTab.online);
                getMinerList(isFilter, MinerWorkerTab.online);
                break;
            case R.id.tv_offline:
                CURRENT_PAGE = 1;
                initOnlineTab(MinerWorkerTab.offline);
                getMinerList(isFilter, MinerWorkerTab.offline);
                break;
            case R.id.layout_next:
                // Moves forward only while below totalPage, and the clamp keeps the page at
                // totalPage or less.
                if (CURRENT_PAGE < totalPage) {
                    layoutNext.setClickable(true);
                    //nextPage
                    CURRENT_PAGE++;
                    if (CURRENT_PAGE > totalPage) {
                        CURRENT_PAGE = totalPage;
                    }
                    getMinerList(isFilter, onlyValue);
                    ivNext.setImageResource(R.mipmap.icon_arrow_right_dark);
                } else {
                    layoutNext.setClickable(true);
                    //last page
                    ivNext.setImageResource(R.mipmap.icon_arrow_right);
                }
                break;

            // The action is chosen by comparing the button's current text with the localized reset
            // label: a match resets the filter and reloads, any other text opens
            // MinesGuidActivity.
            case R.id.tv_reset_or_guid:
                if(tvResetOrGuid.getText().equals(BaseApplication.getInstance().getLanguageModel().getSelect_reset())) {
                    resetFilterSetting();

                    getMinerList(isFilter,onlyValue);
                }
                else {
                    startActivity(new Intent(getActivity(), MinesGuidActivity.class));
                }

                break;
            // resetFilterSetting starts a header request, and its success callback reloads the
            // list.
            case R.id.tv_reset:
                resetFilterSetting();
                break;

            // Opens the page-number picker built from listPages.
            case R.id.layout_current_page:
                showSelectPageNumber();
                break;
            case R.id.tv_page_size:
                showPageSize();
                break;
        }
    }

    /**
     * Updates the filter and sort icons, then builds the request for the current page and hands it
     * to the presenter; rows arrive in loadMinerListSuccess. A null index keeps the current tab.
     */
    private void getMinerList(boolean isFilter, MinerWorkerTab index) {
        if (isFilter) {
            ivFilter.setImageResource(R.mipmap.icon_filter_select);
            tvFilter.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            ivFilter.setImageResource(R.mipmap.icon_filter_normal);
            tvFilter.setTextColor(getResources().getColor(R.color.font_second));
        }


        //获取最后的wallet地址
        localMiner = SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo();
        // Without a selected wallet nothing is requested, but the filter icon has already been
        // updated.
        if (localMiner == null) {
            return;
        }
        String selectTab = SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("miner_select_tab");
        // The dialog shows only when both stored tab keys are non-empty and numeric,
        // default_select_tab is 0 and miner_select_tab is 1, which is the same condition
        // isCurrentFragment treats as this screen being in view.
        if ((!TextUtils.isEmpty(selectTab)) && (!TextUtils.isEmpty(SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("default_select_tab"))) && Integer.parseInt(SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("default_select_tab")) == 0 && Integer.parseInt(selectTab) == 1) {
            if (dialog != null) {
                dialog.show();
            }
        }
        // Filter and sort are read fresh from settings on each call, so saveMinerOrderModel and
        // the filter popup take effect on the next load.
        MinerFilterModel filter = SharePreferenceUtils.getInstance(getActivity()).getMinerFilterInfo();
        MinerOrderModel order = SharePreferenceUtils.getInstance(getActivity()).getMinerOrderInfo();

        // showFilterView passes null so the current tab is kept.
        if(index != null) {
            onlyValue = index;
        }

        // Exactly one column arrow shows the direction and the others get the neutral icon; values
        // 1, 2 and 7 all belong to the hash column, and any other value leaves all four arrows as
        // they were.
        if (order.getOrderValue() == 0) {
            if ("asc".equals(order.getDirection())) {
                ivMinerName.setImageResource(R.mipmap.icon_top_select);
            } else {
                ivMinerName.setImageResource(R.mipmap.icon_bottom_select);
            }
            ivDelay.setImageResource(R.mipmap.icon_order_normal);
            ivInvalid.setImageResource(R.mipmap.icon_order_normal);
            ivRealtimeDayAvenue.setImageResource(R.mipmap.icon_order_normal);

        } else if (order.getOrderValue() == 3) {
            if ("asc".equals(order.getDirection())) {
                ivDelay.setImageResource(R.mipmap.icon_top_select);
            } else {
                ivDelay.setImageResource(R.mipmap.icon_bottom_select);
            }
            ivInvalid.setImageResource(R.mipmap.icon_order_normal);
            ivMinerName.setImageResource(R.mipmap.icon_order_normal);
            ivRealtimeDayAvenue.setImageResource(R.mipmap.icon_order_normal);

        } else if (order.getOrderValue() == 4) {
            if ("asc".equals(order.getDirection())) {
                ivInvalid.setImageResource(R.mipmap.icon_top_select);
            } else {
                ivInvalid.setImageResource(R.mipmap.icon_bottom_select);
            }
            ivMinerName.setImageResource(R.mipmap.icon_order_normal);
            ivDelay.setImageResource(R.mipmap.icon_order_normal);
            ivRealtimeDayAvenue.setImageResource(R.mipmap.icon_order_normal);
        } else if (order.getOrderValue() == 1 || order.getOrderValue() == 2 || order.getOrderValue() == 7) {
            if ("asc".equals(order.getDirection())) {
                ivRealtimeDayAvenue.setImageResource(R.mipmap.icon_top_select);
            } else {
                ivRealtimeDayAvenue.setImageResource(R.mipmap.icon_bottom_select);
            }
            ivInvalid.setImageResource(R.mipmap.icon_order_normal);
            ivDelay.setImageResource(R.mipmap.icon_order_normal);
            ivMinerName.setImageResource(R.mipmap.icon_order_normal);
        }

        // Wallet, currency, tab, page size, page and sort are always sent; filter fields are added
        // below only when filtering.
        Map<String, String> map = new HashMap<>();
        map.put("pool", "SPARK_POOL_CN");
        map.put("currency", localMiner.getCurrency());
        map.put("miner", localMiner.getWallet());
        map.put("only", onlyValue.name());
        // Logs both stored page-size keys; only page_size_tools is sent.
        LogUtils.e(SharePreferenceUtils.getInstance(getContext()).getOtherSetting("page_size")+"====="+SharePreferenceUtils.getInstance(getContext()).getOtherSetting("page_size_tools"));
        map.put("pageSize", SharePreferenceUtils.getInstance(getContext()).getOtherSetting("page_size_tools"));
        map.put("currentPage", "" + CURRENT_PAGE);
        // The order value is used as an index into MINER_ORDER_BY, so every saved value must lie
        // within that array.
        map.put("orderBy", Constant.MINER_ORDER_BY[order.getOrderValue()]);
        map.put("direction", order.getDirection());
        //判断ETH 有效份额和哈希排序
        if (order.getOrderValue() == 5 && "ETH".equals(localMiner.getCurrency())) {
            SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("eth_switch_hash_or_valite", "eth_switch_hash_or_valite");
            homeMinerAdapter.setHashDiff(true);
        } else if (order.getOrderValue() == 3 || order.getOrderValue() == 4) {
            SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("eth_switch_hash_or_valite", "");
            homeMinerAdapter.setHashDiff(false);

        } else if(order.getOrderValue() == 7){
            SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("eth_switch_hash_or_valite", "");
            homeMinerAdapter.setHashDiff(false);
        }
        // Filter fields with empty or non-positive numbers are skipped; stored numbers must parse
        // as doubles, or parseDouble throws NumberFormatException.
        if (isFilter) {
            map.put("showDisabled", filter.getShowDisabled());
            // Bitmask of active numeric filters: 1 invalid rate, 2 stale rate, 4 mean hash
            // difference (ETH only).
            int showType = 0;
            if (!TextUtils.isEmpty(filter.getInvalidRate()) && Double.parseDouble(filter.getInvalidRate()) > 0) {
                showType += 1;
                map.put("invalidRateSymbol", filter.getInvalidRateSymbol());
                map.put("invalidRate", MinerMathUtils.formatRatio(Double.parseDouble(filter.getInvalidRate())));
            }

            if (!TextUtils.isEmpty(filter.getStaleRate()) && Double.parseDouble(filter.getStaleRate()) > 0) {
                showType += 2;
                map.put("staleRateSymbol", filter.getStaleRateSymbol());
                map.put("staleRate", MinerMathUtils.formatRatio(Double.parseDouble(filter.getStaleRate())));
            }

            // The mean hash difference filter is sent only for wallets whose currency is exactly
            // "ETH".
            if (!TextUtils.isEmpty(filter.getMeanHashrateDiff()) && Double.parseDouble(filter.getMeanHashrateDiff()) > 0 && "ETH".equals(localMiner.getCurrency())) {
                //判断以太坊是否可用
                showType += 4;
                map.put("meanHashrateDiffSymbol", filter.getMeanHashrateDiffSymbol());
                map.put("meanHashrateDiff", MinerMathUtils.formatRatio(Double.parseDouble(filter.getMeanHashrateDiff())));
            }
            // Only the hash-difference filter on its own turns the diff display on; any other
            // non-zero mix turns it off, and 0 leaves it as set above. For example invalid rate 2
            // plus difference 5 on ETH gives 5, so the display is off.
            if (showType == 4) {
                homeMinerAdapter.setHashDiff(true);
                SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("eth_switch_hash_or_valite", "eth_switch_hash_or_valite");
            } else if (showType != 0) {
                SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("eth_switch_hash_or_valite", "");
                homeMinerAdapter.setHashDiff(false);
            }

            // An empty worker name sends no worker parameter.
            if (!TextUtils.isEmpty(filter.getWorker())) {
                map.put("worker", filter.getWorker());
            }
        }
        // The presenter answers through loadMinerListSuccess, or through mustLogin or
        // noViewVisitPermission.
        mPresenter.loadMinerList(map);
    }

    /**
     * Persists a new sort model; getMinerOrderModel and getMinerList read it back from settings.
     */
    private void saveMinerOrderModel(String direction, int orderValue) {
        MinerOrderModel order = new MinerOrderModel();
        order.setDirection(direction);
        order.setOrderValue(orderValue);
        SharePreferenceUtils.getInstance(getActivity()).saveMinerOrderInfo(getActivity(), order);
    }

    /**
     * Reads the stored sort model on every call, so callers see the latest saved value.
     */
    private MinerOrderModel getMinerOrderModel() {
        return SharePreferenceUtils.getInstance(getActivity()).getMinerOrderInfo();
    }

    /**
     * Clears every filter field, resets the comparison symbols to ">=", turns off the filter flag
     * and stored hash type, and resets the adapter's diff display; the list then reloads through
     * the header request's callback at the end.
     */
    private void resetFilterSetting() {
        MinerFilterModel filter = SharePreferenceUtils.getInstance(getActivity()).getMinerFilterInfo();
        filter.setWorker("");
        filter.setOnly("all");
        filter.setShowDisabled("");
        filter.setInvalidRateSymbol(">=");
        filter.setStaleRateSymbol(">=");
        filter.setMeanHashrateDiffSymbol(">=");
        filter.setStaleRate("");
        filter.setInvalidRate("");
        filter.setMeanHashrateDiff("");
        SharePreferenceUtils.getInstance(getActivity()).saveMinerFilterInfo(filter);
        SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("is_miner_list_from_filter", "0");
        // The adapter picks up type 0 in initHeadValue when the header request returns.
        SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("hash_switch_type", "0");
        //默认的状态
        homeMinerAdapter.setHashDiff(false);
        // Cleared together with the adapter's diff flag so a later initLanguageValue keeps it off.
        SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("eth_switch_hash_or_valite", "");
        tvReset.setVisibility(View.GONE);
        layoutNoFilter.setVisibility(View.VISIBLE);
        ivFilter.setImageResource(R.mipmap.icon_filter_normal);
        tvFilter.setTextColor(getResources().getColor(R.color.font_second));
        isFilter = false;
        CURRENT_PAGE = 1;
        getHashShareValiteInfo();
    }

    /**
     * Opens the filter panel from the right; the listener decides whether to reload, and filtering
     * always restarts at page 1.
     */
    private void showFilterView() {
        MinerFilterPopupView layout = new MinerFilterPopupView(requireContext());
        layout.setOnFilterListener(new MinerFilterPopupView.OnFilterListener() {
            @Override
            public void doFilter(boolean filter) {
                CURRENT_PAGE = 1;
                // The request uses the explicit true together with a null tab, which keeps the
                // current tab; isFilter is set right after so later reloads and refreshes keep
                // filtering.
                if (filter) {
                    getMinerList(true, null);
                    isFilter = true;

                } else {
                    // Without an applied filter the list reloads with the current state.
                    getMinerList(isFilter, onlyValue);
                }

            }

            // The reset runs 300 ms later through the list's message queue instead of inside the
            // popup callback.
            @Override
            public void doResetFilter() {
                CURRENT_PAGE = 1;
                rvMiners.postDelayed(this::resetFilter, 300);
            }

            private void resetFilter() {
                resetFilterSetting();
            }
        });
        new XPopup.Builder(getContext())
                .popupPosition(PopupPosition.Right)
                .dismissOnTouchOutside(true)
                .asCustom(layout)
                .show();
    }


    /**
     * Lets the user pick a page from listPages; picking the current page does nothing, and any
     * other page is loaded.
     */
    private void showSelectPageNumber() {
        CustomOptionsPickerView pvPages = new CustomOptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            // Option index i maps to page i + 1 through the stored string; for example index 2
            // holds "3".
            if (CURRENT_PAGE == Integer.parseInt(listPages.get(options1))) return;
            CURRENT_PAGE = Integer.parseInt(listPages.get(options1));
            getMinerList(isFilter, onlyValue);
        }).setCancelText(BaseApplication.getInstance().getLanguageModel().getStr_cancel()).setSubmitText(BaseApplication.getInstance().getLanguageModel().getStr_confirm()).build();
        // Preselects the current page; this index is CURRENT_PAGE - 1 because options are 1-based
        // page numbers.
        pvPages.setSelectOptions(CURRENT_PAGE - 1);
        pvPages.setPicker(listPages);
        pvPages.setTitleText(BaseApplication.getInstance().getLanguageModel().getPicker_pagesize());
        pvPages.show();
    }

    /**
     * The popup edits the page_size_tools setting; on selection the label is refreshed and page 1
     * is loaded at the new size.
     */
    private void showPageSize() {
        BottomPopupWindowView view = new BottomPopupWindowView(requireContext(), "page_size_tools");
        view.setOnSelectAndDismissListener(() -> {
            modifyTextPageSize();
            CURRENT_PAGE = 1;
            getMinerList(isFilter, onlyValue);
        });

        new XPopup.Builder(getContext())
                .asCustom(view)
                .show();

    }

    /**
     * Requests the wallet's header hash info with pool, currency and wallet; the reply lands in
     * getHashShareValidateInfoSuccess, which then loads the list.
     */
    private void getHashShareValiteInfo() {
        //获取最后的wallet地址
        localMiner = SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo();
        // No selected wallet means no request, and so no list load follows.
        if (localMiner == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("pool", "SPARK_POOL_CN");
        map.put("currency", localMiner.getCurrency());
        map.put("miner", localMiner.getWallet());
        mPresenter.loadHashShareValidateInfo(map);
    }

    /**
     * Runs on the main thread when the selected wallet changes: hides the activity's login and
     * permission overlays, resets filter flag, tab and page, and reloads through the header
     * request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLocalMiner(UpdateLocalMiner updateLocalMiner) {
        ((AppMainActivity) requireActivity()).hideMustLogin();
        ((AppMainActivity) requireActivity()).hideNoVisitPermission();
        // Only the in-memory flag is cleared; the stored filter model is left as it is.
        isFilter = false;
        onlyValue = MinerWorkerTab.all;
        CURRENT_PAGE = 1;
        // Hides the pager after 200 ms, the same as in initView.
        rvMiners.postDelayed(() -> {
            if (layoutBottomPage != null) {
                layoutBottomPage.animate().translationY(layoutBottomPage.getHeight());
            }
        }, 200);

        // Expects a selected wallet and a stored hash_switch_type here, since both are
        // dereferenced without a null check.
        localMiner = SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo();
        // The diff display is cleared when the currency does not contain "ETH", while the
        // hash-type check below requires an exact "ETH".
        if (!localMiner.getCurrency().contains("ETH")) {
            SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("eth_switch_hash_or_valite", "");
            homeMinerAdapter.setHashDiff(false);
        }
        String hashSwitchType = SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("hash_switch_type");
        if (hashSwitchType.equals("2") && !"ETH".equals(SharePreferenceUtils.getInstance(getActivity()).getSelectAddressInfo().getCurrency())) {
            SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("hash_switch_type", "0");
        }

        // Title uses the current-hash template with the previous unit; initHeadValue sets the
        // final title when the header reply arrives.
        if (TextUtils.isEmpty(hashUnit)) {
            tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_hashrate().replace("{0}", ""));
        } else {
            tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_hashrate().replace("{0}", "(") + hashUnit + ")");
        }
        getHashShareValiteInfo();
    }

    /**
     * Receives the header hash info, sets the unit and the column title, then always loads the
     * list, even when data is null.
     */
    @Override
    public void getHashShareValidateInfoSuccess(MinerHashRateInfo data) {
        if (data != null) {
            // Counts as all zero when neither value is above 0; a NaN value also counts as not
            // above 0.
            if (!(data.getHashrate() > 0) && !(data.getMeanHashrate24h() > 0)) {
                isAllZero = true;
            } else {
                isAllZero = false;
            }

            // Worker total is offline plus online, used together with both rates to choose the
            // unit.
            initHeadValue(data.getHashrate(), data.getMeanHashrate24h(), data.getOfflineWorkerCount() + data.getOnlineWorkerCount());
        }
        getMinerList(isFilter, onlyValue);
    }

    /**
     * Chooses the hash unit, passes it to the adapter, then sets the column title for the stored
     * hash type.
     */
    private void initHeadValue(double hashRate, double meanHashRate, int workerNums) {
        hashUnit = MinerMathUtils.formatMaxDividedUnit(hashRate, 0, meanHashRate, 0, workerNums);
        homeMinerAdapter.setUnit(hashUnit);
        // For wallets whose currency contains "ETH" a chosen "T" unit is replaced by "G" in both
        // the field and the adapter.
        if (localMiner != null && localMiner.getCurrency().contains("ETH")) {
            if (StringUtils.equals("T", hashUnit)) {
                hashUnit = "G";
                homeMinerAdapter.setUnit("G");
            }
        }
        // Only type 0, including an empty stored value, is written back and pushed to the adapter
        // here; types 1 and 2 change just the title.
        if (TextUtils.isEmpty(SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("hash_switch_type")) || Integer.parseInt(SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("hash_switch_type")) == 0) {
            SharePreferenceUtils.getInstance(getActivity()).putDefaultSetting("hash_switch_type", "0");
            homeMinerAdapter.setHashType(0);
            if (TextUtils.isEmpty(hashUnit)) {
                tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_hashrate().replace("{0}", ""));
            } else {
                tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_hashrate().replace("{0}", "(") + hashUnit + ")");
            }
        } else if (Integer.parseInt(SharePreferenceUtils.getInstance(getActivity()).getDefaultSetting("hash_switch_type")) == 1) {
            if (TextUtils.isEmpty(hashUnit)) {
                tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_meanhashrate24().replace("{0}", ""));
            } else {
                tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_meanhashrate24().replace("{0}", "(") + hashUnit + ")");
            }
        } else {
            if (TextUtils.isEmpty(hashUnit)) {
                tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_meanloaclhashrate24().replace("{0}", ""));
            } else {
                tvRealtimeDayAvenue.setText(BaseApplication.getInstance().getLanguageModel().getSection_meanloaclhashrate24().replace("{0}", "(") + hashUnit + ")");
            }

        }
    }

    /**
     * Receives one page of workers: closes the dialog and refresh spinner, replaces the list
     * contents, and updates the empty state, counts and pager controls.
     */
    @Override
    public void loadMinerListSuccess(BasePagerModel<List<MinerToolItem>> basePagerModel) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        refreshLayout.finishRefresh();
        // Cleared before the emptiness check, so an empty reply leaves an empty list behind the
        // empty-state layout.
        minerItemList.clear();
        if (isFilter) {
            tvReset.setVisibility(View.VISIBLE);
        } else {
            tvReset.setVisibility(View.GONE);
        }
        if (basePagerModel.getData() != null && basePagerModel.getData().size() > 0) {
            // After an all-zero header, the unit is taken once from the first worker's current
            // hash rate with mean 0 and one worker, and the flag is cleared.
            if (isAllZero) {
                initHeadValue(basePagerModel.getData().get(0).getHashrate(), 0, 1);
                isAllZero = false;
            }
            layoutNoMiner.setVisibility(View.GONE);
            minerItemList.addAll(basePagerModel.getData());

            homeMinerAdapter.notifyDataSetChanged();
        } else {
            // Empty state: the filter variant hides the extra description, and the plain variant
            // shows it with the guide button text.
            layoutNoMiner.setVisibility(View.VISIBLE);
            if (isFilter) {
                tvNoMiner.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_worker_filter());
                tvResetOrGuid.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_worker_filter_btn_title());
                tvNoMinerInfo.setVisibility(View.GONE);
            } else {
                tvNoMiner.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_worker());
                tvResetOrGuid.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_worker_btn_title());
                tvNoMinerInfo.setVisibility(View.VISIBLE);
                tvNoMinerInfo.setVisibility(View.VISIBLE);
            }
        }

        // Without a pager the counts, page labels and listPages keep their previous values.
        if (basePagerModel.getPager() != null) {
            onlineCount = basePagerModel.getPager().getOnlineCount();
            offlineCount = basePagerModel.getPager().getOfflineCount();
            tvOnline.setText(BaseApplication.getInstance().getLanguageModel().getSelect_online().replace("{0}", "" + onlineCount));
            tvOffline.setText(BaseApplication.getInstance().getLanguageModel().getSelect_offline().replace("{0}", "" + offlineCount));
            tvCurrentPage.setText("" + basePagerModel.getPager().getCurrentPage());
            totalPage = basePagerModel.getPager().getTotalPage();
            tvTotalPage.setText("/" + totalPage);
            // Rebuilt from the total; for example a total of 3 gives "1", "2" and "3".
            listPages.clear();
            for (int index = 1; index <= basePagerModel.getPager().getTotalPage(); index++) {
                listPages.add("" + index);
            }
        }

        // Previous is enabled only past page 1 with more than one page; next only while below
        // totalPage. For example page 2 of 3 enables both, and page 3 of 3 disables next.
        if (CURRENT_PAGE > 1 && totalPage > 1) {
            layoutPre.setClickable(true);
            ivPre.setImageResource(R.mipmap.icon_arrow_left_dark);
        } else {
            layoutPre.setClickable(false);
            ivPre.setImageResource(R.mipmap.icon_arrow_left);
        }

        if (CURRENT_PAGE < totalPage) {
            layoutNext.setClickable(true);
            ivNext.setImageResource(R.mipmap.icon_arrow_right_dark);
        } else {
            layoutNext.setClickable(false);
            ivNext.setImageResource(R.mipmap.icon_arrow_right);
        }
    }

    /**
     * Dismisses the loading dialog if it is showing; safe to call when it is not.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Result of the "sp_" permission check for the tapped row; details open only when granted.
     */
    @Override
    public void getAccountMinerPermissionSuccess(boolean data, int position) {
        dismissDialog();
        if (data) {
            // The catch covers a position that no longer fits minerItemList, for example when the
            // list was refilled with fewer rows between tap and reply.
            try {
                MinerToolDetailDialogFragment dialogFragment = new MinerToolDetailDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("worker", minerItemList.get(position).getWorker());
                dialogFragment.setArguments(bundle);
                dialogFragment.show(getChildFragmentManager(), "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forwards the no-permission state to AppMainActivity only when this screen is in view;
     * otherwise it just stops the dialog and refresh.
     */
    @Override
    public void noViewVisitPermission() {
        dismissDialog();
        if (isCurrentFragment()) return;
        ((AppMainActivity) requireActivity()).noViewVisitPermission();

    }

    /**
     * Same gating as noViewVisitPermission, but for the login-required state.
     */
    @Override
    public void mustLogin() {
        dismissDialog();
        if (isCurrentFragment()) return;

        ((AppMainActivity) requireActivity()).mustLogin();
    }

    /**
     * Returns true when this screen is not the one in view: miner_select_tab is not "1", or
     * default_select_tab is not 0; callers return early on true. It also always finishes any
     * running refresh.
     */
    private boolean isCurrentFragment() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // default_select_tab is parsed only when miner_select_tab is "1", and must then be
        // numeric.
        return !"1".equals(SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("miner_select_tab")) || Integer.parseInt(SharePreferenceUtils.getInstance(getActivity()).getOtherSetting("default_select_tab")) != 0;
    }


    /**
     * Event-bus entry that applies the same gating as a no-permission presenter result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void alertNoPermission(AlertNoPermission alertNoPermission) {
        noViewVisitPermission();
    }

    /**
     * Event-bus entry that applies the same gating as a must-login presenter result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void alertMustLogin(AlertMustLogin alertMustLogin) {
        mustLogin();
    }

    //矿工Tab类型
    public enum MinerWorkerTab {
        /**
         * Constant names are sent as the "only" request value and stored under miner_worker_tab
         * through name() and valueOf, so renaming one changes the request and makes stored names
         * fall back to all.
         */
        all,
        online,
        offline
    }
}
