/*
 * Binds the create-child-account form to AccountMinerViewModel in both directions. executeBindings
 * reads four LiveData values (nameErrorMessage, childMemo, childAccountName and nameAvailable) and
 * registers each under a local field id from 0 to 3. It writes them into the two inputs and into
 * the create button's enabled state. Typing flows back through the two inverse listeners into
 * childMemo or childAccountName. Each LiveData change sets one dirty bit through onFieldChange,
 * and the bit masks in executeBindings limit a pass to the views that depend on it. A click on
 * btnCreate ends in viewModel.createChildAccount.
 */
package com.cyvobex.sparkhub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.BR;
import com.cyvobex.sparkhub.R;

/**
 * Implements the generated OnClickListener.Listener, so clicks on the submit button arrive in
 * _internalCallbackOnClick with source id 1.
 */
public class FragmentCreateChildAccountBindingImpl extends FragmentCreateChildAccountBinding implements com.cyvobex.sparkhub.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without expressions are listed here. Slots 1 to 3 (inputTwo, inputOne,
        // btnCreate) are found through their binding tags, and slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.title_bar, 4);
        // header_text in slot 5 becomes the parent's tvName field.
        sViewsWithIds.put(R.id.header_text, 5);
        sViewsWithIds.put(R.id.tvNameSplit, 6);
        sViewsWithIds.put(R.id.tvNameHint, 7);
        sViewsWithIds.put(R.id.tvMemoTitle, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputOneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // If the view model or its childMemo is null, the typed text is dropped without error.
        @Override
        public void onChange() {
            // Inverse of viewModel.childMemo
            // text currently in inputOne
            java.lang.String viewModelChildMemoInputGet = com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithErrorBinding.getEditInput(inputOne);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.childMemo != null
            boolean viewModelChildMemoJavaLangObjectNull = false;
            // viewModel.childMemo
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelChildMemo = null;
            // viewModel
            com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel viewModel = FragmentCreateChildAccountBindingImpl.this.viewModel;


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.childMemo
                viewModelChildMemo = viewModel.getChildMemo();


                // viewModel.childMemo != null
                viewModelChildMemoJavaLangObjectNull = (viewModelChildMemo) != (null);
                if (viewModelChildMemoJavaLangObjectNull) {


                    // If this is the LiveData registered under local field 1, the write comes back
                    // as dirty bit 0x2, and the next pass puts the same text into inputOne through
                    // setEditInput.
                    viewModelChildMemo.setValue((java.lang.String) viewModelChildMemoInputGet);
                }
            }
        }
    };
    /**
     * Two-way listener that runs when inputTwo's text changes and passes the text to
     * viewModel.childAccountName through setValue.
     */
    private androidx.databinding.InverseBindingListener inputTwoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // As with inputOne, a null view model or null childAccountName drops the typed text.
        @Override
        public void onChange() {
            // Inverse of viewModel.childAccountName
            // text currently in inputTwo
            java.lang.String viewModelChildAccountNameInputGet = com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithErrorBinding.getEditInput(inputTwo);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.childAccountName != null
            boolean viewModelChildAccountNameJavaLangObjectNull = false;
            // viewModel.childAccountName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelChildAccountName = null;
            // viewModel
            com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel viewModel = FragmentCreateChildAccountBindingImpl.this.viewModel;


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.childAccountName
                viewModelChildAccountName = viewModel.getChildAccountName();


                // viewModel.childAccountName != null
                viewModelChildAccountNameJavaLangObjectNull = (viewModelChildAccountName) != (null);
                if (viewModelChildAccountNameJavaLangObjectNull) {


                    // If this is the LiveData registered under local field 2, the write comes back
                    // as dirty bit 0x4 and refreshes inputTwo on the next pass.
                    viewModelChildAccountName.setValue((java.lang.String) viewModelChildAccountNameInputGet);
                }
            }
        }
    };

    /**
     * The count 9 is the root plus 8, the highest slot used.
     */
    public FragmentCreateChildAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCreateChildAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 reserves one observer slot for each LiveData registered in
        // executeBindings, ids 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[3]
            , (com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithError) bindings[2]
            , (com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithError) bindings[1]
            , (com.cyvobex.sparkhub.widget.TitleBar) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find these three views.
        this.btnCreate.setTag(null);
        this.inputOne.setTag(null);
        this.inputTwo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cyvobex.sparkhub.generated.callback.OnClickListener(this, 1);
        // mCallback1 is already set at this point, so the full pass that invalidateAll schedules
        // attaches a non-null listener to btnCreate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It falls inside every mask that executeBindings
                // tests (0x39, 0x32, 0x34, 0x31 and 0x20 itself), so this pass reads all view
                // model data and attaches every listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means a pass is still owed.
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
            // The cast runs before setViewModel, so a value of another type throws
            // ClassCastException and leaves the old view model in place.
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
            // Bit 0x10 is in masks 0x39, 0x32, 0x34 and 0x31, so a new view model re-reads and
            // re-registers all four LiveData values. It does not reattach listeners, because only
            // 0x20 does that.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property-change callbacks registered on this binding under BR.viewModel.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls in executeBindings. Slot 0 is
        // nameErrorMessage (bit 0x1), slot 1 childMemo (0x2), slot 2 childAccountName (0x4) and
        // slot 3 nameAvailable (0x8). Each helper below sets the bit for its slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChildMemoInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelChildAccountNameInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNameAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChildMemoInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelChildMemoInput, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the binding dirty. Returning
        // true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChildAccountNameInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelChildAccountNameInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeader(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNameAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 lies only in mask 0x39. The pass therefore re-reads
                    // nameErrorMessage, reads nameAvailable only if the message is null, and
                    // updates only btnCreate's enabled state.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives during the pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameErrorMessageGet = null;
        boolean viewModelNameAvailableJavaLangBooleanTrue = false;
        boolean viewModelNameErrorMessageJavaLangObjectNull = false;
        java.lang.String viewModelChildMemoInputGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNameAvailable = null;
        java.lang.String viewModelChildAccountNameInputGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelChildMemoInput1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameErrorMessage = null;
        com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNameAvailableGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelChildAccountNameInput1 = null;

        // 0x3f covers the six stored bits. The extra bits 0x40 and 0x80 are never stored in
        // mDirtyFlags; they are only added to the local copy below.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x39L) != 0) {

                        // read viewModel.nameErrorMessage
                        viewModelNameErrorMessage = viewModel != null ? viewModel.getNameErrorMessage() : null;
                    // Re-registering slot 0 moves its observer to this LiveData, or drops it when
                    // the view model is null.
                    updateLiveDataRegistration(0, viewModelNameErrorMessage);

                        viewModelNameErrorMessageGet = viewModelNameErrorMessage != null ? viewModelNameErrorMessage.getValue() : null;
                    // read viewModel.nameErrorMessage == null
                    viewModelNameErrorMessageJavaLangObjectNull = viewModelNameErrorMessageGet == null;
                    // Example: a non-null error message sets 0x40, so nameAvailable is never read
                    // and the button ends up disabled. A null message sets 0x80 instead.
                    if((dirtyFlags & 0x39L) != 0) {
                        // 0x80 marks that nameAvailable has to be read
                        if(viewModelNameErrorMessageJavaLangObjectNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }


                if ((dirtyFlags & 0x32L) != 0) {

                        // read viewModel.childMemo
                        viewModelChildMemoInput1 = viewModel != null ? viewModel.getChildMemo() : null;
                    // Slot 1 now watches childMemo, so later edits to it arrive as bit 0x2.
                    updateLiveDataRegistration(1, viewModelChildMemoInput1);

                        viewModelChildMemoInputGet = viewModelChildMemoInput1 != null ? viewModelChildMemoInput1.getValue() : null;
                }


                if ((dirtyFlags & 0x34L) != 0) {

                        // read viewModel.childAccountName
                        viewModelChildAccountNameInput1 = viewModel != null ? viewModel.getChildAccountName() : null;
                    // Slot 2 now watches childAccountName, so later edits to it arrive as bit 0x4.
                    updateLiveDataRegistration(2, viewModelChildAccountNameInput1);

                        viewModelChildAccountNameInputGet = viewModelChildAccountNameInput1 != null ? viewModelChildAccountNameInput1.getValue() : null;
                }
        }
        // Reached only when this pass found a null error message. The nameAvailable observer in
        // slot 3 is therefore registered or refreshed only in that case.
        if ((dirtyFlags & 0x80L) != 0) {

                // read viewModel.nameAvailable
                viewModelNameAvailable = viewModel != null ? viewModel.getNameAvailable() : null;
                // The value is then unboxed with safeUnbox, which maps null to false, so an unset
                // nameAvailable leaves the button disabled.
                updateLiveDataRegistration(3, viewModelNameAvailable);

                // read safeUnbox(viewModel.nameAvailable)
                androidxDatabindingViewDataBindingSafeUnboxViewModelNameAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNameAvailable != null ? viewModelNameAvailable.getValue() : null);
        }

        // Worked cases: a null message with nameAvailable true gives enabled true. A null message
        // with nameAvailable null gives false through safeUnbox. Any non-null message gives false.
        if ((dirtyFlags & 0x39L) != 0) {

                // viewModel.nameErrorMessage == null ? viewModel.nameAvailable : false
                viewModelNameAvailableJavaLangBooleanTrue = viewModelNameErrorMessageJavaLangObjectNull ? androidxDatabindingViewDataBindingSafeUnboxViewModelNameAvailableGet : false;
        }
        if ((dirtyFlags & 0x39L) != 0) {

            this.btnCreate.setEnabled(viewModelNameAvailableJavaLangBooleanTrue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Click and text listeners are attached only under 0x20, not when the view model
            // changes. This is enough because mCallback1 and both inverse listeners read
            // this.viewModel at the moment they fire.
            this.btnCreate.setOnClickListener(mCallback1);
            com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithErrorBinding.setEditInputListeners(this.inputOne, inputOneandroidTextAttrChanged);
            com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithErrorBinding.setEditInputListeners(this.inputTwo, inputTwoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs for childMemo changes, a new view model or a full refresh. With no view model
            // the input receives null.
            com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithErrorBinding.setEditInput(this.inputOne, viewModelChildMemoInputGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Same trigger rule as inputOne, driven by bit 0x4 for childAccountName.
            com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithErrorBinding.setEditInput(this.inputTwo, viewModelChildAccountNameInputGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The name error message is shown on inputTwo. Mask 0x31 excludes 0x8, so a
            // nameAvailable change alone leaves the message untouched.
            com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithErrorBinding.setErrorMsg(this.inputTwo, viewModelNameErrorMessageGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel viewModel = this.viewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because mCallback1, id 1, is the only callback. With no view
        // model the click is ignored.
        if (viewModelJavaLangObjectNull) {


            viewModel.createChildAccount();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
