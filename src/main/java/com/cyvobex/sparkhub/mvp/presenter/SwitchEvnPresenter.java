/*
 * Prepares an environment switch. initContext re-binds this device with its unique id and the
 * platform android, and a separate observer moves on to logout. logout calls
 * dataManager.getTestData and reports the outcome to view.loginOut: true on code 200 and false
 * otherwise. Both requests run on the io scheduler and deliver on the main thread. logout's
 * subscription joins compositeDisposable when present.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.mvp.contract.SwitchEvnContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SwitchEvnPresenter extends SwitchEvnContract.Presenter {

    /**
     * Called by the view after the push alias is removed: uploads the device binding once more,
     * and SwitchEvnPreLogoutObserver logs out whatever the answer.
     */
    @Override
    public void initContext() {
        Map<String, String> params = new HashMap<>();
        // The device id and the fixed platform string are the only two fields of the binding body,
        // and both are sent as strings.
        params.put("deviceId", DeviceUtils.getUniqueDeviceId());
        params.put("platform", "android");
        dataManager.bindDevice(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SwitchEvnPreLogoutObserver(this));
    }

    public void logout() {
        dataManager.getTestData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }

                    }

                    @Override
                    public void onNext(Object value) {
                        handleLogoutResult((BaseModel) value);
                    }

                    public void handleLogoutResult(BaseModel data) {
                        // The whole answer is logged at error level before its code is checked.
                        LogUtils.e(data);
                        if (data.code == 200) {
                            view.loginOut(true);
                        } else {
                            ToastUtils.showShort(data.getErrorMsgString());
                            view.loginOut(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error is logged and reports false too, but without a toast.
                        LogUtils.e(e);
                        view.loginOut(false);

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
