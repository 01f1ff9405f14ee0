package com.cyvobex.sparkhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.RadioButton;
import androidx.viewpager.widget.ViewPager;
import com.blankj.utilcode.util.DeviceUtils;
import com.cyvobex.sparkhub.activity.CommonWebViewActivity;
import com.cyvobex.sparkhub.activity.HWPushActivity;
import com.cyvobex.sparkhub.activity.WalletCurrencyDetailActivity;
import com.cyvobex.sparkhub.activity.language_switch.LanguageSwitchActivity;
import com.cyvobex.sparkhub.activity.notify_setting.NotifySettingActivity;
import com.cyvobex.sparkhub.activity.AccountSettingActivity;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.fragment.HomeMinerLoginFragment;
import com.cyvobex.sparkhub.fragment.home_wallet.HomeWalletFragment;
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.google.gson.JsonObject;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMimeTypeMap;
import org.robolectric.util.ReflectionHelpers;

/**
 * Notifications and push: the alert settings and the devices they reach, the push
 * registration with its alias and device binding, and the app opened from a tapped push.
 */
public class NotificationsTest extends AppTest {

    // Per alert type the channels, the offline delay and re-alert interval and the time window
    // are saved as chosen and shown again when the screen opens anew.
    @Test
    public void notificationSettingsAreSavedAndReadBack() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        Activity notify = notifySettings(main);
        tap(item(notify, R.id.ntOffline, R.id.tv1));
        AppStart.until(() -> channels("offlineChannels").equals("[\"app\",\"phone\"]"), 5000);
        assertEquals(lang().getToast_notification_sms(), toast());

        tap(item(notify, R.id.osDelay, R.id.tvTime2));
        AppStart.until(() -> alerts().get("offlineDelay").getAsInt() == 15, 5000);
        assertEquals("Done", toast());
        AppStart.idle(500);
        tap(item(notify, R.id.osInterval, R.id.tvTime3));
        AppStart.until(() -> alerts().get("offlineInterval").getAsInt() == 60, 5000);
        assertEquals(15, alerts().get("offlineDelay").getAsInt());

        tap(notify.findViewById(R.id.rbCustomTime));
        AppStart.until(() -> alerts().get("customTime").getAsInt() == 1, 5000);
        tap(notify.findViewById(R.id.tvEndTime));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(21, 30);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppStart.until(() -> "21:30".equals(alerts().get("customTimeTo").getAsString()), 5000);
        assertEquals("08:00", alerts().get("customTimeFrom").getAsString());
        assertEquals("Done", toast());

        notify.onBackPressed();
        back(notify, main);
        Activity again = notifySettings(main);
        assertEquals(R.drawable.bg_notify_type_select, shadowOf(item(again, R.id.ntOffline, R.id.tv1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_notify_type_not_select, shadowOf(item(again, R.id.ntOffline, R.id.tv2).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, item(again, R.id.osDelay, R.id.viewPointSelected2).getVisibility());
        assertEquals(View.VISIBLE, item(again, R.id.osInterval, R.id.viewPointSelected3).getVisibility());
        assertTrue(((RadioButton) again.findViewById(R.id.rbCustomTime)).isChecked());
        assertEquals("21:30", text(again, R.id.tvEndTime));
    }

    // Rules: taking the app channel off an alert type saves it without; a WeChat channel needs
    // a bound WeChat, and the server's refusal is told and nothing is saved.
    @Test
    public void channelRemovedAndRefused() {
        Activity main = mainLoggedIn("carol@example.com", "carol-pass-3");
        Activity notify = notifySettings(main);
        tap(item(notify, R.id.ntExchange, R.id.tv3));
        AppStart.until(() -> channels("exchangeChannels").equals("[]"), 5000);
        assertEquals(lang().getToast_set_success(), toast());
        assertEquals(0, alerts().get("exchange").getAsInt());
        AppStart.idle(500);
        tap(item(notify, R.id.ntWithdraw, R.id.tv2));
        AppStart.idle(1000);
        assertEquals("[\"app\"]", channels("withdrawChannels"));
        assertEquals("Bind WeChat first", toast());
    }

    // The alert devices show alice's phone and phone model; binding WeChat sends WeChat's
    // code; the official account's dialog copies its id, saves its QR code, and on closing the
    // subscription is checked and shown.
    @Test
    public void alertDevicesBindWechatAndSubscribe() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        Activity notify = notifySettings(main);
        assertEquals("138****8000", text(notify.findViewById(R.id.dbiPhone), R.id.tvValue));
        assertEquals("Pixel 7", text(notify.findViewById(R.id.dbiLoginDevice), R.id.tvValue));
        tap(item(notify, R.id.dbiWX, R.id.btn));
        Activity wx = weChatAnswers(notify, "wx-code-new");
        AppStart.until(() -> item(notify, R.id.dbiWX, R.id.tvValue).isShown(), 5000);
        back(wx, notify);
        assertEquals(lang().getAccountsettings_subname_bind(), text(notify.findViewById(R.id.dbiWX), R.id.tvValue));
        assertEquals("wx-union-new", user("alice@example.com").get("unionId").getAsString());

        tap(item(notify, R.id.dbiWXSubscribe, R.id.btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tvCopy));
        ClipboardManager clip = (ClipboardManager) notify.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例公众号", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(lang().getToast_copy_success(), toast());
        // The device's media store takes the library's wildcard type "image/*" for a picture; the
        // host's checks it against the type of the file name's extension, here for this tap only.
        ShadowMimeTypeMap types = shadowOf(MimeTypeMap.getSingleton());
        types.clearMappings();
        types.addExtensionMimeTypeMapping("JPG", "image/*");
        try {
            tap(dialog.findViewById(R.id.tvDownload));
        } finally {
            ReflectionHelpers.setField(types, "hasClearedMappings", false);
        }
        assertEquals(lang().getToast_pic_saved(), toast());
        try (Cursor saved = notify.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, saved.getCount());
        }
        tap(dialog.findViewById(R.id.ivClose));
        assertFalse(dialog.isShowing());
        AppStart.until(() -> user("alice@example.com").get("wechatSubscribe").getAsBoolean(), 5000);
        AppStart.until(() -> lang().getBtn_followed().equals(text(notify.findViewById(R.id.dbiWXSubscribe), R.id.tvValue)), 5000);
    }

    // Rules: a WeChat bound to another user (bob's) answers 364 and the offered change of
    // binding moves it over; without a phone the bind button opens the phone binding page.
    @Test
    public void wechatOfAnotherIsMergedAndPhoneBindOpensPage() {
        state(s -> user("carol@example.com").addProperty("phone", ""));
        Activity main = mainLoggedIn("carol@example.com", "carol-pass-3");
        Activity notify = notifySettings(main);
        tap(item(notify, R.id.dbiWX, R.id.btn));
        weChatAnswers(notify, "wx-code-bob");
        AppStart.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(lang().getAlert_error_364(), dialogText(offer, R.id.tvContent));
        tap(offer.findViewById(R.id.tvConfirm));
        AppStart.until(() -> item(notify, R.id.dbiWX, R.id.tvValue).isShown(), 5000);
        assertEquals("wx-union-bob", user("carol@example.com").get("unionId").getAsString());
        assertEquals("", user("bob@example.com").get("unionId").getAsString());

        Activity page = open(notify, item(notify, R.id.dbiPhone, R.id.btn));
        assertEquals(CommonWebViewActivity.class, page.getClass());
        assertEquals(ConstantUrl.phoneBindUrl, page.getIntent().getStringExtra("url"));
    }

    // The push registration's device token lets the login set the device's alias and bind the
    // device; a language change binds it again with that language; logging out deletes the alias.
    @Test
    public void loginBindsDeviceAndLogoutDropsAlias() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        String id = DeviceUtils.getUniqueDeviceId();
        AppStart.until(() -> user("alice@example.com").has("devices"), 5000);
        assertEquals(id, aliases().get("DEVICE_ID"));
        JsonObject device = user("alice@example.com").getAsJsonArray("devices").get(0).getAsJsonObject();
        assertEquals(Arrays.asList(id, "android"), Arrays.asList(device.get("deviceId").getAsString(), device.get("platform").getAsString()));

        Activity language = open(main, settings(main).findViewById(R.id.tv_more_language));
        assertEquals(LanguageSwitchActivity.class, language.getClass());
        tap(language.findViewById(R.id.layout_language_zh));
        AppStart.until(() -> "cn".equals(device.get("lang").getAsString()), 5000);
        tap(language.findViewById(R.id.layout_language_en));
        AppStart.until(() -> "en".equals(device.get("lang").getAsString()), 5000);
        language.onBackPressed();
        back(language, main);

        Activity security = open(main, settings(main).findViewById(R.id.layout_user_info));
        assertEquals(AccountSettingActivity.class, security.getClass());
        tap(security.findViewById(R.id.tv_exit_login));
        AppStart.until(security::isFinishing, 5000);
        assertNull(aliases().get("DEVICE_ID"));
    }

    // Pushes tapped while the app runs in front: a deposit or withdrawal shows that
    // sub-account's wallet; a rig offline shows the miner's rigs, a reward its income; a tab bar
    // push shows its tab; a page push opens the page.
    @Test
    public void pushTappedWhileRunningOpensItsPage() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        running(main);
        Intent coin = push(extra("action", "deposit_success", "account", "sp_alice_vault", "currency", "ETH"), null).get(0);
        assertEquals(1, mainTab(main));
        assertEquals("sp_alice_vault", prefs().getLocalWallet().getName());
        Activity detail = AppStart.open(WalletCurrencyDetailActivity.class, coin);
        AppStart.until(() -> "0.2".equals(text(detail, R.id.tv_currency_number)), 5000);
        detail.onBackPressed();
        back(detail, main);

        push(extra("action", "rig_offline", "account", "sp_alice", "currency", "CKB"), null);
        AppStart.idle(1500);
        assertEquals(0, mainTab(main));
        assertMiner("CKB", "sp_alice");
        assertEquals(1, ((ViewPager) fragment(main, HomeMinerLoginFragment.class).requireView().findViewById(R.id.view_content)).getCurrentItem());

        push(extra("action", "mining_reward", "account", "sp_alice", "currency", "ETH"), null);
        AppStart.idle(1500);
        assertMiner("ETH", "sp_alice");
        assertEquals(2, ((ViewPager) fragment(main, HomeMinerLoginFragment.class).requireView().findViewById(R.id.view_content)).getCurrentItem());

        push(extra("tabbar", "2"), null);
        assertEquals(2, mainTab(main));

        Intent page = push(extra(), server.url() + "web/notice").get(0);
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "web/notice", page.getStringExtra("url"));
    }

    // A push tapped while the app isn't running starts it; a deposit waits for the account
    // list and then shows that wallet. The vendor channel's notification opens the app the same
    // way, here on the miner's income.
    @Test
    public void pushTappedWhileNotRunningStartsTheApp() {
        mainLoggedIn("alice@example.com", "alice-pass-1");
        AppStart.close();
        Intent start = push(extra("action", "withdraw_success", "account", "sp_alice_vault", "currency", "ETH"), null).get(0);
        assertEquals("app.umeng.notification", start.getAction());
        Activity main = AppStart.follow(AppStart.open(MainActivity.class, start), 15000);
        assertEquals(AppMainActivity.class, main.getClass());
        AppStart.until(() -> mainTab(main) == 1, 5000);
        View wallet = fragment(main, HomeWalletFragment.class).requireView();
        AppStart.until(() -> "sp_alice_vault".equals(text(wallet, R.id.tv_wallet_address)), 5000);
        assertNull(BaseApplication.configJson);

        AppStart.close();
        Intent vendor = new Intent().putExtra("body", "{\"extra\":{\"action\":\"mining_reward\",\"account\":\"sp_alice\",\"currency\":\"CKB\"}}");
        Activity opened = AppStart.follow(AppStart.open(HWPushActivity.class, vendor), 15000);
        assertEquals(AppMainActivity.class, opened.getClass());
        assertEquals(0, mainTab(opened));
        assertMiner("CKB", "sp_alice");
        assertEquals(2, ((ViewPager) fragment(opened, HomeMinerLoginFragment.class).requireView().findViewById(R.id.view_content)).getCurrentItem());
    }

    /** The alert settings, from the settings tab. */
    private static Activity notifySettings(Activity main) {
        Activity notify = open(main, settings(main).findViewById(R.id.tv_notice_setting));
        assertEquals(NotifySettingActivity.class, notify.getClass());
        AppStart.until(() -> item(notify, R.id.dbiLoginDevice, R.id.tvKey).isShown()
                && ((RadioButton) notify.findViewById(R.id.rbAllDay)).isChecked() != ((RadioButton) notify.findViewById(R.id.rbCustomTime)).isChecked(), 5000);
        return notify;
    }

    private static View item(Activity activity, int item, int id) {
        return activity.findViewById(item).findViewById(id);
    }

    /** The logged-in user's alert settings on the server. */
    private static JsonObject alerts() {
        JsonObject u = user(SharePreferenceUtils.getUserInfo(RuntimeEnvironment.getApplication()).getEmail());
        return u.has("notification") ? u.getAsJsonObject("notification") : new JsonObject();
    }

    private static String channels(String type) {
        return String.valueOf(alerts().get(type));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> aliases() {
        try {
            java.lang.reflect.Field f = PushAgent.class.getDeclaredField("aliases");
            f.setAccessible(true);
            return (Map<String, String>) f.get(PushAgent.getInstance(RuntimeEnvironment.getApplication()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device reports the app's task as running. */
    private static void running(Activity main) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(main, MainActivity.class);
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private static Map<String, String> extra(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * A notification tapped: the push SDK hands its message to the app's click handler. Returns the
     * screens started; the launcher intent that the SDK sends as well only brings the app's task to
     * the front.
     */
    private static List<Intent> push(Map<String, String> extra, String url) {
        UMessage msg = new UMessage();
        msg.title = "SparkHub";
        msg.extra = extra;
        msg.url = url;
        msg.after_open = url == null ? "go_app" : "go_url";
        Application app = RuntimeEnvironment.getApplication();
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, msg);
        AppStart.idle(300);
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (!next.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                started.add(next);
            }
        }
        return started;
    }

    private static int mainTab(Activity main) {
        return ((ViewPager) main.findViewById(R.id.vp_main_content)).getCurrentItem();
    }

    private static void assertMiner(String currency, String miner) {
        RNSeachHistoryEntity selected = prefs().getSelectAddressInfo();
        assertEquals(Arrays.asList(currency, miner), Arrays.asList(selected.getCurrency(), selected.getWallet()));
    }
}
