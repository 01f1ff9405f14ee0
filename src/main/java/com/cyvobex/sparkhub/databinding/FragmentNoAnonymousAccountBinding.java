/*
 * Declares the view references and the view model slot for a layout with a title bar, an image and
 * three text views; a subclass locates the views and passes them to the constructor, which only
 * stores them.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.activity.anonymous_account_miner.AnonymousAccountViewModel;
import com.cyvobex.sparkhub.widget.TitleBar;

public abstract class FragmentNoAnonymousAccountBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TitleBar titleBar;

  public final TextView tvCreate;

  public final TextView tvGuide;

  public final TextView tvNoData;

  /**
   * Set through the subclass's setViewModel; the annotation lets it be announced by the
   * BR.viewModel id.
   */
  @Bindable
  protected AnonymousAccountViewModel mViewModel;

  protected FragmentNoAnonymousAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TitleBar titleBar, TextView tvCreate,
      TextView tvGuide, TextView tvNoData) {
    // _localFieldCount is the number of observable slots the subclass registers, zero in the
    // subclass shown.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleBar = titleBar;
    this.tvCreate = tvCreate;
    this.tvGuide = tvGuide;
    this.tvNoData = tvNoData;
  }
}
