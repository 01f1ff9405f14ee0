/*
 * Shows the miner software entries for the currency currently open in CurrencyDetailActivity, and
 * opens an entry's homepage in an in-app web view when it is tapped. The list and adapter are
 * built in initView, or on demand by the event handler if the list does not exist yet. When an
 * UpdateMinerSoft event arrives on the main thread, the list is refilled from
 * CurrencyDetailActivity's static listPoolMinerSoft, keeping only items whose token contains
 * currentCurrency. The adapter and the click handler share the same mList, so row positions match
 * item positions.
 */
package com.cyvobex.sparkhub.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.activity.CommonWebViewActivity;
import com.cyvobex.sparkhub.activity.CurrencyDetailActivity;
import com.cyvobex.sparkhub.adapter.PoolMinerSoftAdapter;
import com.cyvobex.sparkhub.eventbus.UpdateMinerSoft;
import com.cyvobex.sparkhub.model.config.PoolMinerSoftItem;
import com.cyvobex.sparkhub.mvp.base.BaseMvpFragment;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 挖矿支持
 */
public class PoolMinerSoftsFragment extends BaseMvpFragment {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;




    /**
     * Backing list shared with the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing current data.
     */
    private List<PoolMinerSoftItem> mList;
    private PoolMinerSoftAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pool_miner_softs;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; the data comes straight from CurrencyDetailActivity's static
        // fields.
        return null;
    }


    @Override
    public void initView() {
        initViewData();
    }

    /**
     * Left empty because the entry title's language is chosen at tap time.
     */
    @Override
    public void languageSwitch() {

    }


    private void initViewData() {
        mList = new ArrayList<>();
        mAdapter = new PoolMinerSoftAdapter(R.layout.item_miner_soft, mList);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both the icon and the whole row open the homepage.
                if (view.getId() == R.id.iv_to_offical || view.getId() == R.id.layout_root) {
                    // A default language of "zh" picks the Chinese name, and any other value uses
                    // the English one.
                    String title = "zh".equals(LanguageUtils.getDefaultLanguage(getActivity())) ? mList.get(position).getName_zh() : mList.get(position).getName_en();
                    startActivity(new Intent(getActivity(), CommonWebViewActivity.class)
                            .putExtra("url", mList.get(position).getHomepage())
                            .putExtra("title", title));
                }
            }
        });


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflushUpdateMinerSoft(UpdateMinerSoft updateSoft) {

        // An event may arrive before the list exists, so it is created here on demand. Otherwise
        // old entries are cleared first, so each event replaces the contents rather than appending
        // to them.
        if (mList == null) {
            initViewData();
        } else {
            mList.clear();
        }

        // Items with an empty token are skipped. With no source list the result stays empty, yet
        // the adapter is still notified, so a cleared list is shown as empty.
        if (!CommonUtils.isEmpty(CurrencyDetailActivity.listPoolMinerSoft)) {
            for (PoolMinerSoftItem item : CurrencyDetailActivity.listPoolMinerSoft) {
                if (!CommonUtils.isEmpty(item.getToken())) {
                    if (item.getToken().contains(CurrencyDetailActivity.currentCurrency)) {
                        mList.add(item);
                    }
                }

            }
        }
        mAdapter.notifyDataSetChanged();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binding runs against the view returned by the base class.
        unbinder = ButterKnife.bind(this, view);


        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
