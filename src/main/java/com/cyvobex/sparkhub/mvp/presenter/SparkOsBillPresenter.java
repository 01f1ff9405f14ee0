/*
 * Fetches the bill list for the given query parameters and routes the answer to the view on the
 * main thread. The request runs on the io scheduler, and its subscription joins
 * compositeDisposable when present. Code 200 passes the list, and code 626 becomes a login or
 * permission prompt. Other codes and stream errors pass null.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.profit.FlintOSBillItem;
import com.cyvobex.sparkhub.mvp.contract.SparkOsBillContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class SparkOsBillPresenter extends SparkOsBillContract.Presenter {

    public void fetchSparkOsBills(Map<String, String> params) {
        dataManager.getFlintBills(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null) {
                    compositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(Object value) {
                handleSparkOsBills((BaseModel) value);
            }

            public void handleSparkOsBills(BaseModel<List<FlintOSBillItem>> data) {
                if (data.code == 200) {
                    view.getSparkOsBillListSuccess(data.data);
                } else if (626 == data.code) {
                    if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
                        view.mustLogin();
                    } else {
                        view.noViewVisitPermission();
                    }
                } else {
                    // Null tells the view the load failed, and the toast carries the server's
                    // error text.
                    view.getSparkOsBillListSuccess(null);
                    ToastUtils.showShort(data.getErrorMsgString());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error is logged and the view gets null, with no toast.
                LogUtils.e(e);
                view.getSparkOsBillListSuccess(null);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
