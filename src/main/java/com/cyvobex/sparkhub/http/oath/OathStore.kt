/*
 * Declares Retrofit calls for the user and notification endpoints. Every method except getUserInfo
 * returns NullRsp.
 */
package com.cyvobex.sparkhub.http.oath

import com.cyvobex.sparkhub.model.NullRsp
import com.cyvobex.sparkhub.model.UserSettingInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface OathStore {
    @GET("api/user/info")
    suspend fun getUserInfo(): UserSettingInfo
    /**
     * FormUrlEncoded sends the fields as a form body. Retrofit requires such methods to declare at
     * least one Field.
     */
    @FormUrlEncoded
    @POST("api/user/mergeWechat")
    suspend fun mergeWechat(@Field("code") code: String): NullRsp
    @FormUrlEncoded
    @POST("api/notification/bindDevice")
    suspend fun bindDevice(@Field("deviceId") deviceId: String, @Field("platform") platform: String, @Field("lang") lang: String): NullRsp
    @FormUrlEncoded
    @POST("api/user/appBindWechat")
    suspend fun bindWechat(@Field("code") code: String): NullRsp
    /**
     * This POST has no parameters, so it carries no form annotation.
     */
    @POST("api/wechat/updateSubscribe")
    suspend fun updateWechatSubscribe(): NullRsp
}
