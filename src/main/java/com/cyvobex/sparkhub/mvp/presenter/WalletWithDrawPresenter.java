/*
 * Serves the withdrawal screen with two lookups: the withdrawal address for a request map, and the
 * withdrawal fee for an account and currency. Both run on the IO scheduler, deliver on the main
 * thread, and add their subscription to the inherited compositeDisposable when it is non-null.
 * Each reports through one view callback that gets the data on code 200 and null on any other code
 * or a failed request.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.model.BaseWalletModel;
import com.cyvobex.sparkhub.model.wallet.WalletAddressItem;
import com.cyvobex.sparkhub.mvp.contract.WalletWithDrawContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

/**
 * 钱包提币
 */
public class WalletWithDrawPresenter extends WalletWithDrawContract.Presenter {

    public void getWalletAddress(Map<String, String> map) {
        // The request map goes to the data manager as given; the response is read as a
        // BaseWalletModel that may carry numeric sub-codes.
        dataManager.getWalletAddress(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleWalletAddressResult((BaseWalletModel<WalletAddressItem>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e);
                        // Null stands for failure, as in the non-200 branch.
                        view.getWalletAddressSuccess(null);
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleWalletAddressResult(BaseWalletModel<WalletAddressItem> result) {
                        if (result.code == 200) {
                            // On code 200, result.data is passed on as is, even if it is null.
                            view.getWalletAddressSuccess(result.data);
                        } else {
                            view.getWalletAddressSuccess(null);
                            // Each sub-code is cut from Double to int and its message added, with
                            // "\n" only between messages, so [12.0] gives one line and no newline;
                            // without sub-codes, the single server message is shown.
                            if (result.subCodes != null) {
                                ArrayList<Double> subCodes = (ArrayList<Double>) result.subCodes;
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < subCodes.size(); i++) {
                                    sb.append(result.getErrorMsgString((int) (subCodes.get(i) + 0)));
                                    if (i < subCodes.size() - 1) {
                                        sb.append("\n");
                                    }
                                }
                                ToastUtils.showLong(sb);
                            } else {
                                ToastUtils.showShort(result.getErrorMsgString());
                            }
                        }
                    }
                });
    }

    public void getWithdrawFee(String accountID, String currency) {
        dataManager.getWithdrawFee(accountID, currency).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // The fee arrives as a Float and goes to the view as is on code 200.
                        handleWithdrawFeeResult((BaseWalletModel<Float>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e);
                        view.getWithdrawFeeSuccess(null);
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleWithdrawFeeResult(BaseWalletModel<Float> baseModel) {
                        if (baseModel.code == 200) {
                            view.getWithdrawFeeSuccess(baseModel.data);
                        } else {
                            // Unlike the address lookup, a non-200 fee response shows no toast;
                            // null is the only signal, the same as in onError.
                            view.getWithdrawFeeSuccess(null);
                        }
                    }
                });
    }
}
