/*
 * Binds the delete-child-account screen to AccountMinerViewModel. The remarkText LiveData is shown
 * in inputField and written back from it through an inverse listener, and btnDelete's click is
 * forwarded to the view model's deleteAccountMining. Three dirty bits drive executeBindings: 0x1
 * when remarkText changes, 0x2 when a new view model is set, and 0x4 for a full refresh after
 * invalidateAll. The click listener is one cached OnClickListenerImpl whose target is swapped on
 * each pass rather than rebuilt.
 */
package com.cyvobex.sparkhub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.BR;
import com.cyvobex.sparkhub.R;

public class FragmentDeleteChildAccountBindingImpl extends FragmentDeleteChildAccountBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 (inputField) and 2 (btnDelete) are found through their binding tags, and
        // slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        // title_bar goes to slot 3 and becomes titleBar; the remaining ids fill slots 4 to 7.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.ivWarning, 4);
        sViewsWithIds.put(R.id.tvWaning, 5);
        sViewsWithIds.put(R.id.tv_content1, 6);
        sViewsWithIds.put(R.id.tvContent2, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelDeleteAccountMiningAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputfieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // A null view model or a null remarkText drops the typed text without error.
        @Override
        public void onChange() {
            // Inverse of viewModel.remarkText
            // text currently in inputField
            java.lang.String viewModelRemarkTextInputGet = com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithErrorBinding.getEditInput(inputField);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.remarkText != null
            boolean viewModelRemarkTextJavaLangObjectNull = false;
            // viewModel
            com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel viewModel = FragmentDeleteChildAccountBindingImpl.this.viewModel;
            // viewModel.remarkText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemarkText = null;


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.remarkText
                viewModelRemarkText = viewModel.getRemarkText();


                // viewModel.remarkText != null
                viewModelRemarkTextJavaLangObjectNull = (viewModelRemarkText) != (null);
                if (viewModelRemarkTextJavaLangObjectNull) {


                    // If this is the LiveData registered under local field 0, the write returns as
                    // dirty bit 0x1, and the next pass writes the text back into inputField.
                    viewModelRemarkText.setValue((java.lang.String) viewModelRemarkTextInputGet);
                }
            }
        }
    };

    public FragmentDeleteChildAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 8 is the root plus 7, the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteChildAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, because only remarkText is observed, under local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithError) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.cyvobex.sparkhub.widget.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.btnDelete.setTag(null);
        this.inputField.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits in every mask tested (0x7, 0x6 and 0x4), so the first pass binds the
                // text, the click listener and the inverse listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (BR.viewModel == variableId) {
            setViewModel((com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 reaches masks 0x7 and 0x6, so remarkText is re-read and the click target is
            // rebound. It is not in 0x4, so the text listener is not reattached, but that listener
            // reads the current viewModel whenever it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemarkTextInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemarkTextInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRemarkTextInput, int fieldId) {
        // Only fieldId 0, a new LiveData value, sets bit 0x1. Returning true tells the base class
        // to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so bits set during the pass lead to a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRemarkTextInputGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemarkText = null;
        com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel viewModel = this.viewModel;
        OnClickListenerImpl viewModelDeleteAccountMiningAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // The OnClickListenerImpl is created on first use and reused afterwards, with
                // setViewModel only retargeting it. With a null view model the local stays null,
                // and the 0x6 step below passes null to setOnClickListener.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel::deleteAccountMining
                    viewModelDeleteAccountMiningAndroidViewViewOnClickListener = ((mViewModelDeleteAccountMiningAndroidViewViewOnClickListener == null) ? (mViewModelDeleteAccountMiningAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelDeleteAccountMiningAndroidViewViewOnClickListener).setViewModel(viewModel);
                }
                // read viewModel.remarkText
                viewModelRemarkText = viewModel != null ? viewModel.getRemarkText() : null;
                // Registers the remarkText observer in slot 0, or drops it when the view model is
                // null.
                updateLiveDataRegistration(0, viewModelRemarkText);


                        // read viewModel.remarkText value
                        viewModelRemarkTextInputGet = viewModelRemarkText != null ? viewModelRemarkText.getValue() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: setting view model A and then B leaves one listener object pointing at B.
            // Setting null leaves btnDelete with no listener.
            this.btnDelete.setOnClickListener(viewModelDeleteAccountMiningAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Bit 0x1 alone reaches here, so a remarkText change refreshes only the input text,
            // not the button.
            com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithErrorBinding.setEditInput(this.inputField, viewModelRemarkTextInputGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The inverse text listener is attached only on a full refresh.
            com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithErrorBinding.setEditInputListeners(this.inputField, inputfieldandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is written only through setViewModel.
         */
        private com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel value;
        public OnClickListenerImpl setViewModel(com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel value) {
            this.value = value;
            // A null view model yields null instead of this listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // In this class setViewModel is called only with a non-null view model, so value is
            // set whenever btnDelete holds this listener.
            this.value.deleteAccountMining(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
