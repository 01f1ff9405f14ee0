package com.cyvobex.sparkhub.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the fragment container of the full-screen fragment host. There is no bindable variable.
 */
public abstract class ActivityFullFragmentBinding extends ViewDataBinding {
  public final FrameLayout fragment;

  protected ActivityFullFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
  }
}
