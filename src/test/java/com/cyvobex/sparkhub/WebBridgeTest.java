package com.cyvobex.sparkhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.cyvobex.sparkhub.activity.CommonWebViewActivity;
import com.cyvobex.sparkhub.activity.FromSplashWebViewActivity;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.fragment.HomeMinerLoginFragment;
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The in-app web view and its JS bridge. */
public class WebBridgeTest extends AppTest {

    // Settings opens the default-account page in the web view: its address with the app's
    // language, its title and the "more" menu; copying or sharing the page's link leaves out the
    // user's token; back closes the page.
    @Test
    public void pageMenuCopiesLinkWithoutToken() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        Activity page = settingsPage(main, R.id.tv_default_account_setting);
        ShadowWebView web = web(page);
        assertEquals(ConstantUrl.accountSettingUrl + "?lang=en", web.getLastLoadedUrl());
        assertEquals(lang().getSettings_title_defaultaccount(), text(page, R.id.tv_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_more).getVisibility());
        // A link on the page leads to an address that carries the user's token.
        String token = prefs().getOtherSetting("login_token");
        String link = ConstantUrl.accountSettingUrl + "?token=" + token + "&lang=en";
        web.getWebViewClient().shouldOverrideUrlLoading((WebView) page.findViewById(R.id.web_content), link);
        assertEquals(link, web.getLastLoadedUrl());

        menu(page, R.id.layout_copy_link_url);
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ConstantUrl.accountSettingUrl + "?lang=en", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(lang().getToast_copy_success(), toast());
        menu(page, R.id.layout_share_more);
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(lang().getSettings_title_defaultaccount() + "\n" + ConstantUrl.accountSettingUrl + "?lang=en",
                share.getStringExtra(Intent.EXTRA_TEXT));
        menu(page, R.id.layout_open_in_explorer);
        assertEquals(link, shadowOf(page).getNextStartedActivity().getDataString());
        menu(page, R.id.layout_reflush);
        assertEquals(1, web.getReloadInvocations());

        tap(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
    }

    // A banner's page that needs a login, opened logged out, asks to log in; after the login
    // the page opens at its address with its menu hidden, and closing it ends it.
    @Test
    public void loginRequiredPageAsksToLogIn() {
        String url = server.url() + "web/guide?lang=en&sp_login_required=1&sp_hidden_menu=1";
        config(cms -> cms.getAsJsonObject("banners").getAsJsonArray("banner_en").forEach(b -> b.getAsJsonObject().addProperty("url", url)));
        Activity main = main();
        Activity prompt = bannerPage(main);
        Dialog dialog = shown(R.id.tvConfirm);
        assertEquals(lang().getAlert_login_action_msg(), dialogText(dialog, R.id.tvContent));
        tap(dialog.findViewById(R.id.tvConfirm));
        assertTrue(prompt.isFinishing());
        Activity login = AppStart.follow(prompt, 3000);
        assertEquals(LoginActivity.class, login.getClass());
        logIn(login, "bob@example.com", "bob-pass-2");
        Activity page = AppStart.follow(login, 3000);
        assertEquals(CommonWebViewActivity.class, page.getClass());
        assertEquals(url, web(page).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.iv_more).getVisibility());
        tap(page.findViewById(R.id.iv_close));
        assertTrue(page.isFinishing());
    }

    // The splash ad opens its page in the splash web view; going back from it opens the main
    // screen. Its bridge gives the page its last message back.
    @Test
    public void splashAdPageBackToMain() {
        guideSeen();
        String url = server.url() + "web/launch";
        config(cms -> cms.getAsJsonArray("lanuchImage").forEach(c -> c.getAsJsonObject().addProperty("url_en", url)));
        Activity splash = AppStart.launch();
        tap(splash.findViewById(R.id.iv_ad));
        Activity page = AppStart.follow(splash, 3000);
        assertEquals(FromSplashWebViewActivity.class, page.getClass());
        assertEquals(url + "?lang=en", web(page).getLastLoadedUrl());
        js(page, appJs -> {
            ((FromSplashWebViewActivity.WebAppInterface) appJs).postMessage("undefined");
            return null;
        });
        assertFalse(page.isFinishing());
        assertEquals("undefined", js(page, appJs -> ((FromSplashWebViewActivity.WebAppInterface) appJs).getString()));
        tap(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
        assertEquals(AppMainActivity.class, AppStart.follow(page, 3000).getClass());
    }

    // A page opened logged out asks the app to log in; after carol's login it opens again at
    // the same address and fetches her token through the bridge. Carol has no account, so the
    // pool's demo wallet is shown; she makes a new account her default one on the page: it is
    // selected, the main screen shows it on the miner tab and the page closes.
    @Test
    public void pageLogsInFetchesTokenAndSetsDefaultAccount() {
        state(s -> s.getAsJsonArray("observers").remove(0));
        Activity main = main();
        Activity first = bannerPage(main);
        String url = web(first).getLastLoadedUrl();
        js(first, appJs -> {
            ((CommonWebViewActivity.WebAppInterface) appJs).fetchToken();
            return null;
        });
        assertEquals(url, web(first).getLastLoadedUrl());
        js(first, appJs -> {
            ((CommonWebViewActivity.WebAppInterface) appJs).login();
            return null;
        });
        assertTrue(first.isFinishing());
        Activity login = AppStart.follow(first, 3000);
        AppStart.controllerOf(first).pause().stop().destroy();
        logIn(login, "carol@example.com", "carol-pass-3");
        Activity page = AppStart.follow(login, 3000);
        assertEquals(url, web(page).getLastLoadedUrl());
        js(page, appJs -> {
            ((CommonWebViewActivity.WebAppInterface) appJs).fetchToken();
            return null;
        });
        assertEquals("javascript:window.cyvobex.fetchToken(\"" + prefs().getOtherSetting("login_token") + "\")",
                web(page).getLastLoadedUrl());
        assertEquals("b8cce10ed49eb46918dc7894afa69982d31a5d14", prefs().getSelectAddressInfo().getWallet());

        state(s -> {
            JsonObject account = s.getAsJsonArray("accounts").get(2).getAsJsonObject().deepCopy();
            account.addProperty("id", 104);
            account.addProperty("name", "sp_carol");
            account.addProperty("owner", 3);
            s.getAsJsonArray("accounts").add(account);
            user("carol@example.com").addProperty("defaultAccount", "sp_carol");
        });
        post(page, "{\"code\":200,\"data\":{\"accountName\":\"sp_carol\"}}");
        assertTrue(page.isFinishing());
        RNSeachHistoryEntity miner = prefs().getSelectAddressInfo();
        assertEquals(Arrays.asList("ETH", "sp_carol"), Arrays.asList(miner.getCurrency(), miner.getWallet()));
        AppStart.controllerOf(page).pause().stop().destroy();
        back(login, main);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_main_content)).getCurrentItem());
        assertNotNull(fragment(main, HomeMinerLoginFragment.class));
    }

    // Rules: an empty or "undefined" message changes nothing; each other kind reaches its
    // effect: a miner without a tab is selected and the page stays; the BEAM payout is asked for
    // and made; a transaction opens in the browser; WeChat opens; binding WeChat from the page
    // binds WeChat's code; a default account changes nothing while a miner is chosen; a miner with
    // a tab is selected and shown on that tab, closing the page; a result code reloads the user;
    // any other message reloads the user and closes the page.
    @Test
    public void bridgeMessagesReachTheirEffects() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        Activity page = settingsPage(main, R.id.tv_default_account_setting);
        for (String nothing : new String[]{"", "undefined"}) {
            post(page, nothing);
        }
        assertFalse(page.isFinishing());
        assertEquals("sp_alice", prefs().getSelectAddressInfo().getWallet());
        assertEquals("ETH", prefs().getSelectAddressInfo().getCurrency());

        post(page, "{\"data\":{\"currency\":\"BEAM\",\"miner\":\"sp_alice\"}}");
        assertEquals("BEAM", prefs().getSelectAddressInfo().getCurrency());
        assertFalse(page.isFinishing());
        post(page, "{\"type\":\"bill-withdraw\"}");
        Dialog confirm = shown(R.id.tvConfirm);
        assertEquals(lang().getAlert_withdraw_msg(), dialogText(confirm, R.id.tvContent));
        tap(confirm.findViewById(R.id.tvConfirm));
        Dialog result = shown(R.id.iv_status);
        JsonObject beam = miner("BEAM", "sp_alice");
        assertEquals(0, beam.get("balance").getAsDouble(), 0);
        JsonObject payout = beam.getAsJsonArray("payouts").get(2).getAsJsonObject();
        assertEquals(Arrays.asList("12.5", "INIT"), Arrays.asList(payout.get("amount").getAsString(), payout.get("status").getAsString()));
        assertEquals(lang().getAlert_withdrawstatus_success_msg(), dialogText(result, R.id.tv_content));
        tap(result.findViewById(R.id.tv_confirm));
        assertEquals(1, web(page).getReloadInvocations());

        post(page, "{\"type\":\"open-transaction\",\"data\":\"https://explorer.example/tx/0xabc\"}");
        assertEquals("https://explorer.example/tx/0xabc", shadowOf(page).getNextStartedActivity().getDataString());
        post(page, "{\"type\":\"open-wechat\"}");
        assertEquals("com.tencent.mm", shadowOf(page).getNextStartedActivity().getComponent().getPackageName());
        post(page, "{\"type\":\"bind-wechat\"}");
        weChatAnswers(page, "wx-code-new");
        AppStart.until(() -> "wx-union-new".equals(user("alice@example.com").get("unionId").getAsString()), 5000);
        AppStart.idle(500);
        assertEquals(lang().getToast_unfollow_success(), toast());

        post(page, "{\"code\":200,\"data\":{\"accountName\":\"sp_alice_vault\"}}");
        assertEquals("BEAM", prefs().getSelectAddressInfo().getCurrency());
        assertFalse(page.isFinishing());
        post(page, "{\"type\":\"miner\",\"data\":{\"currency\":\"CKB\",\"wallet\":\"sp_alice\",\"segment\":\"income\"}}");
        assertTrue(page.isFinishing());
        assertEquals("CKB", prefs().getSelectAddressInfo().getCurrency());
        back(page, main);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_main_content)).getCurrentItem());
        HomeMinerLoginFragment minerTab = fragment(main, HomeMinerLoginFragment.class);
        assertEquals(2, ((ViewPager) minerTab.requireView().findViewById(R.id.view_content)).getCurrentItem());

        // The phone page of account security unbinds alice's phone, then binds another one.
        tab(main, 3);
        tap(visible(main, R.id.layout_user_info));
        Activity security = AppStart.follow(main, 3000);
        tap(security.findViewById(R.id.tv_phone_number));
        Activity phone = AppStart.follow(security, 3000);
        assertEquals(ConstantUrl.phoneUnbindUrl + "?lang=en", web(phone).getLastLoadedUrl());
        state(s -> user("alice@example.com").addProperty("phone", ""));
        post(phone, "{\"code\":200}");
        AppStart.until(() -> lang().getAccountsettigns_action_bind().equals(text(security, R.id.tv_phone_number)), 5000);
        assertFalse(phone.isFinishing());
        state(s -> user("alice@example.com").addProperty("phone", "13900139000"));
        post(phone, "{\"type\":\"done\"}");
        assertTrue(phone.isFinishing());
        AppStart.until(() -> "+86 139****9000".equals(text(security, R.id.tv_phone_number_value)), 5000);
    }

    // An app page follows a link to an outside page: that page's messages change neither the
    // login token nor the miner, nor close the page, and it is not handed the token.
    @Test
    public void outsidePageGetsNoBridge() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        Activity page = settingsPage(main, R.id.tv_default_account_setting);
        String token = prefs().getOtherSetting("login_token");
        assertNotNull(token);
        String outside = "https://outside.example/page";
        WebView webView = page.findViewById(R.id.web_content);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, outside);
        assertEquals(outside, web(page).getLastLoadedUrl());
        js(page, appJs -> {
            ((CommonWebViewActivity.WebAppInterface) appJs).fetchToken();
            return null;
        });
        post(page, "{\"type\":\"register\",\"res\":{\"code\":200,\"data\":{\"authToken\":\"outside-token\"}}}");
        post(page, "{\"data\":{\"currency\":\"BEAM\",\"miner\":\"sp_outside\"}}");
        assertEquals(token, prefs().getOtherSetting("login_token"));
        assertEquals(token, BaseApplication.getInstance().getLoginToken());
        RNSeachHistoryEntity miner = prefs().getSelectAddressInfo();
        assertEquals(Arrays.asList("ETH", "sp_alice"), Arrays.asList(miner.getCurrency(), miner.getWallet()));
        assertFalse(page.isFinishing());
        assertEquals(outside, web(page).getLastLoadedUrl());
    }

    private static Activity settingsPage(Activity main, int row) {
        tab(main, 3);
        tap(visible(main, row));
        Activity page = AppStart.follow(main, 3000);
        assertEquals(CommonWebViewActivity.class, page.getClass());
        return page;
    }

    /** The shown dialog with this view, once one shows. */
    private static Dialog shown(int id) {
        AtomicReference<Dialog> found = new AtomicReference<>();
        AppStart.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found.set(d);
                }
            }
            return found.get() != null;
        }, 5000);
        return found.get();
    }

    /** The shown banner's page, from the discover tab. */
    private static Activity bannerPage(Activity main) {
        tab(main, 2);
        AppStart.until(() -> ((ViewGroup) visible(main, R.id.banner)).getChildCount() > 0, 5000);
        Banner banner = (Banner) ((ViewGroup) visible(main, R.id.banner)).getChildAt(0);
        AppStart.until(() -> banner.getRealCount() > 0, 5000);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        tap(pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView);
        Activity page = AppStart.follow(main, 3000);
        assertEquals(CommonWebViewActivity.class, page.getClass());
        return page;
    }

    /** A message the page posts through window.appJS. */
    private static void post(Activity page, String message) {
        js(page, appJs -> {
            ((CommonWebViewActivity.WebAppInterface) appJs).postMessage(message);
            return null;
        });
    }

    /** A call of the page's script on window.appJS, which the WebView runs on its bridge thread. */
    @SuppressWarnings("unchecked")
    private static <T> T js(Activity page, Function<Object, T> call) {
        Object appJs = web(page).getJavascriptInterface("appJS");
        AtomicReference<Object> out = new AtomicReference<>();
        Thread bridge = new Thread(() -> {
            try {
                out.set(call.apply(appJs));
            } catch (Throwable t) {
                out.set(t);
            }
        }, "JavaBridge");
        bridge.start();
        try {
            bridge.join(5000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (out.get() instanceof Throwable) {
            throw new AssertionError("the bridge's thread ended with an exception", (Throwable) out.get());
        }
        AppStart.idle(300);
        return (T) out.get();
    }

    private static JsonObject miner(String currency, String name) {
        for (JsonElement m : server.state().getAsJsonArray("miners")) {
            if (currency.equals(m.getAsJsonObject().get("currency").getAsString()) && name.equals(m.getAsJsonObject().get("miner").getAsString())) {
                return m.getAsJsonObject();
            }
        }
        throw new AssertionError("no miner " + name);
    }

    private static ShadowWebView web(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_content));
    }

    /** Opens the page's "more" menu and taps a row. */
    private static void menu(Activity page, int row) {
        tap(page.findViewById(R.id.iv_more));
        tap(ShadowDialog.getLatestDialog().findViewById(row));
    }
}
