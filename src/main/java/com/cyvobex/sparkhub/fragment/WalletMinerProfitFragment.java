/*
 * Shows a paged wallet bill list for one currency, account and optional biz type, keeping every
 * item the server returns, and opens a bill's web page when a row is tapped. A caller stores the
 * query with setBillInfo and then calls getBillList, which sends a request map to
 * WalletCurrencyBillPresenter. The result returns in getBillListSuccess, which appends the page to
 * billItems and uses pagination to turn load-more on or off. pageNum is shared by the load-more
 * listener, getBillList and the callback, so the callback treats a response as page 1 only when
 * the last request was for page 1.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class WalletMinerProfitFragment extends BaseMvpFragment<WalletCurrencyBillContract.View, WalletCurrencyBillPresenter> implements WalletCurrencyBillContract.View {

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
     * Shared with the adapter, so changes made here and followed by notifyDataSetChanged are what
     * the list displays.
     */
    private List<BillItem> billItems;
    private WalletBillAdapter billAdapter;

    private String currency,accountId,bizType;
    /**
     * pageNum tracks the latest request; pageSize is sent with every request but is never compared
     * against results.
     */
    private int pageNum = 1, pageSize = 15;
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
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(billAdapter);
        // position indexes billItems directly because the adapter holds the same list; the URL is
        // billsUrl + id + "?accountId=" + accountId.
        billAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), CommonWebViewActivity.class).putExtra("url",ConstantUrl.billsUrl+ billItems.get(position).getId()+"?accountId="+accountId));
            }
        });
        // ++pageNum raises the field before the call, so after page 1 the next load asks for page
        // 2.
        refreshLayout.setOnLoadMoreListener(refreshLayout-> getBillList(false,++pageNum));
        tvNoBill.setText(BaseApplication.getInstance().getLanguageModel().getEmpty_bill());
    }

    @Override
    public void languageSwitch() {

    }

    /**
     * Only stores the query values; nothing is fetched until getBillList runs.
     */
    public void setBillInfo(String currency,String accountId,String type) {
        this.currency = currency;
        this.accountId = accountId;
        this.bizType = type;
    }

    /**
     * reFresh true is ignored once rows exist, so repeating the first load does not refetch.
     * Unlike the all-bills list, page 1 does not reset the adapter's no-more flag here. With an
     * empty currency no request goes out, but pageNum is still recorded.
     */
    public void getBillList(boolean reFresh,int pageNum){
        if (reFresh && billItems != null && billItems.size() > 0)
            return;

        this.pageNum = pageNum;
        if (!TextUtils.isEmpty(currency)){
            Map<String, String> data = new HashMap<>();
            data.put("pageNum",pageNum+"");
            data.put("pageSize",pageSize+"");
            data.put("currency",currency);
            if (!TextUtils.isEmpty(bizType)){
                data.put("bizType",bizType);
            }
            // accountId is added even when it was never set, so the map then holds a null value.
            data.put("accountId",accountId);
            LogUtils.e(data.toString());
            if (mPresenter!=null){
                mPresenter.fetchWalletBills(data);
            }
        }
    }

    @Override
    public void getBillListSuccess(BillListModel model) {
        // Stopped first so the load-more spinner ends whether or not data came back.
        refreshLayout.finishLoadMore();

        if (model!=null){
            // Rows are replaced only when page 1 brings data, so an empty first page leaves
            // earlier rows and the empty-state layout as they were.
            if (pageNum== 1 && !CommonUtils.isEmpty(model.getList())){
                billItems.clear();
                layoutNoBill.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
            // A missing pagination keeps the previous one, so the load-more decision then uses
            // older numbers.
            if (model.getPagination()!=null){
                pagination = model.getPagination();
            }
            if (pagination != null){
                // For example, current 1, page size 15 and total 20 give 15 < 20, so load-more is
                // enabled; current 2 gives 30, which disables it.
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
                // Every item is appended as returned, so each page adds as many rows as the server
                // counted.
                billItems.addAll(model.getList());
                billAdapter.notifyDataSetChanged();
            }
        }else {
            // A null model after rows are shown ends paging; with nothing shown, the screen stays
            // unchanged.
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
        // Binds onto the view the base class inflated and keeps the unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the fragment's view is gone.
        unbinder.unbind();
    }
}
