/*
 * Keeps two EditTextWithError inputs in two-way sync with the memo and walletAddress
 * MutableLiveData of an AnonymousAccountViewModel. executeBindings() reads both LiveData from the
 * current model, registers this binding as their observer in slots 0 and 1, and pushes their
 * values into the inputs. onFieldChange turns each LiveData change into its own dirty bit, so only
 * the matching input is rewritten. In the other direction, inputListener and memoListener,
 * attached on a full rebind, read each input and write its text back into the matching LiveData.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.BR;
import com.cyvobex.sparkhub.R;

public class FragmentAddAnonymousObserverBindingImpl extends FragmentAddAnonymousObserverBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 3 to 8 come from this table; the root in slot 0 and the two inputs in slots 1 and 2
     * are found through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.tvTokenTitle, 4);
        sViewsWithIds.put(R.id.viewSelectCurrency, 5);
        sViewsWithIds.put(R.id.tvAddressTitle, 6);
        sViewsWithIds.put(R.id.tvMemoTitle, 7);
        sViewsWithIds.put(R.id.btnConfirm, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddAnonymousObserverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }
    private FragmentAddAnonymousObserverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields. Slot 0 is the memo LiveData and slot 1 is the wallet address,
        // matching the switch in onFieldChange(localFieldId, ...).
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[8]
            , (com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithError) bindings[1]
            , (com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithError) bindings[2]
            , (com.cyvobex.sparkhub.widget.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.cyvobex.sparkhub.activity.anonymous_account_miner.view.SelectCurrencyView) bindings[5]
            );
        // Clears the tags mapBindings used to find the two bound inputs.
        this.editAddress.setTag(null);
        this.editMemo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializers have run by now, including inputListener and memoListener, so the
        // first executeBindings() finds them non-null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind flag. Only this flag makes executeBindings() attach the
            // inverse-binding listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.viewModel; a value of another type throws ClassCastException before
     * it is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cyvobex.sparkhub.activity.anonymous_account_miner.AnonymousAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.cyvobex.sparkhub.activity.anonymous_account_miner.AnonymousAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both masks 0xd and 0xe in executeBindings(), so both LiveData
            // are re-read from the new model and their observer registrations move to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings(), 0 for memo
        // and 1 for walletAddress; any other slot returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelMemo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelWalletAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0 and sets bit 0x1, and returning true lets the base
     * class request a rebind; any other fieldId is ignored.
     */
    private boolean onChangeViewModelMemo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMemo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as for the memo, but sets bit 0x2 for the wallet address.
     */
    private boolean onChangeViewModelWalletAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWalletAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvobex.sparkhub.activity.anonymous_account_miner.AnonymousAccountViewModel viewModel = this.mViewModel;
        java.lang.String androidTextStringViewModelMemo = null;
        java.lang.String androidTextStringViewModelWalletAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWalletAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMemo = null;

        // 0xf is the union of all four bits, so the reads below are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, that is memo, model and full rebind. Example: a memo change
            // leaves dirtyFlags at 0x1; 0x1 & 0xd is 1 and 0x1 & 0xe is 0, so only the memo is
            // re-read and only editMemo is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memo
                        viewModelMemo = viewModel.getMemo();
                    }
                    // Registering in slot 0 replaces any LiveData observed there before, and a
                    // null LiveData, as when the model is null, unregisters it.
                    updateLiveDataRegistration(0, viewModelMemo);


                    if (viewModelMemo != null) {
                        // read the current memo value
                        androidTextStringViewModelMemo = viewModelMemo.getValue();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8, that is wallet address, model and full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.walletAddress
                        viewModelWalletAddress = viewModel.getWalletAddress();
                    }
                    updateLiveDataRegistration(1, viewModelWalletAddress);


                    if (viewModelWalletAddress != null) {
                        // read the current wallet address value
                        androidTextStringViewModelWalletAddress = viewModelWalletAddress.getValue();
                    }
            }
        }
        // Uses the same 0xe mask as the read above, so the address string is fresh whenever this
        // runs; it is null when the model or its LiveData is null, and that null is passed to
        // setEditInput.
        if ((dirtyFlags & 0xeL) != 0) {

            com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithErrorBinding.setEditInput(this.editAddress, androidTextStringViewModelWalletAddress);
        }
        // Attaching the listeners does not depend on the model, because each listener reads
        // mViewModel at the moment of the edit, so a later setViewModel needs no reattach.
        if ((dirtyFlags & 0x8L) != 0) {

            com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithErrorBinding.setEditInputListeners(this.editAddress, inputListener);
            com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithErrorBinding.setEditInputListeners(this.editMemo, memoListener);
        }
        // Runs for the same bits as the memo read under 0xd.
        if ((dirtyFlags & 0xdL) != 0) {

            com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithErrorBinding.setEditInput(this.editMemo, androidTextStringViewModelMemo);
        }
    }
    // Inverse binding: writes the edited address back into viewModel.walletAddress
    private androidx.databinding.InverseBindingListener inputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of editAddress first; if the model or its walletAddress
            // LiveData is null, the text is dropped.
            java.lang.String callbackArg_0 = com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithErrorBinding.getEditInput(editAddress);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cyvobex.sparkhub.activity.anonymous_account_miner.AnonymousAccountViewModel viewModel = mViewModel;
            // viewModel.getWalletAddress()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWalletAddress = null;
            // viewModel.getWalletAddress() != null
            boolean viewModelWalletAddressJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelWalletAddress = viewModel.getWalletAddress();

                viewModelWalletAddressJavaLangObjectNull = (viewModelWalletAddress) != (null);
                if (viewModelWalletAddressJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread; the change then comes
                    // back through onChangeViewModelWalletAddress as bit 0x2 and causes a rebind.
                    viewModelWalletAddress.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Inverse binding: writes the edited memo back into viewModel.memo
    private androidx.databinding.InverseBindingListener memoListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same steps as inputListener, but reads editMemo and writes into viewModel.memo,
            // whose change returns as bit 0x1.
            java.lang.String callbackArg_0 = com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithErrorBinding.getEditInput(editMemo);
            // viewModel.getMemo() != null
            boolean viewModelMemoJavaLangObjectNull = false;
            // viewModel
            com.cyvobex.sparkhub.activity.anonymous_account_miner.AnonymousAccountViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMemo()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMemo = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMemo = viewModel.getMemo();

                viewModelMemoJavaLangObjectNull = (viewModelMemo) != (null);
                if (viewModelMemoJavaLangObjectNull) {




                    viewModelMemo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.memo
        flag 1 (0x2L): viewModel.walletAddress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
