/*
 * Backs a web view screen with three kinds of request, each one dataManager call on the io
 * scheduler with the reply handled on the main thread. initContext fetches the user's settings,
 * stores them in shared preferences and notifies the view. unfollowMinerAccount and
 * unfollowMinerAccountDirect send an account name through the getUserInfo and getPayInfo requests
 * and call initContext again after a 200 reply. A 364 reply to the first opens a confirm dialog
 * that resends the same name through the second. submitWithdraw reports its outcome to the view as
 * a success flag plus the reply code.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.eventbus.LoginOrExit;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.UserSettingInfo;
import com.cyvobex.sparkhub.mvp.contract.CommonWebViewContract;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on dataManager, view, context and compositeDisposable from the
 * CommonWebViewContract.Presenter base.
 */
public class CommonWebViewPresenter extends CommonWebViewContract.Presenter{

    @Override
    public void initContext() {
        // With an empty login token nothing is requested and the view hears nothing, which also
        // makes the refresh after an unfollow do nothing.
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

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResponse(BaseModel<UserSettingInfo> model) {
                        // Only code 200 has an effect: settings are saved, loadUserInfoSuccess is
                        // called with no arguments and LoginOrExit(1) is posted. Codes such as 310
                        // or 701, which loadUserInfo in AccountSettingPresenter turns into
                        // TokenInvalid, are ignored here, as are transport errors.
                        if (model.code == 200) {
                            UserSettingInfo infos = model.data;
                            SharePreferenceUtils.saveUserInfo(context, infos);
                            view.loadUserInfoSuccess();
                            EventBus.getDefault().post(new LoginOrExit(1));
                        }
                    }
                });
    }

    /**
     * Handles reply codes the same way as unfollowAccount in AccountSettingPresenter, except that
     * the refresh after 200 goes through initContext: 363 gives a long localized toast, 364 asks
     * for confirmation and other codes show the server's error text. Transport errors are only
     * printed.
     */
    public void unfollowMinerAccount(String accountName) {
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
                        if (model.code == 200) {
                            // initContext only starts a request, so the toast appears before the
                            // refreshed settings arrive.
                            initContext();
                            ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_unfollow_success());
                        } else if (model.code == 363) {
                            ToastUtils.showLong(BaseApplication.getInstance().languageModel.getToast_error_363());
                        } else if (model.code == 364) {
                            // Example: a 364 reply for "a1" shows the localized 364 text; OK sends
                            // "a1" through unfollowMinerAccountDirect, which has no 363 or 364
                            // branch.
                            showConfirmDialog(BaseApplication.getInstance().languageModel.getAlert_error_364(), accountName);
                        } else {
                            ToastUtils.showShort(model.getErrorMsgString());
                        }
                    }
                });
    }

    /**
     * Called from the confirm dialog after a 364 reply; 200 refreshes via initContext and shows
     * the success toast, and any other code shows the server's error message.
     */
    public void unfollowMinerAccountDirect(String accountName) {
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
                        if (model.code == 200) {
                            initContext();
                            ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_unfollow_success());
                        } else {
                            ToastUtils.showShort(model.getErrorMsgString());
                        }
                    }
                });
    }

    /**
     * The title and the confirm button both use the localized getStr_change_binding text; the body
     * is the 364 alert passed in.
     */
    private void showConfirmDialog(String content, String accountName) {
        new ConfirmDialog.Builder(context)
                .setTitle(BaseApplication.getInstance().getLanguageModel().getStr_change_binding())
                .setContent(content)
                .setConfirm(BaseApplication.getInstance().getLanguageModel().getStr_change_binding())
                .setOnOkClickListener(dialog -> {
                    unfollowMinerAccountDirect(accountName);
                    return null;
                })
                .build()
                .show();
    }

    @Override
    public void submitWithdraw(Map<String, String> params) {
        // The params map is passed to the withdraw request unchanged.
        dataManager.getNotifyStatus(params)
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
                        // A transport error reports false with code 0 in place of a server reply
                        // code.
                        view.withDrawSuccess(false, 0);
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResponse(BaseModel model) {
                        LogUtils.e(model.toString() + "==withDraw==");
                        // Example: code 200 gives withDrawSuccess(true, 200) and code 500 gives
                        // withDrawSuccess(false, 500); no toast is shown, unlike in the unfollow
                        // methods.
                        if (model.code == 200) {
                            view.withDrawSuccess(true, model.code);
                        } else {
                            view.withDrawSuccess(false, model.code);
                        }
                    }
                });
    }
}
