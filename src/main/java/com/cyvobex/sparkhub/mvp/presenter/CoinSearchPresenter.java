/*
 * Checks whether a searched address may be opened for a coin through up to three chained requests,
 * each run on the io scheduler and handled on the main thread. searchAddress asks the server about
 * the address and, on a true answer, calls checkViewPermission. checkViewPermission asks whether
 * the address is viewable. When it is not and the user is logged in, checkAccountPermission looks
 * for the address in the user's own and observed account lists, and also refills the shared
 * BaseApplication.mineMinerAccounts list. Failures report getAddressFail, getSearchFail or
 * noPermissionVisit to the view, and success reports getSearchSuccess with coin first and address
 * second.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.model.AccountInfoList;
import com.cyvobex.sparkhub.model.AttentionMinerAccountInfo;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.MineMinerAccountInfo;
import com.cyvobex.sparkhub.model.config.AccountMinerPermissionModel;
import com.cyvobex.sparkhub.mvp.contract.CoinSearchContract;
import com.cyvobex.sparkhub.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Uses the base class's dataManager, view and compositeDisposable; each observer captures address
 * and coin and hands them back to the view unchanged.
 */
public class CoinSearchPresenter extends CoinSearchContract.Presenter {

    /**
     * Example: a 200 reply with data true moves on to checkViewPermission and data false gives
     * getSearchFail. A non-200 code or a transport error gives getAddressFail, with a toast only
     * for the non-200 code.
     */
    @Override
    public void searchAddress(String address, String coin) {
        dataManager.getAccountCheck(address, coin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        handleResponse(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.getAddressFail();
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResponse(BaseModel model) {
                        LogUtils.e(model.toString() + "====" + address + "====" + coin);
                        if (model.code == 200) {
                            // The reply's data must be a Boolean for this cast to succeed.
                            boolean baseData = (boolean) model.getData();
                            if (baseData) {
                                checkViewPermission(address, coin);
                            } else {
                                view.getSearchFail();
                            }
                        } else {
                            view.getAddressFail();
                            ToastUtils.showShort(model.getErrorMsgString());
                        }
                    }
                });
    }

    /**
     * Only the address is sent to the server; coin is used for logging and passed back to the
     * view.
     */
    @Override
    public void checkViewPermission(String address, String coin) {
        LogUtils.e("====" + address + "====" + coin);
        dataManager.getMinerPermission(address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<AccountMinerPermissionModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseModel<AccountMinerPermissionModel> baseModel) {
                        handleResponse(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.getAddressFail();
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResponse(BaseModel<AccountMinerPermissionModel> model) {
                        LogUtils.e(model.toString() + "====" + address + "====" + coin);
                        if (model.code == 200) {
                            // getData() is used without a null check, so a 200 reply is expected
                            // to carry a permission model.
                            boolean isViewPermission = model.getData().isViewPermission();
                            if (isViewPermission) {
                                view.getSearchSuccess(coin, address);
                            } else if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
                                view.needLogin(address, coin);
                                view.getAddressFail();
                            } else {
                                checkAccountPermission(address, coin);
                            }
                        } else {
                            view.getAddressFail();
                            ToastUtils.showShort(model.getErrorMsgString());
                        }
                    }
                });
    }

    @Override
    public void checkAccountPermission(String address, String coin) {
        // Returns with no view callback when there is no login token; checkViewPermission checks
        // this before calling, so the guard only matters for direct callers.
        if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
            return;
        }
        dataManager.getAccountInfoList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<AccountInfoList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseModel<AccountInfoList> baseModel) {
                        handleResponse(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other stages, the error is not printed; only getAddressFail
                        // reaches the view.
                        view.getAddressFail();
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResponse(BaseModel<AccountInfoList> model) {
                        LogUtils.e("----------" + model.toString());
                        if (model.code == 200) {
                            boolean isViewPermission = false;
                            if (model.getData() != null) {
                                // The shared static mineMinerAccounts list is replaced by this
                                // reply's account list, and left empty when that list is null or
                                // empty. When data itself is null, the old contents stay and the
                                // search ends in noPermissionVisit.
                                BaseApplication.mineMinerAccounts.clear();
                                if (model.getData().getAccountList() != null && model.getData().getAccountList().size() > 0) {
                                    BaseApplication.mineMinerAccounts.addAll(model.getData().getAccountList());
                                }
                                if (!CommonUtils.isListEmpty(model.getData().getAccountList())) {
                                    for (MineMinerAccountInfo accountInfo : model.getData().getAccountList()) {
                                        // Matching is an exact, case-sensitive String.equals
                                        // against each own account's name and stops at the first
                                        // hit; address must not be null.
                                        if (address.equals(accountInfo.getName())) {
                                            isViewPermission = true;
                                            break;
                                        }
                                    }
                                }
                                // Observed accounts are searched only when no own account matched,
                                // comparing against getAccountName rather than getName. Example:
                                // address "x9" absent from the account list but present as an
                                // observer accountName still ends in getSearchSuccess.
                                if (!isViewPermission && !CommonUtils.isListEmpty(model.getData().getObserverList())) {
                                    for (AttentionMinerAccountInfo accountInfo : model.getData().getObserverList()) {
                                        if (address.equals(accountInfo.getAccountName())) {
                                            isViewPermission = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (isViewPermission) {
                                view.getSearchSuccess(coin, address);
                            } else {
                                view.noPermissionVisit();
                            }
                        } else {
                            view.getAddressFail();
                            ToastUtils.showShort(model.getErrorMsgString());
                        }
                    }
                });
    }
}
