/*
 * Persists app state across several private SharedPreferences files: default settings, other
 * settings, environment switch, address history, user info and config currencies. Values are
 * stored either as Gson JSON or as Base64 text of Java-serialized objects. The selected address
 * saved by setLocalMiner is shared state, because the per-address miner filter key is built from
 * its currency and wallet. Writes use commit(), so they are on disk before EventBus events such as
 * UpdateLocalMiner reach listeners that read them back. logout chains the clear methods with
 * cookie and web-storage wiping to reset the session.
 */
package com.cyvobex.sparkhub.reactnative;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.eventbus.ReplaceMinerFragment;
import com.cyvobex.sparkhub.eventbus.SwitchMainTab;
import com.cyvobex.sparkhub.eventbus.UpdateLocalMiner;
import com.cyvobex.sparkhub.model.CurrencyExchangeRate;
import com.cyvobex.sparkhub.model.MineMinerAccountInfo;
import com.cyvobex.sparkhub.model.MinerFilterModel;
import com.cyvobex.sparkhub.model.MinerOrderModel;
import com.cyvobex.sparkhub.model.UserSettingInfo;
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem;
import com.cyvobex.sparkhub.model.config.ConfigItem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 本地储存相关
 */
public class SharePreferenceUtils {

    /**
     * Created on the first getInstance call and kept for the process; the context passed on later
     * calls is ignored.
     */
    private static SharePreferenceUtils instance;

    /**
     * Every preference lookup through getPreferences goes through this context, so it must stay
     * valid for as long as the instance lives.
     */
    private Context context;

    private final String noticeKeyCoinUnit = "notice_key_coin_unit";

    /**
     * Key inside "cyvobex_coin_address_history" that holds the whole history as one JSON array.
     */
    private final String coinAddressList = "coin_address_list";
    private final String configCurrencyItem = "config_currency_item";

    /**
     * MODE_PRIVATE keeps each named file readable only by this app's uid.
     */
    private SharedPreferences getPreferences(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Public, so callers can also build an instance that bypasses the shared one.
     */
    public SharePreferenceUtils(Context context) {
        this.context = context;
    }

    /**
     * Each call returns a fresh editor; edits on it are lost unless commit or apply is called on
     * that same editor.
     */
    private SharedPreferences.Editor getEditor(String name) {
        return getPreferences(name).edit();
    }

    public static SharePreferenceUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SharePreferenceUtils(context);
        }
        return instance;
    }

    public String getDefaultSetting(String key) {
        return getSetting("cyvobex_default_setting", key);
    }

    public void putDefaultSetting(String key, String value) {
        putSetting("cyvobex_default_setting", key, value);
    }

    /************ 根据Key 获取公共的 设置 start **************/
    public String getSetting(String preferenceName, String key) {
        // Returns null when the key was never written or was removed.
        return getPreferences(preferenceName).getString(key, null);
    }

    public void putSetting(String preferenceName, String key, String value) {
        // commit writes synchronously; its boolean result is dropped, so a failed write goes
        // unnoticed.
        getEditor(preferenceName).putString(key, value).commit();
    }

    private static final String SELECT_ADDRESS_INFO = "select_address_info";

    /**
     * Gson returns null for a null JSON string, so this yields null when no address has been
     * selected.
     */
    public RNSeachHistoryEntity getSelectAddressInfo() {
        Gson gson = new Gson();
        String selectAddressInfo = getDefaultSetting(SELECT_ADDRESS_INFO);
        RNSeachHistoryEntity seachHistory = gson.fromJson(selectAddressInfo, RNSeachHistoryEntity.class);
        return seachHistory;
    }

    /**
     * Only currency, wallet and type are set, so id stays 0 and mark stays null. The previous
     * selection is overwritten, and the event is posted after the commit so listeners read the new
     * value.
     */
    public void setLocalMiner(String currency, String wallet, int code) {
        LogUtils.e(currency + "--------setLocalMiner--------" + wallet);
        RNSeachHistoryEntity seachHistory = new RNSeachHistoryEntity();
        seachHistory.setCurrency(currency);
        seachHistory.setWallet(wallet);
        seachHistory.setType(code);
        putDefaultSetting(SELECT_ADDRESS_INFO, new Gson().toJson(seachHistory));
        EventBus.getDefault().post(new UpdateLocalMiner());
    }

    /**
     * Removes only the selection; filter entries keyed by currency plus wallet stay until
     * clearMinerFilterInfo runs.
     */
    public void clearSelectAddressInfo() {
        SharedPreferences settings = getPreferences("cyvobex_default_setting");
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(SELECT_ADDRESS_INFO);
        editor.commit();
    }

    private static final String SELECT_WALLET_INFO = "select_wallet_info";

    /**
     * Returns null when no wallet was saved.
     */
    public MineMinerAccountInfo getLocalWallet() {
        String selectWalletInfo = getDefaultSetting(SELECT_WALLET_INFO);
        MineMinerAccountInfo minerAccountInfo = new Gson().fromJson(selectWalletInfo, MineMinerAccountInfo.class);
        if (minerAccountInfo != null) {
            LogUtils.e("------getLoaclWallet------" + minerAccountInfo.toString());
        }
        return minerAccountInfo;
    }

    /**
     * Posts the same UpdateLocalMiner event as setLocalMiner, so listeners for either change
     * reload together.
     */
    public void setLocalWallet(MineMinerAccountInfo accountInfo) {
        putDefaultSetting(SELECT_WALLET_INFO, new Gson().toJson(accountInfo));
        EventBus.getDefault().post(new UpdateLocalMiner());
    }

    public void clearSelectWalletInfo() {
        SharedPreferences settings = getPreferences("cyvobex_default_setting");
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(SELECT_WALLET_INFO);
        editor.commit();
    }

    public String getOtherSetting(String key) {
        return getPreferences("cyvobex_other_setting").getString(key, null);
    }

    public void putOtherSetting(String key, String value) {
        getEditor("cyvobex_other_setting").putString(key, value).commit();
    }

    /**
     * commit makes the removal visible to getOtherSetting as soon as this returns.
     */
    public void removeOtherSetting(String key) {
        getEditor("cyvobex_other_setting").remove(key).commit();
    }
    // 获取环境切换设置的配置
    public String getEvnSwitchSetting(String key) {
        return getPreferences("evn_switch_setting").getString(key, null);
    }
    public void putEvnSwitchSetting(String key, String value) {
        getEditor("evn_switch_setting").putString(key, value).commit();
    }

    /**
     * Keeps a newest-first list of at most five addresses. A known address is left where it is
     * rather than moved to the front.
     */
    public void saveCoinAddress (String wallet, String currency, int type) {
        LogUtils.e("--------setCoinAddress---------");
        ArrayList<RNSeachHistoryEntity> seachHistoryList = new ArrayList<>();
        // Set to true when a matching entry already exists; in that case nothing new is added.
        boolean canAdd = false;
        ArrayList<RNSeachHistoryEntity> coinAddressHistory = getCoinAddressHistory();
        if (coinAddressHistory != null) {
            for (RNSeachHistoryEntity entity : coinAddressHistory) {
                // Matching is case-insensitive and ignores every "0x" in both strings, so "0xABcd"
                // and "abcd" count as equal for the same currency.
                if (entity.getWallet().toLowerCase().replace("0x", "").equals(wallet.toLowerCase().replace("0x", "")) && entity.getCurrency().equals(currency)) {
                    canAdd = true;
                    break;
                }
            }
            // Copies the stored entries in their saved order, with the match (if any) kept in
            // place.
            seachHistoryList.addAll(coinAddressHistory);
        }
        if (!canAdd) {
            RNSeachHistoryEntity entity = new RNSeachHistoryEntity();
            entity.setWallet(wallet);
            entity.setCurrency(currency);
            entity.setType(type);
            // Index 0 puts the new address first.
            seachHistoryList.add(0, entity);
        }

        // At most one entry is added per call, so one removal is enough. For example, 5 stored
        // plus 1 new gives 6, and index 5 (the oldest) is dropped.
        if (seachHistoryList.size() > 5) {
            seachHistoryList.remove(5);
        }
        String json = new Gson().toJson(seachHistoryList);
        getEditor("cyvobex_coin_address_history").putString(coinAddressList, json).commit();

    }

    public void clearCoinAddressHistory () {
        getEditor("cyvobex_coin_address_history").remove(coinAddressList).commit();
    }

    /**
     * Unlike saveCoinAddress, the match here is exact and case-sensitive. Matching entries are
     * simply not copied, because remove on a list that lacks them changes nothing.
     */
    public void removeCoinAddress (String wallet, String currency) {
        ArrayList<RNSeachHistoryEntity> seachHistoryList = new ArrayList<>();
        ArrayList<RNSeachHistoryEntity> coinAddressHistory = getCoinAddressHistory();
        if (coinAddressHistory != null) {
            for (RNSeachHistoryEntity entity : coinAddressHistory) {
                if (entity.getWallet().equals(wallet) && entity.getCurrency().equals(currency)) {
                    seachHistoryList.remove(entity);
                }else {
                    seachHistoryList.add(entity);
                }
            }
        }
        // When no history existed, this stores an empty JSON array instead of leaving the key
        // absent.
        String json = new Gson().toJson(seachHistoryList);
        getEditor("cyvobex_coin_address_history").putString(coinAddressList, json).commit();
    }

    /**
     * Returns null if nothing was ever saved, otherwise the list Gson builds for the List type.
     */
    public ArrayList<RNSeachHistoryEntity> getCoinAddressHistory () {
        String json = getPreferences("cyvobex_coin_address_history").getString(coinAddressList, null);
        if (json == null) {
            return null;
        } else {
            Type listType = new TypeToken<List<RNSeachHistoryEntity>>(){}.getType();
            return (ArrayList<RNSeachHistoryEntity>) new Gson().fromJson(json, listType);
        }
    }

    /**
     * Stores the object as Base64 text of its Java serialization under "user_info". A null
     * userInfo fails the instanceof test, so nothing is written.
     */
    public static void saveUserInfo(Context mContext, UserSettingInfo userInfo) {
        if (userInfo instanceof Serializable) {//impl Serializable
            SharedPreferences userInfoSpf = mContext.getSharedPreferences("cyvobex_user_info", Context.MODE_PRIVATE);
            SharedPreferences.Editor userInfoEdit = userInfoSpf.edit();

            ByteArrayOutputStream baos = null;
            try {
                // user info
                baos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(userInfo);
                userInfoEdit.putString("user_info", new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT)));
                // Reached only if serialization succeeded; on IOException nothing is committed.
                userInfoEdit.commit();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when nothing is stored, and also on any failure (bad Base64, a stream that no
     * longer matches the class, a wrong cast), because every exception is caught.
     */
    public static UserSettingInfo getUserInfo(Context context) {
        try {
            SharedPreferences userInfoSpf = context.getSharedPreferences("cyvobex_user_info", Context.MODE_PRIVATE);
            String base64 = userInfoSpf.getString("user_info", "");
            if (TextUtils.isEmpty(base64)) {
                return null;
            }
            ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(base64.getBytes(), Base64.DEFAULT));
            ObjectInputStream ois = new ObjectInputStream(bais);
            UserSettingInfo userSettingInfo = (UserSettingInfo) ois.readObject();
            return userSettingInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removes only the "user_info" key; the rest of "cyvobex_user_info" is untouched.
     */
    public static void clearUserInfo(Context context) {
        SharedPreferences userInfoSpf = context.getSharedPreferences("cyvobex_user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor userInfoEdit = userInfoSpf.edit();
        userInfoEdit.remove("user_info");
        userInfoEdit.commit();

    }

    /**********************退出登录  start **********************/
    public void logout(Context context) {
        // delete user info preference and reset user info
        clearUserInfo(context);
        // delete user setting
        removeOtherSetting("login_token");
        // Both keys live in "cyvobex_other_setting"; the other entries in that file survive
        // logout.
        removeOtherSetting("default_account");
        //清除地址
        clearSelectAddressInfo();
        //清除矿工的筛选条件
        clearMinerFilterInfo(context);
        //清除钱包的选择
        clearSelectWalletInfo();
        //重置全局中的loginToken
        BaseApplication.getInstance().setLoginToken(null);
        //清除cookie
        CookieSyncManager.createInstance(context.getApplicationContext());
        // createInstance runs before CookieSyncManager.getInstance below, which older platforms
        // require.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        // On API 21 and later, flush persists the removals; older versions sync through
        // CookieSyncManager instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
        // Also clears web storage data such as localStorage for every origin.
        WebStorage.getInstance().deleteAllData();
        //清除h5的缓存
        BaseApplication.getInstance().clearWebCache();
        // Sets the tab to an empty string rather than removing the key.
        putOtherSetting("miner_select_tab", "");
    }


    /**
     * Stored in the default settings as Base64 serialized text under "miner_order_info"; a null
     * model is skipped by the instanceof test.
     */
    public void saveMinerOrderInfo(Context mContext, MinerOrderModel orderModel) {
        if (orderModel instanceof Serializable) {//impl Serializable

            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(orderModel);
                putDefaultSetting("miner_order_info", new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT)));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With nothing stored, returns a new model with direction "asc" and order value 0. It returns
     * null only when decoding or deserialization fails.
     */
    public MinerOrderModel getMinerOrderInfo() {
        String minerOrderInfo = getDefaultSetting("miner_order_info");
        if (TextUtils.isEmpty(minerOrderInfo)) {
            MinerOrderModel orderModel = new MinerOrderModel();
            orderModel.setDirection("asc");
            orderModel.setOrderValue(0);
            return orderModel;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(minerOrderInfo.getBytes(), Base64.DEFAULT));
        try {
            ObjectInputStream ois = null;

            ois = new ObjectInputStream(bais);

            return (MinerOrderModel) ois.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Requires a saved selected address, since the key is its currency followed by its wallet; for
     * example, "ETH" plus "abc" gives "ETHabc", so each address keeps its own filter.
     */
    public void saveMinerFilterInfo(MinerFilterModel orderModel) {
        RNSeachHistoryEntity history = getSelectAddressInfo();
        if (orderModel instanceof Serializable) {//impl Serializable

            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(orderModel);
                String data = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
                putDefaultSetting(history.getCurrency() + history.getWallet() , data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads with the same currency-plus-wallet key as saveMinerFilterInfo. The default model has
     * only set to "all" and showDisabled set to "".
     */
    public MinerFilterModel getMinerFilterInfo() {
        RNSeachHistoryEntity history = getSelectAddressInfo();
        String minerOrderInfo = getDefaultSetting(history.getCurrency() + history.getWallet());
        if (TextUtils.isEmpty(minerOrderInfo)) {
            MinerFilterModel orderModel = new MinerFilterModel();
            orderModel.setOnly("all");
            orderModel.setShowDisabled("");
            return orderModel;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(minerOrderInfo.getBytes(), Base64.DEFAULT));
        try {
            ObjectInputStream ois = null;

            ois = new ObjectInputStream(bais);

            return (MinerFilterModel) ois.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores pretty-printed JSON under a per-language key.
     */
    public void saveAdInfo(ConfigItem adInfo, String language) {
        LogUtils.e("-------getAdInfoSuccess-------");

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        Gson gson = gsonBuilder.create();
        String json = null;
        if (adInfo != null) {
            json = gson.toJson(adInfo);

        }

        // "zh" maps to APP_AD_INFO_ZH; any other language, including null, maps to APP_AD_INFO_EN.
        // A null adInfo passes a null value, which SharedPreferences treats as removing the key.
        if ("zh".equals(language)) {
            putDefaultSetting("APP_AD_INFO_ZH", json);
        } else {
            putDefaultSetting("APP_AD_INFO_EN", json);
        }
    }

    /**
     * Clears the fixed "miner_filter_info" key plus every value that deserializes to a
     * MinerFilterModel. This catches the per-address currency-plus-wallet entries without knowing
     * which addresses were used.
     */
    public void clearMinerFilterInfo(Context mContext) {
        SharedPreferences userInfoSpf = mContext.getSharedPreferences("cyvobex_default_setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor userInfoEdit = userInfoSpf.edit();
        userInfoEdit.remove("miner_filter_info");
        // getAll reads the stored values as they are now; the removals queued on the editor take
        // effect only at the commit below.
        for (Map.Entry<String, ?> entry : userInfoSpf.getAll().entrySet()) {
            if (entry.getValue() instanceof String && isMinerFilterData((String) entry.getValue())) {
                userInfoEdit.remove(entry.getKey());
            }
        }
        userInfoEdit.commit();
    }

    /**
     * Any failure returns false, such as text that is not Base64, bytes that are not a
     * serialization stream, or an unknown class. JSON values like the selected address are
     * therefore left alone.
     */
    private static boolean isMinerFilterData(String data) {
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data.getBytes(), Base64.DEFAULT)));
            return ois.readObject() instanceof MinerFilterModel;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Selects a fixed ETH wallet with type 4, then posts tab events after setLocalMiner has
     * already posted UpdateLocalMiner.
     */
    public void selectDefaultEthWallet() {
        setLocalMiner("ETH", "b8cce10ed49eb46918dc7894afa69982d31a5d14", 4);
        EventBus.getDefault().post(new ReplaceMinerFragment(2));
        EventBus.getDefault().post(new SwitchMainTab(0));
    }

    /**
     * True when any non-empty value is stored under that key.
     */
    public boolean hasUnreadAgentMessage() {
        String otherSetting = getOtherSetting("is_have_no_read_msg_from_agent");
        return !TextUtils.isEmpty(otherSetting);
    }

    /**
     * True when the guide flag was never set or the unread-support flag is non-empty. It is false
     * only when the guide flag is set and the unread flag is empty.
     */
    public boolean shouldShowSupportNotice() {
        String userInfo = getOtherSetting("is_show_support_notice_guid");
        String details = getOtherSetting("is_have_suppport_no_read_msg");
        if (TextUtils.isEmpty(userInfo) || !TextUtils.isEmpty(details)) {
            return true;
        }
        return false;
    }

    /**
     * The whole list is written as one JSON array, replacing what was there.
     */
    public void saveConfigCurrencyItems(List<ConfigCurrencyItem> list) {
        String json = new Gson().toJson(list);
        getEditor("cyvobex_config_currency").putString(configCurrencyItem, json).commit();
    }

    /**
     * Returns null when never saved; otherwise Gson deserializes to its default ArrayList.
     */
    public ArrayList<ConfigCurrencyItem> getConfigCurrencyItems() {
        String json = getPreferences("cyvobex_config_currency").getString(configCurrencyItem, null);

        if (json == null) {
            return null;
        } else {
            Type listType = new TypeToken<List<ConfigCurrencyItem>>(){}.getType();
            return (ArrayList<ConfigCurrencyItem>) new Gson().fromJson(json, listType);
        }
    }

    /**
     * Reads a JSON string array from the other-settings file, or returns null when the key is
     * absent.
     */
    public ArrayList<String> getSupportCurrencyList() {
        String json = getPreferences("cyvobex_other_setting").getString("support_currency_list", null);
        if (json == null) {
            return null;
        } else {
            Type listType = new TypeToken<List<String>>(){}.getType();
            return (ArrayList<String>) new Gson().fromJson(json, listType);
        }
    }

    /**
     * Pairs with saveExchangeRates, which writes the same "exchange_rate" key.
     */
    public ArrayList<CurrencyExchangeRate> getExchangeRateList() {
        String json = getPreferences("cyvobex_other_setting").getString("exchange_rate", null);
        if (json == null) {
            return null;
        } else {
            Type listType = new TypeToken<List<CurrencyExchangeRate>>(){}.getType();
            return (ArrayList<CurrencyExchangeRate>) new Gson().fromJson(json, listType);
        }
    }

    /**
     * Overwrites the stored rates with the whole list in one commit.
     */
    public void saveExchangeRates(List<CurrencyExchangeRate> list) {
        String json = new Gson().toJson(list);
        getEditor("cyvobex_other_setting").putString("exchange_rate", json).commit();
    }
}
