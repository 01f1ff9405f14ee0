/*
 * Base type of a guide page binding. It stores seven views as public final fields and keeps the
 * bindable view model, which the subclass sets and reads when it binds.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.activity.guide.GuideViewModel;

/**
 * Holds the views of one guide page. tvSkip and tvTo send their clicks to the view model.
 */
public abstract class FragmentGuideBinding extends ViewDataBinding {
  public final ImageView ivBg;

  public final ImageView ivGuide;

  public final ImageView ivIndicator;

  public final TextView tvContent;

  public final TextView tvSkip;

  public final TextView tvTitle;

  public final TextView tvTo;

  @Bindable
  protected GuideViewModel mViewModel;

  /**
   * The parameters follow the field order; a new view must be added here and in the subclass call
   * at the same position.
   */
  protected FragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivGuide, ImageView ivIndicator, TextView tvContent,
      TextView tvSkip, TextView tvTitle, TextView tvTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivGuide = ivGuide;
    this.ivIndicator = ivIndicator;
    this.tvContent = tvContent;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
  }

  /**
   * Null until the subclass stores a model.
   */
  public GuideViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(GuideViewModel viewModel);
}
