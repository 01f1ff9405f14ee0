/*
 * A foreground service that drives refreshes of the home-screen widgets. It reacts to start
 * commands and to the unlock broadcast by enqueuing WorkManager requests that fetch widget data.
 * It also runs coroutine loops that cycle a refresh icon on the widgets through partial updates.
 * Start variants of each intent action broadcast to the matching widget provider and begin an
 * animation, while stop variants cancel it. Miner animations are tracked per widget in
 * refreshJobs, the gas and pool animations each in one job field, and the stored work requests let
 * later calls skip enqueuing while an earlier one is still unfinished.
 */
package com.cyvobex.sparkhub.app_widget

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.app_widget.gas_now.GasNowAppWidget
import com.cyvobex.sparkhub.app_widget.gas_now.GasNowAppWidgetUtils
import com.cyvobex.sparkhub.app_widget.miner_pool.MinerPoolAppWidget
import com.cyvobex.sparkhub.app_widget.miner_pool.MinerPoolAppWidgetUtils
import com.cyvobex.sparkhub.app_widget.cyvobex.MinerAppWidgetUtils
import com.cyvobex.sparkhub.app_widget.cyvobex.large.MinerLargeAppWidget
import com.cyvobex.sparkhub.app_widget.cyvobex.light.MinerLightAppWidget
import com.cyvobex.sparkhub.utils.NotificationUtils
import com.cyvobex.sparkhub.worker.GetMinerAppWidgetInfoWorker
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpdateAppWidgetService : Service(), CoroutineScope {

    /**
     * The last request enqueued by each refresh path. refreshMinerInfo, updateGasNowWidgets and
     * updateMinerPoolWidgets check its WorkManager state and only enqueue a new one once it has
     * finished.
     */
    private var minerWorkRequest: OneTimeWorkRequest? = null
    private var gasNowWorkRequest: OneTimeWorkRequest? = null
    private var minerPoolWorkRequest: OneTimeWorkRequest? = null

    /**
     * Handles of the single icon animation shared by all gas widgets and by all pool widgets; a
     * stop command or a new start cancels them.
     */
    private var gasNowJob: Job? = null
    private var minerPoolJob: Job? = null

    /**
     * Delegates to scope, so launch inside the service runs on Dispatchers.Default and the
     * cancel() extension in onDestroy stops every coroutine started here. The getter is only read
     * after construction, when scope below is already set.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Miner animation jobs, keyed by widget id plus 1000 for light or plus 2000 for large; widget
     * 7 gives 1007 or 2007. Every access is synchronized on the map because coroutines on
     * Dispatchers.Default touch it too.
     */
    private val refreshJobs = mutableMapOf<Int, Job?>()

    companion object {

        // Builds one data request per widget family that currently has widgets, and a builder
        // returning null skips that family. All requests go into a single beginWith call so they
        // start together, and nothing is enqueued when no family qualifies.
        fun enqueueUpdateWorkers(context: Context) {
            val workRequestList = mutableListOf<OneTimeWorkRequest>()
            if (MinerAppWidgetUtils.getLightAppWidgetIds().isNotEmpty() || MinerAppWidgetUtils.getLargeAppWidgetIds().isNotEmpty()) {
                MinerAppWidgetUtils.buildGetInfoWorkRequest()?.run {
                    workRequestList.add(this)
                }
            }
            if (GasNowAppWidgetUtils.getAppWidgetIds().isNotEmpty()) {
                GasNowAppWidgetUtils.createRefreshWorkRequest()?.run {
                    workRequestList.add(this)
                }
            }
            if (MinerPoolAppWidgetUtils.getWidgetIds().isNotEmpty()) {
                MinerPoolAppWidgetUtils.createUpdateWorkRequest()?.run {
                    workRequestList.add(this)
                }
            }
            if (workRequestList.isNotEmpty()) {
                WorkManager.getInstance(context).beginWith(workRequestList).enqueue()
            }
        }

        // Stops the service only when the large, light, pool and gas id lists are all empty.
        fun stopServiceIfIdle(context: Context) {
            if(MinerAppWidgetUtils.getLargeAppWidgetIds().isEmpty()
                && MinerAppWidgetUtils.getLightAppWidgetIds().isEmpty()
                && MinerPoolAppWidgetUtils.getWidgetIds().isEmpty()
                && GasNowAppWidgetUtils.getAppWidgetIds().isEmpty()
            ){
                context.stopService(Intent(context, UpdateAppWidgetService::class.java))
            }
        }
    }

    /**
     * Created on first use in onCreate, and the same instance is unregistered in onDestroy.
     */
    private val userPresentReceiver: UserPresentReceiver by lazy {
        UserPresentReceiver()
    }


    private inner class UserPresentReceiver : BroadcastReceiver() {

        /**
         * ACTION_USER_PRESENT arrives when the user unlocks the device, so every widget family
         * refreshes as the screen becomes usable.
         */
        override fun onReceive(context: Context, intent: Intent) {
            refreshAllWidgets()
        }
    }

    override fun onCreate() {
        super.onCreate()
        registerReceiver(userPresentReceiver, IntentFilter(Intent.ACTION_USER_PRESENT))
        // On Android O and later the service promotes itself to the foreground with an ongoing
        // minimum-priority notification; earlier versions skip this and run as a plain started
        // service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils.initNotificationChannel(this)
            // Tapping the notification opens the app's launch activity; request code 101 with
            // FLAG_UPDATE_CURRENT reuses one PendingIntent across restarts.
            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                this,
                101,
                packageManager.getLaunchIntentForPackage(packageName),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            // Posted on the "app_widget" channel; on Android O and later a channel must exist
            // before posting, hence initNotificationChannel runs first.
            val notification: Notification =
                NotificationCompat.Builder(this, "app_widget")
                    .setOngoing(true)
                    .setSmallIcon(R.drawable.icon_app)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setContentTitle(BaseApplication.instance.mAppLanguageModel.widget_resident_title)
                    .setContentText(BaseApplication.instance.mAppLanguageModel.widget_resident_desc)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setContentIntent(pendingIntent)
                    .build()

            startForeground(101, notification)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        android.util.Log.e("appWidget", "service onStartCommand")
        // The intent is null when the system recreates the sticky service; then no action runs and
        // the service simply stays up.
        intent?.let{
            android.util.Log.e("appWidget", "service action ${it.action}")

            // -1 marks a missing extra, but only the miner branch checks for it.
            val appWidgetId = it.getIntExtra("APP_WIDGET_ID", -1)

            when(it.action){
                "app.widget.update.all" -> {
                    refreshAllWidgets()
                }
                "app.widget.miner.refresh" -> {
                    // A missing IS_LIGHT counts as light, and in every branch a missing
                    // START_REFRESH counts as a stop request.
                    val isLight = it.getBooleanExtra("IS_LIGHT", true)

                    if (appWidgetId != -1) {
                        val isStart = it.getBooleanExtra("START_REFRESH", false)
                        if (isStart) {
                            // The provider of the matching widget kind gets an explicit broadcast
                            // with the same action before the animation and data fetch start.
                            val receiverClass = if (isLight) MinerLightAppWidget::class.java else MinerLargeAppWidget::class.java
                            Intent(this, receiverClass).apply {
                                action = "app.widget.miner.refresh"
                                sendBroadcast(this)
                            }

                            startMinerRefresh(appWidgetId, isLight)
                        } else {
                            // Must use the same key formula as startMinerRefresh, or the stop
                            // would miss the job that the start stored.
                            val jobKey = if (isLight) appWidgetId + 1000 else appWidgetId + 2000
                            android.util.Log.e("appWidget", "onStartCommand $jobKey")
                            synchronized(refreshJobs) {
                                refreshJobs[jobKey]?.cancel()
                                refreshJobs[jobKey] = null
                            }
                        }
                    }
                }
                "app.widget.gas.now.update" -> {
                    val isStart = it.getBooleanExtra("START_REFRESH", false)
                    if (isStart) {
                        Intent(this, GasNowAppWidget::class.java).apply {
                            action = "app.widget.gas.now.update"
                            sendBroadcast(this)
                        }
                        updateGasNowWidgets()
                    } else {
                        // Cancelling ends only the icon animation; an already enqueued gas request
                        // keeps running.
                        gasNowJob?.cancel()
                        gasNowJob = null
                    }
                }
                "app.widget.miner_pool.switch" -> {
                    // The id is passed as read, so it is -1 when the extra is absent.
                    MinerPoolAppWidgetUtils.toggleIncomeType(this, appWidgetId)
                }
                "app.widget.miner_pool.update" -> {
                    val isStart = it.getBooleanExtra("START_REFRESH", false)
                    if (isStart) {
                        Intent(this, MinerPoolAppWidget::class.java).apply {
                            action = "app.widget.miner_pool.update"
                            sendBroadcast(this)
                        }
                        updateMinerPoolWidgets()
                    } else {
                        minerPoolJob?.cancel()
                        minerPoolJob = null
                    }
                }
            }

        }
        // START_STICKY asks the system to recreate the service after killing it, which brings back
        // the unlock receiver and, on Android O and later, the notification.
        return Service.START_STICKY
    }


    /**
     * Each step checks its own pending request, so repeated unlocks do not stack duplicate work.
     */
    private fun refreshAllWidgets() {
        refreshMinerInfo()
        updateGasNowWidgets()
        updateMinerPoolWidgets()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the unlock receiver, then cancel() stops every animation coroutine through the
        // shared scope; enqueued WorkManager requests are left alone.
        unregisterReceiver(userPresentReceiver)
        cancel()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Enqueues a data fetch for one miner widget and runs its icon animation, replacing any
     * animation already stored under the same key.
     */
    private fun startMinerRefresh(appWidgetId: Int, isLight: Boolean) {
        val jobKey = if (isLight) appWidgetId + 1000 else appWidgetId + 2000

        val job = launch {
            // Frames are picked as (i + 1) % 11, so i = 0 shows the second image and i = 10 wraps
            // to the first.
            val imgResources = listOf(
                R.mipmap.icon_miner_app_widget_refresh1,
                R.mipmap.icon_miner_app_widget_refresh2,
                R.mipmap.icon_miner_app_widget_refresh3,
                R.mipmap.icon_miner_app_widget_refresh4,
                R.mipmap.icon_miner_app_widget_refresh5,
                R.mipmap.icon_miner_app_widget_refresh6,
                R.mipmap.icon_miner_app_widget_refresh7,
                R.mipmap.icon_miner_app_widget_refresh8,
                R.mipmap.icon_miner_app_widget_refresh9,
                R.mipmap.icon_miner_app_widget_refresh10,
                R.mipmap.icon_miner_app_widget_refresh11,
            )

            // miner Info
            val data = if (isLight) {
                // The worker receives only this widget id, as a one-element array under the key
                // for its kind.
                Data.Builder()
                    .put("MINER_LIGHT_APP_WIDGET_IDS", arrayOf(appWidgetId))
                    .build()
            } else {
                Data.Builder()
                    .put("MINER_LARGE_APP_WIDGET_IDS", arrayOf(appWidgetId))
                    .build()
            }
            val workRequest = OneTimeWorkRequest.Builder(GetMinerAppWidgetInfoWorker::class.java)
                .setInputData(data)
                .build()
            WorkManager.getInstance(BaseApplication.instance).enqueue(workRequest)

            // 2000 frames with 10 ms delays keep the icon turning for at least 20 seconds unless a
            // stop command or a new start cancels the job. delay is where that cancellation takes
            // effect.
            repeat(2000) { i ->
                RemoteViews(
                    packageName,
                    if (isLight) R.layout.miner_light_app_widget else R.layout.miner_large_app_widget
                ).run {
                    setImageViewResource(R.id.ivRefresh, imgResources[(i + 1) % imgResources.size])
                    // partiallyUpdateAppWidget changes only the refresh image and keeps the rest
                    // of the widget as the provider last set it.
                    AppWidgetManager.getInstance(this@UpdateAppWidgetService).partiallyUpdateAppWidget(appWidgetId, this)
                    delay(10L)
                }

            }

            synchronized(refreshJobs) {
                // Clears the entry only if it still holds this coroutine's own job, so an
                // animation stored later under the same key is not removed.
                if (refreshJobs[jobKey] === coroutineContext[Job]) {
                    refreshJobs[jobKey]?.cancel()
                    refreshJobs[jobKey] = null
                }
            }
        }

        // Cancels the previous job for the same key before storing the new one, keeping one
        // tracked animation per key.
        synchronized(refreshJobs) {
            refreshJobs[jobKey]?.cancel()
            refreshJobs[jobKey] = job
        }
        job.start()

    }

    private fun refreshMinerInfo() {
        // Enqueues only when there was no earlier request, its info is missing, or it reached a
        // finished state; != false covers both null and true. get() blocks the calling thread
        // until WorkManager answers.
        if(minerWorkRequest == null || WorkManager.getInstance(BaseApplication.instance).getWorkInfoById(minerWorkRequest!!.id).get()?.state?.isFinished != false){
            minerWorkRequest = MinerAppWidgetUtils.buildGetInfoWorkRequest()
            minerWorkRequest?.let {
                WorkManager.getInstance(BaseApplication.instance).enqueue(it)
            }
        }
    }

    private fun updateGasNowWidgets() {
        // With no gas widgets placed, nothing is animated or fetched.
        if(GasNowAppWidgetUtils.getAppWidgetIds().isNotEmpty()){
            if(gasNowWorkRequest == null || WorkManager.getInstance(BaseApplication.instance).getWorkInfoById(gasNowWorkRequest!!.id).get()?.state?.isFinished != false){
                gasNowJob?.cancel()
                // The old animation is cancelled first, and also stores the new job so a stop
                // command can reach it.
                launch(Dispatchers.Default) {
                    val imgResources = listOf(
                        R.mipmap.icon_gas_now_widget_refresh,
                        R.mipmap.icon_gas_now_widget_refresh1,
                        R.mipmap.icon_gas_now_widget_refresh2,
                        R.mipmap.icon_gas_now_widget_refresh3,
                        R.mipmap.icon_gas_now_widget_refresh4,
                        R.mipmap.icon_gas_now_widget_refresh5,
                    )
                    // 2000 frames at 20 ms last at least 40 seconds. The id list is read again on
                    // every frame, so widgets added or removed meanwhile are picked up.
                    repeat(2000) {i ->
                        RemoteViews(packageName, R.layout.gas_now_app_widget).run {
                            setImageViewResource(R.id.ivRefresh, imgResources[(i + 1) % imgResources.size])
                            AppWidgetManager.getInstance(this@UpdateAppWidgetService).partiallyUpdateAppWidget(GasNowAppWidgetUtils.getAppWidgetIds(), this)
                        }
                        delay(20L)
                    }

                    // Clears the field when the animation ends by itself.
                    gasNowJob?.cancel()
                    gasNowJob = null
                }.also {
                    gasNowJob = it
                    it.start()
                }
                // Stored so the next call can tell whether this request has finished.
                gasNowWorkRequest = GasNowAppWidgetUtils.createRefreshWorkRequest()
                gasNowWorkRequest?.let {
                    WorkManager.getInstance(BaseApplication.instance).enqueue(it)
                }
            }

        }

    }

    private fun updateMinerPoolWidgets() {
        if(MinerPoolAppWidgetUtils.getWidgetIds().isNotEmpty()){

            if(minerPoolWorkRequest == null ||
                WorkManager.getInstance(BaseApplication.instance)
                    .getWorkInfoById(minerPoolWorkRequest!!.id).get()?.state?.isFinished != false){
                minerPoolJob?.cancel()
                launch {
                    // The pool widget reuses the six gas icon frames and cycles them the same way.
                    val imgResources = listOf(
                        R.mipmap.icon_gas_now_widget_refresh,
                        R.mipmap.icon_gas_now_widget_refresh1,
                        R.mipmap.icon_gas_now_widget_refresh2,
                        R.mipmap.icon_gas_now_widget_refresh3,
                        R.mipmap.icon_gas_now_widget_refresh4,
                        R.mipmap.icon_gas_now_widget_refresh5,
                    )
                    repeat(2000) {i ->
                        RemoteViews(packageName, R.layout.miner_pool_app_widget).run{
                            setImageViewResource(R.id.ivRefresh, imgResources[(i + 1) % imgResources.size])
                            AppWidgetManager.getInstance(this@UpdateAppWidgetService).partiallyUpdateAppWidget(MinerPoolAppWidgetUtils.getWidgetIds(), this)
                        }

                        delay(20L)
                    }

                    // Clears the field when the animation ends by itself.
                    minerPoolJob?.cancel()
                    minerPoolJob = null

                }.also {
                    minerPoolJob = it
                    it.start()
                }

                // Stored so the next call can tell whether this request has finished.
                minerPoolWorkRequest = MinerPoolAppWidgetUtils.createUpdateWorkRequest()
                minerPoolWorkRequest?.let {
                    WorkManager.getInstance(BaseApplication.instance).enqueue(it)
                }
            }
        }
    }
}
