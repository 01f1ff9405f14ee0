/*
 * Fills WalletBillAllFragment's list, refresh layout, empty-state layout and empty-state text from
 * the inflated root in the constructor, and sets those fields back to null in unbind. A second
 * call to unbind throws IllegalStateException.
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

public class WalletBillAllFragment_ViewBinding implements Unbinder {
  private WalletBillAllFragment target;

  public WalletBillAllFragment_ViewBinding(WalletBillAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, naming the
    // field in the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutNoBill = Utils.findRequiredViewAsType(source, R.id.layout_no_bill, "field 'layoutNoBill'", LinearLayout.class);
    target.tvNoBill = Utils.findRequiredViewAsType(source, R.id.tv_no_bill, "field 'tvNoBill'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletBillAllFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.layoutNoBill = null;
    target.tvNoBill = null;
  }
}
