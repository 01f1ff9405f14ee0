/*
 * Looks up the RecyclerView and TitleBar by id in the given root view and assigns them to
 * MoneyTypeSwitchActivity. Either lookup throws if the id is missing or the type differs.
 */
package com.cyvobex.sparkhub.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.widget.TitleBar;

public class MoneyTypeSwitchActivity_ViewBinding implements Unbinder {
  private MoneyTypeSwitchActivity target;

  public MoneyTypeSwitchActivity_ViewBinding(MoneyTypeSwitchActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  /**
   * Nulls both fields once. Calling it again throws because the target reference has already been
   * cleared.
   */
  @Override
  public void unbind() {
    MoneyTypeSwitchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.titleBar = null;
  }
}
