/*
 * Defines a bill View that receives one BillListModel rather than a list, and a Presenter with
 * nothing beyond BasePresenter.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.wallet.BillListModel;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

public interface WalletCurrencyBillContract {
    interface View extends BaseView{
        /**
         * 获取账单
         *
         */
        void getBillListSuccess(BillListModel billItems);
    }

    abstract class Presenter extends BasePresenter<View>{
    }
}
