/*
 * Defines the coin search View and an abstract Presenter whose view field is typed to that View.
 * The View has one method for a found coin with its name and id, and four methods for separate
 * failure or access outcomes.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

public interface CoinSearchContract {
    interface View extends BaseView {
        /**
         *  跳转到搜索列表
         */
        void getSearchSuccess(String coinName,String coinId);
        /**
         *  请求失败
         */
        void getSearchFail();
        /**
         *  获取地址
         */
        void getAddressFail();
        /**
         *  没有查询的权限
         */
        void noPermissionVisit();
        /**
         * 用户未登陆
         * @param title
         * @param content
         */
        void needLogin(String title ,String content);
    }
    abstract  class Presenter extends BasePresenter<View> {
        /**
         * All three requests take the same address and coin arguments, in that order.
         */
        public abstract void searchAddress(String address, String coin);
        public abstract void checkViewPermission(String address, String coin);
        public abstract void checkAccountPermission(String address, String coin);
    }
}
