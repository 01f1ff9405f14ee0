/*
 * Lists the pool server nodes for the currency open in CurrencyDetailActivity, and copies a node's
 * hostname to the clipboard when its row is tapped. initView builds the list and adapter and sets
 * the localized column headings, and languageSwitch reapplies those headings when the language
 * changes. An UpdateMinerServers event, delivered on the main thread, refills the list from
 * CurrencyDetailActivity's static listPoolServerNode. Only nodes whose currency equals
 * currentCurrency are kept, and then the adapter is told to redraw.
 */
package com.cyvobex.sparkhub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.activity.CurrencyDetailActivity;
import com.cyvobex.sparkhub.adapter.PoolMinerServerAdapter;
import com.cyvobex.sparkhub.eventbus.UpdateMinerServers;
import com.cyvobex.sparkhub.model.config.PoolServerNodeItem;
import com.cyvobex.sparkhub.mvp.base.BaseMvpFragment;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  矿池 - 矿机 - 服务
 */
public class PoolServicesFragment extends BaseMvpFragment {



    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_miner_name)
    TextView tvMinerName;
    @BindView(R.id.tv_port)
    TextView tvPort;
    Unbinder unbinder;

    public PoolServicesFragment() {
        // Required empty public constructor
    }


    /**
     * Shared with the adapter and the click handler, and refilled in place so that row positions
     * index straight into it.
     */
    private List<PoolServerNodeItem> mList;
    private PoolMinerServerAdapter mAdapter;




    @Override
    public int getLayoutId() {
        return R.layout.fragment_pool_services;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        initViewData();
        initLanguage();
    }

    @Override
    public void languageSwitch() {
        initLanguage();
    }


    /**
     * Heading text comes from the application's current language model, so calling this again
     * after a language change updates the headings.
     */
    private void initLanguage() {

        tvMinerName.setText(BaseApplication.getInstance().getLanguageModel().getPow_server());
        tvPort.setText(BaseApplication.getInstance().getLanguageModel().getSection_port());
    }


    private void initViewData() {
        mList = new ArrayList<>();
        mAdapter = new PoolMinerServerAdapter(R.layout.item_pool_servers, mList);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.layout_root) {
                    // The row's position indexes mList, the same list the adapter displays, so the
                    // copied hostname belongs to the tapped node.
                    DeviceUtil.copyToClipboard(getActivity(), mList.get(position).getHostname());
                    // Each copy is followed by a localized confirmation toast.
                    ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_copy_success());
                }
            }
        });


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflushUpdateMinerServers(UpdateMinerServers updateSoft) {

        // Creates the list on demand if the event comes before initView. Otherwise it clears the
        // old nodes, so each event replaces the contents.
        if (mList == null) {
            initViewData();
        } else {
            mList.clear();
        }

        if (!CommonUtils.isEmpty(CurrencyDetailActivity.listPoolServerNode)) {
            for (PoolServerNodeItem item : CurrencyDetailActivity.listPoolServerNode) {

                // currentCurrency is the receiver of equals, so it must be set. Nodes with a null
                // currency simply fail the match and are skipped.
                if (CurrencyDetailActivity.currentCurrency.equals(item.getCurrency())) {
                    mList.add(item);
                }


            }
        }
        // Runs even when nothing matched, so the list is redrawn empty.
        mAdapter.notifyDataSetChanged();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);


        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
