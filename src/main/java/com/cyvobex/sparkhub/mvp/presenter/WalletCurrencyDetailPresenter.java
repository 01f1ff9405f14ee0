/*
 * Loads three things for a wallet currency detail screen: the currency account list, a map of
 * balances by name, and the user's account list. Each is its own request, and its result goes to
 * one view callback. Every request runs on the IO scheduler, delivers on the Android main thread,
 * and adds its subscription to the inherited compositeDisposable when that is non-null. On code
 * 200 the view gets the data; on any other code it gets null and a short toast with the server
 * message, and a failed request also gives null. No call depends on another, so they may run in
 * any order.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.cyvobex.sparkhub.http.RequestObserver;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.wallet.WalletCurrencyBalanceItem;
import com.cyvobex.sparkhub.model.wallet.WalletCurrencyItem;
import com.cyvobex.sparkhub.mvp.contract.WalletCurrencyDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包币种详情
 */
public class WalletCurrencyDetailPresenter extends WalletCurrencyDetailContract.Presenter {

    public void getCurrencyAccountList(String accountID) {
        // subscribeOn(io) keeps the network call off the UI thread; observeOn(mainThread) is
        // needed because the handlers touch the view and show toasts.
        dataManager.getWalletCurrencies(accountID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleCurrencyAccountListResult((BaseModel<List<WalletCurrencyItem>>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Null is the failure signal shared with the non-200 branch below, so the
                        // view handles both cases the same way.
                        view.getCurrencyAccountListSuccess(null);
                    }

                    private void handleCurrencyAccountListResult(BaseModel<List<WalletCurrencyItem>> baseModel) {
                        // Exceptions from the view callback or the toast are printed here and go
                        // no further.
                        try {
                            if (baseModel.code == 200) {
                                view.getCurrencyAccountListSuccess(baseModel.getData());
                            } else {
                                view.getCurrencyAccountListSuccess(null);
                                ToastUtils.showShort(baseModel.getErrorMsgString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getBalanceList(String accountID) {
        // The response data is read as a raw JsonElement: a JSON object keyed by name, where each
        // value is an object mapped to a WalletCurrencyBalanceItem.
        dataManager.getWalletJson(accountID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleBalanceListResult((BaseModel<JsonElement>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.balanceListSuccess(null);
                    }

                    private void handleBalanceListResult(BaseModel<JsonElement> baseModel) {
                        try {
                            if (baseModel.code == 200) {
                                JsonElement data = baseModel.getData();
                                if (data != null) {
                                    JSONObject jsonObject = null;
                                    try {
                                        // Parses the Gson JsonElement again with org.json only to
                                        // walk its keys; for example, data {"A":{...},"B":{...}}
                                        // gives a map with entries A and B.
                                        jsonObject = new JSONObject(data.toString());
                                        Iterator<String> iterator = jsonObject.keys();
                                        String name = null;
                                        WalletCurrencyBalanceItem walletCurrencyBalanceItem = null;
                                        // HashMap does not keep the server's key order, so the
                                        // view cannot rely on iteration order.
                                        Map<String, WalletCurrencyBalanceItem> item = new HashMap<>();
                                        while (iterator.hasNext()) {
                                            name = iterator.next();
                                            // getJSONObject throws JSONException when a value is
                                            // not an object; the catch below then prints it and
                                            // the view gets no callback for this request.
                                            walletCurrencyBalanceItem = new Gson().fromJson(jsonObject.getJSONObject(name).toString(),
                                                    new TypeToken<WalletCurrencyBalanceItem>() {
                                                    }.getType());
                                            item.put(name, walletCurrencyBalanceItem);
                                        }
                                        view.balanceListSuccess(item);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // A 200 response with null data is reported the same way as a
                                    // failure.
                                    view.balanceListSuccess(null);
                                }
                            } else {
                                view.balanceListSuccess(null);
                                ToastUtils.showShort(baseModel.getErrorMsgString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the user's account list; AccountListObserver hands it to the view.
     */
    public void getAccountList() {
        // Unlike the other two methods, the response handling lives in AccountListObserver, which
        // reaches view and compositeDisposable through this presenter.
        dataManager.getAccountInfoList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountListObserver(this));
    }
}
