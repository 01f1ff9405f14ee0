/*
 * Builds the concrete binding for the anonymous-account layout. mapBindings walks the inflated
 * root once and fills a nine-slot array: slot 0 is the root LinearLayout and slots 1 to 8 are the
 * views whose ids sViewsWithIds lists. The private constructor hands those slots to the parent in
 * the parent's own argument order. No observable data is tracked, so the local field count is
 * zero, onFieldChange always returns false and executeBindings only clears the dirty bits.
 */
package com.cyvobex.sparkhub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.BR;
import com.cyvobex.sparkhub.R;

public class FragmentAnonymousAccountBindingImpl extends FragmentAnonymousAccountBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. The slot numbers must
        // match the casts in the private constructor: clTip is stored at slot 3 and read back from
        // bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.clTip, 3);
        sViewsWithIds.put(R.id.tvTipIcon, 4);
        sViewsWithIds.put(R.id.tvTip, 5);
        sViewsWithIds.put(R.id.ivCloseTip, 6);
        sViewsWithIds.put(R.id.viewSelectCurrency, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    // views
    private final LinearLayout mboundView0;

    public FragmentAnonymousAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 9 covers slot 0 for the root plus 8, the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAnonymousAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.cyvobex.sparkhub.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.cyvobex.sparkhub.activity.anonymous_account_miner.view.SelectCurrencyView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The dirty field starts with every bit set and this narrows it to 0x2. Only being
                // non-zero matters, since executeBindings tests no individual bit.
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
        // variable id 1 is the view model
        if (BR.viewModel == variableId) {
            setViewModel((com.cyvobex.sparkhub.activity.anonymous_account_miner.AnonymousAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.cyvobex.sparkhub.activity.anonymous_account_miner.AnonymousAccountViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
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
