/*
 * Application that prepares the process at start-up and holds state shared across the program.
 * onCreate first stores the object in instance, then runs setup in a fixed order: environment and
 * HTTP client, library init, night mode, the saved login token, the X5 web core and a disk cache
 * for web content, the language model, install attribution in the main process only, Umeng
 * analytics and push, crash reporting, and an RxJava I/O scheduler hook. The public static maps,
 * lists and numbers are plain HashMap, ArrayList and primitive fields with no synchronization
 * here. The push callbacks built in initUmeng write to shared preferences and post EventBus
 * events, which lets the main screen switch tab or show unread chat state.
 */
package com.cyvobex.sparkhub;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.fm.openinstall.OpenInstall;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.cyvobex.sparkhub.activity.CommonWebViewActivity;
import com.cyvobex.sparkhub.constant.Constant;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.eventbus.ChatOnline;
import com.cyvobex.sparkhub.eventbus.SwitchMainTab;
import com.cyvobex.sparkhub.http.ContantUtils;
import com.cyvobex.sparkhub.http.OkHttpUtils;
import com.cyvobex.sparkhub.model.AttentionMinerAccountInfo;
import com.cyvobex.sparkhub.model.MineMinerAccountInfo;
import com.cyvobex.sparkhub.model.config.ConfigBillStatus;
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem;
import com.cyvobex.sparkhub.model.i18n.AppLanguageModel;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.I18NUtils;
import com.cyvobex.sparkhub.utils.LanguageUtils;
import com.cyvobex.sparkhub.utils.RxJavaSetIOKt;
import com.cyvobex.sparkhub.utils.UmengNotificationClick;
import com.cyvobex.sparkhub.utils.shared_preferences.SPUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import ren.yale.android.cachewebviewlib.CacheType;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;
import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

public class BaseApplication extends Application {
    /**
     * Null until onCreate runs. Static callers such as getInstance and getLanguageModel rely on it
     * being set.
     */
    public static BaseApplication instance;
    /**
     * Three maps from string keys to bill status entries; nothing in this class fills or reads
     * them.
     */
    public static Map<String, ConfigBillStatus> billStatusMapA = new HashMap<>();
    public static Map<String, ConfigBillStatus> billStatusMapB = new HashMap<>();
    public static Map<String, ConfigBillStatus> billStatusMapC = new HashMap<>();
    public static Map<String, String> stringCache = new HashMap<>();
    public static Map<Integer, String> intStringCache = new HashMap<>();
    /**
     * Starts at 1.0, so a conversion made before any rate is set leaves amounts unchanged: 5 × 1.0
     * = 5.
     */
    public static double exchangeRate = 1.0;
    public static List<ConfigCurrencyItem> currencyItems = new ArrayList<>();
    public static List<MineMinerAccountInfo> mineMinerAccounts = new ArrayList<>();
    public static List<AttentionMinerAccountInfo> attentionMinerAccounts = new ArrayList<>();
    /**
     * clearWebCache sets this to false; nothing in this class sets it to true.
     */
    public static boolean isCacheCleared = false;
    public static boolean isProcessChecked = false;
    public static JSONObject configJson = null;
    /**
     * No initializer, so it is 0.0 until other code assigns it.
     */
    public static double rateScale;
    public static String deviceToken;

    public static double getExchangeRate() {
        return BaseApplication.exchangeRate;
    }

    public static void setExchangeRate(double exchangeRate) {
        BaseApplication.exchangeRate = exchangeRate;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    /**
     * Empty until onCreate reads the saved login_token setting. setLoginToken changes only this
     * in-memory copy, not the stored setting.
     */
    private String loginToken = "";
    public static OkHttpClient httpClient;
    /**
     * Filled with the device token by the push registration callback in registerPush; stays null
     * if registration fails.
     */
    private String notificationPayload;
    public String getNotificationPayload() {
        // Logs only when a value is present; a null value is returned as is.
        if (null != notificationPayload) {
            Log.e("UmengNotificationClick", notificationPayload);
        }
        return notificationPayload;
    }

    public void setNotificationPayload(String notificationPayload) {
        this.notificationPayload = notificationPayload;
    }

    public AppLanguageModel getLanguageModel() {
        // Reloads when the field is null, for example after setLanguageModel(null). It passes
        // instance, so it depends on onCreate having run.
        if (languageModel == null)
            languageModel = LanguageUtils.loadAppLanguageModel(instance);
        return languageModel;
    }

    /**
     * Other names callers use for getLanguageModel(); getMAppLanguageModel is the Kotlin property
     * mAppLanguageModel.
     */
    public AppLanguageModel getmAppLanguageModel() {
        return getLanguageModel();
    }

    public AppLanguageModel getMAppLanguageModel() {
        return getLanguageModel();
    }

    public AppLanguageModel getLanguageStrings() {
        return getLanguageModel();
    }

    public AppLanguageModel getAppLanguage() {
        return getLanguageModel();
    }

    public void setLanguageModel(AppLanguageModel languageModel) {
        this.languageModel = languageModel;
    }

    public AppLanguageModel languageModel;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup step, so those steps and the callbacks they register can
        // reach the application through instance.
        instance = this;

        ConstantUrl.initEnv(this);
        ContantUtils.createDisposables();
        httpClient = OkHttpUtils.getInstance().getClient();
        // Utils.init has to come before the AppUtils calls made later in initCrashReport and in
        // the push notification builder.
        Utils.init(this);
        // 初始化夜间模式
        initNightMode();
        // Read from the other-settings store under login_token; getLoginToken returns this value.
        loginToken = SharePreferenceUtils.getInstance(this).getOtherSetting("login_token");
        // Both callbacks are empty, so the app does not act on the result of X5 core
        // initialization.
        QbSdk.PreInitCallback preCallBackUrl = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), preCallBackUrl);
        WebViewCacheInterceptor.Builder builder = new WebViewCacheInterceptor.Builder(this);
        // Cache of 1024 × 1024 × 100 = 104,857,600 bytes (100 MB) in a folder under the app cache
        // directory, with 20-second connect and read timeouts and the FORCE cache type.
        builder.setCachePath(new File(this.getCacheDir(), "cache_path_name"))
                .setCacheSize(1024 * 1024 * 100)
                .setConnectTimeoutSecond(20L)
                .setReadTimeoutSecond(20L)
                .setCacheExtensionConfig(new CacheExtensionConfig())
                .setCacheType(CacheType.FORCE);
        WebViewCacheInterceptorInst.getInstance().init(builder);
        // Loaded here with the base context; getLanguageModel reloads only if this is null.
        languageModel = LanguageUtils.loadAppLanguageModel(getBaseContext());
        initOpenInstall();
        // 友盟初始化
        initUmeng();
        //设置Crash收集
        initCrashReport();
        RxJavaSetIOKt.setInitIoSchedulerHandler();
    }

    private void initNightMode() {
        SPUtil<Integer> mode = new SPUtil<>("cyvobex_other_setting",
                Constant.SHARED_OTHER_SETTING_NIGHT_MODEL);
        // Falls back to MODE_NIGHT_FOLLOW_SYSTEM when nothing is saved. The default mode is set
        // only when the saved value differs from the current one.
        Integer value = mode.get(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        if (value != AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.setDefaultNightMode(value);
        }
    }

    private void initOpenInstall() {
        if (isMainProcess()) {//防止其他进程调用init方法（包含share进程）
            OpenInstall.init(instance); //初始化OpenInstall
        }
    }

    /**
     * Finds this pid among the running processes and compares that entry's process name with the
     * package name. Returns false when the pid is not in the list.
     */
    public boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getSystemService(
                Context.ACTIVITY_SERVICE);
        boolean isMainProcess = false;
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = manager
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : runningProcesses) {
            if (info.pid == pid) {
                isMainProcess = getApplicationInfo().packageName
                        //主进程名就是包名
                        .equals(info.processName);
                break;
            }
        }
        return isMainProcess;
    }

    /**
     * 初始化CrashReport
     */
    private void initCrashReport() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Only the process named like the package uploads crash reports. A null name, meaning
        // /proc could not be read, is also treated as that process.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        strategy.setAppVersion(AppUtils.getAppVersionName());
        // Uses the saved user's name as the crash-report user id, and only when user info is
        // stored.
        if (SharePreferenceUtils.getUserInfo(instance) != null) {
            CrashReport.setUserId(SharePreferenceUtils.getUserInfo(instance).getName());
        }
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * 初始化友盟SDK信息
     */
    private void initUmeng() {
        UMConfigure.init(this,
                "YOUR_UMENG_APP_KEY",
                "Umeng", UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_MESSAGE_SECRET");
        // 打开统计SDK调试模式
        UMConfigure.setLogEnabled(true);
        // 进程事件监测
        UMConfigure.setProcessEvent(true);

        // Page views are recorded manually. Umeng does not catch uncaught exceptions, which leaves
        // them to the crash reporter set up in initCrashReport.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        MobclickAgent.setCatchUncaughtExceptions(false);
        // Registers the Xiaomi and Huawei push channels alongside the Umeng push agent configured
        // below.
        MiPushRegistar.register(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        HuaWeiRegister.register(this);
        final PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setNotificationPlaySound(1);
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 自定义消息的回调方法
             */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Posted to the main looper because a Toast needs a thread with a looper, and this
                // callback is not guaranteed to arrive on the main thread.
                new Handler(getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                    }
                });
            }

            /**
             * 自定义通知栏样式回调 方法
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // A non-empty tabbar extra marks an unread support message. The flag is stored in
                // preferences so it persists, and ChatOnline is posted for screens already
                // listening.
                if (msg.extra != null && !TextUtils.isEmpty(msg.extra.get("tabbar"))) {
                    SharePreferenceUtils.getInstance(instance).putOtherSetting("is_have_suppport_no_read_msg", "1");
                    EventBus.getDefault().post(new ChatOnline());
                }
                // builder_id 1 gets the custom RemoteViews layout; any other id uses the library's
                // default style.
                switch (msg.builder_id) {
                    case 1:
                        Notification.Builder builder;
                        // From Android O on, a notification must belong to a channel. The channel
                        // id is the package name, and the channel is created again for every such
                        // message.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel channel = new NotificationChannel(context.getPackageName(),
                                    AppUtils.getAppName(), NotificationManager.IMPORTANCE_DEFAULT);
                            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                                    .createNotificationChannel(channel);
                            builder = new Notification.Builder(context, context.getPackageName());
                        } else {
                            builder = new Notification.Builder(context);
                        }
                        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
                        myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                        myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                        myNotificationView.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, msg));
                        myNotificationView.setImageViewResource(R.id.notification_small_icon,
                                getSmallIconId(context, msg));
                        builder.setContent(myNotificationView)
                                .setSmallIcon(getSmallIconId(context, msg))
                                .setTicker(msg.ticker)
                                .setAutoCancel(true);

                        return builder.getNotification();
                    default:
                        //其他builder_id使用默认样式
                        return super.getNotification(context, msg);
                }
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        /**
         * 自定义通知点击行为的回调处理
         * */
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Log.e("getNotification", msg.toString());
            }

            //使用自有函数打开自定义消息url
            @Override
            public void openUrl(Context context, UMessage msg) {
                // A web page opens when after_open is go_url and the url is non-empty; otherwise
                // default handling runs.
                LogUtils.e(msg.extra + "---openUrl--notificationClickHandler---");
                if ("go_url".equals(msg.after_open) && !TextUtils.isEmpty(msg.url)) {
                    Intent intent = new Intent(getBaseContext(), CommonWebViewActivity.class);
                    // NEW_TASK is required because this start comes from the application context,
                    // not from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("url", msg.url);
                    intent.putExtra("title", msg.title);
                    startActivity(intent);
                } else {
                    super.openUrl(context, msg);
                }
            }
            //使用自有函数打开自定义消息消失
            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
                LogUtils.e(msg.extra + "---dismissNotification--notificationClickHandler---");
            }
            //使用自有函数打开自定义消息后台更新
            @Override
            public void autoUpdate(Context context, UMessage msg) {
                super.autoUpdate(context, msg);
                LogUtils.e(msg.extra + "---autoUpdate--notificationClickHandler---");
            }
            //使用自有函数打开自定义消息打开Activity
            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                LogUtils.e(msg.extra + "---openActivity--notificationClickHandler---");
            }

            //使用自有函数打开自定义消息打开应用
            @Override
            public void launchApp(Context context, UMessage msg) {
                LogUtils.e(msg.extra + "---launchApp--notificationClickHandler---");
                // Routing order: a non-empty action together with a non-empty account goes to
                // UmengNotificationClick. Otherwise, a non-empty tabbar is saved as the default
                // tab, the main activity opens, and SwitchMainTab is posted; extras {tabbar: "2"}
                // store "2" and post SwitchMainTab(2). The default launchApp below runs in every
                // case.
                if (null != msg.extra) {
                    Map<String, String> params = msg.extra;
                    String action = params.get("action");
                    String currency = params.get("currency");
                    String account = params.get("account");
                    if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(account)) {
                        Log.e("UmengNotificationClick", action + account + currency);
                        UmengNotificationClick.INSTANCE.handleNotificationClick(context, action, currency, account);
                    } else {
                        String tabbar = params.get("tabbar");
                        if (!TextUtils.isEmpty(tabbar)) {
                            SharePreferenceUtils.getInstance(instance).putOtherSetting("default_select_tab", tabbar);
                            startActivity(new Intent(context, AppMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            // The tabbar text must be numeric; Integer.parseInt throws
                            // NumberFormatException otherwise, and that happens after the tab has
                            // already been saved and the activity started.
                            EventBus.getDefault().post(new SwitchMainTab(Integer.parseInt(tabbar)));
                        }
                    }
                }
                super.launchApp(context, msg);
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

        // Registration runs on a new thread so onCreate does not wait for it; the token arrives
        // later through the callback.
        new Thread(() -> registerPush(mPushAgent)).start();
    }

    private void registerPush(PushAgent mPushAgent) {
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                Log.e("DEVICE_ID", deviceToken);
                // The device token is kept as the notification payload. onFailure does nothing, so
                // the payload stays null when registration fails.
                setNotificationPayload(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createRefreshHeader(context, layout));
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createRefreshFooter(context, layout));
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    private static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // Each header created this way also sets the layout's primary colour to colorPrimary.
        layout.setPrimaryColorsId(R.color.colorPrimary);//全局设置主题颜色
        return new MaterialHeader(context);
    }

    private static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(context);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the saved default language after any configuration change, such as a switch
        // of the system locale.
        updateI18n();
    }

    private void updateI18n() {
        I18NUtils.applyLanguage(getBaseContext(), LanguageUtils.getDefaultLanguage(instance));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so that classes in secondary dex files can
        // be loaded.
        MultiDex.install(this);
    }

    /**
     * Deletes the two WebView databases (an exception is only printed), then each of the two cache
     * folders that exists, and finally empties both miner account lists.
     */
    public void clearWebCache() {
        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        File appCacheDir = new File(getFilesDir().getAbsolutePath() + "/webcache");
        LogUtils.e("appCacheDir path=" + appCacheDir.getAbsolutePath());
        File webviewCacheDir = new File(getCacheDir().getAbsolutePath() + "/webviewCache");
        LogUtils.e("webviewCacheDir path=" + webviewCacheDir.getAbsolutePath());
        //删除webview自身的缓存
        if (webviewCacheDir.exists()) {
            deleteRecursively(webviewCacheDir);
        }
        //删除webview的缓存
        if (appCacheDir.exists()) {
            deleteRecursively(appCacheDir);
        }
        mineMinerAccounts.clear();
        attentionMinerAccounts.clear();
        isCacheCleared = false;
    }

    /**
     * Depth-first: each directory's contents are deleted before the directory itself, because a
     * non-empty directory cannot be removed. A path that does not exist is only logged.
     */
    public void deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
            // Runs for files as well as directories; for a file it repeats the delete above.
            file.delete();
        } else {
            LogUtils.e("delete file no exists " + file.getAbsolutePath());
        }
    }

    /**
     * 根据Pid获取当前进程的名字，一般就是当前app的包名
     *
     * @param pid 进程的id
     * @return 返回进程的名字
     */
    private static String getProcessName(int pid) {
        // Reads the first line of /proc/<pid>/cmdline. trim also strips the trailing NUL padding,
        // since NUL sorts below the space character. Any error is printed and null is returned,
        // and initCrashReport treats null as the main process.
        BufferedReader reader = null;
        String procName = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            procName = processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // Closes the reader whether or not the read succeeded; a close failure is only
            // printed.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return procName;
    }


}
