/*
 * Fetches one configuration item whose JSON data is a list of currency entries, parses that data
 * with Gson into CurrencyInfo objects and gives the list to the view. A transport error is logged
 * and reported to the view as null.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.config.ConfigItem;
import com.cyvobex.sparkhub.model.config.CurrencyInfo;
import com.cyvobex.sparkhub.mvp.contract.MinersGuidContract;
import com.cyvobex.sparkhub.utils.ErrorPrint;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MinersGuidPresenter extends MinersGuidContract.Presenter {
    @Override
    public void initContext() {
        dataManager.getConfigItemAlt().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<ConfigItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModel<ConfigItem> baseModel) {
                        handleCurrencyConfigList(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e + "===getCurrencyConfigList===");
                        ErrorPrint.printError(e);
                        view.getCurrencyConfigListSuccess(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void handleCurrencyConfigList(BaseModel<ConfigItem> baseModel) {
        LogUtils.e(baseModel.data + "===getCurrencyConfigList===");
        // A non-200 code or a null item ends here with no view callback, unlike onError, which
        // always sends null.
        if (baseModel.code == 200 && baseModel.data != null) {
            JsonElement jsonElement = baseModel.getData().getData();
            List<CurrencyInfo> currencyInfoList = null;
            // An item that has no JSON data is passed on as a null list. A JSON array of currency
            // entries becomes one CurrencyInfo per element.
            if (jsonElement != null) {
                currencyInfoList = new Gson().fromJson(jsonElement.toString(),
                        new TypeToken<List<CurrencyInfo>>() {
                        }.getType());
            }
            view.getCurrencyConfigListSuccess(currencyInfoList);
        }
    }
}
