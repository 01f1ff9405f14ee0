/*
 * Runs the sign-in screen: it collects an email or phone number plus a password, or starts a
 * WeChat authorization, and hands the credentials to LoginPresenter, which reports back through
 * the LoginContract.View methods. The loginType field, flipped by switchLoginView, decides which
 * input pair onViewClicked validates and sends. After sign-in, getAccountListSuccess copies the
 * returned account lists into BaseApplication's shared lists and stores a miner and a wallet
 * through SharePreferenceUtils. dismissDialog then posts LoginOrExit and ReplaceMinerFragment and
 * closes the screen. The @Subscribe methods react to that LoginOrExit by opening a page chosen by
 * the fromTag extra, to a WXCode by logging in with its code, and to FinishLogin by finishing.
 */
package com.cyvobex.sparkhub.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.cyvobex.sparkhub.AppMainActivity;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.activity.account_miner.AccountMinerActivity;
import com.cyvobex.sparkhub.activity.account_miner.fragment.CreateChildAccountFragment;
import com.cyvobex.sparkhub.app_widget.UpdateAppWidgetService;
import com.cyvobex.sparkhub.constant.Constant;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.eventbus.FinishLogin;
import com.cyvobex.sparkhub.eventbus.LoginOrExit;
import com.cyvobex.sparkhub.eventbus.ReplaceMinerFragment;
import com.cyvobex.sparkhub.model.AccountInfoList;
import com.cyvobex.sparkhub.model.MineMinerAccountInfo;
import com.cyvobex.sparkhub.model.WXCode;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.contract.LoginContract;
import com.cyvobex.sparkhub.mvp.presenter.LoginPresenter;
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.LanguageUtils;
import com.cyvobex.sparkhub.utils.click.SingleClick;
import com.cyvobex.sparkhub.widget.LoadingDialog;
import com.cyvobex.sparkhub.widget.TitleBar;
import com.cyvobex.sparkhub.widget.popup.BelowViewPartPopupWindow;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 用户登录
 */
public class LoginActivity extends BaseMvpActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.layout_phone_login)
    LinearLayout layoutPhoneLogin;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.tv_login_title)
    TextView tvLoginTitle;
    @BindView(R.id.et_login_email)
    EditText etLoginEmail;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_switch_login)
    TextView tvSwitchLogin;
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.iv_clear_pwd)
    ImageView ivClearPwd;
    @BindView(R.id.cb_pwd)
    CheckBox cbPwd;
    @BindView(R.id.layout_mail)
    LinearLayout layoutMail;
    @BindView(R.id.iv_clear_email)
    ImageView ivClearEmail;
    @BindView(R.id.tv_third_login)
    TextView tvThirdLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Either "email" or "phone". It starts as "email" while initLanguageValue labels the switch
     * with the phone option, so the first switchLoginView call moves to phone.
     */
    private String loginType = "email";
    /**
     * Caller's origin from the intent. "splash" changes back handling, and "search", "splash",
     * "common_webview" and "notice" pick the page opened after sign-in. It is also forwarded to
     * web pages as "fromView".
     */
    private String fromTag;
    /**
     * Page opened after sign-in when fromTag is splash, common_webview or notice; null when the
     * caller sent no "url" extra.
     */
    private String url;
    private IWXAPI iwxapi;
    /**
     * Shown before each presenter request and dismissed by loginFail or dismissDialog.
     */
    private LoadingDialog dialog;
    /**
     * Kept so a second tap on the area code row closes the open popup instead of building another
     * one.
     */
    private BasePopupView basePopupView;
    @BindView(R.id.layout_area_code)
    LinearLayout layoutAreaCode;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    /**
     * Defaults to true. When false, getAccountListSuccess keeps the saved selection rather than
     * picking a default miner.
     */
    private boolean isNeedSetUserAccount = true;
    /**
     * Passed unchanged to every CommonWebViewActivity started by goToActivity.
     */
    private Boolean openUrlDirect;

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * 判断是否是EMUI系统
     *
     * @return true/false
     */
    public static boolean isEMUI() {
        // equalsIgnoreCase is called on the literal, so a null manufacturer gives false instead of
        // throwing.
        String deviceBrand = android.os.Build.MANUFACTURER;
        return "HUAWEI".equalsIgnoreCase(deviceBrand);
    }

    @Override
    public void languageSwitch() {
        initLanguageValue();
    }

    /**
     * Fills every label and hint from the language model. It runs once from initView and again
     * from languageSwitch, so a language change relabels the screen in place.
     */
    private void initLanguageValue() {
        titleBar.setRightText(BaseApplication.getInstance().getLanguageModel().getLogin_register());
        tvForgetPwd.setText(BaseApplication.getInstance().getLanguageModel().getLogin_forgetpwd());
        tvLogin.setText(BaseApplication.getInstance().getLanguageModel().getDefaultlogin_login());
        tvSwitchLogin.setText(BaseApplication.getInstance().getLanguageModel().getLogin_phone());
        tvLoginTitle.setText(BaseApplication.getInstance().getLanguageModel().getLogin_title());
        tvThirdLogin.setText(BaseApplication.getInstance().getLanguageModel().getLogin_thirdparty());
        etLoginEmail.setHint(BaseApplication.getInstance().getLanguageModel().getLogin_ph_email());
        etLoginPhone.setHint(BaseApplication.getInstance().getLanguageModel().getLogin_ph_phone());
        etLoginPwd.setHint(BaseApplication.getInstance().getLanguageModel().getAccountsettings_name_password());
        // Only non-"zh" default languages get the 28dip title size; for "zh" the layout's size
        // stays.
        if (!LanguageUtils.getDefaultLanguage(this).equals("zh")) {
            tvLoginTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28.0f);
        }
    }

    @Override
    public void initView() {
        // The extras are read before any listener is attached, so fromTag, url and openUrlDirect
        // are set for every later navigation.
        fromTag = getIntent().getStringExtra("fromTag");
        url = getIntent().getStringExtra("url");
        openUrlDirect = getIntent().getBooleanExtra(CommonWebViewActivity.OPEN_URL_DIRECT, false);
        isNeedSetUserAccount = getIntent().getBooleanExtra("isNeedSetUserAccount", true);
        initLanguageValue();
        // The login button starts with the inactive background; the watchers below switch it as
        // the fields change.
        tvLogin.setBackgroundResource(R.drawable.corners_app_color_light_5);
        //注册wxapi
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // Registration runs once per screen, before any tap on the WeChat button can reach
        // sendReq.
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        cbPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                etLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Moves the cursor back to the end after the transformation swap, so the user keeps
            // typing at the end of the password.
            etLoginPwd.setSelection(etLoginPwd.getText().length());
        });

        etLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The background is only a hint. Tapping tv_login still runs the full validation
                // in onViewClicked.
                if (editable == null || editable.toString().length() <= 0) {
                    ivClearPwd.setVisibility(View.INVISIBLE);
                    tvLogin.setBackgroundResource(R.drawable.corners_app_color_light_5);
                } else {
                    ivClearPwd.setVisibility(View.VISIBLE);
                    // The active look needs at least 8 password characters and either identifier
                    // filled. Example: "abc12345" with any email gives app_color_button, while
                    // "abc1234" (7 characters) keeps the light background.
                    if (editable.toString().length() >= 8 && (!TextUtils.isEmpty(etLoginEmail.getText().toString()) || !TextUtils.isEmpty(etLoginPhone.getText().toString()))) {
                        tvLogin.setBackgroundResource(R.drawable.app_color_button);
                    } else {
                        tvLogin.setBackgroundResource(R.drawable.corners_app_color_light_5);
                    }
                }
            }
        });

        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null || editable.toString().length() <= 0) {
                    ivClearPhone.setVisibility(View.INVISIBLE);
                    tvLogin.setBackgroundResource(R.drawable.corners_app_color_light_5);
                } else {
                    ivClearPhone.setVisibility(View.VISIBLE);
                    // Here the phone text is already known to be non-empty, so the password length
                    // alone decides. Example: a phone number plus an 8-character password gives
                    // the active background.
                    if (etLoginPwd.getText().toString().length() >= 8 && !TextUtils.isEmpty(etLoginPhone.getText().toString())) {
                        tvLogin.setBackgroundResource(R.drawable.app_color_button);
                    } else {
                        tvLogin.setBackgroundResource(R.drawable.corners_app_color_light_5);
                    }
                }
            }
        });

        etLoginEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null || editable.toString().length() <= 0) {
                    ivClearEmail.setVisibility(View.INVISIBLE);
                    tvLogin.setBackgroundResource(R.drawable.corners_app_color_light_5);
                } else {
                    ivClearEmail.setVisibility(View.VISIBLE);
                    // Same rule for the email field: a non-empty email and a password of 8 or more
                    // characters activate the button.
                    if (etLoginPwd.getText().toString().length() >= 8 && !TextUtils.isEmpty(etLoginEmail.getText().toString())) {
                        tvLogin.setBackgroundResource(R.drawable.app_color_button);
                    } else {
                        tvLogin.setBackgroundResource(R.drawable.corners_app_color_light_5);
                    }
                }
            }
        });
        dialog = new LoadingDialog(this, "");
        // Routes through onBackPressed so the splash-origin handling also applies to the title bar
        // icon.
        titleBar.setBackIconClick(() -> {
            onBackPressed();
            return null;
        });
        // The register link opens the register page in the web view, titled with the localized
        // register text.
        titleBar.setOnRightClickListener(() -> {
            goToActivity(ConstantUrl.registerUrl, BaseApplication.getInstance().getLanguageModel().getLogin_register());
            return null;
        });
    }

    @Override
    public void loginSuccess() {
        //友盟设置推送的deviceId
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getNotificationPayload())) {
            PushAgent.getInstance(this).setAlias(DeviceUtils.getUniqueDeviceId(), "DEVICE_ID", (isSuccess, message) -> {
                if (isSuccess) {
                    final Map<String, String> map = new HashMap<>();
                    map.put("deviceId", DeviceUtils.getUniqueDeviceId());
                    map.put("platform", "android");
                    mPresenter.uploadDeviceInfo(map);
                }
            });
        }
    }

    @Override
    public void loginFail() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field; none of them can be touched before this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // From splash, AppMainActivity is started first, then the normal back handling finishes
        // this screen.
        if ("splash".equals(fromTag)) {
            startActivity(new Intent(this, AppMainActivity.class));
        }
        super.onBackPressed();
    }

    @OnClick({R.id.iv_wechat, R.id.tv_login, R.id.tv_switch_login, R.id.tv_forget_pwd, R.id.iv_clear_email, R.id.iv_clear_phone,
            R.id.iv_clear_pwd, R.id.layout_area_code})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //切换登录方式
            case R.id.tv_switch_login:
                switchLoginView();
                break;
            case R.id.tv_forget_pwd:
                goToActivity(ConstantUrl.forgetPasswordUrl, BaseApplication.getInstance().getLanguageModel().getLogin_forgetpwd());
                break;
            case R.id.tv_login:
                // Email checks run in this order: both fields non-empty, then RegexUtils.isEmail,
                // then a password length of 8 to 20 inclusive. Each failure shows its own toast
                // and sends no request. Example: a valid email with a 21-character password shows
                // the length toast.
                if ("email".equals(loginType)) {
                    /*邮箱登录*/
                    if (!TextUtils.isEmpty(etLoginEmail.getText().toString()) && !TextUtils.isEmpty(etLoginPwd.getText().toString())) {
                        if (RegexUtils.isEmail(etLoginEmail.getText().toString())) {
                            if (etLoginPwd.getText().toString().length() < 8 || etLoginPwd.getText().toString().length() > 20) {
                                ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_pwdlength());
                            } else {
                                if (RegexUtils.isEmail(etLoginEmail.getText().toString())) {
                                    if (dialog != null) {
                                        dialog.show();
                                    }
                                    // The email is trimmed, the area code and phone are empty
                                    // strings, and the password is sent as typed.
                                    mPresenter.loginWithPassword(etLoginEmail.getText().toString().trim(), "", "", etLoginPwd.getText().toString());
                                }
                            }
                        } else {
                            ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_email());
                        }
                    } else {
                        ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_mailorpwdempty());
                    }
                } else {
                    /*手机号登录*/
                    if (!TextUtils.isEmpty(etLoginPhone.getText().toString()) && !TextUtils.isEmpty(etLoginPwd.getText().toString())) {
                        // The phone path has no format check; only emptiness and the 8 to 20
                        // password length are enforced.
                        if (etLoginPwd.getText().toString().length() < 8 || etLoginPwd.getText().toString().length() > 20) {
                            ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_pwdlength());
                        } else {
                            if (dialog != null) {
                                dialog.show();
                            }
                            // The "+" is stripped from the area code label, so "+86" is sent as
                            // "86". The email argument is empty, and the phone number is not
                            // trimmed.
                            mPresenter.loginWithPassword("", tvAreaCode.getText().toString().replace("+", ""), etLoginPhone.getText().toString(), etLoginPwd.getText().toString());
                        }
                    } else {
                        ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_phoneorpwdempty());
                    }
                }
                break;
            case R.id.iv_clear_pwd:
                // Setting empty text also fires the password watcher, which hides the icon and
                // sets the light button background.
                etLoginPwd.setText("");
                ivClearPwd.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_clear_phone:
                etLoginPhone.setText("");
                ivClearPhone.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_clear_email:
                etLoginEmail.setText("");
                ivClearEmail.setVisibility(View.INVISIBLE);
                break;
            case R.id.layout_area_code:
                // A tap while the popup is showing closes it; otherwise a new popup is built from
                // Constant.areaCodes.
                if (basePopupView != null && basePopupView.isShow()) {
                    basePopupView.dismiss();
                } else {
                    List<String> areaCodeList = Arrays.asList(Constant.areaCodes);
                    BelowViewPartPopupWindow belowViewPartPopupWindow = new BelowViewPartPopupWindow(this, areaCodeList, "area_code");
                    belowViewPartPopupWindow.setOnSelectAndDismissListener(new BelowViewPartPopupWindow.OnSelectAndDismissListener() {
                        @Override
                        public void onSelectValue(String value) {
                            // The chosen code is stored with a "+" prefix, and the phone login
                            // removes that prefix before sending.
                            tvAreaCode.setText("+" + value);
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    // Anchored to the area code row and opened below it.
                    basePopupView = new XPopup.Builder(LoginActivity.this).
                            atView(layoutAreaCode).
                            popupPosition(PopupPosition.Bottom).
                            asCustom(belowViewPartPopupWindow);
                    basePopupView.show();
                }
                break;
            case R.id.iv_wechat:
                // Only sends the authorization request, with scope "snsapi_userinfo" and a fixed
                // state string. No answer is handled here; wxLoginCallback starts the login once a
                // WXCode event arrives.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_login";
                iwxapi.sendReq(req);
                break;
            default:
                break;
        }
    }

    /**
     * 需要登录的场景下 监听以下事件是否为登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOrExit(LoginOrExit loginOrExit) {
        // Only type 1, a successful sign-in, is handled. fromTag holds a single value, so at most
        // one of the two navigation branches runs.
        if (1 == loginOrExit.type) {
            KeyboardUtils.hideSoftInput(this);
            if ("search".equals(fromTag)) {
                Intent myMinerIntent = new Intent(this, AccountMinerActivity.class);
                // START_PAGE carries the fragment class name, so AccountMinerActivity opens on the
                // child account creation page.
                myMinerIntent.putExtra("START_PAGE", CreateChildAccountFragment.class.getName());
                startActivity(myMinerIntent);
            }
            if ("splash".equals(fromTag) || "common_webview".equals(fromTag) || "notice".equals(fromTag)) {
                goToActivity(url, "");
            }
        }
    }

    /**
     * 微信登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginCallback(WXCode WXCode) {
        // Shows the same loading dialog as password login; loginFail or dismissDialog closes it.
        if (dialog != null) {
            dialog.show();
        }
        mPresenter.loginByWeChat(WXCode.getCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishSelf(FinishLogin finishLogin) {
        finish();
    }

    /**
     * The mode is read from the switch label's current text, not from loginType. A label equal to
     * the phone option switches to phone; any other text switches to email.
     */
    private void switchLoginView() {
        if (tvSwitchLogin.getText().equals(BaseApplication.getInstance().getLanguageModel().getLogin_phone())) {
            layoutPhoneLogin.setVisibility(View.VISIBLE);
            layoutMail.setVisibility(View.GONE);
            etLoginPhone.setFocusable(true);
            etLoginPhone.requestFocus();
            tvSwitchLogin.setText(BaseApplication.getInstance().getLanguageModel().getLogin_email());
            loginType = "phone";
        } else {
            layoutPhoneLogin.setVisibility(View.GONE);
            layoutMail.setVisibility(View.VISIBLE);
            etLoginEmail.setFocusable(true);
            etLoginEmail.requestFocus();
            tvSwitchLogin.setText(BaseApplication.getInstance().getLanguageModel().getLogin_phone());
            loginType = "email";
        }
    }

    /**
     * Every web page opened here receives the same fromTag (as "fromView") and openUrlDirect,
     * whatever the link.
     */
    private void goToActivity(String urlPath, String title) {
        Intent intent = new Intent(this, CommonWebViewActivity.class)
                .putExtra("url", urlPath)
                .putExtra("title", title)
                .putExtra("fromView", fromTag)
                .putExtra(CommonWebViewActivity.OPEN_URL_DIRECT, openUrlDirect);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard after the screen is torn down, so it is not left open on the
        // next screen.
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void getAccountListSuccess(AccountInfoList accountInfo) {
        if (accountInfo != null) {
            // Both shared lists are emptied before refilling, so entries from an earlier session
            // do not survive; an empty or null list from the server leaves them empty.
            BaseApplication.mineMinerAccounts.clear();
            BaseApplication.attentionMinerAccounts.clear();
            if (accountInfo.getAccountList() != null && accountInfo.getAccountList().size() > 0) {
                BaseApplication.mineMinerAccounts.addAll(accountInfo.getAccountList());
            }
            if (accountInfo.getObserverList() != null && accountInfo.getObserverList().size() > 0) {
                BaseApplication.attentionMinerAccounts.addAll(accountInfo.getObserverList());
            }
            // The saved selection decides whether the server's default is used at all.
            RNSeachHistoryEntity rnSeachHistoryEntity = SharePreferenceUtils.getInstance(this).getSelectAddressInfo();
            if (!isNeedSetUserAccount) {
                if (rnSeachHistoryEntity != null) {
                    // Re-saves the saved currency and wallet with mode 4, if one exists, then
                    // picks the wallet without choosing a default miner.
                    SharePreferenceUtils.getInstance(this).setLocalMiner(rnSeachHistoryEntity.getCurrency(), rnSeachHistoryEntity.getWallet(), 4);
                }
                doWallet(accountInfo);
            } else {
                //已保存的地址以 sp_ 开头时，不走下面代码
                if (rnSeachHistoryEntity != null && rnSeachHistoryEntity.getWallet().startsWith("sp_")) {
                    SharePreferenceUtils.getInstance(this).setLocalMiner(rnSeachHistoryEntity.getCurrency(), rnSeachHistoryEntity.getWallet(), 4);
                    doWallet(accountInfo);
                    return;
                }
                // Both flags are reset only on the path that picks a new default miner.
                BaseApplication.isCacheCleared = false;
                BaseApplication.isProcessChecked = false;
                // Fallback order: the default miner, then the first account's name, then the first
                // observer's account name, then the first follow entry's currency and wallet, then
                // a fixed ETH address. Example: no default miner, an empty account list and one
                // observer give ("ETH", that observer's account name).
                if (accountInfo.getDefaultMiner() != null) {
                    SharePreferenceUtils.getInstance(this).setLocalMiner(accountInfo.getDefaultMiner().getCurrency(), accountInfo.getDefaultMiner().getMiner(), 4);
                } else {
                    if (accountInfo.getAccountList() != null && accountInfo.getAccountList().size() > 0) {
                        SharePreferenceUtils.getInstance(this).setLocalMiner("ETH", accountInfo.getAccountList().get(0).getName(), 4);
                    } else {
                        if (accountInfo.getObserverList() != null && accountInfo.getObserverList().size() > 0) {
                            SharePreferenceUtils.getInstance(this).setLocalMiner("ETH", accountInfo.getObserverList().get(0).getAccountName(), 4);
                        } else {
                            if (accountInfo.getFollowList() != null && accountInfo.getFollowList().size() > 0) {
                                SharePreferenceUtils.getInstance(this).setLocalMiner(accountInfo.getFollowList().get(0).getCurrency(), accountInfo.getFollowList().get(0).getWallet(), 4);
                            } else {
                                SharePreferenceUtils.getInstance(this).setLocalMiner("ETH", "b8cce10ed49eb46918dc7894afa69982d31a5d14", 4);
                            }
                        }
                    }
                }
                doWallet(accountInfo);
            }
        } else {
            // With no account info, only the fixed ETH miner is stored. No wallet is chosen and
            // the shared lists keep their earlier contents.
            SharePreferenceUtils.getInstance(this).setLocalMiner("ETH", "b8cce10ed49eb46918dc7894afa69982d31a5d14", 4);
        }
    }

    private void doWallet(AccountInfoList accountInfo) {
        // With a default account, the first account whose numeric id, as a string, equals the
        // default's id is saved. For example, id 42 matches "42". If nothing matches, no wallet is
        // saved. Without a default, the first account is used. An empty account list returns early
        // in both cases.
        if (accountInfo.getDefaultAccount() != null) {
            if (CommonUtils.isEmpty(accountInfo.getAccountList()))
                return;
            for (MineMinerAccountInfo accountList : accountInfo.getAccountList()) {
                if (accountInfo.getDefaultAccount().getId().equals(String.valueOf(accountList.getId()))) {
                    SharePreferenceUtils.getInstance(this).setLocalWallet(accountList);
                    return;
                }
            }
        } else {
            if (CommonUtils.isEmpty(accountInfo.getAccountList()))
                return;
            SharePreferenceUtils.getInstance(this).setLocalWallet(accountInfo.getAccountList().get(0));
        }
    }

    @Override
    public void dismissDialog() {
        // The user info and the account list may both report the login complete; the first
        // report closes the screen, so the events (and a fromTag page) go out once.
        if (isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        //登录后更新桌面小组件
        UpdateAppWidgetService.Companion.enqueueUpdateWorkers(this);
        // LoginOrExit(1) is posted before finish(), so listeners such as loginOrExit above can
        // still start the follow-up page from this screen.
        EventBus.getDefault().post(new LoginOrExit(1));
        EventBus.getDefault().post(new ReplaceMinerFragment(2));
        finish();
    }
}
