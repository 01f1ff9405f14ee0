package com.cyvobex.sparkhub.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.model.AccountInfoList;
import com.cyvobex.sparkhub.model.BaseModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the account list; every response or error reaches loadAccountListSuccess, with null
 * meaning failure.
 */
class SelectAccountListObserver implements Observer {
    final SelectAccountPresenter presenter;

    SelectAccountListObserver(SelectAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (presenter.compositeDisposable != null) {
            presenter.compositeDisposable.add(d);
        }
    }

    @Override
    public void onNext(Object o) {
        handleAccountInfo((BaseModel) o);
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.loadAccountListSuccess(null);
    }

    @Override
    public void onComplete() {
    }

    public void handleAccountInfo(BaseModel<AccountInfoList> baseModel) {
        // Returns early on 200, so the toast shows only for other codes, and always after the view
        // is updated.
        if (baseModel.code == 200) {
            this.presenter.view.loadAccountListSuccess(baseModel.getData());
            return;
        }
        this.presenter.view.loadAccountListSuccess(null);
        ToastUtils.showShort(baseModel.getErrorMsgString());
    }
}
