/*
 * Base type of the account switch screen binding. It holds fourteen views: two ConstraintLayout
 * groups, four RecyclerView lists, the title bar and seven texts. It also holds the bindable view
 * model. The subclass fills the views through this constructor and supplies setViewModel, so the
 * screen's behaviour depends on which model is stored before a binding pass.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.sparkhub.activity.select_child_account.SwitchChildAccountViewModel;
import com.cyvobex.sparkhub.widget.TitleBar;

/**
 * Holds the views of the account switch screen. The four action texts get their click listeners
 * from the view model in the subclass.
 */
public abstract class ActivitySwitchChildAccountBinding extends ViewDataBinding {
  public final ConstraintLayout clChildAccount;

  public final ConstraintLayout clObserverAccount;

  public final RecyclerView rvChildAccount;

  public final RecyclerView rvFollowAccount;

  public final RecyclerView rvObserverAccount;

  public final RecyclerView rvToken;

  public final TitleBar titleBar;

  public final TextView tvChildAccountManage;

  public final TextView tvChildAccountTitle;

  public final TextView tvCreateAccount;

  public final TextView tvFollow;

  public final TextView tvFollowAccountManage;

  public final TextView tvFollowAccountTitle;

  public final TextView tvObserverAccountTitle;

  @Bindable
  protected SwitchChildAccountViewModel mViewModel;

  /**
   * The parameters follow the field order. A new view must be added to this list, to the
   * assignments and to the subclass call, all in the same position.
   */
  protected ActivitySwitchChildAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clChildAccount, ConstraintLayout clObserverAccount,
      RecyclerView rvChildAccount, RecyclerView rvFollowAccount, RecyclerView rvObserverAccount,
      RecyclerView rvToken, TitleBar titleBar, TextView tvChildAccountManage,
      TextView tvChildAccountTitle, TextView tvCreateAccount, TextView tvFollow,
      TextView tvFollowAccountManage, TextView tvFollowAccountTitle,
      TextView tvObserverAccountTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChildAccount = clChildAccount;
    this.clObserverAccount = clObserverAccount;
    this.rvChildAccount = rvChildAccount;
    this.rvFollowAccount = rvFollowAccount;
    this.rvObserverAccount = rvObserverAccount;
    this.rvToken = rvToken;
    this.titleBar = titleBar;
    this.tvChildAccountManage = tvChildAccountManage;
    this.tvChildAccountTitle = tvChildAccountTitle;
    this.tvCreateAccount = tvCreateAccount;
    this.tvFollow = tvFollow;
    this.tvFollowAccountManage = tvFollowAccountManage;
    this.tvFollowAccountTitle = tvFollowAccountTitle;
    this.tvObserverAccountTitle = tvObserverAccountTitle;
  }

  /**
   * Returns whatever the subclass last stored; it is null until a model is set.
   */
  public SwitchChildAccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass decides whether setting the model stores it, marks it dirty or schedules a pass.
   */
  public abstract void setViewModel(SwitchChildAccountViewModel viewModel);
}
