/*
 * Runs a two-step withdrawal confirmation screen. Step one shows the amount, fee, received amount
 * and address taken from Intent extras. Step two shows one of two panels chosen by isVip: a panel
 * that asks for either an authenticator code or an SMS code, or a panel that asks for an email
 * code plus SMS and authenticator codes when the user has them. Sending a code goes through a
 * Geetest captcha flow that the presenter completes. Confirming builds a request map and sends it
 * through the presenter only once a uniqNo is known. Shared state such as uniqNo, userSettingInfo,
 * the Geetest helper and one countdown timer links these handlers.
 */
package com.cyvobex.sparkhub.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.google.gson.Gson;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.model.GeTestModel;
import com.cyvobex.sparkhub.model.UserSettingInfo;
import com.cyvobex.sparkhub.model.config.GeeTestRegister;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.contract.WalletWithDrawDialogContract;
import com.cyvobex.sparkhub.mvp.presenter.WalletWithDrawDialogPresenter;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.DeviceUtil;
import com.cyvobex.sparkhub.utils.LanguageUtils;
import com.cyvobex.sparkhub.utils.click.SingleClick;
import com.cyvobex.sparkhub.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Results of the presenter requests made here arrive through the overridden view methods further
 * down: registerGeeTestSuccess, withDrawWalletSuccess, generateUniqNoSuccess and the two send-code
 * success methods.
 */
public class WalletWithDrawDialogActivity extends BaseMvpActivity<WalletWithDrawDialogContract.View, WalletWithDrawDialogPresenter> implements WalletWithDrawDialogContract.View {

    /**
     * Used as the log tag for every Geetest listener callback.
     */
    private static String TAG = WalletWithDrawDialogActivity.class.getSimpleName();
    @BindView(R.id.iv_dialog_back)
    ImageView ivDialogBack;
    @BindView(R.id.tv_with_draw_confirm)
    TextView tvWithDrawConfirm;
    @BindView(R.id.tv_with_draw_value)
    TextView tvWithDrawValue;
    @BindView(R.id.tv_with_draw_amount)
    TextView tvWithDrawAmount;
    @BindView(R.id.tv_real_value)
    TextView tvRealValue;
    @BindView(R.id.tv_with_draw_arrive)
    TextView tvWithDrawArrive;
    @BindView(R.id.tv_with_draw_fee)
    TextView tvWithDrawFee;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.layout_step_one)
    RelativeLayout layoutStepOne;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.et_sms_code_white)
    EditText etSmsCodeWhite;
    @BindView(R.id.tv_paste)
    TextView tvPaste;
    @BindView(R.id.et_google_code_white)
    EditText etGoogleCodeWhite;
    @BindView(R.id.layout_google_validate_white)
    LinearLayout layoutGoogleValidateWhite;
    @BindView(R.id.layout_sms_validate_white)
    LinearLayout layoutSmsValidateWhite;
    @BindView(R.id.btn_white_sure)
    TextView btnWhiteSure;
    @BindView(R.id.tv_switch_white)
    TextView tvSwitchWhite;
    @BindView(R.id.layout_step_two_white)
    RelativeLayout layoutStepTwoWhite;
    @BindView(R.id.tv_white)
    TextView tvWhite;
    @BindView(R.id.tv_no_email_send)
    TextView tvNoEmailSend;
    @BindView(R.id.et_email_code_no_white)
    EditText etEmailCodeNoWhite;
    @BindView(R.id.tv_no_paste)
    TextView tvNoPaste;
    @BindView(R.id.tv_no_sms_send)
    TextView tvNoSmsSend;
    @BindView(R.id.et_sms_code_no_white)
    EditText etSmsCodeNoWhite;
    @BindView(R.id.et_google_code_no_white)
    EditText etGoogleCodeNoWhite;
    @BindView(R.id.layout_google_valite_no_white)
    LinearLayout layoutGoogleValidateNoWhite;
    @BindView(R.id.layout_sms_validate_no_white)
    LinearLayout layoutSmsValidateNoWhite;
    @BindView(R.id.btn_no_sure)
    TextView btnNoSure;
    @BindView(R.id.layout_step_two_no_white)
    RelativeLayout layoutStepTwoNoWhite;
    @BindView(R.id.tv_with_draw_address)
    TextView tvWithDrawAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_with_draw_title)
    TextView tvWithDrawTitle;
    @BindView(R.id.tv_with_draw_title1)
    TextView tvWithDrawTitle1;
    /**
     * Read once in initView. It decides which step-two panel tv_next opens, which send button the
     * countdown updates, and which code fields go into the withdrawal request.
     */
    private boolean isVip;
    private String currency;
    private String address;
    private String note;
    private String accountId;
    /**
     * Sent as the "value" parameter of the withdrawal request. The "value" extra read in initView
     * is only displayed.
     */
    private String arrive_value;
    private GT3GeetestUtils gt3GeetestUtils;
    private GT3ConfigBean gt3ConfigBean;
    /**
     * Stays empty until generateUniqNoSuccess delivers a non-empty value. withDrawWallet will not
     * submit while it is empty.
     */
    private String uniqNo;
    private LoadingDialog dialog;
    /**
     * Null until tv_next loads it from shared preferences. The send-code handlers, the non-VIP
     * confirm checks, the success toasts and NotVipInputWatcher all read it afterwards.
     */
    private UserSettingInfo userSettingInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_with_draw_dialog;
    }

    @Override
    public void initView() {
        // A missing isVip extra defaults to false, which leads tv_next to the
        // email/SMS/authenticator panel.
        isVip = getIntent().getBooleanExtra("isVip", false);
        currency = getIntent().getStringExtra("currency");
        address = getIntent().getStringExtra("address");
        String fee = getIntent().getStringExtra("fee");
        note = getIntent().getStringExtra("note");
        accountId = getIntent().getStringExtra("accountId");
        String value = getIntent().getStringExtra("value");
        arrive_value = getIntent().getStringExtra("arrive_value");
        if (isVip) {
            tvWhite.setVisibility(View.VISIBLE);
        } else {
            tvWhite.setVisibility(View.GONE);
        }
        tvAddress.setText(address);
        tvFee.setText(fee);
        tvWithDrawValue.setText(value + " " + currency);
        tvRealValue.setText(arrive_value + " " + currency);
        // The back arrow is hidden on step one, so the close icons are the way out of this step.
        ivDialogBack.setVisibility(View.INVISIBLE);
        // Creates gt3GeetestUtils. customVerity, onConfigurationChanged, registerGeeTestSuccess,
        // withDrawWalletSuccess and onDestroy all dereference it.
        init();
        // Asks for the request's unique number early so it is likely ready by the time the user
        // confirms. tv_next and withDrawWallet ask again while it is still empty.
        mPresenter.generateUniqNo("WITHDRAW");
        // Attaches the watchers that enable or disable the two confirm buttons as codes are typed.
        editStatus();
        // Shown by withDrawWallet while the request runs, and dismissed in withDrawWalletSuccess.
        dialog = new LoadingDialog(this, "");
        initLanguageValue();
    }

    @Override
    public WalletWithDrawDialogPresenter initPresenter() {
        return new WalletWithDrawDialogPresenter();
    }

    /**
     * Pulls every label and hint from the application's language model. languageSwitch calls it
     * again so the texts follow a language change.
     */
    private void initLanguageValue() {
        tvNext.setText(BaseApplication.getInstance().getLanguageModel().getStr_next());
        btnNoSure.setText(BaseApplication.getInstance().getLanguageModel().getStr_confirm());
        btnWhiteSure.setText(BaseApplication.getInstance().getLanguageModel().getStr_confirm());
        tvWhite.setText(BaseApplication.getInstance().getLanguageModel().getStr_vip());
        tvNoEmailSend.setText(BaseApplication.getInstance().getLanguageModel().getStr_send());
        tvNoSmsSend.setText(BaseApplication.getInstance().getLanguageModel().getStr_send());
        tvSendSms.setText(BaseApplication.getInstance().getLanguageModel().getStr_send());
        tvNoPaste.setText(BaseApplication.getInstance().getLanguageModel().getStr_paste());
        tvPaste.setText(BaseApplication.getInstance().getLanguageModel().getStr_paste());
        tvWithDrawAmount.setText(BaseApplication.getInstance().getLanguageModel().getWallet_withdraw_withdrawalamount());
        tvWithDrawArrive.setText(BaseApplication.getInstance().getLanguageModel().getWallet_withdraw_toaccount());
        tvWithDrawConfirm.setText(BaseApplication.getInstance().getLanguageModel().getWallet_withdraw_confirm());
        tvWithDrawFee.setText(BaseApplication.getInstance().getLanguageModel().getWallet_withdraw_poundage());
        tvWithDrawTitle.setText(BaseApplication.getInstance().getLanguageModel().getWallet_withdraw_confirm());
        tvWithDrawTitle1.setText(BaseApplication.getInstance().getLanguageModel().getWallet_withdraw_confirm());
        tvWithDrawAddress.setText(BaseApplication.getInstance().getLanguageModel().getWallet_withdraw_beneficiaryaddress());
        etSmsCodeWhite.setHint(BaseApplication.getInstance().getLanguageModel().getSegment_sms_code());
        etEmailCodeNoWhite.setHint(BaseApplication.getInstance().getLanguageModel().getPl_email_code());
        etSmsCodeNoWhite.setHint(BaseApplication.getInstance().getLanguageModel().getSegment_sms_code());
        etGoogleCodeNoWhite.setHint(BaseApplication.getInstance().getLanguageModel().getSegment_google_code());
        etGoogleCodeWhite.setHint(BaseApplication.getInstance().getLanguageModel().getSegment_google_code());
    }

    /**
     * Handles every bound click in one place and dispatches on the view id.
     */
    @SingleClick
    @OnClick({R.id.iv_close_one, R.id.iv_close_two, R.id.tv_no_email_send, R.id.tv_send_sms,
            R.id.iv_dialog_back_one, R.id.tv_next, R.id.tv_switch_white, R.id.tv_paste,
            R.id.iv_dialog_back_two, R.id.tv_no_paste, R.id.tv_no_sms_send, R.id.btn_no_sure,
            R.id.btn_white_sure, R.id.iv_close, R.id.iv_dialog_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.iv_close_one:
            case R.id.iv_close_two:
                // Hides the soft keyboard before finishing so it does not stay open over the
                // previous screen.
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            // Reverses tv_next for the VIP panel: step one is shown again, the panel is hidden,
            // and both are animated.
            case R.id.iv_dialog_back_one:
                layoutStepOne.setVisibility(View.VISIBLE);
                layoutStepTwoWhite.setVisibility(View.GONE);
                Animation In = AnimationUtils.loadAnimation(this, R.anim.anim_right_in);
                Animation Out = AnimationUtils.loadAnimation(this, R.anim.anim_left_out);
                layoutStepOne.startAnimation(In);
                layoutStepTwoWhite.startAnimation(Out);
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.iv_dialog_back_two:
                layoutStepOne.setVisibility(View.VISIBLE);
                layoutStepTwoNoWhite.setVisibility(View.GONE);
                Animation In1 = AnimationUtils.loadAnimation(this, R.anim.anim_right_in);
                Animation Out1 = AnimationUtils.loadAnimation(this, R.anim.anim_left_out);
                layoutStepOne.startAnimation(In1);
                layoutStepTwoNoWhite.startAnimation(Out1);
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.tv_next:
                // Reloaded on every tap, so the panel reflects the user's current authenticator
                // and phone settings.
                userSettingInfo = SharePreferenceUtils.getUserInfo(this);
                if (isVip) {
                    layoutStepOne.setVisibility(View.GONE);
                    layoutStepTwoWhite.setVisibility(View.VISIBLE);
                    Animation In2 = AnimationUtils.loadAnimation(this, R.anim.anim_right_in);
                    Animation Out2 = AnimationUtils.loadAnimation(this, R.anim.anim_left_out);
                    layoutStepTwoWhite.startAnimation(In2);
                    layoutStepOne.startAnimation(Out2);
                    // The VIP panel opens on the authenticator code when the user has an
                    // authenticator, and on SMS otherwise. The switch label names the method the
                    // user would switch to.
                    if (userSettingInfo.isHaveAuthenticator()) {
                        layoutGoogleValidateWhite.setVisibility(View.VISIBLE);
                        layoutSmsValidateWhite.setVisibility(View.GONE);
                        tvSwitchWhite.setText(BaseApplication.getInstance().getLanguageModel().getStr_switch_phone());
                    } else {
                        layoutGoogleValidateWhite.setVisibility(View.GONE);
                        layoutSmsValidateWhite.setVisibility(View.VISIBLE);
                        tvSwitchWhite.setText(BaseApplication.getInstance().getLanguageModel().getStr_switch_google());
                    }
                    // The switch is offered only when both an authenticator and a phone exist.
                    // With a single method there is nothing to switch to, so it is hidden.
                    if (userSettingInfo.isHaveAuthenticator() && !TextUtils.isEmpty(userSettingInfo.getHiddenPhone())) {
                        tvSwitchWhite.setVisibility(View.VISIBLE);
                    } else {
                        tvSwitchWhite.setVisibility(View.GONE);
                    }
                } else {
                    // These sections are only ever made visible here, never hidden. A user without
                    // a phone or an authenticator keeps whatever visibility the layout declares.
                    if (!TextUtils.isEmpty(userSettingInfo.getHiddenPhone())) {
                        layoutSmsValidateNoWhite.setVisibility(View.VISIBLE);
                    }
                    if (userSettingInfo.isHaveAuthenticator()) {
                        layoutGoogleValidateNoWhite.setVisibility(View.VISIBLE);
                    }
                    layoutStepOne.setVisibility(View.GONE);
                    layoutStepTwoNoWhite.setVisibility(View.VISIBLE);
                    Animation In2 = AnimationUtils.loadAnimation(this, R.anim.anim_right_in);
                    Animation Out2 = AnimationUtils.loadAnimation(this, R.anim.anim_left_out);
                    layoutStepTwoNoWhite.startAnimation(In2);
                    layoutStepOne.startAnimation(Out2);
                }
                // Retries the unique-number request if the one from initView has not produced a
                // value yet.
                if (TextUtils.isEmpty(uniqNo)) {
                    mPresenter.generateUniqNo("WITHDRAW");
                }
                break;
            case R.id.tv_no_email_send:
                // With no phone on the account, the email code goes through the captcha flow as
                // EMAIL. Otherwise it is requested directly, and the button is marked as sent
                // before the request goes out.
                if (TextUtils.isEmpty(userSettingInfo.getHiddenPhone())) {
                    customVerity(BoundCodeType.EMAIL);
                } else {
                    sendEmailCodeUI();
                    mPresenter.sendBoundEmailCode(accountId);
                }
                break;
            case R.id.tv_no_sms_send:
            // Both SMS send buttons always go through the captcha before a code is requested.
            case R.id.tv_send_sms:
                customVerity(BoundCodeType.SMS);
                break;
            case R.id.tv_switch_white:
                // Toggles between the two VIP inputs based on which one is visible now, and
                // updates the label to name the other method.
                if (layoutGoogleValidateWhite.getVisibility() == View.VISIBLE) {
                    layoutSmsValidateWhite.setVisibility(View.VISIBLE);
                    layoutGoogleValidateWhite.setVisibility(View.GONE);
                    tvSwitchWhite.setText(BaseApplication.getInstance().getLanguageModel().getStr_switch_google());
                } else {
                    layoutSmsValidateWhite.setVisibility(View.GONE);
                    layoutGoogleValidateWhite.setVisibility(View.VISIBLE);
                    tvSwitchWhite.setText(BaseApplication.getInstance().getLanguageModel().getStr_switch_phone());
                }
                break;
            case R.id.tv_no_paste:
                // Both paste buttons fill only the authenticator-code fields, using the clipboard
                // text.
                etGoogleCodeNoWhite.setText(DeviceUtil.getClipboardText(this));
                break;
            case R.id.tv_paste:
                etGoogleCodeWhite.setText(DeviceUtil.getClipboardText(this));
                break;
            case R.id.btn_white_sure:
                // Checks only the field of the visible method for emptiness. The six-character
                // rule is applied by VipInputWatcher through the button's enabled state.
                if (layoutGoogleValidateWhite.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(etGoogleCodeWhite.getText().toString())) {
                        ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_authcodeempty());
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(etSmsCodeWhite.getText().toString())) {
                        ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_authcodeempty());
                        return;
                    }
                }
                withDrawWallet();
                break;
            case R.id.btn_no_sure:
                // The email code must be at least 6 characters. The SMS and authenticator codes
                // are checked only if the user has a phone or an authenticator. For example, a
                // user with a phone but no authenticator who enters email "123456" and SMS "12"
                // gets the SMS error toast and no request is sent.
                if (TextUtils.isEmpty(etEmailCodeNoWhite.getText().toString()) || etEmailCodeNoWhite.getText().toString().length() < 6) {
                    ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_mailcodeerror());
                    return;
                } else if (!TextUtils.isEmpty(userSettingInfo.getHiddenPhone()) && (TextUtils.isEmpty(etSmsCodeNoWhite.getText().toString()) || etSmsCodeNoWhite.getText().toString().length() < 6)) {
                    ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_smscodeerror());
                } else if (userSettingInfo.isHaveAuthenticator() && (TextUtils.isEmpty(etGoogleCodeNoWhite.getText().toString()) || etGoogleCodeNoWhite.getText().toString().length() < 6)) {
                    ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_googlecodeerror());
                } else {
                    withDrawWallet();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void languageSwitch() {
        // Reapplies all labels after the app language changes.
        initLanguageValue();
    }

    private void withDrawWallet() {
        // Without a uniqNo this only asks for one and returns. Nothing is submitted, and the user
        // has to confirm again once it arrives.
        if (TextUtils.isEmpty(uniqNo)) {
            mPresenter.generateUniqNo("WITHDRAW");
        } else {
            dialog.show();
            Map<String, String> parameters = new HashMap<>();
            parameters.put("accountId", accountId);
            parameters.put("currency", currency);
            parameters.put("value", arrive_value);
            parameters.put("address", address);
            parameters.put("uniqNo", uniqNo);
            // The note key is added only when the note is non-empty, so an absent note is left out
            // of the request rather than sent blank.
            if (!TextUtils.isEmpty(note)) {
                parameters.put("note", note);
            }
            if (isVip) {
                // The VIP flow sends exactly one code, chosen by which VIP input is visible. The
                // other flow sends all three keys, and a hidden or untouched field is sent as an
                // empty string after trim.
                if (layoutGoogleValidateWhite.getVisibility() == View.VISIBLE) {
                    parameters.put("authenCode", etGoogleCodeWhite.getText().toString().trim());
                } else {
                    parameters.put("phoneCode", etSmsCodeWhite.getText().toString().trim());
                }
            } else {
                parameters.put("emailCode", etEmailCodeNoWhite.getText().toString().trim());
                parameters.put("phoneCode", etSmsCodeNoWhite.getText().toString().trim());
                parameters.put("authenCode", etGoogleCodeNoWhite.getText().toString().trim());
            }
            // Blocks repeat submissions while the request is in flight. withDrawWalletSuccess is
            // the place that makes both buttons clickable again.
            btnWhiteSure.setClickable(false);
            btnNoSure.setClickable(false);
            mPresenter.withdrawWallet(parameters);
        }

    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Greys out the email send button and disables it. No countdown restarts it, so it stays
     * disabled while this activity lives.
     */
    private void sendEmailCodeUI() {
        tvNoEmailSend.setTextColor(getResources().getColor(R.color.font_gray1));
        tvNoEmailSend.setText(BaseApplication.getInstance().getLanguageModel().getStr_sent());
        tvNoEmailSend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvNoEmailSend.setClickable(false);
    }

    /**
     * Disables the SMS button of the current panel, then starts the shared countdown that later
     * re-enables it.
     */
    private void sendSmsCodeUI() {
        if (isVip) {
            tvSendSms.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvSendSms.setClickable(false);
        } else {
            tvNoSmsSend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvNoSmsSend.setClickable(false);
        }
        timerWhite.start();
    }

    /**
     * A single timer serves both panels, and isVip picks which button each tick writes to. With
     * 60200 ms in total and one tick per 1000 ms, the first tick shows "60s " because the integer
     * division drops the extra 200 ms, and later ticks count down from there.
     */
    CountDownTimer timerWhite = new CountDownTimer(60200, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String time = millisUntilFinished / 1000 + "s ";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // In Chinese the seconds come first: the template's "{0}s " placeholder is removed and
            // the time is prepended. In other languages "{0}s" is removed and the time is
            // appended. For example, the template "Resend in {0}s" becomes "Resend in " + "42s ".
            if ("zh".equals(LanguageUtils.getDefaultLanguage(WalletWithDrawDialogActivity.this))) {
                String hintEmail = BaseApplication.getInstance().getLanguageModel().getWallet_sendbtn_countdown().replace("{0}s ", "");
                spannableStringBuilder.append(time);
                spannableStringBuilder.append(hintEmail);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff7828"));
                ForegroundColorSpan subColorSpan = new ForegroundColorSpan(Color.parseColor("#aaabaf"));
                // The seconds portion gets the first color span and the rest of the text gets the
                // second. The other branch applies the same two spans in the opposite order,
                // because the text is ordered the other way.
                spannableStringBuilder.setSpan(colorSpan, 0, time.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableStringBuilder.setSpan(subColorSpan, time.length(), spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                String hintEmail = BaseApplication.getInstance().getLanguageModel().getWallet_sendbtn_countdown().replace("{0}s", "");
                spannableStringBuilder.append(hintEmail);
                spannableStringBuilder.append(time);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff7828"));
                ForegroundColorSpan subColorSpan = new ForegroundColorSpan(Color.parseColor("#aaabaf"));
                spannableStringBuilder.setSpan(subColorSpan, 0, hintEmail.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableStringBuilder.setSpan(colorSpan, hintEmail.length(), spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (isVip) {
                tvSendSms.setText(spannableStringBuilder);
            } else {
                tvNoSmsSend.setText(spannableStringBuilder);
            }
        }

        @Override
        public void onFinish() {
            if (isVip) {
                tvSendSms.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSendSms.setText(BaseApplication.getInstance().getLanguageModel().getStr_send());
                tvSendSms.setClickable(true);
            } else {
                tvNoSmsSend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvNoSmsSend.setText(BaseApplication.getInstance().getLanguageModel().getStr_send());
                tvNoSmsSend.setClickable(true);
            }
        }
    };

    /**
     * Tells the presenter which code to send after the captcha passes, and decides which send
     * button's UI changes.
     */
    public enum BoundCodeType {
        EMAIL,
        SMS
    }

    /**
     * Builds a fresh captcha config on each call and starts the custom flow. In that flow,
     * onButtonClick asks the presenter to register, registerGeeTestSuccess feeds the registration
     * JSON back and calls getGeetest, and onDialogResult sends the bound code. The type captured
     * here is carried through all of those steps.
     */
    private void customVerity(final BoundCodeType type) {
        gt3ConfigBean = new GT3ConfigBean();
        gt3ConfigBean.setPattern(1);
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        gt3ConfigBean.setLang(null);
        gt3ConfigBean.setTimeout(10000);
        gt3ConfigBean.setWebviewTimeout(10000);
        gt3ConfigBean.setListener(new GT3Listener() {

            @Override
            public void onReceiveCaptchaCode(int result) {
                Log.e(TAG, "GT3BaseListener-->onApi1Result-->" + result);
            }

            @Override
            public void onDialogReady(String result) {
                Log.e(TAG, "GT3BaseListener-->onDialogReady-->" + result);

            }

            @Override
            public void onDialogResult(String result) {
                Log.e(TAG, "GT3BaseListener-->onDialogResult-->" + result);
                // An empty captcha result shows the failed dialog, and no code is requested.
                if (TextUtils.isEmpty(result)) {
                    gt3GeetestUtils.showFailedDialog();
                } else {
                    // Parses the captcha result JSON into GeTestModel and passes it to the
                    // presenter together with the account and code type.
                    GeTestModel geeTest = new Gson().fromJson(result, GeTestModel.class);
                    LogUtils.e(geeTest.toString());
                    mPresenter.sendBoundCodeWithGeeTest(accountId, type, geeTest);
                    // The button UI switches to the sent/countdown state as soon as the request is
                    // issued, without waiting for the send-code success callback.
                    if (type == BoundCodeType.SMS) {
                        sendSmsCodeUI();
                    } else {
                        sendEmailCodeUI();
                    }
                    gt3GeetestUtils.dismissGeetestDialog();
                }
            }

            public void onApi2Result(String result) {
                Log.e(TAG, "GT3BaseListener-->onApi2Result-->" + result);
            }

            @Override
            public void onStatistics(String result) {
                Log.e(TAG, "GT3BaseListener-->onStatistics-->" + result);

            }

            @Override
            public void onClosed(int num) {
                Log.e(TAG, "GT3BaseListener-->onClosed-->" + num);
            }

            @Override
            public void onSuccess(String result) {
                Log.e(TAG, "GT3BaseListener-->onSuccess-->" + result);
            }

            @Override
            public void onFailed(GT3ErrorBean errorBean) {
                Log.e(TAG, "GT3BaseListener-->onFailed-->" + errorBean.toString());
            }

            @Override
            public void onButtonClick() {
                // Registration is requested from the presenter each time the captcha button is
                // pressed, using the same code type.
                mPresenter.registerGeeTest(type);
            }

        });
        gt3GeetestUtils.init(gt3ConfigBean);
        gt3GeetestUtils.startCustomFlow();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks from writing to this activity's views after it is
        // destroyed. destory releases the Geetest helper's resources.
        timerWhite.cancel();
        gt3GeetestUtils.destory();
        KeyboardUtils.hideSoftInput(this);
    }

    private void init() {
        gt3GeetestUtils = new GT3GeetestUtils(this);
    }

    @Override
    public void registerGeeTestSuccess(GeeTestRegister geeTest) {
        try {
            // Converts the registration model to JSON with Gson, then into a JSONObject for the
            // config built by the most recent customVerity call. Any exception here shows the
            // captcha failed dialog instead.
            gt3ConfigBean.setApi1Json(new JSONObject(new Gson().toJson(geeTest)));
            gt3GeetestUtils.getGeetest();
        } catch (Exception e) {
            e.printStackTrace();
            gt3GeetestUtils.showFailedDialog();
        }

    }

    @Override
    public void withDrawWalletSuccess(boolean isSuccess, String url) {
        LogUtils.e(isSuccess + "-------withDrawWalletSuccess------" + gt3GeetestUtils);
        gt3GeetestUtils.dismissGeetestDialog();
        btnWhiteSure.setClickable(true);
        btnNoSure.setClickable(true);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (isSuccess) {
            ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_withdraw_success());
            startActivity(new Intent(this, CommonWebViewActivity.class).putExtra("fromView", "withDraw").putExtra("url", ConstantUrl.billsUrl + url + "?accountId=" + accountId));
            finish();
        }
    }

    @Override
    public void generateUniqNoSuccess(String uniqNo) {
        // An empty result is ignored, so a uniqNo obtained earlier is kept.
        if (!TextUtils.isEmpty(uniqNo))
            this.uniqNo = uniqNo;
    }

    @Override
    public void sendBoundSmsCodeSuccess() {
        // Fills the {0} placeholder of the toast with the masked phone number from the loaded user
        // settings.
        ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_withdraw_sendsms_success().replace("{0}", userSettingInfo.getHiddenPhone()));
    }

    @Override
    public void sendBoundEmailCodeSuccess() {
        // Fills the {0} placeholder with the account's email from the loaded user settings.
        ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_withdraw_sendemail_success().replace("{0}", userSettingInfo.getEmail()));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the Geetest dialog relayout for the new orientation or size.
        gt3GeetestUtils.changeDialogLayout();
    }

    private void editStatus() {
        // Both VIP fields share one rule that looks at whichever input is visible. All three
        // non-VIP fields share the rule that mirrors the btn_no_sure checks.
        etSmsCodeWhite.addTextChangedListener(new VipInputWatcher());
        etGoogleCodeWhite.addTextChangedListener(new VipInputWatcher());
        etGoogleCodeNoWhite.addTextChangedListener(new NotVipInputWatcher());
        etSmsCodeNoWhite.addTextChangedListener(new NotVipInputWatcher());
        etEmailCodeNoWhite.addTextChangedListener(new NotVipInputWatcher());
    }

    /**
     * Ignores which field changed and re-checks the visible method's field, requiring exactly 6
     * characters. For example, "12345" in the visible authenticator field disables the button and
     * "123456" enables it. The state is recomputed only on text changes, not when tv_switch_white
     * swaps the panels.
     */
    private class VipInputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String code;
            boolean flag = true;
            if (layoutGoogleValidateWhite.getVisibility() == View.VISIBLE) {
                code = etGoogleCodeWhite.getText().toString();
                if (TextUtils.isEmpty(code) || code.length() != 6) {
                    flag = false;
                } else {
                    flag = true;
                }
            } else {
                code = etSmsCodeWhite.getText().toString();
                if (TextUtils.isEmpty(code) || code.length() != 6) {
                    flag = false;
                } else {
                    flag = true;
                }
            }
            if (flag) {
                btnWhiteSure.setEnabled(true);
            } else {
                btnWhiteSure.setEnabled(false);
            }
        }
    }

    /**
     * Applies the same rules as the btn_no_sure handler. The email check uses trim only for
     * emptiness and measures length on the raw text. The SMS and authenticator checks apply only
     * when the loaded user settings show a phone or an authenticator.
     */
    private class NotVipInputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean flag = true;
            if (TextUtils.isEmpty(etEmailCodeNoWhite.getText().toString().trim()) || etEmailCodeNoWhite.getText().toString().length() < 6) {
                flag = false;
            } else if (!TextUtils.isEmpty(userSettingInfo.getHiddenPhone()) && (TextUtils.isEmpty(etSmsCodeNoWhite.getText().toString()) || etSmsCodeNoWhite.getText().toString().length() < 6)) {
                flag = false;
            } else if (userSettingInfo.isHaveAuthenticator() && (TextUtils.isEmpty(etGoogleCodeNoWhite.getText().toString()) || etGoogleCodeNoWhite.getText().toString().length() < 6)) {
                flag = false;
            } else {
                flag = true;
            }
            if (flag) {
                btnNoSure.setEnabled(true);
            } else {
                btnNoSure.setEnabled(false);
            }
        }
    }

}
