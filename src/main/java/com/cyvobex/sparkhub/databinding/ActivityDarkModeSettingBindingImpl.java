/*
 * Fills ActivityDarkModeSettingBinding from an inflated dark mode screen. A static table sends
 * each of the ten ids to a slot in the array that the data binding library builds, and the private
 * constructor casts those slots into the base fields. The layout declares no variable and no
 * expression. Because of that, the dirty flag has a single bit, setting a variable stores nothing,
 * and a bind pass only resets the flag.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.R;

public class ActivityDarkModeSettingBindingImpl extends ActivityDarkModeSettingBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers run from 1 to 10, and slot 0 belongs to the root LinearLayout, which has no
     * entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tvFollowSystem, 2);
        sViewsWithIds.put(R.id.tvFollowSystemHint, 3);
        sViewsWithIds.put(R.id.switchView, 4);
        sViewsWithIds.put(R.id.clUserSetting, 5);
        sViewsWithIds.put(R.id.tvUserSetting, 6);
        sViewsWithIds.put(R.id.tvNormal, 7);
        sViewsWithIds.put(R.id.ivNormal, 8);
        sViewsWithIds.put(R.id.tvDarkMode, 9);
        sViewsWithIds.put(R.id.ivDarkMode, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityDarkModeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the ten ids plus the root. Every index in the table must be below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }
    private ActivityDarkModeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are taken in the base class's name order. For instance, titleBar is slot 1
        // but is the fifth argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.cyvobex.sparkhub.widget.SwitchView) bindings[4]
            , (com.cyvobex.sparkhub.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag, and setRootTag then records this binding on the root so
        // it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit in the mapping below, so this marks everything stale before
                // scheduling a pass.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout has no variable, so nothing is stored, and the result is true for every id.
        boolean variableSet = true;
            return variableSet;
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
        flag 0 (0x1L): null
    flag mapping end*/
}
