/*
 * Drives the settings tab and the screens it leads to under Robolectric, checking what each tap
 * starts, stores in preferences or sends to the test server. The tests rest on helpers from
 * AppTest (main, mainLoggedIn, settings, open, tap, text, prefs, server, config) and on AppStart
 * to wait for asynchronous work. The private helpers at the end capture the intent a tap starts
 * without launching it, read a text column from a RecyclerView, copy a user's devices out of the
 * server state and edit the server's update config. Order matters: server config is edited before
 * the main screen opens when the start's version check must see it, and each intent lookup
 * consumes Robolectric's started-activity queue.
 */
package com.cyvobex.sparkhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import com.cyvobex.sparkhub.activity.AccountSettingActivity;
import com.cyvobex.sparkhub.activity.AppNoticeActivity;
import com.cyvobex.sparkhub.activity.CommonWebViewActivity;
import com.cyvobex.sparkhub.activity.DarkModeSettingActivity;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.cyvobex.sparkhub.activity.MoneyTypeSwitchActivity;
import com.cyvobex.sparkhub.activity.about_us.AboutUsActivity;
import com.cyvobex.sparkhub.activity.account_miner.AccountMinerActivity;
import com.cyvobex.sparkhub.activity.anonymous_account_miner.AnonymousAccountActivity;
import com.cyvobex.sparkhub.activity.help_center_local.HelpCenterLocalActivity;
import com.cyvobex.sparkhub.activity.language_switch.LanguageSwitchActivity;
import com.cyvobex.sparkhub.activity.notify_setting.NotifySettingActivity;
import com.cyvobex.sparkhub.constant.Constant;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.utils.shared_preferences.SPUtil;
import com.cyvobex.sparkhub.widget.SwitchView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.king.app.updater.service.DownloadService;
import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.kf5.sdk.ticket.ui.LookFeedBackActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings tab and its screens: the user header and rows, the fiat currency,
 * the language, dark mode, about us with the app update, the help center, the environment switch
 * and the app notice switches.
 */
public class SettingsTest extends AppTest {

    // Alice's header, each row's screen (web rows with their page), and the red dots: the
    // start's version check found 2.0.0 (ChatOnline lights "about"), the support guide is unseen,
    // and the widget dot goes once its row is tapped.
    @Test
    public void settingsTabShowsUserAndLeadsToEachRow() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        View root = settings(main);
        assertEquals("Alice", text(root, R.id.tv_user_name));
        // String.matches must cover the whole text, so the label has to be exactly the prefix
        // followed by a yyyy-MM-dd HH:mm:ss stamp, with nothing before or after.
        assertTrue(text(root, R.id.tv_user_join_time).matches("Last login: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_about_us).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_support_notice).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.iv_chat_notice).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_app_widget_setting_notice).getVisibility());

        // A LinkedHashMap keeps insertion order, so the rows are tapped in this order; the support
        // dot checked after the loop depends on the support row having been tapped in it.
        Map<Integer, Class<?>> rows = new LinkedHashMap<>();
        rows.put(R.id.layout_user_info, AccountSettingActivity.class);
        rows.put(R.id.tv_account_mining, AccountMinerActivity.class);
        rows.put(R.id.tv_attention_manage, AnonymousAccountActivity.class);
        rows.put(R.id.tv_notice_setting, NotifySettingActivity.class);
        rows.put(R.id.tv_app_notice, AppNoticeActivity.class);
        rows.put(R.id.tv_more_language, LanguageSwitchActivity.class);
        rows.put(R.id.tv_france_coin, MoneyTypeSwitchActivity.class);
        rows.put(R.id.tv_dark_mode, DarkModeSettingActivity.class);
        rows.put(R.id.layout_chat_online, KF5ChatActivity.class);
        rows.put(R.id.layout_support, LookFeedBackActivity.class);
        rows.put(R.id.tv_help_center, HelpCenterLocalActivity.class);
        rows.put(R.id.layout_about_us, AboutUsActivity.class);
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            // started hands back the intent without opening the screen, so the settings tab stays
            // in front and the next row can be tapped on the same root view.
            assertEquals(row.getValue().getName(), started(main, root.findViewById(row.getKey())).getComponent().getClassName());
        }
        // The support dot, lit at the start, is cleared by the loop's tap on the support row.
        assertEquals(View.GONE, root.findViewById(R.id.iv_support_notice).getVisibility());

        // Each web row maps to its expected url and title in that order, so one list comparison
        // checks both intent extras.
        Map<Integer, List<String>> pages = new LinkedHashMap<>();
        pages.put(R.id.tv_miner_factory, Arrays.asList(ConstantUrl.miningFarmUrl, lang().getBtn_mine()));
        pages.put(R.id.tv_default_account_setting, Arrays.asList(ConstantUrl.accountSettingUrl, lang().getSettings_title_defaultaccount()));
        pages.put(R.id.tv_user_feed, Arrays.asList("https://forms.example/f/feedback-en", lang().getSettings_title_feedback()));
        pages.put(R.id.tv_app_widget_setting, Arrays.asList("https://help.example/hc/kb/article/1426791", lang().getSettings_title_widget()));
        for (Map.Entry<Integer, List<String>> page : pages.entrySet()) {
            Intent web = started(main, root.findViewById(page.getKey()));
            assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(page.getValue(), Arrays.asList(web.getStringExtra("url"), web.getStringExtra("title")));
        }
        // Tapping the widget row hides its dot and stores the read flag as "1", which is what
        // keeps the dot off later.
        assertEquals(View.GONE, root.findViewById(R.id.iv_app_widget_setting_notice).getVisibility());
        assertEquals("1", prefs().getOtherSetting("has_read_app_widget"));
        // No environment flag is stored here, so the environment switch row stays hidden;
        // environmentSwitchLogsOutAndRelaunches stores one first to make it show.
        assertEquals(View.GONE, root.findViewById(R.id.tv_switch_evn).getVisibility());
    }

    // Logged out, the tab offers log in and sign up; the rows that need a user lead to the
    // login screen, customer service asks to log in first, and the default account row is hidden.
    @Test
    public void loggedOutRowsAskForLogin() {
        // main() opens the app without logging in, so the tab shows the login block instead of the
        // user header.
        Activity main = main();
        View root = settings(main);
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_login).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_default_account_setting).getVisibility());
        // Each of these rows needs a user, so each tap starts the login screen instead of its own
        // page.
        for (int id : new int[]{R.id.tv_login, R.id.tv_account_mining, R.id.tv_attention_manage, R.id.tv_notice_setting, R.id.tv_miner_factory}) {
            assertEquals(LoginActivity.class.getName(), started(main, root.findViewById(id)).getComponent().getClassName());
        }
        assertEquals(ConstantUrl.registerUrl, started(main, root.findViewById(R.id.tv_register)).getStringExtra("url"));
        tap(root.findViewById(R.id.layout_chat_online));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(lang().getAlert_login_action_msg(), dialogText(ask, R.id.tvContent));
        tap(ask.findViewById(R.id.tvConfirm));
        // The confirm button starts the login screen; AppStart.follow waits up to 3000 ms for that
        // activity to come up.
        assertEquals(LoginActivity.class, AppStart.follow(main, 3000).getClass());
    }

    // The currency screen lists the server's rates with USD ticked; choosing CNY stores it and
    // its rate, and back recomputes the money on the open screens: the wallet's total of alice's
    // 1.5 ETH at $1850.32, 2500 CKB at $0.0031 and 30 BEAM at $0.061 goes from dollars to yuan,
    // each term divided by CNY's rate 0.1389 (19981.85 + 55.79 + 13.17).
    @Test
    public void fiatChoiceIsStoredAndRecomputesMoney() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        tab(main, 1);
        // The dollar total is 1.5 × 1850.32 + 2500 × 0.0031 + 30 × 0.061 = 2775.48 + 7.75 + 1.83 =
        // 2785.06.
        assertEquals("$ 2,785.06", text(main, R.id.tv_total_money));
        Activity money = open(main, settings(main).findViewById(R.id.tv_france_coin));
        RecyclerView list = money.findViewById(R.id.rv_list);
        // The rates arrive from the server, so the test waits until all five currencies are in the
        // adapter before reading the rows.
        AppStart.until(() -> list.getAdapter().getItemCount() == 5, 5000);
        assertEquals(Arrays.asList("USD ($)", "CNY (¥)", "EUR (€)", "JPY (¥)", "RUB (₽)"), column(list, R.id.tv_name));
        // USD is the default, so only its row at position 0 carries the tick before any choice.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_is_select).getVisibility());

        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_root));
        // The short idle lets the click's rebinding finish before the ticks and stored values are
        // read.
        AppStart.idle(200);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_is_select).getVisibility());
        assertEquals("CNY", prefs().getDefaultSetting("default_money_type"));
        assertEquals("¥", prefs().getDefaultSetting("default_money_unit"));
        // The rate becomes global application state at once, before going back; the delta 1e-9
        // only absorbs floating-point error.
        assertEquals(0.1389, BaseApplication.getExchangeRate(), 1e-9);
        tap(backIcon(money, R.id.title_bar));
        back(money, main);
        // Back refreshes the settings tab's currency label, and reopening the wallet tab
        // recomputes the total in yuan.
        assertEquals("CNY (¥)", text(settings(main), R.id.tv_france_value));
        tab(main, 1);
        assertEquals("¥ 20,050.81", text(main, R.id.tv_total_money));
    }

    // Choosing 简体中文 stores it, reloads the language model and binds alice's device for
    // Chinese pushes; back relabels the settings tab and swaps the bill status names.
    @Test
    public void languageChoiceRelabelsAndBindsDevice() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        assertEquals("Language", text(settings(main), R.id.tv_more_language));
        Activity language = open(main, settings(main).findViewById(R.id.tv_more_language));
        assertEquals(View.VISIBLE, language.findViewById(R.id.iv_select_en).getVisibility());
        tap(language.findViewById(R.id.layout_language_zh));
        assertEquals(View.VISIBLE, language.findViewById(R.id.iv_select_zh).getVisibility());
        // The preference keeps the code "zh", while the device binding on the server carries "cn"
        // for the same choice.
        assertEquals("zh", prefs().getDefaultSetting("default_language"));
        // The language model is reloaded at the tap, so lang() already answers in Chinese while
        // the switch screen is still open.
        assertEquals("语言", lang().getSettings_title_localizable());
        // The binding is sent asynchronously, so the test polls the user's devices until one
        // carries the Chinese language.
        AppStart.until(() -> devices("alice@example.com").stream().anyMatch(d -> "cn".equals(d.get("lang").getAsString())), 5000);

        tap(backIcon(language, R.id.titleBar));
        back(language, main);
        View root = settings(main);
        assertEquals("语言", text(root, R.id.tv_more_language));
        assertEquals("简体中文", text(root, R.id.tv_language_value));
        assertEquals("帮助中心", text(root, R.id.tv_help_center));
        // The bill status names and the string cache are application-wide statics, rebuilt for the
        // new language and not only for the open screens.
        assertEquals("提现", BaseApplication.billStatusMapA.get("WITHDRAW").getName());
        assertEquals("已完成", BaseApplication.stringCache.get("SUCCESS"));
    }

    // Follow-system is on at first; off falls to light, then dark is chosen; the choice is
    // stored and applied, and the next start applies it again.
    @Test
    public void darkModeIsStoredAndAppliedAtStart() {
        Activity main = main();
        Activity dark = open(main, settings(main).findViewById(R.id.tv_dark_mode));
        SwitchView follow = dark.findViewById(R.id.switchView);
        // Following the system is on by default, and while it is on the manual light and dark
        // choices stay hidden.
        assertTrue(follow.isOpened());
        assertEquals(View.GONE, dark.findViewById(R.id.clUserSetting).getVisibility());
        // Turning follow-system off falls back to light mode: the normal tick shows and the night
        // mode becomes MODE_NIGHT_NO.
        tap(follow);
        assertFalse(follow.isOpened());
        assertEquals(View.VISIBLE, dark.findViewById(R.id.ivNormal).getVisibility());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        tap(dark.findViewById(R.id.tvDarkMode));
        assertEquals(View.VISIBLE, dark.findViewById(R.id.ivDarkMode).getVisibility());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The choice is stored in the other-settings preferences under DARK_MODE; the -1 default
        // would only come back if nothing had been stored.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, (int) new SPUtil<Integer>("cyvobex_other_setting", Constant.DARK_MODE).get(-1));

        // A new process starts in the default mode; the application's start reads the choice.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Running the application's onCreate again stands for a fresh start; it reads the stored
        // choice and applies MODE_NIGHT_YES again.
        BaseApplication.getInstance().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    // About us copies the WeChat id and the email and opens its pages; the version row, lit by
    // the check on opening, offers 2.0.0; "Update now" downloads the APK from the server through
    // AppUpdater's download service, then offers to install it.
    @Test
    public void aboutUsCopiesOpensPagesAndDownloadsUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the DownloadService, and the binding rule below hands its binder to
        // any bindService call for that component, so the update download runs inside the test.
        DownloadService service = Robolectric.setupService(DownloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                service.onBind(new Intent(app, DownloadService.class)));
        Activity main = main();
        Activity about = open(main, settings(main).findViewById(R.id.layout_about_us));
        // Opening about us runs a version check; the row label changing to the update title shows
        // the check found a newer version.
        AppStart.until(() -> lang().getAlert_appupdate_title().equals(text(about, R.id.tvAppVersion)), 5000);
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // Each pair is the row to tap and the text view whose text must end up on the clipboard.
        for (int[] copy : new int[][]{{R.id.layoutWechatAccount, R.id.tvWechatAccount}, {R.id.layoutEmail, R.id.tvEmail}}) {
            tap(about.findViewById(copy[0]));
            assertEquals(text(about, copy[1]), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(lang().getToast_copy_success(), toast());
        }
        assertEquals("cyvobex_pool", text(about, R.id.tvWechatAccount));
        List<String> titles = new ArrayList<>();
        for (int id : new int[]{R.id.tvAboutCyvobexTeam, R.id.tvPersonalRule, R.id.tvUserRule, R.id.tvUpdateLog}) {
            Intent page = started(about, about.findViewById(id));
            assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
            titles.add(page.getStringExtra("title"));
        }
        assertEquals(Arrays.asList(lang().getAbout_team(), lang().getAbout_privacy(), lang().getAbout_agreement(), lang().getAbout_updatelog()), titles);

        tap(about.findViewById(R.id.layoutAppVersion));
        // The update offer opens asynchronously after the check, so the test waits for a showing
        // dialog.
        AppStart.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("Version: 2.0.0", dialogText(offer, R.id.tvAppVersion));
        assertEquals("Size: 38.2MB", dialogText(offer, R.id.tvAppSize));
        assertEquals("Bug fixes and stability improvements.", dialogText(offer, R.id.tvContent));
        tap(offer.findViewById(R.id.tvConfirm));
        // A showing dialog other than the offer means the download has finished and the install
        // prompt is up.
        AppStart.until(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().isShowing(), 10000);
        assertTrue(server.requests().contains("GET files/sparkhub-2.0.0.apk"));
        Dialog install = ShadowDialog.getLatestDialog();
        assertEquals(lang().getAlert_downloadsuccess(), dialogText(install, R.id.tvTitle));
        assertEquals("Version 2.0.0 has been downloaded. Install now?", dialogText(install, R.id.tvContent));
        assertEquals("2.0.0", prefs().getOtherSetting("app_down_version"));
        // The APK is saved in the app's external UPDATE_DIR under the version name, and a
        // non-empty file shows the bytes were written.
        File apk = new File(app.getExternalFilesDir(Constant.UPDATE_DIR), "2.0.0.apk");
        assertTrue(apk.length() > 0);
        tap(install.findViewById(R.id.tvConfirm));
        // Confirming install starts an ACTION_VIEW intent typed as an Android package archive, the
        // standard way to hand an APK to the installer.
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    // Rule: a server version equal to the app's (1.0.0) is "latest": no dot, the version row
    // and a toast; one part newer (1.0.1) is an update.
    @Test
    public void versionComparisonDecidesUpdateOrLatest() {
        // The server's version is set before the app starts, so the start's check sees 1.0.0,
        // equal to the app's, and lights no dot.
        updateVersion("1.0.0");
        Activity main = main();
        assertEquals(View.GONE, settings(main).findViewById(R.id.iv_about_us).getVisibility());
        Activity about = open(main, settings(main).findViewById(R.id.layout_about_us));
        tap(about.findViewById(R.id.layoutAppVersion));
        // With equal versions the tap only toasts that the app is latest, and the row keeps the
        // plain "v" version text.
        AppStart.until(() -> lang().getToast_app_latest().equals(toast()), 5000);
        assertEquals("v1.0.0", text(about, R.id.tvAppVersion));
        assertNull(BaseApplication.deviceToken);

        // The config is changed while the screen is open; the next tap checks again and now finds
        // 1.0.1 newer.
        updateVersion("1.0.1");
        tap(about.findViewById(R.id.layoutAppVersion));
        AppStart.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        assertEquals("Version: 1.0.1", dialogText(ShadowDialog.getLatestDialog(), R.id.tvAppVersion));
        // Finding an update also relabels the version row with the update title.
        assertEquals(lang().getAlert_appupdate_title(), text(about, R.id.tvAppVersion));
    }

    // The help center shows the en sections as tabs and the first one's articles (promoted
    // ones tagged); another tab loads its articles, and an article opens its page.
    @Test
    public void helpCenterShowsSectionsAndArticles() {
        Activity main = main();
        Activity help = open(main, settings(main).findViewById(R.id.tv_help_center));
        TabLayout tabs = help.findViewById(R.id.tl_help_sections);
        RecyclerView list = help.findViewById(R.id.rv_help_items);
        // The sections and the first section's articles load asynchronously, so the test waits for
        // the list to fill.
        AppStart.until(() -> list.getAdapter().getItemCount() > 0, 5000);
        assertEquals(Arrays.asList("Getting started", "Payouts"), Arrays.asList(tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString()));
        assertEquals(Arrays.asList("Create a sub-account", "Connect a miner to the pool"), column(list, R.id.tv_title));
        // A plain article hides its type tag, while a promoted one shows the promoted label.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_type).getVisibility());
        assertEquals(lang().getStr_promoted(), text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_type));

        tabs.getTabAt(1).select();
        // Selecting the second tab replaces the list with that section's five articles.
        AppStart.until(() -> list.getAdapter().getItemCount() == 5, 5000);
        // The short idle lets the new rows be laid out and bound before their titles are read.
        AppStart.idle(100);
        assertEquals("Weekend maintenance", column(list, R.id.tv_title).get(0));
        Intent article = started(help, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_root));
        // The article's page url carries the current language as a query parameter, here lang=en.
        assertEquals("https://help.acme.example/hc/kb/article/1006?lang=en", article.getStringExtra("url"));
        assertEquals("Weekend maintenance", article.getStringExtra("title"));
    }

    // With a stored environment (stable) the row shows; choosing production while logged in
    // binds the device once more, logs out on the server, clears the local data, stores the flag
    // and relaunches the app, whose addresses still come from the stand-in server's setting.
    @Test
    public void environmentSwitchLogsOutAndRelaunches() {
        // Storing environment flag "1" before the start makes the switch row visible and the
        // screen name the stable environment.
        prefs().putEvnSwitchSetting("evn_flag", "1");
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        String token = prefs().getOtherSetting("login_token");
        Activity evn = open(main, settings(main).findViewById(R.id.tv_switch_evn));
        assertEquals("当前环境：stable环境", text(evn, R.id.tv_current_evn));
        withoutExit(() -> {
            tap(evn.findViewById(R.id.layout_prod));
            // peekNextStartedActivity leaves the relaunch intent in the queue, so
            // getNextStartedActivity can still return it after the checks below.
            AppStart.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        });
        assertEquals("2", prefs().getEvnSwitchSetting("evn_flag"));
        List<String> requests = server.requests();
        // Comparing the last index of each request shows that the latest device binding was sent
        // before the logout.
        assertTrue(requests.lastIndexOf("POST oauth/api/notification/bindDevice") < requests.lastIndexOf("POST oauth/api/user/logout"));
        // The old login token is gone both from the server's token table and from local
        // preferences.
        assertFalse(server.state().getAsJsonObject("tokens").has(token));
        assertNull(prefs().getOtherSetting("login_token"));
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the relaunch drop the old task, so no screen from before
        // the switch survives.
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Running onCreate again rebuilds the API addresses from the stored flag; the master url
        // still points at the test server.
        BaseApplication.getInstance().onCreate();
        assertEquals(server.url() + "master/", ConstantUrl.apiMasterUrl);
    }

    // The receive-push switch follows its taps through its listener, the others flip by
    // themselves; nothing is stored or sent.
    @Test
    public void appNoticeSwitchesFlip() {
        Activity main = main();
        Activity notice = open(main, settings(main).findViewById(R.id.tv_app_notice));
        // Counting the requests sent before the taps lets the check below look only at requests
        // the switches could have caused.
        int sent = server.requests().size();
        // Each switch is tapped twice, so each ends off again, as it started.
        for (int id : new int[]{R.id.sv_receive_pull, R.id.sv_off_line, R.id.sv_order_out}) {
            SwitchView sw = notice.findViewById(id);
            tap(sw);
            assertTrue(sw.isOpened());
            tap(sw);
            assertFalse(sw.isOpened());
        }
        assertTrue(server.requests().subList(sent, server.requests().size()).stream().noneMatch(r -> r.contains("notification")));
    }

    /** Taps and returns the screen it asks for, without opening it. */
    private static Intent started(Activity from, View view) {
        // The tap's effect on the started-activity queue is checked after a short idle, which
        // gives posted work time to start the screen.
        tap(view);
        AppStart.idle(200);
        Intent next = shadowOf(from).getNextStartedActivity();
        // A screen started through the activity lands in its own queue, one started through the
        // application context in the application's, so both are checked in turn.
        return next != null ? next : shadowOf(from.getApplication()).getNextStartedActivity();
    }

    private static View backIcon(Activity activity, int titleBar) {
        // The back button is taken to be the title bar's first child view.
        return ((ViewGroup) activity.findViewById(titleBar)).getChildAt(0);
    }

    private static List<String> column(RecyclerView list, int id) {
        // findViewHolderForAdapterPosition only finds rows that are laid out, so this needs every
        // item on screen, as with the short lists read here.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(list.findViewHolderForAdapterPosition(i).itemView, id));
        }
        return texts;
    }

    private static List<JsonObject> devices(String email) {
        // The device entries are copied into a new list while the state object's lock is held; a
        // user without devices gives an empty list.
        List<JsonObject> out = new ArrayList<>();
        synchronized (server.state()) {
            JsonObject u = user(email);
            if (u.has("devices")) {
                for (JsonElement d : u.getAsJsonArray("devices")) {
                    out.add(d.getAsJsonObject());
                }
            }
        }
        return out;
    }

    private static void updateVersion(String version) {
        // Only the config entry whose domain is app_update_prod gets the new Android version; if
        // no entry matches, nothing changes.
        config(cms -> cms.getAsJsonArray("config").forEach(c -> {
            if ("app_update_prod".equals(c.getAsJsonObject().get("domain").getAsString())) {
                c.getAsJsonObject().getAsJsonObject("data").addProperty("version_android", version);
            }
        }));
    }
}
