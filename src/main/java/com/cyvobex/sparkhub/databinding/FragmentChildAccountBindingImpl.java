/*
 * Resolves the child-account layout into an eight-slot array and passes it to the parent
 * constructor. Slot 0 is the root LinearLayout and slots 1 to 7 are the views keyed by id in
 * sViewsWithIds. No observable fields are registered, so onFieldChange always returns false,
 * executeBindings only resets the dirty bits and setViewModel merely stores the reference.
 */
package com.cyvobex.sparkhub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.BR;
import com.cyvobex.sparkhub.R;

public class FragmentChildAccountBindingImpl extends FragmentChildAccountBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.rvChildAccount, 3);
        sViewsWithIds.put(R.id.llObserveAccount, 4);
        // The divider registered under view_split lands in slot 5 and becomes the parent's line
        // field.
        sViewsWithIds.put(R.id.view_split, 5);
        sViewsWithIds.put(R.id.tvObserveTitle, 6);
        sViewsWithIds.put(R.id.rvObserveAccount, 7);
    }
    // views
    private final LinearLayout mboundView0;

    public FragmentChildAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids, the highest being 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChildAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because nothing here is observed for changes.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.cyvobex.sparkhub.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only whether this value is non-zero matters, since executeBindings never tests
                // individual bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings sets the flags to 0.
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
            // An unknown variable id is refused by returning false rather than throwing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel ViewModel) {
        // Assignment only: the views are not refreshed by this call.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
