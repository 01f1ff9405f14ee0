/*
 * Fills ActivitySwitchCloudWalletBinding from a three-slot array built by mapBindings, with the
 * constraint-layout root in slot 0, the title bar in slot 1 and the recycler view in slot 2. A
 * model given through setVariable or setViewModel is only kept in mViewModel and no view reads it,
 * so executeBindings() only clears the flags that invalidateAll() set.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.BR;
import com.cyvobex.sparkhub.R;

public class ActivitySwitchCloudWalletBindingImpl extends ActivitySwitchCloudWalletBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.rvChildAccount, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySwitchCloudWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }
    private ActivitySwitchCloudWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the recycler view first, so slot 2 comes before slot 1 in
        // this call.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.cyvobex.sparkhub.widget.TitleBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first executeBindings(),
        // which binds nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. executeBindings() clears the flags and binds nothing.
                mDirtyFlags = 0x2L;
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

    /**
     * Returns true only for BR.viewModel; any other id returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cyvobex.sparkhub.activity.select_cloud_wallet.SwitchCloudWalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without a dirty bit, a property notification or a rebind request.
     */
    @Override
    public void setViewModel(com.cyvobex.sparkhub.activity.select_cloud_wallet.SwitchCloudWalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }






    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
