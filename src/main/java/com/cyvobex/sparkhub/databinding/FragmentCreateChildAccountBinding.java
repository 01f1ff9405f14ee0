package com.cyvobex.sparkhub.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel;
import com.cyvobex.sparkhub.widget.TitleBar;
import com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithError;

/**
 * Binding for the create-child-account form: two EditTextWithError inputs, a submit button and
 * static text views.
 */
public abstract class FragmentCreateChildAccountBinding extends ViewDataBinding {

    public final Button submitButton;

    public final EditTextWithError inputOne;

    public final EditTextWithError inputTwo;

    public final TitleBar titleBar;

    public final TextView memoTitle;

    public final TextView headerText;

    public final TextView nameHint;

    public final TextView nameSplit;

    @Bindable
    protected AccountMinerViewModel viewModel;

    /**
     * Argument order must match the casts in the Impl constructor, which passes 4 as the local
     * field count for observed LiveData.
     */
    protected FragmentCreateChildAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, EditTextWithError inputOne, EditTextWithError inputTwo, TitleBar titleBar, TextView memoTitle, TextView headerText, TextView nameHint, TextView nameSplit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.titleBar = titleBar;
        this.memoTitle = memoTitle;
        this.headerText = headerText;
        this.nameHint = nameHint;
        this.nameSplit = nameSplit;
    }
}
