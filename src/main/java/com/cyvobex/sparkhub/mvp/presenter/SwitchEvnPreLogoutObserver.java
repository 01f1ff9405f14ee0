package com.cyvobex.sparkhub.mvp.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.cyvobex.sparkhub.model.BaseModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer whose response, whatever its code, leads to presenter.logout().
 */
class SwitchEvnPreLogoutObserver implements Observer {
    final SwitchEvnPresenter presenter;

    SwitchEvnPreLogoutObserver(SwitchEvnPresenter paramSwitchEvnPresenter) {
        this.presenter = paramSwitchEvnPresenter;
    }

    @Override
    public void onSubscribe(Disposable paramDisposable) {
        if (presenter.compositeDisposable != null) {
            presenter.compositeDisposable.add(paramDisposable);
        }
    }

    @Override
    public void onNext(Object paramObject) {
        handleSwitchResult((BaseModel) paramObject);
    }

    @Override
    public void onError(Throwable paramThrowable) {
        // An error is only printed, so no logout request is made.
        paramThrowable.printStackTrace();
    }

    @Override
    public void onComplete() {
    }

    public void handleSwitchResult(BaseModel paramBaseModel) {
        LogUtils.e("---baseModel-----" + paramBaseModel.toString());
        if ((paramBaseModel.code == 200) && (paramBaseModel.data != null)) {
            LogUtils.e(paramBaseModel.data.toString());
        }
        // Runs for every response, including failed ones.
        this.presenter.logout();
    }
}
