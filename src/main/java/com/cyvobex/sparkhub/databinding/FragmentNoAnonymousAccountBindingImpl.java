/*
 * Locates the layout's views, hands them to the base class and keeps an AnonymousAccountViewModel
 * reference, but binds no values to any view. setViewModel stores the model without setting a
 * dirty bit or requesting a rebind, and executeBindings only clears the flags. The dirty flags
 * therefore drive just the single pass that the constructor's invalidateAll requests.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;

import com.cyvobex.sparkhub.BR;
import com.cyvobex.sparkhub.R;

public class FragmentNoAnonymousAccountBindingImpl extends FragmentNoAnonymousAccountBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers are the indices the private constructor reads; the view with id tvHint lands in
     * slot 3, which is stored in the tvNoData field.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.tvHint, 3);
        sViewsWithIds.put(R.id.tvGuide, 4);
        sViewsWithIds.put(R.id.tvCreate, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private  long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    public FragmentNoAnonymousAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 6 slots, indices 0 to 5, with slot 0 being the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNoAnonymousAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.cyvobex.sparkhub.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is the view at slot 0; setTag(null) clears the binding tag that was on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any id other than BR.viewModel so callers can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((com.cyvobex.sparkhub.activity.anonymous_account_miner.AnonymousAccountViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.cyvobex.sparkhub.activity.anonymous_account_miner.AnonymousAccountViewModel ViewModel) {
        // Only the reference changes; no dirty bit is set and no rebind is requested, which fits
        // executeBindings writing nothing to the views.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind; afterwards hasPendingBindings reports false
            // until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
}
