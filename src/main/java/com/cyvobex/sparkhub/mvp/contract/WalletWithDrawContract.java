/*
 * Defines a withdrawal View that receives a fee as a boxed Float and one WalletAddressItem, and a
 * Presenter with no methods of its own.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.wallet.WalletAddressItem;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

public interface WalletWithDrawContract {
    interface View extends BaseView{
        void getWithdrawFeeSuccess(Float aFloat);

        void getWalletAddressSuccess(WalletAddressItem walletAddressItem);
    }

    abstract  class Presenter extends BasePresenter<View>{
    }
}
