/*
 * Fetches the wallet address list for the given parameters and hands it to the view on the main
 * thread, or null on any failure. The request runs on the io scheduler, and its subscription joins
 * compositeDisposable when present. A failed answer shows either one error message or, when
 * sub-codes are present, one message per sub-code.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.model.BaseWalletModel;
import com.cyvobex.sparkhub.model.wallet.WalletAddressListModel;
import com.cyvobex.sparkhub.mvp.contract.WalletAddressContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class WalletAddressPresenter extends WalletAddressContract.Presenter {

    public void fetchWalletAddresses(Map<String, String> params) {
        dataManager.getWalletAddresses(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null) {
                    compositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(Object value) {
                handleWalletAddresses((BaseWalletModel) value);
            }

            public void handleWalletAddresses(BaseWalletModel<WalletAddressListModel> data) {
                if (data.code == 200) {
                    // On 200 the parsed address list model goes to the view as is.
                    view.getWalletAddressListSuccess(data.data);
                } else {
                    view.getWalletAddressListSuccess(null);

                    // Sub-codes are read as Double values, so each is truncated to int before its
                    // message is looked up. Messages are joined with newlines and none follows the
                    // last one: two sub-codes give "first\nsecond". The joined text uses a long
                    // toast, while a single message uses a short one.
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
                // A stream error is logged and passes null, with no toast.
                LogUtils.e(e);
                view.getWalletAddressListSuccess(null);
            }

            @Override
            public void onComplete() {
            }
        });

    }
}
