package com.cyvobex.sparkhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.cyvobex.sparkhub.activity.FromSplashWebViewActivity;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.cyvobex.sparkhub.activity.guide.GuideActivity;
import com.cyvobex.sparkhub.activity.server_error.ServerErrorActivity;
import com.cyvobex.sparkhub.constant.Constant;
import com.cyvobex.sparkhub.eventbus.SwitchMainTab;
import com.cyvobex.sparkhub.fragment.HomeMinerLoginFragment;
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity;
import com.cyvobex.sparkhub.utils.VersionCompareUtils;
import com.cyvobex.sparkhub.utils.shared_preferences.SPUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the launcher activity against the stand-in server, followed to the
 * screen it settles on. Each test's application is a fresh install on the device language (en).
 */
public class StartTest extends AppTest {

    // The first start shows the guide, once per install; a later start shows the config's cover.
    @Test
    public void firstStartShowsGuideOnceThenTheSplash() {
        Activity first = AppStart.launch();
        assertEquals(GuideActivity.class, first.getClass());
        assertTrue(AppStart.visibleTexts(first).containsAll(Arrays.asList(lang().getStr_skip(), lang().getGuide_title_1())));

        Activity later = AppStart.launch();
        assertEquals(SplashActivity.class, later.getClass());
        assertEquals(server.url() + "img/launch-en.png", later.getIntent().getStringExtra(SplashActivity.SPLASH_IMAGE_URL));
        assertTrue(text(later, R.id.tv_skip).endsWith(" Launch"));
    }

    // Without a cover the start opens the main screen on its four tabs; SwitchMainTab switches.
    @Test
    public void startWithoutCoverOpensMainOnFourTabs() {
        guideSeen();
        config(cms -> cms.add("lanuchImage", new JsonArray()));
        Activity main = AppStart.launch();
        assertEquals(AppMainActivity.class, main.getClass());
        assertEquals(Arrays.asList(lang().getTabbar_miner(), lang().getTabbar_wallet(), lang().getTabbar_cyvobex(), lang().getTabbar_settings()),
                Arrays.asList(text(main, R.id.tv_tab_miner), text(main, R.id.tv_tab_wallet), text(main, R.id.tv_tab_pool), text(main, R.id.tv_tab_setting)));
        ViewPager pages = main.findViewById(R.id.vp_main_content);
        assertEquals(0, pages.getCurrentItem());

        EventBus.getDefault().post(new SwitchMainTab(2));
        AppStart.idle(200);
        assertEquals(2, pages.getCurrentItem());
        assertEquals("2", prefs().getOtherSetting("default_select_tab"));
    }

    // The guide's skip button opens the main screen with no miner chosen.
    @Test
    public void guideSkipOpensMain() {
        Activity guide = AppStart.launch();
        visible(guide, R.id.tvSkip).performClick();
        Activity main = AppStart.follow(guide, 5000);
        assertEquals(AppMainActivity.class, main.getClass());
        assertTrue(guide.isFinishing());
        assertNull(prefs().getSelectAddressInfo());
    }

    // The last page's experience button opens the main screen on the demo ETH miner.
    @Test
    public void guideExperienceOpensMainOnDemoMiner() {
        Activity guide = AppStart.launch();
        ((ViewPager2) guide.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        AppStart.idle(300);
        TextView start = (TextView) visible(guide, R.id.tvTo);
        assertEquals(lang().getStr_experience(), start.getText().toString());
        start.performClick();
        Activity main = AppStart.follow(guide, 5000);
        assertEquals(AppMainActivity.class, main.getClass());
        RNSeachHistoryEntity miner = prefs().getSelectAddressInfo();
        assertEquals("ETH", miner.getCurrency());
        assertEquals("b8cce10ed49eb46918dc7894afa69982d31a5d14", miner.getWallet());
        assertNotNull(fragment(main, HomeMinerLoginFragment.class));
    }

    // The countdown starts at the config's expire and ends on the main screen.
    @Test
    public void splashCountdownEndsOnMain() {
        guideSeen();
        config(cms -> cms.getAsJsonArray("lanuchImage").forEach(c -> c.getAsJsonObject().addProperty("expire", 2)));
        Activity splash = AppStart.launch();
        assertEquals(2, splash.getIntent().getIntExtra(SplashActivity.SPLASH_REC, -1));
        assertTrue(text(splash, R.id.tv_skip).matches("[0-2] Launch"));
        AppStart.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        assertEquals(AppMainActivity.class, AppStart.follow(splash, 5000).getClass());
    }

    // Skip leaves the splash for the main screen at once.
    @Test
    public void splashSkipOpensMain() {
        guideSeen();
        Activity splash = AppStart.launch();
        splash.findViewById(R.id.tv_skip).performClick();
        assertEquals(AppMainActivity.class, AppStart.follow(splash, 5000).getClass());
        assertTrue(splash.isFinishing());
    }

    // A tap on the ad opens its page in the splash web view.
    @Test
    public void splashAdOpensItsPage() {
        guideSeen();
        Activity splash = AppStart.launch();
        splash.findViewById(R.id.iv_ad).performClick();
        Activity web = AppStart.follow(splash, 5000);
        assertEquals(FromSplashWebViewActivity.class, web.getClass());
        assertEquals(server.url() + "web/launch?lang=en", web.getIntent().getStringExtra("url"));
    }

    // An ad that needs a login asks for one when there is no token; "log in" opens the login.
    @Test
    public void splashAdNeedingLoginAsksToLogIn() {
        guideSeen();
        String url = server.url() + "web/launch?lang=en&sp_login_required=1";
        config(cms -> cms.getAsJsonArray("lanuchImage").forEach(c -> c.getAsJsonObject().addProperty("url_en", url)));
        Activity splash = AppStart.launch();
        splash.findViewById(R.id.iv_ad).performClick();
        AppStart.idle(100);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(lang().getAlert_login_title(), dialogText(prompt, R.id.tvTitle));
        assertEquals(lang().getAlert_login_action_msg(), dialogText(prompt, R.id.tvContent));
        assertEquals(lang().getStr_login(), dialogText(prompt, R.id.tvConfirm));

        prompt.findViewById(R.id.tvConfirm).performClick();
        Activity login = AppStart.follow(splash, 5000);
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(url, login.getIntent().getStringExtra("url"));
        assertEquals("splash", login.getIntent().getStringExtra("fromTag"));
    }

    // Maintenance shows both descriptions; once it is over, resuming relaunches the app.
    @Test
    public void maintenanceShowsDescriptionsAndRelaunchesWhenOver() {
        config(cms -> cms.getAsJsonArray("config").add(maintenance()));
        Activity error = AppStart.launch();
        assertEquals(ServerErrorActivity.class, error.getClass());
        AppStart.until(() -> AppStart.visibleTexts(error).containsAll(Arrays.asList("系统维护中", "Down for maintenance")), 5000);

        config(cms -> cms.add("config", seed.getAsJsonObject("cms").getAsJsonArray("config").deepCopy()));
        withoutExit(() -> {
            AppStart.controllerOf(error).pause().resume();
            AppStart.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        });
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    // A wake-up link selects its miner and miner page and opens the main screen, even on a
    // first run.
    @Test
    public void wakeUpLinkOpensMainOnItsMiner() {
        Activity main = AppStart.launch(wakeUp("segment=rigs&currency=eth&miner=sp_bobminer"));
        assertEquals(AppMainActivity.class, main.getClass());
        RNSeachHistoryEntity miner = prefs().getSelectAddressInfo();
        assertEquals("ETH", miner.getCurrency());
        assertEquals("sp_bobminer", miner.getWallet());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_main_content)).getCurrentItem());
        HomeMinerLoginFragment minerPage = fragment(main, HomeMinerLoginFragment.class);
        assertEquals(1, ((ViewPager) minerPage.requireView().findViewById(R.id.view_content)).getCurrentItem());
    }

    // A newer Android version flagged "android": 1 in app_update_prod prompts on the main screen.
    @Test
    public void newerVersionPromptsUpdateOnMain() {
        guideSeen();
        config(cms -> {
            cms.add("lanuchImage", new JsonArray());
            for (JsonElement c : cms.getAsJsonArray("config")) {
                if ("app_update_prod".equals(c.getAsJsonObject().get("domain").getAsString())) {
                    c.getAsJsonObject().getAsJsonObject("data").addProperty("android", 1);
                }
            }
        });
        Activity main = AppStart.launch();
        assertEquals(AppMainActivity.class, main.getClass());
        AppStart.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(lang().getAlert_appupdate_title(), dialogText(prompt, R.id.tvTitle));
        assertEquals(lang().getStr_appversioin().replace("{0}", "2.0.0"), dialogText(prompt, R.id.tvAppVersion));
        assertEquals(lang().getStr_filesize().replace("{0}", "38.2MB"), dialogText(prompt, R.id.tvAppSize));
        assertEquals("Bug fixes and stability improvements.", dialogText(prompt, R.id.tvContent));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_tab_setting_notice).getVisibility());
    }

    // A first start goes on to the guide even when the server fails to answer the app config.
    @Test
    public void firstStartGoesOnWhenConfigFails() {
        config(cms -> cms.addProperty("config", "broken")); // the server answers 500 for the app config
        Activity first = AppStart.launch();
        assertEquals(GuideActivity.class, first.getClass());
    }

    // A downloaded language pack that was cut short is passed over: the start shows the bundled texts.
    @Test
    public void cutShortLanguagePackFallsBackToBundledTexts() throws Exception {
        File pack = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(""), "app.en.json");
        Files.write(pack.toPath(), "{\"str_skip\": \"Skip\", \"guide_title_1\": \"Watch".getBytes(StandardCharsets.UTF_8));
        prefs().putDefaultSetting("default_language_version", VersionCompareUtils.getVersionName(RuntimeEnvironment.getApplication()));
        BaseApplication.getInstance().onCreate(); // the app's process starts
        Activity first = AppStart.launch();
        assertEquals(GuideActivity.class, first.getClass());
        assertTrue(AppStart.visibleTexts(first).containsAll(Arrays.asList("Skip", "Watch your workers live")));
    }

    // Rules the start rests on.

    // The splash takes the cover's url in zh and its url_en in any other language.
    @Test
    public void splashLinkFollowsLanguage() {
        guideSeen();
        assertEquals(server.url() + "web/launch?lang=en", AppStart.launch().getIntent().getStringExtra(SplashActivity.SPLASH_URL));
        prefs().putDefaultSetting("default_language", "zh");
        Activity splash = AppStart.launch();
        assertEquals(server.url() + "web/launch?lang=zh", splash.getIntent().getStringExtra(SplashActivity.SPLASH_URL));
        assertEquals(server.url() + "img/launch-zh.png", splash.getIntent().getStringExtra(SplashActivity.SPLASH_IMAGE_URL));
    }

    // A wake-up link wins over the splash too.
    @Test
    public void wakeUpLinkWinsOverSplash() {
        guideSeen();
        assertEquals(AppMainActivity.class, AppStart.launch(wakeUp("currency=eth&miner=sp_alice")).getClass());
    }

    // Maintenance stops the start: neither a wake-up link nor the first-run guide goes on.
    @Test
    public void maintenanceStopsTheStart() {
        config(cms -> cms.getAsJsonArray("config").add(maintenance()));
        assertEquals(ServerErrorActivity.class, AppStart.launch(wakeUp("segment=income&currency=eth&miner=sp_alice")).getClass());
        assertTrue(new SPUtil<Boolean>("cyvobex_other_setting", Constant.OPEN_APP_FIRST).get(true));
    }

    private static JsonObject maintenance() {
        JsonObject m = new JsonObject();
        m.addProperty("domain", "maintenance");
        m.addProperty("description", "系统维护中");
        m.addProperty("description_en", "Down for maintenance");
        return m;
    }

    /** A link that opened the app: OpenInstall hands its query parameters to the wake-up adapter. */
    private static Intent wakeUp(String query) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("sparkhub://open?" + query));
    }
}
