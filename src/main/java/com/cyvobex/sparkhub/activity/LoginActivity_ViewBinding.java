/*
 * Looks up the login screen's views in a root view, stores them in LoginActivity's fields, and
 * sends clicks on eight views to the activity's one onViewClicked handler. Each required lookup
 * throws if the id is missing or the view has another type, and the description string names the
 * field or method in that error. The constructor keeps its own reference to every clickable view.
 * unbind undoes the binding once: it nulls the activity fields, detaches the listeners and drops
 * those references, and it throws if called again.
 */
package com.cyvobex.sparkhub.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.widget.TitleBar;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, so a null value also marks the binding as already cleared.
   */
  private LoginActivity target;

  /**
   * This field and the seven below hold the views that got click listeners, so unbind can detach
   * each one even though the activity's own fields have been nulled.
   */
  private View switchLoginView;

  private View areaCodeView;

  private View loginView;

  private View forgetPwdView;

  private View clearEmailView;

  private View clearPhoneView;

  private View clearPwdView;

  private View wechatView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once with findRequiredView and
    // then cast, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_switch_login, "field 'tvSwitchLogin' and method 'onViewClicked'");
    target.tvSwitchLogin = Utils.castView(view, R.id.tv_switch_login, "field 'tvSwitchLogin'", TextView.class);
    switchLoginView = view;
    // The debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here calls the same handler, so onViewClicked has to tell them
        // apart from the view it receives.
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which does the lookup and the typed
    // cast in one call.
    target.etLoginEmail = Utils.findRequiredViewAsType(source, R.id.et_login_email, "field 'etLoginEmail'", EditText.class);
    target.layoutMail = Utils.findRequiredViewAsType(source, R.id.layout_mail, "field 'layoutMail'", LinearLayout.class);
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_area_code, "field 'layoutAreaCode' and method 'onViewClicked'");
    target.layoutAreaCode = Utils.castView(view, R.id.layout_area_code, "field 'layoutAreaCode'", LinearLayout.class);
    areaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.layoutPhoneLogin = Utils.findRequiredViewAsType(source, R.id.layout_phone_login, "field 'layoutPhoneLogin'", LinearLayout.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbPwd = Utils.findRequiredViewAsType(source, R.id.cb_pwd, "field 'cbPwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_email, "field 'ivClearEmail' and method 'onViewClicked'");
    target.ivClearEmail = Utils.castView(view, R.id.iv_clear_email, "field 'ivClearEmail'", ImageView.class);
    clearEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'onViewClicked'");
    target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    clearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_pwd, "field 'ivClearPwd' and method 'onViewClicked'");
    target.ivClearPwd = Utils.castView(view, R.id.iv_clear_pwd, "field 'ivClearPwd'", ImageView.class);
    clearPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
    target.tvThirdLogin = Utils.findRequiredViewAsType(source, R.id.tv_third_login, "field 'tvThirdLogin'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // iv_wechat has a click binding but no activity field, so wechatView is the only reference
    // this class keeps to it.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Runs in reverse of the constructor: it clears the activity fields first and then the listeners
   * and the stored click views.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind, or any call after the first, fails here before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSwitchLogin = null;
    target.etLoginEmail = null;
    target.layoutMail = null;
    target.tvAreaCode = null;
    target.layoutAreaCode = null;
    target.etLoginPhone = null;
    target.layoutPhoneLogin = null;
    target.etLoginPwd = null;
    target.tvLogin = null;
    target.tvForgetPwd = null;
    target.cbPwd = null;
    target.ivClearEmail = null;
    target.ivClearPhone = null;
    target.ivClearPwd = null;
    target.tvLoginTitle = null;
    target.tvThirdLogin = null;
    target.titleBar = null;

    // The anonymous listeners capture the activity. Detaching them stops these views from keeping
    // the activity reachable after unbind.
    switchLoginView.setOnClickListener(null);
    switchLoginView = null;
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    clearEmailView.setOnClickListener(null);
    clearEmailView = null;
    clearPhoneView.setOnClickListener(null);
    clearPhoneView = null;
    clearPwdView.setOnClickListener(null);
    clearPwdView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
