/*
 * Defines a View whose only method is loginOut with a boolean, and an empty Presenter.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

public interface SwitchEvnContract {

    interface View extends BaseView {

        void loginOut(boolean isLoginOut);
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
