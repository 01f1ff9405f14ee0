/*
 * Defines a bill list View that receives FlintOSBillItem entries plus noViewVisitPermission and
 * mustLogin outcomes, and a Presenter that declares nothing of its own.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.profit.FlintOSBillItem;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

import java.util.List;

public interface SparkOsBillContract {
    interface View extends BaseView{

        /***
         * 账单列表加载成功
         *
         * @param sparkOsBillItems
         */
        void getSparkOsBillListSuccess(List<FlintOSBillItem> sparkOsBillItems);

        void noViewVisitPermission();

        void mustLogin();
    }

    abstract  class Presenter extends BasePresenter<View>{
    }
}
