/*
 * Drives the home miner-data screen: each public method starts one request through dataManager,
 * runs it on the RxJava IO scheduler, and delivers the result on the Android main thread to an
 * anonymous Observer. Every Observer records its Disposable in the shared compositeDisposable when
 * that container is not null, casts the emitted object to the expected model in onNext, and hands
 * it to a private handleResult. That handler reads the status code or success flag and calls back
 * into view. Failures usually end in a null or false callback, a short toast, or a
 * ProfitPermission event on the default EventBus, and code 626 gets separate handling in several
 * methods.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.eventbus.ProfitPermission;
import com.cyvobex.sparkhub.model.AccountInfoList;
import com.cyvobex.sparkhub.model.AccountMoneyModel;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.BeamTransferMoneyModel;
import com.cyvobex.sparkhub.model.CheckGrinTradeInfo;
import com.cyvobex.sparkhub.model.CurrencyAddAttentionModel;
import com.cyvobex.sparkhub.model.CurrencyPriceModel;
import com.cyvobex.sparkhub.model.MinerHashRateInfo;
import com.cyvobex.sparkhub.model.NoticeModel;
import com.cyvobex.sparkhub.model.chart.ChartMinerItem;
import com.cyvobex.sparkhub.model.chart.ChartShareItem;
import com.cyvobex.sparkhub.model.config.ConfigItem;
import com.cyvobex.sparkhub.model.config.ConfigModel;
import com.cyvobex.sparkhub.model.config.CurrencyInfo;
import com.cyvobex.sparkhub.mvp.contract.HomeMinerDataContract;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.ErrorPrint;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on the fields dataManager, view and compositeDisposable inherited from
 * HomeMinerDataContract.Presenter, none of which are declared here. Each call creates its own
 * independent subscription, so calling a method twice sends two requests and the view may get two
 * callbacks, in whichever order the responses arrive.
 */
public class HomeMinerDataPresenter extends HomeMinerDataContract.Presenter {

    /**
     * Loads the remote configuration and extracts the currency list from components whose domain
     * is "tokens". On error the view receives nothing, only a log entry.
     */
    @Override
    public void initContext() {
        // subscribeOn moves the request to the IO scheduler and observeOn brings every callback
        // back to the main thread, which is why the handlers below can touch the view and
        // ToastUtils directly.
        dataManager.getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable to the shared container lets all pending requests
                        // of this presenter be disposed together; when the container is null the
                        // subscription simply runs untracked.
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The Observer is raw, so the element arrives as Object and is cast here;
                        // the cast assumes getConfig emits a BaseModel, and its generic argument
                        // is not checked at run time.
                        BaseModel<ConfigModel> baseModel = (BaseModel<ConfigModel>) o;
                        handleResult(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike most methods below, a failure here does not call the view, so the
                        // view receives no currency-list callback at all.
                        LogUtils.e(e + "===getCurrencyDetailConfigModel===");
                        ErrorPrint.printError(e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Unlike the other handleResult methods, this one has no try block, so an
                    // exception from parsing or from the view callback is not caught here.
                    private void handleResult(BaseModel<ConfigModel> baseModel) {
                        LogUtils.e(baseModel.toString() + "===getCurrencyDetailConfigModel===");
                        // Any code other than 200 is ignored silently, with no toast and no view
                        // callback.
                        if (baseModel.code == 200) {
                            // Returns early on a missing payload or an empty component list, so
                            // the view is called only when components exist and one of them
                            // matches below.
                            if (baseModel.data == null ||
                                    CommonUtils.isEmpty(baseModel.data.getComponents()))
                                return;
                            for (ConfigItem configItem : baseModel.data.getComponents()) {
                                // Each component whose domain is "tokens" and whose data is
                                // non-null triggers its own callback; with two matching components
                                // the view is called twice, in list order.
                                if (configItem.getDomain().equals("tokens")) {
                                    JsonElement jsonElement = configItem.getData();
                                    if (jsonElement != null) {
                                        Gson gson2 = new Gson();
                                        // The anonymous TypeToken subclass keeps the generic type
                                        // List<CurrencyInfo> available at run time, so Gson builds
                                        // CurrencyInfo elements instead of untyped maps.
                                        Type type = new TypeToken<List<CurrencyInfo>>() {
                                        }.getType();
                                        // The JsonElement is serialised back to a string and
                                        // reparsed; for this type the data must be a JSON array,
                                        // e.g. an array holding two objects yields a two-element
                                        // list.
                                        List<CurrencyInfo> deviceDataList = gson2.fromJson(jsonElement.toString(), type);
                                        // The view receives the parsed list as is, which is empty
                                        // when the array is empty.
                                        view.getCurrencyDetailConfigSuccess(deviceDataList);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the notice and answers the view on success, on a server error and on a network error
     * alike: the notice on code 200, otherwise null.
     */
    @Override
    public void loadNotice() {
        dataManager.getNotice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseModel<NoticeModel> baseModel = (BaseModel<NoticeModel>) o;
                        handleResult(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error still calls the view with null so the view learns the
                        // request ended, even though no toast is shown.
                        view.getNoticeInfoSuccess(null);
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(BaseModel<NoticeModel> baseModel) {
                        LogUtils.e(baseModel.toString());
                        // The try stops an exception from reading the model or from the view
                        // callback from escaping onNext; it is only printed.
                        try {
                            if (baseModel.code == 200) {
                                // getData may itself be null on a 200 reply; it is passed through
                                // unchanged.
                                view.getNoticeInfoSuccess(baseModel.getData());
                            } else {
                                view.getNoticeInfoSuccess(null);
                                // The view is answered before the toast, so its callback has
                                // already run even if building the message throws.
                                ToastUtils.showShort(baseModel.getErrorMsgString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Lists the user's accounts only when a login token exists; a null result tells the view there
     * is nothing to show.
     */
    @Override
    public void loadAccountList() {
        // Without a token the request is never sent and the view is answered synchronously with
        // null, before this method returns.
        if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
            view.getAccountListSuccess(null);
            return;
        } else {
            // Each call while logged in sends a new request; earlier ones are not cancelled here.
            dataManager.getAccountInfoList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (compositeDisposable != null)
                                compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Object o) {
                            BaseModel<AccountInfoList> accountListObjBaseModel = (BaseModel<AccountInfoList>) o;
                            handleResult(accountListObjBaseModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network failures are logged and reported as a null list, the same
                            // value used for the logged-out case and for a non-200 response.
                            LogUtils.e(e);
                            view.getAccountListSuccess(null);
                        }

                        @Override
                        public void onComplete() {

                        }

                        private void handleResult(BaseModel<AccountInfoList> baseModel) {
                            try {
                                LogUtils.e("--------getAccountList-------" + baseModel.toString());
                                if (baseModel.code == 200) {
                                    view.getAccountListSuccess(baseModel.getData());
                                } else {
                                    view.getAccountListSuccess(null);
                                    ToastUtils.showShort(baseModel.getErrorMsgString());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Fetches account balances and, besides updating the view, publishes a ProfitPermission event
     * on the default EventBus whose two flags are set from the outcome.
     */
    @Override
    public void loadAccountMoney(final Map<String, String> params) {
        dataManager.getAccountMoney(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseModel<AccountMoneyModel> baseModel = (BaseModel<AccountMoneyModel>) o;
                        handleResult(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure clears the balance with null but posts no
                        // ProfitPermission event, so EventBus subscribers get no update.
                        LogUtils.e(e);
                        view.getAccountMoneySuccess(null);
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(BaseModel<AccountMoneyModel> baseModel) {
                        try {
                            LogUtils.e("--------getAccountMoney-------" + baseModel);
                            // Only this handler checks baseModel for null; on 200 the balance goes
                            // to the view and the event carries havePermission=true,
                            // needReConfirm=false.
                            if (baseModel != null && baseModel.code == 200) {
                                view.getAccountMoneySuccess(baseModel.getData());
                                // A fresh ProfitPermission is built for each response, so each
                                // post carries only the flags set here.
                                ProfitPermission profitPermission = new ProfitPermission();
                                profitPermission.setHavePermission(true);
                                profitPermission.setNeedReConfirm(false);
                                LogUtils.e(profitPermission.isHavePermission() + "----------------reflushMoneyShowPermission-------------" + profitPermission.isNeedReConfirm());
                                // post delivers the event to subscribers registered on the default
                                // EventBus; the view callback above has already run by then.
                                EventBus.getDefault().post(profitPermission);
                            } else {
                                view.getAccountMoneySuccess(null);
                                // Code 626 gives no toast; instead the flags depend on
                                // BaseApplication.mineMinerAccounts: an empty collection yields
                                // (false, false) and a non-empty one yields (true, true). Any
                                // other code shows the server message and posts no event.
                                if (baseModel.code == 626) {
                                    ProfitPermission profitPermission = new ProfitPermission();
                                    if (CommonUtils.isEmpty(BaseApplication.mineMinerAccounts)) {
                                        profitPermission.setHavePermission(false);
                                        profitPermission.setNeedReConfirm(false);
                                    } else {
                                        profitPermission.setHavePermission(true);
                                        profitPermission.setNeedReConfirm(true);
                                    }
                                    LogUtils.e(profitPermission.isHavePermission() + "----------------reflushMoneyShowPermission-------------" + profitPermission.isNeedReConfirm());
                                    EventBus.getDefault().post(profitPermission);
                                } else {
                                    ToastUtils.showShort(baseModel.getErrorMsgString());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests hash-rate statistics for the params and passes them to the view; every failure path
     * handled below delivers null.
     */
    @Override
    public void validateHashShare(Map<String, String> params) {
        dataManager.getMinerHashRateStats(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseModel<MinerHashRateInfo> shareListBaseModel = (BaseModel<MinerHashRateInfo>) o;
                        handleResult(shareListBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the only handler in the class that checks view for null before
                        // calling it, so an error arriving with no view is dropped instead of
                        // throwing.
                        if (view != null)
                            view.getHashShareValidateInfoSuccess(null);
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(BaseModel<MinerHashRateInfo> baseModel) {
                        try {
                            if (baseModel.code == 200) {
                                view.getHashShareValidateInfoSuccess(baseModel.getData());
                            } else {
                                view.getHashShareValidateInfoSuccess(null);
                                // Code 626 yields a null result with no toast; any other non-200
                                // code also shows the server message.
                                if (626 != baseModel.code) {
                                    ToastUtils.showShort(baseModel.getErrorMsgString());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads share chart points; a non-200 reply empties the chart with null before the failure is
     * reported.
     */
    @Override
    public void loadShareChart(Map<String, String> params) {
        dataManager.getChartSharesDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseModel<List<ChartShareItem>> shareListBaseModel = (BaseModel<List<ChartShareItem>>) o;
                        handleResult(shareListBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure clears the chart with null and shows nothing else,
                        // because the 626 check needs a response code.
                        view.getShareChartListSuccess(null);
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(BaseModel<List<ChartShareItem>> baseModel) {
                        try {
                            if (baseModel.code == 200) {
                                view.getShareChartListSuccess(baseModel.getData());
                            } else {
                                view.getShareChartListSuccess(null);
                                // For code 626 the login token decides the follow-up: no token
                                // leads to mustLogin, and a present token leads to
                                // noViewVisitPermission. For example, a logged-out user receiving
                                // 626 gets null, then mustLogin, with no toast.
                                if (626 == baseModel.code) {
                                    if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
                                        view.mustLogin();
                                    } else {
                                        view.noViewVisitPermission();
                                    }
                                } else {
                                    ToastUtils.showShort(baseModel.getErrorMsgString());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same flow as loadShareChart, but for the miner chart endpoint and getMinerChartListSuccess,
     * including the 626 split between mustLogin and noViewVisitPermission.
     */
    @Override
    public void loadMinerChart(Map<String, String> params) {
        dataManager.getChartMiners(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseModel<List<ChartMinerItem>> minerListBaseModel = (BaseModel<List<ChartMinerItem>>) o;
                        handleResult(minerListBaseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure clears the miner chart with null and never triggers
                        // mustLogin or noViewVisitPermission.
                        view.getMinerChartListSuccess(null);
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(BaseModel<List<ChartMinerItem>> baseModel) {
                        try {
                            if (baseModel.code == 200) {
                                view.getMinerChartListSuccess(baseModel.getData());
                            } else {
                                view.getMinerChartListSuccess(null);
                                if (626 == baseModel.code) {
                                    if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
                                        view.mustLogin();
                                    } else {
                                        view.noViewVisitPermission();
                                    }
                                } else {
                                    ToastUtils.showShort(baseModel.getErrorMsgString());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the request through getNotifyStatus and reports a boolean plus the response code to
     * the view; the response data is not read.
     */
    @Override
    public void withdraw(Map<String, String> params) {
        dataManager.getNotifyStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // A raw BaseModel suffices because only its code is read.
                        BaseModel baseModel = (BaseModel) o;
                        handleResult(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 0 is passed because no response code exists, letting the view tell a
                        // transport failure apart from a server code.
                        view.withDrawSuccess(false, 0);
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(BaseModel baseModel) {
                        try {
                            if (baseModel.code == 200) {
                                // On success the code passed is therefore 200; on failure it is
                                // the server's code, e.g. a 626 reply arrives as (false, 626).
                                view.withDrawSuccess(true, baseModel.code);
                            } else {
                                view.withDrawSuccess(false, baseModel.code);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches CheckGrinTradeInfo for the currency and wallet ids; only a 200 response reaches the
     * view.
     */
    @Override
    public void checkGrinIsBindTrade(String currencyId, String walletId) {
        dataManager.getCheckGrinTradeInfo(currencyId, walletId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseModel<CheckGrinTradeInfo> checkGrinTradeInfoBaseModel = (BaseModel<CheckGrinTradeInfo>) o;
                        handleResult(checkGrinTradeInfoBaseModel);
                    }

                    // Errors are swallowed completely: no log, no toast and no view callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(BaseModel<CheckGrinTradeInfo> baseModel) {
                        try {
                            if (baseModel.code == 200) {
                                // On other codes the view receives no callback at all, only the
                                // toast.
                                view.checkGrinIsBindTradeSuccess(baseModel.getData());
                            } else {
                                ToastUtils.showShort(baseModel.getErrorMsgString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends params to getCurrencyAttention; the view receives the returned
     * CurrencyAddAttentionModel on 200 and null on any failure.
     */
    @Override
    public void addAttentionAccount(final Map<String, String> params) {
        dataManager.getCurrencyAttention(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseModel<CurrencyAddAttentionModel> baseModel = (BaseModel<CurrencyAddAttentionModel>) o;
                        handleResult(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure reports null without a toast, while a server error
                        // reports null and shows its message.
                        view.addAttentionAccountSuccess(null);
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(BaseModel<CurrencyAddAttentionModel> baseModel) {
                        try {
                            // params is captured from the final parameter, so the log line shows
                            // which request produced this reply.
                            LogUtils.e(params.toString() + "----baseModel----" + baseModel.toString());
                            if (baseModel.code == 200) {
                                view.addAttentionAccountSuccess(baseModel.getData());
                            } else {
                                view.addAttentionAccountSuccess(null);
                                ToastUtils.showShort(baseModel.getErrorMsgString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Calls getCurrencyDetail with the id and reports a 200 reply through
     * cancelAttentionAccountSuccess; the response body is ignored.
     */
    @Override
    public void cancelAttentionAccount(final String id) {
        dataManager.getCurrencyDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseModel baseModel = (BaseModel) o;
                        handleResult(baseModel);
                    }

                    // Errors are dropped without logging; the view hears only of a 200 result.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(BaseModel baseModel) {
                        try {
                            // id is captured from the final parameter, so the log shows which id
                            // the reply belongs to.
                            LogUtils.e(id + "----baseModel----" + baseModel.toString());
                            if (baseModel.code == 200) {
                                view.cancelAttentionAccountSuccess();
                            } else {
                                ToastUtils.showShort(baseModel.getErrorMsgString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Chooses the endpoint by type: 0 uses getCurrencyPair, 1 uses updateObserverMemo, and any
     * other value, e.g. 2 or -1, uses updateFollow. Each is sent with id and newName, and a 200
     * reply calls updateMarkSuccess.
     */
    @Override
    public void updateMark(String id, String newName, int type) {
        // A raw Observable lets the three dataManager methods be assigned to one variable whatever
        // element type they emit; onNext then casts to BaseModel.
        Observable observable = null;
        if (type == 0) {
            observable = dataManager.getCurrencyPair(id, newName);
        } else if (type == 1) {
            observable = dataManager.updateObserverMemo(id, newName);
        } else {
            observable = dataManager.updateFollow(id, newName);
        }
        // The chain is built only after the endpoint is chosen, so all three share the same
        // scheduling and handler.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseModel baseModel = (BaseModel) o;
                        handleResult(baseModel);
                    }

                    // Errors from any of the three endpoints are dropped silently.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(BaseModel baseModel) {
                        try {
                            if (baseModel.code == 200) {
                                view.updateMarkSuccess();
                            } else {
                                ToastUtils.showShort(baseModel.getErrorMsgString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches the list of currency prices; only a 200 reply reaches the view and errors are
     * ignored.
     */
    @Override
    public void loadCurrencyPrice() {
        dataManager.getCurrencyPrices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseModel<List<CurrencyPriceModel>> baseModel = (BaseModel<List<CurrencyPriceModel>>) o;
                        handleResult(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(BaseModel<List<CurrencyPriceModel>> baseModel) {
                        try {
                            if (baseModel.code == 200) {
                                // getData is handed over unchanged, so a 200 reply with no list
                                // reaches the view as null.
                                view.getCurrencyPriceSuccess(baseModel.getData());
                            } else {
                                ToastUtils.showShort(baseModel.getErrorMsgString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Calls transferBeam with the ids and passes the boolean from isObj to
     * checkIsOpenTransferAccountSuccess.
     */
    @Override
    public void checkIsOpenTransferAccount(String currencyId, String walletId) {
        dataManager.transferBeam(currencyId, walletId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The three transfer methods cast to BeamTransferMoneyModel instead of
                        // BaseModel, so success comes from isSuccess and the error text from
                        // getDetailMessage rather than from a numeric code.
                        BeamTransferMoneyModel baseModel = (BeamTransferMoneyModel) o;
                        handleResult(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(BeamTransferMoneyModel baseModel) {
                        try {
                            // isSuccess alone decides the branch; isObj is read only on success,
                            // so a failed reply never reaches the view.
                            if (baseModel.isSuccess()) {
                                view.checkIsOpenTransferAccountSuccess(baseModel.isObj());
                            } else {
                                ToastUtils.showShort(baseModel.getDetailMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends params through transferBeamMap; success calls openTransferAccountSuccess with no data,
     * and failure shows the detail message.
     */
    @Override
    public void openTransferAccount(Map<String, String> params) {
        dataManager.transferBeamMap(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        BeamTransferMoneyModel baseModel = (BeamTransferMoneyModel) o;
                        handleResult(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(BeamTransferMoneyModel baseModel) {
                        try {
                            if (baseModel.isSuccess()) {
                                view.openTransferAccountSuccess();
                            } else {
                                ToastUtils.showShort(baseModel.getDetailMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Passes currencyUniquekey, walletId and callBack to transferMoney in that order; success
     * calls closeTransferAccountSuccess.
     */
    @Override
    public void closeTransferAccount(String currencyUniquekey, String walletId, String callBack) {
        dataManager.transferMoney(currencyUniquekey, walletId, callBack)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        BeamTransferMoneyModel baseModel = (BeamTransferMoneyModel) o;
                        handleResult(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(BeamTransferMoneyModel baseModel) {
                        try {
                            if (baseModel.isSuccess()) {
                                view.closeTransferAccountSuccess();
                            } else {
                                ToastUtils.showShort(baseModel.getDetailMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends params through getMarketMap and reports a 200 reply with setDefaultMinerSuccess.
     */
    @Override
    public void setDefaultMiner(Map<String, String> params) {
        dataManager.getMarketMap(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseModel baseModel = (BaseModel) o;
                        handleResult(baseModel);
                    }

                    // This is the only onError in the class that shows a toast, using the
                    // exception's localized message; the view gets no callback.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showShort(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(BaseModel baseModel) {
                        try {
                            if (baseModel.code == 200) {
                                view.setDefaultMinerSuccess();
                            } else {
                                ToastUtils.showShort(baseModel.getErrorMsgString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
