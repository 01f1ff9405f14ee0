/*
 * Binds an account detail layout to an AccountMinerViewModel through three LiveData values kept in
 * local slots 0 to 2. privateView drives menuSecondary's switch, hideBill drives menuPrimary's
 * switch, and editingMemoId is two-way with the top view's account id. LiveData changes arrive
 * through onFieldChange, which sets one dirty bit per slot, while setViewModel and invalidateAll
 * set broader bits. executeBindings reads and clears the bits, re-reads and re-registers only the
 * LiveData whose masks match, and pushes those values into the views, so a change to one value
 * updates only its own view.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;

import com.cyvobex.sparkhub.BR;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.activity.account_miner.fragment.view.account_detail_top.AccountDetailTopViewBinding;

public class FragmentOwnerAccountDetailBindingImpl extends FragmentOwnerAccountDetailBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 1 to 3, the top view and the two menus, are absent because they are found by binding
     * tag; the constructor clears those tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.rvMenu, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.tvPrivacySettingTitle, 7);
        sViewsWithIds.put(R.id.observerAccountManage, 8);
        sViewsWithIds.put(R.id.tvDeleteAccount, 9);
    }
    private final android.widget.LinearLayout mboundView0;
    // Writes the account id picked in the top view back into the view model
    private androidx.databinding.InverseBindingListener accountDetailTopViewAccountIdAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The id is read as an int and boxed to Integer when handed to setValue.
            int callbackArg_0 = AccountDetailTopViewBinding.getAccountId(FragmentOwnerAccountDetailBindingImpl.this.accountDetailTopView);
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelEditingMemoId = null;
            com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelEditingMemoIdJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // When the model or its editingMemoId LiveData is null, the id read from the view is
            // discarded.
            if (viewModelJavaLangObjectNull) {

                viewModelEditingMemoId = viewModel.getEditingMemoId();

                viewModelEditingMemoIdJavaLangObjectNull = (viewModelEditingMemoId) != (null);
                if (viewModelEditingMemoIdJavaLangObjectNull) {

                    viewModelEditingMemoId.setValue(((java.lang.Integer)callbackArg_0));
                }
            }
        }
    };
    /**
     * The initial -1 is replaced by 0x10 through invalidateAll in the constructor, and the bits
     * are cleared only in executeBindings.
     */
    private  long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): viewModel.privateView
        flag 1 (0x2L): viewModel.editingMemoId
        flag 2 (0x4L): viewModel.hideBill
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    public FragmentOwnerAccountDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 10 slots: the root at 0 and the nine child views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOwnerAccountDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one for each LiveData slot that onFieldChange and
        // updateLiveDataRegistration use.
        super(bindingComponent, root, 3
            , (com.cyvobex.sparkhub.activity.account_miner.fragment.view.account_detail_top.AccountDetailTopView) bindings[1]
            , (android.view.View) bindings[6]
            , (com.cyvobex.sparkhub.activity.account_miner.fragment.view.owner_detail_menu.OwnerDetailMenuView) bindings[2]
            , (com.cyvobex.sparkhub.activity.account_miner.fragment.view.owner_detail_menu.OwnerDetailMenuView) bindings[3]
            , (com.cyvobex.sparkhub.activity.account_miner.fragment.view.ObserverAccountManageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.cyvobex.sparkhub.widget.TitleBar) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.accountDetailTopView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuPrimary.setTag(null);
        this.menuSecondary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            if (BR.viewModel == variableId) {
                setViewModel((com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the first argument of each updateLiveDataRegistration
        // call: 0 holds privateView, 1 holds editingMemoId, and 2 holds the getHideBill LiveData,
        // which onChangeViewModelIsAdmin handles.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPrivate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEditingMemoId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsAdmin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // A field id of 0 means the whole object changed
    private boolean onChangeViewModelIsPrivate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPrivate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 selects the privateView block and menuSecondary's switch in the next
                    // bind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditingMemoId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEditingMemoId, int fieldId) {
        // Sets 0x2 so the next bind re-reads editingMemoId and refreshes only the top view's
        // account id.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAdmin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAdmin, int fieldId) {
        // Sets 0x4, which selects the slot-2 block and menuPrimary's switch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so a null model or LiveData results in null being pushed to
        // the matching view.
        java.lang.Boolean viewModelIsAdminGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPrivate = null;
        java.lang.Boolean viewModelIsPrivateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelEditingMemoId = null;
        com.cyvobex.sparkhub.activity.account_miner.AccountMinerViewModel viewModel = mViewModel;
        java.lang.Integer viewModelEditingMemoIdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAdmin = null;

        // 0x1f covers every bit; each nested mask combines one LiveData bit with 0x8 (new model)
        // and 0x10 (full rebind).
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 = 0x10 | 0x8 | 0x1: privateView is refreshed on its own change, on a new model
            // or on a full rebind.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelIsPrivate = viewModel.getPrivateView();
                    }
                // Passing null unregisters the old slot-0 observer, so a replaced model's LiveData
                // stops marking this binding dirty; changes are delivered only once a lifecycle
                // owner is set on the binding.
                updateLiveDataRegistration(0, viewModelIsPrivate);

                    if (viewModelIsPrivate != null) {
                        viewModelIsPrivateGetValue = viewModelIsPrivate.getValue();
                    }
            }
            // 0x1a = 0x10 | 0x8 | 0x2, the mask for editingMemoId.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelEditingMemoId = viewModel.getEditingMemoId();
                    }
                updateLiveDataRegistration(1, viewModelEditingMemoId);

                    if (viewModelEditingMemoId != null) {
                        viewModelEditingMemoIdGetValue = viewModelEditingMemoId.getValue();
                    }
            }
            // 0x1c = 0x10 | 0x8 | 0x4; the slot-2 LiveData comes from getHideBill.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        viewModelIsAdmin = viewModel.getHideBill();
                    }
                updateLiveDataRegistration(2, viewModelIsAdmin);

                    if (viewModelIsAdmin != null) {
                        viewModelIsAdminGetValue = viewModelIsAdmin.getValue();
                    }
            }
        }
        // Example: an editingMemoId change alone leaves the flags at 0x2; 0x2 & 0x1a is nonzero
        // while 0x2 & 0x1c and 0x2 & 0x19 are zero, so only setAccountId runs.
        if ((dirtyFlags & 0x1aL) != 0) {
            com.cyvobex.sparkhub.activity.account_miner.fragment.view.account_detail_top.AccountDetailTopViewBinding.setAccountId(this.accountDetailTopView, (java.lang.Integer) viewModelEditingMemoIdGetValue);
        }
        // The inverse listener object is fixed, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            com.cyvobex.sparkhub.activity.account_miner.fragment.view.account_detail_top.AccountDetailTopViewBinding.setEditMemoListener(this.accountDetailTopView, accountDetailTopViewAccountIdAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // menuPrimary receives the getHideBill value, which is held in
            // viewModelIsAdminGetValue.
            com.cyvobex.sparkhub.activity.account_miner.fragment.view.owner_detail_menu.OwnerDetailMenuBinding.setSwitch(this.menuPrimary, viewModelIsAdminGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // menuSecondary receives the privateView value.
            com.cyvobex.sparkhub.activity.account_miner.fragment.view.owner_detail_menu.OwnerDetailMenuBinding.setSwitch(this.menuSecondary, viewModelIsPrivateGetValue);
        }
    }
}
