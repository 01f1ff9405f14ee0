/*
 * Connects MessageWarnDialogFragment's four layout views to its fields and sends clicks on the
 * close icon and the confirm button to onViewClicked. Both clickable views are also kept here so
 * unbind can detach their listeners; unbind can run only once.
 */
package com.cyvobex.sparkhub.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;

public class MessageWarnDialogFragment_ViewBinding implements Unbinder {
  private MessageWarnDialogFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewIvClear;

  private View viewTvSure;

  /**
   * Every id must exist in source with the expected type, or construction fails with the
   * description string in the error message.
   */
  public MessageWarnDialogFragment_ViewBinding(final MessageWarnDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    // Debounced, so a quick double tap cannot dismiss the dialog and run the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only view: bound without a listener.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSystemMsg = Utils.findRequiredViewAsType(source, R.id.tv_system_msg, "field 'tvSystemMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageWarnDialogFragment target = this.target;
    // A second unbind throws here, before the view fields, which are already null, are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClear = null;
    target.tvContent = null;
    target.tvSure = null;
    target.tvSystemMsg = null;

    // Detaching the listeners drops their captured reference to the fragment.
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
