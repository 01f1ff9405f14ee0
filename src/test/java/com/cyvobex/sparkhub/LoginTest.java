package com.cyvobex.sparkhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cyvobex.sparkhub.activity.AccountSettingActivity;
import com.cyvobex.sparkhub.activity.CommonWebViewActivity;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.cyvobex.sparkhub.activity.select_child_account.SwitchChildAccountActivity;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.fragment.HomeMinerFragment;
import com.cyvobex.sparkhub.fragment.HomeMinerLoginFragment;
import com.cyvobex.sparkhub.fragment.home_miner_data.HomeMinerDataFragment;
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Log in, session and account security: the login screen, WeChat's answer, the
 * sign-up and reset pages' bridge, an expired session, the account security screen and log out.
 */
public class LoginTest extends AppTest {

    // Alice (password version 1) logs in by email: the server's token is stored, her user info
    // and account list are loaded (her default miner shown, her default account's wallet kept),
    // the miner tab switches to its logged-in page and settings shows her.
    @Test
    public void emailLoginStoresTokenAndShowsUser() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        assertEquals(1, userOfToken(prefs().getOtherSetting("login_token")));
        assertTrue(server.requests().contains("GET oauth/api/user/pwdVersion?email=alice%40example.com"));
        assertEquals("Alice", SharePreferenceUtils.getUserInfo(main).getName());
        assertEquals("sp_alice", prefs().getLocalWallet().getName());
        RNSeachHistoryEntity miner = prefs().getSelectAddressInfo();
        assertEquals(Arrays.asList("ETH", "sp_alice"), Arrays.asList(miner.getCurrency(), miner.getWallet()));
        assertNotNull(fragment(main, HomeMinerLoginFragment.class));
        tab(main, 3);
        assertEquals("Alice", ((TextView) visible(main, R.id.tv_user_name)).getText().toString());
    }

    // A login asked for by the splash ad opens the ad's page once, after the login.
    @Test
    public void loginFromSplashReopensItsPage() {
        guideSeen();
        String url = server.url() + "web/launch?lang=en&sp_login_required=1";
        config(cms -> cms.getAsJsonArray("lanuchImage").forEach(c -> c.getAsJsonObject().addProperty("url_en", url)));
        Activity splash = AppStart.launch();
        tap(splash.findViewById(R.id.iv_ad));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        Activity login = AppStart.follow(splash, 5000);
        logIn(login, "bob@example.com", "bob-pass-2");
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        AppStart.idle(300);
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra("url"));
        assertNull("opened once", shadowOf(login).getNextStartedActivity());
        assertEquals(2, userOfToken(prefs().getOtherSetting("login_token")));
    }

    // Rules: a password outside 8–20 characters or an empty email is refused before any
    // request (none names them); a wrong password shows the server's message; bob's version-0 password goes as typed.
    @Test
    public void loginRulesAndWrongPassword() {
        Activity main = main();
        Activity login = loginScreen(main);
        type(login, R.id.et_login_email, "dave@example.com");
        for (String pwd : new String[]{"dave-pw", "dave-pass-dave-pass-1"}) {
            type(login, R.id.et_login_pwd, pwd);
            tap(login.findViewById(R.id.tv_login));
            assertEquals(lang().getToast_pwdlength(), toast());
        }
        type(login, R.id.et_login_email, "");
        type(login, R.id.et_login_pwd, "bob-pass-2");
        tap(login.findViewById(R.id.tv_login));
        assertEquals(lang().getToast_mailorpwdempty(), toast());
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("dave%40example.com") || r.contains("pwdVersion?region=&")));

        type(login, R.id.et_login_email, "bob@example.com");
        type(login, R.id.et_login_pwd, "bob-pass-9");
        tap(login.findViewById(R.id.tv_login));
        AppStart.until(() -> BaseApplication.intStringCache.get(301).equals(toast()), 5000);
        assertFalse(login.isFinishing());

        logIn(login, "bob@example.com", "bob-pass-2");
        assertEquals(2, userOfToken(prefs().getOtherSetting("login_token")));
    }

    // Carol logs in by phone with the area code picked from the popup.
    @Test
    public void phoneLoginWithAreaCode() {
        Activity main = main();
        Activity login = loginScreen(main);
        tap(login.findViewById(R.id.tv_switch_login));
        tap(login.findViewById(R.id.layout_area_code));
        RecyclerView codes = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        tap(codes.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.layout_root));
        assertEquals("+1", text(login, R.id.tv_area_code));
        type(login, R.id.et_login_phone, "4155550100");
        type(login, R.id.et_login_pwd, "carol-pass-3");
        tap(login.findViewById(R.id.tv_login));
        untilFinished(login);
        back(login, main);
        assertEquals(3, userOfToken(prefs().getOtherSetting("login_token")));
        assertEquals("Carol", SharePreferenceUtils.getUserInfo(main).getName());
        assertNotNull(fragment(main, HomeMinerLoginFragment.class));
    }

    // The WeChat icon asks WeChat; WeChat's answer for bob's WeChat logs bob in.
    @Test
    public void wechatLogin() {
        Activity main = main();
        Activity login = loginScreen(main);
        tap(login.findViewById(R.id.iv_wechat));
        Activity wx = weChatAnswers(login, "wx-code-bob");
        untilFinished(login);
        back(wx, login);
        back(login, main);
        assertEquals(2, userOfToken(prefs().getOtherSetting("login_token")));
        assertEquals("Bob", SharePreferenceUtils.getUserInfo(main).getName());
        assertNotNull(fragment(main, HomeMinerLoginFragment.class));
    }

    // The login screen opens the sign-up and reset pages; the reset page hands carol's new
    // session over the bridge: the token is stored, the login screen closes, the user is loaded
    // and settings shows her.
    @Test
    public void resetPageSessionLogsIn() {
        Activity main = main();
        Activity login = loginScreen(main);
        tap(viewWithText(login.findViewById(R.id.title_bar), lang().getLogin_register()));
        Activity signUp = AppStart.follow(login, 3000);
        assertEquals(ConstantUrl.registerUrl, signUp.getIntent().getStringExtra("url"));
        tap(signUp.findViewById(R.id.iv_back));
        back(signUp, login);

        tap(login.findViewById(R.id.tv_forget_pwd));
        Activity reset = AppStart.follow(login, 3000);
        assertEquals(ConstantUrl.forgetPasswordUrl, reset.getIntent().getStringExtra("url"));
        // The page resets carol's password and the server opens her a session.
        state(s -> s.getAsJsonObject("tokens").addProperty("sp-reset-carol", 3));
        bridge(reset, "{\"type\":\"forgetPwd\",\"res\":{\"code\":200,\"data\":{\"authToken\":\"sp-reset-carol\"}}}");
        AppStart.until(() -> reset.isFinishing() && login.isFinishing(), 5000);
        AppStart.controllerOf(reset).pause().stop().destroy();
        back(login, main);
        assertEquals("sp-reset-carol", prefs().getOtherSetting("login_token"));
        AppStart.until(() -> SharePreferenceUtils.getUserInfo(main) != null, 5000);
        assertNotNull(fragment(main, HomeMinerLoginFragment.class));
        tab(main, 3);
        assertEquals("Carol", ((TextView) visible(main, R.id.tv_user_name)).getText().toString());
    }

    // A request of a session the server has ended answers 310: the local login is cleared,
    // the miner tab goes back to its logged-out page and the account switcher asks to log in.
    @Test
    public void expiredSessionLogsOut() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        state(s -> s.getAsJsonObject("tokens").entrySet().clear());
        tap(fragment(main, HomeMinerLoginFragment.class).requireView().findViewById(R.id.iv_switch));
        Activity switcher = AppStart.follow(main, 3000);
        assertEquals(SwitchChildAccountActivity.class, switcher.getClass());
        AppStart.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(lang().getToast_error_310(), dialogText(dialog, R.id.tvContent));
        assertTrue(prefs().getOtherSetting("login_token") == null || prefs().getOtherSetting("login_token").isEmpty());
        assertNull(SharePreferenceUtils.getUserInfo(main));
        assertNotNull(fragment(main, HomeMinerFragment.class));
        tap(dialog.findViewById(R.id.tvConfirm));
        assertEquals(LoginActivity.class, AppStart.follow(switcher, 3000).getClass());
    }

    // Account security shows alice's bindings; binding WeChat sends WeChat's code and the rows
    // reload; a page that unbinds the authenticator reloads them when it reports back.
    @Test
    public void accountSecurityBindsWechatAndReloads() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        Activity security = accountSecurity(main);
        assertEquals("alice@example.com", text(security, R.id.tv_email_value));
        assertEquals("+86 138****8000", text(security, R.id.tv_phone_number_value));
        assertEquals(lang().getAccountsettigns_action_bind(), text(security, R.id.tv_wechat));
        assertEquals(lang().getAccountsettigns_action_unbind(), text(security, R.id.tv_google_valite));
        assertEquals(lang().getAccountsettigns_action_modify(), text(security, R.id.tv_login_pwd));

        tap(security.findViewById(R.id.tv_wechat));
        Activity wx = weChatAnswers(security, "wx-code-new");
        AppStart.until(() -> lang().getAccountsettigns_action_unbind().equals(text(security, R.id.tv_wechat)), 5000);
        back(wx, security);
        assertEquals(lang().getToast_unfollow_success(), toast());
        assertEquals("Alice", text(security, R.id.tv_wechat_value));
        assertEquals("wx-union-new", user("alice@example.com").get("unionId").getAsString());

        tap(security.findViewById(R.id.tv_google_valite));
        Activity page = AppStart.follow(security, 3000);
        assertEquals(ConstantUrl.authenticatorUnbindUrl, page.getIntent().getStringExtra("url"));
        state(s -> user("alice@example.com").addProperty("authenticatorCode", ""));
        bridge(page, "{\"type\":\"unbindAuthenticator\",\"code\":200}");
        AppStart.until(() -> lang().getAccountsettigns_action_bind().equals(text(security, R.id.tv_google_valite)), 5000);
        assertTrue(page.isFinishing());
    }

    // A WeChat bound to another user (bob's) answers 364; the offered change of binding moves
    // it over to carol.
    @Test
    public void wechatOfAnotherUserOffersMerge() {
        Activity main = mainLoggedIn("carol@example.com", "carol-pass-3");
        Activity security = accountSecurity(main);
        tap(security.findViewById(R.id.tv_wechat));
        weChatAnswers(security, "wx-code-bob");
        AppStart.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(lang().getAlert_error_364(), dialogText(offer, R.id.tvContent));
        tap(offer.findViewById(R.id.tvConfirm));
        AppStart.until(() -> lang().getAccountsettigns_action_unbind().equals(text(security, R.id.tv_wechat)), 5000);
        assertEquals("wx-union-bob", user("carol@example.com").get("unionId").getAsString());
        assertEquals("", user("bob@example.com").get("unionId").getAsString());
        assertEquals(lang().getToast_unfollow_success(), toast());
    }

    // A WeChat-only user (no email, no password) is asked to bind an email before unbinding
    // WeChat, binding the authenticator or creating a password; the phone needs WeChat alone.
    @Test
    public void withoutEmailSecurityAsksForEmail() {
        JsonObject bob = user("bob@example.com");
        state(s -> {
            bob.addProperty("email", "");
            bob.addProperty("password", "");
        });
        Activity main = main();
        Activity login = loginScreen(main);
        tap(login.findViewById(R.id.iv_wechat));
        Activity wx = weChatAnswers(login, "wx-code-bob");
        untilFinished(login);
        back(wx, login);
        back(login, main);
        Activity security = accountSecurity(main);
        tap(security.findViewById(R.id.tv_wechat));
        assertEquals(lang().getToast_unbind_wechat(), toast());
        tap(security.findViewById(R.id.tv_google_valite));
        assertEquals(lang().getToast_create_auth(), toast());
        tap(security.findViewById(R.id.tv_login_pwd));
        assertEquals(lang().getToast_create_pwd(), toast());
        tap(security.findViewById(R.id.tv_phone_number));
        assertEquals(ConstantUrl.phoneBindUrl, AppStart.follow(security, 3000).getIntent().getStringExtra("url"));
    }

    // Log out ends the session on the server, clears the local login and puts the miner
    // tab's logged-out page back; settings shows the login row again.
    @Test
    public void logOut() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        String token = prefs().getOtherSetting("login_token");
        Activity security = accountSecurity(main);
        tap(security.findViewById(R.id.tv_exit_login));
        AppStart.until(security::isFinishing, 5000);
        back(security, main);
        assertFalse(server.state().getAsJsonObject("tokens").has(token));
        assertTrue(BaseApplication.getInstance().getLoginToken() == null || BaseApplication.getInstance().getLoginToken().isEmpty());
        assertNull(SharePreferenceUtils.getUserInfo(main));
        assertNull(prefs().getSelectAddressInfo());
        assertNotNull(fragment(main, HomeMinerFragment.class));
        tab(main, 3);
        assertTrue(visible(main, R.id.layout_login).isShown());
    }

    // A login with an email the server does not know shows the server's message and closes the
    // loading dialog, so the user can correct it.
    @Test
    public void unknownEmailClosesLoading() {
        Activity main = main();
        Activity login = loginScreen(main);
        type(login, R.id.et_login_email, "nobody@example.com");
        type(login, R.id.et_login_pwd, "nobody-pass-1");
        tap(login.findViewById(R.id.tv_login));
        Dialog loading = ShadowDialog.getLatestDialog();
        AppStart.until(() -> BaseApplication.intStringCache.get(302).equals(toast()), 5000);
        AppStart.idle(300);
        assertFalse(loading.isShowing());
        assertFalse(login.isFinishing());
    }

    // After a log out, logging in again shows the user's miner data page.
    @Test
    public void logInAgainAfterLogOutShowsData() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        Activity security = accountSecurity(main);
        tap(security.findViewById(R.id.tv_exit_login));
        AppStart.until(security::isFinishing, 5000);
        back(security, main);
        tab(main, 0);
        Activity login = loginScreen(main);
        logIn(login, "alice@example.com", "alice-pass-1");
        back(login, main);
        View data = fragment(main, HomeMinerDataFragment.class).requireView();
        waitText(data, R.id.tv_data_value, "0.08231");
        assertEquals("sp_alice", text(data, R.id.tv_wallet_address));
    }

    /** Account security, from the user row of the settings tab. */
    private static Activity accountSecurity(Activity main) {
        tab(main, 3);
        tap(visible(main, R.id.layout_user_info));
        Activity security = AppStart.follow(main, 3000);
        assertEquals(AccountSettingActivity.class, security.getClass());
        return security;
    }

    private static int userOfToken(String token) {
        return server.state().getAsJsonObject("tokens").get(token).getAsInt();
    }

}
