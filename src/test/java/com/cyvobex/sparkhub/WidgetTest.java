/*
 * Runs the app's home-screen widgets end to end under Robolectric. Each test places a widget
 * through the shadow AppWidgetManager, using the initial layout and configure activity read from
 * the provider's metadata XML. It then drives the configure screens and passes results back the
 * way the device would, and checks the widget's rendered texts. To refresh a widget it changes the
 * served JSON state, clicks a widget view, and polls with await. Each poll runs the queued service
 * starts through serve, on the single UpdateAppWidgetService instance kept in the service field.
 * The @After method destroys that service and clears the start-up and WorkManager singletons, so
 * every test begins with a fresh process state.
 */
package com.cyvobex.sparkhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.WorkManagerImpl;
import com.cyvobex.sparkhub.activity.CoinSearchActivity;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.cyvobex.sparkhub.activity.select_child_account.SwitchChildAccountActivity;
import com.cyvobex.sparkhub.app_widget.UpdateAppWidgetService;
import com.cyvobex.sparkhub.app_widget.cyvobex.large.MinerLargeAppWidget;
import com.cyvobex.sparkhub.app_widget.cyvobex.light.MinerLightAppWidget;
import com.cyvobex.sparkhub.app_widget.cyvobex.light.MinerLightAppWidgetConfigureActivity;
import com.cyvobex.sparkhub.app_widget.gas_now.GasNowAppWidget;
import com.cyvobex.sparkhub.app_widget.miner_pool.MinerPoolAppWidget;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.fragment.HomeMinerLoginFragment;
import com.cyvobex.sparkhub.fragment.HomeMinerToolsFragment;
import com.cyvobex.sparkhub.utils.shared_preferences.MinerAppWidgetSPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ContentProviderController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.xmlpull.v1.XmlPullParser;

/**
 * Home-screen widgets: placed as the launcher places them, configured on their own
 * configure screens, and refreshed through the update service and its WorkManager workers.
 */
public class WidgetTest extends AppTest {

    /**
     * XML namespace used to read android: attributes, such as initialLayout and configure, from a
     * provider's metadata.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /**
     * Typed on the search screen and matched by miner() against the "miner" field of the served
     * miners array.
     */
    private static final String WALLET = "0xb8cce10ed49eb46918dc7894afa69982d31a5d14";

    /**
     * Stays null until serve() handles its first start. After that, every start goes to this one
     * instance, which endProcess destroys.
     */
    private ServiceController<UpdateAppWidgetService> service;
    /**
     * Start id passed with each startCommand. It is pre-incremented, so ids run 1, 2, 3 within a
     * test.
     */
    private int starts;

    /**
     * The app's process starts as on the device, with the content providers its manifest declares
     * (Robolectric 4.18 installs none by itself): WorkManager's start-up provider initialises it.
     */
    @Before
    public void installProviders() throws Exception {
        // GET_META_DATA makes each ProviderInfo carry its manifest meta-data, which the androidx
        // start-up provider reads to find the initializers it must run.
        int flags = PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA;
        for (ProviderInfo p : app().getPackageManager().getPackageInfo(app().getPackageName(), flags).providers) {
            // Each provider class is built through its no-argument constructor and attached with
            // its manifest ProviderInfo, so it gets the same authority and meta-data as on the
            // device.
            ContentProviderController.of((ContentProvider) Class.forName(p.name).getDeclaredConstructor().newInstance()).create(p);
        }
    }

    /** Stops the service and ends the process-wide start-up state, so the next application starts afresh. */
    @After
    public void endProcess() throws Exception {
        // Null when no test step ever reached serve(), so there is nothing to destroy.
        if (service != null) {
            service.destroy();
        }
        // These static singletons would otherwise still hold the previous test's application and
        // WorkManager when the next test's providers initialise.
        reset(AppInitializer.class, "sInstance");
        reset(WorkManagerImpl.class, "sDelegatedInstance");
        reset(WorkManagerImpl.class, "sDefaultInstance");
    }

    private static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        // The first argument is null because the field is static, so no instance is needed.
        f.set(null, null);
    }

    // The medium widget shows the sub-account picked on the account screen; its worker count
    // opens the app on that miner's workers page.
    @Test
    public void lightMinerWidgetShowsThePickedAccountAndOpensItsWorkers() throws Exception {
        Activity home = mainLoggedIn("alice@example.com", "alice-pass-1");
        int id = placeMiner(MinerLightAppWidget.class, R.id.rvChildAccount, "sp_alice");
        // The expected list follows the order of the view ids passed in.
        assertEquals(Arrays.asList("sp_alice", "0.08231", "≈$152.29", "273.50", "M", "318.40", "4", "1"),
                widgetTexts(id, R.id.tvAccount, R.id.tvTokenBalance, R.id.tvCurrency, R.id.tvCurrentValue, R.id.tvCurrentUnit,
                        R.id.tvDailyValue, R.id.tvValidWorkerValue, R.id.tvInvalidWorkerValue));

        widget(id).findViewById(R.id.tvValidWorkerValue).performClick();
        // The click fires the widget's pending intent, and the shadow records the activity it
        // would start.
        Intent open = shadowOf(app()).getNextStartedActivity();
        // Closes the existing screen first, as the intent's task-clearing start would on the
        // device, before launching from it.
        clearTask(home);
        Activity main = AppStart.launch(open);
        // Page 0 of the main pager, and page 1 of the miner fragment's inner pager, is where the
        // workers list is shown.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_main_content)).getCurrentItem());
        assertEquals(1, ((ViewPager) fragment(main, HomeMinerLoginFragment.class).requireView().findViewById(R.id.view_content)).getCurrentItem());
        View tools = fragment(main, HomeMinerToolsFragment.class).requireView();
        int selected = app().getColor(R.color.miner_worker_online_tab_selected_text);
        // The online tab, and not the "all" tab, carries the selected text colour.
        assertEquals(selected, ((TextView) tools.findViewById(R.id.tv_online)).getCurrentTextColor());
        assertNotEquals(selected, ((TextView) tools.findViewById(R.id.tv_all)).getCurrentTextColor());
        assertEquals("sp_alice", prefs().getSelectAddressInfo().getWallet());
    }

    // The large widget takes a wallet found on the search screen and shows its ETH
    // panel and shares; its refresh icon runs the update service, whose worker fetches again.
    @Test
    public void largeMinerWidgetTakesASearchedWalletAndRefreshes() throws Exception {
        mainLoggedIn("alice@example.com", "alice-pass-1");
        int id = place(MinerLargeAppWidget.class);
        Activity configure = configureScreen(MinerLargeAppWidget.class, id);
        Activity picker = AppStart.follow(configure, 5000);
        // The fourth child of the title bar, at index 3, is the control that opens the search
        // screen, as the next assertion checks.
        tap(((ViewGroup) picker.findViewById(R.id.titleBar)).getChildAt(3));
        Activity search = AppStart.follow(picker, 3000);
        assertEquals(CoinSearchActivity.class, search.getClass());
        // There is no soft keyboard here, so the search is submitted by calling the editor action
        // directly.
        type(search, R.id.et_search, WALLET);
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Results travel back one screen at a time: from the search screen to the picker, then
        // from the picker to the configure screen.
        result(search, picker);
        result(picker, configure);
        AppStart.until(configure::isFinishing, 10000);
        // The account is shown shortened to its first four and last four characters.
        assertEquals(Arrays.asList("0xb8...5d14", "0.512", "ETH", "≈$947.36", "0.99", "1.01", "3", "1", "98.93", "0.19", "0.87"),
                widgetTexts(id, R.id.tvAccount, R.id.tvTokenBalance, R.id.tvTokenUnit, R.id.tvCurrency, R.id.tvETHCurrentValue,
                        R.id.tvLocalValue, R.id.tvValidWorkerValue, R.id.tvInvalidWorkerValue, R.id.tvValidSharesValue,
                        R.id.tvInvalidSharesValue, R.id.tvDelaySharesValue));
        assertEquals(View.VISIBLE, widget(id).findViewById(R.id.rlEthHash).getVisibility());

        // Only this miner's balance changes in the served state, so the refreshed balance and its
        // currency value show that a new fetch happened.
        state(s -> miner(s, WALLET).addProperty("balance", 0.75));
        widget(id).findViewById(R.id.ivRefresh).performClick();
        await(() -> text(id, R.id.tvTokenBalance).equals("0.75"));
        assertEquals("≈$1,387.7", text(id, R.id.tvCurrency));
    }

    // The GasNow widget shows the stand-in server's gas prices in gwei and their time; a tap
    // opens the site and the refresh icon fetches them again.
    @Test
    public void gasNowWidgetShowsPricesOpensTheSiteAndRefreshes() throws Exception {
        main();
        int id = placeGasNow();
        // Prices are served in wei and shown in gwei, meaning divided by 10^9. For example,
        // 71000000000 becomes "71".
        assertEquals(Arrays.asList("62", "48", "40", "35"), widgetTexts(id, R.id.tvRapid, R.id.tvFast, R.id.tvStandard, R.id.tvSlow));
        // The time after the localized label must have the form HH:mm:ss.
        assertTrue(text(id, R.id.tvUpdateTime).matches(lang().getWidget_lastupdate() + ": \\d\\d:\\d\\d:\\d\\d"));

        widget(id).findViewById(R.id.widgetContent).performClick();
        AppStart.idle(100);
        // The content tap starts an activity whose data is the GasNow site URL.
        assertEquals(ConstantUrl.GAS_NOW_WEB, shadowOf(app()).getNextStartedActivity().getDataString());

        state(s -> s.getAsJsonObject("gas").getAsJsonObject("gasPrices").addProperty("rapid", 71000000000L));
        widget(id).findViewById(R.id.ivRefresh).performClick();
        await(() -> text(id, R.id.tvRapid).equals("71"));
    }

    // The pool widget shows the picked coin's income per hashrate unit; the switch toggles
    // real-time and 24 h income, refresh fetches again, the logo opens the pool tab.
    @Test
    public void poolIncomeWidgetSwitchesRefreshesAndOpensThePoolTab() throws Exception {
        Activity home = main();
        int id = placePool("ETH");
        // The currency value is the income times the shown price. For example, 0.00412 × 1850.3 ≈
        // 7.62, and after switching, 0.00405 × 1850.3 ≈ 7.49.
        assertEquals(Arrays.asList("ETH - Acme Mining", lang().getWidget_realtime(), "0.00412", "≈$7.62", "/100M", "1850.3"),
                widgetTexts(id, R.id.tvTitle, R.id.tvIncomeType, R.id.tvIncome, R.id.tvIncomeCurrency, R.id.tvIncomeUnit, R.id.tvPrice));

        widget(id).findViewById(R.id.llSwitch).performClick();
        await(() -> text(id, R.id.tvIncomeType).equals(lang().getWidget_avg()));
        assertEquals(Arrays.asList("0.00405", "≈$7.49"), widgetTexts(id, R.id.tvIncome, R.id.tvIncomeCurrency));

        // Changes only the 24 h figure while the 24 h view is showing. Switching back then shows
        // the real-time value unchanged, so each mode reads its own field.
        state(s -> s.getAsJsonArray("poolStats").get(0).getAsJsonObject().addProperty("meanIncome24h", 0.005));
        widget(id).findViewById(R.id.ivRefresh).performClick();
        await(() -> text(id, R.id.tvIncome).equals("0.005"));
        widget(id).findViewById(R.id.llSwitch).performClick();
        await(() -> text(id, R.id.tvIncomeType).equals(lang().getWidget_realtime()));
        assertEquals("0.00412", text(id, R.id.tvIncome));

        widget(id).findViewById(R.id.ivAppLogo).performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        clearTask(home);
        // The logo's intent opens the main pager at page 2, the pool tab.
        assertEquals(2, ((ViewPager) AppStart.launch(open).findViewById(R.id.vp_main_content)).getCurrentItem());
    }

    // The update service refreshes every placed widget when the device is unlocked and on its
    // update-all action, through the GasNow and pool workers.
    @Test
    public void updateServiceRefreshesAllWidgetsOnUnlockAndUpdateAll() throws Exception {
        main();
        int gas = placeGasNow();
        int pool = placePool("ETH");
        // Runs whatever service starts are already queued before the served state changes.
        serve();
        state(s -> {
            s.getAsJsonObject("gas").getAsJsonObject("gasPrices").addProperty("fast", 52000000000L);
            s.getAsJsonArray("poolStats").get(0).getAsJsonObject().addProperty("income", 0.0045);
        });
        // The unlock broadcast alone must lead both the GasNow widget and the pool widget to show
        // the new values.
        app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        await(() -> text(gas, R.id.tvFast).equals("52") && text(pool, R.id.tvIncome).equals("0.0045"));

        state(s -> s.getAsJsonObject("gas").getAsJsonObject("gasPrices").addProperty("fast", 55000000000L));
        // The update-all action is delivered by the serve() calls inside await.
        app().startService(new Intent(app(), UpdateAppWidgetService.class).setAction("app.widget.update.all"));
        await(() -> text(gas, R.id.tvFast).equals("55"));
    }

    // Rules: the miner widget's panel follows the answer code: data (200), session ended
    // (310; its tap logs in again and the login refreshes the widget), no permission (626; its tap
    // reopens the configure screen); a widget whose account is gone keeps its last panel.
    @Test
    public void minerWidgetPanelFollowsTheAnswerCode() throws Exception {
        Activity home = mainLoggedIn("carol@example.com", "carol-pass-3");
        // This account is picked from the observer list rather than the sub-account list.
        int id = placeMiner(MinerLightAppWidget.class, R.id.rvObserverAccount, "sp_alice_vault");
        assertEquals(R.id.llHasData, panel(id));
        assertEquals(Arrays.asList("sp_alice_vault", "1.25"), widgetTexts(id, R.id.tvAccount, R.id.tvTokenBalance));

        // Emptying the served tokens ends the session, so the next answer carries the
        // session-ended code.
        state(s -> s.add("tokens", new JsonObject()));
        serve();
        app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        await(() -> panel(id) == R.id.rlTokenInvalid);
        // The app also drops its stored login token.
        AppStart.until(() -> BaseApplication.getInstance().getLoginToken() == null, 5000);
        assertEquals(Arrays.asList(lang().getWidget_token_expire(), lang().getWidget_login()), widgetTexts(id, R.id.tvTokenInvalid, R.id.tvLogin));
        widget(id).findViewById(R.id.container).performClick();
        Intent login = shadowOf(app()).getNextStartedActivity();
        clearTask(home);
        // Logging in from the widget's intent must by itself bring the data panel back.
        logIn(AppStart.open(LoginActivity.class, login), "carol@example.com", "carol-pass-3");
        await(() -> panel(id) == R.id.llHasData);

        // Setting the observer's status to 0 withdraws access, which leads to the no-permission
        // panel.
        state(s -> s.getAsJsonArray("observers").get(0).getAsJsonObject().addProperty("status", 0));
        widget(id).findViewById(R.id.ivRefresh).performClick();
        await(() -> panel(id) == R.id.rlNoPermission);
        assertEquals(Arrays.asList(lang().getWidget_denied(), lang().getWidget_choose_account()), widgetTexts(id, R.id.tvNoPermission, R.id.tvNoPermissionBtn));
        widget(id).findViewById(R.id.container).performClick();
        Intent reconfigure = shadowOf(app()).getNextStartedActivity();
        assertEquals(MinerLightAppWidgetConfigureActivity.class.getName(), reconfigure.getComponent().getClassName());
        // The reconfigure intent names this widget's id, so the configure screen edits the
        // existing widget instead of a new one.
        assertEquals(id, reconfigure.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));

        // Removing the account at index 1 makes the answer code 602. The widget stores that code
        // but keeps the no-permission panel it last showed.
        state(s -> s.getAsJsonArray("accounts").remove(1));
        widget(id).findViewById(R.id.ivRefresh).performClick();
        await(() -> MinerAppWidgetSPUtils.Companion.getInstance().getAppWidgetInfo(id, true).getCode() == 602);
        assertEquals(R.id.rlNoPermission, panel(id));
    }

    /** A miner widget placed and configured with the account of that name in a list of the account screen. */
    private static int placeMiner(Class<? extends AppWidgetProvider> provider, int list, String account) throws Exception {
        int id = place(provider);
        Activity configure = configureScreen(provider, id);
        Activity picker = AppStart.follow(configure, 5000);
        // For miner widgets, the configure screen goes straight on to the account picker.
        assertEquals(SwitchChildAccountActivity.class, picker.getClass());
        // The list fills asynchronously, so rows can only be searched once at least one is
        // attached.
        AppStart.until(() -> ((RecyclerView) picker.findViewById(list)).getChildCount() > 0, 5000);
        tap(row(picker, list, account).findViewById(R.id.flContainer));
        result(picker, configure);
        return configured(configure, id);
    }

    private static int placeGasNow() throws Exception {
        int id = place(GasNowAppWidget.class);
        // The GasNow configure screen finishes by itself, with no choice for the test to make.
        return configured(AppStart.follow(configureScreen(GasNowAppWidget.class, id), 3000), id);
    }

    private static int placePool(String coin) throws Exception {
        int id = place(MinerPoolAppWidget.class);
        Activity configure = AppStart.follow(configureScreen(MinerPoolAppWidget.class, id), 3000);
        AppStart.until(() -> ((RecyclerView) configure.findViewById(R.id.rvWidgetSelect)).getChildCount() > 0, 5000);
        // The row is found by its visible coin text, and the tap goes to its inner layoutPool
        // view.
        tap(row(configure, R.id.rvWidgetSelect, coin).findViewById(R.id.layoutPool));
        return configured(configure, id);
    }

    /** The configure screen closes telling the launcher to keep the widget. */
    private static int configured(Activity configure, int id) {
        AppStart.until(configure::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        // The result must echo the widget id, because the launcher keeps a widget only for a
        // RESULT_OK answer naming it.
        assertEquals(id, shadowOf(configure).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        return id;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static ShadowAppWidgetManager widgets() {
        return shadowOf(AppWidgetManager.getInstance(app()));
    }

    private static View widget(int id) {
        return widgets().getViewFor(id);
    }

    /** The one of the miner widget's three panels that is shown. */
    private static int panel(int id) {
        // Stays 0 if no panel is visible. The assertion inside the loop fails if a second panel is
        // also visible.
        int shown = 0;
        for (int p : new int[]{R.id.llHasData, R.id.rlTokenInvalid, R.id.rlNoPermission}) {
            if (widget(id).findViewById(p).getVisibility() == View.VISIBLE) {
                assertEquals(0, shown);
                shown = p;
            }
        }
        return shown;
    }

    private static String text(int id, int view) {
        return ((TextView) widget(id).findViewById(view)).getText().toString();
    }

    private static List<String> widgetTexts(int id, int... views) {
        List<String> out = new ArrayList<>();
        for (int view : views) {
            out.add(text(id, view));
        }
        return out;
    }

    private static JsonObject miner(JsonObject state, String name) {
        for (JsonElement m : state.getAsJsonArray("miners")) {
            // Compares the "miner" field for exact equality, and returns the first match.
            if (name.equals(m.getAsJsonObject().get("miner").getAsString())) {
                return m.getAsJsonObject();
            }
        }
        throw new AssertionError("no miner " + name);
    }

    private static XmlResourceParser providerXml(Class<? extends AppWidgetProvider> provider) throws Exception {
        PackageManager pm = app().getPackageManager();
        XmlResourceParser xml = pm.getReceiverInfo(new ComponentName(app(), provider), PackageManager.GET_META_DATA)
                .loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        // Skips the document-start event to reach the root element, whose attributes the callers
        // read.
        while (xml.next() != XmlPullParser.START_TAG) {
        }
        return xml;
    }

    /** Places a widget as the launcher does, with the first layout its provider's XML names. */
    private static int place(Class<? extends AppWidgetProvider> provider) throws Exception {
        // createWidget inflates that layout for the provider and returns the new widget id. If the
        // attribute is absent, the fallback layout is 0.
        return widgets().createWidget(provider, providerXml(provider).getAttributeResourceValue(ANDROID, "initialLayout", 0));
    }

    /** Opens the configure screen that the provider's XML names, for the placed widget. */
    @SuppressWarnings("unchecked")
    private static Activity configureScreen(Class<? extends AppWidgetProvider> provider, int id) throws Exception {
        // The configure attribute holds the activity's full class name, so it serves both as the
        // intent target and, through Class.forName, as the class to open.
        String name = providerXml(provider).getAttributeValue(ANDROID, "configure");
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(app(), name)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        return AppStart.open((Class<? extends Activity>) Class.forName(name), intent);
    }

    /** Hands a finished screen's result to the screen that started it for one, as the device does. */
    private static void result(Activity finished, Activity opener) {
        assertTrue(finished.isFinishing());
        // The finished screen's own intent is passed as the request, which is how the opener's
        // shadow matches the result to its pending request.
        shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        back(finished, opener);
    }

    /** The app's screens close as a new task starts (FLAG_ACTIVITY_CLEAR_TASK). */
    private static void clearTask(Activity... activities) {
        for (Activity a : activities) {
            // Lifecycle steps run in the same order as a real teardown: pause, then stop, then
            // destroy.
            AppStart.controllerOf(a).pause().stop().destroy();
        }
    }

    /** Waits for the widgets to show a refresh, the system running each service start meanwhile. */
    private void await(BooleanSupplier shown) {
        AppStart.until(() -> {
            // Each poll runs the service starts requested since the last one, such as those caused
            // by a refresh click, before checking the condition.
            serve();
            return shown.getAsBoolean();
        }, 10000);
    }

    /** Runs the service starts the app asked for, as the system does, on the one service instance. */
    private void serve() {
        Intent next;
        while ((next = shadowOf(app()).getNextStartedService()) != null) {
            // Only the widget update service is expected to be started.
            assertEquals(UpdateAppWidgetService.class.getName(), next.getComponent().getClassName());
            if (service == null) {
                // The service is created with the first intent, and later starts reuse the same
                // instance, as the system does for a running service.
                service = Robolectric.buildService(UpdateAppWidgetService.class, next).create();
            }
            service.withIntent(next).startCommand(0, ++starts);
        }
        // Lets the work queued by the starts run before the caller checks the widgets.
        AppStart.idle(100);
    }

    private static View row(Activity activity, int list, String text) {
        RecyclerView rv = activity.findViewById(list);
        // Only the rows the RecyclerView has attached are searched. The first row whose visible
        // texts include the exact string is returned.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collectTexts(view, out);
        return out;
    }

    private static void collectTexts(View view, List<String> out) {
        // Views that are INVISIBLE or GONE are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
