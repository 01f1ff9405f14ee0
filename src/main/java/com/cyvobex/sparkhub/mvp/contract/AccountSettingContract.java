/*
 * Groups the account settings View with an abstract Presenter typed to it through BasePresenter,
 * so a presenter's view field offers loadUserInfoSuccess and loginOut, and each concrete presenter
 * must supply loadUserInfo.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.UserSettingInfo;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

public interface AccountSettingContract {

    interface View extends BaseView {
        /***
         * 加载用户信息成功后，更改UI显示数据
         * @param userSettingInfo
         */
        void loadUserInfoSuccess(UserSettingInfo userSettingInfo);

        /***
         * 退出登录
         *
         * @param isLoginOut
         */
        void loginOut(boolean isLoginOut);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void loadUserInfo();
    }
}
