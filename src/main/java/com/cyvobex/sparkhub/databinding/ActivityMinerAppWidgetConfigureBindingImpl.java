/*
 * Concrete binding of the widget configure screen. Its one-slot view array holds only the root
 * FrameLayout. The view model can be set through setVariable or setViewModel, but a pass reads
 * nothing. That leaves the dirty-flag word as the only state, and it records only whether a pass
 * is pending.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.BR;

public class ActivityMinerAppWidgetConfigureBindingImpl extends ActivityMinerAppWidgetConfigureBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because no view in the layout has an id, so mapBindings fills only slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout mboundView0;

    public ActivityMinerAppWidgetConfigureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sViewsWithIds));
    }
    private ActivityMinerAppWidgetConfigureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Bit 0x1 belongs to viewModel in the flag mapping,
                // but setViewModel never sets it.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id leaves the binding untouched and returns
        // false, which tells the caller that the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.cyvobex.sparkhub.app_widget.cyvobex.MinerAppWidgetConfigureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.cyvobex.sparkhub.app_widget.cyvobex.MinerAppWidgetConfigureViewModel ViewModel) {
        // Only stores the reference: no view of this layout reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expression in this layout, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
