/*
 * Fills ActivityNotifySettingBinding from an inflated tree. mapBindings builds a six-slot array
 * with the LinearLayout root in slot 0 and the title bar and four setting views in slots 1 to 5,
 * and the constructor passes them in the order the base constructor takes them. A model given
 * through setVariable or setViewModel is only kept in mViewModel and no view reads it, so
 * executeBindings() has nothing to apply and just clears the flags.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.BR;
import com.cyvobex.sparkhub.R;

public class ActivityNotifySettingBindingImpl extends ActivityNotifySettingBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Each entry is the array slot that mapBindings fills for that id, so changing a slot means
     * changing the matching bindings[n] cast in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.deviceBinding, 2);
        sViewsWithIds.put(R.id.notifyType, 3);
        sViewsWithIds.put(R.id.offlineSetting, 4);
        sViewsWithIds.put(R.id.receivePushTime, 5);
    }
    // views
    private final LinearLayout mboundView0;

    public ActivityNotifySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }
    private ActivityNotifySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cyvobex.sparkhub.activity.notify_setting.view.device_binding.DeviceBindingView) bindings[2]
            , (com.cyvobex.sparkhub.activity.notify_setting.view.notify_type.NotifyTypeView) bindings[3]
            , (com.cyvobex.sparkhub.activity.notify_setting.view.offline_setting.OfflineSettingView) bindings[4]
            , (com.cyvobex.sparkhub.activity.notify_setting.view.ReceivePushTimeView) bindings[5]
            , (com.cyvobex.sparkhub.widget.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer, narrows the flags to the rebind bit 0x2 and
        // schedules the first executeBindings().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit. executeBindings() only clears the flags, so no view is
                // rebound here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the all-ones starting value before the
            // first executeBindings().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.viewModel, after casting the argument; an object of another type
     * throws ClassCastException before anything is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cyvobex.sparkhub.activity.notify_setting.NotifySettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a dirty bit, calling notifyPropertyChanged or requesting a
     * rebind, so hasPendingBindings() does not change because of it.
     */
    @Override
    public void setViewModel(com.cyvobex.sparkhub.activity.notify_setting.NotifySettingViewModel ViewModel) {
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
