/*
 * Wires the views of an AppMainActivity layout into the activity's fields, sends clicks on three
 * of those views to the activity's onViewClicked, and undoes all of this in unbind. The
 * constructor looks up each view by id under the source view. If a view is missing or has the
 * wrong type, the lookup fails, and the quoted field description names the field. The three
 * clickable views are also kept in this object so that unbind can detach their listeners. Call
 * unbind once after construction; a second call throws because target has already been cleared.
 */
package com.cyvobex.sparkhub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AppMainActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the next two fields exist for the
   * same reason.
   */
  private View layoutMinerGuidView;

  private View tvDataGuidBtnView;

  private View tvSelectAccountView;

  public AppMainActivity_ViewBinding(final AppMainActivity target, View source) {
    this.target = target;

    View view;
    target.layoutExperienceAccount = Utils.findRequiredViewAsType(source, R.id.layout_experience_account, "field 'layoutExperienceAccount'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_miner_guid, "field 'layoutMinerGuid' and method 'onViewClicked'");
    target.layoutMinerGuid = Utils.castView(view, R.id.layout_miner_guid, "field 'layoutMinerGuid'", ConstraintLayout.class);
    layoutMinerGuidView = view;
    // The tapped view is passed on, so onViewClicked can tell layoutMinerGuid, tvDataGuidBtn and
    // tvSelectAccount apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_guid_btn, "field 'tvDataGuidBtn' and method 'onViewClicked'");
    target.tvDataGuidBtn = Utils.castView(view, R.id.tv_data_guid_btn, "field 'tvDataGuidBtn'", TextView.class);
    tvDataGuidBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutDataGuid = Utils.findRequiredViewAsType(source, R.id.layout_data_guid, "field 'layoutDataGuid'", LinearLayout.class);
    target.tvAnonymityMiningInfo = Utils.findRequiredViewAsType(source, R.id.tv_anonymity_mining_info, "field 'tvAnonymityMiningInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_account, "field 'tvSelectAccount' and method 'onViewClicked'");
    target.tvSelectAccount = Utils.castView(view, R.id.tv_select_account, "field 'tvSelectAccount'", TextView.class);
    tvSelectAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContentData = Utils.findRequiredViewAsType(source, R.id.tv_content_data, "field 'tvContentData'", TextView.class);
    target.ivMinerGuide = Utils.findRequiredViewAsType(source, R.id.ivMinerGuide, "field 'ivMinerGuide'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppMainActivity target = this.target;
    // target is read into a local and the field is nulled right after, so any later call lands on
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutExperienceAccount = null;
    target.layoutMinerGuid = null;
    target.tvDataGuidBtn = null;
    target.layoutDataGuid = null;
    target.tvAnonymityMiningInfo = null;
    target.tvSelectAccount = null;
    target.tvContentData = null;
    target.ivMinerGuide = null;

    // Listeners are removed from the views themselves, because nulling the activity's fields would
    // still leave each view holding a listener that refers to the activity.
    layoutMinerGuidView.setOnClickListener(null);
    layoutMinerGuidView = null;
    tvDataGuidBtnView.setOnClickListener(null);
    tvDataGuidBtnView = null;
    tvSelectAccountView.setOnClickListener(null);
    tvSelectAccountView = null;
  }
}
