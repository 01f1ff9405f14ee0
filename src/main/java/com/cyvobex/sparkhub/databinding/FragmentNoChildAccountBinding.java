/*
 * Declares the view references and an AccountMinerViewModel slot for a layout with a title bar, an
 * image and three text views; a subclass finds those views and the constructor just stores each
 * one.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel;
import com.cyvobex.sparkhub.widget.TitleBar;

public abstract class FragmentNoChildAccountBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TitleBar titleBar;

  public final TextView tvCreate;

  public final TextView tvGuide;

  public final TextView tvNoData;

  /**
   * Set by the subclass's setViewModel and announced under the BR.viewModel id.
   */
  @Bindable
  protected AccountMinerViewModel mViewModel;

  protected FragmentNoChildAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TitleBar titleBar, TextView tvCreate,
      TextView tvGuide, TextView tvNoData) {
    // The subclass passes 0 local fields, so nothing here is observed for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleBar = titleBar;
    this.tvCreate = tvCreate;
    this.tvGuide = tvGuide;
    this.tvNoData = tvNoData;
  }
}
