/*
 * Shows a paged wallet bill list for one currency and account, leaves out currency-exchange
 * entries, and opens a bill's web page when a row is tapped. A caller stores the query with
 * setBillInfo and then calls getBillList, which builds the request map for
 * WalletCurrencyBillPresenter. The presenter answers through getBillListSuccess, which merges the
 * page into billItems and uses the pagination data to decide whether load-more stays on. pageNum
 * is shared by the load-more listener, getBillList and the callback, so a response counts as page
 * 1 only when the last request asked for page 1.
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

public class WalletBillAllFragment extends BaseMvpFragment<WalletCurrencyBillContract.View, WalletCurrencyBillPresenter> implements WalletCurrencyBillContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_no_bill)
    LinearLayout layoutNoBill;
    @BindView(R.id.tv_no_bill)
    TextView tvNoBill;

    Unbinder unbinder;

    /**
     * This is the same list the adapter was built with, so changing it and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    private List<BillItem> billItems;
    private WalletBillAdapter billAdapter;

    /**
     * No request is sent until currency is set through setBillInfo; accountId goes into both the
     * request and the detail URL.
     */
    private String currency,accountId,bizType;
    /**
     * Page of the latest request; load more pre-increments it, so after page 1 the next scroll
     * asks for page 2.
     */
    private int pageNum = 1;
    private PaginationModel pagination;

    @Override
    public WalletCurrencyBillPresenter initPresenter() {
        return new WalletCurrencyBillPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bill_all;
    }

    @Override
    public void initView() {
        billItems = new ArrayList<>();
        billAdapter = new WalletBillAdapter(R.layout.item_bill,billItems);
        billAdapter.setNoMore(false);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(billAdapter);
        billAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The URL is billsUrl, then the bill id, then the account as a query; for example, id
            // 42 and account 7 give billsUrl + "42?accountId=7". position indexes billItems
            // because the adapter shares that list.
            startActivity(new Intent(getActivity(), CommonWebViewActivity.class).putExtra("url",ConstantUrl.billsUrl+ billItems.get(position).getId()+"?accountId="+accountId));
        });
        // ++pageNum raises the field before the call, and getBillList writes the same value back.
        refreshLayout.setOnLoadMoreListener(refreshLayout-> getBillList(false,++pageNum));
        tvNoBill.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_bill());
    }

    @Override
    public void languageSwitch() {

    }

    /**
     * Only stores the query values; call this before getBillList.
     */
    public void setBillInfo(String currency,String accountId,String type) {
        this.currency = currency;
        this.accountId = accountId;
        this.bizType = type;
    }

    /**
     * With reFresh true the call does nothing once rows are loaded, so a repeated first load does
     * not refetch; paging passes false. Without a currency nothing is sent, but pageNum is still
     * updated.
     */
    public void getBillList(boolean reFresh,int pageNum){
        if (reFresh && billItems != null && billItems.size() > 0)
            return;

        if (pageNum==1 && billAdapter!=null){
            billAdapter.setNoMore(false);
        }

        this.pageNum = pageNum;
        if (!TextUtils.isEmpty(currency)){
            Map<String, String> data = new HashMap<>();
            data.put("pageNum",pageNum+"");
            // The page size is fixed at 15 here, but load-more decisions use the page size
            // reported back in pagination.
            data.put("pageSize", 15+"");
            data.put("currency",currency);
            if (!TextUtils.isEmpty(bizType)){
                data.put("bizType",bizType);
            }
            data.put("accountId",accountId);
            LogUtils.e(data.toString());
            if (mPresenter!=null){
                mPresenter.fetchWalletBills(data);
            }
        }
    }

    @Override
    public void getBillListSuccess(BillListModel model) {
        // The load-more spinner is stopped first so it ends for both data and null responses.
        refreshLayout.finishLoadMore();

        if (model!=null){
            // Old rows are cleared only when page 1 returns data, so an empty page 1 keeps any
            // rows already shown and leaves the empty-state view alone.
            if (pageNum== 1 && !CommonUtils.isEmpty(model.getList())){
                billItems.clear();
                layoutNoBill.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
            // The last non-null pagination is kept, so a response without one is judged by the
            // previous page's numbers.
            if (model.getPagination()!=null){
                pagination = model.getPagination();
            }
            if (pagination != null){
                // More pages remain while current*pageSize < total: current 2, size 15, total 40
                // gives 30 < 40, so load-more stays on; current 3 gives 45, which turns it off.
                if (pagination.getCurrent()*pagination.getPageSize()< pagination.getTotal()){
                    refreshLayout.setEnableLoadMore(true);
                    billAdapter.setNoMore(false);
                }else {
                    refreshLayout.setEnableLoadMore(false);
                    billAdapter.setNoMore(true);
                }
            }else {
                refreshLayout.setEnableLoadMore(false);
                billAdapter.setNoMore(true);
            }
            if (!CommonUtils.isEmpty(model.getList())){
                // currency exchange records are left out of this list
                for (BillItem item:model.getList()){
                    // Filtering happens after the server has counted the page, so a full page of
                    // 15 can add fewer rows while pagination still treats it as full.
                    if (!item.getBizType().equals("CURRENCY_EXCHANGE"))
                        billItems.add(item);
                }
                billAdapter.notifyDataSetChanged();
            }
        }else {
            // A null model with rows already shown is treated as the end of the list; with no
            // rows, nothing changes.
            if (!CommonUtils.isEmpty(billItems)){
                refreshLayout.setEnableLoadMore(false);
                billAdapter.setNoMore(true);
                billAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class created, and the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields so they do not outlive the destroyed view.
        unbinder.unbind();
    }
}
