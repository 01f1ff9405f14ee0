/*
 * Looks up the four views the bill list fragment needs from its root view, stores them in its
 * annotated fields, and clears them again on unbind.
 */
package com.cyvobex.sparkhub.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvobex.sparkhub.R;

public class WalletWithDrawAllFragment_ViewBinding implements Unbinder {
  private WalletWithDrawAllFragment target;

  public WalletWithDrawAllFragment_ViewBinding(WalletWithDrawAllFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutNoBill = Utils.findRequiredViewAsType(source, R.id.layout_no_bill, "field 'layoutNoBill'", LinearLayout.class);
    target.tvNoBill = Utils.findRequiredViewAsType(source, R.id.tv_no_bill, "field 'tvNoBill'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletWithDrawAllFragment target = this.target;
    // Nulling target first makes a second unbind fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.layoutNoBill = null;
    target.tvNoBill = null;
  }
}
