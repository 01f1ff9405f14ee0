package com.cyvobex.sparkhub.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel;
import com.cyvobex.sparkhub.widget.TitleBar;
import com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithError;

/**
 * Binding for the delete-child-account screen: a text input, a confirm button, a warning icon and
 * text views.
 */
public abstract class FragmentDeleteChildAccountBinding extends ViewDataBinding {

    public final Button confirmButton;

    public final EditTextWithError inputField;

    public final ImageView warningIcon;

    public final TitleBar titleBar;

    public final TextView headerText;

    public final TextView contentText2;

    public final TextView warningText;

    @Bindable
    protected AccountMinerViewModel viewModel;

    /**
     * Argument order must match the casts in the Impl constructor, which passes 1 as the local
     * field count.
     */
    protected FragmentDeleteChildAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, EditTextWithError inputField, ImageView warningIcon, TitleBar titleBar, TextView headerText, TextView contentText2, TextView warningText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.inputField = inputField;
        this.warningIcon = warningIcon;
        this.titleBar = titleBar;
        this.headerText = headerText;
        this.contentText2 = contentText2;
        this.warningText = warningText;
    }
}
