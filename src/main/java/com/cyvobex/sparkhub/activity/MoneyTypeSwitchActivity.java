/*
 * Lets the user pick the currency in which amounts are displayed. initView records the stored
 * default_money_type, sets up an adapter over a shared list, and calls the presenter's
 * initContext. getCurrencyExchangeRateSuccess fills that list from ExchangeRateUtils. Tapping a
 * row stores the row's fiat currency and symbol and sets the app-wide exchange rate from its
 * usdRate. On back, the stored type is compared with the value recorded at start. If it changed, a
 * SwitchMoneyType event is posted and hot_miner_electrovalence_value is blanked.
 */
package com.cyvobex.sparkhub.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.adapter.MoneyTypeSwitchAdapter;
import com.cyvobex.sparkhub.eventbus.SwitchMoneyType;
import com.cyvobex.sparkhub.model.CurrencyExchangeRate;
import com.cyvobex.sparkhub.model.config.ConfigItem;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.contract.MoneyTypeSwitchContract;
import com.cyvobex.sparkhub.mvp.presenter.MoneyTypeSwitchPresenter;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.ExchangeRateUtils;
import com.cyvobex.sparkhub.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoneyTypeSwitchActivity extends BaseMvpActivity<MoneyTypeSwitchContract.View, MoneyTypeSwitchPresenter>
                                     implements MoneyTypeSwitchContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private MoneyTypeSwitchAdapter adapter;
    private List<CurrencyExchangeRate> mList;
    /**
     * The stored currency as it was when the screen opened. onBackPressed compares against it to
     * decide whether to broadcast a change.
     */
    private String defaultMoneyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public MoneyTypeSwitchPresenter initPresenter() {
        return new MoneyTypeSwitchPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_type_switch;
    }

    @Override
    public void initView() {
        titleBar.setTitle(BaseApplication.getInstance().getLanguageModel().getSettings_title_monetaryunit());
        defaultMoneyType = SharePreferenceUtils.getInstance(this).getDefaultSetting("default_money_type");
        mList = new ArrayList<>();
        // The adapter shares mList, so later updates must change this list in place.
        adapter = new MoneyTypeSwitchAdapter(R.layout.item_mony_type_switch, mList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        mPresenter.initContext();

        // The lambda's adapter parameter shadows the field of the same name.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The preferences are written at once on each tap, so the last row tapped before
            // leaving is the one kept.
            SharePreferenceUtils.getInstance(this).putDefaultSetting("default_money_type", mList.get(position).getFiatCurrency());
            SharePreferenceUtils.getInstance(this).putDefaultSetting("default_money_unit", mList.get(position).getSymbol());
            // parseDouble throws if usdRate is null or not numeric, and that happens after both
            // preferences above have already been written.
            BaseApplication.setExchangeRate(Double.parseDouble(mList.get(position).getUsdRate()));
            // Redraws every row. The list contents do not change here.
            adapter.notifyDataSetChanged();
        });

        titleBar.setBackIconClick(() -> {
            onBackPressed();
            // The back-icon callback must return a value, and null is returned.
            return null;
        });

    }

    /**
     * 返回设置的汇率列表
     * @param exchangeRates 汇率列表
     */
    @Override
    public void getCurrencyExchangeRateSuccess(List<CurrencyExchangeRate> exchangeRates) {
        // The raw rates pass through ExchangeRateUtils.getExchangeRates with true before display.
        // An empty outcome keeps the rows that are already shown.
        List<CurrencyExchangeRate> cerList = ExchangeRateUtils.INSTANCE.getExchangeRates(exchangeRates, true);
        if(!CommonUtils.isEmpty(cerList)) {
            mList.clear();
            mList.addAll(cerList);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // For example, if the screen opened with USD and EUR was chosen, the values differ, so
        // subscribers get SwitchMoneyType and the cached electrovalence value is reset to "".
        // Choosing USD again sends nothing.
        if(!SharePreferenceUtils.getInstance(this).getDefaultSetting("default_money_type").equals(defaultMoneyType)) {
            EventBus.getDefault().post(new SwitchMoneyType());
            SharePreferenceUtils.getInstance(this).putDefaultSetting("hot_miner_electrovalence_value", "");
        }
        finish();
    }

    /**
     * Config results are not used by this screen.
     */
    @Override
    public void getConfigSuccess(ConfigItem configItem) {

    }

    @Override
    public void languageSwitch() {
    }
}
