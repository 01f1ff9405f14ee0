/*
 * Binds an account detail layout to an AccountMinerViewModel in both directions for one value, the
 * pending account id. executeBindings reads viewModel.getPendingId(), observes that LiveData in
 * local slot 0, and pushes its value into the top view through setAccountId. When the top view
 * reports a change, the inverse listener reads the id back and writes it into the same LiveData.
 * LiveData updates set dirty bit 0x1 through onFieldChange, setViewModel sets 0x2 and
 * invalidateAll sets 0x4, and each of these leads to a rebind that consumes the bits.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;

import com.cyvobex.sparkhub.BR;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.activity.account_miner.fragment.view.account_detail_top.AccountDetailTopViewBinding;

public class FragmentObserveAccountDetailBindingImpl extends FragmentObserveAccountDetailBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is missing because the top view is found by its binding tag, which the constructor
     * clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.rvToken, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.tvOwnerTitle, 5);
        sViewsWithIds.put(R.id.tvOwner, 6);
        sViewsWithIds.put(R.id.tvExitObserve, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Writes the account id picked in the top view back into the view model
    private androidx.databinding.InverseBindingListener accountDetailTopViewAccountIdAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The id is read from the view as an int and boxed to Integer when handed to setValue.
            int callbackArg_0 = AccountDetailTopViewBinding.getAccountId(FragmentObserveAccountDetailBindingImpl.this.accountDetailTopView);
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPendingId = null;
            com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If the view model or its pendingId LiveData is null, the id read from the view is
            // dropped rather than stored.
            if (viewModelJavaLangObjectNull) {

                viewModelPendingId = viewModel.getPendingId();

                boolean viewModelPendingIdJavaLangObjectNull = false;

                viewModelPendingIdJavaLangObjectNull = (viewModelPendingId) != (null);
                if (viewModelPendingIdJavaLangObjectNull) {

                    viewModelPendingId.setValue(((java.lang.Integer)callbackArg_0));
                }
            }
        }
    };
    /**
     * Starts as -1 (all bits set); the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): viewModel.pendingId
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    public FragmentObserveAccountDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentObserveAccountDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: one observed slot, index 0, which holds the pendingId
        // LiveData.
        super(bindingComponent, root, 1
            , (com.cyvobex.sparkhub.activity.account_miner.fragment.view.account_detail_top.AccountDetailTopView) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.cyvobex.sparkhub.widget.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.accountDetailTopView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            if (BR.viewModel == variableId) {
                setViewModel((com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot this binding registers, in executeBindings; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPendingId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPendingId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPendingId, int fieldId) {
        // 0 means the whole object changed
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelPendingIdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPendingId = null;
            com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel viewModel = mViewModel;

        // Any of the three bits re-reads pendingId, because a new view model or a full rebind can
        // change which LiveData is observed.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelPendingId = viewModel.getPendingId();
                }
            // Called even with null so the previous model's LiveData is unregistered; a registered
            // LiveData routes later changes to onChangeViewModelPendingId, provided a lifecycle
            // owner is set on the binding.
            updateLiveDataRegistration(0, viewModelPendingId);

                if (viewModelPendingId != null) {
                    viewModelPendingIdGetValue = viewModelPendingId.getValue();
                }
        }
        // Example: a pendingId update leaves the flags at 0x1; 0x1 & 0x7 is nonzero, so
        // setAccountId gets the new value, while 0x1 & 0x4 is zero, so the listener is not
        // attached again. A null model or LiveData passes null.
        if ((dirtyFlags & 0x7L) != 0) {
            com.cyvobex.sparkhub.activity.account_miner.fragment.view.account_detail_top.AccountDetailTopViewBinding.setAccountId(this.accountDetailTopView, viewModelPendingIdGetValue);
        }
        // The listener object never changes, so it is attached only on a full rebind such as the
        // first one.
        if ((dirtyFlags & 0x4L) != 0) {
            com.cyvobex.sparkhub.activity.account_miner.fragment.view.account_detail_top.AccountDetailTopViewBinding.setEditMemoListener(this.accountDetailTopView, accountDetailTopViewAccountIdAttrChanged);
        }
    }
}
