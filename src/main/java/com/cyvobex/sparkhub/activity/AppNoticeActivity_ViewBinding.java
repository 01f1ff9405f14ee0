/*
 * Looks up six views in the given layout root by resource ID and stores them in the activity's
 * fields. Taps on one icon are routed to the activity's no-argument click handler. The constructor
 * must run before unbind, and unbind works only once because it nulls the target as it clears
 * everything.
 */
package com.cyvobex.sparkhub.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.widget.SwitchView;

public class AppNoticeActivity_ViewBinding implements Unbinder {
  private AppNoticeActivity target;

  /**
   * Kept only so unbind can detach the listener, since the icon is never stored in an activity
   * field.
   */
  private View aboutNoticeView;

  public AppNoticeActivity_ViewBinding(final AppNoticeActivity target, View view) {
    this.target = target;

    target.svReceivePull = Utils.findRequiredViewAsType(view, R.id.sv_receive_pull, "field 'svReceivePull'", SwitchView.class);
    target.tvPushAccount = Utils.findRequiredViewAsType(view, R.id.tv_push_account, "field 'tvPushAccount'", TextView.class);
    target.svOffLine = Utils.findRequiredViewAsType(view, R.id.sv_off_line, "field 'svOffLine'", SwitchView.class);
    target.svUpLine = Utils.findRequiredViewAsType(view, R.id.sv_up_line, "field 'svUpLine'", SwitchView.class);
    target.svOrderBorn = Utils.findRequiredViewAsType(view, R.id.sv_order_born, "field 'svOrderBorn'", SwitchView.class);
    target.svOrderOut = Utils.findRequiredViewAsType(view, R.id.sv_order_out, "field 'svOrderOut'", SwitchView.class);
    // Required lookups throw if the layout lacks the ID, and the quoted text names the member in
    // the error. The parameter is reused here to hold the icon.
    view = Utils.findRequiredView(view, R.id.iv_about_notice, "method 'onViewClicked'");
    aboutNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AppNoticeActivity target = this.target;
    // A second call finds the target already null and throws, so unbind is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svReceivePull = null;
    target.tvPushAccount = null;
    target.svOffLine = null;
    target.svUpLine = null;
    target.svOrderBorn = null;
    target.svOrderOut = null;

    aboutNoticeView.setOnClickListener(null);
    aboutNoticeView = null;
  }
}
