/*
 * Presenter for the home miner contract; it adds nothing to its inherited behaviour.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import com.cyvobex.sparkhub.mvp.contract.HomeMinerContract;

public class HomeMinerPresenter extends HomeMinerContract.Presenter {
}
