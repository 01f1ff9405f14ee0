/*
 * Shows a paged list of wallet bills for one currency and account, loading fifteen per page
 * through the presenter and opening a bill's detail page in a web view when it is tapped. The
 * owner calls setBillInfo first and then getBillList. The presenter answers through
 * getBillListSuccess, which appends the page to the shared billItems list that the adapter
 * displays. Scrolling past the end raises pageNum and requests the next page, and the pagination
 * data in each reply decides whether loading more stays enabled.
 */
package com.cyvobex.sparkhub.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.activity.CommonWebViewActivity;
import com.cyvobex.sparkhub.adapter.WalletBillAdapter;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.model.wallet.BillItem;
import com.cyvobex.sparkhub.model.wallet.BillListModel;
import com.cyvobex.sparkhub.model.wallet.PaginationModel;
import com.cyvobex.sparkhub.mvp.base.BaseMvpFragment;
import com.cyvobex.sparkhub.mvp.contract.WalletCurrencyBillContract;
import com.cyvobex.sparkhub.mvp.presenter.WalletCurrencyBillPresenter;
import com.cyvobex.sparkhub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletWithDrawAllFragment extends BaseMvpFragment<WalletCurrencyBillContract.View, WalletCurrencyBillPresenter>
        implements WalletCurrencyBillContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_no_bill)
    LinearLayout layoutNoBill;
    @BindView(R.id.tv_no_bill)
    TextView tvNoBill;
    Unbinder unbinder;
    private WalletBillAdapter billAdapter;
    /**
     * Backing list handed to the adapter; it is changed in place (cleared and appended) and the
     * adapter is then told to redraw, so it must not be replaced by another list.
     */
    private List<BillItem> billItems;

    private String currency, accountId, bizType;
    /**
     * Page currently requested, starting at 1; getBillList overwrites it and getBillListSuccess
     * reads it to tell a first page from a later one.
     */
    private int pageNum = 1;
    /**
     * Last pagination received; it is kept across replies, so a reply without pagination reuses
     * the previous one.
     */
    private PaginationModel pagination;

    @Override
    public WalletCurrencyBillPresenter initPresenter() {
        return new WalletCurrencyBillPresenter();
    }

    @Override
    public void languageSwitch() {
    }

    @Override
    public void initView() {
        billItems = new ArrayList<>();
        billAdapter = new WalletBillAdapter(R.layout.item_bill, billItems);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(billAdapter);
        // The detail URL is the bills base URL, then the item id, then the account id as a query
        // parameter; position indexes billItems directly, which works because the adapter shows
        // that same list.
        billAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(getActivity(), CommonWebViewActivity.class)
                .putExtra("url", ConstantUrl.billsUrl + billItems.get(position).getId() + "?accountId=" + accountId)));
        // Increments pageNum before the request, so the next page number is both sent and stored.
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            getBillList(false, ++pageNum);
        });
        tvNoBill.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_bill());
    }

    /**
     * Must run before getBillList: while no currency is set, getBillList sends nothing.
     */
    public void setBillInfo(String currency, String accountId, String bizType) {
        this.currency = currency;
        this.accountId = accountId;
        this.bizType = bizType;
    }

    /**
     * Stores pageNum and builds the request from the fields set by setBillInfo; with refresh
     * false, as from load more, the skip below never applies.
     */
    public void getBillList(boolean refresh, int pageNum) {
        // an initial load is skipped when bills are already shown
        if (refresh && billItems != null && billItems.size() > 0) {
            return;
        }
        this.pageNum = pageNum;
        if (TextUtils.isEmpty(currency)) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageNum", pageNum + "");
        paramsMap.put("pageSize", 15 + "");
        paramsMap.put("currency", currency);
        // bizType is sent only when it is set, while accountId is put even when it is null.
        if (!TextUtils.isEmpty(bizType)) {
            paramsMap.put("bizType", bizType);
        }
        paramsMap.put("accountId", accountId);
        LogUtils.e(paramsMap.toString());
        if (mPresenter != null) {
            mPresenter.fetchWalletBills(paramsMap);
        }
    }

    /**
     * Example of the load-more decision: with current 2, pageSize 15 and total 40, 30 < 40, so
     * loading stays enabled; with current 3, 45 >= 40, so it is turned off and the adapter marks
     * the list as ended.
     */
    @Override
    public void getBillListSuccess(BillListModel billListModel) {
        // Ends the load-more spinner first, for every reply including a null one.
        refreshLayout.finishLoadMore();
        if (billListModel != null) {
            // Only a non-empty first page clears the old items and swaps the empty-bill layout for
            // the list; an empty first page leaves both as they were.
            if (pageNum == 1) {
                if (!CommonUtils.isEmpty(billListModel.getList())) {
                    billItems.clear();
                    layoutNoBill.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
            }
            if (billListModel.getPagination() != null) {
                pagination = billListModel.getPagination();
            }
            if (pagination != null) {
                if (pagination.getCurrent() * pagination.getPageSize() < pagination.getTotal()) {
                    refreshLayout.setEnableLoadMore(true);
                    billAdapter.setNoMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                    billAdapter.setNoMore(true);
                }
            } else {
                refreshLayout.setEnableLoadMore(false);
                billAdapter.setNoMore(true);
            }
            if (!CommonUtils.isEmpty(billListModel.getList())) {
                billItems.addAll(billListModel.getList());
                billAdapter.notifyDataSetChanged();
            }
        } else {
            // On a null reply, a list that already has items is marked as ended and load more is
            // turned off; an empty list is left unchanged.
            if (!CommonUtils.isEmpty(billItems)) {
                refreshLayout.setEnableLoadMore(false);
                billAdapter.setNoMore(true);
                billAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bill_all;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views to this fragment's inflated view; the returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
