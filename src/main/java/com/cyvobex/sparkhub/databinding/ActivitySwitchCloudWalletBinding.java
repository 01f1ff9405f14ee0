/*
 * Declares a layout's title bar and recycler view as final fields set by the constructor, plus a
 * @Bindable model field that getViewModel() reads. setViewModel is abstract, so the subclass
 * decides whether storing a model schedules a rebind.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.sparkhub.activity.select_cloud_wallet.SwitchCloudWalletViewModel;
import com.cyvobex.sparkhub.widget.TitleBar;

public abstract class ActivitySwitchCloudWalletBinding extends ViewDataBinding {
  public final RecyclerView rvChildAccount;

  public final TitleBar titleBar;

  @Bindable
  protected SwitchCloudWalletViewModel mViewModel;

  protected ActivitySwitchCloudWalletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvChildAccount, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChildAccount = rvChildAccount;
    this.titleBar = titleBar;
  }

  public SwitchCloudWalletViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(SwitchCloudWalletViewModel viewModel);
}
