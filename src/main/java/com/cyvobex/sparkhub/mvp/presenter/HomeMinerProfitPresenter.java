/*
 * Fetches account balance, real-time and daily profit lists, currency prices and an account's
 * miner permission from dataManager, and turns each reply into a call on the view. Each loader's
 * onNext hands the reply to a local handle method that checks the response code. Code 200 forwards
 * the data, and any other code, or a transport error in most loaders, sends null or false to the
 * same success callback, so the view must accept those values. The permission check combines the
 * server's view and bill flags with the login token and the shared
 * BaseApplication.mineMinerAccounts list. From these it chooses between navigating, reporting
 * flags, requiring login or refusing access.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.model.AccountMoneyModel;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.CurrencyPriceModel;
import com.cyvobex.sparkhub.model.MineMinerAccountInfo;
import com.cyvobex.sparkhub.model.config.AccountMinerPermissionModel;
import com.cyvobex.sparkhub.model.profit.ProfitDayItemModel;
import com.cyvobex.sparkhub.model.profit.ProfitRealTimeItemModel;
import com.cyvobex.sparkhub.mvp.contract.HomeMinerProfitContract;
import com.cyvobex.sparkhub.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * Presenter for the miner profit screen. Every request runs on Schedulers.io(), and its callbacks
 * are delivered on the Android main thread. Each Disposable is added to compositeDisposable only
 * when that field is non-null.
 */
public class HomeMinerProfitPresenter extends HomeMinerProfitContract.Presenter {
    @Override
    public void loadAccountMoney(Map<String, String> userBalanceMap) {
        // The map is passed to dataManager unchanged, and each reply is routed through
        // handleAccountMoney.
        dataManager.getAccountMoney(userBalanceMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel<AccountMoneyModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null) {
                    compositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(BaseModel<AccountMoneyModel> baseModel) {
                handleAccountMoney(baseModel);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // A transport failure gives the view null, the same as a non-200 reply. The
                    // try/catch stops an exception thrown by the view from escaping this callback.
                    view.getAccountMoneySuccess(null);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }

            public void handleAccountMoney(BaseModel<AccountMoneyModel> baseModel) {
                try {
                    // Logs the whole response at error level on every reply, whatever its code.
                    LogUtils.e(baseModel.toString() + "==getAccountMoney==");
                    // Only code 200 forwards data; any other code sends null so the view can clear
                    // or reset its display.
                    if (baseModel.code == 200) {
                        view.getAccountMoneySuccess(baseModel.getData());
                    } else {
                        view.getAccountMoneySuccess(null);
                        // Code 626 still sends null to the view but shows no toast; every other
                        // failing code also toasts the server's message.
                        if (baseModel.code != 626) {
                            ToastUtils.showShort(baseModel.getErrorMsgString());
                        }
                    }
                } catch (Exception e) {
                    // Any exception here, including one thrown inside the view callback, is
                    // printed and swallowed, so the view may get no call for this reply.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void loadRealTimeProfitList(Map<String, String> userBalanceMap) {
        // Same subscribe pattern as loadAccountMoney, but each reply goes to
        // handleRealTimeProfitList.
        dataManager.getProfitRealTime(userBalanceMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel<List<ProfitRealTimeItemModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null) {
                    compositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(BaseModel<List<ProfitRealTimeItemModel>> baseModel) {
                handleRealTimeProfitList(baseModel);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                try {
                    view.getRealTimeProfitListSuccess(null);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }

            public void handleRealTimeProfitList(BaseModel<List<ProfitRealTimeItemModel>> baseModel) {
                try {
                    LogUtils.e(baseModel.toString() + "==getRealTimeProfitList==");
                    if (baseModel.code == 200) {
                        view.getRealTimeProfitListSuccess(baseModel.getData());
                    } else {
                        view.getRealTimeProfitListSuccess(null);
                        // Unlike the balance loader, code 626 here also reports the permission
                        // state as (false, false) instead of showing a toast.
                        if (baseModel.code == 626) {
                            view.getAccountMinerPermissionSuccess(false, false);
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

    @Override
    public void loadDayProfitList(Map<String, String> userBalanceMap) {
        // Uses the same code handling as the real-time list: 200 forwards the list, 626 reports
        // (false, false) permission, and other codes show a toast.
        dataManager.getProfitDaily(userBalanceMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel<List<ProfitDayItemModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null) {
                    compositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(BaseModel<List<ProfitDayItemModel>> baseModel) {
                handleDayProfitList(baseModel);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    view.getDayProfitListSuccess(null);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }

            public void handleDayProfitList(BaseModel<List<ProfitDayItemModel>> baseModel) {
                try {
                    LogUtils.e(baseModel.toString() + "==getDayProfitList==");
                    if (baseModel.code == 200) {
                        view.getDayProfitListSuccess(baseModel.getData());
                    } else {
                        view.getDayProfitListSuccess(null);
                        if (baseModel.code == 626) {
                            view.getAccountMinerPermissionSuccess(false, false);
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


    @Override
    public void initContext() {
        // Takes no parameters. The price list goes to the view only on code 200.
        dataManager.getCurrencyPrices().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel<List<CurrencyPriceModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null) {
                    compositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(BaseModel<List<CurrencyPriceModel>> model) {
                handleCurrencyPrice(model);
            }

            // A failed price request is ignored entirely, and the view gets no callback, unlike
            // the other loaders, which send null.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            public void handleCurrencyPrice(BaseModel<List<CurrencyPriceModel>> baseModel) {
                try {
                    LogUtils.e(baseModel.toString() + "==getCurrencyPrice==");
                    if (baseModel.code == 200) {
                        view.getCurrencyPriceSuccess(baseModel.getData());
                    } else {
                        // A non-200 reply shows a toast but never calls the view, so prices shown
                        // earlier stay on screen.
                        ToastUtils.showShort(baseModel.getErrorMsgString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void checkAccountMinerPermission(String accountName, int viewType, int viewPosition) {
        // A viewType of 0 asks only for the permission flags to be reported. Any other value is a
        // navigation request that, if allowed, is forwarded with viewPosition to toOtherView.
        dataManager.getMinerPermission(accountName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel<AccountMinerPermissionModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null) {
                    compositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(BaseModel<AccountMinerPermissionModel> baseModel) {
                handlePermission(baseModel);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                try {
                    // Network or parse errors are reported as no permission at all, (false,
                    // false).
                    view.getAccountMinerPermissionSuccess(false, false);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }

            public void handlePermission(BaseModel<AccountMinerPermissionModel> baseModel) {
                try {
                    // The log line also records whether the user's own miner account list is
                    // empty, which decides several branches below.
                    LogUtils.e(baseModel.toString() + "==getAccountMinerPermission==" + accountName + "====" + viewType + "====" + CommonUtils.isEmpty(BaseApplication.mineMinerAccounts));
                    // Trace: with view and bill permission, viewType 3 calls toOtherView(3,
                    // position) and viewType 0 reports (true, false). Without bill permission,
                    // viewType 3 needs a token and an exact name match in mineMinerAccounts.
                    if (baseModel.code == 200) {
                        if (baseModel.getData().isViewPermission()) {
                            if (baseModel.getData().isBillPermission()) {
                                if (viewType != 0) {
                                    view.toOtherView(viewType, viewPosition);
                                } else {
                                    view.getAccountMinerPermissionSuccess(true, false);
                                }
                            } else {//没有账单权限
                                if (viewType != 0) {
                                    // Navigation without bill permission first requires a login
                                    // token; without one the view is asked to log in.
                                    if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
                                        view.mustLogin();
                                    } else {
                                        // isMine becomes true only if accountName equals the name
                                        // of some entry in mineMinerAccounts, using a
                                        // case-sensitive equals. An empty or null list leaves it
                                        // false.
                                        boolean isMine = false;
                                        if (!CommonUtils.isEmpty(BaseApplication.mineMinerAccounts)) {
                                            for (MineMinerAccountInfo mineAccountInfo : BaseApplication.mineMinerAccounts) {
                                                if (accountName.equals(mineAccountInfo.getName())) {
                                                    isMine = true;
                                                    break;
                                                }
                                            }
                                        }
                                        if (isMine) {
                                            view.toOtherView(viewType, viewPosition);
                                        } else {
                                            view.noViewVisitPermission();
                                        }
                                    }
                                } else {
                                    // With viewType 0, the result depends only on whether the user
                                    // owns any miner account, not on whether accountName is one of
                                    // them. An empty list gives (false, false), and a non-empty
                                    // list gives (true, true).
                                    if (CommonUtils.isEmpty(BaseApplication.mineMinerAccounts)) {
                                        view.getAccountMinerPermissionSuccess(false, false);
                                    } else {
                                        view.getAccountMinerPermissionSuccess(true, true);
                                    }
                                }
                            }
                        } else {//没有查看权限
                            // Missing view permission blocks every viewType: the view asks for
                            // login without a token and shows a refusal with one.
                            if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
                                view.mustLogin();
                            } else {
                                view.noViewVisitPermission();
                            }
                        }
                    } else {
                        // Any non-200 code, including 626, reports (false, false) and toasts the
                        // server message.
                        view.getAccountMinerPermissionSuccess(false, false);
                        ToastUtils.showShort(baseModel.getErrorMsgString());
                    }
                } catch (Exception e) {
                    // An exception from the reply or the view, such as null data on a 200 reply,
                    // is printed and swallowed, so the view may get no callback.
                    e.printStackTrace();
                }
            }
        });
    }
}
