/*
 * Loads the currency exchange-rate list for the money type picker and hands it to the view on the
 * main thread, while initContext also starts the app config request. Both network calls run on the
 * io scheduler. Each subscription joins compositeDisposable when that is present, so it can be
 * disposed with the presenter. The view's getCurrencyExchangeRateSuccess gets the list on success
 * and null on a non-200 answer or a stream error, so it must accept null.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.CurrencyExchangeRate;
import com.cyvobex.sparkhub.mvp.contract.MoneyTypeSwitchContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MoneyTypeSwitchPresenter extends MoneyTypeSwitchContract.Presenter {

    /**
     * Called by the view once it is ready: loads the exchange rates it lists, and the app config,
     * whose answer MoneyTypeSwitchConfigObserver handles.
     */
    @Override
    public void initContext() {
        fetchCurrencyExchangeRates();
        dataManager.getAppConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoneyTypeSwitchConfigObserver(this));
    }

    /**
     * Each call starts a fresh request. The answer arrives in onNext as a raw BaseModel and is
     * cast before it is handled.
     */
    public void fetchCurrencyExchangeRates() {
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
                    public void onNext(Object value) {
                        handleExchangeRates((BaseModel) value);
                    }

                    public void handleExchangeRates(BaseModel<List<CurrencyExchangeRate>> data) {
                        // Any code other than 200 still calls the success callback, with null, and
                        // shows the server's error text as a short toast.
                        if (data.code == 200) {
                            view.getCurrencyExchangeRateSuccess(data.data);
                        } else {
                            view.getCurrencyExchangeRateSuccess(null);
                            ToastUtils.showShort(data.getErrorMsgString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error also passes null but shows no toast.
                        view.getCurrencyExchangeRateSuccess(null);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
