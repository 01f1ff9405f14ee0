/*
 * Defines the first main screen's View and an abstract Presenter. The View accepts an
 * exchange-rate list, whose parameter is named adapter, and an AppConfigModel. The presenter has
 * to implement only getConfig, and no request here is named for the exchange-rate method.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.CurrencyExchangeRate;
import com.cyvobex.sparkhub.model.config.AppConfigModel;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

import java.util.List;

public interface FirstMainContract {
    interface View extends BaseView{

        /**
         * 获取币种币价
         * @param adapter
         */
        void getCurrencyExchangeRateSuccess(List<CurrencyExchangeRate> adapter);

        /***
         * 请求成功后操作
         *
         * @param configModel
         */
        void getConfigSuccess(AppConfigModel configModel);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getConfig();
    }

}
