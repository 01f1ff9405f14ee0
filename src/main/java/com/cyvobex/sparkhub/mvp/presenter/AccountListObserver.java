/*
 * Turns the account-list response into one view callback, getAccountListSuccess, which gets the
 * data on code 200 and null on any other code or a failed request. getAccountList in the presenter
 * delivers on the Android main thread, so the view and toast calls here run there.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.http.RequestObserver;
import com.cyvobex.sparkhub.model.AccountInfoList;
import com.cyvobex.sparkhub.model.BaseModel;

import io.reactivex.disposables.Disposable;

/**
 * Observer for account-list responses. Every callback reads presenter, which the constructor
 * sets.
 */
class AccountListObserver extends RequestObserver
    {
        WalletCurrencyDetailPresenter presenter;

        AccountListObserver(WalletCurrencyDetailPresenter presenter)
        {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d)
        {
            // Adds the subscription to the presenter's disposable set when one exists, so it can
            // be disposed with the presenter; if the set is null, the subscription is not tracked.
            if (presenter.compositeDisposable != null) {
                presenter.compositeDisposable.add(d);
            }
        }

        @Override
        public void onNext(Object o)
        {
            handleAccountListResult((BaseModel<AccountInfoList>) o);
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);
            // Null is the failure signal, the same one the non-200 branch sends, so the view has
            // one path for "no data".
            presenter.view.getAccountListSuccess(null);
        }

        public void handleAccountListResult(BaseModel<AccountInfoList> baseModel)
        {
            // An exception thrown by the view callback or the toast is printed and goes no
            // further.
            try {
                if (baseModel.code == 200) {
                    presenter.view.getAccountListSuccess(baseModel.getData());
                } else {
                    presenter.view.getAccountListSuccess(null);
                    ToastUtils.showShort(baseModel.getErrorMsgString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Nothing to do here: onNext and onError already handle every result.
         */
        @Override
        public void onComplete()
        {

        }
    }
