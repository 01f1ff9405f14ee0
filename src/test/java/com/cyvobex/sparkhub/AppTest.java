package com.cyvobex.sparkhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.cyvobex.sparkhub.constant.Constant;
import com.cyvobex.sparkhub.model.i18n.AppLanguageModel;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.stub.StubServer;
import com.cyvobex.sparkhub.utils.shared_preferences.SPUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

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
        tap(fragment(main, com.cyvobex.sparkhub.fragment.HomeMinerFragment.class).requireView().findViewById(R.id.layout_login_mining));
        Activity login = AppStart.follow(main, 3000);
        assertEquals(LoginActivity.class, login.getClass());
        logIn(login, email, password);
        return back(login, main);
    }

    /** Types the email and password on the login screen and taps "log in". */
    protected static void logIn(Activity login, String email, String password) {
        type(login, R.id.et_login_email, email);
        type(login, R.id.et_login_pwd, password);
        tap(login.findViewById(R.id.tv_login));
        // The clock runs meanwhile: the login screen may close on a short delayed check.
        AppStart.until(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            return login.isFinishing();
        }, 10000);
        AppStart.idle(300);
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
}
