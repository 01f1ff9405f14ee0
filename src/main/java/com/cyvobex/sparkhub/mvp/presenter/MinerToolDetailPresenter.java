/*
 * Loads hash-rate information and chart share items from parameter maps and passes each result, or
 * null on any failure, to the matching view method. Requests run on the IO scheduler and deliver
 * on the main thread. Both handlers wrap the view calls in try/catch, so an exception from the
 * view is printed instead of reaching the observer.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.MinerHashRateInfo;
import com.cyvobex.sparkhub.model.chart.ChartShareItem;
import com.cyvobex.sparkhub.mvp.contract.MinerToolDetailContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class MinerToolDetailPresenter extends MinerToolDetailContract.Presenter {

    @Override
    public void getMinerHashRate(Map<String, String> params) {
        // params are passed to dataManager unchanged. Which keys are required is up to that call.
        dataManager.getMinerHashRate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<MinerHashRateInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModel<MinerHashRateInfo> baseModel) {
                        handleHashRate(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The cast fixes the static type of the null argument passed to the view
                        // method.
                        view.loadHashRateInfoSuccess((MinerHashRateInfo) null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void handleHashRate(BaseModel<MinerHashRateInfo> baseModel) {
        LogUtils.e("-----baseModel-----" + baseModel.toString());
        try {
            // A 200 code forwards getData() even when it is null. Any other code sends null and
            // shows the server's error message.
            if (baseModel.code == 200) {
                view.loadHashRateInfoSuccess(baseModel.getData());
            } else {
                view.loadHashRateInfoSuccess((MinerHashRateInfo) null);
                ToastUtils.showShort(baseModel.getErrorMsgString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getChartShareItems(Map<String, String> map) {
        // map is passed through unchanged. The response is a list, and errors are reported to the
        // view as null.
        dataManager.getChartShares(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<List<ChartShareItem>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModel<List<ChartShareItem>> baseModel) {
                        handleChartShareItems(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.loadShareChartListSuccess((List<ChartShareItem>) null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void handleChartShareItems(BaseModel<List<ChartShareItem>> baseModel) {
        // The view is checked for null only here. When it is null the result is dropped silently,
        // and no toast is shown.
        if (view != null) {
            try {
                if (baseModel.code == 200) {
                    view.loadShareChartListSuccess(baseModel.getData());
                } else {
                    view.loadShareChartListSuccess((List<ChartShareItem>) null);
                    ToastUtils.showShort(baseModel.getErrorMsgString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
