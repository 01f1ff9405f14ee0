/*
 * Base presenter that holds one view of type T, a Context taken from that view, a DataManager
 * built on that Context and a CompositeDisposable for subscriptions. attachView must come first:
 * it stores the view, resolves the Context, then builds the DataManager. detachView clears the
 * view and context and disposes the tracked subscriptions.
 */
package com.cyvobex.sparkhub.mvp.base;

import android.content.Context;
import android.view.View;

import com.cyvobex.sparkhub.http.DataManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 本类为MVP架构中的 P层 基类，主要处理数据层与展示层的数据传递
 */
public abstract class BasePresenter<T> {
    public T view;
    public Context context;
    protected DataManager dataManager;

    /**
     * 这个字段记录订阅者
     * 用于主动取消订阅
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void attachView(T view){
        this.view = view;
        // This must run before the DataManager line, which reads context. A null or unsupported
        // view throws here, which leaves view set and dataManager not built.
        bindContext();
        dataManager = new DataManager(context);
    }

    public void detachView(){
        view = null;
        context = null;
        if(compositeDisposable != null
                && !compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
            compositeDisposable.clear();
            // From this line on the field stays null, and attachView does not create a new one.
            compositeDisposable = null;
        }
    }

    /**
     * Load hook that presenters override and views call once they are ready; it does nothing here.
     */
    public void initContext(){
    }

    /**
     * Presenter持有Context上下文
     */
    private void bindContext(){
        if (view instanceof BaseMvpActivity) {
            context = (Context) view;
        } else if (view instanceof BaseMvpFragment) {
            context = ((BaseMvpFragment) view).getActivity();
        } else if (view instanceof BaseMvpDialogFragment) {
            context = ((BaseMvpDialogFragment) view).getActivity();
        } else if (view instanceof BaseMvpBottomDialogFragment) {
            context = ((BaseMvpBottomDialogFragment) view).getActivity();
        }else if(view instanceof View){
            context = ((View) view).getContext();
        }else {
            throw new IllegalArgumentException("view must instanceof activity or fragment");
        }
    }

}
