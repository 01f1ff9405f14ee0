/*
 * Wraps an inflated layout that holds a title bar and a recycler view under a constraint-layout
 * root. The public constructor has mapBindings fill a three-slot array and passes the slots to the
 * base class. No variable and no observed field feeds the dirty flags, so they only move from the
 * constructor's rebind request back to zero.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.R;

/**
 * Binding for a layout with no bound variables. Only invalidateAll() marks it dirty, and
 * executeBindings() clears the flags without touching any view.
 */
public class ActivityMinerPoolAppWidgetConfigureBindingImpl extends ActivityMinerPoolAppWidgetConfigureBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * mapBindings puts each listed view at the slot given here and keeps slot 0 for the root,
     * which is why the constructor asks for 3 slots when the highest entry is 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.rvWidgetSelect, 2);
    }

    public ActivityMinerPoolAppWidgetConfigureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }
    private ActivityMinerPoolAppWidgetConfigureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count is 0 because onFieldChange(localFieldId, ...) below handles no slot.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cyvobex.sparkhub.widget.TitleBar) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags gets its all-ones initial value only after super(...) returns, so the value
        // is in place here, and invalidateAll() narrows it to the single rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. executeBindings() clears it and binds nothing.
                mDirtyFlags = 0x1L;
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
     * Returns true for every variableId without storing the value, so no call here can change what
     * executeBindings() does.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
