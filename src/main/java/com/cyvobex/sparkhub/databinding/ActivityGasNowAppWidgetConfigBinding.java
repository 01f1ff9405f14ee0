package com.cyvobex.sparkhub.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the gas price widget's configure screen. The layout has no view with an id and no
 * bindable variable, so only the root is held (by ViewDataBinding).
 */
public abstract class ActivityGasNowAppWidgetConfigBinding extends ViewDataBinding {
  protected ActivityGasNowAppWidgetConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
