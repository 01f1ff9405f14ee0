/*
 * Declares a layout's views as final fields stored once by the constructor: a title bar, three
 * title text views, a currency selector, two EditTextWithError inputs and a confirm button. The
 * @Bindable mViewModel field has no getter or abstract setter here;
 * FragmentAddAnonymousObserverBindingImpl sets it and uses it to bind the two inputs.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.activity.anonymous_account_miner.AnonymousAccountViewModel;
import com.cyvobex.sparkhub.activity.anonymous_account_miner.view.SelectCurrencyView;
import com.cyvobex.sparkhub.widget.TitleBar;
import com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithError;

public abstract class FragmentAddAnonymousObserverBinding extends ViewDataBinding {
  public final Button btnConfirm;

  public final EditTextWithError editAddress;

  public final EditTextWithError editMemo;

  public final TitleBar titleBar;

  public final TextView tvAddressTitle;

  public final TextView tvMemoTitle;

  public final TextView tvTokenTitle;

  public final SelectCurrencyView viewSelectCurrency;

  @Bindable
  protected AnonymousAccountViewModel mViewModel;

  protected FragmentAddAnonymousObserverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, EditTextWithError editAddress,
      EditTextWithError editMemo, TitleBar titleBar, TextView tvAddressTitle, TextView tvMemoTitle,
      TextView tvTokenTitle, SelectCurrencyView viewSelectCurrency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.editAddress = editAddress;
    this.editMemo = editMemo;
    this.titleBar = titleBar;
    this.tvAddressTitle = tvAddressTitle;
    this.tvMemoTitle = tvMemoTitle;
    this.tvTokenTitle = tvTokenTitle;
    this.viewSelectCurrency = viewSelectCurrency;
  }
}
