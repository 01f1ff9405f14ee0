/*
 * Shows a paged list of the user's saved wallet addresses so that one can be picked, optionally
 * filtered by a currency passed in the intent. initView builds the adapter over the
 * walletAddressItems list and requests page 1. Loading more increments pageNum and requests the
 * next page. getWalletAddressListSuccess either replaces the list (page 1) or appends to it, then
 * allows further loading only while fewer items are held than the reported total. Tapping an item
 * posts its address as an EwmScanString event and closes the screen; an AddressAdd event restarts
 * from page 1.
 */
package com.cyvobex.sparkhub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.adapter.WalletAddressAdapter;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.eventbus.AddressAdd;
import com.cyvobex.sparkhub.eventbus.EwmScanString;
import com.cyvobex.sparkhub.model.MineMinerAccountInfo;
import com.cyvobex.sparkhub.model.wallet.PaginationModel;
import com.cyvobex.sparkhub.model.wallet.WalletAddressItem;
import com.cyvobex.sparkhub.model.wallet.WalletAddressListModel;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.contract.WalletAddressContract;
import com.cyvobex.sparkhub.mvp.presenter.WalletAddressPresenter;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletAddressListActivity extends BaseMvpActivity<WalletAddressContract.View, WalletAddressPresenter> implements WalletAddressContract.View {

    @BindView(R.id.tv_add_wallet)
    TextView tvAddWallet;
    @BindView(R.id.layout_no_address)
    LinearLayout layoutNoAddress;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_addres)
    TextView tvNoAddres;
    @BindView(R.id.tv_add_address_info)
    TextView tvAddAddressInfo;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Current page, counting from 1; only reflushAllData sets it back to 1.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    private String currency;

    private String accountId;
    private WalletAddressAdapter walletAddressAdapter;
    private List<WalletAddressItem> walletAddressItems;
    /**
     * Last non-null pagination received, kept across pages so a response without one still uses
     * the earlier total.
     */
    private PaginationModel pagination;

    @Override
    public WalletAddressPresenter initPresenter() {
        return new WalletAddressPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // A missing extra leaves currency null, and the request then carries no currency filter.
        currency = getIntent().getStringExtra("currency");
        initLanguageValue();
        MineMinerAccountInfo minerAccount = SharePreferenceUtils.getInstance(this).getLocalWallet();
        // With no local wallet, accountId stays null and getAddressList returns without making any
        // request.
        if (minerAccount != null) {
            accountId = minerAccount.getId() + "";
        }
        walletAddressItems = new ArrayList<>();
        // The adapter is given this same list instance, so later clear and addAll calls followed
        // by notifyDataSetChanged change what is shown.
        walletAddressAdapter = new WalletAddressAdapter(R.layout.item_wallet_address, walletAddressItems);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(walletAddressAdapter);
        walletAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The picked address and its vip flag go out as an event to any subscriber, and this
            // screen finishes right after.
            EventBus.getDefault().post(new EwmScanString(walletAddressItems.get(position).getAddress(), walletAddressItems.get(position).isIsVip()));
            finish();
        });
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            // pageNum is raised before the request, so the request and its response both refer to
            // the new page.
            pageNum++;
            getAddressList();
        });
        getAddressList();
        titleBar.setOnRightClickListener(() -> {
            // Opens the address-book web page with showNewAddressModal=true appended to its URL.
            this.startActivity(new Intent(this, CommonWebViewActivity.class).putExtra("fromView", "address").putExtra("url", ConstantUrl.addressBookUrl + "?showNewAddressModal=true"));
            return null;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_address_list;
    }

    @Override
    public void languageSwitch() {
        initLanguageValue();
    }

    private void initLanguageValue() {
        titleBar.setTitle(BaseApplication.getInstance().getLanguageModel().getGuide_address());
        tvAddAddressInfo.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_address_description());
        tvNoAddres.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_address());
        tvAddWallet.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_address_btn_title());
    }

    public void getAddressList() {
        if (TextUtils.isEmpty(accountId)) {
            return;
        }
        // Example: on the first page with accountId 7 and no currency, the map holds pageNum "1",
        // pageSize "15" and accountId "7"; every value is sent as a string.
        Map<String, String> paramsMaps = new HashMap<>();
        paramsMaps.put("pageNum", pageNum + "");
        paramsMaps.put("pageSize", pageSize + "");
        paramsMaps.put("accountId", accountId);
        if (!TextUtils.isEmpty(currency)) {
            paramsMaps.put("currency", currency);
        }
        LogUtils.e(paramsMaps.toString());
        mPresenter.fetchWalletAddresses(paramsMaps);
    }

    @Override
    public void getWalletAddressListSuccess(WalletAddressListModel walletAddressListModel) {
        // The load-more spinner is stopped first, even when the model is null and nothing else
        // changes.
        refreshLayout.finishLoadMore();
        if (walletAddressListModel != null) {
            // Page 1 replaces the list and chooses between the empty-state layout and the list;
            // later pages only append.
            if (pageNum == 1) {
                walletAddressItems.clear();
                if (CommonUtils.isEmpty(walletAddressListModel.getList())) {
                    layoutNoAddress.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    layoutNoAddress.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
            }

            if (!CommonUtils.isEmpty(walletAddressListModel.getList())) {
                walletAddressItems.addAll(walletAddressListModel.getList());
                walletAddressAdapter.notifyDataSetChanged();
            }

            if (walletAddressListModel.getPagination() != null) {
                pagination = walletAddressListModel.getPagination();
            }

            // Example: with a total of 40 and pages of 15, loading stays on at 15 and 30 items and
            // turns off once a third page brings the count to 40. If pagination was never
            // received, it is turned off.
            if (pagination != null && walletAddressItems.size() < pagination.getTotal()) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflushAllData(AddressAdd address) {
        // Going back to page 1 makes the response clear the list before adding, so the reload does
        // not append duplicates.
        pageNum = 1;
        getAddressList();
    }
}
