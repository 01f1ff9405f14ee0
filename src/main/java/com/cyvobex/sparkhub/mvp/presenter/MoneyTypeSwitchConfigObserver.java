package com.cyvobex.sparkhub.mvp.presenter;

import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.config.AppConfigModel;
import com.cyvobex.sparkhub.model.config.ConfigItem;
import com.cyvobex.sparkhub.mvp.data.AppConfigData;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.ErrorPrint;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the app config request; it fills AppConfigData and hands the launch image item to
 * the view.
 */
class MoneyTypeSwitchConfigObserver implements Observer {
    final MoneyTypeSwitchPresenter presenter;

    MoneyTypeSwitchConfigObserver(MoneyTypeSwitchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (presenter.compositeDisposable != null) {
            presenter.compositeDisposable.add(d);
        }
    }

    @Override
    public void onNext(Object o) {
        handleAppConfig((BaseModel) o);
    }

    public void handleAppConfig(BaseModel<AppConfigModel> baseModel) {
        // On a non-200 code or missing data, the view hears null only if no currency items are
        // cached; otherwise it gets no callback.
        if ((baseModel.code != 200) || (baseModel.data == null)) {
            if (CommonUtils.isEmpty(SharePreferenceUtils.getInstance(this.presenter.context).getConfigCurrencyItems())) {
                this.presenter.view.getConfigSuccess(null);
            }
            return;
        }

        AppConfigModel appConfigModel = baseModel.data;

        // Runs on every successful response, even when the config or its components are absent.
        AppConfigData.loadBillStatusMaps(appConfigModel.getWalletConfig());

        if ((appConfigModel.getConfig() != null) && (!CommonUtils.isEmpty(appConfigModel.getConfig().getComponents()))) {
            for (ConfigItem configItem : appConfigModel.getConfig().getComponents()) {
                if (configItem.getDomain().equals("tokens")) {
                    AppConfigData.loadCurrencies(configItem);
                }
            }
        }
        // Called after all loading above, so the view sees the updated config data.
        ConfigItem launchImageItem = AppConfigData.getLaunchImageConfig(appConfigModel.getLanuchImage());
        this.presenter.view.getConfigSuccess(launchImageItem);

    }

    @Override
    public void onError(Throwable e) {
        ErrorPrint.print(e);
        // Same rule as the failure path above.
        if (CommonUtils.isEmpty(SharePreferenceUtils.getInstance(this.presenter.context).getConfigCurrencyItems())){
            this.presenter.view.getConfigSuccess(null);
        }


    }

    @Override
    public void onComplete() {
    }
}
