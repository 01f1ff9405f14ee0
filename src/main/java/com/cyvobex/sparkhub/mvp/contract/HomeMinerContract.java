/*
 * An empty View and Presenter pair; the Presenter has only what BasePresenter provides.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

public interface HomeMinerContract {
    interface View extends BaseView{
    }

    abstract  class Presenter extends BasePresenter<View>{
    }
}
