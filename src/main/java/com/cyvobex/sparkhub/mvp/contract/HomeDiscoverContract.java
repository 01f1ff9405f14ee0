/*
 * Defines the discover tab's View, which accepts banner data, currency prices and a notice list,
 * and an abstract Presenter that must load prices and fetch notices from a string parameter map.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.BannerModel;
import com.cyvobex.sparkhub.model.CurrencyPriceModel;
import com.cyvobex.sparkhub.model.help.HelpCenterItem;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

public interface HomeDiscoverContract {
    interface View extends BaseView{
        /***
         * 处理Banner数据
         *
         * @param bannerModel
         */
        void dealBanners(BannerModel bannerModel);

        /***
         * 获取币种币价成功后，处理添加关注的币显示
         *
         * @param priceModels
         */
        void getCurrencyPriceSuccess(List<CurrencyPriceModel> priceModels);

        /***
         * 获取公告成功后，处理公告数据
         *
         * @param notices
         */
        void getNoticeListSuccess(List<HelpCenterItem> notices);
    }

    /**
     * The notice list is typed as HelpCenterItem, the same model the help center contracts use for
     * articles.
     */
    abstract  class Presenter extends BasePresenter<View>{
        public abstract void getNoticeList(Map<String, String> paramsMap);
        public abstract void getCurrencyPrices();
    }
}
