/*
 * Defines the main screen's View, which receives exchange rates and the wallet account list, and
 * an abstract Presenter. The presenter loads accounts, supported currencies and app config, and
 * fetches with a string map.
 */
package com.cyvobex.sparkhub.mvp.contract;

import android.content.Context;

import com.cyvobex.sparkhub.model.AccountInfoList;
import com.cyvobex.sparkhub.model.CurrencyExchangeRate;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

import java.util.List;
import java.util.Map;
import java.lang.ref.WeakReference;

public interface MainContract {
    interface View extends BaseView{
        /**
         * 获取法币兑换率成功
         */
        void getCurrencyExchangeRateSuccess(List<CurrencyExchangeRate> currencyExchangeRates);

        /***
         * 加载钱包账户列表成功
         *
         * @param accountInfoList
         */
        void getAccountListSuccess(AccountInfoList accountInfoList);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getAccountList();
        public abstract void getSupportCurrencyList();
        public abstract void fetchWithParams(Map<String, String> params);
        /**
         * The Context comes through a WeakReference, so get() can return null once the referent is
         * collected and must be checked before use.
         */
        public abstract void loadAppConfig(WeakReference<Context> baseShareView);
    }
}
