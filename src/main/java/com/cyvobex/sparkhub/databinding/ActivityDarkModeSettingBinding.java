/*
 * Gives the dark mode screen typed access to its ten id-carrying views, including the app's own
 * SwitchView and TitleBar widgets. The implementing class looks each view up in the inflated tree
 * and passes it to the constructor, which stores it unchanged.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.widget.SwitchView;
import com.cyvobex.sparkhub.widget.TitleBar;

/**
 * Holds the views of the dark mode screen. There is no bindable variable, and every field is
 * final.
 */
public abstract class ActivityDarkModeSettingBinding extends ViewDataBinding {
  public final ConstraintLayout clUserSetting;

  public final ImageView ivDarkMode;

  public final ImageView ivNormal;

  public final SwitchView switchView;

  public final TitleBar titleBar;

  public final TextView tvDarkMode;

  public final TextView tvFollowSystem;

  public final TextView tvFollowSystemHint;

  public final TextView tvNormal;

  public final TextView tvUserSetting;

  /**
   * The parameters follow field-name order. clUserSetting sits at slot 5 of the subclass's array
   * but is passed first, so the subclass must reorder its slots to fit.
   */
  protected ActivityDarkModeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clUserSetting, ImageView ivDarkMode,
      ImageView ivNormal, SwitchView switchView, TitleBar titleBar, TextView tvDarkMode,
      TextView tvFollowSystem, TextView tvFollowSystemHint, TextView tvNormal,
      TextView tvUserSetting) {
    // _localFieldCount counts the observable fields to watch, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clUserSetting = clUserSetting;
    this.ivDarkMode = ivDarkMode;
    this.ivNormal = ivNormal;
    this.switchView = switchView;
    this.titleBar = titleBar;
    this.tvDarkMode = tvDarkMode;
    this.tvFollowSystem = tvFollowSystem;
    this.tvFollowSystemHint = tvFollowSystemHint;
    this.tvNormal = tvNormal;
    this.tvUserSetting = tvUserSetting;
  }
}
