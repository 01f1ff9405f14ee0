/*
 * Shows the account's binding rows (phone, login device, WeChat binding, WeChat follow) with
 * localized titles, and gives each row its action. The init block inflates the layout and sets
 * only the titles. The caller must then call bindInfo with a BindingInfo to fill in the values and
 * click handlers. Tapping the WeChat row creates and registers an SDK handle the first time, then
 * sends an auth request. The follow row opens a dialog whose callback runs the caller's reload
 * function.
 */
package com.cyvobex.sparkhub.activity.notify_setting.view.device_binding

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.activity.CommonWebViewActivity
import com.cyvobex.sparkhub.constant.ConstantUrl
import com.cyvobex.sparkhub.model.BindingInfo
import com.cyvobex.sparkhub.widget.dialog.WechatSubscribeDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.view_device_binding.view.*

class DeviceBindingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        // Inflating with attachToRoot true must happen first, because the synthetic view
        // references used below only resolve once the layout is attached.
        LayoutInflater.from(context).inflate(R.layout.view_device_binding, this, true)

        tvTitle.text = BaseApplication.instance.mAppLanguageModel.settings_title_hint
        dbiPhone.setTitle(BaseApplication.instance.mAppLanguageModel.login_ph_phone)
        dbiLoginDevice.setTitle(BaseApplication.instance.mAppLanguageModel.reminder_login_phone)
        dbiWX.setTitle(BaseApplication.instance.mAppLanguageModel.reminder_wechat_bind)
        dbiWXSubscribe.setTitle(BaseApplication.instance.mAppLanguageModel.reminder_wechat_follow)
        // Only the follow row hides its separator line.
        dbiWXSubscribe.hideLine()
    }

    // Stays null until the first WeChat auth tap, then is reused for every later tap.
    private var wxApi: IWXAPI? = null

    fun bindInfo(bindingInfo: BindingInfo, reloadSetting: () -> Unit) {
        // Tapping the phone row opens the phone-binding page in CommonWebViewActivity, passing the
        // page address and the localized title as "url" and "title" extras.
        dbiPhone.setData(bindingInfo.phone, BaseApplication.instance.mAppLanguageModel.accountsettigns_action_bind) {
            context.startActivity(
                Intent(
                    context,
                    CommonWebViewActivity::class.java
                )
                    .putExtra("url", ConstantUrl.phoneBindUrl)
                    .putExtra("title", BaseApplication.getInstance().getmAppLanguageModel().accountsettings_name_phone)
            )
        }
        // The login-device row gets an empty action label and a handler that does nothing, so it
        // only displays the phone model.
        dbiLoginDevice.setData(bindingInfo.phoneModel, "") {}
        // The status text shows the bound label only when wechatBound is true and is empty
        // otherwise, while the action label always reads as bind.
        dbiWX.setData(
            if (bindingInfo.wechatBound) BaseApplication.instance.mAppLanguageModel.accountsettings_subname_bind else "",
            BaseApplication.instance.mAppLanguageModel.accountsettigns_action_bind
        ) {
            requestWechatAuth()
        }

        dbiWXSubscribe.setData(
            if (bindingInfo.wechatSubscribe) BaseApplication.instance.mAppLanguageModel.btn_followed else "",
            BaseApplication.instance.mAppLanguageModel.btn_unfollow
        ) {
            // The dialog callback calls reloadSetting so the caller can refresh its settings after
            // the user follows.
            WechatSubscribeDialog(context) { reloadSetting() }.show()
        }

    }

    private fun requestWechatAuth() {
        // The handle is created and registered only once; later calls skip straight to building
        // the request.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
            wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The WeChat SDK returns this state value in its auth response, which lets the receiver
        // match the response to this bind request.
        req.state = "wechat_sdk_bind"
        wxApi?.sendReq(req)
    }
}
