/*
 * Defines the withdrawal dialog View and a Presenter with nothing beyond BasePresenter. The View
 * receives a GeeTestRegister model, a generated uniqNo string, email and SMS code confirmations,
 * and a withdrawal result.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.config.GeeTestRegister;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

public interface WalletWithDrawDialogContract {
    /**
     * withDrawWalletSuccess gives the coin type as a String next to the success flag, whereas
     * CommonWebViewContract's withDrawSuccess uses an int type.
     */
    interface View extends BaseView{

        /**
         * 极验注册成功
         */
        void registerGeeTestSuccess(GeeTestRegister geeTestRegisterModel);

        /***
         * 生成校验相关UniqNo成功
         *
         * @param uniqNo
         */
        void generateUniqNoSuccess(String uniqNo);

        /***
         * 发送邮箱验证码成功
         */
        void sendBoundEmailCodeSuccess();

        /***
         * 发送短信验证码成功
         */
        void sendBoundSmsCodeSuccess();

        /***
         * 数字货币提币发交易
         * @param isSuccess
         * @param coinType
         */
        void withDrawWalletSuccess(boolean isSuccess, String coinType);

    }

    abstract  class Presenter extends BasePresenter<View> {
    }
}
