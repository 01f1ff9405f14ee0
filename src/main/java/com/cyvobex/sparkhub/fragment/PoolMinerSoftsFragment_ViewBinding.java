/*
 * Binds PoolMinerSoftsFragment's single RecyclerView field to the rv_list view of its layout and
 * clears it on unbind. A second call to unbind throws IllegalStateException.
 */
package com.cyvobex.sparkhub.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;

public class PoolMinerSoftsFragment_ViewBinding implements Unbinder {
  private PoolMinerSoftsFragment target;

  public PoolMinerSoftsFragment_ViewBinding(PoolMinerSoftsFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no rv_list view of this type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PoolMinerSoftsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
