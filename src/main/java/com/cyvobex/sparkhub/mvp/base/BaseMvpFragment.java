/*
 * Base fragment for MVP views. onCreateView inflates and binds the layout, creates and attaches
 * the presenter, registers on EventBus and calls initView, and onDestroyView reverses these steps.
 * The presenter is attached again on every resume. A FinishAll event finishes the host activity,
 * and a LanguageChange event calls the subclass's languageSwitch.
 */
package com.cyvobex.sparkhub.mvp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.eventbus.FinishAll;
import com.cyvobex.sparkhub.eventbus.LanguageChange;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ClassName: BaseMvpFragment
 */
public abstract class BaseMvpFragment<V, T extends BasePresenter<V>> extends Fragment {

    public View mView;
    public T mPresenter;
    private Unbinder unbinder;

    /**
     * A random long is drawn for each instance. Collisions are unlikely but not ruled out, and the
     * value is not kept across recreation.
     */
    public Long uuid = new Random().nextLong();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            // Unlike the dialog bases, this one attaches the presenter before registering on
            // EventBus.
            mPresenter.attachView((V) this);
        }
        EventBus.getDefault().register(this);
        initView();
        return mView;
    }

    public abstract int getLayoutId();

    public abstract T initPresenter();

    public abstract void initView();

    public void setTitle(String title) {
        // Works only after onCreateView has set mView, and the layout must contain R.id.tv_title.
        // Unlike the activity version, empty titles are set as well.
        TextView tvTitle = mView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
    }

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
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitAll(FinishAll finishAll) {
        // Finishes the host activity and needs the fragment to still be attached, because
        // getActivity() is not null-checked.
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void languageChange(LanguageChange languageChange) {
        languageSwitch();
    }

    public abstract void languageSwitch();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
