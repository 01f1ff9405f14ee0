/*
 * Shows an income estimate for a chosen coin. The amount typed into etNumber is multiplied by the
 * coin's per-unit income factor from the currency config and by its 24-hour mean income from the
 * price list passed in the Intent, then shown for 1, 7 and 30 days, in coin and in money units.
 * initView picks the starting coin, seeds the amount with 1 and installs a text watcher. Each
 * edit, and each pick from either currency popup, runs filterCurrencyPrice, which loads config and
 * price values into fields before reflushData formats the rows. The currency field is shared and
 * rewritten by all these paths.
 */
package com.cyvobex.sparkhub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.eventbus.SwitchTitleTab;
import com.cyvobex.sparkhub.model.CurrencyPriceModel;
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.MinerMathUtils;
import com.cyvobex.sparkhub.widget.popup.BelowViewPartPopupWindow;
import com.cyvobex.sparkhub.widget.popup.CurrencySwitchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfitComputerNormalActivity extends BaseMvpActivity {

    @BindView(R.id.tv_currency)             TextView      tvCurrency;
    @BindView(R.id.iv_invalid_choose)       ImageView     ivInvalidChoose;
    @BindView(R.id.layout_currency_choose)  LinearLayout  layoutCurrencyChoose;
    @BindView(R.id.et_number)               EditText      etNumber;
    @BindView(R.id.tv_unit)                 TextView      tvUnit;
    @BindView(R.id.tv_day_one_cny)          TextView      tvDayOneCny;
    @BindView(R.id.tv_day_one_number)       TextView      tvDayOneNumber;
    @BindView(R.id.tv_day_seven_cny)        TextView      tvDaySevenCny;
    @BindView(R.id.tv_day_seven_number)     TextView      tvDaySevenNumber;
    @BindView(R.id.tv_day_thirty_cny)       TextView      tvDayThirtyCny;
    @BindView(R.id.tv_day_thirty_number)    TextView      tvDayThirtyNumber;
    @BindView(R.id.tv_content)              TextView      tvContent;
    @BindView(R.id.tv_my_hash)              TextView      tvMyHash;
    @BindView(R.id.tv_profit)               TextView      tvProfit;
    @BindView(R.id.tv_day_one)              TextView      tvDayOne;
    @BindView(R.id.tv_day_seven)            TextView      tvDaySeven;
    @BindView(R.id.tv_day_thirty)           TextView      tvDayThirty;
    @BindView(R.id.iv_back)                 ImageView     ivBack;
    @BindView(R.id.iv_title_select)         ImageView     ivTitleSelect;
    @BindView(R.id.layout_root_title_bar)   LinearLayout  layoutRootTitleBar;
    @BindView(R.id.to_farm_content)         TextView      toFarmContent;
    @BindView(R.id.to_my_farm)              TextView      toMyFarm;


    /**
     * Coin code used in the title and appended to result rows. reflushData may shorten it to GRIN,
     * so it can differ from tvCurrency's text.
     */
    private String currency;
    /**
     * Price entries read from the Intent extra. When this list is null or empty,
     * filterCurrencyPrice stops before any result row is refreshed.
     */
    private ArrayList<CurrencyPriceModel> priceModelArrayList;
    private RNSeachHistoryEntity mLocalMiner;
    /**
     * USD price from the matching price entry. It multiplies the daily coin amount to give the
     * money rows.
     */
    private double currencyPrice = 0;
    /**
     * Per-unit income factor from the config item's getIncomeDiff. It starts at 1 and keeps its
     * last value when no config item matches the coin.
     */
    private double currencyUnit = 1;
    /**
     * 24-hour mean income per unit from the matching price entry. It is reset to 0 when the coin
     * has no entry, which makes every coin amount 0.
     */
    private double priceBase = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_profit_computer_normal;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public void initView() {
        priceModelArrayList = getIntent().getParcelableArrayListExtra("priceModelArrayList");
        // A saved address choice, if any, decides the starting coin; otherwise ETH is used.
        mLocalMiner = SharePreferenceUtils.getInstance(this).getSelectAddressInfo();
        if (mLocalMiner != null) {
            currency = mLocalMiner.getCurrency();
        } else {
            currency = "ETH";
        }
        tvCurrency.setText(currency);
        // The seed amount 1 is set before the watcher is attached, so this setText does not
        // trigger it. The explicit filterCurrencyPrice call below fills the first results.
        etNumber.setText("1");
        initLanguageValue();
        filterCurrencyPrice(currency,"1");
        // Moves the cursor to the end of the seeded text.
        etNumber.setSelection(etNumber.getText().length());
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() > 0) {
                    // A leading dot gets a 0 prefix, so ".5" becomes "0.5".
                    if (s.toString().startsWith(".")) {
                        etNumber.setText("0" + s);
                    }
                    String stringNumber = s.toString();
                    if (stringNumber.contains(".")) {
                        // Dots become commas only so that split can cut on them. String.split
                        // drops trailing empty parts, so "1.2." splits into two parts and "1.2.3"
                        // into three.
                        String[] stringSplit = stringNumber.replace(".", ",").split(",");
                        // keep only one decimal point
                        if (stringSplit.length > 2 || (stringSplit.length == 2 && stringNumber.endsWith("."))) {
                            // Both cases keep the first two parts: "1.2.3" and "1.2." both become
                            // "1.2". A single trailing dot such as "1." splits into one part and
                            // is left as typed.
                            etNumber.setText(stringSplit[0] + "." + stringSplit[1]);
                        } else {
                            // Collapses a doubled dot. For example, "1.." splits into one part,
                            // reaches this branch and becomes "1.".
                            if (stringNumber.contains("..")) {
                                etNumber.setText(stringNumber.replace("..", "."));
                            }
                        }
                    }

                    etNumber.setSelection(etNumber.getText().length());
                    // Uses tvCurrency's text rather than the currency field, which reflushData may
                    // have shortened.
                    filterCurrencyPrice(tvCurrency.getText().toString(),etNumber.getText().toString().trim());
                } else {
                    // A cleared input is computed as zero.
                    filterCurrencyPrice(tvCurrency.getText().toString(),"0");
                }
            }
        });

    }

    @Override
    public void languageSwitch() {
        // Re-applies every translated label, including the title, after a language change.
        initLanguageValue();
    }

    private void initLanguageValue() {
        // The income-days text carries a {0} placeholder, which is replaced by each row's day
        // count.
        tvDayOne.setText(BaseApplication.getInstance().getLanguageModel().getIncome_days().replace("{0}","1"));
        tvContent.setText(BaseApplication.getInstance().getLanguageModel().getIncome_calculator_tip());
        tvDaySeven.setText(BaseApplication.getInstance().getLanguageModel().getIncome_days().replace("{0}","7"));
        tvDayThirty.setText(BaseApplication.getInstance().getLanguageModel().getIncome_days().replace("{0}","30"));
        setTitle( currency + " "+ BaseApplication.getInstance().getLanguageModel().getPow_revenuecalculator());
        tvProfit.setText(BaseApplication.getInstance().getLanguageModel().getIncome_expect());
        tvMyHash.setText(BaseApplication.getInstance().getLanguageModel().getIncome_hashrate());
        toFarmContent.setText(BaseApplication.getInstance().getLanguageModel().getIncome_mine_tip());
        toMyFarm.setText(BaseApplication.getInstance().getLanguageModel().getBtn_mine());
    }

    /**
     * Looks up the coin first in BaseApplication.currencyItems and, only if that list is empty, in
     * the copy stored in preferences. The first matching item sets currencyUnit and the unit
     * label. Price and mean income then come from the first matching price entry, and reflushData
     * is called with priceBase.
     */
    private void filterCurrencyPrice(String currency, String number) {
        boolean isFilterPrice = false;
        if (BaseApplication.currencyItems.size() > 0) {
            for (ConfigCurrencyItem item : BaseApplication.currencyItems) {
                LogUtils.e(item.toString() + "-------1------" + currency);
                if (item.getCurrency().equals(currency)) {
                    currencyUnit = Double.valueOf(item.getIncomeDiff());
                    tvUnit.setText(item.getIncomeCalUnit());
                    break;
                }
            }
        } else {
            List<ConfigCurrencyItem> itemList = SharePreferenceUtils.getInstance(this).getConfigCurrencyItems();
            if (!CommonUtils.isEmpty(itemList)) {
                for (ConfigCurrencyItem item : itemList) {
                    LogUtils.e(item.toString() + "-------2------" + currency);
                    if (item.getCurrency().equals(currency)) {
                        currencyUnit = Double.valueOf(item.getIncomeDiff());
                        tvUnit.setText(item.getIncomeCalUnit());
                        break;
                    }
                }
            }
        }
        if (!CommonUtils.isEmpty(priceModelArrayList)) {
            for (CurrencyPriceModel priceModel : priceModelArrayList) {
                if (currency.equals(priceModel.getCurrency())) {
                    currencyPrice = priceModel.getUsd();
                    priceBase = priceModel.getMeanIncome24h();
                    isFilterPrice = true;
                    break;
                }
            }
            // A coin with no price entry keeps the previous currencyPrice, but priceBase 0 makes
            // every result 0.
            if (!isFilterPrice) {
                priceBase = 0;
            }

        } else {
            // With no price list the method returns before reflushData, so the rows keep whatever
            // they showed before.
            currencyPrice = 0;
            return;
        }
        reflushData(priceBase,number);
    }

    /**
     * The daily coin amount is number × currencyUnit × price. For example, amount 2, factor 1000
     * and mean income 0.0005 give 1.0 per day, 7.0 for 7 days and 30.0 for 30 days. Money rows
     * multiply by currencyPrice and divide by BaseApplication.getExchangeRate(): with price 2000
     * and rate 1 that gives 2000, 14000 and 60000.
     */
    private void reflushData(double price, String number) {

        double totalNumberEveryDay = 0;
        // An empty amount counts as zero.
        if (TextUtils.isEmpty(number)) {
            number = "0";
        }
            totalNumberEveryDay = Double.parseDouble(number) * currencyUnit * price;
        // Rewrites the shared currency field itself. Any coin code containing GRIN is therefore
        // shown, and later used in the title, as just GRIN.
        if (currency.contains("GRIN")) {
            currency = "GRIN";
        }
        tvDayOneNumber.setText(MinerMathUtils.formatDoubleWithMode(totalNumberEveryDay, 5, 1, true) + " " + currency);
        // Money rows are prefixed with the user's default_money_unit preference.
        tvDayOneCny.setText("≈ " + SharePreferenceUtils.getInstance(this).getDefaultSetting("default_money_unit") + " " + MinerMathUtils.formatDoubleWithMode(currencyPrice * totalNumberEveryDay / BaseApplication.getExchangeRate(), 2, 1, false));
        tvDaySevenNumber.setText(MinerMathUtils.formatDoubleWithMode(totalNumberEveryDay * 7, 5, 1, true) + " " + currency);
        tvDaySevenCny.setText("≈ " + SharePreferenceUtils.getInstance(this).getDefaultSetting("default_money_unit") + " " + MinerMathUtils.formatDoubleWithMode(currencyPrice * totalNumberEveryDay / BaseApplication.getExchangeRate() * 7, 2, 1, false));
        tvDayThirtyNumber.setText(MinerMathUtils.formatDoubleWithMode(totalNumberEveryDay * 30, 5, 1, true) + " " + currency);
        tvDayThirtyCny.setText("≈ " + SharePreferenceUtils.getInstance(this).getDefaultSetting("default_money_unit") + " " + MinerMathUtils.formatDoubleWithMode(totalNumberEveryDay * currencyPrice / BaseApplication.getExchangeRate() * 30, 2, 1, false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and click handlers. Those fields are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, hides the soft keyboard of the amount field and
        // finishes.
        super.onBackPressed();
        KeyboardUtils.hideSoftInput(etNumber);
        finish();
    }

    /**
     * One handler for four views, told apart by id. The title opens the coin list below the title
     * bar, the currency chip opens a coin switcher beside it, back closes the screen, and the farm
     * link goes to login or a web page.
     */
    @OnClick({R.id.layout_title1, R.id.layout_currency_choose, R.id.iv_back, R.id.to_my_farm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title1:
                showPopBottom();
                break;
            case R.id.layout_currency_choose:
                CurrencySwitchView currencySwitchView = new CurrencySwitchView(this, tvCurrency.getText().toString());
                currencySwitchView.setOnSelectAndDismissListener(new CurrencySwitchView.OnSelectAndDismissListener() {
                    @Override
                    public void onShow() {
                        // The arrow points up while the switcher is open and down after it closes.
                        ivInvalidChoose.setImageResource(R.drawable.arrow_solid_up_select);
                    }

                    @Override
                    public void onDismiss() {
                        ivInvalidChoose.setImageResource(R.drawable.arrow_solid_down_normal);
                    }

                    @Override
                    public void onSelectValue(int selectStatePosition, String value) {
                        tvCurrency.setText(value);
                        currency = value;
                        setTitle( currency + " "+ BaseApplication.getInstance().getLanguageModel().getPow_revenuecalculator());
                        // An emptied amount is reset to 1 before recomputing for the new coin.
                        if(TextUtils.isEmpty(etNumber.getText().toString())) {
                            etNumber.setText("1");
                        }
                        filterCurrencyPrice(value,etNumber.getText().toString().trim());
                    }
                });
                // The switcher is anchored to the currency chip, shown without a dimmed background
                // and not dismissed by touches outside it.
                new XPopup.Builder(this)
                        .hasShadowBg(false)
                        .dismissOnTouchOutside(false)
                        .offsetY(15)
                        .atView(layoutCurrencyChoose)
                        .asCustom(currencySwitchView)
                         .show();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.to_my_farm:
                // Passing true means a missing login token sends the user to login first.
                needLogin(ConstantUrl.miningFarmUrl,BaseApplication.getInstance().getLanguageModel().getBtn_mine(),true);
                break;
        }
    }


    /**
     * Opens LoginActivity when there is no login token and isNeedTitle is true. Otherwise it opens
     * the web view with the url and title extras.
     */
    private void needLogin(String traceUrl, String title, boolean isNeedTitle) {
        if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken()) && isNeedTitle) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, CommonWebViewActivity.class)
                    .putExtra("url", traceUrl)
                    .putExtra("title", title));
        }
    }

    /**
     * Last coin-list popup, kept so that a second tap on the title closes it instead of opening
     * another.
     */
    private BasePopupView basePopupView;

    private void showPopBottom() {
        // A new popup is built when none exists or the last one is hidden; otherwise this tap
        // dismisses the shown one.
        if (basePopupView == null || !basePopupView.isShow()) {
            List<String> itemList = new ArrayList();
            // Coin names come from the in-memory config list, falling back to the stored copy. If
            // both are empty, the popup list is empty.
            if (BaseApplication.currencyItems.size() > 0) {
                for (ConfigCurrencyItem item : BaseApplication.currencyItems) {
                    itemList.add(item.getCurrency());
                }
            } else {
                List<ConfigCurrencyItem> currencyItems = SharePreferenceUtils.getInstance(this).getConfigCurrencyItems();
                if (!CommonUtils.isEmpty(currencyItems)) {
                    for (ConfigCurrencyItem item : currencyItems) {
                        itemList.add(item.getCurrency());
                    }
                }
            }
            BelowViewPartPopupWindow belowViewPartPopupWindow = new BelowViewPartPopupWindow(this,itemList, "coins_type_key");
            belowViewPartPopupWindow.setOnSelectAndDismissListener(new BelowViewPartPopupWindow.OnSelectAndDismissListener() {
                @Override
                public void onSelectValue(String value) {
                    // This bare coin title is replaced a few lines later by the coin plus the
                    // calculator label.
                    setTitle(value);
                    tvCurrency.setText(value);
                    currency = value;
                    setTitle( currency + " "+ BaseApplication.getInstance().getLanguageModel().getPow_revenuecalculator());
                    if(TextUtils.isEmpty(etNumber.getText().toString())) {
                        etNumber.setText("1");
                    }
                    filterCurrencyPrice(value,etNumber.getText().toString().trim());
                }

               @Override
               public void onDismiss() {
                   ivTitleSelect.setRotation(0);
               }
           });
            basePopupView = new XPopup.Builder(this)
                    .atView(layoutRootTitleBar)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(belowViewPartPopupWindow);
            basePopupView.show();
            // The title arrow turns 180 degrees while the list is open and is reset on dismiss or
            // on the closing tap.
            ivTitleSelect.setRotation(180);


        } else {
            basePopupView.dismiss();
            ivTitleSelect.setRotation(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTitleTab(SwitchTitleTab item) {
        // A SwitchTitleTab event, delivered on the main thread, closes this screen.
        finish();
    }
}
