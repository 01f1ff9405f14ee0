package com.cyvobex.sparkhub.mvp.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvobex.sparkhub.activity.CurrencyDetailActivity;
import com.cyvobex.sparkhub.eventbus.UpdateMinerServers;
import com.cyvobex.sparkhub.eventbus.UpdateMinerSoft;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.config.ConfigItem;
import com.cyvobex.sparkhub.model.config.ConfigModel;
import com.cyvobex.sparkhub.model.config.CurrencyInfo;
import com.cyvobex.sparkhub.model.config.PoolMinerSoftItem;
import com.cyvobex.sparkhub.model.config.PoolServerNodeItem;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.ErrorPrint;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observer for the currency detail config; "nodes" and "miners" components replace static lists on
 * CurrencyDetailActivity, each followed by its update event.
 */
class PoolHotMinersConfigObserver implements Observer {
    final PoolHotMinersPresenter presenter;

    PoolHotMinersConfigObserver(PoolHotMinersPresenter presenter) {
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
        handleCurrencyDetailConfig((BaseModel) o);
    }

    public void handleCurrencyDetailConfig(BaseModel<ConfigModel> baseModel) {
        LogUtils.e(baseModel.toString() + "===getCurrencyDetailConfigModel===");
        // Non-200 or missing data returns without touching the lists or posting events; onComplete
        // still notifies the view.
        if ((baseModel.code != 200) || (baseModel.data == null)) {
            return;
        }
        // An empty component list leaves both lists as they were.
        if (!CommonUtils.isEmpty(baseModel.data.getComponents())) {

            List<ConfigItem> components = (baseModel.data).getComponents();
            Iterator iterator = components.iterator();
            while (iterator.hasNext()) {
                ConfigItem configItem = (ConfigItem) iterator.next();
                // Domains are matched exactly and case-sensitively; any other domain is skipped.
                if (configItem.getDomain().equals("nodes")) {

                    if (configItem.getData() != null) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<PoolServerNodeItem>>() {
                        }.getType();
                        List<PoolServerNodeItem> serverNodeItems = gson.fromJson(configItem.getData().toString(), type);
                        // Clear then addAll replaces the whole list; a component without data
                        // leaves the previous list in place.
                        CurrencyDetailActivity.listPoolServerNode.clear();
                        CurrencyDetailActivity.listPoolServerNode.addAll(serverNodeItems);
                        // The event comes only after the list has been replaced.
                        EventBus.getDefault().post(new UpdateMinerServers());
                    }

                } else if (configItem.getDomain().equals("gpus")) {

                    if (configItem.getData() != null) {
                        // A JSONException is only printed, so the loop goes on with the remaining
                        // components.
                        try {
                            JSONObject rawGpus = new JSONObject(configItem.getData().toString());
                            Iterator<String> keyIterator = rawGpus.keys();
                            Map<String, List<PoolServerNodeItem>> mapGpus = new HashMap<>();
                            while (keyIterator.hasNext()) {
                                String key = keyIterator.next();
                                JSONArray rawItems = rawGpus.optJSONArray(key);
                                if (rawItems == null) {
                                    continue;
                                }
                                List<PoolServerNodeItem> items = new Gson().fromJson(rawItems.toString(), new TypeToken<List<PoolServerNodeItem>>() {
                                }.getType());
                                mapGpus.put(key, items);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }


                } else if (configItem.getDomain().equals("tokens")) {

                    if (configItem.getData() != null) {

                        Gson gson = new Gson();
                        Type type = new TypeToken<List<CurrencyInfo>>() {
                        }.getType();

                        List<CurrencyInfo> currencyInfos = gson.fromJson(configItem.getData().toString(), type);
                    }

                } else if (configItem.getDomain().equals("miners")) {

                    if (configItem.getData() != null) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<PoolMinerSoftItem>>() {
                        }.getType();
                        List<PoolMinerSoftItem> poolMinerSoftItems = gson.fromJson(configItem.getData().toString(), type);
                        // Same replace-then-notify order as for "nodes", here with
                        // UpdateMinerSoft.
                        CurrencyDetailActivity.listPoolMinerSoft.clear();
                        CurrencyDetailActivity.listPoolMinerSoft.addAll(poolMinerSoftItems);
                        EventBus.getDefault().post(new UpdateMinerSoft());
                    }

                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are logged only; the view gets no callback because onComplete does not follow
        // onError.
        LogUtils.e(e + "===getCurrencyDetailConfigModel===");
        ErrorPrint.print(e);
    }

    @Override
    public void onComplete() {
        this.presenter.view.getCurrencyDetailConfigModelSuccess();
    }
}
