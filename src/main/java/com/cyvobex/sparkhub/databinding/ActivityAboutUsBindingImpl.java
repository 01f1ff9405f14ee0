/*
 * Fills ActivityAboutUsBinding from an inflated about screen. The id table tells the data binding
 * library which slot of the bindings array each view goes into, the private constructor casts
 * those slots into the base fields, and the dirty-flag methods drive the library's rebind cycle.
 * The layout has no expressions, so setting the view model keeps a reference and nothing more, and
 * every bind pass only clears the flags. Each flag is read and written under this object's lock.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.BR;
import com.cyvobex.sparkhub.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
     * start at 1, and the highest, 15, fits in the array of 16 made below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llBack, 1);
        sViewsWithIds.put(R.id.layoutWechatAccount, 2);
        sViewsWithIds.put(R.id.tvWechatTitle, 3);
        sViewsWithIds.put(R.id.tvWechatAccount, 4);
        sViewsWithIds.put(R.id.layoutEmail, 5);
        sViewsWithIds.put(R.id.tvEmailTitle, 6);
        sViewsWithIds.put(R.id.tvEmail, 7);
        sViewsWithIds.put(R.id.layoutAppVersion, 8);
        sViewsWithIds.put(R.id.tvAppVersionTitle, 9);
        sViewsWithIds.put(R.id.tvAppVersion, 10);
        sViewsWithIds.put(R.id.ivAppVersion, 11);
        sViewsWithIds.put(R.id.tvAboutCyvobexTeam, 12);
        sViewsWithIds.put(R.id.tvPersonalRule, 13);
        sViewsWithIds.put(R.id.tvUserRule, 14);
        sViewsWithIds.put(R.id.tvUpdateLog, 15);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the root plus the fifteen ids in the table. A smaller count would leave no slot
        // for index 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, sViewsWithIds));
    }
    private ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable field is watched. Slots are passed in the base constructor's
        // name order. For example, R.id.ivAppVersion is stored at slot 11, yet it is the first
        // argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag was read while mapping and is cleared here. setRootTag then ties
        // this binding to the root view so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones starting value of
        // mDirtyFlags with the invalidate bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the catch-all bit in the flag mapping below. The viewModel bit 0x1L is
                // never set, because setViewModel does not mark itself dirty.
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
        // Only BR.viewModel is known to this layout. Any other id returns false, which tells the
        // caller that this layout lacks that variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.cyvobex.sparkhub.activity.about_us.AboutUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.cyvobex.sparkhub.activity.about_us.AboutUsViewModel ViewModel) {
        // Only stores the reference: no view of this layout reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this method never asks for a rebind.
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
