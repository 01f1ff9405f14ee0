/*
 * Defines a View that receives a WalletAddressListModel for a user's wallets under one currency,
 * and a Presenter with nothing beyond BasePresenter.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.wallet.WalletAddressListModel;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

public interface WalletAddressContract {
    interface View extends BaseView{
        /**
         * 获取用户币种下钱包的列表
         * @param addressListModel
         */
        void getWalletAddressListSuccess(WalletAddressListModel addressListModel);
    }

    abstract class Presenter extends BasePresenter<View>{
    }
}
