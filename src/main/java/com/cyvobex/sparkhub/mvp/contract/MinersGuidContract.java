/*
 * Defines a View that receives a list of CurrencyInfo configurations. Its Presenter declares
 * nothing, so it carries only BasePresenter's fields and lifecycle.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.config.CurrencyInfo;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

import java.util.List;

public interface MinersGuidContract {
    interface View extends BaseView{
        /***
         * 获取币种配置成功
         *
         * @param currencyDetailConfig
         */
        void getCurrencyConfigListSuccess(List<CurrencyInfo> currencyDetailConfig);
    }

    abstract  class Presenter extends BasePresenter<View>{
    }
}
