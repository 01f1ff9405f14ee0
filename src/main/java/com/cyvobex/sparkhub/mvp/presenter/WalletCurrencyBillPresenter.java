/*
 * Fetches one page of wallet bills for the given parameters and gives the view the bill list
 * model, or null when anything fails. The request runs on the io scheduler and delivers on the
 * main thread, and its subscription joins compositeDisposable when present. Server failures show
 * either the main error text or a combined message built from the answer's sub-codes.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.model.BaseWalletModel;
import com.cyvobex.sparkhub.model.wallet.BillListModel;
import com.cyvobex.sparkhub.mvp.contract.WalletCurrencyBillContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class WalletCurrencyBillPresenter extends WalletCurrencyBillContract.Presenter {
    public void fetchWalletBills(Map<String, String> param) {
        dataManager.getBillList(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null) {
                    compositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(Object value) {
                handleWalletBills((BaseWalletModel) value);
            }

            public void handleWalletBills(BaseWalletModel<BillListModel> data) {

                // Any non-200 code clears the view's result with null before the error text is
                // chosen.
                if (data.code == 200) {
                    view.getBillListSuccess(data.getData());
                } else {
                    view.getBillListSuccess(null);

                    // Each sub-code is cast to Double and truncated to int to look up its message.
                    // The messages are separated by newlines with none at the end, so three
                    // sub-codes make three lines shown in one long toast. Without sub-codes, only
                    // the main error text is shown, as a short toast.
                    if (data.subCodes != null) {
                        ArrayList<Double> subCodes = (ArrayList<Double>) data.subCodes;
                        StringBuilder errorMessage = new StringBuilder();
                        for (int i = 0; i < subCodes.size(); i++) {
                            errorMessage.append(data.getErrorMsgString(subCodes.get(i).intValue()));

                            if (i < subCodes.size() - 1) {
                                errorMessage.append("\n");
                            }
                        }
                        ToastUtils.showLong(errorMessage);
                    } else {
                        ToastUtils.showShort(data.getErrorMsgString());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // A stream error logs the exception and gives the view null, without a toast.
                LogUtils.e(e);
                view.getBillListSuccess(null);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
