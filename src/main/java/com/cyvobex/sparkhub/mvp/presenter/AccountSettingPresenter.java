/*
 * Drives an account settings screen: each public method starts one dataManager request on the io
 * scheduler, gets the reply on the Android main thread and turns the reply code into view
 * callbacks, toasts or EventBus posts. Each subscription's Disposable goes into the shared
 * compositeDisposable when that exists. loadUserInfo caches the fetched UserSettingInfo in shared
 * preferences. It runs again after a 200 reply to unfollowAccount or unfollowAccountDirect, so the
 * screen is refreshed from the server. A 364 reply to unfollowAccount opens a confirm dialog whose
 * OK button sends the same account name through unfollowAccountDirect.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.eventbus.LoginOrExit;
import com.cyvobex.sparkhub.eventbus.TokenInvalid;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.UserSettingInfo;
import com.cyvobex.sparkhub.mvp.contract.AccountSettingContract;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on dataManager, view, context and compositeDisposable from the contract's Presenter base;
 * none of them is set in this class.
 */
public class AccountSettingPresenter extends AccountSettingContract.Presenter {

    @Override
    public void initContext() {
        // initContext here runs the logout request. The view gets loginOut(true) only for code
        // 200. Any other code, or an error, gives loginOut(false).
        dataManager.getTestData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the Disposable lets the owner cancel the request while it runs;
                        // when compositeDisposable is null the request still runs, but nothing
                        // here can dispose it.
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
                        // Any exception thrown by the view callback is swallowed, so the error
                        // path ends quietly.
                        try {
                            view.loginOut(false);
                        } catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResponse(BaseModel model) {
                        // Exceptions from the toast or the view callback are printed here and do
                        // not leave onNext.
                        try {
                            if (model.code == 200) {
                                view.loginOut(true);
                            } else {
                                ToastUtils.showShort(model.getErrorMsgString());
                                view.loginOut(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void loadUserInfo() {
        // Without a login token no request is made and the view gets no callback at all.
        if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
            return;
        }
        dataManager.getUserSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<UserSettingInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(BaseModel<UserSettingInfo> baseModel) {
                        handleResponse(baseModel);
                    }

                    // Network or parsing failures are only printed; the view is not told, unlike
                    // on the error path of initContext.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResponse(BaseModel<UserSettingInfo> model) {
                        LogUtils.e(model.toString());
                        // Example: code 200 stores the settings, updates the view and posts
                        // LoginOrExit(1); code 310 or 701 posts a TokenInvalid carrying that code
                        // for a subscriber elsewhere to handle; any other code, such as 500, is
                        // only logged.
                        if (model.code == 200) {
                            UserSettingInfo infos = model.data;
                            SharePreferenceUtils.saveUserInfo(context, infos);
                            view.loadUserInfoSuccess(infos);
                            EventBus.getDefault().post(new LoginOrExit(1));
                        } else if (model.code == 310 || model.code == 701) {
                            TokenInvalid event = new TokenInvalid(model.code);
                            EventBus.getDefault().post(event);
                        }
                    }
                });
    }

    /**
     * Sends accountName through dataManager.getUserInfo and branches on the reply code: 200
     * reloads settings via loadUserInfo and shows the success toast, 363 shows a long localized
     * toast, 364 asks for confirmation, and any other code shows the server's error message.
     * Transport errors are only printed.
     */
    public void unfollowAccount(String accountName) {
        dataManager.getUserInfo(accountName)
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
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResponse(BaseModel model) {
                        LogUtils.e(model.toString());
                        if (model.code == 200) {
                            // loadUserInfo returns early when the login token is empty, so in that
                            // case the refresh is skipped but the toast below still shows.
                            loadUserInfo();
                            ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_unfollow_success());
                        } else if (model.code == 363) {
                            ToastUtils.showLong(BaseApplication.getInstance().languageModel.getToast_error_363());
                        } else if (model.code == 364) {
                            // Example: a 364 reply for account "a1" shows the dialog with the
                            // localized 364 text; pressing OK sends "a1" through
                            // unfollowAccountDirect, which has no 364 branch, so the dialog cannot
                            // reopen from that path.
                            showConfirmDialog(BaseApplication.getInstance().languageModel.getAlert_error_364(), accountName);
                        } else {
                            ToastUtils.showShort(model.getErrorMsgString());
                        }
                    }
                });
    }

    /**
     * Follow-up to a confirmed 364 reply, sending the name through dataManager.getPayInfo; there
     * are only the 200 branch and a catch-all branch here, so a 363 or 364 reply just shows the
     * server's error message.
     */
    public void unfollowAccountDirect(String accountName) {
        dataManager.getPayInfo(accountName)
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
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResponse(BaseModel model) {
                        LogUtils.e(model.toString());
                        if (model.code == 200) {
                            loadUserInfo();
                            ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_unfollow_success());
                        } else {
                            ToastUtils.showShort(model.getErrorMsgString());
                        }
                    }
                });
    }

    /**
     * The dialog is built on the presenter's context, so that context must still be able to show a
     * dialog; the title and the confirm button share the same localized string.
     */
    private void showConfirmDialog(String content, String accountName) {
        new ConfirmDialog.Builder(context)
                .setTitle(BaseApplication.getInstance().getLanguageModel().getStr_change_binding())
                .setContent(content)
                .setConfirm(BaseApplication.getInstance().getLanguageModel().getStr_change_binding())
                .setOnOkClickListener(dialog -> {
                    // The accountName captured from the 364 reply is sent again, this time through
                    // unfollowAccountDirect.
                    unfollowAccountDirect(accountName);
                    return null;
                })
                .build()
                .show();
    }
}
