/*
 * Base dialog fragment for MVP views. onCreateView inflates the layout, binds views, creates the
 * presenter, registers on EventBus, attaches the presenter and calls initView. onResume attaches
 * the presenter again, and onDestroyView detaches it, unregisters, hides the keyboard and unbinds,
 * in that order. A FinishAll event finishes the host activity.
 */
package com.cyvobex.sparkhub.mvp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.cyvobex.sparkhub.eventbus.FinishAll;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ClassName: BaseMvpDialogFragment
 */
public abstract class BaseMvpDialogFragment<V, T extends BasePresenter<V>> extends DialogFragment {

    public View mView;
    public T mPresenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The dialog already exists at this point, since a DialogFragment builds it before its
        // view, so the soft-input mode can be set here.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        mView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        mPresenter = initPresenter();
        // Registering without a guard relies on onDestroyView always unregistering before the next
        // onCreateView.
        EventBus.getDefault().register(this);
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView();
        return mView;
    }

    public abstract int getLayoutId();

    public abstract T initPresenter();

    public abstract void initView();

    @Override
    public void onResume() {
        super.onResume();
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
        // Finishes the host activity, not just the dialog, and throws a NullPointerException if
        // the fragment is no longer attached.
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
