/*
 * Holds the views of the delete-child-account screen with a slot for the account-miner view model.
 * The views are a delete button, one error-capable input, a warning icon and text, two content
 * labels and a title bar. The concrete subclass wires the view model to the input and the button.
 */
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

public abstract class FragmentDeleteChildAccountBinding extends ViewDataBinding {

    public final Button btnDelete;

    public final EditTextWithError inputField;

    public final ImageView warningIcon;

    public final TitleBar titleBar;

    public final TextView tvContent1;

    public final TextView tvContent2;

    public final TextView tvWaning;

    /**
     * Null until the subclass's setViewModel runs, which also marks the binding dirty and requests
     * a rebind.
     */
    @Bindable
    protected AccountMinerViewModel viewModel;

    /**
     * Stores the views the subclass resolved. Argument order decides the field, which matters for
     * the three TextView parameters.
     */
    protected FragmentDeleteChildAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDelete, EditTextWithError inputField, ImageView warningIcon, TitleBar titleBar, TextView tvContent1, TextView tvContent2, TextView tvWaning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.inputField = inputField;
        this.warningIcon = warningIcon;
        this.titleBar = titleBar;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvWaning = tvWaning;
    }
}
