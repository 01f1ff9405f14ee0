/*
 * Defines an account picker View that receives an AccountInfoList, and a Presenter with only
 * BasePresenter's members.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.AccountInfoList;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

public interface SelectAccountContract {
    interface View extends BaseView{
        /***
         * 加载钱包账户列表加载成功
         *
         * @param accountInfoList
         */
        void loadAccountListSuccess(AccountInfoList accountInfoList);
    }

    abstract  class Presenter extends BasePresenter<View>{
    }
}
