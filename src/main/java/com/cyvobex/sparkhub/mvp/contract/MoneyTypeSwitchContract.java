/*
 * Defines the money type switch View, which receives exchange rates and a ConfigItem, and a
 * Presenter with no methods of its own.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.CurrencyExchangeRate;
import com.cyvobex.sparkhub.model.config.ConfigItem;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

import java.util.List;

public interface MoneyTypeSwitchContract {

    /**
     * getConfigSuccess here takes ConfigItem, whereas FirstMainContract's method of the same name
     * takes AppConfigModel.
     */
    interface View extends BaseView {


        /**
         *  获取法币兑换率
         * @param currencyExchangeRates
         */
        void getCurrencyExchangeRateSuccess(List<CurrencyExchangeRate> currencyExchangeRates);
        /***
         * 请求成功后操作
         *
         * @param configModel
         */
        void getConfigSuccess(ConfigItem configModel);
    }

    abstract class Presenter extends BasePresenter<View> {
    }

}
