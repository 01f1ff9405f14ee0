/*
 * Settings tab contract: the View has one no-argument loadUserInfoSuccess, and the Presenter
 * declares nothing beyond BasePresenter.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

public interface HomeSettingContract {
    interface View extends BaseView{
        /**
         * 加载用户信息成功
         */
        void loadUserInfoSuccess();
    }

    abstract  class Presenter extends BasePresenter<View>{
    }
}
