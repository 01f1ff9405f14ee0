/*
 * Defines the login screen's View and abstract Presenter. The presenter offers four login routes:
 * username, country code, mobile and password; country code, mobile and password; username and
 * password; or a WeChat code. It also loads the account list and uploads device info. The View
 * separates loginSuccess, loginFail and dismissDialog.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.AccountInfoList;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;
import java.util.Map;

public interface LoginContract {

    interface View extends BaseView {
        void loginSuccess();

        void dismissDialog();

        /***
         * 获取账户列表成功
         *
         * @param accountInfoList
         */
        void getAccountListSuccess(AccountInfoList accountInfoList);


        /***
         * 登录失败
         */
        void loginFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loginWithPassword(String username, String countryCode, String mobile, String password);
        public abstract void loginByCredentials(String countryCode, String mobile, String password);
        public abstract void loginByUsername(String username, String password);
        public abstract void loginByWeChat(String code);
        public abstract void loadAccountList();
        public abstract void uploadDeviceInfo(Map<String, String> params);
    }
}
