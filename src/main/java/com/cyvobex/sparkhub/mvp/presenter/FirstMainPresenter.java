/*
 * Loads the exchange rates and the app config for the main screen, each on the io scheduler with
 * results on the main thread and its Disposable kept in compositeDisposable when present. On
 * failure the rate callback gets null, while the config callback gets null only when no cached
 * config currency items exist in SharePreferenceUtils.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.CurrencyExchangeRate;
import com.cyvobex.sparkhub.model.config.AppConfigModel;
import com.cyvobex.sparkhub.mvp.contract.FirstMainContract;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.ErrorPrint;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FirstMainPresenter extends FirstMainContract.Presenter {

    @Override
    public void initContext() {
        dataManager.getExchangeRates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseModel) o);
                    }

                    public void handleResult(BaseModel<List<CurrencyExchangeRate>> baseModel) {
                        // A 200 response passes data through even if it is null; any other code
                        // sends null and shows the server's error message as a short toast.
                        if (baseModel.code == 200) {
                            view.getCurrencyExchangeRateSuccess(baseModel.data);
                        } else {
                            view.getCurrencyExchangeRateSuccess(null);
                            ToastUtils.showShort(baseModel.getErrorMsgString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors send null with no toast.
                        view.getCurrencyExchangeRateSuccess(null);
                    }

                    // Nothing is done on completion, since the view was already called from
                    // handleResult.
                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void getConfig() {
        dataManager.getAppConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseModel) o);
                    }

                    public void handleResult(BaseModel<AppConfigModel> baseModel) {
                        // Only a 200 with non-null data reaches the view with a config.
                        if (baseModel.code == 200 && baseModel.data != null) {
                            AppConfigModel appConfigModel = baseModel.data;
                            view.getConfigSuccess(appConfigModel);
                        } else {
                            // When cached config currency items exist, the view is not called at
                            // all and keeps working from that cache; only with an empty cache does
                            // it receive null.
                            if (CommonUtils.isEmpty(SharePreferenceUtils.getInstance(context).getConfigCurrencyItems())) {
                                view.getConfigSuccess(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorPrint.print(e);
                        // Errors use the same cache check as a bad response, so a failed request
                        // is silent whenever a cached config exists.
                        if (CommonUtils.isEmpty(SharePreferenceUtils.getInstance(context).getConfigCurrencyItems())) {
                            view.getConfigSuccess(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
