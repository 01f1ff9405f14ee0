/*
 * Defines a miner factory View with load-finished, permission, factory and login callbacks, and a
 * Presenter that looks up a factory by currency and name and checks permission by account id.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

public interface MinerFactoryContract {
    interface View extends BaseView{

        /***
         * 数据处理完毕
         *
         */
        void finishLoadData();

        void getAccountMinerPermissionSuccess(boolean isFactory);

        void getAccountMinerFactorySuccess(boolean isFactory);

        void mustLogin();

    }

    abstract  class Presenter extends BasePresenter<View>{
        public abstract void getMinerFactory(String currency, String minerFactoryName);
        public abstract void getMinerPermission(String accountId);
    }

}
