/*
 * Loads two things for the hot miners screen: the hot miner config, parsed into the static map
 * that HotMinersActivity reads, and the current currency prices, which go straight to the view.
 * All requests run on the io scheduler and deliver on the main thread, and their subscriptions
 * join compositeDisposable when it exists. A change to the map is announced by an UpdateHotMiner
 * event on the default EventBus. The view's getHotMinerListSuccess is called separately, when the
 * config stream completes, so listeners hear about new data in two ways.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.cyvobex.sparkhub.activity.HotMinersActivity;
import com.cyvobex.sparkhub.eventbus.UpdateHotMiner;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.CurrencyPriceModel;
import com.cyvobex.sparkhub.model.config.ConfigItem;
import com.cyvobex.sparkhub.model.config.CurrencyMinerTypeItemModel;
import com.cyvobex.sparkhub.mvp.contract.PoolHotMinersContract;
import com.cyvobex.sparkhub.utils.ErrorPrint;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PoolHotMinersPresenter extends PoolHotMinersContract.Presenter {

    /**
     * Called by the view after the prices: loads the hot miner list and the currency detail
     * config, whose answer PoolHotMinersConfigObserver handles.
     */
    @Override
    public void initContext() {
        fetchHotMinerList();
        dataManager.getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PoolHotMinersConfigObserver(this));
    }

    public void fetchHotMinerList() {
        dataManager.getConfigItem()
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
                        handleHotMiners((BaseModel) value);
                    }

                    public void handleHotMiners(BaseModel<ConfigItem> data) {
                        // The body is logged at error level on every answer, whatever its code.
                        LogUtils.e(data.data + "===getHotMinerList===");
                        // Only a 200 answer whose body and JSON payload are both non-null touches
                        // the map. Otherwise the previous contents stay and no event is posted.
                        if (data.code == 200) {

                            if (data.data != null) {

                                JsonElement jsonElement = data.getData().getData();
                                if (jsonElement != null) {

                                    Gson gson = new Gson();
                                    // A LinkedHashMap keeps the currency keys in the order they
                                    // appear in the JSON object, so anything built from it follows
                                    // the server's order. Each key maps to its list of miner type
                                    // items.
                                    Type type = new TypeToken<LinkedHashMap<String, List<CurrencyMinerTypeItemModel>>>() {
                                    }.getType();
                                    Map<String, List<CurrencyMinerTypeItemModel>> map = gson.fromJson(jsonElement.toString(), type);
                                    // The map is cleared before filling so that keys missing from
                                    // the new answer do not linger. If Gson returns null, as it
                                    // does for a JSON null, the map is left empty but the event is
                                    // still posted.
                                    HotMinersActivity.map.clear();
                                    if (map != null) {
                                        HotMinersActivity.map.putAll(map);
                                    }
                                    // Tells subscribers to re-read HotMinersActivity.map now that
                                    // it holds the new contents.
                                    EventBus.getDefault().post(new UpdateHotMiner());
                                }


                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onComplete, so getHotMinerListSuccess
                        // is not called when loading fails.
                        LogUtils.e(e + "===getHotMinerList===");
                        ErrorPrint.print(e);
                    }

                    @Override
                    public void onComplete() {
                        // Runs once the stream completes, after any onNext, whether or not the map
                        // changed.
                        view.getHotMinerListSuccess();
                    }
                });
    }


    /**
     * Prices reach the view as the answer's data list on code 200 and as null otherwise. A non-200
     * answer also shows its error text as a toast; a stream error does not.
     */
    public void fetchCurrencyPrices() {
        dataManager.getCurrencyPrices().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null) {
                    compositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(Object value) {
                handleCurrencyPrices((BaseModel) value);
            }

            public void handleCurrencyPrices(BaseModel<List<CurrencyPriceModel>> data) {
                if (data.code == 200) {
                    view.getCurrencyPriceSuccess(data.getData());
                } else {
                    ToastUtils.showShort(data.getErrorMsgString());
                    view.getCurrencyPriceSuccess(null);
                }

            }

            @Override
            public void onError(Throwable e) {
                view.getCurrencyPriceSuccess(null);

            }

            @Override
            public void onComplete() {

            }
        });

    }
}
