/*
 * Declares the five views of a layout, a title bar and four custom setting views, as final fields
 * that the constructor stores once, plus a model slot for a subclass to fill. setViewModel is
 * abstract, so each subclass decides whether storing a model also marks the binding dirty.
 * getViewModel() returns whatever was last stored.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.activity.notify_setting.NotifySettingViewModel;
import com.cyvobex.sparkhub.activity.notify_setting.view.ReceivePushTimeView;
import com.cyvobex.sparkhub.activity.notify_setting.view.device_binding.DeviceBindingView;
import com.cyvobex.sparkhub.activity.notify_setting.view.notify_type.NotifyTypeView;
import com.cyvobex.sparkhub.activity.notify_setting.view.offline_setting.OfflineSettingView;
import com.cyvobex.sparkhub.widget.TitleBar;

public abstract class ActivityNotifySettingBinding extends ViewDataBinding {
  public final DeviceBindingView deviceBinding;

  public final NotifyTypeView notifyType;

  public final OfflineSettingView offlineSetting;

  public final ReceivePushTimeView receivePushTime;

  public final TitleBar titleBar;

  @Bindable
  protected NotifySettingViewModel mViewModel;

  protected ActivityNotifySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeviceBindingView deviceBinding, NotifyTypeView notifyType, OfflineSettingView offlineSetting,
      ReceivePushTimeView receivePushTime, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceBinding = deviceBinding;
    this.notifyType = notifyType;
    this.offlineSetting = offlineSetting;
    this.receivePushTime = receivePushTime;
    this.titleBar = titleBar;
  }

  public NotifySettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass also reaches this through setVariable(variableId, variable) when the id is 1.
   */
  public abstract void setViewModel(NotifySettingViewModel viewModel);
}
