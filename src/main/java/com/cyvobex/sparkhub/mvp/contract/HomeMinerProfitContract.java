/*
 * Defines the profit screen's View and abstract Presenter. The presenter loads account money,
 * real-time profit lists and daily profit lists from string maps, and checks an account's miner
 * permission. Access outcomes go to mustLogin and noViewVisitPermission.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.AccountMoneyModel;
import com.cyvobex.sparkhub.model.CurrencyPriceModel;
import com.cyvobex.sparkhub.model.profit.ProfitDayItemModel;
import com.cyvobex.sparkhub.model.profit.ProfitRealTimeItemModel;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

public interface HomeMinerProfitContract {
    interface View extends BaseView{

        /***
         * 账户收益数据加载成功
         */
        void getAccountMoneySuccess(AccountMoneyModel profitModel);

        /***
         * 币种币价
         * @param currencyPriceModels
         */
        void getCurrencyPriceSuccess(List<CurrencyPriceModel> currencyPriceModels);

        /***
         * 获取账户是矿工还是矿场
         * @param isMiner
         */
        void getAccountMinerPermissionSuccess(boolean isMiner,boolean hasPermission);

        /***
         * 近日收益加载成功
         * @param profitDayItemModels
         */
        void getDayProfitListSuccess(List<ProfitDayItemModel> profitDayItemModels);

        /***
         * 实时收益加载成功
         * @param profitRealTimeItemModels
         */
        void getRealTimeProfitListSuccess(List<ProfitRealTimeItemModel> profitRealTimeItemModels);

        /**
         * The int pair here has the same shape as viewType and viewPosition in
         * checkAccountMinerPermission.
         */
        void toOtherView(int type, int position);

        void mustLogin();

        void noViewVisitPermission();
    }

    abstract class Presenter extends BasePresenter<View>{
        /**
         * All three loaders take a string map under the same parameter name, userBalanceMap.
         */
        public abstract void loadAccountMoney(Map<String, String> userBalanceMap);
        public abstract void loadRealTimeProfitList(Map<String, String> userBalanceMap);
        public abstract void loadDayProfitList(Map<String, String> userBalanceMap);
        /**
         * This is named to pair with getAccountMinerPermissionSuccess, whose two flags are isMiner
         * and hasPermission.
         */
        public abstract void checkAccountMinerPermission(String accountName, int viewType, int viewPosition);
    }
}
