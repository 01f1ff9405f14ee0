/*
 * Binds PoolServicesFragment's list and two heading TextViews to the rv_list, tv_miner_name and
 * tv_port views of its layout. On unbind it nulls those fields so the fragment holds no views
 * after its view is destroyed.
 */
package com.cyvobex.sparkhub.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;

public class PoolServicesFragment_ViewBinding implements Unbinder {
  private PoolServicesFragment target;

  public PoolServicesFragment_ViewBinding(PoolServicesFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvMinerName = Utils.findRequiredViewAsType(source, R.id.tv_miner_name, "field 'tvMinerName'", TextView.class);
    target.tvPort = Utils.findRequiredViewAsType(source, R.id.tv_port, "field 'tvPort'", TextView.class);
  }

  @Override
  public void unbind() {
    PoolServicesFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvMinerName = null;
    target.tvPort = null;
  }
}
