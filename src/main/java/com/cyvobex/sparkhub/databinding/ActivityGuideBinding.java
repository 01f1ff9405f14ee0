package com.cyvobex.sparkhub.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the pager of the guide screen. There is no bindable variable.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
  public final ViewPager2 viewPager;

  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
