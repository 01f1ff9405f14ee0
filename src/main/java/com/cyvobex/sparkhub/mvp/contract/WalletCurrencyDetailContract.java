/*
 * Defines a wallet currency detail View and an empty Presenter. The View's three callbacks match
 * HomeWalletContract's currency list, account list and balance methods by name and parameter type.
 * One class can therefore implement both View interfaces with a single set of these methods.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.AccountInfoList;
import com.cyvobex.sparkhub.model.wallet.WalletCurrencyBalanceItem;
import com.cyvobex.sparkhub.model.wallet.WalletCurrencyItem;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

public interface WalletCurrencyDetailContract {
    interface View extends BaseView{
        /**
         * 获取用户的币种列表
         */
        void getCurrencyAccountListSuccess(List<WalletCurrencyItem> walletCurrencyItems);

        /**
         * 获取用户的钱包列表
         */
        void getAccountListSuccess(AccountInfoList accountInfos);

        /**
         * 获取当前币种余额
         * @param map
         */
        void balanceListSuccess(Map<String, WalletCurrencyBalanceItem> map);
    }


    abstract  class Presenter extends BasePresenter<View>{
    }
}
