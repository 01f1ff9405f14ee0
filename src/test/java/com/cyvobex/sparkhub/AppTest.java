package com.cyvobex.sparkhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.cyvobex.sparkhub.activity.CommonWebViewActivity;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.cyvobex.sparkhub.constant.Constant;
import com.cyvobex.sparkhub.fragment.HomeMinerLoginFragment;
import com.cyvobex.sparkhub.fragment.HomeSettingFragment;
import com.cyvobex.sparkhub.model.i18n.AppLanguageModel;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.stub.StubServer;
import com.cyvobex.sparkhub.utils.shared_preferences.SPUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the job tests: one stand-in server per test class, its seeded state restored after each
 * test, and the steps a user takes from the start (the main screen, the login screen, taps).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;
    protected static JsonObject seed;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.server();
        AppStart.close();
        synchronized (server.state()) {
            seed = server.state().deepCopy();
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void restore() {
        AppStart.close();
        synchronized (server.state()) {
            JsonObject state = server.state();
            for (String key : state.keySet().toArray(new String[0])) {
                state.remove(key);
            }
            for (Map.Entry<String, JsonElement> e : seed.deepCopy().entrySet()) {
                state.add(e.getKey(), e.getValue());
            }
        }
    }

    protected static AppLanguageModel lang() {
        return BaseApplication.getInstance().getLanguageModel();
    }

    protected static SharePreferenceUtils prefs() {
        return SharePreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    protected static void guideSeen() {
        new SPUtil<Boolean>("cyvobex_other_setting", Constant.OPEN_APP_FIRST).put(false);
    }

    /** Changes the stand-in server's CMS documents (config, lanuchImage, ...). */
    protected static void config(Consumer<JsonObject> change) {
        synchronized (server.state()) {
            change.accept(server.state().getAsJsonObject("cms"));
        }
    }

    /** Changes the stand-in server's state. */
    protected static void state(Consumer<JsonObject> change) {
        synchronized (server.state()) {
            change.accept(server.state());
        }
    }

    /** A start after the first one, with no cover configured: the launcher settles on the main screen. */
    protected static Activity main() {
        guideSeen();
        config(cms -> cms.add("lanuchImage", new JsonArray()));
        Activity main = AppStart.launch();
        assertEquals(AppMainActivity.class, main.getClass());
        return main;
    }

    /** Shows a main tab as a tap on its button does. */
    protected static void tab(Activity main, int index) {
        ((ViewPager) main.findViewById(R.id.vp_main_content)).setCurrentItem(index, false);
        AppStart.idle(200);
    }

    /** The main screen, logged in through the miner tab's login button with a seeded user's email. */
    protected static Activity mainLoggedIn(String email, String password) {
        Activity main = main();
        Activity login = loginScreen(main);
        logIn(login, email, password);
        return back(login, main);
    }

    /** The login screen, from the miner tab's login button. */
    protected static Activity loginScreen(Activity main) {
        tap(fragment(main, com.cyvobex.sparkhub.fragment.HomeMinerFragment.class).requireView().findViewById(R.id.layout_login_mining));
        Activity login = AppStart.follow(main, 3000);
        assertEquals(LoginActivity.class, login.getClass());
        return login;
    }

    /** Types the email and password on the login screen and taps "log in". */
    protected static void logIn(Activity login, String email, String password) {
        type(login, R.id.et_login_email, email);
        type(login, R.id.et_login_pwd, password);
        tap(login.findViewById(R.id.tv_login));
        untilFinished(login);
        AppStart.idle(300);
    }

    /** Waits until the screen finishes, the clock running meanwhile (the login closes on a delayed check). */
    protected static void untilFinished(Activity screen) {
        AppStart.until(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            return screen.isFinishing();
        }, 10000);
    }

    /**
     * Goes back from a finished screen to the one below, as the device does: the finished one is
     * destroyed and the one below resumes.
     */
    protected static Activity back(Activity finished, Activity below) {
        AppStart.controllerOf(finished).pause().stop().destroy();
        AppStart.controllerOf(below).pause().resume();
        AppStart.idle(300);
        return below;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        AppStart.idle(50);
    }

    /** A user's tap, after a pause that the single-click guard lets through. */
    protected static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        AppStart.idle(100);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The shown view with this id (pages of a pager may share their ids). */
    protected static View visible(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        assertFalse("no shown view " + id, found.isEmpty());
        return found.get(0);
    }

    private static void collect(View view, int id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }

    /** The fragment of this type on the activity, nested ones included. */
    protected static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        T found = find(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName() + " on " + activity);
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * WeChat, after the user agrees, hands its answer with an OAuth code to the app's
     * WXEntryActivity the way the WeChat app does (the SDK's message channel with WeChat's token).
     */
    protected static Activity weChatAnswers(Activity current, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = current.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(current, args));
        Activity wx = AppStart.follow(current, 3000);
        AppStart.idle(300);
        return wx;
    }

    /** A message the page posts through the web view's JS bridge (window.appJS.postMessage). */
    protected static void bridge(Activity web, String message) {
        Object appJs = shadowOf((WebView) web.findViewById(R.id.web_content)).getJavascriptInterface("appJS");
        ((CommonWebViewActivity.WebAppInterface) appJs).postMessage(message);
        AppStart.idle(300);
    }

    /** The latest toast's text, also of one that ToastUtils shows in its own view. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The view under this one that shows exactly this text. */
    protected static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A user of the stand-in server's state, by email. */
    protected static JsonObject user(String email) {
        for (JsonElement u : server.state().getAsJsonArray("users")) {
            if (email.equals(u.getAsJsonObject().get("email").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + email);
    }

    /**
     * The relaunch ends the process after starting the launcher (AppUtils.relaunchApp(true)); here
     * that exit is refused so the test's JVM lives on.
     */
    @SuppressWarnings("removal")
    protected static void withoutExit(Runnable body) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit refused in tests");
            }
        });
        try {
            body.run();
        } finally {
            System.setSecurityManager(previous);
        }
    }

    /** The main screen of a later start, on a miner the user chose before. */
    protected static Activity mainOn(String currency, String wallet) {
        prefs().setLocalMiner(currency, wallet, 3);
        return main();
    }

    /** Taps a title of the miner pages and returns that page. */
    protected static View subTab(Activity main, String title, Class<? extends Fragment> page) {
        View titles = fragment(main, HomeMinerLoginFragment.class).requireView().findViewById(R.id.magic_indicator);
        layout(titles);
        tap(viewWithText(titles, title));
        AppStart.idle(1500);
        return fragment(main, page).requireView();
    }

    /** The settings tab's view, shown. */
    protected static View settings(Activity main) {
        tab(main, 3);
        return fragment(main, HomeSettingFragment.class).requireView();
    }

    /** Taps and follows to the screen it opens. */
    protected static Activity open(Activity from, View view) {
        tap(view);
        return AppStart.follow(from, 3000);
    }

    /** A pull down on the page; the clock runs through the header's animations. */
    protected static void pullToRefresh(View page) {
        SmartRefreshLayout layout = page.findViewById(R.id.refresh_layout);
        AppStart.until(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return layout.autoRefresh();
        }, 5000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        AppStart.idle(1500);
    }

    /** Taps the view with the id in the list row that shows the text. */
    protected static void pick(View root, int list, String text, int id) {
        RecyclerView rv = root.findViewById(list);
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (viewWithText(rv.getChildAt(i), text) != null) {
                tap(rv.getChildAt(i).findViewById(id));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Measures and lays the view out on a 1080 px wide screen. */
    protected static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** The row of a list at this adapter position, the list laid out 480 px wide. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The right-hand action of a title bar (its "+" icon or its text). */
    protected static View titleRight(Activity activity, int id) {
        ViewGroup bar = activity.findViewById(id);
        return bar.getChildAt(2).getVisibility() == View.VISIBLE ? bar.getChildAt(2) : bar.getChildAt(3);
    }

    /** The text of the view with this id under the root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper with its clock moving, and the requests, until the condition holds. */
    protected static void settle(BooleanSupplier condition) {
        AppStart.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        }, 20000);
    }

    /** Waits until the view with this id shows the expected text, and asserts it. */
    protected static void waitText(View root, int id, String expected) {
        try {
            settle(() -> expected.equals(text(root, id)));
        } catch (AssertionError e) {
            assertEquals(expected, text(root, id));
        }
    }

    /** The entry of a list in the server's state whose fields have the values (key, value, ...). */
    protected static JsonObject find(JsonObject st, String list, String... fields) {
        for (JsonElement e : st.getAsJsonArray(list)) {
            boolean all = true;
            for (int i = 0; i < fields.length; i += 2) {
                all &= e.getAsJsonObject().get(fields[i]).getAsString().equals(fields[i + 1]);
            }
            if (all) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A miner of the server's state, by currency and name. */
    protected static JsonObject miner(JsonObject st, String currency, String name) {
        return find(st, "miners", "currency", currency, "miner", name);
    }

    /** The data of a stand-in server answer, as the app gets it. */
    protected static JsonElement get(String path) {
        try (InputStreamReader in = new InputStreamReader(new URL(server.url() + path).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().get("data");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
