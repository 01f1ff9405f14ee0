/*
 * When a login token exists, fetches the user's settings, saves them through SharePreferenceUtils
 * and then tells the view they are ready. Without a token nothing is requested, and a failed or
 * non-200 reply leaves the view uncalled.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import android.text.TextUtils;

import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.UserSettingInfo;
import com.cyvobex.sparkhub.mvp.contract.HomeSettingContract;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeSettingPresenter extends HomeSettingContract.Presenter {
    @Override
    public void initContext() {//获取用户信息
        // An empty token means no request is made and the view receives no callback at all.
        if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
            return;
        }
        dataManager.getUserSettings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel<UserSettingInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null)
                    compositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseModel<UserSettingInfo> userInfo) {
                handleUserSettings(userInfo);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed, so the view is never told the load failed.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }

            public void handleUserSettings(BaseModel<UserSettingInfo> baseModel) {
                // A non-200 reply is silently ignored: nothing is saved and loadUserInfoSuccess is
                // not called.
                if (baseModel.code == 200) {
                    UserSettingInfo settingInfo = baseModel.data;
                    // Saving comes before the view call, so a view that reads the stored values
                    // inside loadUserInfoSuccess sees the new settings.
                    SharePreferenceUtils.saveUserInfo(context, settingInfo);
                    view.loadUserInfoSuccess();
                }
            }
        });
    }
}
