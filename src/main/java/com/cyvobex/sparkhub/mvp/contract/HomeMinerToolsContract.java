/*
 * Defines the miner tools View and an abstract Presenter with three requests. The View receives a
 * paged list of MinerToolItem, an account's miner flag with a view type, a hash-rate board and two
 * access outcomes.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.BasePagerModel;
import com.cyvobex.sparkhub.model.MinerHashRateInfo;
import com.cyvobex.sparkhub.model.MinerToolItem;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

public interface HomeMinerToolsContract {
    interface View extends BaseView{

        /***
         * 加载成功
         *
         * @param info
         */
        void loadMinerListSuccess(BasePagerModel<List<MinerToolItem>> info);

        /***
         * 获取账户信息
         *
         * @param isMiner
         */
        void getAccountMinerPermissionSuccess(boolean isMiner, int viewType);

        /***
         * 获取账户算力看板信息
         *
         * @param hashRateInfo
         */
        void getHashShareValidateInfoSuccess(MinerHashRateInfo hashRateInfo);

        /***
         * 去登录
         */
        void mustLogin();

        /***
         * 查看币种无权限
         */
        void noViewVisitPermission();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void loadHashShareValidateInfo(Map<String, String> sharePreferenceMap);
        /**
         * Its View result, loadMinerListSuccess, arrives wrapped in BasePagerModel rather than as
         * a bare List.
         */
        public abstract void loadMinerList(Map<String, String> couponMap);
        /**
         * Both parameter maps above are plain string-to-string maps, despite their different
         * names.
         */
        public abstract void checkAccountMinerPermission(String accountName, int type);
    }
}
