/*
 * Fetches exchange rates, account lists, supported currencies, device binding and app
 * configuration through dataManager, runs each request on the IO scheduler and delivers the result
 * on the Android main thread. Each observer hands its response to a private handler, which either
 * passes data to the view or writes it to preferences and the static collections on
 * BaseApplication. The app-config handler does the most work: it can start a chained download of
 * language files, replace the shared currency list, store launch images for each language, rebuild
 * the bill-status maps and then post a BillStatusFinish event. Every subscription is added to
 * compositeDisposable when that is non-null, so it can be disposed together with the others.
 */
package com.cyvobex.sparkhub.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.UpdateCallback;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.eventbus.BillStatusFinish;
import com.cyvobex.sparkhub.model.AccountInfoList;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.CurrencyExchangeRate;
import com.cyvobex.sparkhub.model.config.AppConfigModel;
import com.cyvobex.sparkhub.model.config.ConfigBillStatus;
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem;
import com.cyvobex.sparkhub.model.config.ConfigItem;
import com.cyvobex.sparkhub.mvp.contract.MainContract;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.DeviceUtil;
import com.cyvobex.sparkhub.utils.ErrorPrint;
import com.cyvobex.sparkhub.utils.LanguageUtils;
import com.cyvobex.sparkhub.utils.VersionCompareUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter extends MainContract.Presenter {

    @Override
    public void initContext() {
        // Loads exchange rates. The view's getCurrencyExchangeRateSuccess is called on success, on
        // a non-200 code and on a transport error, and receives null in the last two cases.
        dataManager.getExchangeRates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<List<CurrencyExchangeRate>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is tracked only when compositeDisposable exists.
                        // Otherwise the request still runs but cannot be cancelled with the
                        // others.
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModel<List<CurrencyExchangeRate>> baseModel) {
                        handleExchangeRates(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure is reported as null with no toast, unlike a non-200
                        // response in handleExchangeRates, which also shows the server message.
                        view.getCurrencyExchangeRateSuccess(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void getAccountList() {

        // With no login token the method returns before any request, so the view gets no callback
        // at all, not even null.
        if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginToken()))
            return;

        dataManager.getAccountInfoList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<AccountInfoList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModel<AccountInfoList> baseModel) {
                        handleAccountList(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is told first, with null, and the error is printed afterwards,
                        // so the screen is updated even if printing fails.
                        view.getAccountListSuccess(null);
                        ErrorPrint.printError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getSupportCurrencyList() {
        // The observer is declared with a raw BaseModel, so passing it to
        // handleSupportCurrencyList is an unchecked conversion. The element type List<String> is
        // only assumed from the response.
        dataManager.getMarketInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Success only writes to preferences. This request never calls the view,
                        // and an error is only printed.
                        handleSupportCurrencyList(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorPrint.printError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void fetchWithParams(Map<String, String> params) {
        // Sends params to bindDevice. A successful result is only logged, and failures only print
        // the stack trace, so callers get no feedback.
        dataManager.bindDevice(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        handleParamsResult(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadAppConfig(WeakReference<Context> baseShareView) {
        dataManager.getAppConfig().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<AppConfigModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null)
                            compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModel<AppConfigModel> baseModel) {
                        // All effects of the configuration response happen in handleAppConfig. A
                        // transport error is logged and leaves every stored setting and static map
                        // unchanged.
                        handleAppConfig(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e + "===getAppConfigModel===");
                        ErrorPrint.printError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Code 200 forwards baseModel.data as it is, even when it is null. Any other code sends null
     * to the view and shows the server's error text as a short toast.
     */
    public void handleExchangeRates(BaseModel<List<CurrencyExchangeRate>> baseModel) {
        if (baseModel.code == 200) {
            view.getCurrencyExchangeRateSuccess(baseModel.data);
        } else {
            view.getCurrencyExchangeRateSuccess(null);
            ToastUtils.showShort(baseModel.getErrorMsgString());
        }

    }

    private void handleAccountList(BaseModel<AccountInfoList> baseModel) {
        LogUtils.e(baseModel.toString() + "====");
        // Both conditions must hold. A 200 response with no data is reported to the view as null,
        // the same as a failure code.
        if (baseModel.code == 200 && baseModel.getData() != null) {
            view.getAccountListSuccess(baseModel.getData());
        } else {
            view.getAccountListSuccess(null);
        }
    }

    private void handleSupportCurrencyList(BaseModel<List<String>> baseModel) {
        LogUtils.e(baseModel.toString() + "====");
        // A non-200 code or null data leaves the previously stored "support_currency_list" value
        // in place.
        if (baseModel.code == 200 && baseModel.data != null) {
            List<String> currencyList = baseModel.data;
            LogUtils.e(currencyList.size());
            Gson gson = new Gson();
            LogUtils.e(gson.toJson(currencyList));
            // The list is saved as a JSON array string, so readers must parse it back with Gson or
            // an equivalent.
            SharePreferenceUtils.getInstance(context).putOtherSetting("support_currency_list", gson.toJson(currencyList));
        }
    }

    private void handleParamsResult(BaseModel<String> baseModel) {
        if (baseModel.code == 200 && baseModel.data != null) {
            LogUtils.e(baseModel.data.toString());
        }
    }

    /**
     * Does nothing unless the code is 200 and data is non-null. The three sections that follow
     * (config components, launch images, wallet config) are independent: a missing section skips
     * only its own block.
     */
    private void handleAppConfig(BaseModel<AppConfigModel> baseModel) {
        LogUtils.e(baseModel.toString() + "===getAppConfigModel===");
        if (baseModel.code == 200 && baseModel.data != null) {
            AppConfigModel appConfigModel = baseModel.data;
            if (appConfigModel.getConfig() != null && !CommonUtils.isEmpty(appConfigModel.getConfig().getComponents())) {
                List<ConfigItem> configItems = appConfigModel.getConfig().getComponents();
                for (ConfigItem configItem : configItems) {
                    // Only the "i18nVersion" and "tokens" domains are handled. Components with
                    // other domains fall through the switch without effect.
                    switch (configItem.getDomain()) {
                        case "i18nVersion":
                            JsonElement i18nVersionObject = configItem.getData();
                            if (i18nVersionObject != null) {
                                try {
                                    JSONObject i18nVersionJsonObj = new JSONObject(i18nVersionObject.toString());
                                    Iterator<String> i18nVersions = i18nVersionJsonObj.keys();
                                    while (i18nVersions.hasNext()) {
                                        String nextKey = i18nVersions.next();
                                        // Only the entry whose key equals the device language is
                                        // used. Versions listed for other languages are ignored.
                                        if (DeviceUtil.getDeviceLanguage(context).equals(nextKey)) {
                                            String serviceVersion = i18nVersionJsonObj.getString(nextKey);
                                            String localVersion = SharePreferenceUtils.getInstance(context).getDefaultSetting("default_language_version");
                                            // With no stored language version, the app version is
                                            // used instead. Both comparisons below then use the
                                            // same value, so the download depends only on the
                                            // server version being newer than the app.
                                            if (TextUtils.isEmpty(localVersion)) {
                                                localVersion = VersionCompareUtils.getAppVersion(context);
                                            }
                                            // The download runs only when compareVersions ranks
                                            // both the app version and the stored language version
                                            // below the server's version. A stored version equal
                                            // to or above it stops a repeat download.
                                            if (VersionCompareUtils.compareVersions(VersionCompareUtils.getAppVersion(context), serviceVersion) < 0
                                                    && VersionCompareUtils.compareVersions(localVersion, serviceVersion) < 0) {
                                                // Always starts with the Chinese app file, whatever
                                                // language key matched. The download callback then
                                                // fetches the other three files in turn.
                                                downloadLanguageFiles(ConstantUrl.expoResUrl + "/zh/app.json", "app.zh.json", serviceVersion);
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                            break;
                        case "tokens":
                            JsonElement tokens = configItem.getData();
                            if (tokens != null) {
                                try {
                                    JSONObject tokensObj = new JSONObject(tokens.toString());
                                    // optJSONArray returns null when "currencies" is missing or is
                                    // not an array, so such responses leave the shared currency
                                    // list untouched.
                                    JSONArray currenciesArr = tokensObj.optJSONArray("currencies");
                                    if (currenciesArr != null && currenciesArr.length() > 0) {
                                        List<ConfigCurrencyItem> currencyItems = new Gson().fromJson(tokensObj.get("currencies").toString(),
                                                new TypeToken<List<ConfigCurrencyItem>>() {
                                                }.getType());
                                        // Clearing and refilling in place keeps the same list
                                        // object, so any code holding
                                        // BaseApplication.currencyItems sees the new entries.
                                        // Preferences are written only when the parsed list is
                                        // non-empty.
                                        BaseApplication.currencyItems.clear();
                                        BaseApplication.currencyItems.addAll(currencyItems);
                                        if (!CommonUtils.isEmpty(currencyItems)) {
                                            SharePreferenceUtils.getInstance(context).saveConfigCurrencyItems(currencyItems);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;

                    }
                }
            }

            // Each matching domain saves its component as the launch ad for "zh" or "en". When
            // this section is present but has no item for a language, that language's stored ad is
            // left as it was.
            if (appConfigModel.getLanuchImage() != null && !CommonUtils.isEmpty(appConfigModel.getLanuchImage().getComponents())) {
                List<ConfigItem> configItems = appConfigModel.getLanuchImage().getComponents();
                for (ConfigItem configItem : configItems) {
                    switch (configItem.getDomain()) {
                        case "launchImage-Android-zh":
                            SharePreferenceUtils.getInstance(context).saveAdInfo(configItem, "zh");
                            break;
                        case "launchImage-Android-en":
                            SharePreferenceUtils.getInstance(context).saveAdInfo(configItem, "en");
                            break;
                    }
                }
            } else {
                // An absent or empty launch-image section clears both languages by saving null, so
                // an ad removed on the server stops showing.
                SharePreferenceUtils.getInstance(context).saveAdInfo(null, "zh");
                SharePreferenceUtils.getInstance(context).saveAdInfo(null, "en");
            }

            if (appConfigModel.getWalletConfig() != null && !CommonUtils.isEmpty(appConfigModel.getWalletConfig().getComponents())) {
                List<ConfigItem> configItems = appConfigModel.getWalletConfig().getComponents();
                // billStatusHashMap1 and billStatusHashMap2 hold the last parsed zh and en maps.
                // The shared maps below are filled from them only after a full parse succeeds.
                Map<String, ConfigBillStatus> billStatusHashMap1 = null;
                Map<String, ConfigBillStatus> billStatusHashMap2 = null;
                for (ConfigItem configItem : configItems) {
                    // Entries are built in a fresh temporary map. A JSONException partway through
                    // therefore skips the clear-and-copy, and the previous contents of the shared
                    // map remain.
                    Map<String, ConfigBillStatus> billStatusHashMaptemp = null;
                    if (configItem.getDomain().equals("wallet-bills-type-zh")) {
                        JsonElement billStatusMapObj = configItem.getData();
                        if (billStatusMapObj != null) {
                            try {
                                JSONObject billStatusMapJsonObj = new JSONObject(billStatusMapObj.toString());
                                Iterator<String> billStatus = billStatusMapJsonObj.keys();
                                billStatusHashMaptemp = new HashMap<>();
                                while (billStatus.hasNext()) {
                                    String nextKey = billStatus.next();
                                    // getJSONObject throws JSONException when a value is not an
                                    // object. That aborts the whole zh map for this response.
                                    ConfigBillStatus billStatusItem = new Gson().fromJson(billStatusMapJsonObj.getJSONObject(nextKey).toString(), ConfigBillStatus.class);
                                    billStatusHashMaptemp.put(nextKey, billStatusItem);
                                }
                                billStatusHashMap1 = billStatusHashMaptemp;
                                BaseApplication.billStatusMapB.clear();
                                BaseApplication.billStatusMapB.putAll(billStatusHashMap1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    } else if (configItem.getDomain().equals("wallet-bills-type-en")) {
                        JsonElement billStatusMapObj = configItem.getData();
                        if (billStatusMapObj != null) {
                            try {
                                JSONObject billStatusMapJsonObj = new JSONObject(billStatusMapObj.toString());
                                Iterator<String> billStatus = billStatusMapJsonObj.keys();
                                billStatusHashMaptemp = new HashMap<>();
                                while (billStatus.hasNext()) {
                                    String nextKey = billStatus.next();
                                    // Unlike the zh branch, get(nextKey).toString() accepts any
                                    // value type and hands it straight to Gson. A non-object value
                                    // therefore does not raise JSONException here.
                                    ConfigBillStatus billStatusItem = new Gson().fromJson(billStatusMapJsonObj.get(nextKey).toString(), ConfigBillStatus.class);
                                    billStatusHashMaptemp.put(nextKey, billStatusItem);
                                }
                                billStatusHashMap2 = billStatusHashMaptemp;
                                BaseApplication.billStatusMapC.clear();
                                BaseApplication.billStatusMapC.putAll(billStatusHashMap2);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }

                // billStatusMapA is the active map and copies B (zh) or C (en) depending on the
                // default language. It is rebuilt even when this response updated neither map, in
                // which case it takes the earlier contents.
                if ("zh".equals(LanguageUtils.getDefaultLanguage(context))) {
                    BaseApplication.billStatusMapA.clear();
                    BaseApplication.billStatusMapA.putAll(BaseApplication.billStatusMapB);
                } else {
                    BaseApplication.billStatusMapA.clear();
                    BaseApplication.billStatusMapA.putAll(BaseApplication.billStatusMapC);
                }

                // Posted whenever the wallet-config section has components, even if none matched
                // the bill-type domains. Subscribers should not assume the maps changed.
                EventBus.getDefault().post(new BillStatusFinish());


            }

        }

    }


    // Each finished download starts the next language file; the last one stores the version.
    public void downloadLanguageFiles(String languageFileUrl, String fileName, final String version) {


        // The callback picks the next step by comparing the downloaded file's name. Only onFinish
        // acts. After an error or cancel the chain stops and the version is not stored, so a later
        // config load sees the old version and downloads all four files again.
        UpdateCallback updateCallback = new UpdateCallback() {
            @Override
            public void onFinish(File file) {
                LogUtils.e(version + "-----i18nVersion-----" + file.getName() + "=====" + file.getAbsolutePath());
                // Fixed order: app.zh.json, app.en.json, then error.zh.json and error.en.json,
                // both saved from the constant.json files. Each link passes the same version
                // along.
                if ("app.zh.json".equals(file.getName())) {
                    downloadLanguageFiles(ConstantUrl.expoResUrl + "/en/app.json", "app.en.json", version);
                } else if ("app.en.json".equals(file.getName())) {
                    downloadLanguageFiles(ConstantUrl.expoResUrl + "/zh/constant.json", "error.zh.json", version);
                } else if ("error.zh.json".equals(file.getName())) {
                    downloadLanguageFiles(ConstantUrl.expoResUrl + "/en/constant.json", "error.en.json", version);
                } else if ("error.en.json".equals(file.getName())) {
                    // The version is recorded only after the fourth file finishes, so a partly
                    // downloaded set is never marked as current.
                    SharePreferenceUtils.getInstance(context).putDefaultSetting("default_language_version", version);
                }

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onStart(String apkPath) {

            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onProgress(long max, long progress, boolean download) {

            }

            @Override
            public void onDownloading(boolean b) {

            }
        };


        // Files go to the root of the app's external files directory under the given names.
        // Installation is turned off because the payloads are JSON, not APKs.
        AppUpdater appUpdater = new AppUpdater.Builder()
                .setPath(BaseApplication.instance.getExternalFilesDir("").getPath())
                .setUrl(languageFileUrl)
                .setInstallApk(false)
                .setFilename(fileName)
                .build(context)
                .setUpdateCallback(updateCallback);
        // start() begins the download and returns. Results arrive later through updateCallback,
        // which may start another AppUpdater for the next file.
        appUpdater.start();

    }


}
