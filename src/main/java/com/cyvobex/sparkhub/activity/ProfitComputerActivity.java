/*
 * An Android screen that estimates mining income from a hashrate amount the user types and a coin
 * the user picks. initView takes a price list from the launching Intent and the saved miner from
 * preferences, seeds the input with "1" and adds a TextWatcher. Each edit and each coin pick runs
 * filterCurrencyPrice, which finds the coin's multiplier and unit label, then its USD price and
 * 24h mean income, and calls reflushData to write the 1-, 7- and 30-day coin and fiat figures. The
 * fields currencyUnit, currencyPrice, priceBase and currency carry state between these calls.
 * onCreate and setRequestedOrientation work around translucent or floating windows on Android 8.0
 * through reflection.
 */
package com.cyvobex.sparkhub.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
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
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.model.CurrencyPriceModel;
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.MinerMathUtils;
import com.cyvobex.sparkhub.widget.popup.CurrencySwitchView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProfitComputerActivity extends BaseMvpActivity {
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_invalid_choose)
    ImageView ivInvalidChoose;
    @BindView(R.id.layout_currency_choose)
    LinearLayout layoutCurrencyChoose;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_day_one_cny)
    TextView tvDayOneCny;
    @BindView(R.id.tv_day_one_number)
    TextView tvDayOneNumber;
    @BindView(R.id.tv_day_seven_cny)
    TextView tvDaySevenCny;
    @BindView(R.id.tv_day_seven_number)
    TextView tvDaySevenNumber;
    @BindView(R.id.tv_day_thirty_cny)
    TextView tvDayThirtyCny;
    @BindView(R.id.tv_day_thirty_number)
    TextView tvDayThirtyNumber;


    @BindView(R.id.tv_unit)
    TextView tvUnit;
    /**
     * Used only in the fiat lines; it is set to 0 when there is no price list, but it keeps the
     * previous coin's value when the list exists and has no entry for the chosen coin.
     */
    private double currencyPrice = 0;//收益币种相对于美金的价格
    /**
     * Multiplies the daily coin amount; it starts at 1 and keeps its last value when no config
     * item matches the chosen coin.
     */
    private double currencyUnit = 1;//收益调整系数

    private RNSeachHistoryEntity mLocalMiner;
    private ArrayList<CurrencyPriceModel> priceModelArrayList;
    /**
     * Daily income per unit of input, from getMeanIncome24h; it is 0 when the coin is not in the
     * price list, which zeroes every result.
     */
    private double priceBase = 0;
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_my_hash)
    TextView tvMyHash;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_day_one)
    TextView tvDayOne;
    @BindView(R.id.tv_day_seven)
    TextView tvDaySeven;
    @BindView(R.id.tv_day_thirty)
    TextView tvDayThirty;

    /**
     * Suffix shown after the coin amounts; reflushData may shorten it to "GRIN", while tvCurrency
     * keeps the full name used for lookups.
     */
    private String currency;


    @Override
    public int getLayoutId() {
        return R.layout.activity_profit_computer;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).barColor(R.color.black_50).init();
        Intent intent = getIntent();
        // May be null or empty; filterCurrencyPrice checks this before it reads prices.
        priceModelArrayList = intent.getParcelableArrayListExtra("priceModelArrayList");

        // The saved miner is dereferenced at once, so this screen expects one to be stored.
        mLocalMiner = SharePreferenceUtils.getInstance(this).getSelectAddressInfo();
        tvCurrency.setText(mLocalMiner.getCurrency());
        currency = mLocalMiner.getCurrency();
        // Set before the watcher is attached, so it fires no recalculation; the explicit call
        // below does the first one.
        etNumber.setText("1");

        initLanguageValue();

        filterCurrencyPrice(mLocalMiner.getCurrency(), "1");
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
                // Normalises the typed number, then recalculates; each setText here runs this
                // watcher again with the corrected text.
                if (s != null && s.length() > 0) {
                    // For example ".5" becomes "0.5".
                    if (s.toString().startsWith(".")) {
                        etNumber.setText("0" + s);
                    }
                    String resultStr = s.toString();
                    if (resultStr.contains(".")) {
                        // Splits on the dot; "1.2.3" gives three parts and becomes "1.2", and
                        // "1.2." gives two parts (split drops the trailing empty one) and also
                        // becomes "1.2". "1." is left as is, and Double.parseDouble reads it as
                        // 1.0.
                        String[] splitStr = resultStr.replace(".", ",").split(",");
                        if (splitStr.length > 2 || (splitStr.length == 2 && resultStr.endsWith("."))) {
                            etNumber.setText(splitStr[0] + "." + splitStr[1]);
                        } else {
                            // For example "1.." splits into one part and is reduced to "1." here.
                            if (resultStr.contains("..")) {
                                etNumber.setText(resultStr.replace("..", "."));
                            }
                        }

                    }
                    // Keeps the cursor at the end after a rewrite.
                    etNumber.setSelection(etNumber.getText().length());
                    filterCurrencyPrice(tvCurrency.getText().toString(), etNumber.getText().toString().trim());
                } else {
                    // An empty field is computed as 0, so every output shows zero instead of stale
                    // values.
                    filterCurrencyPrice(tvCurrency.getText().toString(), "0");
                }
            }
        });

    }


    @Override
    public void languageSwitch() {
        initLanguageValue();
    }

    //改变语言时更改页面文案
    private void initLanguageValue() {
        // Replaces the "{0}" placeholder in the shared template with the day count.
        tvDayOne.setText(BaseApplication.getInstance().getLanguageModel().getIncome_days().replace("{0}", "1"));
        tvContent.setText(BaseApplication.getInstance().getLanguageModel().getIncome_calculator_tip());
        tvDaySeven.setText(BaseApplication.getInstance().getLanguageModel().getIncome_days().replace("{0}", "7"));
        tvDayThirty.setText(BaseApplication.getInstance().getLanguageModel().getIncome_days().replace("{0}", "30"));
        tvTitles.setText(BaseApplication.getInstance().getLanguageModel().getIncome_calculator_title());
        tvProfit.setText(BaseApplication.getInstance().getLanguageModel().getIncome_expect());
        tvMyHash.setText(BaseApplication.getInstance().getLanguageModel().getIncome_hashrate());

    }

    /**
     * Runs in two stages: it resolves currencyUnit and the unit label from config, then resolves
     * the price and income and redraws. The currency argument must match getCurrency() exactly.
     */
    private void filterCurrencyPrice(String currency, String number) {
        //根据币种获取收益调整系数,收益单位
        if (BaseApplication.currencyItems.size() > 0){
            for (ConfigCurrencyItem currencyItem : BaseApplication.currencyItems) {
                LogUtils.e(currencyItem.toString()+"-------1------"+currency);
                if (currencyItem.getCurrency().equals(currency)) {
                    // The first matching item wins; a non-numeric getIncomeDiff would throw here.
                    currencyUnit = Double.parseDouble(currencyItem.getIncomeDiff());
                    tvUnit.setText(currencyItem.getIncomeCalUnit());
                    break;
                }
            }
        } else {//当数据为空的时候保存的地方是sp
            List<ConfigCurrencyItem> configCurrencyItems = SharePreferenceUtils.getInstance(this).getConfigCurrencyItems();
            if (!CommonUtils.isEmpty(configCurrencyItems)){
                for (ConfigCurrencyItem currencyItem : configCurrencyItems) {
                    LogUtils.e(currencyItem.toString()+"-------2------"+currency);
                    if (currencyItem.getCurrency().equals(currency)) {
                        currencyUnit = Double.parseDouble(currencyItem.getIncomeDiff());
                        tvUnit.setText(currencyItem.getIncomeCalUnit());
                        break;
                    }
                }
            }

        }

        //根据币种获取预估收益
        if (!CommonUtils.isEmpty(priceModelArrayList)) {
            // Tracks whether the chosen coin appears in the price list, so a missing coin resets
            // priceBase rather than keeping the old coin's income.
            boolean isContainsKey = false;
            for (CurrencyPriceModel currencyPriceModel : priceModelArrayList) {
                if (currency.equals(currencyPriceModel.getCurrency())) {
                    currencyPrice = currencyPriceModel.getUsd();
                    priceBase = currencyPriceModel.getMeanIncome24h();
                    isContainsKey = true;
                    break;
                }
            }
            if (!isContainsKey) {
                priceBase = 0;
            }
            // Redraws only when a price list exists; otherwise the result views keep whatever they
            // showed before.
            reflushData(priceBase, number);
        } else {
            currencyPrice = 0;
        }
    }

    /**
     * The daily coin amount is input × currencyUnit × priceBase, and the 7- and 30-day values
     * multiply it again. Example: input "2", multiplier 1 and priceBase 0.5 give 1 coin a day; at
     * currencyPrice 10 and exchange rate 1 the fiat line reads 10.00, and the 7-day lines read 7
     * coins and 70.00. Coin amounts are cut down to 5 decimals and fiat amounts to 2.
     */
    private void reflushData(double priceBase, String number) {
        double priceNumber = Double.parseDouble(TextUtils.isEmpty(number) ? "0" : number);


        //每日预估收益的币种数量；法币值为币种数量乘以币种美元价格，再除以汇率
        double currencyDayOne = priceNumber * currencyUnit * priceBase;

        // Any coin name containing "GRIN" is shown as plain "GRIN". This rewrites the field until
        // the next coin pick.
        if (currency.contains("GRIN")) {
            currency = "GRIN";
        }
        tvDayOneNumber.setText(MinerMathUtils.formatDoubleWithMode(currencyDayOne, 5, BigDecimal.ROUND_DOWN, true) + " " + currency);

        // Fiat value is the daily coin amount × USD price ÷ BaseApplication.getExchangeRate(),
        // prefixed with the saved default money unit.
        tvDayOneCny.setText("≈ " + SharePreferenceUtils.getInstance(this).getDefaultSetting("default_money_unit") +
                " " + MinerMathUtils.formatDoubleWithMode(currencyPrice * currencyDayOne / BaseApplication.getExchangeRate()
                , 2, BigDecimal.ROUND_DOWN, false));

        // Multiplying before formatting applies the round-down once, to the 7-day total.
        tvDaySevenNumber.setText(MinerMathUtils.formatDoubleWithMode(currencyDayOne * 7
                , 5, BigDecimal.ROUND_DOWN, true) + " " + currency);

        tvDaySevenCny.setText("≈ " + SharePreferenceUtils.getInstance(this).getDefaultSetting("default_money_unit") +
                " " + MinerMathUtils.formatDoubleWithMode(currencyPrice * currencyDayOne / BaseApplication.getExchangeRate() * 7
                , 2, BigDecimal.ROUND_DOWN, false));


        tvDayThirtyNumber.setText(MinerMathUtils.formatDoubleWithMode(currencyDayOne * 30
                , 5, BigDecimal.ROUND_DOWN, true) + " " + currency);

        tvDayThirtyCny.setText("≈ " + SharePreferenceUtils.getInstance(this).getDefaultSetting("default_money_unit") + " " +
                MinerMathUtils.formatDoubleWithMode(currencyPrice * currencyDayOne / BaseApplication.getExchangeRate() * 30
                        , 2, BigDecimal.ROUND_DOWN, false));


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Android 8.0 上窗口透明或浮动时，先清除 Activity 的屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            // Must run before super.onCreate, because on Android 8.0 the framework rejects a fixed
            // orientation for translucent or floating activities during creation.
            fixOrientation();
        }
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        //Android 8.0 上窗口透明或浮动时忽略方向设置
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            // Drops later orientation requests on the same version and window type for the same
            // reason.
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }


    /**
     * Resets the private Activity.mActivityInfo orientation to UNSPECIFIED through reflection; any
     * reflection failure is printed and gives false.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the framework's internal Window styleable and calls the hidden
     * ActivityInfo.isTranslucentOrFloating on this theme's attributes. Any reflection failure
     * leaves the result false, and the finally block always recycles the TypedArray.
     */
    private boolean isTranslucentOrFloating() {
        boolean result = false;
        TypedArray ta = null;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
        return result;
    }


    @OnClick({R.id.iv_close, R.id.layout_currency_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                KeyboardUtils.hideSoftInput(etNumber);
                finish();
                break;
            case R.id.layout_currency_choose:
                // Passes the coin shown now so the popup can start from it.
                CurrencySwitchView currencySwitchView = new CurrencySwitchView(this, tvCurrency.getText().toString());
                currencySwitchView.setOnSelectAndDismissListener(new CurrencySwitchView.OnSelectAndDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The arrow icon follows the popup's open and closed state.
                        ivInvalidChoose.setImageResource(R.drawable.arrow_solid_down_normal);
                    }

                    @Override
                    public void onShow() {
                        ivInvalidChoose.setImageResource(R.drawable.arrow_solid_up_select);
                    }

                    @Override
                    public void onSelectValue(int postion, String value) {
                        // tvCurrency is updated before the input may be reset, so a watcher run
                        // caused by setText below already uses the new coin.
                        tvCurrency.setText(value);
                        currency = value;
                        // An empty input is reset to "1". That setText already recalculates
                        // through the watcher, and the call below then computes again with the
                        // same values.
                        if (TextUtils.isEmpty(etNumber.getText().toString())) {
                            etNumber.setText("1");
                        }
                        filterCurrencyPrice(value, etNumber.getText().toString().trim());
                    }
                });
                // Anchored under the currency selector, with no dimmed background and no dismissal
                // on outside touches.
                new XPopup.Builder(this)
                        .hasShadowBg(false)
                        .dismissOnTouchOutside(false)
                        .offsetY(15)
                        .atView(layoutCurrencyChoose)
                        .asCustom(currencySwitchView)
                        .show();
                break;
            default:
        }
    }


}
