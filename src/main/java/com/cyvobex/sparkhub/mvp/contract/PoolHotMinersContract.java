/*
 * Defines the hot pool list View, where only the price callback carries data and the other two
 * success methods take no arguments, and a Presenter that declares nothing beyond BasePresenter.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.CurrencyPriceModel;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

import java.util.List;

public interface PoolHotMinersContract {
    interface View extends BaseView{

        /***
         * 热门矿池列表
         */
        void getHotMinerListSuccess();

        /***
         * 获取币种币价
         *
         * @param priceModels
         */
        void getCurrencyPriceSuccess(List<CurrencyPriceModel> priceModels);

        /**
         * 币种配置请求
         */
        void getCurrencyDetailConfigModelSuccess();
    }

    abstract  class Presenter extends BasePresenter<View>{
    }
}
