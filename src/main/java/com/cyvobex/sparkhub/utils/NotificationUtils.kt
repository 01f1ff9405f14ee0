/*
 * Registers the "app_widget" notification channel at high importance and keeps its content private
 * on the lock screen. The channel is named with about_content_wechat from the language model that
 * BaseApplication holds at call time.
 */
package com.cyvobex.sparkhub.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.cyvobex.sparkhub.BaseApplication

object NotificationUtils {
  fun initNotificationChannel(context: Context) {
    createAppWidgetChannel(context)
  }

  private fun createAppWidgetChannel(context: Context) {
    val model = BaseApplication.instance.mAppLanguageModel
    val channel = NotificationChannel("app_widget", model.about_content_wechat, NotificationManager.IMPORTANCE_HIGH)
    //锁屏可见性
    channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
    registerChannel(context, channel)
  }

  /**
   * 通道注册
   *
   * @param notificationChannel 通道实体
   */
  private fun registerChannel(context: Context, notificationChannel: NotificationChannel) {
    // When the system returns no notification service, this throws a NullPointerException instead
    // of registering the channel.
    val service = context.getSystemService(Context.NOTIFICATION_SERVICE)
        ?: throw NullPointerException("null cannot be cast to non-null type android.app.NotificationManager")
    (service as NotificationManager).createNotificationChannel(notificationChannel)
  }
}
