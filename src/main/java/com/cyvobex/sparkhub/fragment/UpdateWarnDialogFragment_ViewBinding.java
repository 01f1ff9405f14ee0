/*
 * Connects UpdateWarnDialogFragment to its inflated layout and sends clicks on the cancel, confirm
 * and close views to the fragment's onViewClicked. The constructor looks up each required id under
 * source and writes the four text views plus tvCancel and tvSure straight into the fragment's
 * fields. It keeps the three clickable views so that unbind can detach their listeners. unbind
 * clears the fragment's fields and those listeners, and a second call throws IllegalStateException
 * because target is already null.
 */
package com.cyvobex.sparkhub.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;

public class UpdateWarnDialogFragment_ViewBinding implements Unbinder {
  private UpdateWarnDialogFragment target;

  /**
   * The clickable views are held here so unbind can remove their listeners; iv_close has no field
   * on the fragment, so this is its only reference.
   */
  private View viewIvClose;

  private View viewTvSure;

  private View viewTvCancel;

  public UpdateWarnDialogFragment_ViewBinding(final UpdateWarnDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.tvAppSize = Utils.findRequiredViewAsType(source, R.id.tv_app_size, "field 'tvAppSize'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // One lookup serves both the field and the click listener, and the description names both uses
    // so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close icon is wired only for clicks.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateWarnDialogFragment target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.tvAppVersion = null;
    target.tvAppSize = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvSure = null;

    // Listeners are removed so the released views stop calling back into the fragment.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
