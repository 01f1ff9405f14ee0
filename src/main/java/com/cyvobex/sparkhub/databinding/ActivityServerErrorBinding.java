/*
 * Holds five views of a layout, one image view and four text views, as public final fields that
 * the constructor sets once. No variable field is declared, so the class exposes nothing beyond
 * these views.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityServerErrorBinding extends ViewDataBinding {
  public final ImageView ivTop;

  public final TextView tvDetailFirst;

  public final TextView tvDetailSecond;

  public final TextView tvTitleEn;

  public final TextView tvTitleZh;

  protected ActivityServerErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTop, TextView tvDetailFirst, TextView tvDetailSecond, TextView tvTitleEn,
      TextView tvTitleZh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTop = ivTop;
    this.tvDetailFirst = tvDetailFirst;
    this.tvDetailSecond = tvDetailSecond;
    this.tvTitleEn = tvTitleEn;
    this.tvTitleZh = tvTitleZh;
  }
}
