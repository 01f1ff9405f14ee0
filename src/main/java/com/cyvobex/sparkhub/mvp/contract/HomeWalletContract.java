/*
 * Defines the wallet tab's View and abstract Presenter. The presenter checks whether an account
 * exists, loads currency accounts and balances by address, and fetches deposit income. Each
 * request has a View method of similar name, while getAccountListSuccess has no request here.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.AccountInfoList;
import com.cyvobex.sparkhub.model.DepositIncome;
import com.cyvobex.sparkhub.model.wallet.WalletCurrencyBalanceItem;
import com.cyvobex.sparkhub.model.wallet.WalletCurrencyItem;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

public interface HomeWalletContract {
    interface View extends BaseView{
        /**
         * 获取用户的币种列表
         */
        void getCurrencyAccountListSuccess(List<WalletCurrencyItem> currencyItems);

        /**
         * 获取用户的钱包列表
         */
        void getAccountListSuccess(AccountInfoList accountInfos);

        /**
         * 获取当前币种余额
         * @param map
         */
        void balanceListSuccess(Map<String, WalletCurrencyBalanceItem> map);

        /**
         * 获取当前用户该地址是否存在
         * @param aBoolean
         */
        void checkAccountExistSuccess(Boolean aBoolean);

        /***
         * 获取存款利息成功
         * @param info
         */
        void getDepositIncomeSuccess(DepositIncome info);
    }

    abstract  class Presenter extends BasePresenter<View>{
        /**
         * This pairs with checkAccountExistSuccess, which takes a boxed Boolean, so null is
         * possible at the type level.
         */
        public abstract void checkAccountExist(String checkAccount);
        public abstract void getCurrencyAccountList(String address);
        /**
         * This pairs with balanceListSuccess, whose balances come in a map keyed by string rather
         * than as a list.
         */
        public abstract void getBalanceList(String address);
        /**
         * Only this request identifies the account by an int id; the others take a string.
         */
        public abstract void getDepositIncome(int accountId, String symbol);
    }
}
