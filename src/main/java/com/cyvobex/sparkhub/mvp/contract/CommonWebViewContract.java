/*
 * Defines the web view screen's View, whose withDrawSuccess reports a success flag plus an int
 * type, and an abstract Presenter that must implement submitWithdraw from a map of string
 * parameters.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;
import java.util.Map;

public interface CommonWebViewContract {

    interface View extends BaseView{
        void loadUserInfoSuccess();

        /**
         * 提币结果
         * @param isSuccess
         * @param type
         */
        void withDrawSuccess(boolean isSuccess, int type);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void submitWithdraw(Map<String, String> params);
    }
}
