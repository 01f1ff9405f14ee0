/*
 * Looks up the seven views of the WalletAddressListActivity layout by id and stores each one, cast
 * to its widget type, in the matching activity field. unbind clears those fields once. No click
 * listeners are set here, so unbind has nothing to detach.
 */
package com.cyvobex.sparkhub.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.widget.TitleBar;

public class WalletAddressListActivity_ViewBinding implements Unbinder {
  private WalletAddressListActivity target;

  public WalletAddressListActivity_ViewBinding(WalletAddressListActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is missing or the
    // view has another type, so a layout mismatch fails as soon as binding runs.
    target.tvAddWallet = Utils.findRequiredViewAsType(source, R.id.tv_add_wallet, "field 'tvAddWallet'", TextView.class);
    target.layoutNoAddress = Utils.findRequiredViewAsType(source, R.id.layout_no_address, "field 'layoutNoAddress'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoAddres = Utils.findRequiredViewAsType(source, R.id.tv_no_addres, "field 'tvNoAddres'", TextView.class);
    target.tvAddAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_add_address_info, "field 'tvAddAddressInfo'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    WalletAddressListActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddWallet = null;
    target.layoutNoAddress = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.tvNoAddres = null;
    target.tvAddAddressInfo = null;
    target.titleBar = null;
  }
}
