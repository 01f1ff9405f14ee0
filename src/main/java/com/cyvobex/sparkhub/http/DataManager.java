/*
 * Gives screens a single entry point to the app's REST calls. Each method forwards to one of six
 * RetrofitService instances, which the constructor fetches from the RetrofitHelper singleton, and
 * returns that service's RxJava Observable unchanged. Subscribing, threading and error handling
 * are left to the caller. Most methods pass their arguments straight through. Banners, app config,
 * token pool, GPU and token config read the "evn_flag" preference on each call and use the stable
 * endpoint when the flag is "0" or "1". bindDevice and getGeeTest add their own arguments, and
 * getWithdrawFee adds a fixed one.
 */
package com.cyvobex.sparkhub.http;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonElement;
import com.cyvobex.sparkhub.model.AccountInfoList;
import com.cyvobex.sparkhub.model.AccountMoneyModel;
import com.cyvobex.sparkhub.model.BannerModel;
import com.cyvobex.sparkhub.model.BaseModel;
import com.cyvobex.sparkhub.model.BasePagerModel;
import com.cyvobex.sparkhub.model.BaseWalletModel;
import com.cyvobex.sparkhub.model.BeamTransferMoneyModel;
import com.cyvobex.sparkhub.model.CheckGrinTradeInfo;
import com.cyvobex.sparkhub.model.CurrencyAddAttentionModel;
import com.cyvobex.sparkhub.model.CurrencyExchangeRate;
import com.cyvobex.sparkhub.model.CurrencyPriceModel;
import com.cyvobex.sparkhub.model.DepositIncome;
import com.cyvobex.sparkhub.model.LoginResult;
import com.cyvobex.sparkhub.model.MinerFactoryDetailModel;
import com.cyvobex.sparkhub.model.MinerHashRateInfo;
import com.cyvobex.sparkhub.model.MinerToolItem;
import com.cyvobex.sparkhub.model.NoticeModel;
import com.cyvobex.sparkhub.model.PwdVersion;
import com.cyvobex.sparkhub.model.UserSettingInfo;
import com.cyvobex.sparkhub.model.chart.ChartMinerItem;
import com.cyvobex.sparkhub.model.chart.ChartShareItem;
import com.cyvobex.sparkhub.model.config.AccountMinerPermissionModel;
import com.cyvobex.sparkhub.model.config.AppConfigModel;
import com.cyvobex.sparkhub.model.config.ConfigItem;
import com.cyvobex.sparkhub.model.config.ConfigModel;
import com.cyvobex.sparkhub.model.config.CurrencyDetailChartItem;
import com.cyvobex.sparkhub.model.config.GeeTestRegister;
import com.cyvobex.sparkhub.model.config.PoolDataBaseInfo;
import com.cyvobex.sparkhub.model.help.HelpCenterItem;
import com.cyvobex.sparkhub.model.help.HelpCenterSectionModel;
import com.cyvobex.sparkhub.model.profit.FlintOSBillItem;
import com.cyvobex.sparkhub.model.profit.ProfitDayItemModel;
import com.cyvobex.sparkhub.model.profit.ProfitRealTimeItemModel;
import com.cyvobex.sparkhub.model.wallet.BillListModel;
import com.cyvobex.sparkhub.model.wallet.WalletAddressItem;
import com.cyvobex.sparkhub.model.wallet.WalletAddressListModel;
import com.cyvobex.sparkhub.model.wallet.WalletCurrencyItem;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.LanguageUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class DataManager {
    /**
     * Used only to reach SharePreferenceUtils when reading the environment flag.
     */
    private Context context;

    private RetrofitService publicService;
    private RetrofitService userService;
    private RetrofitService captchaService;
    private RetrofitService accountService;
    private RetrofitService marketService;
    private RetrofitService walletService;

    /**
     * Fetches all six services once, so every method below uses these fields instead of asking
     * RetrofitHelper again.
     */
    public DataManager(Context context) {
        this.context = context;
        publicService = RetrofitHelper.getInstance().getMainService();
        userService = RetrofitHelper.getInstance().getSecondService();
        accountService = RetrofitHelper.getInstance().getFourthService();
        marketService = RetrofitHelper.getInstance().getFifthService();
        walletService = RetrofitHelper.getInstance().getSixthService();
        captchaService = RetrofitHelper.getInstance().getThirdService();
    }

    //获取banner
    public Observable<BaseModel<BannerModel>> getBanners() {
        // The flag is read on every call rather than cached, so a changed setting takes effect on
        // the next request. Tracing it: "0" or "1" selects getAppStableBanners, while "2", an
        // empty string or null selects getBanners. Calling equals on the literal means a null flag
        // does not throw.
        String evnStr = SharePreferenceUtils.getInstance(context).getEvnSwitchSetting("evn_flag");
        // Logs the flag at error level each time this method is called.
        LogUtils.e("------initEvn------"+evnStr);
        if("0".equals(evnStr) || "1".equals(evnStr)){
            return publicService.getAppStableBanners();
        }else {
            return publicService.getBanners();
        }
    }

    //获取密码版本
    public Observable<BaseModel<PwdVersion>> getPwdVersion(String account, String indentification, String type) {
        if (TextUtils.isEmpty(account)) {
            return userService.getPwdVersionByPhone(indentification, type);
        } else {
            return userService.getPwdVersionByEmail(account);
        }
    }

    //邮箱登录
    public Observable<BaseModel<LoginResult>> login(String account, String pwd) {
        return userService.loginByEmail(account, pwd);
    }

    //手机号登录
    public Observable<BaseModel<LoginResult>> loginWithCode(String countryCode, String mobile, String code) {
        return userService.loginByPhone(countryCode, mobile, code);
    }

    //微信登录
    public Observable<BaseModel<LoginResult>> getLoginResult(String code) {
        // WeChat login goes through captchaService, while the email and phone logins use
        // userService.
        return captchaService.loginByWechat(code);
    }

    //绑定微信
    public Observable<BaseModel> getUserInfo(String code) {
        // Sends the code to the user service's WeChat-binding call.
        return userService.bindWechat(code);
    }

    //合并微信
    public Observable<BaseModel> getPayInfo(String code) {
        // Sends the code to the user service's WeChat-merge call.
        return userService.mergeWechat(code);
    }

    //获取个人信息
    public Observable<BaseModel<UserSettingInfo>> getUserSettings() {
        return userService.getUserInfo();
    }

    //获取网络请求测试的返回数据
    public Observable<BaseModel> getTestData() {
        // Calls the logout endpoint with the argument "test".
        return userService.logout("test");
    }

    //获取T＋1 和 实时收益
    public Observable<BaseModel<DepositIncome>> getDepositIncome(int type, String currency) {
        return walletService.getDepositIncome(type, currency);
    }

    //获取散户币种
    public Observable<BaseModel<AccountInfoList>> getAccountInfoList() {
        return accountService.getConfigs();
    }

    /**
     * Asks the account service whether the account exists for the given currency.
     */
    public Observable<BaseModel> getAccountCheck(String mAccount, String currency) {
        return accountService.checkAccountExists(mAccount, currency);
    }

    public Observable<BasePagerModel<List<MinerToolItem>>> getMinerTools(Map<String, String> map) {
        return accountService.listWorkers(map);
    }

    public Observable<BaseModel<MinerHashRateInfo>> getMinerHashRate(Map<String, String> map) {
        return accountService.getWorkerStats(map);
    }

    public Observable<BaseModel<List<ChartShareItem>>> getChartShares(Map<String, String> map) {
        return marketService.getWorkerSharesHistory(map);
    }

    public Observable<BaseModel<List<ChartShareItem>>> getChartSharesDetail(Map<String, String> map) {
        return marketService.getMinerSharesHistory(map);
    }

    public Observable<BaseModel<List<ChartMinerItem>>> getChartMiners(Map<String, String> map) {
        return marketService.getWorkerCountHistory(map);
    }

    public Observable<BaseModel<MinerHashRateInfo>> getMinerHashRateStats(Map<String, String> map) {
        return marketService.getMinerStats(map);
    }

    public Observable<BaseModel<AccountMoneyModel>> getAccountMoney(Map<String, String> map) {
        return marketService.getBillStats(map);
    }

    public Observable<BaseModel<CurrencyAddAttentionModel>> getCurrencyAttention(Map<String, String> map) {
        return marketService.addFollow(map);
    }

    /**
     * The url argument goes to deleteFollow, so this call removes a follow.
     */
    public Observable<BaseModel> getCurrencyDetail(String url) {
        return marketService.deleteFollow(url);
    }

    /**
     * Sends the map to the market service's withdraw call.
     */
    public Observable<BaseModel> getNotifyStatus(Map<String, String> map) {
        return marketService.withdraw(map);
    }

    /**
     * Updates the account memo for the given currency and account.
     */
    public Observable<BaseModel> getCurrencyPair(String currency, String account) {
        return marketService.updateAccountMemo(currency, account);
    }

    public Observable<BaseModel> updateObserverMemo(String observersStr, String accountStr) {
        return marketService.updateObserverMemo(observersStr, accountStr);
    }

    public Observable<BaseModel> updateFollow(String followStr, String accountStr) {
        return marketService.updateFollow(followStr, accountStr);
    }

    public Observable<BaseModel<List<CurrencyPriceModel>>> getCurrencyPrices() {
        // Always sends the pool key "SPARK_POOL_CN", so callers cannot choose another pool.
        return marketService.getPoolStats("SPARK_POOL_CN");
    }

    public Observable<BaseModel> bindDevice(Map<String, String> map) {
        // Writes into the caller's map, so the map must be mutable and any existing "lang" entry
        // is overwritten. A language of "zh" is sent as "cn", and any other value, for example
        // "ja", is sent as "en".
        if (LanguageUtils.getDefaultLanguage(null).equals("zh")) {
            map.put("lang", "cn");
        } else {
            map.put("lang", "en");
        }
        return userService.bindDevice(map);
    }

    public Observable<BaseModel<NoticeModel>> getNotice() {
        return publicService.getNotice();
    }

    /**
     * Fetches the list of supported currencies.
     */
    public Observable<BaseModel> getMarketInfo() {
        return marketService.getSupportedCurrencies();
    }

    public Observable<BaseModel<CheckGrinTradeInfo>> getCheckGrinTradeInfo(String currency, String account) {
        // Fetches the exchange bound to this currency and account.
        return marketService.getBoundExchange(currency, account);
    }

    /**
     * This call and the next two return BeamTransferMoneyModel directly, not wrapped in BaseModel.
     * This one checks whether an exchange is bound.
     */
    public Observable<BeamTransferMoneyModel> transferBeam(String beam, String email) {
        return marketService.checkExchangeBound(beam, email);
    }

    public Observable<BeamTransferMoneyModel> transferBeamMap(Map<String, String> map) {
        return marketService.bindExchange(map);
    }

    public Observable<BeamTransferMoneyModel> transferMoney(String currencyId, String email, String account) {
        // Unbinds the exchange for the given currency id, email and account.
        return marketService.unbindExchange(currencyId, email, account);
    }

    public Observable<BaseModel> getMarketMap(Map<String, String> map) {
        // Sets the default miner using the given map.
        return marketService.setDefaultMiner(map);
    }

    public Observable<BaseModel<List<WalletCurrencyItem>>> getWalletCurrencies(String currency) {
        return walletService.getCurrencyAccountList(currency);
    }

    public Observable<BaseModel<JsonElement>> getWalletJson(String currency) {
        return walletService.getBalanceList(currency);
    }

    /**
     * The wallet calls from here on return BaseWalletModel wrappers instead of BaseModel.
     */
    public Observable<BaseWalletModel<BillListModel>> getBillList(Map<String, String> map) {
        return walletService.getBills(map);
    }

    public Observable<BaseWalletModel<WalletAddressListModel>> getWalletAddresses(Map<String, String> map) {
        return walletService.getAddressBookList(map);
    }

    public Observable<BaseWalletModel<WalletAddressItem>> getWalletAddress(@QueryMap Map<String, String> params) {
        return walletService.getAddressBook(params);
    }

    @GET("api/coin/withdrawFee")
    public Observable<BaseWalletModel<Float>> getWithdrawFee(String currency, String amount) {
        // Always passes "WITHDRAW" as the third argument, so this fee query always concerns
        // withdrawals. The amount is sent as the string the caller gives.
        return walletService.getWithdrawFee(currency, amount, "WITHDRAW");
    }

    public Observable<BaseWalletModel> getWalletData(@QueryMap Map<String, String> params) {
        // Submits a coin withdrawal with the given parameters.
        return walletService.withdrawCoin(params);
    }

    public Observable<BaseWalletModel> getWalletDetail(String currency) {
        // Asks the wallet service to generate a unique number for the currency.
        return walletService.generateUniqueNo(currency);
    }

    public Observable<BaseModel> getAuthStatus(Map<String, String> map) {
        // Sends the SMS code used for binding.
        return userService.sendBoundSmsCode(map);
    }

    public Observable<BaseModel<GeeTestRegister>> getGeeTest(String account) {
        // Adds the current time in milliseconds as a string, so each registration request carries
        // a fresh value.
        return captchaService.registerGeetest(account, System.currentTimeMillis() + "");
    }

    public Observable<BaseModel> submitForm(Map<String, String> map) {
        // Sends the binding email code, with GeeTest fields expected in the map.
        return userService.sendBoundEmailCodeGeetest(map);
    }

    public Observable<BaseModel> getBindStatus(String account) {
        // Sends the binding email code to the given account.
        return userService.sendBoundEmailCode(account);
    }

    public Observable<BaseModel<List<ProfitRealTimeItemModel>>> getProfitRealTime(Map<String, String> map) {
        // Real-time profit comes from the payout history, and daily profit below comes from the
        // bill history.
        return accountService.getPayoutHistory(map);
    }

    public Observable<BaseModel<List<ProfitDayItemModel>>> getProfitDaily(Map<String, String> map) {
        return accountService.getBillHistory(map);
    }

    public Observable<BaseModel<List<FlintOSBillItem>>> getFlintBills(Map<String, String> map) {
        // Fetches the bills from the getSparkosBills endpoint.
        return accountService.getSparkosBills(map);
    }

    public Observable<BaseModel<List<HelpCenterItem>>> getHelpCenterItems(Map<String, String> map) {
        // Help center items come from the announcements endpoint.
        return accountService.getAnnouncements(map);
    }

    public Observable<BaseModel<AppConfigModel>> getAppConfig() {
        String evnStr = SharePreferenceUtils.getInstance(context).getEvnSwitchSetting("evn_flag");
        LogUtils.e("------initEvn------"+evnStr);
        // Same environment switch as getBanners: "0" or "1" selects the stable config endpoint.
        if("0".equals(evnStr) || "1".equals(evnStr)){
            return publicService.getAppStableConfig();
        }else {
            return publicService.getAppConfig();
        }
    }

    public Observable<BaseModel<List<CurrencyExchangeRate>>> getExchangeRates() {
        return accountService.getFiatExchangeRates();
    }

    public Observable<BaseModel<List<HelpCenterSectionModel>>> getHelpSections(String id) {
        // The id selects a forum, and its sections are returned.
        return accountService.getForums(id);
    }

    public Observable<BaseModel<List<HelpCenterItem>>> getHelpItemsByPair(String id, String pair) {
        return accountService.getForumArticles(id, pair);
    }

    public Observable<BaseModel<ConfigModel>> getConfig() {
        String evnStr = SharePreferenceUtils.getInstance(context).getEvnSwitchSetting("evn_flag");
        LogUtils.e("------initEvn------"+evnStr);
        // Same environment switch: "0" or "1" selects the stable token pool.
        if("0".equals(evnStr) || "1".equals(evnStr)){
            return publicService.getStableTokenPool();
        }else {
            return publicService.getTokenPool();
        }
    }

    public Observable<BaseModel<PoolDataBaseInfo>> getPoolDataBaseInfo(String currency) {
        return accountService.getCurrencyStats(currency);
    }

    public Observable<BaseModel<List<CurrencyDetailChartItem>>> getCurrencyDetailChart(String currency, String data) {
        return accountService.getCurrencyStatsHistory(currency, data);
    }

    public Observable<BaseModel<ConfigItem>> getConfigItem() {
        String evnStr = SharePreferenceUtils.getInstance(context).getEvnSwitchSetting("evn_flag");
        LogUtils.e("------initEvn------"+evnStr);
        // Same environment switch, choosing between the stable and regular GPU configs.
        if("0".equals(evnStr) || "1".equals(evnStr)){
            return accountService.getStableGpus();
        }else {
            return accountService.getGpus();
        }
    }

    public Observable<BaseModel<ConfigItem>> getConfigItemAlt() {
        String evnStr = SharePreferenceUtils.getInstance(context).getEvnSwitchSetting("evn_flag");
        LogUtils.e("------initEvn------"+evnStr);
        // Same environment switch, choosing between the stable and regular token configs.
        if("0".equals(evnStr) || "1".equals(evnStr)){
            return accountService.getStableTokens();
        }else {
            return accountService.getTokens();
        }
    }

    public Observable<BaseModel<MinerFactoryDetailModel>> getMinerFactoryDetail(String name, String worker) {
        // Fetches the farm stats for this name and worker.
        return accountService.getFarmStats(name, worker);
    }

    public Observable<BaseModel<AccountMinerPermissionModel>> getMinerPermission(String account){
        return accountService.checkAccountPermissions(account);
    }
}
