package com.cyvobex.sparkhub.mvp.presenter;

import com.cyvobex.sparkhub.mvp.contract.SelectAccountContract;

/**
 * Declares no members of its own; it relies on what SelectAccountContract.Presenter provides.
 */
public class SelectAccountPresenter extends SelectAccountContract.Presenter {
}
