/*
 * Ties a currency detail View to an abstract Presenter through BasePresenter. The presenter takes
 * a currency name for pool base info, and a name plus a time string for chart items.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.config.CurrencyDetailChartItem;
import com.cyvobex.sparkhub.model.config.PoolDataBaseInfo;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

import java.util.List;

public interface CurrencyDetailContract {

    interface View extends BaseView {
        void getCurrencyPoolBaseInfoSuccess(PoolDataBaseInfo poolDataBaseInfo);

        /**
         * Unlike its neighbours, this callback carries no data.
         */
        void getCurrencyDetailConfigModelSuccess();

        void getCurrencyDetailChartItemsSuccess(List<CurrencyDetailChartItem> chartItems);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCurrencyPoolBaseInfo(String name);
        public abstract void getCurrencyDetailChartItems(String name, String time);
    }

}
