/*
 * Fills SplashActivity's ad image and skip label from the inflated view, failing if either is
 * missing or of the wrong type; unbind clears both fields, and a second unbind throws
 * IllegalStateException.
 */
package com.cyvobex.sparkhub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.tvSkip = null;
  }
}
