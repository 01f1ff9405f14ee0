/*
 * Binds the SwitchEvnActivity layout. The back arrow and the current-environment label go into
 * activity fields. The three environment rows get only debounced click listeners that call
 * onViewClicked, and their views are kept here so unbind can detach them.
 */
package com.cyvobex.sparkhub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;

public class SwitchEvnActivity_ViewBinding implements Unbinder {
  private SwitchEvnActivity target;

  /**
   * The rows have no activity field; these references exist only so unbind can remove their
   * listeners.
   */
  private View layoutDevView;

  private View layoutStableView;

  private View layoutProdView;

  public SwitchEvnActivity_ViewBinding(SwitchEvnActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCurrentEvn = Utils.findRequiredViewAsType(source, R.id.tv_current_evn, "field 'tvCurrentEvn'", TextView.class);
    View view;
    // The quoted text names only the method because this row has no field; a missing id throws at
    // bind time.
    view = Utils.findRequiredView(source, R.id.layout_dev, "method 'onViewClicked'");
    layoutDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_stable, "method 'onViewClicked'");
    layoutStableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_prod, "method 'onViewClicked'");
    layoutProdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SwitchEvnActivity target = this.target;
    // Calling unbind a second time throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCurrentEvn = null;

    // Detaching the listeners stops the rows from keeping the activity reachable through the
    // anonymous listener classes.
    layoutDevView.setOnClickListener(null);
    layoutDevView = null;
    layoutStableView.setOnClickListener(null);
    layoutStableView = null;
    layoutProdView.setOnClickListener(null);
    layoutProdView = null;
  }
}
