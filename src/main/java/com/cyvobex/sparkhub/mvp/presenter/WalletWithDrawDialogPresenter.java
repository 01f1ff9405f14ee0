/*
 * Runs the requests behind the withdrawal dialog: it submits a withdrawal, fetches a unique number
 * for an account, asks for a verification code by email or SMS, and registers a verification
 * challenge for a code type. Each method starts one request on the IO scheduler, delivers on the
 * main thread, adds its subscription to the inherited compositeDisposable when that is non-null,
 * and reports through view callbacks. The withdrawal and unique-number responses are
 * BaseWalletModel objects that may carry a list of numeric sub-codes, each turned into its own
 * error message; the other responses show a single server message. The code-sending methods do not
 * call the view on failure; they only show a toast.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.activity.WalletWithDrawDialogActivity;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.BaseWalletModel;
import com.cyvobex.sparkhub.model.GeTestModel;
import com.cyvobex.sparkhub.model.config.GeeTestRegister;
import com.cyvobex.sparkhub.mvp.contract.WalletWithDrawDialogContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 钱包提币对话框
 */
public class WalletWithDrawDialogPresenter extends WalletWithDrawDialogContract.Presenter {

    public void withdrawWallet(Map<String, String> map) {
        // The map goes to the data manager as given; this method adds no fields of its own.
        dataManager.getWalletData(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleWithdrawResult((BaseWalletModel) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e);
                        // A failed request is reported as (false, null), the same as a non-200
                        // response, so the view does not tell them apart.
                        view.withDrawWalletSuccess(false, null);
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleWithdrawResult(BaseWalletModel baseModel) {
                        LogUtils.e("-------baseModel------" + baseModel.toString());
                        if (baseModel.code == 200) {
                            // On success the data is read as a Double and cut to an int string, so
                            // 12345.0 becomes "12345"; the cast needs data to be a Double.
                            view.withDrawWalletSuccess(true, "" + ((Double) baseModel.data).intValue());
                        } else {
                            view.withDrawWalletSuccess(false, null);
                            // With sub-codes, each one becomes a message and all are shown
                            // together in one long toast; without them, only the top-level message
                            // is shown.
                            if (baseModel.subCodes != null) {
                                ArrayList<Double> subCodes = (ArrayList<Double>) baseModel.subCodes;
                                StringBuilder sb = new StringBuilder();
                                // Puts "\n" only between messages, so codes [3.0, 7.0] give two
                                // lines and no trailing newline, and an empty list gives an empty
                                // toast.
                                for (int i = 0; i < subCodes.size(); i++) {
                                    // Each sub-code arrives as a Double and is cut to an int to
                                    // look up its message, so 3.0 looks up code 3.
                                    sb.append(baseModel.getErrorMsgString((int) (subCodes.get(i) + 0)));
                                    if (i < subCodes.size() - 1) {
                                        sb.append("\n");
                                    }
                                }
                                ToastUtils.showLong(sb);
                            } else {
                                ToastUtils.showShort(baseModel.getErrorMsgString());
                            }
                        }
                    }
                });
    }

    public void generateUniqNo(String accountID) {
        dataManager.getWalletDetail(accountID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // Here data is a String, passed to the view unchanged on code 200.
                        handleGenerateUniqNoResult((BaseWalletModel<String>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e);
                        // Null stands for failure, as in the non-200 branch.
                        view.generateUniqNoSuccess(null);
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleGenerateUniqNoResult(BaseWalletModel<String> baseModel) {
                        LogUtils.e(baseModel.toString() + "====");
                        if (baseModel.code == 200) {
                            view.generateUniqNoSuccess(baseModel.data);
                        } else {
                            view.generateUniqNoSuccess(null);
                            // Builds the same newline-joined sub-code messages as the withdrawal
                            // response, or falls back to the single server message.
                            if (baseModel.subCodes != null) {
                                ArrayList<Double> subCodes = (ArrayList<Double>) baseModel.subCodes;
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < subCodes.size(); i++) {
                                    sb.append(baseModel.getErrorMsgString((int) (subCodes.get(i) + 0)));
                                    if (i < subCodes.size() - 1) {
                                        sb.append("\n");
                                    }
                                }
                                ToastUtils.showLong(sb);
                            } else {
                                ToastUtils.showShort(baseModel.getErrorMsgString());
                            }
                        }
                    }
                });
    }

    public void sendBoundEmailCode(String accountID) {
        dataManager.getBindStatus(accountID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleSendBoundEmailCodeResult((BaseModel) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only logs the exception and toasts its message; the
                        // view gets no callback in this case.
                        LogUtils.e(e);
                        ToastUtils.showShort(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleSendBoundEmailCodeResult(BaseModel baseModel) {
                        LogUtils.e(baseModel.toString() + "====");
                        if (baseModel.code == 200) {
                            view.sendBoundEmailCodeSuccess();
                        } else {
                            // On a non-200 code the view is not called either; only the server
                            // message is shown.
                            ToastUtils.showShort(baseModel.getErrorMsgString());
                        }
                    }
                });
    }

    public void sendBoundCodeWithGeeTest(String accountID,
            WalletWithDrawDialogActivity.BoundCodeType boundCodeType, GeTestModel geetestModel) {
        // The type and accountId fields are always sent; the three challenge fields are added only
        // when geetestModel is non-null.
        Map<String, String> params = new HashMap<>();
        params.put("type", "withdraw");
        params.put("accountId", accountID);
        if (geetestModel != null) {
            params.put("geetest_challenge", geetestModel.getGeetest_challenge());
            params.put("geetest_validate", geetestModel.getGeetest_validate());
            params.put("geetest_seccode", geetestModel.getGeetest_seccode());
        }
        // geetest_type is the lowercased enum name, so SMS becomes "sms"; boundCodeType must be
        // non-null because toString is called on it.
        params.put("geetest_type", boundCodeType.toString().toLowerCase());

        // In the statement after this log, SMS codes go to getAuthStatus and every other type goes
        // to submitForm; both streams share the observer below.
        Log.e("sendBound", params.toString());
        (boundCodeType == WalletWithDrawDialogActivity.BoundCodeType.SMS
                ? dataManager.getAuthStatus(params) : dataManager.submitForm(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleSendBoundCodeResult((BaseModel) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure only shows the exception message; no view callback follows.
                        ToastUtils.showShort(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleSendBoundCodeResult(BaseModel baseModel) {
                        // params is captured from the enclosing method, so the logged map is the
                        // one that was sent.
                        Log.e("sendBound", params.toString());
                        if (baseModel.code == 200) {
                            // Success is routed by the same boundCodeType that chose the endpoint,
                            // so any type other than SMS reports through
                            // sendBoundEmailCodeSuccess.
                            if (boundCodeType == WalletWithDrawDialogActivity.BoundCodeType.SMS) {
                                view.sendBoundSmsCodeSuccess();
                            } else {
                                view.sendBoundEmailCodeSuccess();
                            }
                        } else {
                            ToastUtils.showShort(baseModel.getErrorMsgString());
                        }
                    }
                });
    }

    public void registerGeeTest(WalletWithDrawDialogActivity.BoundCodeType boundCodeType) {
        Log.e("sendBoundCode", boundCodeType.toString().toLowerCase());
        // The lowercased enum name is the only argument, the same form sendBoundCodeWithGeeTest
        // sends as geetest_type.
        dataManager.getGeeTest(boundCodeType.toString().toLowerCase())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleRegisterGeeTestResult((BaseModel<GeeTestRegister>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Null tells the view the registration failed, as on a non-200 code.
                        view.registerGeeTestSuccess(null);
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleRegisterGeeTestResult(
                            BaseModel<GeeTestRegister> baseModel) {
                        LogUtils.e(baseModel.toString() + "====");
                        if (baseModel.code == 200) {
                            // The GeeTestRegister data goes to the view unchanged.
                            view.registerGeeTestSuccess(baseModel.data);
                        } else {
                            view.registerGeeTestSuccess(null);
                            ToastUtils.showShort(baseModel.getErrorMsgString());
                        }
                    }
                });
    }
}
