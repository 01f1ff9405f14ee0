/*
 * Gives the about screen typed access to its fifteen id-carrying views and to one optional view
 * model. The implementing class finds each view in the inflated tree and hands it to the
 * constructor, which only stores it. The view model field is kept apart from the views: it starts
 * as null, the subclass's setViewModel fills it, and getViewModel reads it back.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.activity.about_us.AboutUsViewModel;

/**
 * Holds the views of the about screen that carry ids. AboutUsActivity reaches them as synthetic
 * views; the view model is the only bindable variable.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  public final ImageView ivAppVersion;

  public final LinearLayout layoutAppVersion;

  public final LinearLayout layoutEmail;

  public final LinearLayout layoutWechatAccount;

  public final LinearLayout llBack;

  public final TextView tvAboutCyvobexTeam;

  public final TextView tvAppVersion;

  public final TextView tvAppVersionTitle;

  public final TextView tvEmail;

  public final TextView tvEmailTitle;

  public final TextView tvPersonalRule;

  public final TextView tvUpdateLog;

  public final TextView tvUserRule;

  public final TextView tvWechatAccount;

  public final TextView tvWechatTitle;

  /**
   * Marked bindable so the data binding library gives it the id BR.viewModel, which the subclass's
   * setVariable checks against.
   */
  @Bindable
  protected AboutUsViewModel mViewModel;

  /**
   * The views arrive in field-name order, not layout order, and the subclass reorders its lookup
   * array to match. _localFieldCount is the number of observable fields watched, and the subclass
   * passes 0.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAppVersion, LinearLayout layoutAppVersion, LinearLayout layoutEmail,
      LinearLayout layoutWechatAccount, LinearLayout llBack, TextView tvAboutCyvobexTeam,
      TextView tvAppVersion, TextView tvAppVersionTitle, TextView tvEmail, TextView tvEmailTitle,
      TextView tvPersonalRule, TextView tvUpdateLog, TextView tvUserRule,
      TextView tvWechatAccount, TextView tvWechatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppVersion = ivAppVersion;
    this.layoutAppVersion = layoutAppVersion;
    this.layoutEmail = layoutEmail;
    this.layoutWechatAccount = layoutWechatAccount;
    this.llBack = llBack;
    this.tvAboutCyvobexTeam = tvAboutCyvobexTeam;
    this.tvAppVersion = tvAppVersion;
    this.tvAppVersionTitle = tvAppVersionTitle;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvPersonalRule = tvPersonalRule;
    this.tvUpdateLog = tvUpdateLog;
    this.tvUserRule = tvUserRule;
    this.tvWechatAccount = tvWechatAccount;
    this.tvWechatTitle = tvWechatTitle;
  }

  /**
   * Returns whatever was last set, or null before any call to setViewModel.
   */
  public AboutUsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass implements this and decides whether setting the model schedules a rebind.
   */
  public abstract void setViewModel(AboutUsViewModel viewModel);
}
