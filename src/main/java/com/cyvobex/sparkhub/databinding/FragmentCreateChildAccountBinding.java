/*
 * Holds the views of the create-child-account form plus the account-miner view model. The views
 * are a create button, two error-capable text inputs, a title bar and several labels. The concrete
 * subclass binds the view model's live data to the inputs and the button.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel;
import com.cyvobex.sparkhub.widget.TitleBar;
import com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithError;

public abstract class FragmentCreateChildAccountBinding extends ViewDataBinding {

    public final Button btnCreate;

    public final EditTextWithError inputOne;

    public final EditTextWithError inputTwo;

    public final TitleBar titleBar;

    public final TextView tvMemoTitle;

    public final TextView tvName;

    public final TextView tvNameHint;

    public final TextView nameSplit;

    /**
     * Set through the subclass's setViewModel, which also marks the binding dirty and requests a
     * rebind.
     */
    @Bindable
    protected AccountMinerViewModel viewModel;

    /**
     * Stores the views passed in by the subclass. The subclass passes its slot 2 view as inputOne
     * and its slot 1 view as inputTwo.
     */
    protected FragmentCreateChildAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCreate, EditTextWithError inputOne, EditTextWithError inputTwo, TitleBar titleBar, TextView tvMemoTitle, TextView tvName, TextView tvNameHint, TextView nameSplit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreate = btnCreate;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.titleBar = titleBar;
        this.tvMemoTitle = tvMemoTitle;
        this.tvName = tvName;
        this.tvNameHint = tvNameHint;
        this.nameSplit = nameSplit;
    }
}
