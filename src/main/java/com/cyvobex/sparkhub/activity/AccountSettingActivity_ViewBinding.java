/*
 * Wires AccountSettingActivity's annotated fields and click handlers to the views under a given
 * root view, and undoes that wiring in unbind. The constructor looks up each required id, casts it
 * to the field's type and stores it on the target. For the six clickable views it also keeps its
 * own reference and installs a listener that forwards clicks to the target. unbind clears both
 * sets of references, so afterwards the target's view fields are null and no view keeps a listener
 * that points at the activity.
 */
package com.cyvobex.sparkhub.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.widget.TitleBar;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AccountSettingActivity target;

  /**
   * Clickable views are held here, apart from the target's fields, so unbind can still detach
   * their listeners after nulling those fields.
   */
  private View viewLoginPwd;

  private View viewPhoneNumber;

  private View viewGoogleValite;

  private View viewExitLogin;

  private View viewWechat;

  private View viewEmail;

  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that names the field description when the id is
    // missing or has another type, so a layout mismatch shows up here rather than as a later
    // NullPointerException.
    target.tvEmailValue = Utils.findRequiredViewAsType(source, R.id.tv_email_value, "field 'tvEmailValue'", TextView.class);
    target.tvWechatValue = Utils.findRequiredViewAsType(source, R.id.tv_wechat_value, "field 'tvWechatValue'", TextView.class);
    // Clickable views are fetched as plain View first, so the same object can receive a listener,
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "field 'tvLoginPwd' and method 'onViewClicked'");
    target.tvLoginPwd = Utils.castView(view, R.id.tv_login_pwd, "field 'tvLoginPwd'", TextView.class);
    viewLoginPwd = view;
    // DebouncingOnClickListener ignores a click that follows too closely on the previous one, so a
    // quick double tap on a row does not open its page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhoneNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_value, "field 'tvPhoneNumberValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber' and method 'onViewClicked'");
    target.tvPhoneNumber = Utils.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    viewPhoneNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_google_valite, "field 'tvGoogleValite' and method 'onViewClicked'");
    target.tvGoogleValite = Utils.castView(view, R.id.tv_google_valite, "field 'tvGoogleValite'", TextView.class);
    viewGoogleValite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutGoogleValite = Utils.findRequiredViewAsType(source, R.id.layout_google_valite, "field 'layoutGoogleValite'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "field 'tvExitLogin' and method 'onViewClicked'");
    target.tvExitLogin = Utils.castView(view, R.id.tv_exit_login, "field 'tvExitLogin'", TextView.class);
    viewExitLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_wechat has two handlers, and they run in this order: the View variant first, then the
    // no-argument one.
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat', method 'onViewClicked', and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail' and method 'onViewClicked'");
    target.tvEmail = Utils.castView(view, R.id.tv_email, "field 'tvEmail'", TextView.class);
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEmailTitle = Utils.findRequiredViewAsType(source, R.id.tv_email_title, "field 'tvEmailTitle'", TextView.class);
    target.tvWechatTitle = Utils.findRequiredViewAsType(source, R.id.tv_wechat_title, "field 'tvWechatTitle'", TextView.class);
    target.tvLoginPwdTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_pwd_title, "field 'tvLoginPwdTitle'", TextView.class);
    target.tvLoginPwdWarn = Utils.findRequiredViewAsType(source, R.id.tv_login_pwd_warn, "field 'tvLoginPwdWarn'", TextView.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
    target.tvGoogleTitle = Utils.findRequiredViewAsType(source, R.id.tv_google_title, "field 'tvGoogleTitle'", TextView.class);
    target.tvGoogleContent = Utils.findRequiredViewAsType(source, R.id.tv_google_content, "field 'tvGoogleContent'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    AccountSettingActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmailValue = null;
    target.tvWechatValue = null;
    target.tvLoginPwd = null;
    target.tvPhoneNumberValue = null;
    target.tvPhoneNumber = null;
    target.tvGoogleValite = null;
    target.layoutGoogleValite = null;
    target.tvExitLogin = null;
    target.tvWechat = null;
    target.tvEmail = null;
    target.tvEmailTitle = null;
    target.tvWechatTitle = null;
    target.tvLoginPwdTitle = null;
    target.tvLoginPwdWarn = null;
    target.tvPhoneTitle = null;
    target.tvGoogleTitle = null;
    target.tvGoogleContent = null;
    target.titleBar = null;

    // Clearing listeners drops the reference that each anonymous listener holds to the activity
    // through its view.
    viewLoginPwd.setOnClickListener(null);
    viewLoginPwd = null;
    viewPhoneNumber.setOnClickListener(null);
    viewPhoneNumber = null;
    viewGoogleValite.setOnClickListener(null);
    viewGoogleValite = null;
    viewExitLogin.setOnClickListener(null);
    viewExitLogin = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
  }
}
