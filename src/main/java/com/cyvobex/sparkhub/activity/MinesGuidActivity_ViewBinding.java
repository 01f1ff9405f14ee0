/*
 * Looks up the RecyclerView and TitleBar by id in the given root view and assigns them to
 * MinesGuidActivity. Either lookup throws if the id is missing or the type differs.
 */
package com.cyvobex.sparkhub.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.widget.TitleBar;

public class MinesGuidActivity_ViewBinding implements Unbinder {
  private MinesGuidActivity target;

  public MinesGuidActivity_ViewBinding(MinesGuidActivity target, View source) {
    this.target = target;

    target.rvMinersGuid = Utils.findRequiredViewAsType(source, R.id.rv_miners_guid, "field 'rvMinersGuid'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  /**
   * Nulls both fields once. A repeated call throws because the target has already been cleared.
   */
  @Override
  public void unbind() {
    MinesGuidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMinersGuid = null;
    target.titleBar = null;
  }
}
