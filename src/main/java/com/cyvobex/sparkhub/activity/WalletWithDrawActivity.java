/*
 * Runs the screen for withdrawing one currency from a wallet: it checks the recipient address and
 * amount as the user types, shows the fee and rule texts, and hands a confirmed request to a
 * separate confirmation screen. The currency and balance arrive as intent extras in initView, and
 * the presenter fills in the live fee through getWithdrawFeeSuccess. On Next, doWithDraw runs its
 * checks, then checkLargeAmount, then either opens the confirmation directly or asks the presenter
 * whether the address is whitelisted. Address edits, scan events and the presenter reply all read
 * and write the shared isVip flag.
 */
package com.cyvobex.sparkhub.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.eventbus.EwmScanString;
import com.cyvobex.sparkhub.eventbus.WithDrawSuccess;
import com.cyvobex.sparkhub.model.UserSettingInfo;
import com.cyvobex.sparkhub.model.wallet.WalletAddressItem;
import com.cyvobex.sparkhub.model.wallet.WalletCurrencyBalanceItem;
import com.cyvobex.sparkhub.model.wallet.WalletCurrencyItem;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.contract.WalletWithDrawContract;
import com.cyvobex.sparkhub.mvp.presenter.WalletWithDrawPresenter;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CoinsAddressVerfityUtil;
import com.cyvobex.sparkhub.utils.LanguageUtils;
import com.cyvobex.sparkhub.utils.MinerMathUtils;
import com.cyvobex.sparkhub.utils.click.SingleClick;
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 币种提现页面
 */
public class WalletWithDrawActivity extends BaseMvpActivity<WalletWithDrawContract.View, WalletWithDrawPresenter> implements WalletWithDrawContract.View {

    @BindView(R.id.et_wallet_address)
    EditText etWalletAddress;

    /**
     * Besides showing the address error, an empty text here is one of the conditions both text
     * watchers check before drawing the Next button as enabled.
     */
    @BindView(R.id.tv_error_address)
    TextView tvErrorAddress;

    @BindView(R.id.iv_clear_address)
    ImageView ivClearAddress;

    @BindView(R.id.et_with_draw_number)
    EditText etWithDrawNumber;

    /**
     * Holds the current amount problem, or the empty-field hint, so it stays non-empty whenever
     * the amount is unusable; the Next button only looks enabled when it is empty.
     */
    @BindView(R.id.tv_with_draw_number)
    TextView tvWithDrawNumber; //提现数量提示

    @BindView(R.id.tv_max_draw_cash)
    TextView tvMaxDrawCash;

    @BindView(R.id.iv_clear_draw_number)
    ImageView ivClearDrawNumber;

    @BindView(R.id.et_mark)
    EditText etMark;

    @BindView(R.id.iv_clear_mark)
    ImageView ivClearMark;

    @BindView(R.id.tv_fee_title)
    TextView tvFeeTitle;//手续费名字
    @BindView(R.id.tv_fee)
    TextView tvFee; //手续费

    @BindView(R.id.tv_fee_free)
    TextView tvFeeFree; //手续费

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.tv_with_draw_title)
    TextView tvWithDrawTitle;

    @BindView(R.id.tv_with_draw_content_one)
    TextView tvWithDrawContentOne;
    @BindView(R.id.tv_with_draw_content_two)
    TextView tvWithDrawContentTwo;

    @BindView(R.id.tv_with_draw_content_three)
    TextView tvWithDrawContentThree;


    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;

    @BindView(R.id.tv_all)
    TextView tvAll;

    /**
     * Currency settings from the "data" extra: name, limits, fee, notices and validator; most
     * methods read it without a null check.
     */
    private WalletCurrencyItem mData;
    /**
     * True when the chosen address counts as whitelisted; any edit to the address resets it, and
     * only a scan event or the presenter's address lookup sets it.
     */
    private boolean isVip = false;

    /**
     * Upper bound for the amount, taken from the formatted balance in initView; both the live
     * watcher and doWithDraw compare against it.
     */
    private double maxCanDrawNumber;
    /**
     * Lower bound for the amount: the currency minimum truncated to 5 decimals by MinerMathUtils.
     */
    private double minDrawNumber;
    private int accountId;

    private WalletCurrencyBalanceItem walletCurrencyBalanceItem;
    /**
     * Stays 0 until getWithdrawFeeSuccess reports a non-zero fee; doWithDraw and toWithDrawConfirm
     * use it as the per-withdrawal charge.
     */
    private Float fee = 0f;


    @Override
    public void initView() {
        // Both extras must be present: the code below dereferences mData and
        // walletCurrencyBalanceItem right away.
        mData = (WalletCurrencyItem) getIntent().getSerializableExtra("data");
        walletCurrencyBalanceItem = (WalletCurrencyBalanceItem) getIntent().getSerializableExtra("wallerData");
        accountId = SharePreferenceUtils.getInstance(this).getLocalWallet().getId();
        // Runs after mData is set, because the title text inserts the currency name.
        initLanguageValue();
        maxCanDrawNumber = walletCurrencyBalanceItem.getFormatLengthBalance().doubleValue();
        minDrawNumber = Double.parseDouble(MinerMathUtils.truncateDecimals(String.valueOf(mData.getMinExtractAmount()), 5));
        // The "{0}" in the localized template is replaced by the balance as a plain decimal
        // string, with the currency name appended.
        tvMaxDrawCash.setText(BaseApplication.getInstance().getLanguageModel().getWallet_tip_withdrawalamount().replace("{0}", walletCurrencyBalanceItem.getFormatLengthBalance().toPlainString() + "") + " " + mData.getName());

        //提示
        String tip = BaseApplication.getInstance().getLanguageModel().getWallet_rule();

        // The rule text holds literal backslash-n pairs, not line breaks; they become '#' and the
        // text is split into at least three parts, tips[0] to tips[2].
        String[] tips = tip.replace("\\n", "#").split("#");
        tvWithDrawContentOne.setText(tips[0].replace("{0}", MinerMathUtils.formatPlainDecimals(mData.getExtractAmount(), 5) + " " + mData.getName()));
        // The regex "[{]0[}]" matches a literal "{0}"; the first one gets the minimum amount and
        // the second the free-withdrawal count, so the order of these two replaceFirst calls
        // matters.
        String tip2 = tips[1].replaceFirst("[{]0[}]", MinerMathUtils.formatPlainDecimals(mData.getMinExtractAmount(), 5) + " " + mData.getName()).replaceFirst("[{]0[}]", mData.getCurrencyExtDataVO().getFreeWithdrawalTimes() + "");
        tvWithDrawContentTwo.setText(tip2);

        // The third rule line uses the Chinese or English notice to match the app language; if
        // that notice is empty, the view keeps its layout text.
        if ("zh".equals(LanguageUtils.getDefaultLanguage(this))) {
            if (!TextUtils.isEmpty(mData.getTransferNoticeZh())) {
                tvWithDrawContentThree.setText("3、" + tips[2].replace("{0}", mData.getTransferNoticeZh() + ""));
            }
        } else {
            if (!TextUtils.isEmpty(mData.getTransferNoticeEn())) {
                tvWithDrawContentThree.setText("3、" + tips[2].replace("{0}", mData.getTransferNoticeEn() + ""));
            }
        }
        // Shows the fee from the currency settings first; getWithdrawFeeSuccess later replaces it
        // with the fetched value or strikes it through.
        tvFee.setText(MinerMathUtils.formatPlainDecimals(mData.getExtractFee(), 5) + " " + mData.getName());

        // Async: the reply comes back through getWithdrawFeeSuccess, which may update fee.
        mPresenter.getWithdrawFee(mData.getName(), "" + SharePreferenceUtils.getInstance(this).getLocalWallet().getId());

        etMark.setHint(BaseApplication.getInstance().getLanguageModel().getPl_withdraw_remark());
        etWalletAddress.setHint(BaseApplication.getInstance().getLanguageModel().getPl_withdraw_beneficiaryaddress().replace("{0}", mData.getName() + ""));

        etWalletAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Revalidates on every change, so tvErrorAddress is up to date before the enable
                // check below reads it.
                verifyCoinAddress(s.toString());
                // Same four-way check as in the amount watcher: no amount message, no address
                // error, and both fields filled. Only the button background changes; doWithDraw
                // repeats the real checks.
                if (TextUtils.isEmpty(tvWithDrawNumber.getText().toString())
                        && TextUtils.isEmpty(tvErrorAddress.getText().toString())
                        && !TextUtils.isEmpty(etWalletAddress.getText().toString())
                        && !TextUtils.isEmpty(etWithDrawNumber.getText().toString())
                ) {
                    tvNext.setBackgroundResource(R.drawable.icon_normal_btn_no_shadow);
                } else {
                    tvNext.setBackgroundResource(R.drawable.icon_no_normal_btn_no_shadow);
                }
                if (!TextUtils.isEmpty(etWalletAddress.getText().toString())) {
                    ivClearAddress.setVisibility(View.VISIBLE);

                } else {
                    ivClearAddress.setVisibility(View.INVISIBLE);
                }

                // Any edit, including setText from a scan or from the clear button, drops
                // whitelist status; setScanString sets it again after its own setText.
                isVip = false;
            }
        });
        etWalletAddress.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (TextUtils.isEmpty(etWalletAddress.getText().toString().trim())) {
                    ivClearAddress.setVisibility(View.INVISIBLE);
                    etWalletAddress.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    ivClearAddress.setVisibility(View.VISIBLE);
                }
                // Ellipsizing is off while focused so the whole address can be edited.
                etWalletAddress.setEllipsize(null);
                // Restores typing with no auto-capitalization and no autotext, which would change
                // address characters; the key listener is removed again on focus loss.
                etWalletAddress.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
                etWalletAddress.setSelection(etWalletAddress.getText().length());
            } else {
                ivClearAddress.setVisibility(View.INVISIBLE);
                etWalletAddress.setEllipsize(TextUtils.TruncateAt.END);
                // With no key listener the field cannot be typed into while unfocused; it shows
                // the ellipsized address only.
                etWalletAddress.setKeyListener(null);
            }
        });

        // The watcher trims the remark to 20 display units after each edit, while the filter below
        // limits what each single input event may insert.
        etMark.addTextChangedListener(new SketchTextWatcher(etMark, ivClearMark));
        InputFilter[] filters = {new SketchLengthFilter()};
        etMark.setFilters(filters);
        etMark.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (TextUtils.isEmpty(etMark.getText().toString().trim())) {
                    ivClearMark.setVisibility(View.INVISIBLE);
                } else {
                    ivClearMark.setVisibility(View.VISIBLE);
                }
            } else {
                ivClearMark.setVisibility(View.INVISIBLE);
            }
        });

        etWithDrawNumber.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged and read in afterTextChanged of the same edit.
            boolean decimalTooLong = false; //小数位是否过长

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // True when 6 or more digits follow the last dot: for "1.123456", length 8
                    // minus index 1 is 7, so the flag is set; "1.12345" gives 6 and passes.
                    decimalTooLong = (s.length() - s.toString().lastIndexOf(".")) >= 7;//小数点后超过5位
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input puts the hint into tvWithDrawNumber, which on its own keeps the Next
                // button looking disabled.
                if (s == null || TextUtils.isEmpty(s.toString().trim())) {
                    tvWithDrawNumber.setText(BaseApplication.getInstance().getLanguageModel().getPl_withdraw_withdrawalamount());
                    ivClearDrawNumber.setVisibility(View.INVISIBLE);
                } else {
                    tvWithDrawNumber.setText("");
                    //小数位只能保留5位
                    if (decimalTooLong) {
                        // Dropping the last character calls this watcher again with the shorter
                        // text before the current call goes on; the checks below then read the
                        // updated field rather than s.
                        etWithDrawNumber.setText(s.toString().substring(0, s.toString().length() - 1));
                        etWithDrawNumber.setSelection(etWithDrawNumber.getText().length());
                    }

                    //以.开头时前面自动加上0
                    if (s.toString().startsWith(".")) {
                        // ".5" becomes "0.5", so the parse below gets a leading digit.
                        etWithDrawNumber.setText("0" + s);
                        etWithDrawNumber.setSelection(etWithDrawNumber.getText().length());
                    }


                    // Messages written later replace earlier ones, so a trailing dot beats the
                    // minimum message, which beats the maximum message. Java parses "5." as 5.0,
                    // so the trailing-dot case gets past these parses.
                    if (Double.parseDouble(etWithDrawNumber.getText().toString()) > maxCanDrawNumber) {
                        tvWithDrawNumber.setText(BaseApplication.getInstance().getLanguageModel().getToast_withdraw_beyond());
                    }

                    if ((Double.parseDouble(etWithDrawNumber.getText().toString()) < minDrawNumber)) {
                        tvWithDrawNumber.setText(BaseApplication.getInstance().getLanguageModel().getToast_withdraw_min().replace("{0}", MinerMathUtils.formatPlainDecimals(mData.getMinExtractAmount(), 5)) + " " + mData.getName());
                    }

                    if(s.toString().endsWith(".")) {
                        tvWithDrawNumber.setText(BaseApplication.getInstance().getLanguageModel().getToast_withdraw_illegal());
                    }

                    ivClearDrawNumber.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(tvWithDrawNumber.getText().toString())
                            && TextUtils.isEmpty(tvErrorAddress.getText().toString())
                            && !TextUtils.isEmpty(etWalletAddress.getText().toString())
                            && !TextUtils.isEmpty(etWithDrawNumber.getText().toString())
                    ) {
                        tvNext.setBackgroundResource(R.drawable.icon_normal_btn_no_shadow);
                    } else {
                        tvNext.setBackgroundResource(R.drawable.icon_no_normal_btn_no_shadow);
                    }
                }
            }
        });
        // The amount's focus listener trims a trailing dot on focus loss, so "5." becomes "5", and
        // shows the clear icon only while the field is focused and not empty.
        etWithDrawNumber.setOnFocusChangeListener((v, hasFocus) -> {
            EditText editText = (EditText) v;
            if (!hasFocus) {
                if (editText.getText() != null && editText.getText().toString().endsWith(".")) {
                    etWithDrawNumber.setText(editText.getText().subSequence(0, editText.getText().length() - 1));
                    etWithDrawNumber.setSelection(etWithDrawNumber.getText().length());
                }
            }
            if (hasFocus) {
                if (TextUtils.isEmpty(etWithDrawNumber.getText().toString().trim())) {
                    ivClearDrawNumber.setVisibility(View.INVISIBLE);
                } else {
                    ivClearDrawNumber.setVisibility(View.VISIBLE);
                }
            } else {
                ivClearDrawNumber.setVisibility(View.INVISIBLE);
            }
        });

    }

    @Override
    public void languageSwitch() {
        // Re-applies every localized label that does not depend on the live input.
        initLanguageValue();
    }

    private void initLanguageValue() {
        setTitle(BaseApplication.getInstance().getLanguageModel().getWallet_withdraw_title().replace("{0}", mData.getName()));

        tvNext.setText(BaseApplication.getInstance().getLanguageModel().getStr_next());
        tvAddressTitle.setText(BaseApplication.getInstance().getLanguageModel().getWallet_withdraw_beneficiaryaddress());
        tvWithDrawTitle.setText(BaseApplication.getInstance().getLanguageModel().getWallet_withdraw_withdrawalamount());
        tvAll.setText(BaseApplication.getInstance().getLanguageModel().getSelect_all());
        tvRemark.setText(BaseApplication.getInstance().getLanguageModel().getWallet_withdraw_remark());
        etWithDrawNumber.setHint(BaseApplication.getInstance().getLanguageModel().getPl_withdraw_withdrawalamount());
        tvFeeTitle.setText(BaseApplication.getInstance().getLanguageModel().getWallet_withdraw_poundage() + ":");
    }

    /**
     * 校验钱包地址是否合法
     */
    private boolean verifyCoinAddress(String string) {

        // Stays false for a currency name not in the switch when the currency has no validator, so
        // such addresses are always rejected.
        boolean isRight = false;
        if (TextUtils.isEmpty(string)) {
            // An empty address also gets the error text, which keeps the Next button looking
            // disabled.
            tvErrorAddress.setText(BaseApplication.getInstance().getLanguageModel().getToast_withdraw_walletaddress());
            return false;
        }

        // A validator from the currency settings takes priority; the built-in checks by currency
        // name are used only when it is empty.
        if (TextUtils.isEmpty(mData.getValidator())) {
            switch (mData.getName()) {
                case "ETH":
                    isRight = CoinsAddressVerfityUtil.verifyEthAddress(string);
                    break;
                case "CKB":
                    isRight = CoinsAddressVerfityUtil.verifyCkbAddress(string);
                    break;
                case "USDT":
                    // USDT addresses are checked with the same routine as ETH.
                    isRight = CoinsAddressVerfityUtil.verifyEthAddress(string);
                    break;
                case "BEAM":
                    isRight = CoinsAddressVerfityUtil.verifyBeamAddress(string);
                    break;
                case "BTC":
                    isRight = CoinsAddressVerfityUtil.verifyBtcAddress(string);
                    break;
                case "GRIN":
                    isRight = CoinsAddressVerfityUtil.verifyGrinAddress(string);
                    break;
            }
        } else {
            isRight = CoinsAddressVerfityUtil.verifyByValidator(mData.getValidator(), string);
        }
        // Besides returning the result, this writes tvErrorAddress, which the enable checks in
        // both watchers read.
        if (isRight) {
            tvErrorAddress.setText("");
        } else {
            tvErrorAddress.setText(BaseApplication.getInstance().getLanguageModel().getToast_withdraw_walletaddress());
        }
        return isRight;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * 请求相机权限
     */
    private void requestPermissions() {
        // Opens the scanner only once camera permission is granted; the scanned text comes back as
        // an EwmScanString event to setScanString.
        PermissionUtils.permission(android.Manifest.permission.CAMERA).callback(new PermissionUtils.SimpleCallback() {

            @Override
            public void onGranted() {
                startActivity(new Intent(WalletWithDrawActivity.this, EwmScanActivity.class));
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_permissionsfail());
            }
        }).request();
    }

    @Override
    public WalletWithDrawPresenter initPresenter() {
        return new WalletWithDrawPresenter();
    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.iv_ewm, R.id.iv_clear_address, R.id.iv_clear_draw_number, R.id.iv_wallet_address, R.id.tv_all, R.id.iv_clear_mark})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_wallet_address:
                //跳转去钱包地址页面
                startActivity(new Intent(WalletWithDrawActivity.this, WalletAddressListActivity.class).putExtra("currency", mData.getName()));
                break;
            case R.id.iv_ewm:
                requestPermissions();
                break;
            case R.id.iv_clear_address:
                // Setting empty text fires the address watcher, which sets the empty-address error
                // and clears isVip.
                etWalletAddress.setText("");
                ivClearAddress.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_all:
                etWithDrawNumber.setFocusable(true);
                etWithDrawNumber.requestFocus();

                // Fills in the whole formatted balance; the amount watcher then runs its min and
                // max checks on it.
                etWithDrawNumber.setText(walletCurrencyBalanceItem.getFormatLengthBalance().toPlainString());
                etWithDrawNumber.setSelection(etWithDrawNumber.getText().length());
                break;
            case R.id.tv_next:
                doWithDraw();
                break;
            case R.id.iv_clear_mark:
                etMark.setText("");
                ivClearMark.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_clear_draw_number:
                etWithDrawNumber.setText("");
                ivClearDrawNumber.setVisibility(View.INVISIBLE);
                break;
        }
    }


    /**
     * 提交提现申请
     */
    private void doWithDraw() {
        //提交申请
        //校验钱包地址，数额。
        if (TextUtils.isEmpty(etWalletAddress.getText().toString().trim())) {
            // Checks run in this order and stop at the first failure: address present, address
            // valid, amount present, not below the minimum, not below the fee, not above the
            // balance, no trailing dot.
            ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getPl_withdraw_beneficiaryaddress().replace("{0}", mData.getName()));
            return;
        }
        if (!verifyCoinAddress(etWalletAddress.getText().toString().trim())) {
            ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_withdraw_walletaddress());
            return;
        }
        if (TextUtils.isEmpty(etWithDrawNumber.getText().toString().trim())) {
            ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getPl_withdraw_withdrawalamount());
            return;
        }

        if (Double.parseDouble(etWithDrawNumber.getText().toString().trim()) < minDrawNumber) {
            ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_withdraw_min().replace("{0}", MinerMathUtils.formatPlainDecimals(mData.getMinExtractAmount(), 5)) + " " + mData.getName());
            return;
        }

        //提现的费用
        if (Double.parseDouble(etWithDrawNumber.getText().toString().trim()) < fee) {
            ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_withdraw_beyond());
            return;
        }

        if (Double.parseDouble(etWithDrawNumber.getText().toString()) > maxCanDrawNumber) {
            ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_withdraw_beyond());
            return;
        }

        if (etWithDrawNumber.getText().toString().endsWith(".")) {
            ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_withdraw_illegal());
            return;
        }

        //提现金额限制
        checkLargeAmount(() -> {
            KeyboardUtils.hideSoftInput(WalletWithDrawActivity.this);
            // A whitelisted address skips the lookup; otherwise the presenter checks the address
            // and its reply goes to getWalletAddressSuccess.
            if (isVip) {
                toWithDrawConfirm();
            } else {
                Map<String, String> addressMap = new HashMap<>();
                addressMap.put("address", etWalletAddress.getText().toString().trim());
                addressMap.put("currency", mData.getName());
                LogUtils.e(addressMap.toString());
                mPresenter.getWalletAddress(addressMap);
            }
            return null;
        });
    }

    /**
     * 是否超出提现限额
     */
    private void checkLargeAmount(Callable<Void> callable) {
        // Parses the trimmed amount; by this point doWithDraw has already parsed it as a double
        // several times.
        BigDecimal withdrawAmount = new BigDecimal(etWithDrawNumber.getText().toString().trim());
        if (!TextUtils.isEmpty(mData.getCurrencyExtDataVO().getLargeAmount())) {
            BigDecimal limitAmount = new BigDecimal(mData.getCurrencyExtDataVO().getLargeAmount());
            // BigDecimal.equals also compares scale, so only a limit that parses as plain "0"
            // turns the check off. Otherwise the amount must be strictly below the limit: with a
            // limit of 1000, 999 goes on at once while 1000 shows the dialog.
            if (limitAmount.equals(BigDecimal.ZERO) || limitAmount.compareTo(withdrawAmount) > 0) {
                try {
                    // Exceptions from the callable are printed and dropped; the page stays as it
                    // is.
                    callable.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The dialog's OK button runs the same callable that the direct path would have
                // run.
                withdrawLargeAmountTip(callable);
            }
        } else {
            try {
                callable.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 提现超出最大限额提示
     */
    private void withdrawLargeAmountTip(Callable<Void> callable) {
        // Shows the large-amount warning; only OK continues the withdrawal, and the callable's
        // exceptions are printed and dropped.
        new ConfirmDialog.Builder(this)
                .setTitle(BaseApplication.getInstance().getLanguageModel().getAlert_largeamount_tips())
                .setContent(BaseApplication.getInstance().getLanguageModel().getAlert_largeamount_msg())
                .setOnOkClickListener(dialog -> {
                    try {
                        callable.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                })
                .build()
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setScanString(EwmScanString event) {
        // Checks the raw scanned text; setting the text below fires the watcher, which checks
        // again after any prefix is removed.
        verifyCoinAddress(event.getCode());
        etWalletAddress.setFocusable(true);
        etWalletAddress.requestFocus();
        // Keeps only what follows the first colon, so "scheme:addr" becomes "addr".
        if (event.getCode().contains(":")) {
            etWalletAddress.setText(event.getCode().substring(event.getCode().indexOf(":") + 1));
        } else {
            etWalletAddress.setText(event.getCode());
        }
        etWalletAddress.setSelection(etWalletAddress.getText().length());
        // Must come after setText, because the address watcher resets isVip to false during that
        // call.
        this.isVip = event.isVIp();

    }

    /**
     * 查看地址是否白名单
     */
    @Override
    public void getWalletAddressSuccess(WalletAddressItem data) {
        UserSettingInfo userSettingInfo = SharePreferenceUtils.getUserInfo(this);
        // No lookup result and a whitelisted flag of false take the same path: the security prompt
        // or, if the user has one, straight to confirmation. Nothing happens when no user info is
        // stored.
        if (data == null) {
            if (userSettingInfo == null) {
                return;
            }
            toBindPhone(userSettingInfo);
        } else {
            if (data.isIsVip()) {
                // Stores the flag so toWithDrawConfirm passes it on to the confirmation screen.
                this.isVip = data.isIsVip();
                toWithDrawConfirm();
            } else {
                if (userSettingInfo == null) {
                    return;
                }
                toBindPhone(userSettingInfo);
            }
        }
    }

    @Override
    public void getWithdrawFeeSuccess(Float withdrawFee) {
        Log.e("withdrawFee", withdrawFee + "");
        // A null or zero fee leaves fee as it was, strikes through the configured fee text and
        // shows a free "0" amount next to it.
        if (withdrawFee == null || withdrawFee == 0f) {
            tvFee.setPaintFlags(tvFee.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvFeeFree.setText("0 " + mData.getName());
        } else {
            fee = withdrawFee;
            tvFeeFree.setText("");
            // Building the BigDecimal from Float.toString gives the short decimal form, for
            // example 0.1f shows as "0.1" rather than its longer binary expansion.
            tvFee.setText(new BigDecimal(Float.toString(withdrawFee)).toPlainString() + " " + mData.getName());
        }
    }


    /**
     * 提示绑定手机号
     */
    private void toBindPhone(UserSettingInfo userSettingInfo) {

        // The user must have either a stored phone or an authenticator; with neither, the dialog
        // sends them to account settings and the withdrawal stops here.
        if (TextUtils.isEmpty(userSettingInfo.getHiddenPhone()) && !userSettingInfo.isHaveAuthenticator()) {
            new ConfirmDialog.Builder(this)
                    .setTitle(BaseApplication.getInstance().getLanguageModel().getAlert_safety_tips())
                    .setContent(BaseApplication.getInstance().getLanguageModel().getAlert_bind_google())
                    .setConfirm(BaseApplication.getInstance().getLanguageModel().getStr_gobind())
                    .setOnOkClickListener(dialog -> {
                        startActivity(new Intent(WalletWithDrawActivity.this, AccountSettingActivity.class));
                        return null;
                    })
                    .build()
                    .show();
        } else {
            toWithDrawConfirm();
        }

    }

    /**
     * 跳转提现确认页面
     */
    private void toWithDrawConfirm() {

        Intent intent = new Intent(this, WalletWithDrawDialogActivity.class);

        // Every value the confirmation screen needs goes in as a string extra, except isVip, which
        // is a boolean.
        intent.putExtra("isVip", isVip);
        intent.putExtra("address", etWalletAddress.getText().toString().trim());
        intent.putExtra("fee", new BigDecimal(Float.toString(fee)).toPlainString() + " " + mData.getName());
        intent.putExtra("note", etMark.getText().toString());
        intent.putExtra("accountId", "" + accountId);
        intent.putExtra("currency", mData.getName());



        double withdraw_balance = Double.parseDouble(MinerMathUtils.formatPlainDecimalsPadded(etWithDrawNumber.getText().toString().trim(), 5));
        double fee_double = fee.doubleValue();
        //总共扣款 （包括服务费）
        double extractValueD = Double.parseDouble(MinerMathUtils.formatPlainDecimalsPadded(String.valueOf(withdraw_balance+ fee_double), 5));

        intent.putExtra("value", MinerMathUtils.formatPlainDecimalsPadded(etWithDrawNumber.getText().toString(),5));
        BigDecimal withdrawBalance = new BigDecimal(Double.toString(withdraw_balance));
        BigDecimal feeValue = new BigDecimal(Float.toString(fee));
        BigDecimal allDrawNumber = new BigDecimal(walletCurrencyBalanceItem.getBalance());
        //预计到账 扣除手续费 如果本额超过最大额度余额， 扣款最多
        if (extractValueD < Double.parseDouble(walletCurrencyBalanceItem.getBalance())) {
            intent.putExtra("arrive_value", etWithDrawNumber.getText().toString());
        } else if(extractValueD == Double.parseDouble(walletCurrencyBalanceItem.getBalance())){
            intent.putExtra("arrive_value",  MinerMathUtils.formatPlainDecimals(String.valueOf(allDrawNumber.subtract(feeValue)),5));
        }else if(withdraw_balance < Double.parseDouble(walletCurrencyBalanceItem.getBalance())){
            intent.putExtra("arrive_value", MinerMathUtils.formatPlainDecimals(String.valueOf(withdrawBalance.subtract(feeValue)),5));
        }else{
            intent.putExtra("arrive_value", MinerMathUtils.formatPlainDecimals(String.valueOf(allDrawNumber.subtract(feeValue)),5));
        }

        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflushAllData(WithDrawSuccess event) {
        // The confirmation flow's success event closes this screen as well.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_with_draw;
    }


    /**
     * Enforces the remark limit after each edit: it counts each character of 0x80 or above as two
     * units and deletes characters just before the cursor until the total is 20 or less.
     */
    private static class SketchTextWatcher implements TextWatcher {

        private EditText editText;
        private ImageView clearButton;

        public SketchTextWatcher(EditText editText, ImageView clearButton) {
            this.editText = editText;
            this.clearButton = clearButton;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            int selectionStart = editText.getSelectionStart();
            int selectionEnd = editText.getSelectionEnd();
            // Detaching first stops setText below from calling this watcher again.
            editText.removeTextChangedListener(this);

            if (!TextUtils.isEmpty(s.toString())) {
                // Each pass deletes one character before the cursor and moves both selection ends
                // back. With 19 ASCII characters and the cursor at the end, typing one wide
                // character gives 21 units, so that character is deleted and 19 remain.
                while (getDisplayLength(s.toString()) > 20) {
                    selectionStart--;
                    s.delete(selectionStart, selectionEnd);
                    selectionEnd--;
                }
            }


            // setText replaces the content, so the cursor is placed again using the adjusted
            // selectionStart.
            editText.setText(s);
            editText.setSelection(selectionStart);
            editText.addTextChangedListener(this);

            if (TextUtils.isEmpty(editText.getText().toString())) {
                clearButton.setVisibility(View.INVISIBLE);
            } else {
                clearButton.setVisibility(View.VISIBLE);
            }

        }


        private int getDisplayLength(String desc) {
            int length = 0;
            char[] chars = desc.toCharArray();
            for (char c : chars) {
                //非ASCII字符按2位计算
                if ((c >= 0xa13f && c <= 0xaa40) || (c >= 0x80)) {
                    length += 2;
                } else {
                    length++;
                }
            }
            return length;
        }
    }

    /**
     * Limits each single input event to 20 display units. Returning null accepts the input, ""
     * rejects it, and a shorter string keeps only part of it.
     */
    private static class SketchLengthFilter implements InputFilter {

        private final int maxLength;

        SketchLengthFilter() {
            this(20);
        }

        SketchLengthFilter(int maxLength) {
            this.maxLength = maxLength;
        }


        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Room left = max − (current display length − number of characters being replaced).
            // With 18 ASCII characters and "xyz" typed at the end, keep is 2, which is less than
            // 3, so the input is cut to "xy".
            int keep = maxLength - (getDisplayLength(dest.toString()) - (dend - dstart));
            int mSourceLength = getDisplayLength(source.toString());
            if (keep < 0) {
                return "";
            } else if (keep >= mSourceLength - start) {
                // The whole inserted text fits, so it is accepted unchanged.
                return null;
            } else {
                return truncate(source.toString(), start, keep + start);
            }


        }

        private CharSequence truncate(String value, int start, int end) {

            int length = getDisplayLength(value);
            // The input comes back unchanged when its display length or its character count is
            // below end.
            if (length < end) {
                return value;
            }

            char[] chars = value.toCharArray();

            if (chars.length < end) {
                return value;
            }

            char[] newChars = new char[end - start];
            // Copies from start into a buffer sized end − start.
            System.arraycopy(chars, start, newChars, 0, end);
            return new String(newChars);
        }

        private int getDisplayLength(String desc) {
            int length = 0;
            char[] chars = desc.toCharArray();
            for (char c : chars) {
                if (isWideChar(c)) {
                    length += 2;
                } else {
                    length++;
                }
            }

            return length;
        }

        /**
         * Unlike the watcher's counter, only CJK, general punctuation, CJK symbol and full-width
         * blocks count as two units here; other non-ASCII letters count as one.
         */
        private boolean isWideChar(char c) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
            return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
        }
    }

}
