/*
 * Connects the SparkOsBillsActivity layout to the activity. The constructor looks up each view by
 * its id inside the source view, casts it to the declared widget type and stores it in the
 * matching activity field. It also wires the back arrow, the tvKonwMore text and the login text to
 * the activity's one onViewClicked handler. unbind reverses this by clearing the fields and
 * detaching those three listeners, and it may run only once per binding instance.
 */
package com.cyvobex.sparkhub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;

public class SparkOsBillsActivity_ViewBinding implements Unbinder {
  private SparkOsBillsActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the activity's own field for the
   * same view is cleared separately.
   */
  private View ivBackView;

  private View tvKonwMoreView;

  private View tvLoginView;

  public SparkOsBillsActivity_ViewBinding(SparkOsBillsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this text when the layout has no
    // view with this id, so a missing view fails at bind time instead of as a later null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws when the found view is not an ImageView, naming the field in the message.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives while a click on any debounced view is
    // still being handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views go to the same handler, which has to tell them apart by the
        // passed view's id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for views that need no
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_konw_more, "field 'tvKonwMore' and method 'onViewClicked'");
    target.tvKonwMore = Utils.castView(view, R.id.tv_konw_more, "field 'tvKonwMore'", TextView.class);
    tvKonwMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutNoBill = Utils.findRequiredViewAsType(source, R.id.layout_no_bill, "field 'layoutNoBill'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNoBill = Utils.findRequiredViewAsType(source, R.id.tv_no_bill, "field 'tvNoBill'", TextView.class);
    target.tvSparkOsInfo = Utils.findRequiredViewAsType(source, R.id.tv_spark_os_info, "field 'tvSparkOsInfo'", TextView.class);
    target.tvNoPermissionTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_permission_title, "field 'tvNoPermissionTitle'", TextView.class);
    target.tvNoPermissionContent = Utils.findRequiredViewAsType(source, R.id.tv_no_permission_content, "field 'tvNoPermissionContent'", TextView.class);
    target.layoutNoPermission = Utils.findRequiredViewAsType(source, R.id.layout_no_permission, "field 'layoutNoPermission'", LinearLayout.class);
    target.tvNeedLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_need_login_title, "field 'tvNeedLoginTitle'", TextView.class);
    target.tvNeedLoginContent = Utils.findRequiredViewAsType(source, R.id.tv_need_login_content, "field 'tvNeedLoginContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutNeedLogin = Utils.findRequiredViewAsType(source, R.id.layout_need_login, "field 'layoutNeedLogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SparkOsBillsActivity target = this.target;
    // A second unbind fails here instead of running again on cleared fields; clearing this.target
    // before anything else is what makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding; code that
    // touches them afterward gets a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvKonwMore = null;
    target.layoutNoBill = null;
    target.rvList = null;
    target.tvValue = null;
    target.layoutHead = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvNoBill = null;
    target.tvSparkOsInfo = null;
    target.tvNoPermissionTitle = null;
    target.tvNoPermissionContent = null;
    target.layoutNoPermission = null;
    target.tvNeedLoginTitle = null;
    target.tvNeedLoginContent = null;
    target.tvLogin = null;
    target.layoutNeedLogin = null;

    // Removing each listener drops the anonymous class that references the activity, so these
    // views no longer keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvKonwMoreView.setOnClickListener(null);
    tvKonwMoreView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
