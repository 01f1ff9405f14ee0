/*
 * Feeds the home discover screen from three independent requests: banners, a notice list built
 * from caller-supplied query parameters, and currency prices. Each runs on the io scheduler,
 * reports on the main thread and registers its Disposable with compositeDisposable when present.
 * Non-200 responses show the server's error text as a short toast, but how a failure reaches the
 * view differs per request: banners and notices leave the view uncalled, while a price error sends
 * null.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvobex.sparkhub.model.BannerModel;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.CurrencyPriceModel;
import com.cyvobex.sparkhub.model.help.HelpCenterItem;
import com.cyvobex.sparkhub.mvp.contract.HomeDiscoverContract;
import com.cyvobex.sparkhub.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * home discover 的控制类
 */

public class HomeDiscoverPresenter extends HomeDiscoverContract.Presenter {

    @Override
    public void initContext() {
        // The banner request needs no arguments; the view only hears from it when usable banners
        // arrive.
        dataManager.getBanners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseModel) o);
                    }

                    public void handleResult(BaseModel<BannerModel> baseModel) {
                        if (baseModel.code == 200) {
                            // Banners are shown only when data, its banner_zh part and that part's
                            // component list are all present and non-empty; the whole BannerModel
                            // is then passed on even though only banner_zh is checked. Otherwise
                            // the view is not called.
                            if (baseModel.data != null  && baseModel.getData().getBanner_zh() != null
                                    && !CommonUtils.isEmpty(baseModel.getData().getBanner_zh().getComponents())) {
                                view.dealBanners(baseModel.data);
                            }
                        } else {
                            ToastUtils.showShort(baseModel.getErrorMsgString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the view keeps whatever banners it already
                        // had.
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getNoticeList(Map<String, String> paramsMap) {
        // paramsMap is forwarded unchanged as the query for getHelpCenterItems.
        dataManager.getHelpCenterItems(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseModel) o);
                    }

                    public void handleResult(BaseModel<List<HelpCenterItem>> baseModel) {
                        LogUtils.e(baseModel.toString() + "======getNoticeList========");
                        if (baseModel.code == 200) {
                            // A 200 response passes the data on even if it is null.
                            view.getNoticeListSuccess(baseModel.getData());
                        } else {
                            // Non-200 codes show a toast without calling the view.
                            ToastUtils.showShort(baseModel.getErrorMsgString());
                        }
                    }

                    // Errors are dropped entirely: getNoticeListSuccess is not called and nothing
                    // is logged.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCurrencyPrices() {
        // Prices need no arguments; each run delivers a full list to the view on success.
        dataManager.getCurrencyPrices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseModel) o);
                    }

                    public void handleResult(BaseModel<List<CurrencyPriceModel>> baseModel) {
                        LogUtils.e("---------baseModel----------" + baseModel.toString());
                        if (baseModel.code == 200) {
                            view.getCurrencyPriceSuccess(baseModel.getData());
                        } else {
                            // A non-200 code shows the toast but does not call the view, unlike
                            // onError below, which passes null.
                            ToastUtils.showShort(baseModel.getErrorMsgString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                        // Only stream errors send null to the view, after logging the message.
                        view.getCurrencyPriceSuccess(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
