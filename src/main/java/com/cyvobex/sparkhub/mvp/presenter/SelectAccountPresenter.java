package com.cyvobex.sparkhub.mvp.presenter;

import com.cyvobex.sparkhub.mvp.contract.SelectAccountContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the wallet account list for the account picker; SelectAccountListObserver hands the
 * answer to the view.
 */
public class SelectAccountPresenter extends SelectAccountContract.Presenter {

    public void loadAccountList() {
        dataManager.getAccountInfoList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SelectAccountListObserver(this));
    }
}
