/*
 * Loads miner hash-rate statistics, a paged list of miner tools and an account's view permission,
 * and reports each result to the view. Each request's reply passes through a handle method keyed
 * on the response code. Code 200 forwards data, while code 626 either suppresses the toast or, for
 * the tool list, branches on whether a login token exists. Unlike the permission check, the stats
 * and list handlers have no try/catch, so an exception thrown by the view there is not caught
 * locally.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.BasePagerModel;
import com.cyvobex.sparkhub.model.MinerHashRateInfo;
import com.cyvobex.sparkhub.model.MinerToolItem;
import com.cyvobex.sparkhub.model.config.AccountMinerPermissionModel;
import com.cyvobex.sparkhub.mvp.contract.HomeMinerToolsContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * Presenter for the miner tools screen. Requests run on Schedulers.io() and callbacks arrive on the
 * main thread. Disposables are added to compositeDisposable when it is non-null.
 */
public class HomeMinerToolsPresenter extends HomeMinerToolsContract.Presenter {

    @Override
    public void loadHashShareValidateInfo(Map<String, String> sharePreferenceMap) {
        // The map is passed unchanged to the stats request, and each reply goes to
        // handleHashShareValidateInfo.
        dataManager.getMinerHashRateStats(sharePreferenceMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel<MinerHashRateInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null)
                    compositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseModel<MinerHashRateInfo> baseModel) {
                handleHashShareValidateInfo(baseModel);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Failure sends null to the same success callback, so the view must handle a null
                // stats object.
                view.getHashShareValidateInfoSuccess(null);
            }

            @Override
            public void onComplete() {

            }

            public void handleHashShareValidateInfo(BaseModel<MinerHashRateInfo> baseModel) {
                // Reads the public data field directly. Nothing in this handler catches
                // exceptions, so a fault in the view callback propagates out of onNext.
                LogUtils.e(baseModel.toString());
                if (baseModel.code == 200) {
                    view.getHashShareValidateInfoSuccess(baseModel.data);
                } else {
                    // Code 626 skips the toast, but the view still receives null, as with other
                    // failing codes.
                    if (626 != baseModel.code) {
                        ToastUtils.showShort(baseModel.getErrorMsgString());
                    }
                    view.getHashShareValidateInfoSuccess(null);
                }
            }
        });
    }

    @Override
    public void loadMinerList(Map<String, String> couponMap) {
        // On code 200 the view receives the whole BasePagerModel wrapper rather than just the item
        // list.
        dataManager.getMinerTools(couponMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BasePagerModel<List<MinerToolItem>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null)
                    compositeDisposable.add(d);
            }

            @Override
            public void onNext(BasePagerModel<List<MinerToolItem>> model) {
                handleMinerList(model);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed; the view gets no callback, so whatever it currently
                // shows stays unchanged.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }

            public void handleMinerList(BasePagerModel<List<MinerToolItem>> baseModel) {
                LogUtils.e("------baseModel----" + baseModel.toString());
                if (baseModel.code == 200) {
                    view.loadMinerListSuccess(baseModel);
                } else if (626 == baseModel.code) {
                    if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
                        view.mustLogin();
                    } else {
                        view.noViewVisitPermission();
                    }
                } else {
                    // Other codes only show a toast; the view is not called, so the list keeps its
                    // previous contents.
                    ToastUtils.showShort(baseModel.getErrorMsgString());
                }
            }
        });
    }

    @Override
    public void checkAccountMinerPermission(final String accountName, final int type) {
        // The type argument is returned unchanged in every getAccountMinerPermissionSuccess call,
        // so the view can match the reply to the action that asked.
        dataManager.getMinerPermission(accountName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel<AccountMinerPermissionModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (compositeDisposable != null) {
                    compositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(BaseModel<AccountMinerPermissionModel> model) {
                handlePermission(model);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtils.e(e + "==getAccountMinerPermission==" + accountName + "====");
                // A transport failure reports no permission for the same type.
                view.getAccountMinerPermissionSuccess(false, type);
            }

            @Override
            public void onComplete() {

            }

            public void handlePermission(BaseModel<AccountMinerPermissionModel> baseModel) {
                try {
                    if (baseModel.code == 200) {
                        // Only the view flag is checked here; the bill flag and the user's own
                        // account list play no part.
                        if (baseModel.getData().isViewPermission()) {
                            view.getAccountMinerPermissionSuccess(true, type);
                        } else {//没有查看权限
                            if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken())) {
                                view.mustLogin();
                            } else {
                                view.noViewVisitPermission();
                            }
                        }
                    } else {
                        // Any non-200 code reports no permission and shows the server's message.
                        view.getAccountMinerPermissionSuccess(false, type);
                        ToastUtils.showShort(baseModel.getErrorMsgString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
