/*
 * Declares the views of an account detail layout: a top summary view, a divider, two menu rows, an
 * observer-account management view, a menu list, a title bar and two text views, together with an
 * AccountMinerViewModel slot. The subclass locates these views and passes them to the constructor
 * in parameter order, and each is kept in a public final field so screen code can reach it
 * directly without another lookup.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel;
import com.cyvobex.sparkhub.activity.account_miner.fragment.view.ObserverAccountManageView;
import com.cyvobex.sparkhub.activity.account_miner.fragment.view.account_detail_top.AccountDetailTopView;
import com.cyvobex.sparkhub.activity.account_miner.fragment.view.owner_detail_menu.OwnerDetailMenuView;
import com.cyvobex.sparkhub.widget.TitleBar;

public abstract class FragmentOwnerAccountDetailBinding extends ViewDataBinding {
  public final AccountDetailTopView accountDetailTopView;

  public final View divider;

  /**
   * menuPrimary and menuSecondary share one view type, and the subclass binds a different LiveData
   * value to each of their switches.
   */
  public final OwnerDetailMenuView menuPrimary;

  public final OwnerDetailMenuView menuSecondary;

  /**
   * Found by id in the subclass and not bound to any view model value there.
   */
  public final ObserverAccountManageView observerAccountManage;

  public final RecyclerView rvMenu;

  public final TitleBar titleBar;

  public final TextView tvDeleteAccount;

  public final TextView tvPrivacySettingTitle;

  /**
   * Holds the model whose LiveData values the subclass observes; it may be null, in which case the
   * bound views receive null.
   */
  @Bindable
  protected AccountMinerViewModel mViewModel;

  protected FragmentOwnerAccountDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AccountDetailTopView accountDetailTopView, View divider,
      OwnerDetailMenuView menuPrimary, OwnerDetailMenuView menuSecondary,
      ObserverAccountManageView observerAccountManage, RecyclerView rvMenu, TitleBar titleBar,
      TextView tvDeleteAccount, TextView tvPrivacySettingTitle) {
    // The subclass passes 3 here, one per observed LiveData slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDetailTopView = accountDetailTopView;
    this.divider = divider;
    this.menuPrimary = menuPrimary;
    this.menuSecondary = menuSecondary;
    this.observerAccountManage = observerAccountManage;
    this.rvMenu = rvMenu;
    this.titleBar = titleBar;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvPrivacySettingTitle = tvPrivacySettingTitle;
  }
}
