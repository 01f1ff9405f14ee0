/*
 * Defines a View that receives a list of HelpCenterSectionModel sections. Its Presenter declares
 * no methods, so it offers only what BasePresenter provides.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.help.HelpCenterSectionModel;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

import java.util.List;

public interface HelpCenterLocalContract {
    interface View extends BaseView {

        /***
         * 获取本地文章成功
         *
         * @param sections
         */
        void getHelpCenterSectionsSuccess(List<HelpCenterSectionModel> sections);
    }

    abstract  class Presenter extends BasePresenter<View>{
    }
}
