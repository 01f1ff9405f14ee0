/*
 * Loads five kinds of wallet-screen data from dataManager (whether an account exists, the account
 * list, a wallet's currencies, per-currency balances and deposit income) and hands each result to
 * a matching view callback. Every request has the same shape. The subscription is added to the
 * shared compositeDisposable when that exists. A code of 200 passes the payload to the view, while
 * any other code passes false or null and toasts the server's error message. A transport error
 * also passes false or null, so the view reads false or null as "no data" and gets no separate
 * failure callback. Only the balance request does extra work, turning a JSON object keyed by
 * currency into a map of typed balance items.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.cyvobex.sparkhub.http.RequestObserver;
import com.cyvobex.sparkhub.model.AccountInfoList;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.DepositIncome;
import com.cyvobex.sparkhub.model.wallet.WalletCurrencyBalanceItem;
import com.cyvobex.sparkhub.model.wallet.WalletCurrencyItem;
import com.cyvobex.sparkhub.mvp.contract.HomeWalletContract;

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
 * Presenter for the home wallet screen. Each request is subscribed on Schedulers.io() and observed
 * on the Android main thread, so every view callback below runs on the UI thread.
 */
public class HomeWalletPresenter extends HomeWalletContract.Presenter {

    /**
     * Asks the server whether checkAccount exists and answers through checkAccountExistSuccess;
     * the second argument to getAccountCheck is always an empty string.
     */
    @Override
    public void checkAccountExist(String checkAccount) {
        dataManager.getAccountCheck(checkAccount,"").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestObserver(){

            @Override
            public void onNext(Object value) {
                // RequestObserver is used raw, so onNext receives Object and the cast to BaseModel
                // is unchecked; a different response type would fail inside the handler's try
                // rather than here.
                handleAccountExist((BaseModel) value);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // With a null compositeDisposable the subscription is simply not registered, so it
                // is not disposed together with the others.
                if (compositeDisposable != null){
                    compositeDisposable.add(d);
                }
            }

            public void handleAccountExist(BaseModel<Object> baseModel){
                try {
                    if (baseModel.code == 200){
                        // The payload is cast to boolean, so it must deserialize as a Boolean; if
                        // it is null or another type the cast throws, the catch below only prints
                        // it, and the view gets no callback for this response.
                        view.checkAccountExistSuccess((boolean) baseModel.getData());
                    }else {
                        view.checkAccountExistSuccess(false);
                       ToastUtils.showShort(baseModel.getErrorMsgString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable e) {
                // RequestObserver's own error handling runs first, then the stack trace is printed
                // and the view is told false.
                super.onError(e);
                e.printStackTrace();
                view.checkAccountExistSuccess(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the account info list and passes it to getAccountListSuccess, with null meaning a
     * non-200 code or a failed request.
     */
    @Override
    public void initContext() {
        dataManager.getAccountInfoList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestObserver(){
            @Override
            public void onNext(Object t) {
                handleAccountList((BaseModel<AccountInfoList>) t);
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null) {
                    compositeDisposable.add(d);
                }
            }
            public void handleAccountList( BaseModel<AccountInfoList> baseModel){
                try {
                    // Logs the whole model at error level before the code is checked; an exception
                    // from toString skips every view callback.
                    LogUtils.e(baseModel.toString()+"====");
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
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.getAccountListSuccess(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the currency list for the given wallet address; a non-200 code or a request error
     * delivers null.
     */
    @Override
    public void getCurrencyAccountList(String address) {
        dataManager.getWalletCurrencies(address).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestObserver(){

            @Override
            public void onNext(Object value) {
                handleCurrencyAccountList((BaseModel<List<WalletCurrencyItem>>) value);
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null){
                    compositeDisposable.add(d);
                }
            }
            public void handleCurrencyAccountList(BaseModel<List<WalletCurrencyItem>> baseModel){
                try {
                    LogUtils.e(baseModel.toString()+"====");
                    // The inner try catches failures in the view callback or toast, and the outer
                    // one catches a failure while building the log string, so either way the
                    // exception is printed and swallowed.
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.getCurrencyAccountListSuccess(null);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Fetches balances for the address as a raw JsonElement, whose top level is expected to be an
     * object mapping each currency key to a balance object.
     */
    @Override
    public void getBalanceList(String address) {

        dataManager.getWalletJson(address).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestObserver(){
            @Override
            public void onNext(Object value) {
                handleBalanceList((BaseModel<JsonElement>) value);
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null){
                    compositeDisposable.add(d);
                }
            }
            public void handleBalanceList(BaseModel<JsonElement> baseModel){
                try {
                    // address is the method parameter captured by the anonymous observer, so the
                    // log names the wallet this response belongs to.
                    LogUtils.e(baseModel.toString()+"==balanceList=="+address);
                    if (baseModel.code == 200) {
                        JsonElement jsonElement = baseModel.getData();
                        if (jsonElement !=null) {
                            //将JsonElement对象转换成一个map
                            try {
                                // Converts through the string form into an org.json JSONObject,
                                // which can be walked key by key with keys().
                                JSONObject object=new JSONObject(jsonElement.toString());
                                Iterator<String> keys = object.keys();
                                Map<String, WalletCurrencyBalanceItem> map=new HashMap<String, WalletCurrencyBalanceItem>();
                                while(keys.hasNext()){
                                    String key=keys.next();
                                    // Each value must itself be a JSON object; a number or string
                                    // there makes getJSONObject throw JSONException, the whole map
                                    // is dropped, and the view receives nothing. For example
                                    // {"X":{...},"Y":{...}} yields a map with keys X and Y.
                                    WalletCurrencyBalanceItem poolTypeItem = new Gson().fromJson(object.getJSONObject(key).toString(), new TypeToken<WalletCurrencyBalanceItem>() {
                                    }.getType());
                                    map.put(key,poolTypeItem);
                                }
                                // An empty object {} arrives as an empty map rather than null, so
                                // the view can tell "no balances" apart from a failure. HashMap
                                // keeps no key order.
                                view.balanceListSuccess(map);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else {
                            // A 200 response without data is reported the same way as a failure,
                            // as null.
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
            public void onError(Throwable e) {
                super.onError(e);
                view.balanceListSuccess(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads deposit income for one account and symbol; null is delivered on a non-200 code or a
     * request error.
     */
    @Override
    public void getDepositIncome(int accountId,String symbol) {
        dataManager.getDepositIncome(accountId,symbol)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestObserver(){
            @Override
            public void onNext(Object value) {
                handleDepositIncome((BaseModel<DepositIncome>) value) ;
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null){
                    compositeDisposable.add(d);
                }
            }
            public void handleDepositIncome(BaseModel<DepositIncome> baseModel){
                try {
                    if (baseModel.code == 200) {
                        // Reads the public data field directly; getData is not called on this
                        // path.
                        view.getDepositIncomeSuccess(baseModel.data);
                    }else {
                        view.getDepositIncomeSuccess(null);
                        ToastUtils.showShort(baseModel.getErrorMsgString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Here the view call on the error path is wrapped in its own try, so an exception
                // thrown by the view is printed instead of escaping onError.
                try {
                    view.getDepositIncomeSuccess(null);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
