/*
 * Drives sign-in and what follows it. loginWithPassword first asks for the account's password
 * version, hashes the password when that version is 1, then signs in by username or by country
 * code and mobile. Each of the three login methods, on success, stores the auth token both in
 * preferences and in BaseApplication and then calls initContext and loadAccountList. Those two
 * return early while the in-memory token is empty, so the token must be set before they run.
 * initContext saves user settings and reports loginSuccess; both it and loadAccountList may
 * dismiss the view's dialog depending on stored state. Failed logins call loginFail with a toast,
 * and uploadDeviceInfo runs on its own, only logging its outcome.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.activity.CoinSearchActivity;
import com.cyvobex.sparkhub.model.AccountInfoList;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.LoginResult;
import com.cyvobex.sparkhub.model.PwdVersion;
import com.cyvobex.sparkhub.model.UserSettingInfo;
import com.cyvobex.sparkhub.mvp.contract.LoginContract;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends LoginContract.Presenter {

    /**
     * Two-step password login: first the password-version lookup, then a login call chosen by
     * whether username is empty.
     */
    @Override
    public void loginWithPassword(String username,String countryCode, String mobile, String password) {
        dataManager.getPwdVersion(username,countryCode,mobile).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel<PwdVersion>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null){
                    compositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(BaseModel<PwdVersion> model) {
                handlePwdVersion(model);
            }

            private void handlePwdVersion(BaseModel<PwdVersion> model) {
                if (model.code == 200) {
                    String encodedPassword;
                    // On code 200 getData() must be non-null here. Version 1 sends the lower-case
                    // SHA-256 hex of the password; any other version, for example 2, sends the
                    // password exactly as typed.
                    if ( 1 == model.getData().getPwdVersion()) {
                        //先SHA256加密，然后再转成小写
                        encodedPassword =  EncryptUtils.encryptSHA256ToString(password).toLowerCase();
                    } else {
                        encodedPassword = password;
                    }
                    // A null or empty username selects the country-code-and-mobile path; otherwise
                    // only username and password are sent, and countryCode and mobile are not
                    // used.
                    if (TextUtils.isEmpty(username)){
                        loginByCredentials(countryCode,mobile,encodedPassword);
                    }else {
                        loginByUsername(username,encodedPassword);
                    }
                } else {
                    ToastUtils.showShort(model.getErrorMsgString());
                    view.loginFail();
                }
            }

            // A failed version lookup calls loginFail and shows the localized network-error toast.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.loginFail();
                ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_request_net_error());
            }

            @Override
            public void onComplete() {
            }
        });
    }
    /**
     * Logs in with country code, mobile and password, sending the password unchanged; when called
     * from loginWithPassword it is already encoded for the account's password version.
     */
    @Override
    public void loginByCredentials( String countryCode,  String mobile,String password) {
        dataManager.loginWithCode(countryCode,mobile,password).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel<LoginResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null) {
                    compositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(BaseModel<LoginResult> model) {
                handleLoginResult( model);
            }

            public void handleLoginResult(BaseModel<LoginResult> model) {
                LogUtils.e(model.toString()+"====");
                if (model.code ==  200) {
                    // The token goes into preferences under "login_token" and into
                    // BaseApplication; the in-memory copy must be set before the two calls below,
                    // since both return at once while it is empty.
                    SharePreferenceUtils.getInstance(context).putOtherSetting("login_token",model.getData().getAuthToken());
                    BaseApplication.getInstance().setLoginToken(model.getData().getAuthToken());
                    // Both follow-up requests are started here without waiting on each other, so
                    // their callbacks can arrive in either order.
                    initContext();
                    loadAccountList();
                } else {
                    ToastUtils.showShort(model.getErrorMsgString());
                    view.loginFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.loginFail();
                ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_request_net_error());
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Logs in with username and password and on success takes the same token-storing path as the
     * credentials login; on failure loginFail runs before the toast.
     */
    @Override
    public void loginByUsername( String username,  String password) {
        dataManager.login(username,password).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel<LoginResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null) {
                    compositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(BaseModel<LoginResult> model) {
                handleLoginResult(model);
            }

            public void handleLoginResult(BaseModel<LoginResult> model) {
                LogUtils.e(model.toString());
                if (model.code ==  200) {
                    SharePreferenceUtils.getInstance(context).putOtherSetting("login_token",model.getData().getAuthToken());
                    BaseApplication.getInstance().setLoginToken(model.getData().getAuthToken());
                    initContext();
                    loadAccountList();
                } else {
                    view.loginFail();
                    ToastUtils.showShort(model.getErrorMsgString());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.loginFail();
                ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_request_net_error());
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Exchanges the given code through getLoginResult for a LoginResult, then follows the same
     * token-storing and follow-up path as the other logins.
     */
    @Override
    public void loginByWeChat( String code) {
        dataManager.getLoginResult(code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel<LoginResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null) {
                    compositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(BaseModel<LoginResult> baseModel) {
                handleLoginResult(baseModel);
            }
            public void handleLoginResult(BaseModel<LoginResult> model) {
                LogUtils.e("---login-----loginByWeChat-------"+model.toString());
                if (model.code ==  200) {
                    SharePreferenceUtils.getInstance(context).putOtherSetting("login_token",model.getData().getAuthToken());
                    BaseApplication.getInstance().setLoginToken(model.getData().getAuthToken());
                    initContext();
                    loadAccountList();
                } else {
                    ToastUtils.showShort( model.getErrorMsgString());
                    view.loginFail();
                }
            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtils.e(e);
                view.loginFail();
                ToastUtils.showShort(BaseApplication.getInstance().getLanguageModel().getToast_request_net_error());
            }

            @Override
            public void onComplete() {

            }
        });
    }

  /**
   * Loads user settings and reports loginSuccess; does nothing while no login token is held in
   * memory.
   */
  @Override
    public void initContext() {
      if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())){
          return;
      }
        dataManager.getUserSettings().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel<UserSettingInfo>>(){

            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null){
                    compositeDisposable.add(d);
                }
            }
            public void handleUserSettings(BaseModel<UserSettingInfo> model) {
                if (model.code == 200) {
                    UserSettingInfo userSettingInfo = model.data;
                    // Settings are saved before loginSuccess, so the stored user info is already
                    // in place when the view is notified.
                    SharePreferenceUtils.saveUserInfo(context, userSettingInfo);
                    view.loginSuccess();
                   // When CoinSearchActivity.mAddress is empty the dialog is dismissed only if a
                   // selected address info is stored; when it is non-empty the dialog is dismissed
                   // directly. A non-200 settings response calls no view method at all.
                   if (TextUtils.isEmpty(CoinSearchActivity.mAddress)) {
                     if( SharePreferenceUtils.getInstance(context).getSelectAddressInfo()!=null) {
                         view.dismissDialog();
                     }
                }else {
                       view.dismissDialog();
                   }
                }
            }

            @Override
            public void onNext(BaseModel<UserSettingInfo> userSettingInfoBaseModel) {
                handleUserSettings(userSettingInfoBaseModel);
            }

            @Override
            public void onError(Throwable e) {
                // A failed settings request reports loginFail even though the login call itself
                // succeeded.
                e.printStackTrace();
                view.loginFail();
             }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Loads the account list after login and passes it, or null on a non-200 code, to the view;
     * also returns early while no token is held in memory.
     */
    @Override
    public void loadAccountList() {
        if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())){
            return;
        }
        dataManager.getAccountInfoList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel<AccountInfoList>>(){
            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null){
                    compositeDisposable.add(d);
                }
            }
          public void handleAccountList(BaseModel<AccountInfoList> model) {
              LogUtils.e("---login------getAccountList-----------"+model.toString());
              if (model.code == 200) {
                  view.getAccountListSuccess(model.getData());
              } else {
                  // On a non-200 code a fixed local-miner default is written, the same one the
                  // error path below writes.
                  SharePreferenceUtils.getInstance(context).setLocalMiner("ETH","b8cce10ed49eb46918dc7894afa69982d31a5d14",4);
                  view.getAccountListSuccess(null);
                  ToastUtils.showShort( model.getErrorMsgString());
              }
              // new Handler() binds to the current thread's looper, which here is the main thread,
              // so checkUserInfo runs there about 20 ms later, after success and non-200 alike.
              new Handler().postDelayed(() -> checkUserInfo(),20);
          }
            private void checkUserInfo() {
                SharePreferenceUtils instance = SharePreferenceUtils.getInstance(context);
                // The dialog is dismissed only when getUserInfo returns stored info; otherwise it
                // is left open for initContext's callback to handle.
                if (SharePreferenceUtils.getUserInfo(context) != null) {
                        view.dismissDialog();
                }
            }
            @Override
            public void onNext(BaseModel<AccountInfoList> accountInfoListBaseModel) {
                handleAccountList(accountInfoListBaseModel);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A transport error sends no account callback and no toast; it only writes the
                // default miner about 20 ms later on the main thread.
                new Handler().postDelayed(() -> initDefaultMiner(),20);
            }
            private void initDefaultMiner() {
                SharePreferenceUtils.getInstance(context).setLocalMiner("ETH", "b8cce10ed49eb46918dc7894afa69982d31a5d14", 4);
                SharePreferenceUtils instance = SharePreferenceUtils.getInstance(context);

                // As on the success path, the dialog closes here only if user info is already
                // stored.
                if (SharePreferenceUtils.getUserInfo(context) != null) {
                    view.dismissDialog();
                }
            }
            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Binds this device by sending a map holding the unique device id from DeviceUtils and the
     * platform "android"; the outcome is only logged and never reaches the view.
     */
    @Override
    public void uploadDeviceInfo(Map<String, String> params) {
        Map<String, String> params_get = new HashMap<String, String>();
        params_get.put("deviceId",  DeviceUtils.getUniqueDeviceId());
        params_get.put("platform",  "android");
        dataManager.bindDevice(params_get).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null) {
                    compositeDisposable.add(d);
                }
            }
            // Only a 200 response with non-null data logs its payload; other codes and request
            // errors produce no view callback or toast.
            public void handleDeviceInfoResult(BaseModel<String> baseModel) {
                LogUtils.e("--login----baseModel-----"+baseModel.toString());
                if (baseModel.code ==  200) {
                    if (baseModel.data!=null) {
                        LogUtils.e(baseModel.data.toString());
                    }
                }
            }


            @Override
            public void onNext(BaseModel baseModel) {
                // The raw BaseModel is passed to a BaseModel<String> parameter through an
                // unchecked conversion, and its data is used only through toString.
                handleDeviceInfoResult(baseModel);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
