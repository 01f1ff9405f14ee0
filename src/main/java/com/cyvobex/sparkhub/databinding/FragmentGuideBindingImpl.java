/*
 * Binds the guide screen's layout to a GuideViewModel. The constructor locates the views, and
 * setViewModel sets a dirty bit and asks for a rebind. executeBindings later reads and clears the
 * dirty bits, then attaches one shared click listener to both tvSkip and tvTo. That listener
 * forwards each click to the view model's onClick, passing the clicked View, so both views go
 * through the same handler.
 */
package com.cyvobex.sparkhub.databinding;

import android.view.View;

import com.cyvobex.sparkhub.BR;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.activity.guide.GuideViewModel;

public class FragmentGuideBindingImpl extends FragmentGuideBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array that mapBindings fills. Slot 0 is the root, and slots
     * 1 and 2 are absent here because tvSkip and tvTo are found by their binding tags, which the
     * constructor later clears with setTag(null).
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBg, 3);
        sViewsWithIds.put(R.id.ivGuide, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvSubtitle, 6);
        sViewsWithIds.put(R.id.ivIndicator, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Kept between rebinds so that a new view model reuses this one listener object instead of
     * allocating another each time.
     */
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    // Holds the view model and forwards clicks to it
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GuideViewModel value;
        /**
         * Returns null for a null model so the caller installs no listener at all, which means
         * onClick is never reached with a null value through executeBindings.
         */
        public OnClickListenerImpl setValue(GuideViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    public FragmentGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 8 slots, indices 0 to 7, matching the highest index read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSkip.setTag(null);
        this.tvTo.setTag(null);
        setRootTag(root);
        // Schedules the first bind so that the click listeners get set; they stay null until a
        // view model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; since executeBindings tests with mask 0x3, it makes
                // every binding run again.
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
            if (BR.viewModel == variableId) {
                setViewModel((com.cyvobex.sparkhub.activity.guide.GuideViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(GuideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so any bit set while the views
        // are being updated is kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        com.cyvobex.sparkhub.activity.guide.GuideViewModel viewModel = mViewModel;

        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listener is pointed at the new model; with a null model the local stays null and both
        // views lose their click listener below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener)).setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvSkip.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvTo.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
}
