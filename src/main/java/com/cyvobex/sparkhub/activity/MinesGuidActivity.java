/*
 * Shows a list of currencies, and each entry opens a tutorial page. initView creates an empty list
 * that it shares with the adapter, sets up the RecyclerView and click handling, and then calls the
 * presenter's initContext. The contract callback getCurrencyConfigListSuccess refills that same
 * list in place. A child click on a row picks the Chinese or English tutorial URL for the current
 * language and opens it in CommonWebViewActivity with a title made from the currency name.
 */
package com.cyvobex.sparkhub.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.adapter.MinersGuidAdapter;
import com.cyvobex.sparkhub.model.config.CurrencyInfo;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.contract.MinersGuidContract;
import com.cyvobex.sparkhub.mvp.presenter.MinersGuidPresenter;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.LanguageUtils;
import com.cyvobex.sparkhub.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 币种矿工指南界面
 */
public class MinesGuidActivity extends BaseMvpActivity<MinersGuidContract.View, MinersGuidPresenter>
                               implements MinersGuidContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv_miners_guid)
    RecyclerView rvMinersGuid;
    private List<CurrencyInfo> mList;
    private MinersGuidAdapter minersGuidAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which stay null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    public MinersGuidPresenter initPresenter() {
        return new MinersGuidPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mines_guid;
    }

    @Override
    public void initView() {
        languageSwitch();
        mList = new ArrayList<>();
        // The adapter holds this exact list instance. Updates must therefore clear and refill
        // mList, not replace it, or the adapter would keep showing the old list.
        minersGuidAdapter = new MinersGuidAdapter(R.layout.item_miners_guid, mList);
        rvMinersGuid.setLayoutManager(new LinearLayoutManager(this));
        rvMinersGuid.setAdapter(minersGuidAdapter);
        // position indexes mList directly, because the adapter is backed by that list.
        minersGuidAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String url = "";
            // Only an exact "zh" selects the Chinese tutorial. Any other value, including null,
            // falls through to the English URL.
            if("zh".equals(LanguageUtils.getDefaultLanguage(this))) {
                url = mList.get(position).getTutorialZh();
            } else {
                url = mList.get(position).getTutorialEn();
            }
            // For example, currency "BTC" with a localized tutorial title "Tutorial" gives the
            // title "BTC Tutorial".
            String title = mList.get(position).getCurrency() + " " + BaseApplication.getInstance().getLanguageModel().getTutorial_title();
            goToGuid(url, title);
        });

        mPresenter.initContext();
    }

    @Override
    public void languageSwitch() {
        // Only the title bar text depends on the language here. The row contents come from the
        // loaded list.
        titleBar.setTitle(BaseApplication.getInstance().getLanguageModel().getTutorial_title());
    }
    private void goToGuid(String url, String title) {
        // The URL and title are passed as extras under the keys "url" and "title".
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * 获取币种列表
     * @param ciList
     */
    @Override
    public void getCurrencyConfigListSuccess(List<CurrencyInfo> ciList) {
        // If CommonUtils.isEmpty reports the result as empty, the rows already shown are kept
        // rather than cleared.
        if(!CommonUtils.isEmpty(ciList)) {
            mList.clear();
            mList.addAll(ciList);
            minersGuidAdapter.notifyDataSetChanged();
        }
    }
}
