/*
 * Checks two things for a miner screen: whether a mining-factory detail exists for a currency and
 * name, and whether an account may view miner data. Both requests run on the IO scheduler and
 * deliver on the main thread. Private handlers turn each response into a boolean callback on the
 * view, a login prompt, or a toast, and transport errors are logged; only a permission error also
 * calls finishLoadData.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.MinerFactoryDetailModel;
import com.cyvobex.sparkhub.model.config.AccountMinerPermissionModel;
import com.cyvobex.sparkhub.mvp.contract.MinerFactoryContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MinerFactoryPresenter extends MinerFactoryContract.Presenter {

    @Override
    public void getMinerFactory(String currency, String minerFactoryName) {

        // The view learns only whether a detail object came back, not its contents.
        dataManager.getMinerFactoryDetail(currency, minerFactoryName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<MinerFactoryDetailModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModel<MinerFactoryDetailModel> baseModel) {
                        handleMinerFactory(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. The view gets no callback, so any loading state
                        // it shows is not cleared here.
                        LogUtils.e(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void getMinerPermission(String accountId) {
        dataManager.getMinerPermission(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<AccountMinerPermissionModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModel<AccountMinerPermissionModel> baseModel) {
                        // accountId is captured by the observer and passed on so the handler can
                        // include it in its log line.
                        handleMinerPermission(baseModel, accountId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogUtils.e(e + "==getAccountMinerPermission==" + accountId + "====");
                        // On a transport error the view is told to stop loading without a
                        // permission result.
                        view.finishLoadData();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void handleMinerFactory(BaseModel<MinerFactoryDetailModel> baseModel) {
        LogUtils.e("=======getAccountMinerFactory=========" + baseModel.toString());
        if (baseModel.code == 200) {
            if (baseModel.getData() != null) {
                // A 200 response with data yields true, and a 200 response without data yields
                // false. Other codes show a toast and send no boolean at all.
                view.getAccountMinerFactorySuccess(true);
            } else {
                view.getAccountMinerFactorySuccess(false);
            }
        } else {
            ToastUtils.showShort(baseModel.getErrorMsgString());
        }
    }

    private void handleMinerPermission(BaseModel<AccountMinerPermissionModel> baseModel, String accountId) {
        LogUtils.e(baseModel.toString() + "==getAccountMinerPermission==" + accountId + "====");
        if (baseModel.code == 200) {
            // Permission is granted only when data exists and isViewPermission() is true. Without
            // it, a missing login token sends the user to log in instead of reporting false, so
            // only logged-in users ever receive false.
            if (baseModel.getData() != null && baseModel.getData().isViewPermission())
                view.getAccountMinerPermissionSuccess(true);
            else if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
                view.mustLogin();
            } else
                view.getAccountMinerPermissionSuccess(false);
        } else {
            // A failure code both ends loading and shows the server message. The permission
            // callbacks are not called in this case.
            view.finishLoadData();
            ToastUtils.showShort(baseModel.getErrorMsgString());
        }
    }
}
