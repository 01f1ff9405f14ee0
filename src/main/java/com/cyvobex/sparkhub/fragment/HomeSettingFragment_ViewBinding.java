/*
 * Connects the settings screen's layout to a HomeSettingFragment. The constructor looks up each
 * view by id inside the given root view, casts it and stores it in the matching fragment field. On
 * clickable views it also installs a listener that sends every click to the fragment's single
 * onViewClicked method. Each clickable view is also kept in a field here, so that unbind can
 * detach its listener later. unbind clears the fragment fields and the listeners. It can run only
 * once per instance.
 */
package com.cyvobex.sparkhub.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.cyvobex.sparkhub.R;

/**
 * Exists for one fragment view at a time: it is built when that view is inflated and released
 * through unbind when the view goes away.
 */
public class HomeSettingFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind uses a null here as its "already
   * cleared" signal.
   */
  private HomeSettingFragment target;

  /**
   * Each view* field holds a view that got a click listener, whether or not the fragment also has
   * a field for it, so that unbind can remove the listener.
   */
  private View viewIvUserHead;

  private View viewTvRegister;

  private View viewTvLogin;

  private View viewLayoutUserInfo;

  private View viewTvDefaultAccount;

  private View viewTvAccountMining;

  private View viewTvMinerFactory;

  private View viewTvAttentionManage;

  private View viewTvNoticeSetting;

  private View viewTvHelpCenter;

  private View viewTvUserFeed;

  private View viewTvMoreLanguage;

  private View viewTvFranceCoin;

  private View viewTvSwitchEnv;

  private View viewTvAppWidgetSetting;

  private View viewTvDarkMode;

  private View viewLayoutAboutUs;

  private View viewLayoutSupport;

  private View viewTvAppNotice;

  private View viewLayoutChatOnline;

  /**
   * Every id looked up here must exist in source, and every cast must match. A missing view or
   * wrong type fails at once, with an error message built from the description string, rather than
   * leaving a null field.
   */
  public HomeSettingFragment_ViewBinding(final HomeSettingFragment target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a field assignment and a listener.
    View view;
    // The description string is used only in the error message if the lookup fails; it names both
    // the field and the click method bound to this id.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onViewClicked'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", RoundedImageView.class);
    viewIvUserHead = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All listeners call the same method, so onViewClicked has to tell the views apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    // Views that are only displayed get a field but no listener, so they need no view* reference
    // and nothing to detach in unbind.
    target.tvNoLogin = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tvNoLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up and cast in one step because no listener is attached.
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_user_join_time, "field 'tvUserJoinTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_info, "field 'layoutUserInfo' and method 'onViewClicked'");
    target.layoutUserInfo = Utils.castView(view, R.id.layout_user_info, "field 'layoutUserInfo'", RelativeLayout.class);
    viewLayoutUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLanguageValue = Utils.findRequiredViewAsType(source, R.id.tv_language_value, "field 'tvLanguageValue'", TextView.class);
    target.tvFranceValue = Utils.findRequiredViewAsType(source, R.id.tv_france_value, "field 'tvFranceValue'", TextView.class);
    // The layout id and the field name differ here; the id must match the layout resource exactly,
    // while the field name must match the fragment.
    view = Utils.findRequiredView(source, R.id.tv_default_account_setting, "field 'tvDefaultAccount' and method 'onViewClicked'");
    target.tvDefaultAccount = Utils.castView(view, R.id.tv_default_account_setting, "field 'tvDefaultAccount'", TextView.class);
    viewTvDefaultAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so the layout may use any view type for this id.
    target.lindDefaultAccount = Utils.findRequiredView(source, R.id.line_default_account_setting, "field 'lindDefaultAccount'");
    view = Utils.findRequiredView(source, R.id.tv_account_mining, "field 'tvAccountMining' and method 'onViewClicked'");
    target.tvAccountMining = Utils.castView(view, R.id.tv_account_mining, "field 'tvAccountMining'", TextView.class);
    viewTvAccountMining = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_miner_factory, "field 'tvMinerFactory' and method 'onViewClicked'");
    target.tvMinerFactory = Utils.castView(view, R.id.tv_miner_factory, "field 'tvMinerFactory'", TextView.class);
    viewTvMinerFactory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention_manage, "field 'tvAttentionManage' and method 'onViewClicked'");
    target.tvAttentionManage = Utils.castView(view, R.id.tv_attention_manage, "field 'tvAttentionManage'", TextView.class);
    viewTvAttentionManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice_setting, "field 'tvNoticeSetting' and method 'onViewClicked'");
    target.tvNoticeSetting = Utils.castView(view, R.id.tv_notice_setting, "field 'tvNoticeSetting'", TextView.class);
    viewTvNoticeSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_help_center, "field 'tvHelpCenter' and method 'onViewClicked'");
    target.tvHelpCenter = Utils.castView(view, R.id.tv_help_center, "field 'tvHelpCenter'", TextView.class);
    viewTvHelpCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_feed, "field 'tvUserFeed' and method 'onViewClicked'");
    target.tvUserFeed = Utils.castView(view, R.id.tv_user_feed, "field 'tvUserFeed'", TextView.class);
    viewTvUserFeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_language, "field 'tvMoreLanguage' and method 'onViewClicked'");
    target.tvMoreLanguage = Utils.castView(view, R.id.tv_more_language, "field 'tvMoreLanguage'", TextView.class);
    viewTvMoreLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_france_coin, "field 'tvFranceCoin' and method 'onViewClicked'");
    target.tvFranceCoin = Utils.castView(view, R.id.tv_france_coin, "field 'tvFranceCoin'", TextView.class);
    viewTvFranceCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivChatNotice = Utils.findRequiredViewAsType(source, R.id.iv_chat_notice, "field 'ivChatNotice'", ImageView.class);
    target.tvChatOnline = Utils.findRequiredViewAsType(source, R.id.tv_chat_online, "field 'tvChatOnline'", TextView.class);
    target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'tvSupport'", TextView.class);
    target.ivSupportNotice = Utils.findRequiredViewAsType(source, R.id.iv_support_notice, "field 'ivSupportNotice'", ImageView.class);
    target.ivAboutUs = Utils.findRequiredViewAsType(source, R.id.iv_about_us, "field 'ivAboutUs'", ImageView.class);
    // The id is spelled tv_switch_evn and must stay that way to match the layout, even though the
    // field is tvSwitchEnv.
    view = Utils.findRequiredView(source, R.id.tv_switch_evn, "field 'tvSwitchEnv' and method 'onViewClicked'");
    target.tvSwitchEnv = Utils.castView(view, R.id.tv_switch_evn, "field 'tvSwitchEnv'", TextView.class);
    viewTvSwitchEnv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view comes before tvAppWidgetSetting in the lookup order; the order has no effect,
    // because each lookup is independent.
    target.ivAppWidgetSettingNotice = Utils.findRequiredViewAsType(source, R.id.iv_app_widget_setting_notice, "field 'ivAppWidgetSettingNotice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_app_widget_setting, "field 'tvAppWidgetSetting' and method 'onViewClicked'");
    target.tvAppWidgetSetting = Utils.castView(view, R.id.tv_app_widget_setting, "field 'tvAppWidgetSetting'", TextView.class);
    viewTvAppWidgetSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dark_mode, "field 'tvDarkMode' and method 'onViewClicked'");
    target.tvDarkMode = Utils.castView(view, R.id.tv_dark_mode, "field 'tvDarkMode'", TextView.class);
    viewTvDarkMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next four ids are click-only: the fragment has no field for them, so the view* field is
    // the only reference kept.
    view = Utils.findRequiredView(source, R.id.layout_about_us, "method 'onViewClicked'");
    viewLayoutAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_support, "method 'onViewClicked'");
    viewLayoutSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_notice, "method 'onViewClicked'");
    viewTvAppNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding; after the constructor returns, every view* field is non-null, which unbind
    // relies on when it detaches listeners.
    view = Utils.findRequiredView(source, R.id.layout_chat_online, "method 'onViewClicked'");
    viewLayoutChatOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once; a second call throws instead of dereferencing the already-nulled
   * view fields.
   */
  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still reaches
    // the fragment.
    HomeSettingFragment target = this.target;
    // This null check is what makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding a destroyed view hierarchy. Any fragment
    // code that touches these fields after unbind sees null.
    target.ivUserHead = null;
    target.tvNoLogin = null;
    target.tvRegister = null;
    target.tvLogin = null;
    target.layoutLogin = null;
    target.tvUserName = null;
    target.tvUserJoinTime = null;
    target.layoutUserInfo = null;
    target.tvLanguageValue = null;
    target.tvFranceValue = null;
    target.tvDefaultAccount = null;
    target.lindDefaultAccount = null;
    target.tvAccountMining = null;
    target.tvMinerFactory = null;
    target.tvAttentionManage = null;
    target.tvNoticeSetting = null;
    target.tvAboutUs = null;
    target.tvHelpCenter = null;
    target.tvUserFeed = null;
    target.tvMoreLanguage = null;
    target.tvFranceCoin = null;
    target.ivChatNotice = null;
    target.tvChatOnline = null;
    target.tvSupport = null;
    target.ivSupportNotice = null;
    target.ivAboutUs = null;
    target.tvSwitchEnv = null;
    target.ivAppWidgetSettingNotice = null;
    target.tvAppWidgetSetting = null;
    target.tvDarkMode = null;

    // Removing each listener drops the anonymous listener, which captures the fragment, so the
    // views no longer keep the fragment reachable.
    viewIvUserHead.setOnClickListener(null);
    viewIvUserHead = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewLayoutUserInfo.setOnClickListener(null);
    viewLayoutUserInfo = null;
    viewTvDefaultAccount.setOnClickListener(null);
    viewTvDefaultAccount = null;
    viewTvAccountMining.setOnClickListener(null);
    viewTvAccountMining = null;
    viewTvMinerFactory.setOnClickListener(null);
    viewTvMinerFactory = null;
    viewTvAttentionManage.setOnClickListener(null);
    viewTvAttentionManage = null;
    viewTvNoticeSetting.setOnClickListener(null);
    viewTvNoticeSetting = null;
    viewTvHelpCenter.setOnClickListener(null);
    viewTvHelpCenter = null;
    viewTvUserFeed.setOnClickListener(null);
    viewTvUserFeed = null;
    viewTvMoreLanguage.setOnClickListener(null);
    viewTvMoreLanguage = null;
    viewTvFranceCoin.setOnClickListener(null);
    viewTvFranceCoin = null;
    viewTvSwitchEnv.setOnClickListener(null);
    viewTvSwitchEnv = null;
    viewTvAppWidgetSetting.setOnClickListener(null);
    viewTvAppWidgetSetting = null;
    viewTvDarkMode.setOnClickListener(null);
    viewTvDarkMode = null;
    viewLayoutAboutUs.setOnClickListener(null);
    viewLayoutAboutUs = null;
    viewLayoutSupport.setOnClickListener(null);
    viewLayoutSupport = null;
    viewTvAppNotice.setOnClickListener(null);
    viewTvAppNotice = null;
    viewLayoutChatOnline.setOnClickListener(null);
    viewLayoutChatOnline = null;
  }
}
