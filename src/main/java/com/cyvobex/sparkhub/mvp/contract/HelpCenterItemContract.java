/*
 * Defines a help center View that receives a list of HelpCenterItem articles, and an abstract
 * Presenter that fetches sections by a string code.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.help.HelpCenterItem;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

import java.util.List;

public interface HelpCenterItemContract {
    interface View extends BaseView {

        /**
         * 获取文章列表成功
         * @param helpCenterItems
         */
        void getHelpCenterSectionsListSuccess(List<HelpCenterItem> helpCenterItems);
    }

    abstract  class Presenter extends BasePresenter<View>{
        public abstract void getHelpCenterSections(String code);
    }
}
