/*
 * Shows a ranked table of mining machine models for one selected coin. For each model it computes
 * the daily electricity cost, gross and net daily income, the cost as a share of income and the
 * break-even coin price, using a fetched price feed plus a coin price and an electricity price the
 * user can edit. initView builds three adapters, restores saved settings and asks the presenter
 * for prices, and getCurrencyPriceSuccess picks the price entry for the selected coin. An
 * UpdateHotMiner event builds the coin tabs and calls reflushTypeMiners, which copies the coin's
 * models from the static map, fills in the computed fields and sorts them. The selected coin,
 * electricity price, sort column, sort direction and profit-versus-break-even mode are all saved
 * as preference strings, so they are restored when the screen is opened again.
 */
package com.cyvobex.sparkhub.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.adapter.PoolHotMinersAdapter;
import com.cyvobex.sparkhub.adapter.PoolHotMinersSmallAdapter;
import com.cyvobex.sparkhub.adapter.PoolHotMinersTypeAdapter;
import com.cyvobex.sparkhub.constant.Constant;
import com.cyvobex.sparkhub.eventbus.UpdateHotMiner;
import com.cyvobex.sparkhub.model.CurrencyPriceModel;
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem;
import com.cyvobex.sparkhub.model.config.CurrencyMinerTypeItemModel;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.contract.PoolHotMinersContract;
import com.cyvobex.sparkhub.mvp.presenter.PoolHotMinersPresenter;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.MinerMathUtils;
import com.cyvobex.sparkhub.utils.ViewShotUtils;
import com.cyvobex.sparkhub.widget.LoadingDialog;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the contract's View callbacks. The presenter comes from initPresenter and reports
 * back through getCurrencyPriceSuccess, getCurrencyDetailConfigModelSuccess and
 * getHotMinerListSuccess, and each of these feeds the shared loading counter.
 */
public class HotMinersActivity extends BaseMvpActivity<PoolHotMinersContract.View,PoolHotMinersPresenter> implements PoolHotMinersContract.View{

    /**
     * Lists of machine models keyed by coin code. reflushTypeMiners reads it and
     * reflushUpdateHotMiner checks whether it is non-empty. Because it is static it outlives each
     * activity instance until onDestroy clears it, and LinkedHashMap keeps the coins in insertion
     * order.
     */
    public static Map<String,List<CurrencyMinerTypeItemModel>> map = new LinkedHashMap<>();
    /**
     * Editable coin price. getMinerDayIncome parses this field's text, not currentPrice, for every
     * income figure, so whatever the field shows drives the calculations.
     */
    @BindView(R.id.et_currency_price)
    EditText etCurrencyPrice;
    @BindView(R.id.iv_hash)
    ImageView ivHash;
    @BindView(R.id.iv_electric_charge)
    ImageView ivElectricCharge;
    @BindView(R.id.iv_day_electric_charge)
    ImageView ivDayElectricCharge;
    @BindView(R.id.iv_day_profit)
    ImageView ivDayProfit;
    /**
     * Editable electricity price. Every reflushTypeMiners saves its text under
     * hot_miner_electrovalence_value, and it is parsed into mElectrovalencePrice at start and on
     * each editor action.
     */
    @BindView(R.id.et_electrovalence)
    EditText etElectrovalence;

    /**
     * Code of the coin whose models are shown. It defaults to "ETH" when nothing is saved, and it
     * is the key used to look up map.
     */
    private String selectCurrency;

    /**
     * Coin codes shown in the horizontal tab strip, rebuilt on every UpdateHotMiner event.
     */
    private List<String> listStrings;
    private PoolHotMinersTypeAdapter mHotMinersTypeAdapter;

    /**
     * The same list instance backs both the large and the small adapter, so clearing, filling or
     * sorting it changes both tables at once. Each change must be followed by notifyDataSetChanged
     * on both adapters.
     */
    private List<CurrencyMinerTypeItemModel> mListHotMiner;
    private PoolHotMinersAdapter mHotMinerAdapter;

    private PoolHotMinersSmallAdapter mHotMinerSmallAdapter;

    /**
     * Sort-direction icons of the second header copy. Each header column exists three times (no
     * suffix, suffix 1 and suffix 11), and every sorting method sets all three copies together so
     * they stay in step.
     */
    @BindView(R.id.iv_hash1)
    ImageView ivHash1;
    @BindView(R.id.iv_electric_charge1)
    ImageView ivElectricCharge1;
    @BindView(R.id.iv_day_electric_charge1)
    ImageView ivDayElectricCharge1;
    @BindView(R.id.iv_day_profit1)
    ImageView ivDayProfit1;

    /**
     * Icons of the header copy whose cells carry the click handlers declared on onViewClicked.
     */
    @BindView(R.id.iv_hash11)
    ImageView ivHash11;
    @BindView(R.id.iv_electric_charge11)
    ImageView ivElectricCharge11;
    @BindView(R.id.iv_day_electric_charge11)
    ImageView ivDayElectricCharge11;
    @BindView(R.id.iv_day_profit11)
    ImageView ivDayProfit11;

    @BindView(R.id.layout_hash1)
    LinearLayout layoutHash1;
    @BindView(R.id.tv_currency_price_title1)
    TextView tvCurrencyPriceTitle1;
    @BindView(R.id.layout_electric_charge1)
    RelativeLayout layoutElectricCharge1;
    @BindView(R.id.layout_day_electric_charge1)
    LinearLayout layoutDayElectricCharge1;
    @BindView(R.id.layout_day_profit1)
    RelativeLayout layoutDayProfit1;

    /**
     * Clickable header cells; onViewClicked maps each one to a sort column.
     */
    @BindView(R.id.layout_hash11)
    LinearLayout layoutHash11;
    /**
     * Receives the coin price text just before the share capture, so the captured image shows the
     * typed value.
     */
    @BindView(R.id.tv_currency_price11)
    TextView tvCurrencyPrice11;
    @BindView(R.id.layout_electric_charge11)
    RelativeLayout layoutElectricCharge11;
    @BindView(R.id.layout_day_electric_charge11)
    LinearLayout layoutDayElectricCharge11;
    @BindView(R.id.layout_day_profit11)
    RelativeLayout layoutDayProfit11;

    /**
     * Last price feed received. While it is empty, reflushTypeMiners only refills the model list
     * and computes, sorts and redraws nothing.
     */
    private List<CurrencyPriceModel> listPrice;
    /**
     * Price entry of the selected coin. It supplies income, meanIncome24h and incomeHashrate to
     * every computation, and formatMinerItemModels does no work while it is null.
     */
    private CurrencyPriceModel mCurrencyPriceModel;

    @BindView(R.id.layout_hash)
    LinearLayout layoutHash;
    @BindView(R.id.layout_electric_charge)
    RelativeLayout layoutElectricCharge;
    @BindView(R.id.layout_day_electric_charge)
    LinearLayout layoutDayElectricCharge;
    @BindView(R.id.layout_day_profit)
    RelativeLayout layoutDayProfit;

    @BindView(R.id.rv_list1)
    RecyclerView rvList1;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.layout_image_bottom)
    LinearLayout layoutImageBottom;

    @BindView(R.id.tv_shot_title)
    TextView tvShotTitle;

    @BindView(R.id.layout_shot1)
    LinearLayout layoutShot1;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.iv_ewm)
    ImageView ivEwm;

    @BindView(R.id.layout_shot)
    LinearLayout layoutShot;

    /**
     * Drawn into the first share image; scrollLayout1 is drawn into the second.
     */
    @BindView(R.id.scroll_layout)
    NestedScrollView scrollLayout;

    @BindView(R.id.scroll_layout1)
    NestedScrollView scrollLayout1;


    @BindView(R.id.tv_electric_charge1)
    TextView tvElectricCharge1;
    @BindView(R.id.tv_hash1)
    TextView tvHash1;
    @BindView(R.id.tv_day_electric_charge1)
    TextView tvDayElectricCharge1;
    @BindView(R.id.tv_day_profit1)
    TextView tvDayProfit1;
    @BindView(R.id.tv_electrovalence1)
    TextView tvElectrovalence1;
    @BindView(R.id.tv_electrovalence11)
    TextView tvElectrovalence11;

    @BindView(R.id.tv_electric_charge11)
    TextView tvElectricCharge11;
    @BindView(R.id.tv_day_profit11)
    TextView tvDayProfit11;
    @BindView(R.id.tv_day_electric_charge11)
    TextView tvDayElectricCharge11;
    @BindView(R.id.tv_hash11)
    TextView tvHash11;
    @BindView(R.id.tv_currency_price_title)
    TextView tvCurrencyPriceTitle;
    @BindView(R.id.tv_electrovalence)
    TextView tvElectrovalence;
    @BindView(R.id.tv_electric_charge)
    TextView tvElectricCharge;
    @BindView(R.id.tv_hash)
    TextView tvHash;
    @BindView(R.id.tv_day_electric_charge)
    TextView tvDayElectricCharge;
    @BindView(R.id.tv_day_profit)
    TextView tvDayProfit;
    /**
     * Made visible on every reflushTypeMiners call.
     */
    @BindView(R.id.layout_hiden)
    LinearLayout layoutHiden;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv_currency)
    RecyclerView rvCurrency;

    /**
     * Click counters, one per sort column; only their parity matters. An even count sorts
     * ascending and shows the top icon, an odd count sorts descending and shows the bottom icon.
     * counter % 2 is saved as hot_miner_default_order_value, and clicking one column zeroes the
     * others so each column starts over on its first click.
     */
    private int orderHash = 0;
    private int orderDayIncome = 0;
    private int orderDayElectric = 0;
    private int orderElectricPercent = 0;
    private int orderClosePrice = 0;
    /**
     * Parsed copy of the coin price text after it has been formatted.
     */
    private double currentPrice;
    /**
     * Electricity price per unit that getMinerElectrovalence multiplies into the daily cost.
     */
    private double mElectrovalencePrice;
    /**
     * Shown before the price request and hidden by dissmissLoading only after two callbacks have
     * arrived.
     */
    private LoadingDialog dialogLoading;
    /**
     * Shown while the two share images are saved.
     */
    private LoadingDialog dialogImageLoading;



    @Override
    public PoolHotMinersPresenter initPresenter() {
        // Presenter that fetches prices and answers through this view's callbacks.
        return new PoolHotMinersPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_miner;
    }

    @Override
    public void initView() {
        // The general loading dialog has no text; the image dialog uses the localized
        // picture-generation message.
        dialogLoading = new LoadingDialog(this,"");
        dialogImageLoading = new LoadingDialog(this, BaseApplication.getInstance().getLanguageModel().getToast_pic_generate());
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.icon_share);
        // An empty saved default means no coin has been chosen yet, so ETH is used.
        if(TextUtils.isEmpty(SharePreferenceUtils.getInstance(this).getDefaultSetting("hot_miner_default_miner"))){
            selectCurrency = "ETH";
        }else{
            selectCurrency = SharePreferenceUtils.getInstance(this).getDefaultSetting("hot_miner_default_miner");
        }
        
        // initLanguage reads selectCurrency for the share title, so it must run after the coin has
        // been chosen.
        initLanguage();
        listPrice = new ArrayList<>();
        mListHotMiner = new ArrayList<>();
        // The large layout goes in rvList and the small layout in rvList1; both show the same
        // rows.
        mHotMinerAdapter = new PoolHotMinersAdapter(R.layout.item_hot_miner,mListHotMiner);
        rvList.setLayoutManager(new LinearLayoutManager(HotMinersActivity.this));
        rvList.setAdapter(mHotMinerAdapter);

        mHotMinerSmallAdapter = new PoolHotMinersSmallAdapter(R.layout.item_hot_miner_small,mListHotMiner);
        rvList1.setLayoutManager(new LinearLayoutManager(HotMinersActivity.this));
        rvList1.setAdapter(mHotMinerSmallAdapter);
        // Tapping the day-earnings cell of any row flips both adapters between showing net profit
        // and showing break-even price. reflushCloseOrEarn then updates the headers and the saved
        // mode before both tables are redrawn.
        mHotMinerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_day_earn child reacts; other child clicks are ignored.
                if(view.getId() == R.id.tv_day_earn){
                    mHotMinerAdapter.setClosePrice(!mHotMinerAdapter.isClosePrice());
                    mHotMinerSmallAdapter.setClosePrice(!mHotMinerSmallAdapter.isClosePrice());
                    reflushCloseOrEarn();
                    mHotMinerAdapter.notifyDataSetChanged();
                    mHotMinerSmallAdapter.notifyDataSetChanged();
                }
            }
        });

        listStrings = new ArrayList<>();
        mHotMinersTypeAdapter = new PoolHotMinersTypeAdapter(R.layout.item_hot_miner_currency,listStrings);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(HotMinersActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCurrency.setLayoutManager(linearLayoutManager);
        rvCurrency.setAdapter(mHotMinersTypeAdapter);
        // Tapping a coin tab marks it selected, saves it as the default and reloads with the feed
        // price for that coin (true), which discards any hand-typed coin price.
        mHotMinersTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.layout_root){
                    mHotMinersTypeAdapter.setSelectType(listStrings.get(position));
                    selectCurrency = listStrings.get(position);
                    // Saved so the next opening of the screen starts on this coin.
                    SharePreferenceUtils.getInstance(HotMinersActivity.this).putDefaultSetting("hot_miner_default_miner",selectCurrency);
                    reflushTypeMiners(true);
                }
            }
        });
        // initValue calls setClosePrice on the model adapters, so they must already exist when it
        // runs.
        initValue();
        // Paired with dissmissLoading, which hides this dialog on its second call.
        dialogLoading.show();
        mPresenter.fetchCurrencyPrices();
    }

    /**
     * Brings the last header column in line with the adapters' mode. Break-even mode saves "1"
     * under hot_miner_is_show_price and shows an arrow only when the saved sort type is "5";
     * profit mode saves "" and checks type "4". A saved value of "1" means descending (bottom
     * arrow), anything else means ascending (top arrow), and any other active sort leaves the
     * neutral icon. Example: type "4", value "1", profit mode gives the profitday title and the
     * bottom arrow.
     */
    private void reflushCloseOrEarn(){
        String hotMinerOrderType = SharePreferenceUtils.getInstance(HotMinersActivity.this).getDefaultSetting("hot_miner_default_order_type");
        String hotMinerOrderTypeValue = SharePreferenceUtils.getInstance(HotMinersActivity.this).getDefaultSetting("hot_miner_default_order_value");
        if(mHotMinerAdapter.isClosePrice()){
            tvDayProfit.setText(BaseApplication.getInstance().getLanguageModel().getStr_rigclose());
            tvDayProfit1.setText(BaseApplication.getInstance().getLanguageModel().getStr_rigclose());
            tvDayProfit11.setText(BaseApplication.getInstance().getLanguageModel().getStr_rigclose());
            SharePreferenceUtils.getInstance(HotMinersActivity.this).putDefaultSetting("hot_miner_is_show_price","1");
            // The stored hot_miner_is_show_price value is what onViewClicked and initValue later
            // test to decide the mode.
            if(!TextUtils.isEmpty(hotMinerOrderType) && hotMinerOrderType.equals("5")){
                if("1".equals(hotMinerOrderTypeValue)){
                    ivDayProfit.setImageResource(R.mipmap.icon_bottom_select);
                    ivDayProfit1.setImageResource(R.mipmap.icon_bottom_select);
                    ivDayProfit11.setImageResource(R.mipmap.icon_bottom_select);
                }else{
                    ivDayProfit.setImageResource(R.mipmap.icon_top_select);
                    ivDayProfit1.setImageResource(R.mipmap.icon_top_select);
                    ivDayProfit11.setImageResource(R.mipmap.icon_top_select);
                }
            }else{
                ivDayProfit.setImageResource(R.mipmap.icon_order_normal);
                ivDayProfit1.setImageResource(R.mipmap.icon_order_normal);
                ivDayProfit11.setImageResource(R.mipmap.icon_order_normal);
            }
        }else{
            tvDayProfit.setText(BaseApplication.getInstance().getLanguageModel().getStr_profitday());
            tvDayProfit1.setText(BaseApplication.getInstance().getLanguageModel().getStr_profitday());
            tvDayProfit11.setText(BaseApplication.getInstance().getLanguageModel().getStr_profitday());
            SharePreferenceUtils.getInstance(HotMinersActivity.this).putDefaultSetting("hot_miner_is_show_price","");
            // In profit mode the column's own sort type is "4"; a saved "5" shows the neutral icon
            // here.
            if(!TextUtils.isEmpty(hotMinerOrderType) && hotMinerOrderType.equals("4")){
                if("1".equals(hotMinerOrderTypeValue)){
                    ivDayProfit.setImageResource(R.mipmap.icon_bottom_select);
                    ivDayProfit1.setImageResource(R.mipmap.icon_bottom_select);
                    ivDayProfit11.setImageResource(R.mipmap.icon_bottom_select);
                }else{
                    ivDayProfit.setImageResource(R.mipmap.icon_top_select);
                    ivDayProfit1.setImageResource(R.mipmap.icon_top_select);
                    ivDayProfit11.setImageResource(R.mipmap.icon_top_select);
                }
            }else{
                ivDayProfit.setImageResource(R.mipmap.icon_order_normal);
                ivDayProfit1.setImageResource(R.mipmap.icon_order_normal);
                ivDayProfit11.setImageResource(R.mipmap.icon_order_normal);
            }
        }
    }

    private int getAdapterShowType(){
        // Any non-empty pool_adapter_show_type setting returns 1, which makes
        // getMinerDayCurrencyCounts use the 24-hour mean income instead of the current income.
        return !TextUtils.isEmpty(SharePreferenceUtils.getInstance(this).getOtherSetting("pool_adapter_show_type")) ? 1 : 0;
    }

    private void initValue(){
        // Each price title appends the saved money unit in parentheses; for example, a unit of $
        // gives the localized title followed by "($)".
        tvElectrovalence.setText(BaseApplication.getInstance().getLanguageModel().getStr_electricity() + "(" + SharePreferenceUtils.getInstance(HotMinersActivity.this).getDefaultSetting("default_money_unit") +")");
        tvCurrencyPriceTitle.setText(BaseApplication.getInstance().getLanguageModel().getStr_currencyprice()+ "(" + SharePreferenceUtils.getInstance(HotMinersActivity.this).getDefaultSetting("default_money_unit") +")");
        tvElectrovalence1.setText(BaseApplication.getInstance().getLanguageModel().getStr_electricity()+ "(" + SharePreferenceUtils.getInstance(HotMinersActivity.this).getDefaultSetting("default_money_unit") +")");
        tvCurrencyPriceTitle1.setText(BaseApplication.getInstance().getLanguageModel().getStr_currencyprice()+ "(" + SharePreferenceUtils.getInstance(HotMinersActivity.this).getDefaultSetting("default_money_unit") +")");


        // A saved electricity price always wins. Otherwise the default depends on the unit: 0.4
        // for ¥, 0.05 for $, and for any other unit 0.05 divided by the app exchange rate. For
        // example, a rate of 0.5 gives 0.1 before formatting.
        String value = SharePreferenceUtils.getInstance(HotMinersActivity.this).getDefaultSetting("hot_miner_electrovalence_value");
        if(TextUtils.isEmpty(value)){
            if("¥".equals(SharePreferenceUtils.getInstance(HotMinersActivity.this).getDefaultSetting("default_money_unit"))){
                etElectrovalence.setText("0.4");
            }else if("$".equals(SharePreferenceUtils.getInstance(HotMinersActivity.this).getDefaultSetting("default_money_unit"))){
                etElectrovalence.setText("0.05");
            }else{
                etElectrovalence.setText(MinerMathUtils.formatWithOptionalGroup(0.05 / BaseApplication.getExchangeRate(),true));
            }
        }else{
            etElectrovalence.setText(value);
        }

        // Runs on any editor action. Spaces are stripped before parsing; unparsable text is only
        // logged and the previous price is kept. Returning false lets the normal action handling
        // continue. The false argument passed to reflushTypeMiners keeps the current coin price
        // field rather than resetting it from the feed.
        etElectrovalence.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                try {
                    BigDecimal value1 = new BigDecimal(etElectrovalence.getText().toString().replaceAll(" ",""));
                    mElectrovalencePrice =  value1.doubleValue();
                    reflushTypeMiners(false);
                }catch (Exception e){
                    e.printStackTrace();
                }
                return false;
            }
        });


        // Normalizes the typed coin price through formatWithOptionalGroup and writes it back. It
        // then parses the space-stripped, formatted text into currentPrice and recomputes without
        // touching the price text. Unparsable input is only logged.
        etCurrencyPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                try {
                    etCurrencyPrice.setText(MinerMathUtils.formatWithOptionalGroup(Double.parseDouble(etCurrencyPrice.getText().toString()), true));
                    currentPrice = Double.parseDouble(MinerMathUtils.formatWithOptionalGroup(Double.parseDouble(etCurrencyPrice.getText().toString().replaceAll(" ","")), true));
                    reflushTypeMiners(false);
                }catch (Exception e){
                    e.printStackTrace();
                }
                return false;
            }
        });



        // Seeds mElectrovalencePrice from the text chosen above, because the listener only fires
        // on later edits.
        mElectrovalencePrice = Double.parseDouble(etElectrovalence.getText().toString().replaceAll(" ",""));

        String hotMinerOrderType = SharePreferenceUtils.getInstance(HotMinersActivity.this).getDefaultSetting("hot_miner_default_order_type");
        // && binds tighter than ||, so break-even mode turns on when the saved sort type is "5" or
        // when hot_miner_is_show_price is non-empty. This code only switches the adapters on; in
        // every other case their existing setting stays.
        if(!TextUtils.isEmpty(hotMinerOrderType) && hotMinerOrderType.equals("5") || !TextUtils.isEmpty(SharePreferenceUtils.getInstance(HotMinersActivity.this).getDefaultSetting("hot_miner_is_show_price"))){
            mHotMinerAdapter.setClosePrice(true);
            mHotMinerSmallAdapter.setClosePrice(true);
        }

        // The day-profit header titles follow the mode just decided.
        if(mHotMinerAdapter.isClosePrice()){
            tvDayProfit.setText(BaseApplication.getInstance().getLanguageModel().getStr_rigclose());
            tvDayProfit1.setText(BaseApplication.getInstance().getLanguageModel().getStr_rigclose());
            tvDayProfit11.setText(BaseApplication.getInstance().getLanguageModel().getStr_rigclose());
        }else{
            tvDayProfit.setText(BaseApplication.getInstance().getLanguageModel().getStr_profitday());
            tvDayProfit1.setText(BaseApplication.getInstance().getLanguageModel().getStr_profitday());
            tvDayProfit11.setText(BaseApplication.getInstance().getLanguageModel().getStr_profitday());
        }
    }

    @Override
    public void languageSwitch() {
        // Re-applies every localized label after a language change.
        initLanguage();
    }

    private void initLanguage(){
        setTitle(BaseApplication.getInstance().getLanguageModel().getPow_hotrig());
        tvElectricCharge.setText(BaseApplication.getInstance().getLanguageModel().getStr_powerratio());
        tvElectricCharge1.setText(BaseApplication.getInstance().getLanguageModel().getStr_powerratio());
        tvElectricCharge11.setText(BaseApplication.getInstance().getLanguageModel().getStr_powerratio());
        tvHash.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_title_hashrate());
        tvHash1.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_title_hashrate());
        tvHash11.setText(BaseApplication.getInstance().getLanguageModel().getLinechart_title_hashrate());
        tvDayElectricCharge.setText(BaseApplication.getInstance().getLanguageModel().getStr_electricityday());
        tvDayElectricCharge1.setText(BaseApplication.getInstance().getLanguageModel().getStr_electricityday());
        tvDayElectricCharge11.setText(BaseApplication.getInstance().getLanguageModel().getStr_electricityday());
        // Sets the profit title regardless of mode. During initView, initValue runs afterwards and
        // replaces it with the break-even title when that mode is on.
        tvDayProfit.setText(BaseApplication.getInstance().getLanguageModel().getStr_profitday());
        tvDayProfit1.setText(BaseApplication.getInstance().getLanguageModel().getStr_profitday());
        tvDayProfit11.setText(BaseApplication.getInstance().getLanguageModel().getStr_profitday());

        tvContent.setText(BaseApplication.getInstance().getLanguageModel().getStr_sp_solgan());
        // The share title is the coin code followed by the localized page title.
        tvShotTitle.setText(selectCurrency + " " +BaseApplication.getInstance().getLanguageModel().getPow_hotrig());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and @OnClick method to the views of the content layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hides a keyboard that an edit field may have opened, then finishes.
        KeyboardUtils.hideSoftInput(HotMinersActivity.this);
        this.finish();
    }

    @OnClick({R.id.iv_back,R.id.layout_hash11,R.id.layout_electric_charge11,R.id.layout_day_electric_charge11,R.id.layout_day_profit11,R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_right:
                // An empty table is not shared; a failure toast is shown instead.
                if(mListHotMiner == null || CommonUtils.isNullOrEmpty(mListHotMiner)){
                    ToastUtils.showLong(BaseApplication.getInstance().getLanguageModel().getToast_pic_generate_fail());
                    break;
                }
                dialogImageLoading.show();
                // Copies the typed prices into the labels inside the captured layout, and these
                // same texts are passed as extras.
                tvCurrencyPrice11.setText(etCurrencyPrice.getText().toString());
                tvElectrovalence11.setText(etElectrovalence.getText().toString());
                if(getExternalCacheDir() != null){
                    // Both image paths use fixed names in the external cache. The old files are
                    // deleted first so each save writes a fresh capture.
                    String imagePath1 = getExternalCacheDir().getAbsolutePath()+File.separator+ Constant.SHARE_IMAGE_NAME_1 +".jpg";
                    String imagePath2 = getExternalCacheDir().getAbsolutePath()+File.separator+ Constant.SHARE_IMAGE_NAME_2 +".jpg";
                    FileUtils.delete(imagePath1);
                    FileUtils.delete(imagePath2);
                    // Each scroll layout is drawn into a bitmap by ViewShotUtils and saved as a
                    // JPEG. Both saves run in this click handler before the dialog is dismissed.
                    ImageUtils.save(ViewShotUtils.captureView(scrollLayout), imagePath1, Bitmap.CompressFormat.JPEG);
                    ImageUtils.save(ViewShotUtils.captureView(scrollLayout1), imagePath2, Bitmap.CompressFormat.JPEG);
                }else{
                    ToastUtils.showLong(BaseApplication.getInstance().getLanguageModel().getToast_pic_generate_fail());
                    break;
                }
                dialogImageLoading.dismiss();
                // The next screen receives the two price texts and the coin code.
                startActivity(new Intent(HotMinersActivity.this, ShareMinerImageActivity.class)
                        .putExtra("currencyPrice",tvCurrencyPrice11.getText().toString())
                        .putExtra("electrovalence",tvElectrovalence11.getText().toString())
                        .putExtra("selectCurrency",selectCurrency));
                break;
            // Each header click increments its own counter and zeroes the others. The first click
            // on a new column therefore gives 1 (descending), and the next gives 2 (ascending).
            case R.id.layout_hash11:
                orderHash++;
                orderDayIncome =  0;
                orderDayElectric = 0;
                orderElectricPercent = 0;
                orderClosePrice = 0;
                orderByHash();
                break;
            case R.id.layout_electric_charge11:
                orderElectricPercent++;
                orderDayIncome =  0;
                orderDayElectric = 0;
                orderHash = 0;
                orderClosePrice = 0;
                orderByElectricPercent();
                break;
            case R.id.layout_day_electric_charge11:
                orderDayElectric++;
                orderDayIncome =  0;
                orderHash = 0;
                orderElectricPercent = 0;
                orderClosePrice = 0;
                orderByElectric();
                break;
            // The profit column sorts by break-even price when hot_miner_is_show_price is set, and
            // by net daily income otherwise.
            case R.id.layout_day_profit11:
                if(!TextUtils.isEmpty(SharePreferenceUtils.getInstance(HotMinersActivity.this).getDefaultSetting("hot_miner_is_show_price"))){
                    String hotMinerOrderType = SharePreferenceUtils.getInstance(HotMinersActivity.this).getDefaultSetting("hot_miner_default_order_type");
                    // When coming from another saved sort type, orderClosePrice is set to 1 so
                    // that the increment below makes it 2, an ascending first sort. If the type is
                    // already "5", the counter simply toggles. Example: with type "2" saved, the
                    // counter goes to 1, then to 2, so the sort is ascending and "0" is saved.
                    if(!TextUtils.isEmpty(hotMinerOrderType) && !hotMinerOrderType.equals("5")){
                        orderClosePrice = 1;
                    }
                    orderDayIncome =  0;
                    orderHash = 0;
                    orderDayElectric = 0;
                    orderElectricPercent = 0;
                    orderClosePrice++;
                    orderByClosePrice();
                }else{
                    orderDayIncome++;
                    orderHash = 0;
                    orderDayElectric = 0;
                    orderElectricPercent = 0;
                    orderClosePrice = 0;
                    orderByDayRealIncome();
                }
                break;
        }
    }

    private void orderByHash(){
        // Resets the other three columns' icons to neutral in all three header copies before this
        // column's arrow is set.
        ivDayProfit.setImageResource(R.mipmap.icon_order_normal);
        ivDayElectricCharge.setImageResource(R.mipmap.icon_order_normal);
        ivElectricCharge.setImageResource(R.mipmap.icon_order_normal);
        ivDayProfit1.setImageResource(R.mipmap.icon_order_normal);
        ivDayElectricCharge1.setImageResource(R.mipmap.icon_order_normal);
        ivElectricCharge1.setImageResource(R.mipmap.icon_order_normal);

        ivDayProfit11.setImageResource(R.mipmap.icon_order_normal);
        ivDayElectricCharge11.setImageResource(R.mipmap.icon_order_normal);
        ivElectricCharge11.setImageResource(R.mipmap.icon_order_normal);
        // Saves type "2" and the direction so that reflushTypeMiners can rebuild this order later.
        SharePreferenceUtils.getInstance(HotMinersActivity.this).putDefaultSetting("hot_miner_default_order_type","2");
        SharePreferenceUtils.getInstance(HotMinersActivity.this).putDefaultSetting("hot_miner_default_order_value",orderHash % 2+"");
        if(orderHash % 2 == 0){
            // Parses both hashrate strings as BigDecimal, so "10" compares above "9" numerically.
            // A positive difference returns 1, which gives ascending order. Collections.sort is
            // stable, so equal rates keep their previous relative order. A non-numeric hashrate
            // throws NumberFormatException out of the sort.
            Collections.sort(mListHotMiner, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    CurrencyMinerTypeItemModel minerTypeItemModel1 = (CurrencyMinerTypeItemModel) o1;
                    CurrencyMinerTypeItemModel minerTypeItemModel2 = (CurrencyMinerTypeItemModel) o2;
                    BigDecimal diffrence = new BigDecimal(minerTypeItemModel1.getHashrate()).subtract(new BigDecimal(minerTypeItemModel2.getHashrate()));
                    if(diffrence.signum() == 0){
                        return 0;
                    }
                    // signum has already excluded zero, so >= 0 is only reached with a positive
                    // difference.
                    if(diffrence.doubleValue() >= 0){
                        return 1;
                    }
                    return -1;
                }
            });
            ivHash.setImageResource(R.mipmap.icon_top_select);
            ivHash1.setImageResource(R.mipmap.icon_top_select);
            ivHash11.setImageResource(R.mipmap.icon_top_select);
        }else{
            // The same comparison with the signs swapped gives descending order for odd counters.
            Collections.sort(mListHotMiner, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    CurrencyMinerTypeItemModel minerTypeItemModel1 = (CurrencyMinerTypeItemModel) o1;
                    CurrencyMinerTypeItemModel minerTypeItemModel2 = (CurrencyMinerTypeItemModel) o2;
                    BigDecimal diffrence = new BigDecimal(minerTypeItemModel1.getHashrate()).subtract(new BigDecimal(minerTypeItemModel2.getHashrate()));
                    if(diffrence.signum() == 0){
                        return 0;
                    }
                    if(diffrence.doubleValue() >= 0){
                        return -1;
                    }
                    return 1;
                }
            });
            ivHash.setImageResource(R.mipmap.icon_bottom_select);
            ivHash1.setImageResource(R.mipmap.icon_bottom_select);
            ivHash11.setImageResource(R.mipmap.icon_bottom_select);
        }
        // Both adapters share the sorted list, so both are redrawn.
        mHotMinerAdapter.notifyDataSetChanged();
        mHotMinerSmallAdapter.notifyDataSetChanged();
    }

    private void orderByDayRealIncome(){
        ivHash.setImageResource(R.mipmap.icon_order_normal);
        ivDayElectricCharge.setImageResource(R.mipmap.icon_order_normal);
        ivElectricCharge.setImageResource(R.mipmap.icon_order_normal);
        ivHash1.setImageResource(R.mipmap.icon_order_normal);
        ivDayElectricCharge1.setImageResource(R.mipmap.icon_order_normal);
        ivElectricCharge1.setImageResource(R.mipmap.icon_order_normal);

        ivHash11.setImageResource(R.mipmap.icon_order_normal);
        ivDayElectricCharge11.setImageResource(R.mipmap.icon_order_normal);
        ivElectricCharge11.setImageResource(R.mipmap.icon_order_normal);
        // Type "4" is net daily income after the electricity cost.
        SharePreferenceUtils.getInstance(HotMinersActivity.this).putDefaultSetting("hot_miner_default_order_type","4");
        SharePreferenceUtils.getInstance(HotMinersActivity.this).putDefaultSetting("hot_miner_default_order_value",orderDayIncome % 2+"");
        if(orderDayIncome % 2 == 0){
            // Net daily income is a double, and new BigDecimal(double) takes its exact binary
            // value; the sign of the difference still orders the values correctly.
            Collections.sort(mListHotMiner, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    CurrencyMinerTypeItemModel minerTypeItemModel1 = (CurrencyMinerTypeItemModel) o1;
                    CurrencyMinerTypeItemModel minerTypeItemModel2 = (CurrencyMinerTypeItemModel) o2;
                    BigDecimal diffrence = new BigDecimal(minerTypeItemModel1.getDayRealIncome()).subtract(new BigDecimal(minerTypeItemModel2.getDayRealIncome()));
                    if(diffrence.signum() == 0){
                        return 0;
                    }
                    if(diffrence.doubleValue() >= 0){
                        return 1;
                    }
                    return -1;
                }
            });
            ivDayProfit.setImageResource(R.mipmap.icon_top_select);
            ivDayProfit1.setImageResource(R.mipmap.icon_top_select);
            ivDayProfit11.setImageResource(R.mipmap.icon_top_select);
        }else{
            Collections.sort(mListHotMiner, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    CurrencyMinerTypeItemModel minerTypeItemModel1 = (CurrencyMinerTypeItemModel) o1;
                    CurrencyMinerTypeItemModel minerTypeItemModel2 = (CurrencyMinerTypeItemModel) o2;
                    BigDecimal diffrence = new BigDecimal(minerTypeItemModel1.getDayRealIncome()).subtract(new BigDecimal(minerTypeItemModel2.getDayRealIncome()));
                    if(diffrence.signum() == 0){
                        return 0;
                    }
                    if(diffrence.doubleValue() >= 0){
                        return -1;
                    }
                    return 1;
                }
            });
            ivDayProfit.setImageResource(R.mipmap.icon_bottom_select);
            ivDayProfit1.setImageResource(R.mipmap.icon_bottom_select);
            ivDayProfit11.setImageResource(R.mipmap.icon_bottom_select);
        }
        mHotMinerAdapter.notifyDataSetChanged();
        mHotMinerSmallAdapter.notifyDataSetChanged();
    }

    private void orderByClosePrice(){
        ivHash.setImageResource(R.mipmap.icon_order_normal);
        ivDayElectricCharge.setImageResource(R.mipmap.icon_order_normal);
        ivElectricCharge.setImageResource(R.mipmap.icon_order_normal);
        ivHash1.setImageResource(R.mipmap.icon_order_normal);
        ivDayElectricCharge1.setImageResource(R.mipmap.icon_order_normal);
        ivElectricCharge1.setImageResource(R.mipmap.icon_order_normal);

        ivHash11.setImageResource(R.mipmap.icon_order_normal);
        ivDayElectricCharge11.setImageResource(R.mipmap.icon_order_normal);
        ivElectricCharge11.setImageResource(R.mipmap.icon_order_normal);
        // Type "5" is the break-even coin price from getCloseCurrencyPrice. Its arrows reuse the
        // day-profit icons because both modes share that column.
        SharePreferenceUtils.getInstance(HotMinersActivity.this).putDefaultSetting("hot_miner_default_order_type","5");
        SharePreferenceUtils.getInstance(HotMinersActivity.this).putDefaultSetting("hot_miner_default_order_value",orderClosePrice % 2+"");
        if(orderClosePrice % 2 == 0){
            Collections.sort(mListHotMiner, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    CurrencyMinerTypeItemModel minerTypeItemModel1 = (CurrencyMinerTypeItemModel) o1;
                    CurrencyMinerTypeItemModel minerTypeItemModel2 = (CurrencyMinerTypeItemModel) o2;
                    // Same ascending pattern as the other comparators, applied to the stored
                    // break-even price.
                    BigDecimal diffrence = new BigDecimal(minerTypeItemModel1.getCloseCurrencyPrice()).subtract(new BigDecimal(minerTypeItemModel2.getCloseCurrencyPrice()));
                    if(diffrence.signum() == 0){
                        return 0;
                    }
                    if(diffrence.doubleValue() >= 0){
                        return 1;
                    }
                    return -1;
                }
            });
            ivDayProfit.setImageResource(R.mipmap.icon_top_select);
            ivDayProfit1.setImageResource(R.mipmap.icon_top_select);
            ivDayProfit11.setImageResource(R.mipmap.icon_top_select);
        }else{
            Collections.sort(mListHotMiner, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    CurrencyMinerTypeItemModel minerTypeItemModel1 = (CurrencyMinerTypeItemModel) o1;
                    CurrencyMinerTypeItemModel minerTypeItemModel2 = (CurrencyMinerTypeItemModel) o2;
                    BigDecimal diffrence = new BigDecimal(minerTypeItemModel1.getCloseCurrencyPrice()).subtract(new BigDecimal(minerTypeItemModel2.getCloseCurrencyPrice()));
                    if(diffrence.signum() == 0){
                        return 0;
                    }
                    if(diffrence.doubleValue() >= 0){
                        return -1;
                    }
                    return 1;
                }
            });
            ivDayProfit.setImageResource(R.mipmap.icon_bottom_select);
            ivDayProfit1.setImageResource(R.mipmap.icon_bottom_select);
            ivDayProfit11.setImageResource(R.mipmap.icon_bottom_select);
        }
        mHotMinerAdapter.notifyDataSetChanged();
        mHotMinerSmallAdapter.notifyDataSetChanged();
    }

    private void orderByElectric(){
        ivDayProfit.setImageResource(R.mipmap.icon_order_normal);
        ivHash.setImageResource(R.mipmap.icon_order_normal);
        ivElectricCharge.setImageResource(R.mipmap.icon_order_normal);
        ivDayProfit1.setImageResource(R.mipmap.icon_order_normal);
        ivHash1.setImageResource(R.mipmap.icon_order_normal);
        ivElectricCharge1.setImageResource(R.mipmap.icon_order_normal);

        ivDayProfit11.setImageResource(R.mipmap.icon_order_normal);
        ivHash11.setImageResource(R.mipmap.icon_order_normal);
        ivElectricCharge11.setImageResource(R.mipmap.icon_order_normal);
        // Type "3" is the daily electricity cost from getMinerElectrovalence.
        SharePreferenceUtils.getInstance(HotMinersActivity.this).putDefaultSetting("hot_miner_default_order_type","3");
        SharePreferenceUtils.getInstance(HotMinersActivity.this).putDefaultSetting("hot_miner_default_order_value",orderDayElectric % 2+"");
        if(orderDayElectric % 2 == 0){
            Collections.sort(mListHotMiner, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    CurrencyMinerTypeItemModel minerTypeItemModel1 = (CurrencyMinerTypeItemModel) o1;
                    CurrencyMinerTypeItemModel minerTypeItemModel2 = (CurrencyMinerTypeItemModel) o2;
                    // The stored daily electricity cost is compared exactly via BigDecimal.
                    BigDecimal diffrence = new BigDecimal(minerTypeItemModel1.getDayElectrovalence()).subtract(new BigDecimal(minerTypeItemModel2.getDayElectrovalence()));

                    if(diffrence.signum() == 0){
                        return 0;
                    }
                    if(diffrence.doubleValue() >= 0){
                        return 1;
                    }
                    return -1;
                }
            });
            ivDayElectricCharge.setImageResource(R.mipmap.icon_top_select);
            ivDayElectricCharge1.setImageResource(R.mipmap.icon_top_select);
            ivDayElectricCharge11.setImageResource(R.mipmap.icon_top_select);
        }else{
            Collections.sort(mListHotMiner, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    CurrencyMinerTypeItemModel minerTypeItemModel1 = (CurrencyMinerTypeItemModel) o1;
                    CurrencyMinerTypeItemModel minerTypeItemModel2 = (CurrencyMinerTypeItemModel) o2;
                    BigDecimal diffrence = new BigDecimal(minerTypeItemModel1.getDayElectrovalence()).subtract(new BigDecimal(minerTypeItemModel2.getDayElectrovalence()));

                    if(diffrence.signum() == 0){
                        return 0;
                    }
                    if(diffrence.doubleValue() >= 0){
                        return -1;
                    }
                    return 1;
                }
            });
            ivDayElectricCharge.setImageResource(R.mipmap.icon_bottom_select);
            ivDayElectricCharge1.setImageResource(R.mipmap.icon_bottom_select);
            ivDayElectricCharge11.setImageResource(R.mipmap.icon_bottom_select);
        }
        mHotMinerAdapter.notifyDataSetChanged();
        mHotMinerSmallAdapter.notifyDataSetChanged();
    }


    private void orderByElectricPercent(){
        ivDayProfit.setImageResource(R.mipmap.icon_order_normal);
        ivDayElectricCharge.setImageResource(R.mipmap.icon_order_normal);
        ivHash.setImageResource(R.mipmap.icon_order_normal);
        ivDayProfit1.setImageResource(R.mipmap.icon_order_normal);
        ivDayElectricCharge1.setImageResource(R.mipmap.icon_order_normal);
        ivHash1.setImageResource(R.mipmap.icon_order_normal);

        ivDayProfit11.setImageResource(R.mipmap.icon_order_normal);
        ivDayElectricCharge11.setImageResource(R.mipmap.icon_order_normal);
        ivHash11.setImageResource(R.mipmap.icon_order_normal);
        // Type "1" is the electricity cost as a percentage of gross daily income.
        SharePreferenceUtils.getInstance(HotMinersActivity.this).putDefaultSetting("hot_miner_default_order_type","1");
        SharePreferenceUtils.getInstance(HotMinersActivity.this).putDefaultSetting("hot_miner_default_order_value",orderElectricPercent % 2+"");
        if(orderElectricPercent % 2 == 0){
            Collections.sort(mListHotMiner, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        CurrencyMinerTypeItemModel minerTypeItemModel1 = (CurrencyMinerTypeItemModel) o1;
                        CurrencyMinerTypeItemModel minerTypeItemModel2 = (CurrencyMinerTypeItemModel) o2;
                        // Compares the stored percentages, which have already had the % sign
                        // removed.
                        BigDecimal diffrence = new BigDecimal(minerTypeItemModel1.getElectrovalencePercent()).subtract(new BigDecimal(minerTypeItemModel2.getElectrovalencePercent()));

                        if(diffrence.signum() == 0){
                            return 0;
                        }
                        if(diffrence.doubleValue() >= 0){
                            return 1;
                        }
                        return -1;
                }
            });
            ivElectricCharge.setImageResource(R.mipmap.icon_top_select);
            ivElectricCharge1.setImageResource(R.mipmap.icon_top_select);
            ivElectricCharge11.setImageResource(R.mipmap.icon_top_select);
        }else{
            Collections.sort(mListHotMiner, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    CurrencyMinerTypeItemModel minerTypeItemModel1 = (CurrencyMinerTypeItemModel) o1;
                    CurrencyMinerTypeItemModel minerTypeItemModel2 = (CurrencyMinerTypeItemModel) o2;
                    BigDecimal diffrence = new BigDecimal(minerTypeItemModel1.getElectrovalencePercent()).subtract(new BigDecimal(minerTypeItemModel2.getElectrovalencePercent()));

                    if(diffrence.signum() == 0){
                        return 0;
                    }
                    if(diffrence.doubleValue() >= 0){
                        return -1;
                    }
                    return 1;
                }
            });
            ivElectricCharge.setImageResource(R.mipmap.icon_bottom_select);
            ivElectricCharge1.setImageResource(R.mipmap.icon_bottom_select);
            ivElectricCharge11.setImageResource(R.mipmap.icon_bottom_select);
        }
        mHotMinerAdapter.notifyDataSetChanged();
        mHotMinerSmallAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新页面
     * @param updateHotMiner
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflushUpdateHotMiner(UpdateHotMiner updateHotMiner){
        // Runs on the main thread for each UpdateHotMiner event. Coin tabs are built only when map
        // holds model data; the application's in-memory currency list is preferred, with the
        // stored config list as a fallback.
        listStrings.clear();
        if(map.size() > 0){
            if(BaseApplication.currencyItems.size() > 0){
                for(ConfigCurrencyItem configCurrencyItem : BaseApplication.currencyItems){
                    listStrings.add(configCurrencyItem.getCurrency());
                }
            }else{
                List<ConfigCurrencyItem> currencyItems = SharePreferenceUtils.getInstance(HotMinersActivity.this).getConfigCurrencyItems();
                if(!CommonUtils.isNullOrEmpty(currencyItems)){
                    for(ConfigCurrencyItem configCurrencyItem : currencyItems){
                        listStrings.add(configCurrencyItem.getCurrency());
                    }
                }
            }
        }
        // With no coins the table is left unchanged.
        if(!CommonUtils.isNullOrEmpty(listStrings)){
            mHotMinersTypeAdapter.setSelectType(selectCurrency);
            // If selectCurrency is not among the tabs, toPosition stays 0 and no scroll happens.
            int toPosition = 0;
            for(int i =0 ;i< listStrings.size() ;i++){
                if(selectCurrency.equals(listStrings.get(i))){
                    toPosition = i;
                    break;
                }
            }

            // Scrolls so the selected tab has three tabs before it. For example, position 6
            // scrolls to 3, while positions 0 to 3 need no scroll.
            if(toPosition > 3 && toPosition < listStrings.size()){
                rvCurrency.scrollToPosition(toPosition - 3);
            }
            // true reloads the coin price from the feed.
            reflushTypeMiners(true);
        }
    }


    /**
     * Rebuilds the table for selectCurrency. isSetNewPrice true overwrites the coin price field
     * with the feed price; false keeps what the user typed.
     */
    private void reflushTypeMiners(boolean isSetNewPrice){
        // Saves the current electricity text on every refresh, so it becomes the value initValue
        // restores next time.
        SharePreferenceUtils.getInstance(HotMinersActivity.this).putDefaultSetting("hot_miner_electrovalence_value",etElectrovalence.getText().toString());
        layoutHiden.setVisibility(View.VISIBLE);
        // Copies the coin's models from the static map; a coin with no entry leaves the table
        // empty. addAll copies references, so the fields computed later are written into the same
        // objects that map holds.
        mListHotMiner.clear();
        if(map.get(selectCurrency) != null){
            mListHotMiner.addAll(map.get(selectCurrency));
        }
        tvShotTitle.setText(selectCurrency + " " +BaseApplication.getInstance().getLanguageModel().getPow_hotrig());
        // Without a price feed, nothing is computed, sorted or redrawn here.
        if(!CommonUtils.isNullOrEmpty(listPrice)){
            for(CurrencyPriceModel priceModel : listPrice){
                // Matches on the adapter's selected type, which the tab click and
                // reflushUpdateHotMiner keep equal to selectCurrency.
                if(!priceModel.getCurrency().equals(mHotMinersTypeAdapter.getSelectType())){
                    continue;
                }
                if(isSetNewPrice){
                    // The feed price is in USD and is divided by the app exchange rate; for
                    // example, 3000 / 0.5 gives 6000 before formatting. The formatted text is
                    // parsed back so that currentPrice equals what is shown.
                    double tempPrice = priceModel.getUsd()/BaseApplication.getExchangeRate();
                    etCurrencyPrice.setText(MinerMathUtils.formatWithOptionalGroup(tempPrice, true));
                    currentPrice = Double.parseDouble(etCurrencyPrice.getText().toString());
                }
                // The model is replaced only when the feed contains this coin; otherwise the
                // previous model stays.
                mCurrencyPriceModel = priceModel;
                break;
            }
            // The computed fields must be filled in before sorting, because every comparator reads
            // them.
            formatMinerItemModels();
            String hotMinerOrderType = SharePreferenceUtils.getInstance(HotMinersActivity.this).getDefaultSetting("hot_miner_default_order_type");
            String hotMinerOrderTypeValue = SharePreferenceUtils.getInstance(HotMinersActivity.this).getDefaultSetting("hot_miner_default_order_value");

            // With no saved sort, net income descending ("4" with value "1") becomes the default
            // and is saved. A saved type without a value defaults to descending but is not saved.
            if(TextUtils.isEmpty(hotMinerOrderType)){
                hotMinerOrderType = "4";
                hotMinerOrderTypeValue = "1";
                SharePreferenceUtils.getInstance(HotMinersActivity.this).putDefaultSetting("hot_miner_default_order_type",hotMinerOrderType);
                SharePreferenceUtils.getInstance(HotMinersActivity.this).putDefaultSetting("hot_miner_default_order_value",hotMinerOrderTypeValue);
            }else if(TextUtils.isEmpty(hotMinerOrderTypeValue)){
                hotMinerOrderTypeValue = "1";
            }

            // Each type restores its counter from the saved direction: "1" sets it to 1 (odd,
            // descending), anything else sets it to 0 (even, ascending). All other counters are
            // zeroed, and the matching order method sorts and notifies.
            if("1".equals(hotMinerOrderType)){
                if("1".equals(hotMinerOrderTypeValue)){
                    orderElectricPercent = 1;
                    orderDayIncome = 0;
                    orderDayElectric = 0;
                    orderHash = 0;
                    orderClosePrice = 0;
                }else{
                    orderElectricPercent = 0;
                    orderDayIncome = 0;
                    orderDayElectric = 0;
                    orderHash = 0;
                    orderClosePrice = 0;
                }
                orderByElectricPercent();
                return;
            }

            if("2".equals(hotMinerOrderType)){
                if("1".equals(hotMinerOrderTypeValue)){
                    orderElectricPercent = 0;
                    orderDayIncome = 0;
                    orderDayElectric = 0;
                    orderHash = 1;
                    orderClosePrice = 0;
                }else{
                    orderElectricPercent = 0;
                    orderDayIncome = 0;
                    orderDayElectric = 0;
                    orderHash = 0;
                    orderClosePrice = 0;
                }
                orderByHash();
                return;
            }

            if("3".equals(hotMinerOrderType)){
                if("1".equals(hotMinerOrderTypeValue)){
                    orderElectricPercent = 0;
                    orderDayIncome = 0;
                    orderDayElectric = 1;
                    orderHash = 0;
                    orderClosePrice = 0;
                }else{
                    orderElectricPercent = 0;
                    orderDayIncome = 0;
                    orderDayElectric = 0;
                    orderHash = 0;
                    orderClosePrice = 0;
                }
                orderByElectric();
                return;
            }

            if("4".equals(hotMinerOrderType)){
                if("1".equals(hotMinerOrderTypeValue)){
                    orderElectricPercent = 0;
                    orderDayIncome = 1;
                    orderDayElectric = 0;
                    orderHash = 0;
                    orderClosePrice = 0;
                }else{
                    orderElectricPercent = 0;
                    orderDayIncome = 0;
                    orderDayElectric = 0;
                    orderHash = 0;
                    orderClosePrice = 0;
                }
                // The two profit-column types also refresh the header title and arrow, because
                // that column serves both modes.
                orderByDayRealIncome();
                reflushCloseOrEarn();
                return;
            }

            if("5".equals(hotMinerOrderType)){
                if("1".equals(hotMinerOrderTypeValue)){
                    orderElectricPercent = 0;
                    orderDayIncome = 0;
                    orderDayElectric = 0;
                    orderHash = 0;
                    orderClosePrice = 1;
                }else{
                    orderElectricPercent = 0;
                    orderDayIncome = 0;
                    orderDayElectric = 0;
                    orderHash = 0;
                    orderClosePrice = 0;
                }
                orderByClosePrice();
                reflushCloseOrEarn();
                return;
            }

        }
    }


    private void initOrderValue(){
        // Sets the saved direction to "1", which means descending.
        SharePreferenceUtils.getInstance(HotMinersActivity.this).putDefaultSetting("hot_miner_default_order_value","1");
    }



    private double getMinerElectrovalence(String powString){
        // Daily electricity cost is power × 24 × price / 1000, so a power in watts gives
        // kilowatt-hours per day times the price. Example: "3000" at 0.05 gives 3000 × 24 × 0.05 /
        // 1000 = 3.6. A non-numeric power string throws NumberFormatException.
        return  Double.parseDouble(MinerMathUtils.formatSafeDecimal(Double.parseDouble(powString) * 24.0 * mElectrovalencePrice / 1000.0,true));
    }


    private double getMinerDayIncome(String hashRate,int precision){
        // Gross daily income is the daily coin count times the coin price parsed from the price
        // field after formatWithOptionalGroup; for example, 0.01 coins at 2000 gives 20. The
        // product passes through formatFixedMode with 5 and 3 and is parsed back to a double.
        return Double.parseDouble(MinerMathUtils.formatFixedMode((getMinerDayCurrencyCounts(hashRate)) * Double.parseDouble(MinerMathUtils.formatWithOptionalGroup(Double.parseDouble(etCurrencyPrice.getText().toString()),true)),5,3));
    }

    private double getMinerDayCurrencyCounts(String hashRate){
        // The daily coin count scales the feed's reference income linearly by hashrate: hashrate /
        // incomeHashrate × income. For example, 500 / 1000 × 0.02 = 0.01. Show type 1 uses
        // meanIncome24h instead of income.
        if(getAdapterShowType() == 0){
            return Double.parseDouble(MinerMathUtils.formatFixedMode((Double.parseDouble(hashRate) / Double.parseDouble(mCurrencyPriceModel.getIncomeHashrate()))* mCurrencyPriceModel.getIncome(),5,3));
        }else{
            return Double.parseDouble(MinerMathUtils.formatFixedMode((Double.parseDouble(hashRate) / Double.parseDouble(mCurrencyPriceModel.getIncomeHashrate()))* mCurrencyPriceModel.getMeanIncome24h(),5,3));
        }

    }

    private double getRealDayIncome(String hashRate,String powString,int precision){
        // Net daily income. Both doubles go through Double.toString into BigDecimal, so the
        // subtraction works on their decimal forms; for example, 0.3 − 0.1 gives 0.2 rather than
        // 0.19999999999999998. Continuing the example above, 20 − 3.6 = 16.4.
        BigDecimal tempDayIncome = new BigDecimal(Double.toString(getMinerDayIncome(hashRate,precision)));
        BigDecimal tempPowerCot = new BigDecimal(Double.toString(getMinerElectrovalence(powString)));
        return tempDayIncome.subtract(tempPowerCot).doubleValue();
    }

    /**
     * 收平价格
     * @param hashRate
     * @param powString
     * @return
     */
    private double getCloseCurrencyPrice(String hashRate,String powString){
        // The break-even coin price is the price P at which coins × P equals the electricity cost,
        // so P = cost / coins. For example, 3.6 / 0.01 = 360.
        return  Double.parseDouble(MinerMathUtils.formatSafeDecimal(getMinerElectrovalence(powString) / getMinerDayCurrencyCounts(hashRate),true));
    }


    /**
     * Writes the computed figures into each model in mListHotMiner; nothing happens until a price
     * model is known. getRealDayIncome is evaluated up to three times per model.
     */
    private void formatMinerItemModels(){
        if(mCurrencyPriceModel == null){
            return;
        }
        for(CurrencyMinerTypeItemModel typeItemModel : mListHotMiner){
            // The electricity cost is stored first; the cost share below divides it by income.
            typeItemModel.setDayElectrovalence(getMinerElectrovalence(typeItemModel.getPower()));

            // A net income above 1 selects the calls made with 2, otherwise the calls made with 5.
            // Both results are rounded through formatSafeDecimal before being stored.
            if(getRealDayIncome(typeItemModel.getHashrate(),typeItemModel.getPower(),5) > 1){
                typeItemModel.setDayIncome(Double.valueOf(MinerMathUtils.formatSafeDecimal(getMinerDayIncome(typeItemModel.getHashrate(),2),true)));
                typeItemModel.setDayRealIncome(Double.valueOf(MinerMathUtils.formatSafeDecimal(getRealDayIncome(typeItemModel.getHashrate(),typeItemModel.getPower(),2),true)));
            }else{
                typeItemModel.setDayIncome(Double.valueOf(MinerMathUtils.formatSafeDecimal(getMinerDayIncome(typeItemModel.getHashrate(),5),true)));
                typeItemModel.setDayRealIncome(Double.valueOf(MinerMathUtils.formatSafeDecimal(getRealDayIncome(typeItemModel.getHashrate(),typeItemModel.getPower(),5),true)));
            }

            // Zero gross income stores a 0 share rather than dividing by zero.
            if(typeItemModel.getDayIncome() == 0){
                typeItemModel.setElectrovalencePercent(0);
            }else{
                // Cost share is cost / gross income, formatted as a percent with scale 2 and
                // stored without the % sign; for example, 3.6 / 20 = 0.18 before formatting.
                String electrovalencePercent = MinerMathUtils.formatPercentWithScale(typeItemModel.getDayElectrovalence()/typeItemModel.getDayIncome(),2,true);
                typeItemModel.setElectrovalencePercent(Double.parseDouble(electrovalencePercent.replaceAll("%","")));
            }

            //计算收平价格
            typeItemModel.setCloseCurrencyPrice(getCloseCurrencyPrice(typeItemModel.getHashrate(),typeItemModel.getPower()));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also clears the shared static map, so a later instance finds no model data until the map
        // is filled again.
        mListHotMiner.clear();
        map.clear();
        listStrings.clear();
        mCurrencyPriceModel = null;
    }

    @Override
    public void getCurrencyPriceSuccess(List<CurrencyPriceModel> priceModels) {
        // Counts toward the two calls dissmissLoading needs before the dialog closes.
        dissmissLoading();
        listPrice.clear();
        if(!CommonUtils.isNullOrEmpty(priceModels)){
            // A non-empty feed is also posted on EventBus as a List for any subscriber.
            EventBus.getDefault().post(priceModels);
            listPrice.addAll(priceModels);
        }
        // initContext is called even when the feed is empty.
        mPresenter.initContext();
        if(CommonUtils.isNullOrEmpty(listPrice)){
            return;
        }
        // Picks the feed entry for the selected coin and shows its USD price divided by the
        // exchange rate, as reflushTypeMiners does with a new price. The table itself is not
        // refreshed here.
        for(CurrencyPriceModel priceModel : listPrice){
            if(!priceModel.getCurrency().equals(mHotMinersTypeAdapter.getSelectType())){
                continue;
            }
            etCurrencyPrice.setText(MinerMathUtils.formatWithOptionalGroup(priceModel.getUsd()/BaseApplication.getExchangeRate(), true));
            currentPrice = Double.parseDouble(etCurrencyPrice.getText().toString());
            mCurrencyPriceModel = priceModel;
            break;
        }
    }

    @Override
    public void getCurrencyDetailConfigModelSuccess() {
        // Counts toward closing the loading dialog.
        dissmissLoading();
    }

    @Override
    public void getHotMinerListSuccess() {
        // Counts toward closing the loading dialog.
        dissmissLoading();
    }

    /**
     * Number of finished requests; the loading dialog closes from the second call of
     * dissmissLoading onward.
     */
    private int loadingCount = 0;

    private void dissmissLoading(){
        // Example: the price callback raises the count to 1 and the dialog stays open; any second
        // callback raises it to 2 and dismisses it. Later calls find the dialog already hidden.
        loadingCount++;
        if(loadingCount >=2){
            if(dialogLoading != null && dialogLoading.isShowing()){
                dialogLoading.dismiss();
            }
        }
    }
}
