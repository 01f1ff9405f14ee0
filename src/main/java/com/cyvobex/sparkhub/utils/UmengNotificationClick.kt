/*
 * Handles taps on push notifications, choosing a path by app state. If the process is not running,
 * it starts MainActivity in a new task with action, currency and account as extras. If the app is
 * running but there is neither a login token nor a saved address, it only brings the app forward.
 * Otherwise it foregrounds the app if needed and calls processNotificationAction with showUI
 * false. That method either stores the data in BaseApplication.configJson or updates the saved
 * wallet or miner selection and posts EventBus events for the screens to switch tabs.
 */
package com.cyvobex.sparkhub.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.MainActivity
import com.cyvobex.sparkhub.eventbus.ReplaceMinerFragment
import com.cyvobex.sparkhub.eventbus.SwitchMainTab
import com.cyvobex.sparkhub.eventbus.UpdateWallet
import com.cyvobex.sparkhub.model.MineMinerAccountInfo
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object UmengNotificationClick {
  fun handleNotificationClick(context: Context, action: String, currency: String?, account: String) {
    val isAppRunning = AppUtils.isAppRunning(AppUtils.getAppPackageName())
    if (isAppRunning) {
      //判断APP在前台还是后台
      val loginToken = BaseApplication.getInstance().getLoginToken()
      // With no login token and no saved address, the tap only brings the app forward, and no
      // action is processed.
      if (TextUtils.isEmpty(loginToken) && SharePreferenceUtils.getInstance(context).getSelectAddressInfo() == null) {
        if (!AppUtils.isAppForeground()) {
          AppUtils.launchApp(AppUtils.getAppPackageName())
        }
        return
      }
      if (AppUtils.isAppForeground()) {
        //前台切换到首页显示
        Log.e("UmengNotificationClick", "1-1")
        processNotificationAction(context, action, currency, account, false)
      } else {
        //后台切换到首页显示
        Log.e("UmengNotificationClick", "1-2")
        AppUtils.launchApp(AppUtils.getAppPackageName())
        processNotificationAction(context, action, currency, account, false)
      }
    } else {
      Log.e("UmengNotificationClick", "2")
      // When the process is not running, the data travels as intent extras under the keys
      // "currency", "action" and "account", together with a custom action string.
      val intent = Intent(context, MainActivity::class.java)
      intent.setAction("app.umeng.notification")
      // The push SDK hands the application's context: the screen starts in a new task.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      intent.putExtra("currency", currency)
      intent.putExtra("action", action)
      intent.putExtra("account", account)
      context.startActivity(intent)
    }
  }


  /**
   * showUI changes only the deposit and withdraw case, which then stores the data in
   * BaseApplication.configJson instead of switching wallet. Actions other than the four listed do
   * nothing.
   */
  fun processNotificationAction(context: Context, action: String, currency: String?, account: String, showUI: Boolean) {
    Log.e("UmengNotificationClick", action)
    var addressInfo: RNSeachHistoryEntity? = null
    try {
      // A failed read leaves addressInfo null, and the miner cases then always call setLocalMiner.
      addressInfo = SharePreferenceUtils.getInstance(context).getSelectAddressInfo()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    when (action) {
      //到账通知
      "deposit_success", "withdraw_success" -> {
        Log.e("UmengNotificationClick", "WITHDRAW_SUCCESS $currency")

        if (currency == null) {
          return
        }
        if (showUI) {
          val configJson = JSONObject()
          configJson.put("account", account)
          configJson.put("currency", currency)
          configJson.put("action", action)
          BaseApplication.configJson = configJson
        } else {
          // Needs BaseApplication.mineMinerAccounts to be loaded. A null list, or no account whose
          // name equals account, ends the case without saving or posting anything. The first
          // matching name wins.
          val list = BaseApplication.mineMinerAccounts ?: return
          var accountInfo: MineMinerAccountInfo? = null
          for (data in list) {
            if (data.name == account) {
              accountInfo = data
              break
            }
          }
          if (accountInfo != null) {
            Log.e("UmengNotificationClick", "WITHDRAW_SUCCESS $accountInfo")
            SharePreferenceUtils.getInstance(context).setLocalWallet(accountInfo)
            EventBus.getDefault().post(UpdateWallet(currency))
            EventBus.getDefault().post(SwitchMainTab(1))
          }
        }

      }

      //矿机离线通知
      "rig_offline" -> {
        if (addressInfo?.wallet !== account) {
          SharePreferenceUtils.getInstance(context).setLocalMiner(currency, account, 3)
        }
        // rig_offline and mining_reward differ only in the "miner_select_tab" value, "1" against
        // "2". In both cases the settings are written before the events are posted.
        SharePreferenceUtils.getInstance(context).putOtherSetting("miner_select_tab", "1")
        SharePreferenceUtils.getInstance(context).putOtherSetting("default_select_tab", "0")
        //根据type切换显示tab,miner_worker_list

        EventBus.getDefault().post(ReplaceMinerFragment(2))
        EventBus.getDefault().post(SwitchMainTab(0))
        return
      }

      //出块成功通知
      "mining_reward" -> {
        if (addressInfo?.wallet !== account) {
          SharePreferenceUtils.getInstance(context).setLocalMiner(currency, account, 3)
        }
        SharePreferenceUtils.getInstance(context).putOtherSetting("miner_select_tab", "2")
        SharePreferenceUtils.getInstance(context).putOtherSetting("default_select_tab", "0")
        //根据type切换显示tab,miner_worker_list

        EventBus.getDefault().post(ReplaceMinerFragment(2))
        EventBus.getDefault().post(SwitchMainTab(0))
        return
      }
    }
  }
}
