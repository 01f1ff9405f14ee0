/*
 * Shows which sign-in methods the account has set up (email, WeChat, login password, phone,
 * authenticator) and sends each row's button to a web page, a WeChat authorization request or a
 * toast, depending on what is already bound. Account data comes from the SharedPreferences cache
 * when present and from the presenter's loadUserInfo otherwise. Either way it ends up in
 * userSettingInfo, and initAccountInfo repaints every row from it. The click handler reads the
 * same field, and each UpdateUserInfo event reloads it. Logout removes the device's push alias,
 * then calls the presenter's initContext, and then goes through loginOut and exitLogin.
 */
package com.cyvobex.sparkhub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.eventbus.LoginOrExit;
import com.cyvobex.sparkhub.eventbus.ReplaceMinerFragment;
import com.cyvobex.sparkhub.eventbus.UpdateUserInfo;
import com.cyvobex.sparkhub.model.UserSettingInfo;
import com.cyvobex.sparkhub.model.WXCode;
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity;
import com.cyvobex.sparkhub.mvp.contract.AccountSettingContract;
import com.cyvobex.sparkhub.mvp.presenter.AccountSettingPresenter;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.LanguageUtils;
import com.cyvobex.sparkhub.widget.LoadingDialog;
import com.cyvobex.sparkhub.widget.TitleBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户设置
 */
public class AccountSettingActivity extends BaseMvpActivity<AccountSettingContract.View, AccountSettingPresenter>
    implements AccountSettingContract.View {


    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_google_valite)
    TextView tvGoogleValite;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_email_value)
    TextView tvEmailValue;
    @BindView(R.id.tv_wechat_value)
    TextView tvWechatValue;
    @BindView(R.id.tv_login_pwd)
    TextView tvLoginPwd;
    @BindView(R.id.tv_phone_number_value)
    TextView tvPhoneNumberValue;
    @BindView(R.id.tv_exit_login)
    TextView tvExitLogin;
    @BindView(R.id.layout_google_valite)
    LinearLayout layoutGoogleValite;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_email_title)
    TextView tvEmailTitle;
    @BindView(R.id.tv_wechat_title)
    TextView tvWechatTitle;
    @BindView(R.id.tv_login_pwd_title)
    TextView tvLoginPwdTitle;
    @BindView(R.id.tv_login_pwd_warn)
    TextView tvLoginPwdWarn;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.tv_google_title)
    TextView tvGoogleTitle;
    @BindView(R.id.tv_google_content)
    TextView tvGoogleContent;
    /**
     * Progress dialog for logout; created at the end of initView, shown when logout is clicked,
     * and dismissed in loginOut.
     */
    private LoadingDialog dialog;

    /**
     * WeChat SDK handle set up in initView and used only by the WeChat row to send the
     * authorization request.
     */
    private IWXAPI iwxapi;
    /**
     * Account state shared by initAccountInfo and onViewClicked; it can be null until
     * loadUserInfoSuccess runs, and then the guarded click branches fall through to their last
     * case.
     */
    private UserSettingInfo userSettingInfo;


    @Override
    public AccountSettingPresenter initPresenter() {
        return new AccountSettingPresenter();
    }

    @Override
    public void initView() {
        // Creates the WeChat API with signature checking enabled and registers the app id, so that
        // later sendReq calls reach the WeChat client.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        // Titles are written separately because initAccountInfo only fills in values and action
        // buttons, never the row titles.
        initLanguageValue();
        // A cached user record avoids a network load. Only when none is stored does the presenter
        // fetch one, and the rows keep their layout defaults until loadUserInfoSuccess arrives.
        userSettingInfo = SharePreferenceUtils.getUserInfo(this);
        if (userSettingInfo != null) {
            initAccountInfo();
        } else {
            mPresenter.loadUserInfo();
        }
        dialog = new LoadingDialog(this, "");
    }

    @Override
    public void languageSwitch() {
        // Rewrites only the static titles; the bind/unbind button texts set by initAccountInfo
        // stay in the old language until that method runs again.
        initLanguageValue();
    }

    /**
     * Reads every title from the application's current language model, so each call reflects
     * whichever language is active at that moment.
     */
    private void initLanguageValue() {
        titleBar.setTitle(BaseApplication.getInstance().getLanguageModel().getAccountsettings_title());
        tvEmailTitle.setText(BaseApplication.getInstance().getLanguageModel().getAccountsettings_name_mail());
        tvWechatTitle.setText(BaseApplication.getInstance().getLanguageModel().getAccountsettings_name_wechat());
        tvLoginPwdTitle.setText(BaseApplication.getInstance().getLanguageModel().getAccountsettings_name_password());
        tvLoginPwdWarn.setText(BaseApplication.getInstance().getLanguageModel().getAccountsettings_subname_password());
        tvPhoneTitle.setText(BaseApplication.getInstance().getLanguageModel().getAccountsettings_name_phone());
        tvGoogleTitle.setText(BaseApplication.getInstance().getLanguageModel().getAccountsettings_name_google());
        tvGoogleContent.setText(BaseApplication.getInstance().getLanguageModel().getAccountsettings_subname_auth());
        tvExitLogin.setText(BaseApplication.getInstance().getLanguageModel().getAccountsettings_logout());
    }

    /**
     * Every row follows one rule. A set-up item gets primary-color text on the register-style
     * background with an unbind or modify label. Otherwise the button gets white text on the
     * app-color background with a bind or create label. Requires userSettingInfo to be non-null.
     */
    private void initAccountInfo() {
        // With no email, tvEmail is shown as the bind action. Once an email is bound it becomes
        // INVISIBLE, which keeps its space in the layout, and the address fills tvEmailValue.
        if (TextUtils.isEmpty(userSettingInfo.getEmail())) {
            tvEmail.setVisibility(View.VISIBLE);
        } else {
            tvEmailValue.setText(userSettingInfo.getEmail());
            tvEmail.setVisibility(View.INVISIBLE);
        }


        if (userSettingInfo.isHaveAuthenticator()) {
            tvGoogleValite.setText(BaseApplication.getInstance().getLanguageModel().getAccountsettigns_action_unbind());
            tvGoogleValite.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvGoogleValite.setBackgroundResource(R.drawable.corners_small_register);
        } else {
            tvGoogleValite.setText(BaseApplication.getInstance().getLanguageModel().getAccountsettigns_action_bind());
            tvGoogleValite.setTextColor(getResources().getColor(R.color.white));
            tvGoogleValite.setBackgroundResource(R.drawable.corners_app_color_15);
        }


        if (userSettingInfo.isHavePwd()) {
            tvLoginPwd.setText(BaseApplication.getInstance().getLanguageModel().getAccountsettigns_action_modify());
            tvLoginPwd.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvLoginPwd.setBackgroundResource(R.drawable.corners_small_register);
        } else {
            tvLoginPwd.setText(BaseApplication.getInstance().getLanguageModel().getAccountsettings_subname_pwdcreate());
            tvLoginPwd.setTextColor(getResources().getColor(R.color.white));
            tvLoginPwd.setBackgroundResource(R.drawable.corners_app_color_15);
        }


        // An empty masked phone counts as unbound. Otherwise region "1" and masked phone "***1234"
        // display as "+1 ***1234".
        if (TextUtils.isEmpty(userSettingInfo.getHiddenPhone())) {
            tvPhoneNumberValue.setText(BaseApplication.getInstance().getLanguageModel().getAccountsettings_subname_common());
            tvPhoneNumber.setText(BaseApplication.getInstance().getLanguageModel().getAccountsettigns_action_bind());
            tvPhoneNumber.setTextColor(getResources().getColor(R.color.white));
            tvPhoneNumber.setBackgroundResource(R.drawable.corners_app_color_15);
        } else {
            tvPhoneNumberValue.setText("+" + userSettingInfo.getRegion() + " " + userSettingInfo.getHiddenPhone());
            tvPhoneNumber.setText(BaseApplication.getInstance().getLanguageModel().getAccountsettigns_action_unbind());
            tvPhoneNumber.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvPhoneNumber.setBackgroundResource(R.drawable.corners_small_register);
        }


        // WeChat binding is judged by the union id alone; the value shown is the account name,
        // which is cleared when WeChat is unbound.
        if (TextUtils.isEmpty(userSettingInfo.getUnionId())) {
            tvWechat.setText(BaseApplication.getInstance().getLanguageModel().getAccountsettigns_action_bind());
            tvWechatValue.setText("");
            tvWechat.setTextColor(getResources().getColor(R.color.white));
            tvWechat.setBackgroundResource(R.drawable.corners_app_color_15);
        } else {
            tvWechatValue.setText(userSettingInfo.getName());
            tvWechat.setText(BaseApplication.getInstance().getLanguageModel().getAccountsettigns_action_unbind());
            tvWechat.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvWechat.setBackgroundResource(R.drawable.corners_small_register);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers of this class to views in the
        // activity's content view.
        ButterKnife.bind(this);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    /**
     * One handler serves all six row buttons. Each case re-reads userSettingInfo, so an account
     * missing a prerequisite gets a toast instead of the web page.
     */
    @OnClick({R.id.tv_email, R.id.tv_wechat, R.id.tv_google_valite, R.id.tv_login_pwd, R.id.tv_phone_number, R.id.tv_exit_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_email:
                // 邮箱绑定
                if (userSettingInfo != null && TextUtils.isEmpty(userSettingInfo.getEmail())) {
                    startWebActivity(ConstantUrl.emailBindUrl, BaseApplication.getInstance().getLanguageModel().getAccountsettings_name_mail());
                }

                break;
            case R.id.tv_wechat:
                //绑定微信
                if (userSettingInfo != null && TextUtils.isEmpty(userSettingInfo.getUnionId())) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_bind";
                    iwxapi.sendReq(req);

                } else if (userSettingInfo != null && TextUtils.isEmpty(userSettingInfo.getEmail())) {
                    ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_unbind_wechat());
                } else {
                    // Also reached when userSettingInfo is null, because both guarded branches
                    // above fail.
                    startWebActivity(ConstantUrl.wechatUnbindUrl, BaseApplication.getInstance().getLanguageModel().getAccountsettings_name_wechat());
                }

                break;
            case R.id.tv_google_valite:
                //绑定谷歌验证
                if (userSettingInfo != null && userSettingInfo.isHaveAuthenticator()) {
                    startWebActivity(ConstantUrl.authenticatorUnbindUrl, BaseApplication.getInstance().getLanguageModel().getAccountsettings_name_google());
                } else if (userSettingInfo != null && TextUtils.isEmpty(userSettingInfo.getEmail())) {
                    ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_create_auth());
                } else {
                    startWebActivity(ConstantUrl.authenticatorBindUrl, BaseApplication.getInstance().getLanguageModel().getAccountsettings_name_google());
                }
                break;
            case R.id.tv_login_pwd:
                // An existing password plus an email opens the modify page, and an existing
                // password without an email shows a fixed two-language toast. With no password, an
                // email is required before the create page opens.
                if (userSettingInfo != null && userSettingInfo.isHavePwd()) {
                    if (TextUtils.isEmpty(userSettingInfo.getEmail())) {
                        // The toast text is fixed and chosen by comparing the default language
                        // code with "zh"; any other code gets English.
                        if ("zh".equals(LanguageUtils.getDefaultLanguage(this))) {
                            ToastUtils.showShort("请先绑定邮箱");
                        } else {
                            ToastUtils.showShort("Bind email first");
                        }
                    } else {
                        //  修改密码
                        startWebActivity(ConstantUrl.passwordModifyUrl, BaseApplication.getInstance().getLanguageModel().getStr_modify_pwd());
                    }

                } else if (userSettingInfo != null && TextUtils.isEmpty(userSettingInfo.getEmail())) {
                    ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_create_pwd());
                } else {
                    // 创建密码
                    startWebActivity(ConstantUrl.passwordCreateUrl, BaseApplication.getInstance().getLanguageModel().getAccountsettings_name_password());
                }
                break;
            case R.id.tv_phone_number:
                // Binding and unbinding a phone both need at least an email or a WeChat union id;
                // with neither, the same fixed two-language toast appears.
                if (userSettingInfo != null && TextUtils.isEmpty(userSettingInfo.getHiddenPhone())) {
                    // 帮定手机
                    if (TextUtils.isEmpty(userSettingInfo.getEmail()) && TextUtils.isEmpty(userSettingInfo.getUnionId())) {
                        if ("zh".equals(LanguageUtils.getDefaultLanguage(this))) {
                            ToastUtils.showShort("请先绑定邮箱");
                        } else {
                            ToastUtils.showShort("Bind email first");
                        }
                    } else {
                        startWebActivity(ConstantUrl.phoneBindUrl, BaseApplication.getInstance().getLanguageModel().getAccountsettings_name_phone());
                    }
                } else if (userSettingInfo != null && TextUtils.isEmpty(userSettingInfo.getEmail())
                        && TextUtils.isEmpty(userSettingInfo.getUnionId())) {
                    if ("zh".equals(LanguageUtils.getDefaultLanguage(this))) {
                        ToastUtils.showShort("请先绑定邮箱");
                    } else {
                        ToastUtils.showShort("Bind email first");
                    }
                } else {
                    startWebActivity(ConstantUrl.phoneUnbindUrl, BaseApplication.getInstance().getLanguageModel().getAccountsettings_name_phone());
                }
                break;
            case R.id.tv_exit_login:
                // The dialog goes up before the push alias tied to this device's unique id is
                // removed under the "DEVICE_ID" type. The callback ignores its result flag and
                // message and always calls the presenter's initContext, so that step runs even
                // when alias removal fails.
                dialog.show();
                PushAgent.getInstance(this).deleteAlias(DeviceUtils.getUniqueDeviceId(), "DEVICE_ID", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        mPresenter.initContext();
                    }
                });

                break;
        }
    }

    /**
     * Opens CommonWebViewActivity with the page to load and the title to show, passed as the "url"
     * and "title" extras.
     */
    private void startWebActivity(String url, String title) {
        startActivity(new Intent(this, CommonWebViewActivity.class)
                .putExtra("url", url)
                .putExtra("title", title));
    }

    /**
     * Clears stored login data first, then posts LoginOrExit with 2 and ReplaceMinerFragment with
     * 1 to subscribers, and closes this screen.
     */
    private void exitLogin() {
        //清空登录信息   退出登录
        SharePreferenceUtils.getInstance(this).logout(this);
        EventBus.getDefault().post(new LoginOrExit(2));
        EventBus.getDefault().post(new ReplaceMinerFragment(1));
        finish();
    }

    /**
     * Ends the logout started in onViewClicked. The dialog is always dismissed, but login data is
     * cleared only when success is true, so a failed logout leaves this screen open with the
     * stored login intact.
     */
    @Override
    public void loginOut(boolean success) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (success) {
            exitLogin();
        }
    }

    /**
     * Main-thread subscriber; any UpdateUserInfo event triggers a fresh load through the
     * presenter, skipped if no presenter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UpdateUserInfo updateUserInfo) {
        if (mPresenter != null) {
            mPresenter.loadUserInfo();
        }
    }
    /**
     * Prefers the record stored in SharedPreferences over the argument and uses the argument only
     * when nothing is cached, then repaints the rows. "this." is required because the parameter
     * shadows the field.
     */
    @Override
    public void loadUserInfoSuccess(UserSettingInfo userSettingInfo) {

        this.userSettingInfo = SharePreferenceUtils.getUserInfo(this);
        if (this.userSettingInfo == null) {
            this.userSettingInfo = userSettingInfo;
        }
        initAccountInfo();
    }

    /**
     * Also bound to the WeChat button; the binding calls it right after onViewClicked(View), and
     * its body is empty.
     */
    @OnClick(R.id.tv_wechat)
    public void onViewClicked() {

    }

    /**
     * Main-thread subscriber for WXCode events; hands the authorization code to the presenter's
     * unfollowAccount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginCallback(WXCode wxCode){
        mPresenter.unfollowAccount(wxCode.getCode());
    }
}
