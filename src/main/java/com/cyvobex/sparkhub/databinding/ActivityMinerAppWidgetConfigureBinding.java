package com.cyvobex.sparkhub.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.app_widget.cyvobex.MinerAppWidgetConfigureViewModel;

/**
 * Binding of the miner widgets' configure screen. The layout has no view with an id; the view model
 * is the only bindable variable.
 */
public abstract class ActivityMinerAppWidgetConfigureBinding extends ViewDataBinding {
  @Bindable
  protected MinerAppWidgetConfigureViewModel mViewModel;

  protected ActivityMinerAppWidgetConfigureBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public MinerAppWidgetConfigureViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(MinerAppWidgetConfigureViewModel viewModel);
}
