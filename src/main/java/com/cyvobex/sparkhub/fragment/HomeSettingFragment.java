/*
 * Builds the settings tab: a header that shows either the stored user (name, last-login time,
 * avatar) or login and register buttons, plus a list of entries whose labels come from the app's
 * language model. initView, onResume and the presenter's loadUserInfoSuccess callback all re-read
 * the user from shared preferences into userSettingInfo. That field then decides, at click time,
 * whether an entry opens its screen or sends the user to login. Support chat and feedback first
 * require login and a bound e-mail, and run only once the support SDK returns a token. EventBus
 * handlers refresh the unread badges and currency label and reload the user after a login event.
 */
package com.cyvobex.sparkhub.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.itheima.roundedimageview.RoundedImageView;
import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.kf5.sdk.ticket.ui.FeedBackActivity;
import com.kf5.sdk.ticket.ui.LookFeedBackActivity;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.activity.AccountSettingActivity;
import com.cyvobex.sparkhub.activity.AppNoticeActivity;
import com.cyvobex.sparkhub.activity.CommonWebViewActivity;
import com.cyvobex.sparkhub.activity.DarkModeSettingActivity;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.cyvobex.sparkhub.activity.MoneyTypeSwitchActivity;
import com.cyvobex.sparkhub.activity.SwitchEvnActivity;
import com.cyvobex.sparkhub.activity.about_us.AboutUsActivity;
import com.cyvobex.sparkhub.activity.account_miner.AccountMinerActivity;
import com.cyvobex.sparkhub.activity.anonymous_account_miner.AnonymousAccountActivity;
import com.cyvobex.sparkhub.activity.help_center_local.HelpCenterLocalActivity;
import com.cyvobex.sparkhub.activity.language_switch.LanguageSwitchActivity;
import com.cyvobex.sparkhub.activity.notify_setting.NotifySettingActivity;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.eventbus.ChatOnline;
import com.cyvobex.sparkhub.eventbus.LoginOrExit;
import com.cyvobex.sparkhub.eventbus.SwitchMoneyType;
import com.cyvobex.sparkhub.model.UserSettingInfo;
import com.cyvobex.sparkhub.mvp.base.BaseMvpFragment;
import com.cyvobex.sparkhub.mvp.contract.HomeSettingContract;
import com.cyvobex.sparkhub.mvp.presenter.HomeSettingPresenter;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.KF5Manager;
import com.cyvobex.sparkhub.utils.LanguageUtils;
import com.cyvobex.sparkhub.utils.MinerMathUtils;
import com.cyvobex.sparkhub.utils.NotificationUtil;
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Works as the View half of the settings MVP pair: the presenter is created by initPresenter and
 * reports back through loadUserInfoSuccess and languageSwitch.
 */
public class HomeSettingFragment extends BaseMvpFragment<HomeSettingContract.View, HomeSettingPresenter> implements HomeSettingContract.View {
    @BindView(R.id.iv_user_head)
    RoundedImageView ivUserHead;
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;
    @BindView(R.id.tv_account_mining)
    TextView tvAccountMining;
    @BindView(R.id.tv_app_widget_setting)
    TextView tvAppWidgetSetting;
    @BindView(R.id.tv_help_center)
    TextView tvHelpCenter;
    @BindView(R.id.tv_attention_manage)
    TextView tvAttentionManage;
    @BindView(R.id.tv_france_coin)
    TextView tvFranceCoin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_user_feed)
    TextView tvUserFeed;
    @BindView(R.id.tv_chat_online)
    TextView tvChatOnline;
    @BindView(R.id.tv_more_language)
    TextView tvMoreLanguage;
    @BindView(R.id.tv_miner_factory)
    TextView tvMinerFactory;
    @BindView(R.id.tv_notice_setting)
    TextView tvNoticeSetting;
    @BindView(R.id.tv_no_login)
    TextView tvNoLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_join_time)
    TextView tvUserJoinTime;
    @BindView(R.id.tv_support)
    TextView tvSupport;
    @BindView(R.id.tv_default_account_setting)
    TextView tvDefaultAccount;
    @BindView(R.id.tv_language_value)
    TextView tvLanguageValue;
    @BindView(R.id.tv_france_value)
    TextView tvFranceValue;
    @BindView(R.id.tv_switch_evn)
    TextView tvSwitchEnv;
    @BindView(R.id.line_default_account_setting)
    View lindDefaultAccount;
    @BindView(R.id.iv_chat_notice)
    ImageView ivChatNotice;
    @BindView(R.id.iv_support_notice)
    ImageView ivSupportNotice;
    @BindView(R.id.iv_app_widget_setting_notice)
    ImageView ivAppWidgetSettingNotice;
    @BindView(R.id.iv_about_us)
    ImageView ivAboutUs;

    @BindView(R.id.layout_login)
    RelativeLayout layoutLogin;
    @BindView(R.id.layout_user_info)
    RelativeLayout layoutUserInfo;
    /**
     * Holds the ButterKnife binding made in onCreateView, so onDestroyView can release the bound
     * views.
     */
    Unbinder unbinder;
    /**
     * Null means no user is stored in preferences; the header layout and the login checks in the
     * click handlers and needLogin all depend on this value, so it must be refreshed through
     * initUserInfo before it is read.
     */
    public UserSettingInfo userSettingInfo;
    @BindView(R.id.tv_dark_mode)
    public TextView tvDarkMode;


    @Override
    public HomeSettingPresenter initPresenter() {
        return new HomeSettingPresenter();
    }

    @Override
    public void initView() {
        // initUserInfo runs before initLanguageValue, so userSettingInfo is already set when the
        // last-login label is built there.
        initUserInfo();
        initLanguageValue();
        // 远程加载

        if(!TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())){
            mPresenter.initContext();
        }

        String evnFlag = SharePreferenceUtils.getInstance(BaseApplication.instance).getEvnSwitchSetting("evn_flag");
        // The environment-switch entry stays hidden when the flag is missing (null) or equals "2",
        // and is shown for any other stored value.
        if(evnFlag!=null&&!"2".equals(evnFlag)){
            tvSwitchEnv.setVisibility(View.VISIBLE);
        }else{
            tvSwitchEnv.setVisibility(View.GONE);
        }
    }

    @Override
    public void languageSwitch() {
        initLanguageValue();
    }


    /**
     * Fills every label from the current language model and recomputes the locale-dependent badges
     * and values, so it can be called again after a language change without rebuilding the view.
     */
    private void initLanguageValue() {
        tvAppWidgetSetting.setText(BaseApplication.getInstance().getLanguageModel().getSettings_title_widget());
        tvAboutUs.setText(BaseApplication.getInstance().getLanguageModel().getSettings_title_about());
        tvAccountMining.setText(BaseApplication.getInstance().getLanguageModel().getSettings_title_mining());
        tvAttentionManage.setText(BaseApplication.getInstance().getLanguageModel().getDefaultlogin_anonymous());
        tvDefaultAccount.setText(BaseApplication.getInstance().getLanguageModel().getSettings_title_defaultaccount());
        tvFranceCoin.setText(BaseApplication.getInstance().getLanguageModel().getSettings_title_monetaryunit());
        tvHelpCenter.setText(BaseApplication.getInstance().getLanguageModel().getSettings_title_faq());
        tvLogin.setText(BaseApplication.getInstance().getLanguageModel().getStr_login());
        tvMoreLanguage.setText(BaseApplication.getInstance().getLanguageModel().getSettings_title_localizable());
        tvNoLogin.setText(BaseApplication.getInstance().getLanguageModel().getStr_nologin());
        tvNoticeSetting.setText(BaseApplication.getInstance().getLanguageModel().getSettings_title_hint());
        tvSupport.setText(BaseApplication.getInstance().getLanguageModel().getSettings_title_workorder());
        tvRegister.setText(BaseApplication.getInstance().getLanguageModel().getLogin_register());
        tvUserFeed.setText(BaseApplication.getInstance().getLanguageModel().getSettings_title_feedback());
        tvChatOnline.setText(BaseApplication.getInstance().getLanguageModel().getSettings_title_customerservice());
        tvMinerFactory.setText(BaseApplication.getInstance().getLanguageModel().getBtn_mine());
        tvDarkMode.setText(BaseApplication.getInstance().getLanguageModel().getSettings_title_theme());

        // The last-login text replaces the "{0}" placeholder in the localized template with the
        // UTC timestamp formatted as yyyy-MM-dd HH:mm:ss; with no stored user the label keeps
        // whatever it held before.
        if (userSettingInfo != null) {
            tvUserJoinTime.setText(BaseApplication.getInstance().getLanguageModel().getSettings_last_login().replace("{0}", MinerMathUtils.formatUtcTimestamp(userSettingInfo.getLastLogin(), "yyyy-MM-dd HH:mm:ss")));
        }


        tvLanguageValue.setText(SharePreferenceUtils.getInstance(getContext()).getDefaultSetting("default_language_value"));
        // The currency value is written only when the stored unit is non-empty and is not the
        // literal text "null"; for example, type "USD" with unit "$" shows "USD ($)", while an
        // empty unit leaves the previous text in place.
        if (!TextUtils.isEmpty(SharePreferenceUtils.getInstance(getContext()).getDefaultSetting("default_money_unit")) &&
                !"null".equals(SharePreferenceUtils.getInstance(getContext()).getDefaultSetting("default_money_unit"))) {
            tvFranceValue.setText(SharePreferenceUtils.getInstance(getContext()).getDefaultSetting("default_money_type") +
                    " (" + SharePreferenceUtils.getInstance(getContext()).getDefaultSetting("default_money_unit") + ")");
        }

        // Any default language other than "zh" gets the no-login label at 16dp; for "zh" the size
        // from the layout is kept.
        if (!LanguageUtils.getDefaultLanguage(getActivity()).equals("zh")) {
            tvNoLogin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
        if (SharePreferenceUtils.getInstance(getActivity()).hasUnreadAgentMessage()) {
            ivChatNotice.setVisibility(View.VISIBLE);
        } else {
            ivChatNotice.setVisibility(View.GONE);
        }

        if (SharePreferenceUtils.getInstance(getActivity()).shouldShowSupportNotice()) {
            ivSupportNotice.setVisibility(View.VISIBLE);
        } else {
            ivSupportNotice.setVisibility(View.GONE);
        }

        // The widget badge stays visible until the "has_read_app_widget" setting exists; the
        // widget entry's click handler writes that setting, so the badge shows only until that
        // first click.
        if (SharePreferenceUtils.getInstance(requireContext()).getOtherSetting("has_read_app_widget") != null) {
            ivAppWidgetSettingNotice.setVisibility(View.GONE);
        } else {
            ivAppWidgetSettingNotice.setVisibility(View.VISIBLE);
        }

        // The about-us badge follows BaseApplication.deviceToken: it is visible only when that
        // token is non-empty.
        if (TextUtils.isEmpty(BaseApplication.deviceToken)) {
            ivAboutUs.setVisibility(View.GONE);
        } else {
            ivAboutUs.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Re-reading the user on every resume lets the header catch changes made on other screens,
     * such as logging in or editing the account, without any event.
     */
    @Override
    public void onResume() {
        super.onResume();
        initUserInfo();
    }

    /**
     * Switches the header between the logged-in layout and the login/register layout, and shows
     * the default-account entry and its divider only for a logged-in user.
     */
    private void initUserInfo() {
        this.userSettingInfo = SharePreferenceUtils.getUserInfo(BaseApplication.instance);
        if (userSettingInfo != null) {
            layoutUserInfo.setVisibility(View.VISIBLE);
            layoutLogin.setVisibility(View.GONE);
            tvUserName.setText(userSettingInfo.getName());
            tvUserJoinTime.setText(BaseApplication.getInstance().getLanguageModel().getSettings_last_login().replace("{0}", MinerMathUtils.formatUtcTimestamp(userSettingInfo.getLastLogin(), "yyyy-MM-dd HH:mm:ss")));
            tvDefaultAccount.setVisibility(View.VISIBLE);
            lindDefaultAccount.setVisibility(View.VISIBLE);
            // An empty avatar URL falls back to the bundled default head image instead of handing
            // an empty string to Glide.
            if (!TextUtils.isEmpty(userSettingInfo.getAvatar())) {
                Glide.with(ivUserHead).load(userSettingInfo.getAvatar()).into(ivUserHead);
            } else {
                ivUserHead.setImageResource(R.drawable.login_user_default_head);
            }
        } else {
            tvDefaultAccount.setVisibility(View.GONE);
            lindDefaultAccount.setVisibility(View.GONE);
            layoutUserInfo.setVisibility(View.GONE);
            layoutLogin.setVisibility(View.VISIBLE);
            ivUserHead.setImageResource(R.drawable.icon_no_login);
        }
        // Repeats the language and currency values from initLanguageValue, so a resume also picks
        // up choices made on the language or currency screens.
        tvLanguageValue.setText(SharePreferenceUtils.getInstance(getContext()).getDefaultSetting("default_language_value"));
        if (!TextUtils.isEmpty(SharePreferenceUtils.getInstance(getContext()).getDefaultSetting("default_money_unit")) &&
                !"null".equals(SharePreferenceUtils.getInstance(getContext()).getDefaultSetting("default_money_unit"))) {
            tvFranceValue.setText(SharePreferenceUtils.getInstance(getContext()).getDefaultSetting("default_money_type") +
                    " (" + SharePreferenceUtils.getInstance(getContext()).getDefaultSetting("default_money_unit") + ")");
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_setting;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; ButterKnife can only bind the annotated fields after
        // that view exists.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed drops the references to the old views; any later
        // access to the bound fields would go through released views.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_account_mining, R.id.tv_app_notice, R.id.tv_france_coin, R.id.layout_chat_online, R.id.tv_attention_manage, R.id.tv_notice_setting, R.id.tv_more_language,
            R.id.tv_login, R.id.tv_register, R.id.tv_miner_factory, R.id.tv_user_feed, R.id.tv_help_center, R.id.layout_support, R.id.tv_default_account_setting, R.id.tv_app_widget_setting,
            R.id.layout_about_us, R.id.iv_user_head, R.id.layout_user_info,R.id.tv_dark_mode, R.id.tv_switch_evn})
    public void onViewClicked(View view) {
        // Routes each clicked id to its screen. Mining, anonymous-account management, notification
        // settings and the mining farm go to LoginActivity when userSettingInfo is null, while
        // help, currency, language, about, dark mode, notices and the environment switch open
        // whether or not a user is logged in.
        switch (view.getId()) {
            case R.id.iv_user_head:
            case R.id.layout_user_info:
                startActivity(new Intent(getActivity(), AccountSettingActivity.class));
                break;
            case R.id.tv_help_center:
                startActivity(new Intent(getActivity(), HelpCenterLocalActivity.class));
                break;
            case R.id.tv_france_coin:
                startActivity(new Intent(getActivity(), MoneyTypeSwitchActivity.class));
                break;
            case R.id.tv_account_mining:
                if (this.userSettingInfo == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), AccountMinerActivity.class));
                }
                break;
            case R.id.layout_chat_online: // 客服聊天
                clickChatOnline();
                break;
            case R.id.tv_attention_manage:
                if (this.userSettingInfo == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), AnonymousAccountActivity.class));
                }
                break;
            case R.id.tv_notice_setting:
                if (this.userSettingInfo == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), NotifySettingActivity.class));
                }
                break;
            case R.id.tv_more_language:
                startActivity(new Intent(getActivity(), LanguageSwitchActivity.class));
                break;
            case R.id.layout_about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.layout_support:
                openFeedBack();
                break;
            case R.id.tv_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.tv_register:
                // Register and feedback pass false as needLogin's last argument, so they open the
                // web page even for a logged-out user.
                needLogin(ConstantUrl.registerUrl, BaseApplication.getInstance().getLanguageModel().getLogin_register(), false);
                break;
            case R.id.tv_user_feed:
                if ("zh".equals(LanguageUtils.getDefaultLanguage(getActivity()))) {
                    needLogin("https://forms.example/f/feedback-zh", BaseApplication.getInstance().getLanguageModel().getSettings_title_feedback(), false);
                } else {
                    needLogin("https://forms.example/f/feedback-en", BaseApplication.getInstance().getLanguageModel().getSettings_title_feedback(), false);
                }
                break;
            case R.id.tv_miner_factory:
                if (this.userSettingInfo != null) {
                    startActivity(new Intent(getActivity(), CommonWebViewActivity.class).putExtra("url", ConstantUrl.miningFarmUrl).putExtra("title", BaseApplication.getInstance().getLanguageModel().getBtn_mine()));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.tv_default_account_setting:
                // Only the default-account page passes true, so a logged-out user is sent to
                // LoginActivity instead of the web page.
                needLogin(ConstantUrl.accountSettingUrl, BaseApplication.getInstance().getLanguageModel().getSettings_title_defaultaccount(), true);
                break;
            case R.id.tv_app_widget_setting:
                if ("zh".equals(LanguageUtils.getDefaultLanguage(getActivity()))) {
                    needLogin("https://help.example/hc/kb/article/1426791", BaseApplication.getInstance().getLanguageModel().getSettings_title_widget(), false);
                } else {
                    needLogin("https://help.example/hc/kb/article/1426791", BaseApplication.getInstance().getLanguageModel().getSettings_title_widget(), false);
                }
                // The badge is hidden at once and the read flag is stored, so initLanguageValue
                // keeps it hidden on later rebuilds.
                ivAppWidgetSettingNotice.setVisibility(View.GONE);
                SharePreferenceUtils.getInstance(requireContext()).putOtherSetting("has_read_app_widget", "1");
                break;
            case R.id.tv_dark_mode:
                startActivity(new Intent(getActivity(), DarkModeSettingActivity.class));
                break;
            case R.id.tv_app_notice:
                startActivity(new Intent(getContext(), AppNoticeActivity.class));
                break;
            case R.id.tv_switch_evn:
                startActivity(new Intent(getContext(), SwitchEvnActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Opens the support chat screen only after checkKF5Token has confirmed login, a bound e-mail
     * and an issued token.
     */
    private void clickChatOnline() {
        checkKF5Token(() -> {
            Intent intent = new Intent(requireActivity(), KF5ChatActivity.class);
            startActivity(intent);
            return null;
        });
    }


    /**
     * Returns true when a user is stored; otherwise it shows a confirm dialog whose OK button
     * opens LoginActivity, and returns false, so the caller must stop.
     */
    private boolean checkLoginStatus() {
        if (userSettingInfo == null) {
            new ConfirmDialog.Builder(requireContext())
                    .setTitle(BaseApplication.getInstance().getLanguageModel().getAlert_login_title())
                    .setContent(BaseApplication.getInstance().getLanguageModel().getAlert_login_action_msg())
                    .setConfirm(BaseApplication.getInstance().getLanguageModel().getStr_login())
                    .setOnOkClickListener(dialog -> {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        return null;
                    })
                    .build()
                    .show();
            return false;
        }
        return true;
    }

    // Requires a logged-in user with a bound e-mail; runs the callable once a KF5 token is available
    private void checkKF5Token(Callable<Void> callable) {
        if (checkLoginStatus()) {
            // A logged-in user with an empty e-mail gets a bind-mail dialog that leads to
            // AccountSettingActivity, and the callable is not run.
            if (TextUtils.isEmpty(userSettingInfo.getEmail())) {
                new ConfirmDialog.Builder(requireContext())
                        .setTitle(BaseApplication.getInstance().getLanguageModel().getH5_title_bindmail())
                        .setContent(BaseApplication.getInstance().getLanguageModel().getAlert_bind_email())
                        .setOnOkClickListener(dialog -> {
                            startActivity(new Intent(requireContext(), AccountSettingActivity.class));
                            return null;
                        })
                        .build()
                        .show();
            } else {
                // The callback is asynchronous. The error argument is not examined, and a null
                // token simply means the callable is never run, with no message to the user. An
                // exception thrown by the callable is caught and printed, so it does not escape
                // the callback.
                KF5Manager.Companion.getInstance().getToken((token, error) -> {
                    if (token != null) {
                        try {
                            callable.call();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                });
            }
        }
    }

    /**
     * Opens the feedback list after the same login, e-mail and token checks as chat, and first
     * offers to enable notifications when they are off.
     */
    private void openFeedBack() {
        checkKF5Token(() -> {
            if (!NotificationUtil.isNotificationEnabled(getActivity())) {
                // The support-notice guide flag is written whether or not notifications are
                // enabled, before the dialog is shown.
                SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("is_show_support_notice_guid", "1");
                new ConfirmDialog.Builder(requireContext())
                        .setTitle(BaseApplication.getInstance().getLanguageModel().getStr_pushnoti_title())
                        .setContent(BaseApplication.getInstance().getLanguageModel().getStr_pushnoti_msg())
                        .setConfirm(BaseApplication.getInstance().getLanguageModel().getStr_openpushnoti())
                        .setOnOkClickListener(dialog -> {
                            // Choosing OK only opens the system notification settings; the
                            // feedback screen is not opened on this path and the unread flag is
                            // not cleared.
                            NotificationUtil.openNotificationSetting(getActivity());
                            return null;
                        })
                        .setOnCancelClickListener(dialog -> {
                            // Cancelling continues as if notifications were on: it clears the
                            // unread-support flag, opens feedback and posts ChatOnline so that
                            // badge listeners refresh.
                            SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("is_have_suppport_no_read_msg", "");
                            startActivity(getFeedBackIntent());
                            EventBus.getDefault().post(new ChatOnline());
                            return null;
                        })
                        .build()
                        .show();
            } else {
                SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("is_show_support_notice_guid", "1");
                SharePreferenceUtils.getInstance(getActivity()).putOtherSetting("is_have_suppport_no_read_msg", "");
                startActivity(getFeedBackIntent());
                EventBus.getDefault().post(new ChatOnline());
            }

            return null;
        });
    }

    /**
     * Fills in the user token, user id and e-mail held by the support SDK manager, which
     * checkKF5Token has just confirmed has a token, so the feedback activity opens as that user.
     */
    public Intent getFeedBackIntent() {
        Intent intent = new Intent(requireContext(), LookFeedBackActivity.class);
        intent.putExtra(FeedBackActivity.EXTRA_USER_TOKEN, KF5Manager.Companion.getInstance().getUserToken());
        intent.putExtra(FeedBackActivity.EXTRA_USER_ID, KF5Manager.Companion.getInstance().getUserId());
        intent.putExtra(FeedBackActivity.EXTRA_USER_EMAIL, KF5Manager.Companion.getInstance().getUserEmail());
        return intent;
    }

    /**
     * Runs on the main thread because it changes view visibility. It re-reads the chat and support
     * flags and the device token, so posting ChatOnline, as openFeedBack does, clears badges whose
     * flags were just reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setChatOnline(ChatOnline chatOnline) {
        if (SharePreferenceUtils.getInstance(getActivity()).hasUnreadAgentMessage()) {
            ivChatNotice.setVisibility(View.VISIBLE);
        } else {
            ivChatNotice.setVisibility(View.GONE);
        }

        if (SharePreferenceUtils.getInstance(getActivity()).shouldShowSupportNotice()) {
            ivSupportNotice.setVisibility(View.VISIBLE);
        } else {
            ivSupportNotice.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(BaseApplication.deviceToken)) {
            ivAboutUs.setVisibility(View.GONE);
        } else {
            ivAboutUs.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The flag parameter shares the method's name. It sends a logged-out user to LoginActivity
     * only when it is true; otherwise the URL and title are passed as extras to
     * CommonWebViewActivity either way.
     */
    private void needLogin(String url, String title, boolean needLogin) {
        if (this.userSettingInfo == null && needLogin) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        startActivity(new Intent(getActivity(), CommonWebViewActivity.class).putExtra("url", url).putExtra("title", title));
    }

    /**
     * Rebuilds the "type (unit)" text straight from preferences after a currency change. Unlike
     * initLanguageValue, it does not check that the unit is empty or the literal "null".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflushMoneyType(SwitchMoneyType switchMoneyType) {
        tvFranceValue.setText(SharePreferenceUtils.getInstance(getContext()).getDefaultSetting("default_money_type") +
                " (" + SharePreferenceUtils.getInstance(getContext()).getDefaultSetting("default_money_unit") + ")");
    }

    /**
     * The presenter's success callback re-reads the stored user rather than taking data in the
     * call, so initContext must have saved the user to preferences before this runs.
     */
    @Override
    public void loadUserInfoSuccess() {
        initUserInfo();
    }

    /**
     * A login made on another screen (a sign-up or password page's session, too) loads the user
     * here, so the header shows them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOrExit(LoginOrExit loginOrExit) {
        // Only type 1 starts a presenter reload; any other type is ignored here, and the header
        // then changes only on the next onResume or loadUserInfoSuccess.
        if (loginOrExit.type == 1) {
            mPresenter.initContext();
        }
    }

}
