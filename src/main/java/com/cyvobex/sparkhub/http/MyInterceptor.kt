/*
 * Stamps each outgoing request with app, OS, device and model headers, plus the login token when
 * one is stored. It then reads the whole response body to check its JSON code, and codes 310 or
 * 701 post token-invalid and login/exit events on the default EventBus. Reading consumes the body,
 * so the response is rebuilt around the read string before it is returned.
 */
package com.cyvobex.sparkhub.http

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.eventbus.LoginOrExit
import com.cyvobex.sparkhub.eventbus.TokenInvalid
import com.cyvobex.sparkhub.utils.DeviceUtil
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.URLEncoder

/**
 * 自定义拦截器
 *
 */
class MyInterceptor(): Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // 获取请求
        val proceed = chain.request()
        val builder = proceed.newBuilder()
                .header("x-sp-app-type", "android")//应用类型
                .header("x-sp-app-version",AppUtils.getAppVersionName())//当前版本
                .header("x-sp-app-system",DeviceUtils.getSDKVersionName())//系统版本
                .header("x-sp-app-manufacture",DeviceUtils.getManufacturer())//设备所属厂商
                .header("x-sp-app-did",DeviceUtils.getUniqueDeviceId())
                .header("x-sp-app-model",URLEncoder.encode(DeviceUtil.getSystemDevice(), "UTF-8").replace("+", "%20"))//设备型号

        if (TextUtils.isEmpty(BaseApplication.getInstance().loginToken)) {
            //当前未登录，不用添加token
        } else {
            builder.header("x-sp-auth-token",BaseApplication.getInstance().loginToken)
        }
        val request = builder.build()
        //发送请求
        val response = chain.proceed(request)

        val body = response.body
        val string =
                body!!.string()

        if (!TextUtils.isEmpty(string)) {
            try {
                // optInt gives 0 when "code" is absent, so such bodies post no events. Non-JSON
                // text throws JSONException, which is only logged.
                val code = JSONObject(string).optInt("code")
                //310、701==token失效
                if (code == 310 || code == 701) {
                    EventBus.getDefault().post(TokenInvalid(code))
                    EventBus.getDefault().post(LoginOrExit(2))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        return response.newBuilder()
                .body(string.toResponseBody()).build()

    }
}
