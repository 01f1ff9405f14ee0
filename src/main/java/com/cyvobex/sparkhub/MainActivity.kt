/*
 * Decides where the app goes after start-up and then closes itself. onCreate reads launch intents
 * from a home-screen widget, a push notification and an OpenInstall wake-up, and saves the chosen
 * tab and miner in shared settings or posts EventBus tab events. After the permission request,
 * granted or not, it calls the presenter; the config and exchange-rate success callbacks each
 * raise count, and checkInfo routes only when count is 2. Routing goes to AppMainActivity, the
 * guide on first open, or a splash ad, and then this activity finishes.
 */
package com.cyvobex.sparkhub

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData
import com.google.gson.Gson
import com.cyvobex.sparkhub.activity.guide.GuideActivity
import com.cyvobex.sparkhub.activity.server_error.ServerErrorActivity
import com.cyvobex.sparkhub.app_widget.ActionMinerAppWidgetToAppType
import com.cyvobex.sparkhub.constant.Constant
import com.cyvobex.sparkhub.eventbus.ReplaceMinerFragment
import com.cyvobex.sparkhub.eventbus.SwitchMainTab
import com.cyvobex.sparkhub.eventbus.SwitchTitleTab
import com.cyvobex.sparkhub.eventbus.UpdateLocalMiner
import com.cyvobex.sparkhub.fragment.HomeMinerToolsFragment
import com.cyvobex.sparkhub.model.CurrencyExchangeRate
import com.cyvobex.sparkhub.model.config.AppConfigModel
import com.cyvobex.sparkhub.model.config.ConfigItem
import com.cyvobex.sparkhub.model.openinstall.OpenInstallModel
import com.cyvobex.sparkhub.mvp.base.BaseMvpActivity
import com.cyvobex.sparkhub.mvp.contract.FirstMainContract
import com.cyvobex.sparkhub.mvp.data.AppConfigData
import com.cyvobex.sparkhub.mvp.presenter.FirstMainPresenter
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import com.cyvobex.sparkhub.utils.ExchangeRateUtils
import com.cyvobex.sparkhub.utils.UmengNotificationClick
import com.cyvobex.sparkhub.utils.shared_preferences.MinerAppWidgetSPUtils
import com.cyvobex.sparkhub.utils.shared_preferences.SPUtil
import com.umeng.analytics.MobclickAgent
import java.io.Serializable
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class MainActivity : BaseMvpActivity<FirstMainContract.View, FirstMainPresenter>(), FirstMainContract.View {
    /**
     * Counts finished start-up callbacks; checkInfo acts only when this is exactly 2, so a third
     * increment leaves it at 3 and routes nothing.
     */
    private var count = 0
    /**
     * Set by the OpenInstall wake-up; when non-null at checkInfo, routing skips both the guide and
     * the splash ad.
     */
    private var openInstallModel: OpenInstallModel? = null
    /**
     * Launch-image config taken from the config response; its cover decides whether a splash ad is
     * shown.
     */
    private var appAdInfo: ConfigItem? = null

    override fun initPresenter(): FirstMainPresenter = FirstMainPresenter()

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun languageSwitch() {}

    override fun initView() {
        // The permission outcome doesn't gate start-up, because both the granted and the denied
        // callback call requestInfo.
        requestPermissions()
    }

    override fun getCurrencyExchangeRateSuccess(rates: MutableList<CurrencyExchangeRate>?) {
        // Raising count here makes the rates response one of the two that checkInfo waits for.
        count++
        ExchangeRateUtils.getExchangeRates(rates, false)
        checkInfo()
    }

    /**
     * A response with no config or no components still bumps count, so checkInfo can move on
     * without it.
     */
    override fun getConfigSuccess(appConfigModel: AppConfigModel?) {
        if (appConfigModel != null) {
            if (appConfigModel.config != null) {
                if (appConfigModel.config.components != null) {
                    val components: List<ConfigItem> = appConfigModel.config.components
                    var configItem: ConfigItem? = null
                    // Scans every component and keeps the last with domain maintenance; any match
                    // stops normal start-up.
                    components.forEach {
                        if (it?.domain == "maintenance") {
                            configItem = it
                        }
                    }
                    if (configItem != null) {
                        // Returns without raising count, so checkInfo cannot route from this
                        // response and only the server-error screen opens.
                        startActivity(Intent(this@MainActivity, ServerErrorActivity::class.java))
                        finish()
                        return
                    }

                    // Wallet and token data are loaded only after maintenance has been ruled out.
                    AppConfigData.loadBillStatusMaps(appConfigModel.walletConfig)
                    var tokensItem: ConfigItem? = null
                    // Unlike the maintenance scan, this keeps the first tokens component: with two
                    // such items, only the earlier one reaches loadCurrencies.
                    components.forEach {
                        if (tokensItem == null && it?.domain == "tokens") {
                            tokensItem = it
                        }
                    }
                    if (tokensItem != null) {
                        AppConfigData.loadCurrencies(tokensItem!!)
                    }
                    count++
                    appAdInfo = AppConfigData.getLaunchImageConfig(appConfigModel.lanuchImage)
                    checkInfo()
                    return
                }
            }
        }
        count++
        checkInfo()
    }

    /**
     * Nullable so checkInfo and onDestroy can drop it; OpenInstall.getWakeUp gets whatever it
     * holds at call time.
     */
    private var wakeUpAdapter: AppWakeUpAdapter? = object : AppWakeUpAdapter() {
        override fun onWakeUp(appData: AppData) {
            val openInstallString = appData.getData()
            // Once a payload parses, openInstallModel is non-null, and that alone sends checkInfo
            // down the AppMainActivity route, even when segment and currency are empty.
            openInstallModel = Gson().fromJson(openInstallString, OpenInstallModel::class.java)
            if (!TextUtils.isEmpty(openInstallModel?.segment)) {
                openInstallModel?.segment?.let {
                    // Maps segment to a miner tab index: data 0, rigs 1, income 2, farm 3; any
                    // other value, such as pool, falls back to 0.
                    when (it) {
                        "data" -> SharePreferenceUtils.getInstance(this@MainActivity).putOtherSetting("miner_select_tab", "0")
                        "rigs" -> SharePreferenceUtils.getInstance(this@MainActivity).putOtherSetting("miner_select_tab", "1")
                        "income" -> SharePreferenceUtils.getInstance(this@MainActivity).putOtherSetting("miner_select_tab", "2")
                        "farm" -> SharePreferenceUtils.getInstance(this@MainActivity).putOtherSetting("miner_select_tab", "3")
                        else -> SharePreferenceUtils.getInstance(this@MainActivity).putOtherSetting("miner_select_tab", "0")
                    }
                } ?: run {
                    SharePreferenceUtils.getInstance(this@MainActivity).putOtherSetting("miner_select_tab", "0")
                }
                // Any non-empty segment also resets the main tab to 0.
                SharePreferenceUtils.getInstance(this@MainActivity).putOtherSetting("default_select_tab", "0")
            }
            if (!TextUtils.isEmpty(openInstallModel?.currency)) {
                // Currency is upper-cased with Locale.ROOT, so eth is stored as ETH whatever the
                // device language; miner is stored unchanged.
                SharePreferenceUtils.getInstance(this@MainActivity).setLocalMiner(openInstallModel?.currency?.uppercase(Locale.ROOT), openInstallModel?.miner, 3)
            }
        }
    }

    fun checkInfo() {
        // Route order: wake-up data first, then first-open guide, then splash ad, then plain main
        // screen.
        if (count == 2) {
            if (openInstallModel != null) {
                startActivity(Intent(this, AppMainActivity::class.java))
                // Posted right after startActivity, asking for main tab 0 and miner fragment 2 and
                // a reload of the miner stored from the wake-up.
                EventBus.getDefault().post(SwitchMainTab(0))
                EventBus.getDefault().post(ReplaceMinerFragment(2))
                EventBus.getDefault().post(UpdateLocalMiner())
            } else {
                // Reads true when never written, so the first start shows the guide and writes
                // false, sending later starts past it.
                val splashModel = SPUtil<Boolean>("cyvobex_other_setting", Constant.OPEN_APP_FIRST).get(true)
                if (splashModel) {
                    SPUtil<Boolean>("cyvobex_other_setting", Constant.OPEN_APP_FIRST).put(false)
                    startActivity(Intent(this, GuideActivity::class.java))
                } else {
                    // A splash ad is shown only when the launch-image config has a cover;
                    // otherwise the app goes straight to AppMainActivity.
                    if (appAdInfo?.cover != null) {
                        val intent = Intent(this, SplashActivity::class.java)
                        intent.putExtra(SplashActivity.SPLASH_IMAGE_URL, appAdInfo?.cover)
                        // Only a stored default_language of exactly zh uses url; any other value
                        // uses url_en.
                        if ("zh" == SharePreferenceUtils.getInstance(this).getDefaultSetting("default_language")) {
                            intent.putExtra(SplashActivity.SPLASH_URL, appAdInfo?.url)
                        } else {
                            intent.putExtra(SplashActivity.SPLASH_URL, appAdInfo?.url_en)
                        }
                        // The cast makes Kotlin pick the Serializable overload of putExtra for
                        // expire.
                        intent.putExtra(SplashActivity.SPLASH_REC, appAdInfo?.expire as Serializable?)
                        intent.putExtra(SplashActivity.SPLASH_DESCRIBE, appAdInfo?.description)
                        startActivity(intent)
                    } else {
                        startActivity(Intent(this, AppMainActivity::class.java))
                    }
                }
            }
            // Clearing the model means a later checkInfo call could no longer take the wake-up
            // route.
            wakeUpAdapter = null
            openInstallModel = null
            finish()
        }
    }

    private fun requestInfo() {
        // checkInfo doesn't depend on which response lands first, since each success callback only
        // raises count and then checks it.
        mPresenter.getConfig()
        mPresenter.initContext()
    }

    private fun startFromAppWidget(intent: Intent) {
        when (intent.action) {
            "app.widget.miner.to_app" -> {
                // The int extra is used as an ordinal into ActionMinerAppWidgetToAppType; a
                // missing extra gives 0, the first constant, and a value outside the enum's range
                // throws.
                val minerType = ActionMinerAppWidgetToAppType.values()[intent.getIntExtra("TYPE_ACTION_MINER_APPWIDGET_TO_APP", 0)]
                val appWidgetId = intent.getIntExtra("APP_WIDGET_ID", -1)
                val isLight = intent.getBooleanExtra("IS_LIGHT", true)
                // -1 is the default for a missing APP_WIDGET_ID, so such intents change nothing.
                if (appWidgetId != -1) {
                    // IS_LIGHT defaults to true, so an intent without it is logged as
                    // miner_middle_click.
                    if (isLight) {
                        MobclickAgent.onEvent(this, "miner_middle_click")
                    } else {
                        MobclickAgent.onEvent(this, "miner_big_click")
                    }
                    val info = MinerAppWidgetSPUtils.instance.getAppWidgetInfo(appWidgetId, isLight)
                    // With no stored info for this widget id and style, no tab or miner is
                    // changed.
                    if (info != null) {
                        EventBus.getDefault().post(SwitchMainTab(0))
                        SharePreferenceUtils.getInstance(this).putOtherSetting("default_select_tab", "0")
                        SharePreferenceUtils.getInstance(this).setLocalMiner(info.currency, info.miner, 3)
                        // Each target posts a title-tab event and stores the same index in
                        // miner_select_tab; the worker targets also store which worker list to
                        // open.
                        when (minerType) {
                            ActionMinerAppWidgetToAppType.Root -> {
                                EventBus.getDefault().post(SwitchTitleTab(0))
                                SharePreferenceUtils.getInstance(this).putOtherSetting("miner_select_tab", "0")
                            }
                            ActionMinerAppWidgetToAppType.Balance -> {
                                EventBus.getDefault().post(SwitchTitleTab(2))
                                SharePreferenceUtils.getInstance(this).putOtherSetting("miner_select_tab", "2")
                            }
                            ActionMinerAppWidgetToAppType.OnlineWorker -> {
                                EventBus.getDefault().post(SwitchTitleTab(1))
                                SharePreferenceUtils.getInstance(this).putOtherSetting("miner_select_tab", "1")
                                SharePreferenceUtils.getInstance(this).putOtherSetting("miner_worker_tab", HomeMinerToolsFragment.MinerWorkerTab.online.name)
                            }
                            ActionMinerAppWidgetToAppType.OfflineWorker -> {
                                EventBus.getDefault().post(SwitchTitleTab(1))
                                SharePreferenceUtils.getInstance(this).putOtherSetting("miner_select_tab", "1")
                                SharePreferenceUtils.getInstance(this).putOtherSetting("miner_worker_tab", HomeMinerToolsFragment.MinerWorkerTab.offline.name)
                            }
                            else -> {}
                        }
                    }
                }
            }
            "app.widget.miner_pool.to_app" -> {
                // The pool widget ignores extras and just selects main tab 2, both by event and in
                // settings.
                MobclickAgent.onEvent(this, "pool_click")
                EventBus.getDefault().post(SwitchMainTab(2))
                SharePreferenceUtils.getInstance(this).putOtherSetting("default_select_tab", "2")
            }
        }
    }

    private fun startFromNotification(intent: Intent) {
        val action = intent.getStringExtra("action");
        val currency = intent.getStringExtra("currency");
        val miner = intent.getStringExtra("account")
        // Only this action is handled, and only when both action and account extras exist;
        // currency may be null.
        if (intent.action == "app.umeng.notification") {
            if (action != null && miner != null) {
                UmengNotificationClick.processNotificationAction(this, action, currency, miner, true)
            }
        }
    }

    private fun requestPermissions() {
        PermissionUtils.permission(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"
        ).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                requestInfo()
            }

            override fun onDenied() {
                // Denial only shows a toast; start-up then continues as on grant.
                ToastUtils.showShort(BaseApplication.getInstance().getmAppLanguageModel().toast_permissionsfail)
                requestInfo()
            }

        }).request()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Widget and notification extras are read only here; onNewIntent repeats just the wake-up
        // check.
        startFromAppWidget(intent)
        startFromNotification(intent)
        OpenInstall.getWakeUp(intent, wakeUpAdapter)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        OpenInstall.getWakeUp(intent, wakeUpAdapter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also releases the adapter on paths that finish without checkInfo, such as the
        // maintenance redirect.
        wakeUpAdapter = null
    }
}
