/*
 * Loads the data behind a currency detail screen: a remote config whose components fill the static
 * node, token and miner-software lists on CurrencyDetailActivity, the pool's base info for a name,
 * and chart points for a chosen period. Each request subscribes on the io scheduler, delivers on
 * the Android main thread, and registers its Disposable with the inherited compositeDisposable
 * when one exists. Results reach the UI two ways: through direct view callbacks, and through
 * EventBus events posted after a shared static list has been replaced, so subscribers read the
 * lists rather than an event payload.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.cyvobex.sparkhub.activity.CurrencyDetailActivity;
import com.cyvobex.sparkhub.eventbus.UpdateCurrencyChartList;
import com.cyvobex.sparkhub.eventbus.UpdateMinerServers;
import com.cyvobex.sparkhub.eventbus.UpdateMinerSoft;
import com.cyvobex.sparkhub.eventbus.UpdatePoolCurrencyInfo;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.config.ConfigItem;
import com.cyvobex.sparkhub.model.config.ConfigModel;
import com.cyvobex.sparkhub.model.config.CurrencyDetailChartItem;
import com.cyvobex.sparkhub.model.config.CurrencyInfo;
import com.cyvobex.sparkhub.model.config.PoolDataBaseInfo;
import com.cyvobex.sparkhub.model.config.PoolMinerSoftItem;
import com.cyvobex.sparkhub.model.config.PoolServerNodeItem;
import com.cyvobex.sparkhub.mvp.contract.CurrencyDetailContract;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.ErrorPrint;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 币种具体信息
 */

public class CurrencyDetailPresenter extends CurrencyDetailContract.Presenter {

    @Override
    public void initContext() {
        // Fetches the config; the lists are filled in onNext and the view is told only in
        // onComplete, so that call comes after every list update from the same response.
        dataManager.getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // When no container exists the subscription is not held by the presenter
                        // and runs until the stream ends on its own.
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Observer yields Object, so the cast and the call to the generic
                        // handleResult are unchecked and the declared data type is not verified at
                        // runtime.
                        handleResult((BaseModel) o);
                    }

                    public void handleResult(BaseModel<ConfigModel> model) {
                        LogUtils.e(model.toString() + "===getCurrencyDetailConfigModel===");
                        // Nothing is applied unless the code is 200, data is present and the
                        // component list is non-empty; otherwise the static lists keep their
                        // previous contents.
                        if (model.code == 200
                                && model.data != null && !CommonUtils.isEmpty(model.data.getComponents())) {
                            List<ConfigItem> configs = model.data.getComponents();
                            // Components are matched on their domain string, so getDomain() must
                            // be non-null here; domains other than the four named are skipped, and
                            // if a domain appears twice the later component's data replaces the
                            // earlier one's.
                            for (ConfigItem configItem : configs) {
                                if (configItem.getDomain().equals("nodes")) {
                                    JsonElement jsonElement = configItem.getData();
                                    if (jsonElement != null) {
                                        // The TypeToken carries the element type, so Gson builds
                                        // PoolServerNodeItem objects; with a plain List class it
                                        // would build generic maps instead.
                                        List<PoolServerNodeItem> listNodes = new Gson().fromJson(jsonElement.toString(), new TypeToken<List<PoolServerNodeItem>>() {
                                        }.getType());
                                        // Clearing before addAll replaces the shared list instead
                                        // of appending to it, and the event is posted only once
                                        // the list holds the new items.
                                        CurrencyDetailActivity.listPoolServerNode.clear();
                                        CurrencyDetailActivity.listPoolServerNode.addAll(listNodes);
                                        EventBus.getDefault().post(new UpdateMinerServers());
                                    }
                                } else if (configItem.getDomain().equals("gpus")) {
                                    // gpus are not handled here
                                } else if (configItem.getDomain().equals("tokens")) {
                                    JsonElement jsonElement = configItem.getData();
                                    if (jsonElement != null) {
                                        // Same replace-then-post sequence as the nodes branch,
                                        // here for the token info list and its
                                        // UpdatePoolCurrencyInfo event.
                                        List<CurrencyInfo> listInfo = new Gson().fromJson(jsonElement.toString(), new TypeToken<List<CurrencyInfo>>() {
                                        }.getType());
                                        CurrencyDetailActivity.listCurrencyInfo.clear();
                                        CurrencyDetailActivity.listCurrencyInfo.addAll(listInfo);
                                        EventBus.getDefault().post(new UpdatePoolCurrencyInfo());
                                    }
                                } else if (configItem.getDomain().equals("miners")) {
                                    JsonElement jsonElement = configItem.getData();
                                    if (jsonElement != null) {
                                        // Same sequence again for the miner-software list,
                                        // announced with UpdateMinerSoft.
                                        List<PoolMinerSoftItem> listMiners = new Gson().fromJson(jsonElement.toString(), new TypeToken<List<PoolMinerSoftItem>>() {
                                        }.getType());
                                        CurrencyDetailActivity.listPoolMinerSoft.clear();
                                        CurrencyDetailActivity.listPoolMinerSoft.addAll(listMiners);
                                        EventBus.getDefault().post(new UpdateMinerSoft());
                                    }
                                }
                            }
                        }
                    }

                    // On error no view callback is made, so getCurrencyDetailConfigModelSuccess is
                    // never reached for a failed load.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e + "===getCurrencyDetailConfigModel===");
                        ErrorPrint.print(e);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after any normal end, even when the code was not 200 or no domain
                        // matched, so it marks completion rather than proof that data was applied.
                        view.getCurrencyDetailConfigModelSuccess();
                    }
                });
    }

    @Override
    public void getCurrencyPoolBaseInfo(String name) {
        // Requests base info for the given name; the result goes straight to the view and is not
        // stored in any static list.
        dataManager.getPoolDataBaseInfo(name)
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

                    public void handleResult(BaseModel<PoolDataBaseInfo> model) {
                        LogUtils.e(model.toString() + "===getCurrencyPoolBaseInfo===");
                        // A 200 response with null data makes no call here, leaving onComplete as
                        // the only view call.
                        if (model.code == 200
                                && model.data != null) {
                            view.getCurrencyPoolBaseInfoSuccess(model.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e + "===getCurrencyPoolBaseInfo===");
                        ErrorPrint.print(e);
                    }

                    @Override
                    public void onComplete() {
                        // Called after a normal end, so a successful load gives the view two
                        // calls: first with the data, then with null. On error neither call
                        // happens.
                        view.getCurrencyPoolBaseInfoSuccess(null);
                    }
                });
    }

    @Override
    public void getCurrencyDetailChartItems(String name, final String time) {
        // The time argument is captured final because the handler uses it to choose which static
        // chart list to fill.
        dataManager.getCurrencyDetailChart(name, time)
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

                    public void handleResult(BaseModel<List<CurrencyDetailChartItem>> model) {
                        LogUtils.e(model.toString() + "===getCurrencyDetailChartItems===");
                        if (model.code == 200
                                && model.data != null) {
                            // The view receives the data before the static lists change; the
                            // EventBus event below is posted only after the list is replaced.
                            view.getCurrencyDetailChartItemsSuccess(model.data);
                            // Period selection: "d" fills the day list, "y" the year list, and
                            // every other value, including null, fills the month list; for example
                            // time "w" replaces mMonthChartList.
                            if ("d".equals(time)) {
                                CurrencyDetailActivity.mDayChartList.clear();
                                CurrencyDetailActivity.mDayChartList.addAll(model.data);
                            } else if ("y".equals(time)) {
                                CurrencyDetailActivity.mYearChartList.clear();
                                CurrencyDetailActivity.mYearChartList.addAll(model.data);
                            } else {
                                CurrencyDetailActivity.mMonthChartList.clear();
                                CurrencyDetailActivity.mMonthChartList.addAll(model.data);
                            }
                            // One event type covers all three lists, so subscribers cannot tell
                            // from it which period changed.
                            EventBus.getDefault().post(new UpdateCurrencyChartList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e + "===getCurrencyDetailChartItems===");
                        ErrorPrint.print(e);
                    }

                    @Override
                    public void onComplete() {
                        // Same double delivery as the pool info request: data from handleResult,
                        // then null here after a normal end.
                        view.getCurrencyDetailChartItemsSuccess(null);
                    }
                });
    }
}
