/*
 * Base type of the language screen binding: the constructor stores the five views that its
 * subclass maps from the layout, so each one stays reachable as a public final field.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.widget.TitleBar;

/**
 * Holds the views of the language screen. LanguageSwitchActivity looks them up by id itself; there
 * is no bindable variable.
 */
public abstract class ActivityLanguageSwitchBinding extends ViewDataBinding {
  public final ImageView ivSelectEn;

  public final ImageView ivSelectZh;

  public final RelativeLayout layoutLanguageEn;

  public final RelativeLayout layoutLanguageZh;

  public final TitleBar titleBar;

  /**
   * The arguments come in field order, not layout order: the impl reads them from slots 5, 3, 4, 2
   * and 1.
   */
  protected ActivityLanguageSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSelectEn, ImageView ivSelectZh,
      RelativeLayout layoutLanguageEn, RelativeLayout layoutLanguageZh, TitleBar titleBar) {
    // The impl passes 0 as _localFieldCount, since nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectEn = ivSelectEn;
    this.ivSelectZh = ivSelectZh;
    this.layoutLanguageEn = layoutLanguageEn;
    this.layoutLanguageZh = layoutLanguageZh;
    this.titleBar = titleBar;
  }
}
