/*
 * Connects three click actions of a SwitchChildAccountViewModel to four text views of a layout.
 * mapBindings fills a fifteen-slot array: slots 5 to 14 come from the id table, and the clickable
 * text views in slots 1 to 4 are found through their binding tags. Both setViewModel and
 * invalidateAll() set a dirty bit and request a rebind. executeBindings() then takes and clears
 * the flags, points one reused listener object per action at the current model and attaches it, so
 * a null model detaches every listener.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyvobex.sparkhub.BR;
import com.cyvobex.sparkhub.R;

public class ActivitySwitchChildAccountBindingImpl extends ActivitySwitchChildAccountBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot 0, the root, and slots 1 to 4, the clickable text views, are absent from this table.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.rvToken, 6);
        sViewsWithIds.put(R.id.clChildAccount, 7);
        sViewsWithIds.put(R.id.tvChildAccountTitle, 8);
        sViewsWithIds.put(R.id.rvChildAccount, 9);
        sViewsWithIds.put(R.id.clObserverAccount, 10);
        sViewsWithIds.put(R.id.tvObserverAccountTitle, 11);
        sViewsWithIds.put(R.id.rvObserverAccount, 12);
        sViewsWithIds.put(R.id.tvFollowAccountTitle, 13);
        sViewsWithIds.put(R.id.rvFollowAccount, 14);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOpenAccountMinerAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first bind with a non-null model and then kept; later
     * passes only swap the model it holds.
     */
    private OnClickListenerImpl1 mViewModelOpenCreateChildAccountAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOpenAnonymousAccountAndroidViewViewOnClickListener;

    public ActivitySwitchChildAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, sViewsWithIds));
    }
    private ActivitySwitchChildAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own order, so the slots are passed as 7, 10,
        // 9, 14, 12, 6, 5, 1, 8, 2, 4, 3, 13 and 11.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.cyvobex.sparkhub.widget.TitleBar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These four views receive the bound click listeners in executeBindings(), unlike the
        // views in the id table.
        this.tvChildAccountManage.setTag(null);
        this.tvCreateAccount.setTag(null);
        this.tvFollowAccountManage.setTag(null);
        this.tvFollow.setTag(null);
        setRootTag(root);
        // The all-ones field initializer has already run after super(...), so this call narrows
        // the flags to 0x2 and schedules the first listener pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full rebind. executeBindings() tests with 0x3, so either this
                // bit or a new view model re-sets the listeners.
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
     * Handles only BR.viewModel; any other id returns false and leaves the binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cyvobex.sparkhub.activity.select_child_account.SwitchChildAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.cyvobex.sparkhub.activity.select_child_account.SwitchChildAccountViewModel ViewModel) {
        // The model is stored before bit 0 is set and the rebind is requested, and
        // notifyPropertyChanged(BR.viewModel) tells observers of this binding that the property
        // changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

        /**
         * Always false: the field count is 0, so no observed field reaches this method.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cyvobex.sparkhub.activity.select_child_account.SwitchChildAccountViewModel value;
        /**
         * Stores the model and returns this listener, or null when the model is null, so that
         * setOnClickListener clears the click handler instead of installing one that would call
         * through a null model.
         */
        public OnClickListenerImpl setValue(com.cyvobex.sparkhub.activity.select_child_account.SwitchChildAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings() only
            // calls setValue with a non-null model.
            value.openAccountMiner(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to openCreateChildAccount.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cyvobex.sparkhub.activity.select_child_account.SwitchChildAccountViewModel value;
        public OnClickListenerImpl1 setValue(com.cyvobex.sparkhub.activity.select_child_account.SwitchChildAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.openCreateChildAccount(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to openAnonymousAccount; one instance serves both
     * tvFollowAccountManage and tvFollow.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.cyvobex.sparkhub.activity.select_child_account.SwitchChildAccountViewModel value;
        public OnClickListenerImpl2 setValue(com.cyvobex.sparkhub.activity.select_child_account.SwitchChildAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.openAnonymousAccount(arg0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setViewModel or invalidateAll()
        // that arrives during this pass sets fresh bits and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, so when the model is null the setOnClickListener calls below
        // remove all four listeners.
        OnClickListenerImpl viewModelOpenAccountMinerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOpenCreateChildAccountAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOpenAnonymousAccountAndroidViewViewOnClickListener = null;
        // Read once, so every listener in this pass gets the same model even if setViewModel runs
        // meanwhile.
        com.cyvobex.sparkhub.activity.select_child_account.SwitchChildAccountViewModel viewModel = mViewModel;

        // Example: after setViewModel only 0x1 is set, and 0x1 & 0x3 is 1, so the listeners are
        // refreshed; with no bit set, the views keep the listeners they already have.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // Created lazily and kept in the field, so binding a new model reuses this object
                // and only changes its value; setValue returns the object here because the model
                // is non-null.
                if (mViewModelOpenAccountMinerAndroidViewViewOnClickListener == null) {
                    mViewModelOpenAccountMinerAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelOpenAccountMinerAndroidViewViewOnClickListener = mViewModelOpenAccountMinerAndroidViewViewOnClickListener.setValue(viewModel);

                if (mViewModelOpenCreateChildAccountAndroidViewViewOnClickListener == null) {
                    mViewModelOpenCreateChildAccountAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                viewModelOpenCreateChildAccountAndroidViewViewOnClickListener = mViewModelOpenCreateChildAccountAndroidViewViewOnClickListener.setValue(viewModel);

                if (mViewModelOpenAnonymousAccountAndroidViewViewOnClickListener == null) {
                    mViewModelOpenAnonymousAccountAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                viewModelOpenAnonymousAccountAndroidViewViewOnClickListener = mViewModelOpenAnonymousAccountAndroidViewViewOnClickListener.setValue(viewModel);
            }
            this.tvChildAccountManage.setOnClickListener(viewModelOpenAccountMinerAndroidViewViewOnClickListener);
            this.tvCreateAccount.setOnClickListener(viewModelOpenCreateChildAccountAndroidViewViewOnClickListener);
            this.tvFollowAccountManage.setOnClickListener(viewModelOpenAnonymousAccountAndroidViewViewOnClickListener);
            this.tvFollow.setOnClickListener(viewModelOpenAnonymousAccountAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
