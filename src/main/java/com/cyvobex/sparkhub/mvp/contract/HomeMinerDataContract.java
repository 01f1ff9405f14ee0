/*
 * Defines the miner data screen's View and abstract Presenter. The View covers account lists,
 * prices, currency config, the hash-rate board, account money, miner and share charts, notices,
 * Grin binding and withdrawal, plus mustLogin and noViewVisitPermission for access outcomes. Eight
 * of the sixteen Presenter requests take a Map<String, String> of parameters; the rest take
 * explicit ids or nothing.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.AccountInfoList;
import com.cyvobex.sparkhub.model.AccountMoneyModel;
import com.cyvobex.sparkhub.model.CheckGrinTradeInfo;
import com.cyvobex.sparkhub.model.CurrencyAddAttentionModel;
import com.cyvobex.sparkhub.model.CurrencyPriceModel;
import com.cyvobex.sparkhub.model.MinerHashRateInfo;
import com.cyvobex.sparkhub.model.NoticeModel;
import com.cyvobex.sparkhub.model.chart.ChartMinerItem;
import com.cyvobex.sparkhub.model.chart.ChartShareItem;
import com.cyvobex.sparkhub.model.config.CurrencyInfo;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

public interface HomeMinerDataContract {
    /**
     * Withdrawal, attention, alias, transfer-account and default-miner outcomes each arrive
     * through their own method. withDrawSuccess carries a success flag, so one method covers both
     * results, and of the attention pair only addAttentionAccountSuccess hands back a model.
     */
    interface View extends BaseView{

        /**
         * 领取币种成功
         * @param grinTxID
         */
        void withDrawSuccess(boolean isSuccess,int grinTxID);

        /**
         * 验证动态密码绑定交易账户结果回调
         * @param checkTradeInfo
         */
        void checkGrinIsBindTradeSuccess(CheckGrinTradeInfo checkTradeInfo);

        /***
         * 取消币关注成功
         */
        void cancelAttentionAccountSuccess();

        /***
         * 添加币关注成功
         */
        void addAttentionAccountSuccess(CurrencyAddAttentionModel coinType);

        /***
         * 加载账户信息成功
         * @param accountInfoList
         */
        void getAccountListSuccess(AccountInfoList accountInfoList);

        /***
         * 加载币价成功
         * @param priceModels
         */
        void getCurrencyPriceSuccess(List<CurrencyPriceModel> priceModels);

        /***
         * 设置传递过来的账户为默认挖矿
         */
        void setDefaultMinerSuccess();

        /***
         * 币种配置加载成功
         * @param currencyDetailConfig
         */
        void getCurrencyDetailConfigSuccess(List<CurrencyInfo> currencyDetailConfig);

        /***
         * 账户算力看板信息加载成功
         * @param minerHashRateInfo
         */
        void getHashShareValidateInfoSuccess(MinerHashRateInfo minerHashRateInfo);

        /***
         * Grin钱包添加别名成功
         */
        void updateMarkSuccess();

        /***
         * 算力分红
         * @param accountMoneyModel
         */
        void getAccountMoneySuccess(AccountMoneyModel accountMoneyModel);

        /***
         * 矿工列表加载成功
         * @param minerItems
         */
        void getMinerChartListSuccess(List<ChartMinerItem> minerItems);

        /***
         * 矿场的算力执行
         * @param shareItems
         */
        void getShareChartListSuccess(List<ChartShareItem> shareItems);

        /***
         * 加载公告成功
         * @param noticeModel
         */
        void getNoticeInfoSuccess(NoticeModel noticeModel);

        /***
         * 查看是否填了划态管理
         *
         * @param hasMode
         */
        void checkIsOpenTransferAccountSuccess(boolean hasMode);

        /***
         * 开通划态
         */
        void openTransferAccountSuccess();

        /***
         * 解绑划态
         */
        void closeTransferAccountSuccess();

        /***
         * 去登录
         */
        void mustLogin();

        /***
         * 查看币种无权限
         */
        void noViewVisitPermission();
    }

    /**
     * Inside this contract, View means the nested interface, so the inherited view field is typed
     * to it.
     */
    abstract class Presenter extends BasePresenter<View>{
        public abstract void loadNotice();
        public abstract void loadAccountList();
        public abstract void loadAccountMoney(Map<String, String> params);
        /**
         * This is named to pair with getHashShareValidateInfoSuccess, which receives a
         * MinerHashRateInfo.
         */
        public abstract void validateHashShare(Map<String, String> params);
        public abstract void loadShareChart(Map<String, String> params);
        public abstract void loadMinerChart(Map<String, String> params);
        public abstract void withdraw(Map<String, String> params);
        /**
         * This takes the currency and wallet ids directly instead of a map; its paired callback
         * receives a CheckGrinTradeInfo.
         */
        public abstract void checkGrinIsBindTrade(String currencyId, String walletId);
        public abstract void addAttentionAccount(Map<String, String> params);
        public abstract void cancelAttentionAccount(String id);
        /**
         * This takes the record id, the new name and an int type. updateMarkSuccess gets none of
         * them back, so a caller that needs them afterwards must keep them.
         */
        public abstract void updateMark(String id, String newName, int type);
        public abstract void loadCurrencyPrice();
        /**
         * The check, open and close transfer-account requests pair with three View methods; only
         * the check result carries a value, a boolean.
         */
        public abstract void checkIsOpenTransferAccount(String currencyId, String walletId);
        public abstract void openTransferAccount(Map<String, String> params);
        /**
         * Unlike checkIsOpenTransferAccount, which takes currencyId, this takes currencyUniquekey,
         * and it adds a callBack string.
         */
        public abstract void closeTransferAccount(String currencyUniquekey, String walletId, String callBack);
        public abstract void setDefaultMiner(Map<String, String> params);
    }
}
