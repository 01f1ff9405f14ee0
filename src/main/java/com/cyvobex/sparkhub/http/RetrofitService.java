package com.cyvobex.sparkhub.http;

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

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The endpoints DataManager calls. RetrofitHelper builds one proxy per base URL, and each method is
 * only served under the base URL of the DataManager field that calls it, named in the comment above
 * each group: main = ConstantUrl.apiMasterUrl, second/third = oauthAppUrl, fourth = mainWebUrl,
 * fifth = apiAppUrl, sixth = walletUrl. Paths have no leading slash, so they hang off that base.
 * The answers are code/data envelopes with HTTP status 200, also for errors; only BeamTransferMoneyModel
 * uses the success/obj/detailMessage form.
 */
public interface RetrofitService {

    // ********************************* main: apiMasterUrl *********************************

    @GET("api/app-stable/ship/banners")
    Observable<BaseModel<BannerModel>> getAppStableBanners();

    @GET("api/cosmos/ship/banners")
    Observable<BaseModel<BannerModel>> getBanners();

    @GET("api/cosmos/ship/notices")
    Observable<BaseModel<NoticeModel>> getNotice();

    /** Same document as AppBaseStore.getAppStableConfig. */
    @GET("api/app-stable/ship/app-config")
    Observable<BaseModel<AppConfigModel>> getAppStableConfig();

    @GET("api/cosmos/ship/app-config")
    Observable<BaseModel<AppConfigModel>> getAppConfig();

    /** Components "nodes", "tokens" and "miners" of the currency detail pages. */
    @GET("api/app-stable/ship/token-pool")
    Observable<BaseModel<ConfigModel>> getStableTokenPool();

    @GET("api/cosmos/ship/token-pool")
    Observable<BaseModel<ConfigModel>> getTokenPool();

    // ***************************** second and third: oauthAppUrl ******************************

    @GET("api/user/pwdVersion")
    Observable<BaseModel<PwdVersion>> getPwdVersionByPhone(@Query("region") String indentification,
                                                           @Query("phone") String type);

    @GET("api/user/pwdVersion")
    Observable<BaseModel<PwdVersion>> getPwdVersionByEmail(@Query("email") String account);

    @FormUrlEncoded
    @POST("api/user/login")
    Observable<BaseModel<LoginResult>> loginByEmail(@Field("email") String account,
                                                    @Field("password") String pwd);

    /** The third argument is the password, sent after the same pwdVersion step as by email. */
    @FormUrlEncoded
    @POST("api/user/loginByPhone")
    Observable<BaseModel<LoginResult>> loginByPhone(@Field("region") String countryCode,
                                                    @Field("phone") String mobile,
                                                    @Field("password") String code);

    @FormUrlEncoded
    @POST("api/user/loginByWechat")
    Observable<BaseModel<LoginResult>> loginByWechat(@Field("code") String code);

    /** Same endpoint as OathStore.bindWechat: 363 already bound, 364 bound to another user. */
    @FormUrlEncoded
    @POST("api/user/appBindWechat")
    Observable<BaseModel> bindWechat(@Field("code") String code);

    @FormUrlEncoded
    @POST("api/user/mergeWechat")
    Observable<BaseModel> mergeWechat(@Field("code") String code);

    @GET("api/user/info")
    Observable<BaseModel<UserSettingInfo>> getUserInfo();

    @FormUrlEncoded
    @POST("api/user/logout")
    Observable<BaseModel> logout(@Field("from") String from);

    /** Fields deviceId, platform and lang, as OathStore.bindDevice sends them. */
    @FormUrlEncoded
    @POST("api/notification/bindDevice")
    Observable<BaseModel> bindDevice(@FieldMap Map<String, String> map);

    /** Fields type, accountId, geetest_challenge, geetest_validate, geetest_seccode, geetest_type. */
    @FormUrlEncoded
    @POST("api/user/sendBoundSmsCode")
    Observable<BaseModel> sendBoundSmsCode(@FieldMap Map<String, String> map);

    @GET("api/geetest/register")
    Observable<BaseModel<GeeTestRegister>> registerGeetest(@Query("type") String account,
                                                           @Query("t") String timestamp);

    @FormUrlEncoded
    @POST("api/user/sendBoundEmailCodeGeetest")
    Observable<BaseModel> sendBoundEmailCodeGeetest(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/sendBoundEmailCode")
    Observable<BaseModel> sendBoundEmailCode(@Field("accountId") String account);

    // ********************************* fourth: mainWebUrl *********************************

    /** Same document as AppStore.getConfigs. */
    @GET("v1/config/getConfigs")
    Observable<BaseModel<AccountInfoList>> getConfigs();

    /** data is a boolean. */
    @GET("v1/accountMining/checkExist")
    Observable<BaseModel> checkAccountExists(@Query("name") String mAccount,
                                             @Query("currency") String currency);

    /** pool, currency, miner, only, pageSize, currentPage, orderBy, direction and the filters. */
    @GET("v1/worker/list")
    Observable<BasePagerModel<List<MinerToolItem>>> listWorkers(@QueryMap Map<String, String> map);

    /** pool, currency, miner, worker. */
    @GET("v1/worker/stats")
    Observable<BaseModel<MinerHashRateInfo>> getWorkerStats(@QueryMap Map<String, String> map);

    @GET("v1/bill/payoutHistory")
    Observable<BaseModel<List<ProfitRealTimeItemModel>>> getPayoutHistory(@QueryMap Map<String, String> map);

    @GET("v1/bill/dailyHistory")
    Observable<BaseModel<List<ProfitDayItemModel>>> getBillHistory(@QueryMap Map<String, String> map);

    /** Same endpoint as MultiChainStore.getSparkosBills. */
    @GET("v1/bill/sparkosBills")
    Observable<BaseModel<List<FlintOSBillItem>>> getSparkosBills(@QueryMap Map<String, String> map);

    /** sort_by, sort_order, per_page, locale. */
    @GET("v1/help/announcements")
    Observable<BaseModel<List<HelpCenterItem>>> getAnnouncements(@QueryMap Map<String, String> map);

    @GET("v1/currency/fiatCurrencyExchangeRate")
    Observable<BaseModel<List<CurrencyExchangeRate>>> getFiatExchangeRates();

    @GET("v1/help/sections")
    Observable<BaseModel<List<HelpCenterSectionModel>>> getForums(@Query("locale") String id);

    @GET("v1/help/articles")
    Observable<BaseModel<List<HelpCenterItem>>> getForumArticles(@Query("locale") String id,
                                                                 @Query("section") String pair);

    @GET("v1/currency/stats")
    Observable<BaseModel<PoolDataBaseInfo>> getCurrencyStats(@Query("currency") String currency);

    /** zoom d, m or y. */
    @GET("v1/currency/statsHistory")
    Observable<BaseModel<List<CurrencyDetailChartItem>>> getCurrencyStatsHistory(@Query("currency") String currency,
                                                                                 @Query("zoom") String data);

    @GET("v1/config/stable/gpus")
    Observable<BaseModel<ConfigItem>> getStableGpus();

    @GET("v1/config/gpus")
    Observable<BaseModel<ConfigItem>> getGpus();

    @GET("v1/config/stable/tokens")
    Observable<BaseModel<ConfigItem>> getStableTokens();

    @GET("v1/config/tokens")
    Observable<BaseModel<ConfigItem>> getTokens();

    /** data is null when the miner has no farm. */
    @GET("v1/farm/stats")
    Observable<BaseModel<MinerFactoryDetailModel>> getFarmStats(@Query("currency") String name,
                                                               @Query("name") String worker);

    @GET("v1/accountMining/permissions")
    Observable<BaseModel<AccountMinerPermissionModel>> checkAccountPermissions(@Query("name") String account);

    // ********************************* fifth: apiAppUrl *********************************

    /** pool, currency, miner, zoom, worker, flag. */
    @GET("v1/worker/sharesHistory")
    Observable<BaseModel<List<ChartShareItem>>> getWorkerSharesHistory(@QueryMap Map<String, String> map);

    /** pool, currency, miner, zoom. */
    @GET("v1/miner/sharesHistory")
    Observable<BaseModel<List<ChartShareItem>>> getMinerSharesHistory(@QueryMap Map<String, String> map);

    @GET("v1/miner/workersHistory")
    Observable<BaseModel<List<ChartMinerItem>>> getWorkerCountHistory(@QueryMap Map<String, String> map);

    /** Same endpoint as AppStore.getMinerStats. */
    @GET("v1/miner/stats")
    Observable<BaseModel<MinerHashRateInfo>> getMinerStats(@QueryMap Map<String, String> map);

    /** Same endpoint as AppStore.getBillStats. */
    @GET("v1/bill/stats")
    Observable<BaseModel<AccountMoneyModel>> getBillStats(@QueryMap Map<String, String> map);

    /** currency, wallet (and optionally name), as AppStore.addFollow. */
    @FormUrlEncoded
    @POST("v1/follow/add")
    Observable<BaseModel<CurrencyAddAttentionModel>> addFollow(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/follow/delete")
    Observable<BaseModel> deleteFollow(@Field("id") String url);

    /** Manual payout of a miner's balance: pool, currency, miner. */
    @FormUrlEncoded
    @POST("v1/miner/withdraw")
    Observable<BaseModel> withdraw(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/accountMining/updateMemo")
    Observable<BaseModel> updateAccountMemo(@Field("id") String currency, @Field("memo") String account);

    @FormUrlEncoded
    @POST("v1/observer/updateMemo")
    Observable<BaseModel> updateObserverMemo(@Field("id") String observersStr, @Field("memo") String accountStr);

    @FormUrlEncoded
    @POST("v1/follow/update")
    Observable<BaseModel> updateFollow(@Field("id") String followStr, @Field("name") String accountStr);

    @GET("v1/pool/stats")
    Observable<BaseModel<List<CurrencyPriceModel>>> getPoolStats(@Query("pool") String pool);

    /** data is the list of currencies that pool sub-accounts mine. */
    @GET("v1/accountMining/supportedCurrencies")
    Observable<BaseModel> getSupportedCurrencies();

    /** data is null when no exchange is bound. */
    @GET("v1/exchange/bound")
    Observable<BaseModel<CheckGrinTradeInfo>> getBoundExchange(@Query("currency") String currency,
                                                               @Query("miner") String account);

    @GET("v1/exchange/autoTransfer")
    Observable<BeamTransferMoneyModel> checkExchangeBound(@Query("currency") String beam,
                                                         @Query("minerWallet") String email);

    /** pool, currency, minerWallet, exchangeName, exchangeUrl. */
    @FormUrlEncoded
    @POST("v1/exchange/autoTransfer/open")
    Observable<BeamTransferMoneyModel> bindExchange(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/exchange/autoTransfer/close")
    Observable<BeamTransferMoneyModel> unbindExchange(@Field("pool") String currencyId,
                                                      @Field("currency") String email,
                                                      @Field("minerWallet") String account);

    /** currency, miner. */
    @FormUrlEncoded
    @POST("v1/config/setDefaultMiner")
    Observable<BaseModel> setDefaultMiner(@FieldMap Map<String, String> map);

    // ********************************* sixth: walletUrl *********************************

    @GET("api/demand/income")
    Observable<BaseModel<DepositIncome>> getDepositIncome(@Query("accountId") int type,
                                                          @Query("currency") String currency);

    @GET("api/coin/list")
    Observable<BaseModel<List<WalletCurrencyItem>>> getCurrencyAccountList(@Query("accountId") String currency);

    /** data is an object keyed by currency, each {balance, usd}. */
    @GET("api/account/balances")
    Observable<BaseModel<JsonElement>> getBalanceList(@Query("accountId") String currency);

    /** pageNum, pageSize, currency, bizType, accountId. */
    @GET("api/bill/list")
    Observable<BaseWalletModel<BillListModel>> getBills(@QueryMap Map<String, String> map);

    /** pageNum, pageSize, accountId, currency. */
    @GET("api/address/list")
    Observable<BaseWalletModel<WalletAddressListModel>> getAddressBookList(@QueryMap Map<String, String> map);

    /** address, currency; data is null when the address is not in the user's book. */
    @GET("api/address/get")
    Observable<BaseWalletModel<WalletAddressItem>> getAddressBook(@QueryMap Map<String, String> params);

    @GET("api/coin/withdrawFee")
    Observable<BaseWalletModel<Float>> getWithdrawFee(@Query("currency") String currency,
                                                      @Query("accountId") String amount,
                                                      @Query("type") String type);

    /** accountId, currency, value, address, uniqNo, note, emailCode, phoneCode, authenCode; data is the bill id. */
    @FormUrlEncoded
    @POST("api/withdraw/apply")
    Observable<BaseWalletModel> withdrawCoin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/uniqNo/generate")
    Observable<BaseWalletModel> generateUniqueNo(@Field("bizType") String currency);
}
