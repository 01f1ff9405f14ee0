/*
 * Base bottom-sheet dialog fragment for MVP views. onCreateView inflates the layout, binds views,
 * creates and attaches the presenter, registers on EventBus and calls initView, and onDestroyView
 * undoes these steps. onStart sizes the sheet to the screen height minus getTopOffset plus an
 * extra 42 dp, opens it fully expanded, and dismisses the dialog when the sheet collapses, settles
 * or hides. The resumed flag, set in onResume and cleared in onPause, limits these dismiss calls
 * to times when the fragment is resumed.
 */
package com.cyvobex.sparkhub.mvp.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.eventbus.FinishAll;
import com.cyvobex.sparkhub.utils.PxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ClassName: BaseMvpBottomDialogFragment
 */
public abstract class BaseMvpBottomDialogFragment<V, T extends BasePresenter<V>> extends BottomSheetDialogFragment {

    public View rootView;
    public T mPresenter;
    private Unbinder unbinder;
    /**
     * Never assigned here, so it stays 0 unless a subclass overrides getTopOffset.
     */
    private int topOffset = 0;
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    /**
     * Lets the sheet callback call dismiss only between onResume and onPause.
     */
    private boolean resumed = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context the themed BottomSheetDialog cannot be built, so the default dialog
        // from super is used instead.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new BottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter = initPresenter();
        // No isRegistered guard is used here. This works because onDestroyView unregisters before
        // any later onCreateView registers again.
        EventBus.getDefault().register(this);
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView();
        return rootView;
    }

    public abstract int getLayoutId();

    public abstract T initPresenter();

    public abstract void initView();

    @Override
    public void onResume() {
        super.onResume();

        resumed = true;

        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null)
            mPresenter.detachView();
        EventBus.getDefault().unregister(this);

        //关闭键盘
        KeyboardUtils.hideSoftInput(getActivity());
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitAll(FinishAll finishAll) {
        getActivity().finish();
    }

    @Override
    public void onPause() {
        super.onPause();

        resumed = false;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Keeps the soft keyboard hidden when the dialog becomes visible.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Looks up the material container view R.id.design_bottom_sheet. If it is missing, none of
        // the sizing or dismiss behavior is installed.
        FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // Example: a 1920 px screen with offset 0, where dpToPx returns 126 for 42 dp, gives a
            // height of 1920 + 126 = 2046 px.
            layoutParams.height = calculateSheetHeight() + PxUtils.dpToPx(getContext(), 42.0F);

            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // The peek height is set to the full sheet height, so the collapsed and expanded
            // positions match.
            bottomSheetBehavior.setPeekHeight(layoutParams.height);

            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    LogUtils.e("---------setBottomSheetCallback----onStateChanged----------" + newState);
                    switch (newState) {
                        case BottomSheetBehavior.STATE_HIDDEN: //隐藏
                            if (resumed) {
                                dismiss();
                            }
                            break;
                        // A drag that starts settling or collapsing dismisses the dialog when
                        // resumed and then moves the sheet to hidden, so the sheet never rests
                        // anywhere except fully expanded.
                        case BottomSheetBehavior.STATE_SETTLING:
                        case BottomSheetBehavior.STATE_COLLAPSED: //折叠的高度（peekHeight）
                            if (resumed) {
                                dismiss();
                            }
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                            break;
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    LogUtils.e("---------setBottomSheetCallback----onSlide----------" + slideOffset);
                }
            });
        }
    }

    private int calculateSheetHeight() {
        // 1920 is the fallback when there is no context or WindowManager. In that case the top
        // offset is not subtracted.
        int screenHeight = 1920;
        if (getContext() != null) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            if (wm != null) {
                wm.getDefaultDisplay().getSize(point);
                screenHeight = point.y;
                return screenHeight - getTopOffset();
            }
        }
        return screenHeight;
    }

    public int getTopOffset() {
        return topOffset;
    }

    /**
     * Null until onStart has found the sheet container.
     */
    public BottomSheetBehavior<FrameLayout> getBottomSheetBehavior() {
        return bottomSheetBehavior;
    }
}
