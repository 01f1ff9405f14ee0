/*
 * Declares the app API endpoints as Retrofit suspend methods, grouped into account, pool, miner,
 * bill, follow, notification and observer sections. AppClient turns this interface into a live
 * proxy. That proxy decodes responses with AppConverterFactory and resolves these relative paths
 * under ConstantUrl.apiAppUrl. Reads use GET with query parameters. Writes use POST with either
 * form fields or a RequestBody built by the caller. Every POST except createMiningAccount returns
 * NullRsp. Because each method suspends and returns a body type rather than Response, Retrofit
 * throws on a non-2xx status instead of returning a value.
 */
package com.cyvobex.sparkhub.http.app

import com.cyvobex.sparkhub.model.AccountInfoList
import com.cyvobex.sparkhub.model.AccountMiningPermissionConfigs
import com.cyvobex.sparkhub.model.AccountMoneyModel
import com.cyvobex.sparkhub.model.AccountObserver
import com.cyvobex.sparkhub.model.AccountOnTheWayItem
import com.cyvobex.sparkhub.model.AnonymousAttentionAccountInfo
import com.cyvobex.sparkhub.model.BindingInfo
import com.cyvobex.sparkhub.model.CreateMiningAccount
import com.cyvobex.sparkhub.model.CurrencyExchangeRate
import com.cyvobex.sparkhub.model.CurrencyPriceModel
import com.cyvobex.sparkhub.model.MinerHashRateInfo
import com.cyvobex.sparkhub.model.NotificationType
import com.cyvobex.sparkhub.model.NullRsp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AppStore {
    // **************************************account***************************************
    @GET("v1/accountMining/permissionConfigs")
    suspend fun getPermissionConfigs(@Query("name") name: String): AccountMiningPermissionConfigs

    @GET("v1/config/getConfigs")
    suspend fun getConfigs(): AccountInfoList

    /**
     * Sends the caller's RequestBody as-is, so the caller chooses its media type and content. The
     * same holds for updateHideBill and setNotificationChannel.
     */
    @POST("v1/accountMining/updatePrivateView")
    suspend fun updatePrivateView(@Body body: RequestBody): NullRsp

    @POST("v1/accountMining/updateHideBill")
    suspend fun updateHideBill(@Body body: RequestBody): NullRsp

    @FormUrlEncoded
    @POST("v1/accountMining/create")
    suspend fun createMiningAccount(
        @Field("name") accountName: String,
        @Field("memo") memo: String
    ): CreateMiningAccount

    /**
     * Both existence checks return a bare Boolean, so the converter must decode the response body
     * directly into true or false.
     */
    @GET("v1/accountMining/checkExist")
    suspend fun checkMiningAccountExists(@Query("name") accountName: String): Boolean

    @GET("v1/accountMining/createable")
    suspend fun isMiningAccountCreatable(@Query("name") accountName: String): Boolean

    /**
     * The account is identified by both numeric id and name, and both are sent as form fields.
     */
    @FormUrlEncoded
    @POST("v1/accountMining/delete")
    suspend fun deleteMiningAccount(
        @Field("id") accountId: Int,
        @Field("name") accountName: String
    ): NullRsp

    @GET("v1/currency/fiatCurrencyExchangeRate")
    suspend fun getFiatExchangeRates(): List<CurrencyExchangeRate>

    /**
     * The wire name comes from the annotation, not the Kotlin parameter, so account_memo is sent
     * as memo. This applies to every renamed parameter in this interface.
     */
    @FormUrlEncoded
    @POST("v1/accountMining/updateMemo")
    suspend fun updateMiningAccountMemo(
        @Field("id") id: Int,
        @Field("memo") account_memo: String
    ): NullRsp

    // **************************************pool***************************************
    @GET("v1/pool/stats")
    suspend fun getPoolStats(@Query("pool") pool: String?): List<CurrencyPriceModel>

    // **************************************metaMana***************************************
    @GET("v1/miner/stats")
    suspend fun getMinerStats(
        @Query("pool") pool: String?,
        @Query("currency") coin: String?,
        @Query("miner") address: String?
    ): MinerHashRateInfo

    // **************************************bill***************************************
    @GET("v1/bill/list")
    suspend fun getBillList(
        @Query("pool") pool: String?,
        @Query("currency") coin: String?,
        @Query("miner") address: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): List<AccountOnTheWayItem>

    /**
     * Takes the same pool, currency and miner filters as getBillList but without paging. A null
     * filter is dropped from the query string.
     */
    @GET("v1/bill/stats")
    suspend fun getBillStats(
        @Query("pool") pool: String?,
        @Query("currency") coin: String?,
        @Query("miner") address: String?
    ): AccountMoneyModel

    /**
     * The wallet address is sent under the field name wallet, while the query-based bill and miner
     * endpoints call the same kind of value miner.
     */
    @FormUrlEncoded
    @POST("v1/follow/add")
    suspend fun addFollow(
        @Field("currency") coin: String,
        @Field("wallet") address: String,
        @Field("name") account_name: String
    ): NullRsp

    /**
     * The id is a String here but an Int in deleteFollow. Either way it becomes plain text in the
     * form body.
     */
    @FormUrlEncoded
    @POST("v1/follow/update")
    suspend fun updateFollow(
        @Field("id") accountId: String,
        @Field("name") accountName: String
    ): NullRsp

    @GET("v1/follow/list")
    suspend fun getFollowList(): List<AnonymousAttentionAccountInfo>

    @FormUrlEncoded
    @POST("v1/follow/delete")
    suspend fun deleteFollow(@Field("id") accountId: Int): NullRsp

    // **************************************notification***************************************
    @POST("v1/notification/setNotificationChannel")
    suspend fun setNotificationChannel(@Body body: RequestBody): NullRsp

    /**
     * Retrofit omits a null customTimeFrom or customTimeTo from the form body, while customTime is
     * a non-null Int and is always sent.
     */
    @FormUrlEncoded
    @POST("v1/notification/saveCustomTime")
    suspend fun saveCustomTime(
        @Field("customTime") saveCustomTime: Int,
        @Field("customTimeFrom") customTimeFrom: String?,
        @Field("customTimeTo") customTimeTo: String?
    ): NullRsp

    /**
     * Both values are non-null Ints, so both always appear in the form body.
     */
    @FormUrlEncoded
    @POST("v1/notification/saveOfflineSetting")
    suspend fun saveOfflineSetting(
        @Field("offlineDelay") offlineDelay: Int,
        @Field("offlineInterval") offlineInterval: Int
    ): NullRsp

    @GET("v1/notification/bindingInfo")
    suspend fun getBindingInfo(): BindingInfo

    @GET("v1/notification/get")
    suspend fun getNotificationSettings(): NotificationType

    // **************************************observer***************************************
    @GET("v1/observer/listUnderAccount")
    suspend fun getObserversUnderAccount(@Query("accountName") account_name: String): List<AccountObserver>

    /**
     * The observer is created against an account name, while acceptObserver, updateObserverMemo
     * and deleteObserver address an observer by numeric id.
     */
    @FormUrlEncoded
    @POST("v1/observer/create")
    suspend fun createObserver(
        @Field("accountName") account_name: String,
        @Field("email") email: String
    ): NullRsp

    /**
     * status is sent as a plain Int. Its allowed values are not checked on this side.
     */
    @FormUrlEncoded
    @POST("v1/observer/accept")
    suspend fun acceptObserver(
        @Field("id") id: Int,
        @Field("status") status: Int
    ): NullRsp

    @FormUrlEncoded
    @POST("v1/observer/updateMemo")
    suspend fun updateObserverMemo(
        @Field("id") id: Int,
        @Field("memo") memo: String
    ): NullRsp

    @FormUrlEncoded
    @POST("v1/observer/delete")
    suspend fun deleteObserver(@Field("id") id: Int): NullRsp
}
