package com.cyvobex.sparkhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import com.cyvobex.sparkhub.activity.CommonWebViewActivity;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.cyvobex.sparkhub.activity.ProfitComputerActivity;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.fragment.home_miner_data.HomeMinerDataFragment;
import com.cyvobex.sparkhub.fragment.home_miner_profit.HomeMinerProfitFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.time.Duration;
import java.time.Instant;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The miner tab's income page: the payout figures and income charts, the permission
 * panes, the payout progress, the bill lists, the latest payment and the income calculator.
 */
public class IncomeTest extends AppTest {

    // A public sub-account's payout figures with their tips, the real-time and daily charts
    // with their series toggles, and the daily chart's line/bar switch.
    @Test
    public void incomePageShowsFiguresChartsAndToggles() {
        Activity main = mainOn("ETH", "sp_alice");
        View income = income(main);
        waitText(income, R.id.tv_profit_last, "0.10210"); // the payout 10 hours ago
        assertEquals("≈ $ 188.91", text(income, R.id.tv_profit_cny)); // 0.1021 × 1850.32
        assertEquals("0.10210", text(income, R.id.tv_profit_predict)); // paid in the last 24 hours
        assertEquals("0.80730", text(income, R.id.tv_profit_month)); // the 8 payouts of 30 days
        assertEquals("0.80730 ETH", text(income, R.id.tv_profit_total));
        tap(income.findViewById(R.id.ivTotalTip));
        assertEquals(lang().getStr_total_bubbletip(), popupText());
        tap(income.findViewById(R.id.ivMonthTip));
        assertEquals(lang().getStr_month_bubbletip(), popupText());

        LineChart hourly = income.findViewById(R.id.chart_line_real_time);
        settle(() -> hourly.getData() != null);
        JsonArray hours = get("main/v1/bill/payoutHistory?pool=SPARK_POOL_CN&currency=ETH&miner=sp_alice").getAsJsonArray();
        assertEquals(24, hourly.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(hours.get(7).getAsJsonObject().get("amount").getAsFloat(), hourly.getData().getDataSetByIndex(0).getEntryForIndex(7).getY(), 0);
        tap(income.findViewById(R.id.layout_current_profit));
        assertFalse(hourly.getData().getDataSetByIndex(0).isVisible());
        tap(income.findViewById(R.id.layout_current_avenue_profit)); // the last line shown stays
        assertTrue(hourly.getData().getDataSetByIndex(1).isVisible());

        LineChart daily = income.findViewById(R.id.chart_line_every_day);
        settle(() -> daily.getData() != null);
        JsonArray days = get("main/v1/bill/dailyHistory?pool=SPARK_POOL_CN&currency=ETH&miner=sp_alice").getAsJsonArray();
        assertEquals(days.get(29).getAsJsonObject().get("meanAmount").getAsFloat(), daily.getData().getDataSetByIndex(1).getEntryForIndex(29).getY(), 0);
        tap(income.findViewById(R.id.layout_day_avenue_profit));
        assertFalse(daily.getData().getDataSetByIndex(1).isVisible());
        tap(income.findViewById(R.id.ivBarChart));
        View bars = income.findViewById(R.id.dailyRewardBarChart);
        assertTrue(bars.isShown());
        assertFalse(income.findViewById(R.id.llEveryDayRewardLineChart).isShown());
        assertEquals(30, ((BarChart) bars.findViewById(R.id.chart)).getData().getDataSetByIndex(0).getEntryCount());
    }

    // The permission flow: hidden bills show a logged-out viewer the login pane, and after
    // logging in from it a user who does not own the sub-account the no-permission pane.
    @Test
    public void hiddenBillsAskLoginThenRefuseNonOwner() {
        state(st -> find(st, "accounts", "name", "sp_alice_vault").addProperty("privateView", false));
        Activity main = mainOn("ETH", "sp_alice_vault");
        View income = income(main);
        settle(income.findViewById(R.id.layout_need_login)::isShown);
        assertEquals(lang().getStr_have_permission_need_login(), text(income, R.id.tv_need_login_content));
        assertFalse(income.findViewById(R.id.refresh_layout).isShown());
        tap(income.findViewById(R.id.tv_login));
        Activity login = AppStart.follow(main, 3000);
        assertEquals(LoginActivity.class, login.getClass());
        logIn(login, "bob@example.com", "bob-pass-2");
        back(login, main);
        settle(income.findViewById(R.id.layout_no_permission)::isShown);
        assertEquals(lang().getAlert_account_ower_open_permission(), text(income, R.id.tv_no_permission_content));
        assertFalse(income.findViewById(R.id.layout_need_login).isShown());
    }

    // Pull to refresh reruns the permission check; a sub-account made private meanwhile
    // brings up the must-login overlay over the income page.
    @Test
    public void pullToRefreshOnNowPrivateAccountShowsLoginOverlay() {
        Activity main = mainOn("ETH", "sp_alice");
        View income = income(main);
        waitText(income, R.id.tv_profit_last, "0.10210");
        state(st -> find(st, "accounts", "name", "sp_alice").addProperty("privateView", true));
        pullToRefresh(income);
        View overlay = main.findViewById(R.id.layout_experience_account);
        settle(overlay::isShown);
        assertEquals(lang().getStr_have_permission_need_login(), text(main.getWindow().getDecorView(), R.id.tv_anonymity_mining_info));
    }

    // The payout progress shows the balance and how it grew day by day since the last payout.
    @Test
    public void payoutProgressShowsBalanceGrowthSinceLastPayout() {
        state(st -> { // the last payout 58 hours ago: three days of growth
            JsonArray payouts = miner(st, "ETH", "sp_alice").getAsJsonArray("payouts");
            payouts.remove(0);
            payouts.remove(0);
        });
        View income = income(mainOn("ETH", "sp_alice"));
        View progress = income.findViewById(R.id.viewBillProgress);
        BarChart chart = progress.findViewById(R.id.chart);
        settle(() -> chart.getData() != null && chart.getData().getDataSetByIndex(0).getEntryCount() == 4);
        pullToRefresh(income); // again, now that the data page has the balance
        assertEquals(lang().getStr_current_balance(), chart.getXAxis().getValueFormatter().getAxisLabel(2, chart.getXAxis()));
        assertEquals(0.08231f, bar(chart, 2), 0);
        for (int x = 3; x <= 5; x++) { // 0.08231 / 3 a day, newest first
            assertEquals(0.08231 / 3, bar(chart, x), 1e-7);
        }
        tap(progress.findViewById(R.id.tvTime2));
        assertEquals(0.08231, bar(chart, 3), 1e-7);
        assertEquals(0.08231 / 3, bar(chart, 5), 1e-7);
    }

    // The bill tabs: payouts, SparkOS bills settled or not, "learn more" where there are
    // none, and compensation bills; a payout's status opens its bill page.
    @Test
    public void billTabsShowPayoutsSparkOsAndCompensations() {
        Activity main = mainOn("ETH", "sp_alice");
        View bills = income(main).findViewById(R.id.billListView);
        RecyclerView list = bills.findViewById(R.id.list);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);
        layout(list);
        assertRow(list, 0, "+0.10210 ETH", lang().getIncome_bill_status_success());
        assertTrue(viewWithText(list.getChildAt(0), lang().getMiner_meanhashrate24() + ": 0.36 G") != null);
        tap(list.getChildAt(1).findViewById(R.id.iv_status));
        settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent bill = shadowOf(main).getNextStartedActivity();
        assertEquals(ConstantUrl.minerBillUrl + "?miner=sp_alice&currency=ETH&uniqNo=PETH0901", bill.getStringExtra("url"));

        tabOf(bills, lang().getPow_sparkos());
        settle(() -> list.getAdapter().getItemCount() == 3);
        layout(list);
        assertRow(list, 0, "-0.01230 ETH", lang().getIncome_bill_status_success());
        assertRow(list, 2, "-0.01310 ETH", lang().getIncome_bill_status_opreate());

        tabOf(bills, lang().getStr_compensation() + "(1)");
        settle(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        assertRow(list, 0, "+0.00420 ETH", lang().getIncome_bill_status_success());
        assertTrue(viewWithText(list.getChildAt(0), "Compensation for network maintenance") != null);

        state(st -> miner(st, "ETH", "sp_alice").remove("sparkos"));
        tabOf(bills, lang().getPow_sparkos());
        settle(bills.findViewById(R.id.tvFlintOSMore)::isShown);
        tap(bills.findViewById(R.id.tvFlintOSMore));
        assertEquals(ConstantUrl.flintosHomeUrl, opens(main).getStringExtra("url"));
    }

    // Rule of the bill list: it loads 15 bills a page as the user pulls up, and stops at the
    // last page.
    @Test
    public void billListLoadsMoreUntilLastPage() {
        state(st -> {
            JsonArray payouts = new JsonArray();
            for (int i = 0; i < 20; i++) {
                payouts.add(JsonParser.parseString("{amount: '0.1', status: SUCCESS, uniqNo: P" + i + ", time: '"
                        + Instant.now().minus(Duration.ofHours(10 + 24 * i)) + "'}"));
            }
            miner(st, "ETH", "sp_alice").add("payouts", payouts);
        });
        Activity main = mainOn("ETH", "sp_alice");
        View income = income(main);
        RecyclerView list = income.findViewById(R.id.billListView).findViewById(R.id.list);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 15);
        assertTrue(pullUp(income));
        settle(() -> list.getAdapter().getItemCount() == 20);
        assertTrue(server.requests().contains("GET app/v1/bill/list?pool=SPARK_POOL_CN&currency=ETH&miner=sp_alice&pageNum=2&pageSize=15"));
        list.scrollToPosition(19);
        layout(list);
        assertTrue(list.findViewHolderForAdapterPosition(19).itemView.findViewById(R.id.tv_no_more_data).isShown());
        assertFalse(pullUp(income));
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("pageNum=3")));
    }

    // Rule of the bill status names, here in Chinese: payouts completed, pending (GRIN and BEAM)
    // or on their way, and SparkOS bills settled or not.
    @Test
    public void billStatusNamesInChinese() {
        prefs().putDefaultSetting("default_language", "zh");
        BaseApplication.getInstance().setLanguageModel(null); // read as the app's process starts
        state(st -> {
            miner(st, "ETH", "sp_alice").getAsJsonArray("payouts").get(0).getAsJsonObject().addProperty("status", "PENDING");
            miner(st, "BEAM", "sp_alice").getAsJsonArray("payouts").get(0).getAsJsonObject().addProperty("status", "INIT");
        });
        Activity main = mainOn("ETH", "sp_alice");
        View bills = income(main).findViewById(R.id.billListView);
        RecyclerView list = bills.findViewById(R.id.list);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);
        layout(list);
        assertRow(list, 0, "+0.10210 ETH", "转账中");
        assertRow(list, 1, "+0.09980 ETH", "已完成");
        tabOf(bills, "SparkOS");
        settle(() -> list.getAdapter().getItemCount() == 3);
        layout(list);
        assertRow(list, 0, "-0.01230 ETH", "已完成");
        assertRow(list, 2, "-0.01310 ETH", "处理中");

        View data = subTab(main, lang().getSegment_data(), HomeMinerDataFragment.class);
        tap(data.findViewById(R.id.layout_currency_switch));
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rv_currency, "BEAM", R.id.layout_currency);
        income(main);
        settle(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertRow(list, 0, "+14.20000 BEAM", "待处理");
    }

    // The latest income opens that payout's bill; a miner with no payout yet is told so.
    @Test
    public void latestIncomeOpensItsBillOrTellsThereIsNone() {
        Activity main = mainOn("ETH", "sp_alice");
        View income = income(main);
        waitText(income, R.id.tv_profit_last, "0.10210");
        tap(income.findViewById(R.id.layout_last_profit));
        settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ConstantUrl.minerBillUrl + "?miner=sp_alice&currency=ETH&uniqNo=PETH0900", opens(main).getStringExtra("url"));

        View data = subTab(main, lang().getSegment_data(), HomeMinerDataFragment.class);
        tap(data.findViewById(R.id.layout_currency_switch));
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rv_currency, "GRIN_29", R.id.layout_currency);
        income(main);
        waitText(income, R.id.tv_profit_last, "0");
        tap(income.findViewById(R.id.layout_last_profit));
        assertEquals(lang().getToast_no_bill(), toast());
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    // Rules included: the calculator gives hashrate × the coin's income factor × the pool's
    // mean 24-hour income per unit, in coins and at the coin's price in fiat, for 1, 7 and 30
    // days; an empty hashrate counts as 0, and picking a currency then puts 1 back.
    @Test
    public void calculatorTurnsHashrateIntoCoinsAndFiat() {
        state(st -> find(st, "poolStats", "currency", "ETH").addProperty("usd", 1200));
        Activity main = mainOn("ETH", "sp_alice");
        View income = income(main);
        waitText(income, R.id.tv_profit_cny, "≈ $ 122.52"); // the price has come: 0.1021 × 1200
        tap(income.findViewById(R.id.tv_computer));
        Activity calc = AppStart.follow(main, 3000);
        assertEquals(ProfitComputerActivity.class, calc.getClass());
        assertEquals("MH/s", text(calc, R.id.tv_unit));
        type(calc, R.id.et_number, "333"); // 333 × 0.01 × 0.00405 = 0.0134865 ETH a day
        assertEquals("0.01348 ETH", text(calc, R.id.tv_day_one_number));
        assertEquals("≈ $ 16.18", text(calc, R.id.tv_day_one_cny));
        assertEquals("0.09440 ETH", text(calc, R.id.tv_day_seven_number));
        assertEquals("≈ $ 113.28", text(calc, R.id.tv_day_seven_cny));
        assertEquals("0.40459 ETH", text(calc, R.id.tv_day_thirty_number));
        assertEquals("≈ $ 485.51", text(calc, R.id.tv_day_thirty_cny));

        type(calc, R.id.et_number, "");
        assertEquals("0 ETH", text(calc, R.id.tv_day_thirty_number));
        assertEquals("≈ $ 0.00", text(calc, R.id.tv_day_thirty_cny));
        tap(calc.findViewById(R.id.layout_currency_choose));
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rv_list, "CKB", R.id.layout_root);
        assertEquals("1", text(calc, R.id.et_number));
        assertEquals("TH/s", text(calc, R.id.tv_unit));
        assertEquals("208.1 CKB", text(calc, R.id.tv_day_one_number)); // 1 × 1 × 208.1
        assertEquals("≈ $ 0.64", text(calc, R.id.tv_day_one_cny)); // × 0.0031
    }

    // ---------------------------------------------------------------- steps

    private static View income(Activity main) {
        return subTab(main, lang().getSegment_earnings(), HomeMinerProfitFragment.class);
    }

    /** Taps a tab of the bill list. */
    private static void tabOf(View bills, String title) {
        layout(bills);
        tap(viewWithText(bills.findViewById(R.id.magicIndicator), title));
    }

    private static void assertRow(RecyclerView list, int row, String value, String status) {
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        assertEquals(value, text(item, R.id.tv_value));
        assertEquals(status, text(item, R.id.tv_status));
    }

    /** The value of the payout progress bar at x. */
    private static float bar(BarChart chart, int x) {
        IBarDataSet set = chart.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == x) {
                return set.getEntryForIndex(i).getY();
            }
        }
        throw new AssertionError("no bar at " + x);
    }

    private static String popupText() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return text(popup.getContentView(), R.id.tvDescription);
    }

    /** A pull up at the end of the page; false when the page has no more to load. */
    private static boolean pullUp(View page) {
        SmartRefreshLayout layout = page.findViewById(R.id.refresh_layout);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        boolean loading = layout.autoLoadMore();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        AppStart.idle(1500);
        return loading;
    }

    /** The web page the activity asked to open. */
    private static Intent opens(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }
}
