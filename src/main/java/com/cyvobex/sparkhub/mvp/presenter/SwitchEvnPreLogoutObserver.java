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

    SwitchEvnPreLogoutObserver(SwitchEvnPresenter presenter) {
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
        handleSwitchResult((BaseModel) o);
    }

    @Override
    public void onError(Throwable e) {
        // An error is only printed, so no logout request is made.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }

    public void handleSwitchResult(BaseModel baseModel) {
        LogUtils.e("---baseModel-----" + baseModel.toString());
        if ((baseModel.code == 200) && (baseModel.data != null)) {
            LogUtils.e(baseModel.data.toString());
        }
        // Runs for every response, including failed ones.
        this.presenter.logout();
    }
}
