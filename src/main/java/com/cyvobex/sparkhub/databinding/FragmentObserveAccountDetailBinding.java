/*
 * Declares the views of an account detail layout: a top summary view, a divider, a token list, a
 * title bar, owner texts and an exit text, plus an AccountMinerViewModel slot. The subclass passes
 * in the views it located, and the constructor stores each one in a public final field so screen
 * code can reach them directly.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel;
import com.cyvobex.sparkhub.activity.account_miner.fragment.view.account_detail_top.AccountDetailTopView;
import com.cyvobex.sparkhub.widget.TitleBar;

public abstract class FragmentObserveAccountDetailBinding extends ViewDataBinding {
  public final AccountDetailTopView accountDetailTopView;

  public final View divider;

  public final RecyclerView rvToken;

  public final TitleBar titleBar;

  public final TextView tvExitObserve;

  public final TextView tvOwner;

  public final TextView tvOwnerTitle;

  /**
   * Read by the subclass's inverse listener and by executeBindings; it may be null, and both check
   * for that before using it.
   */
  @Bindable
  protected AccountMinerViewModel mViewModel;

  protected FragmentObserveAccountDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AccountDetailTopView accountDetailTopView, View divider,
      RecyclerView rvToken, TitleBar titleBar, TextView tvExitObserve, TextView tvOwner,
      TextView tvOwnerTitle) {
    // The subclass passes 1 here for its single observed LiveData slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDetailTopView = accountDetailTopView;
    this.divider = divider;
    this.rvToken = rvToken;
    this.titleBar = titleBar;
    this.tvExitObserve = tvExitObserve;
    this.tvOwner = tvOwner;
    this.tvOwnerTitle = tvOwnerTitle;
  }
}
