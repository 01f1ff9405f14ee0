/*
 * Robolectric tests that drive the miner tab through taps on real views and check the results
 * against the test server's state and its recorded requests. Each test starts the main screen
 * logged out, logged in, on a given miner or from a deep link. It then acts through the private
 * steps at the bottom and waits with settle, waitText or AppStart.idle for loads to finish before
 * asserting. The steps share Robolectric's dialog list: dialog() is the latest dialog shown, so a
 * step that opens a sheet or picker reads it before any other dialog appears. Server state is
 * changed with state(...) before launch so the first load sees it, or between actions followed by
 * pullToRefresh.
 */
package com.cyvobex.sparkhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.cyvobex.sparkhub.activity.CoinSearchActivity;
import com.cyvobex.sparkhub.activity.CommonWebViewActivity;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.cyvobex.sparkhub.activity.MinesGuidActivity;
import com.cyvobex.sparkhub.activity.account_miner.AccountMinerActivity;
import com.cyvobex.sparkhub.activity.select_child_account.SwitchChildAccountActivity;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.fragment.HomeMinerFactoryFragment;
import com.cyvobex.sparkhub.fragment.HomeMinerFragment;
import com.cyvobex.sparkhub.fragment.HomeMinerLoginFragment;
import com.cyvobex.sparkhub.fragment.HomeMinerToolsFragment;
import com.cyvobex.sparkhub.fragment.MinerToolDetailDialogFragment;
import com.cyvobex.sparkhub.fragment.home_miner_data.HomeMinerDataFragment;
import com.cyvobex.sparkhub.widget.dialog.SetDefaultMinerSuccessDialog;
import com.cyvobex.sparkhub.widget.edit_text_with_error.EditTextWithError;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The miner tab: the logged-out page, looking a miner up, switching accounts, the data
 * page with its charts, notices and actions, the login and permission overlays, the worker list
 * and a worker's sheet, and the farm page.
 */
public class MinerTest extends AppTest {

    /**
     * Full address of the followed wallet seeded in the server state, which tests find in follows
     * by this exact value. Its short forms are 0xb8...5d14 in the account list (first four, last
     * four characters) and 0xb8cc...5d14 on the data page (first six, last four).
     */
    static final String WALLET = "0xb8cce10ed49eb46918dc7894afa69982d31a5d14";

    /** Each test's app is a new process: no account lists kept from an earlier test's login. */
    // The logged-out miner page leads to the tutorial, the search and the login.
    @Test
    public void loggedOutPageOpensTutorialSearchAndLogin() {
        Activity main = main();
        View page = fragment(main, HomeMinerFragment.class).requireView();
        // The label is the language's anonymous-login string upper-cased, so the check follows
        // whatever strings lang() returns.
        assertEquals(lang().getDefaultlogin_anonymous().toUpperCase(), text(page, R.id.tv_anonymity_mining));
        tap(page.findViewById(R.id.layout_mining_course));
        // getNextStartedActivity removes the intent it returns, so each opens() checks the one
        // screen started by the tap just before it.
        opens(main, MinesGuidActivity.class);
        tap(page.findViewById(R.id.tv_anonymity_mining));
        opens(main, CoinSearchActivity.class);
        tap(page.findViewById(R.id.layout_login_mining));
        // The fromTag extra tells the login where it was opened from; the search path below
        // expects search instead.
        assertEquals("miner", opens(main, LoginActivity.class).getStringExtra("fromTag"));
    }

    // A short name in a picked currency is looked up as an sp_ sub-account, viewed, and kept
    // in the search history.
    @Test
    public void searchByNameViewsSubAccountAndKeepsHistory() {
        Activity main = main();
        Activity search = search(main, "CKB", "alice");
        // The search screen closes itself once the lookup succeeds, and back() must wait for that.
        settle(search::isFinishing);
        back(search, main);
        // The typed short name gains the sp_ prefix before it is stored as the selection.
        assertSelected("CKB", "sp_alice");
        // Index 0 of the history is the latest lookup.
        assertEquals("sp_alice", prefs().getCoinAddressHistory().get(0).getWallet());
        View data = data(main);
        waitText(data, R.id.tv_data_value, "1,520.5");
        assertEquals("sp_alice", text(data, R.id.tv_wallet_address));
    }

    // A private sub-account asks a logged-out viewer to log in, then tells a user who is
    // neither its owner nor an observer that they may not view it.
    @Test
    public void privateSubAccountAsksLoginThenRefusesNonObserver() {
        Activity main = main();
        Activity search = search(main, "ETH", "alice_vault");
        // The latest dialog is the login prompt, raised because the sub-account is private and no
        // one is logged in.
        Dialog ask = dialog();
        assertEquals(lang().getAlert_login_title(), dialogText(ask, R.id.tvTitle));
        tap(ask.findViewById(R.id.tvConfirm));
        Activity login = AppStart.follow(search, 3000);
        // The extra defaults to true here, so a missing extra fails the check just as a true one
        // does.
        assertFalse(login.getIntent().getBooleanExtra("isNeedSetUserAccount", true));
        logIn(login, "bob@example.com", "bob-pass-2");
        back(login, search);
        // Back on the search with a user who neither owns nor observes the account, the test waits
        // for the no-permission title.
        untilDialog(lang().getAlert_no_visit_permission());
        assertEquals(lang().getAlert_ower_set_visitor_permission(), dialogText(dialog(), R.id.tvContent));
        // The refusal does not close the search.
        assertFalse(search.isFinishing());
    }

    // Rules of the search: an address that fails its currency's validator is refused where the
    // currency has no sub-accounts; an unknown sub-account offers to create it (login first).
    @Test
    public void searchRefusesInvalidAddressAndOffersToCreateUnknownAccount() {
        Activity main = main();
        // ETC takes plain addresses only, and 0x1234 fails its validator, so the search is refused
        // before any lookup.
        Activity search = search(main, "ETC", "0x1234");
        assertEquals(lang().getAlert_supportcurrency_msg(), dialogText(dialog(), R.id.tvTitle));
        // Nothing is selected, and no request that carries the address has reached the server.
        assertNull(prefs().getSelectAddressInfo());
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("0x1234")));

        tap(search.findViewById(R.id.layout_search_coins));
        // ETH has sub-accounts, so the unknown name goes to the server as sp_nobody instead of
        // being refused.
        pick(dialog(), R.id.rv_list, "ETH", R.id.layout_root);
        type(search, R.id.et_search, "nobody");
        tap(search.findViewById(R.id.iv_search));
        untilDialog(lang().getAlert_accountnotexist_title());
        assertTrue(server.requests().contains("GET main/v1/accountMining/checkExist?name=sp_nobody&currency=ETH"));
        tap(dialog().findViewById(R.id.tvConfirm));
        // Creating an account needs a login, so confirming opens the login tagged with search.
        assertEquals("search", opens(search, LoginActivity.class).getStringExtra("fromTag"));
        assertNull(prefs().getSelectAddressInfo());
    }

    // The account switch picks a coin, then one of the user's sub-accounts.
    @Test
    public void switchAccountPicksCoinAndSubAccount() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        // 5 is the position of the coin chip in the switch screen's token row; the account is then
        // picked from the sub-account list.
        switchTo(main, 5, R.id.rvChildAccount, "sp_alice");
        assertSelected("CKB", "sp_alice");
        waitText(data(main), R.id.tv_data_value, "1,520.5");
        // The title joins the coin and the sub-account's remark with a bar.
        assertEquals("CKB | home rigs", text(data(main), R.id.tv_coin_name_and_remark));
    }

    // A public sub-account seen logged out: balance, its dollar value, workers and shares.
    @Test
    public void dashboardShowsBalanceWorkersAndShares() {
        // Set before launch so the first load already sees this balance.
        state(st -> miner(st, "ETH", "sp_alice").addProperty("balance", 0.3071));
        Activity main = mainOn("ETH", "sp_alice");
        View data = data(main);
        waitText(data, R.id.tv_data_value, "0.3071");
        // 0.3071 × 1850.32 = 568.233…, shown with two decimals.
        waitText(data, R.id.tv_data_value_money, "≈ $ 568.23"); // 0.3071 × 1850.32
        assertEquals("0.0012", text(data, R.id.tv_do_money_value));
        assertEquals("4", text(data, R.id.tv_online));
        assertEquals("1", text(data, R.id.tv_offline));
        // 6877 valid, 78 stale and 19 invalid shares in 24 hours (the disabled worker left out).
        assertEquals("98.6%", text(data, R.id.tv_valite_share));
        // Out of 6974 shares, stale is 78/6974 = 1.118% and invalid is 19/6974 = 0.272%. The
        // expected figures are 1.11% and 0.27%, and valid 6877/6974 = 98.609% is expected as
        // 98.6%. So the percentages are cut, not rounded, at two decimals, and a trailing zero is
        // dropped.
        assertEquals("1.11%", text(data, R.id.tv_delay_share));
        assertEquals("0.27%", text(data, R.id.tv_invalite_share));
        // 98.6% valid is above the 98% bound, so the grade is the top one.
        assertEquals("Excellent", text(data, R.id.tv_health_value));
        // The abnormal-data banner stays hidden at this grade.
        assertEquals(View.GONE, data.findViewById(R.id.layout_no_normal_data).getVisibility());
    }

    // Rules of the data page: the fiat value is balance × dollar price / the fiat's dollar rate,
    // and the share health grades change at 98, 95 and 90 percent valid shares.
    @Test
    public void fiatValueAndHealthGrades() {
        // The fiat code and its symbol are separate settings, and both are set before launch.
        prefs().putDefaultSetting("default_money_type", "CNY");
        prefs().putDefaultSetting("default_money_unit", "¥");
        Activity main = mainOn("ETH", "sp_alice");
        View data = data(main);
        // 0.08231 × 1850.32 = 152.2998…; divided by 0.1389 that is 1096.47…, expected as 1,096.4
        // with a grouping comma.
        waitText(data, R.id.tv_data_value_money, "≈ ¥ 1,096.4"); // 0.08231 × 1850.32 / 0.1389

        // Each pair is one worker's valid and stale shares, for example 98/100 = 98% and
        // 9799/10000 = 97.99%. For each bound there is one value exactly on it and one just under
        // it.
        int[][] shares = {{98, 2}, {9799, 201}, {95, 5}, {9499, 501}, {90, 10}, {8999, 1001}};
        String[] valid = {"98%", "97.99%", "95%", "94.99%", "90%", "89.99%"};
        // 98% is still Excellent, 95% still Good and 90% still Fair, so each bound belongs to the
        // higher grade.
        String[] grades = {"Excellent", "Good", "Good", "Fair", "Fair", "Poor"};
        for (int i = 0; i < shares.length; i++) {
            int[] s = shares[i];
            // s is taken out of the array because the lambda cannot capture the changing i.
            // JsonObject.add replaces the workers member, so each round shows only this one
            // worker. Gson's lenient parser accepts the unquoted names and values.
            state(st -> miner(st, "ETH", "sp_alice").add("workers", JsonParser.parseString(
                    "[{worker: one, online: true, validShares24h: " + s[0] + ", staleShares24h: " + s[1] + "}]")));
            // The changed state reaches the page only through a refresh.
            pullToRefresh(data);
            waitText(data, R.id.tv_valite_share, valid[i]);
            assertEquals(grades[i], text(data, R.id.tv_health_value));
            // The banner shows from 94.99% down, that is, for the rounds under 95%.
            assertEquals(i < 3 ? View.GONE : View.VISIBLE, data.findViewById(R.id.layout_no_normal_data).getVisibility());
        }
    }

    // The hashrate chart in the unit of the 24-hour mean, the week and month periods of the
    // hashrate and worker-count charts.
    @Test
    public void chartsShowHashrateInUnitAndFollowPeriods() {
        Activity main = mainOn("ETH", "sp_alice");
        View data = data(main);
        // The unit follows the 24-hour mean hashrate, which for this miner falls in MH/s.
        waitText(data, R.id.tvComputerUnit1, "(MH/s)");
        LineChart hash = data.findViewById(R.id.hashChart).findViewById(R.id.chartLineHash);
        settle(() -> hash.getData() != null);
        // The default period holds 24 points.
        assertEquals(24, hash.getData().getDataSetByIndex(0).getEntryCount());
        tap(data.findViewById(R.id.hashChart).findViewById(R.id.tvTime2));
        // The second period tab reloads the chart with 42 points, and settle waits until the new
        // data set is in place.
        settle(() -> hash.getData().getDataSetByIndex(0).getEntryCount() == 42);
        // The same path the app asked for is fetched again, so the expected values come from the
        // server's answer.
        JsonArray week = get("app/v1/miner/sharesHistory?pool=SPARK_POOL_CN&currency=ETH&miner=sp_alice&zoom=w").getAsJsonArray();
        for (int i : new int[]{0, 41}) { // in whole MH/s, as the axis shows them
            double hashrate = week.get(i).getAsJsonObject().get("hashrate").getAsDouble();
            // Each point's Y is the raw hashrate divided by 1e6 and floored; for example
            // 123,456,789 plots as 123.
            assertEquals(Math.floor(hashrate / 1e6), hash.getData().getDataSetByIndex(0).getEntryForIndex(i).getY(), 0);
        }

        View miners = data.findViewById(R.id.minersChart);
        LineChart count = miners.findViewById(R.id.chartLineMiners);
        tap(miners.findViewById(R.id.tvTime3));
        // The third tab is the month period with 30 points, so index 29 is the last one.
        settle(() -> count.getData() != null && count.getData().getDataSetByIndex(0).getEntryCount() == 30);
        JsonArray month = get("app/v1/miner/workersHistory?pool=SPARK_POOL_CN&currency=ETH&miner=sp_alice&zoom=m").getAsJsonArray();
        // Worker counts are plotted unchanged.
        assertEquals(month.get(29).getAsJsonObject().get("count").getAsFloat(), count.getData().getDataSetByIndex(0).getEntryForIndex(29).getY(), 0);
    }

    // The pool-wide popup and the coin's notice bar show once per revision; a coin's own
    // popup shows when the page turns to that coin.
    @Test
    public void noticesShowUntilTheirRevisionIsSeen() {
        Activity main = mainOn("ETH", "sp_alice");
        View data = data(main);
        // The pool-wide popup shows on its own after the page loads.
        settle(() -> dialog() != null);
        Dialog top = dialog();
        assertEquals("ETH nodes are maintained on Saturday at 02:00 UTC.", dialogText(top, R.id.tv_content));
        tap(top.findViewById(R.id.tv_confirm));
        // null skips the screen-type check, since only the url of the started screen is asserted.
        assertEquals(server.url() + "web/notice/1", opens(main, null).getStringExtra("url"));
        // Once seen, the updatedAt revision of the first notices entry is stored under G_Notice.
        assertEquals(notice("notices"), prefs().getOtherSetting("G_Notice"));

        waitText(data, R.id.tv_notice_content, "The ETH payout threshold is now 0.05.");
        tap(data.findViewById(R.id.iv_notice_close));
        assertFalse(data.findViewById(R.id.layout_notice).isShown());
        // Closing the bar stores the coin's page-notice revision under L plus the coin code.
        assertEquals(notice("token_page_info"), prefs().getOtherSetting("LETH"));

        tap(data.findViewById(R.id.layout_currency_switch));
        pick(dialog(), R.id.rv_currency, "CKB", R.id.layout_currency);
        // Waits for a dialog that is not the pool popup and has a close icon, which is how a coin
        // popup looks.
        settle(() -> dialog() != top && dialog().findViewById(R.id.iv_clear) != null);
        Dialog coin = dialog();
        assertEquals("CKB payout time has changed.", dialogText(coin, R.id.tv_content));
        tap(coin.findViewById(R.id.iv_clear));
        // The coin popup's revision is stored under N plus the coin code.
        assertEquals(notice("miner_popup"), prefs().getOtherSetting("NCKB"));

        // Counts the shown popups with a close icon before and after a refresh; with each revision
        // stored, the refresh must add none.
        long notices = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.iv_clear) != null).count();
        pullToRefresh(data);
        assertEquals(notices, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.iv_clear) != null).count());
    }

    // Following the viewed wallet and unfollowing it again.
    @Test
    public void followAndUnfollowViewedWallet() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        // -1 skips the coin chip, and the followed wallet is listed under its short address.
        switchTo(main, -1, R.id.rvFollowAccount, "0xb8...5d14");
        View data = data(main);
        waitText(data, R.id.tv_attention, lang().getBtn_followed());
        // For a followed wallet, the follow's name is the remark.
        assertEquals("ETH | demo", text(data, R.id.tv_coin_name_and_remark));

        tap(data.findViewById(R.id.layout_attention));
        // Unfollowing asks for confirmation first; following again, below, does not.
        tap(dialog().findViewById(R.id.tvConfirm));
        waitText(data, R.id.tv_attention, lang().getBtn_unfollow());
        // The follow row is gone from the server.
        assertNull(find(server.state(), "follows", "userId", "1", "currency", "ETH", "wallet", WALLET));
        assertEquals("ETH", text(data, R.id.tv_coin_name_and_remark));

        tap(data.findViewById(R.id.layout_attention));
        waitText(data, R.id.tv_attention, lang().getBtn_followed());
        assertEquals(lang().getToast_follow_success(), toast());
        // Following anew creates a new row, which does not bring back the earlier name.
        assertEquals("", find(server.state(), "follows", "userId", "1", "currency", "ETH", "wallet", WALLET).get("name").getAsString());
    }

    // The remark of the user's own sub-account, then its
    // settings page.
    @Test
    public void remarkOnOwnSubAccountAndItsSettingsEntry() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        View data = data(main);
        waitText(data, R.id.tv_coin_name_and_remark, "ETH | home rigs");
        // sheet returns the latest dialog, here the remark editor, filled in with the current
        // memo.
        Dialog remark = sheet(data, lang().getAction_title_remark());
        EditTextWithError input = remark.findViewById(R.id.etew);
        assertEquals("home rigs", input.getInput());
        input.setInput("garage");
        tap(remark.findViewById(R.id.tvConfirm));
        waitText(data, R.id.tv_coin_name_and_remark, "ETH | garage");
        // The remark is saved on the server as the sub-account's memo.
        assertEquals("garage", find(server.state(), "accounts", "name", "sp_alice").get("memo").getAsString());

        sheet(data, lang().getStr_subaccount_setting());
        Intent settings = opens(main, AccountMinerActivity.class);
        // The settings screen is told to open on its detail page for this sub-account.
        assertEquals("START_PAGE_DETAIL", settings.getStringExtra("START_PAGE"));
        assertEquals("sp_alice", settings.getStringExtra("MINER_WALLET"));
    }

    // The viewed sub-account becomes the user's default miner.
    @Test
    public void setViewedMinerAsDefault() {
        Activity main = mainLoggedIn("bob@example.com", "bob-pass-2");
        View data = data(main);
        // The sheet acts on the viewed miner, so the test waits for the page to show it first.
        waitText(data, R.id.tv_wallet_address, "sp_bobminer");
        sheet(data, lang().getAction_title_defualt());
        settle(() -> user("bob@example.com").has("defaultMiner"));
        // The server stores the default as a pair of currency and miner.
        assertEquals("{\"currency\":\"ETH\",\"miner\":\"sp_bobminer\"}", user("bob@example.com").get("defaultMiner").toString());
        // The success dialog shows a moment after the server answers, hence the extra idle.
        AppStart.idle(300);
        assertTrue(dialog() instanceof SetDefaultMinerSuccessDialog);
    }

    // A wallet opens in the explorer, is copied and shared.
    @Test
    public void walletOpensInExplorerIsCopiedAndShared() {
        Activity main = mainOn("ETH", WALLET);
        View data = data(main);
        waitText(data, R.id.tv_wallet_address, "0xb8cc...5d14");
        sheet(data, lang().getAction_title_browser());
        // The explorer address is the configured prefix plus the full wallet, not the short form
        // shown on the page.
        assertEquals(ConstantUrl.etherscanAddressUrl + WALLET, opens(main, CommonWebViewActivity.class).getStringExtra("url"));

        sheet(data, lang().getAction_title_copy());
        // Copy writes to the system clipboard, which is read back through the application.
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(WALLET, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(lang().getToast_copy_success(), toast());

        sheet(data, lang().getAction_title_share());
        // Share starts a chooser, and the actual share intent is inside it as EXTRA_INTENT.
        Intent share = opens(main, null).getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is the coin, a space, the wallet, a newline, then the pool's data page for that
        // wallet and coin.
        assertEquals("ETH " + WALLET + "\nhttps://www.pool.example/miner/" + WALLET + "/data?currency=ETH", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    // The same sub-account in another of its coins.
    @Test
    public void switchCoinOfSameAccount() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        View data = data(main);
        // The ETH balance must load first, so the later value can only come from the switch.
        waitText(data, R.id.tv_data_value, "0.08231");
        tap(data.findViewById(R.id.layout_currency_switch));
        pick(dialog(), R.id.rv_currency, "CKB", R.id.layout_currency);
        // Switching coin keeps the sub-account and changes only the currency of the selection.
        assertSelected("CKB", "sp_alice");
        assertEquals("CKB", text(data, R.id.tv_currency_switch));
        waitText(data, R.id.tv_data_value, "1,520.5");
        // CKB has its own worker count, two online against ETH's four.
        waitText(data, R.id.tv_online, "2");
    }

    // A BEAM wallet's manual payout and daily transfer switch; a GRIN miner's bound exchange.
    @Test
    public void beamPayoutAndTransferAndGrinExchange() {
        String beam = "6c48bbf33feff9243a8f506b40928b5b7a767c76fb008f86bebb2737f6a6f0fb23";
        // The miner row holds the balance paid out below; the follow row, for the user with id 1,
        // puts the wallet in the follow list.
        state(st -> {
            st.getAsJsonArray("miners").add(JsonParser.parseString("{currency: BEAM, miner: '" + beam + "', balance: 3.5, initBalance: 1.2, workers: []}"));
            st.getAsJsonArray("follows").add(JsonParser.parseString("{id: 399, userId: 1, currency: BEAM, wallet: '" + beam + "', name: ''}"));
        });
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        switchTo(main, 2, R.id.rvFollowAccount, "6c48...fb23");
        View data = data(main);
        // For this wallet the value button reads withdraw.
        waitText(data, R.id.tv_value_bind, lang().getStr_withdraw());
        tap(data.findViewById(R.id.tv_value_bind));
        tap(dialog().findViewById(R.id.tvConfirm));
        // The payout empties the balance on the server, and the amount paid is the whole 3.5.
        settle(() -> miner(server.state(), "BEAM", beam).get("balance").getAsDouble() == 0);
        assertEquals("3.5", miner(server.state(), "BEAM", beam).getAsJsonArray("payouts").get(0).getAsJsonObject().get("amount").getAsString());
        // The success dialog needs a short idle after the payout.
        AppStart.idle(300);
        assertEquals(lang().getAlert_withdrawstatus_success_msg(), dialogText(dialog(), R.id.tv_content));

        Dialog transfer = sheet(data, lang().getAction_title_transfer());
        tap(transfer.findViewById(R.id.switch_view));
        tap(transfer.findViewById(R.id.tv_confirm));
        // Turning the switch on and confirming sets autoTransfer on the server's miner row.
        settle(() -> miner(server.state(), "BEAM", beam).get("autoTransfer").getAsBoolean());
        assertEquals(lang().getToast_set_success(), toast());

        // Back to the sub-account, then GRIN_29 is picked from the coin picker.
        switchTo(main, -1, R.id.rvChildAccount, "sp_alice");
        tap(data.findViewById(R.id.layout_currency_switch));
        pick(dialog(), R.id.rv_currency, "GRIN_29", R.id.layout_currency);
        // The method reference looks the view up once, so settle keeps polling that same view.
        settle(data.findViewById(R.id.tv_value_has_bind)::isShown);
        assertEquals(lang().getStr_bunded_exchange(), text(data, R.id.tv_value_has_bind));
        tap(data.findViewById(R.id.tv_value_has_bind));
        // Tapping the dialog's cancel button is expected to open the unbind page.
        tap(dialog().findViewById(R.id.tvCancel));
        // The unbind address is the configured prefix followed by the coin, then the sub-account
        // as uname.
        assertEquals(ConstantUrl.unbindExchangeUrl + "GRIN_29&uname=sp_alice", opens(main, null).getStringExtra("url"));
    }

    // A sub-account deleted meanwhile sends the viewer, on refresh, to pick another account.
    @Test
    public void deletedSubAccountSendsToAccountSwitch() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        View data = data(main);
        waitText(data, R.id.tv_wallet_address, "sp_alice");
        // The account row is removed from the server after the page has loaded;
        // remove(JsonElement) drops the element that find returned.
        state(st -> st.getAsJsonArray("accounts").remove(find(st, "accounts", "name", "sp_alice")));
        pullToRefresh(data);
        Dialog gone = dialog();
        assertEquals(lang().getAlert_account_notexist(), dialogText(gone, R.id.tvTitle));
        tap(gone.findViewById(R.id.tvConfirm));
        // CAN_BACK false means the switch screen is opened so that it cannot be left by going
        // back.
        assertFalse(opens(main, SwitchChildAccountActivity.class).getBooleanExtra("CAN_BACK", true));
    }

    // The 626 rule: a private sub-account's data answered 626 shows the must-login
    // overlay; after logging in from it as a user without view permission, the no-permission one.
    @Test
    public void privateDataShowsMustLoginThenNoPermissionOverlay() {
        // A deep link with a lower-case currency opens the app on a private sub-account while
        // logged out.
        Activity main = AppStart.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("sparkhub://open?currency=eth&miner=sp_bobminer")));
        View overlay = main.findViewById(R.id.layout_experience_account);
        settle(overlay::isShown);
        assertEquals(lang().getStr_have_permission_need_login(), text(main, R.id.tv_anonymity_mining_info));
        // While logged out, this button leads to the login; after the refusal below, it leads to
        // the account switch.
        tap(main.findViewById(R.id.tv_select_account));
        Activity login = AppStart.follow(main, 3000);
        logIn(login, "alice@example.com", "alice-pass-1");
        back(login, main);
        settle(() -> overlay.isShown() && lang().getAlert_no_visit_permission().equals(text(main, R.id.tv_anonymity_mining_info)));
        // The selection stays on the private miner even though it cannot be viewed.
        assertEquals("sp_bobminer", prefs().getSelectAddressInfo().getWallet());
        tap(main.findViewById(R.id.tv_select_account));
        opens(main, SwitchChildAccountActivity.class);
    }

    // The worker list's online and offline tabs, its page size and its pages.
    @Test
    public void workerListTabsPageSizeAndPages() {
        // Made public so the vault's workers can be viewed logged out.
        state(st -> find(st, "accounts", "name", "sp_alice_vault").addProperty("privateView", false));
        Activity main = mainOn("ETH", "sp_alice_vault");
        View rigs = subTab(main, lang().getSegment_mill(), HomeMinerToolsFragment.class);
        // 58 online plus 6 offline is 64 workers in all.
        waitText(rigs, R.id.tv_online, "Online 58");
        assertEquals("Offline 6", text(rigs, R.id.tv_offline));
        RecyclerView list = rigs.findViewById(R.id.rv_miners);
        tap(rigs.findViewById(R.id.tv_offline));
        // The offline tab holds just the six offline workers, and vault-010 is the first of them.
        settle(() -> list.getAdapter().getItemCount() == 6);
        // The list must be laid out before getChildAt returns rows.
        layout(list);
        assertTrue(viewWithText(list.getChildAt(0), "vault-010") != null);

        tap(rigs.findViewById(R.id.tv_all));
        tap(rigs.findViewById(R.id.tv_page_size));
        // The page-size row is found by filling 20 into the {0} of the language's label.
        pick(dialog(), R.id.rv_list, lang().getAction_pagesize().replace("{0}", "20"), R.id.layout_root);
        // 64 rows at 20 per page is 3.2, so there are 4 pages.
        waitText(rigs, R.id.tv_total_page, "/4");
        assertEquals("20 / page", text(rigs, R.id.tv_page_size));
        assertEquals(20, list.getAdapter().getItemCount());
        tap(rigs.findViewById(R.id.layout_next));
        waitText(rigs, R.id.tv_current_page, "2");
        layout(list);
        // Page 2 starts at the 21st row, vault-021.
        assertTrue(viewWithText(list.getChildAt(0), "vault-021") != null);
        tap(rigs.findViewById(R.id.layout_pre));
        waitText(rigs, R.id.tv_current_page, "1");
        // From a later page of all, the offline tab asks for its first page and shows its rows.
        tap(rigs.findViewById(R.id.layout_next));
        tap(rigs.findViewById(R.id.layout_next));
        waitText(rigs, R.id.tv_current_page, "3");
        // Switching tab from page 3 must start the offline list at page 1.
        tap(rigs.findViewById(R.id.tv_offline));
        settle(() -> list.getAdapter().getItemCount() == 6);
        // reduce keeps the last matching request, the one the tab switch sent; get() fails the
        // test if there is none.
        String query = server.requests().stream().filter(q -> q.contains("main/v1/worker/list")).reduce((a, b) -> b).get();
        // Wrapping the parameters in & makes contains match whole pairs, so currentPage=1 cannot
        // match currentPage=10.
        String params = "&" + query.substring(query.indexOf('?') + 1) + "&";
        assertTrue(query, params.contains("&only=offline&") && params.contains("&currentPage=1&"));
    }

    // Rule of the worker list: its query is built from the sort, filter and page choices, and the
    // rows shown are the server's answer to it.
    @Test
    public void workerQueryFollowsSortFilterAndPage() {
        state(st -> find(st, "accounts", "name", "sp_alice_vault").addProperty("privateView", false));
        Activity main = mainOn("ETH", "sp_alice_vault");
        View rigs = subTab(main, lang().getSegment_mill(), HomeMinerToolsFragment.class);
        waitText(rigs, R.id.tv_online, "Online 58");
        // Two taps on the sort header are expected to end at hashrate, descending.
        tap(rigs.findViewById(R.id.layout_realtime_day_avenue));
        tap(rigs.findViewById(R.id.layout_realtime_day_avenue));
        tap(rigs.findViewById(R.id.layout_filter));
        Dialog filter = dialog();
        ((TextView) filter.findViewById(R.id.et_miner_name)).setText("vault-01");
        ((TextView) filter.findViewById(R.id.et_miner_delay)).setText("1.2");
        tap(filter.findViewById(R.id.tv_filter));
        // Gives the filtered request time to finish before the last request is read.
        AppStart.idle(1500);
        String query = server.requests().stream().filter(q -> q.contains("main/v1/worker/list")).reduce((a, b) -> b).get();
        for (String p : new String[]{"only=all", "pageSize=50", "currentPage=1", "orderBy=hashrate", "direction=desc",
                "worker=vault-01", "staleRate=0.012", "staleRateSymbol=%3E%3D"}) {
            assertTrue(query + " lacks " + p, ("&" + query.substring(query.indexOf('?') + 1) + "&").contains("&" + p + "&"));
        }
        // A recorded request starts with its method and a space; the rest is the path, fetched
        // again for the server's answer.
        JsonArray answer = get(query.substring(query.indexOf(' ') + 1)).getAsJsonArray();
        RecyclerView list = rigs.findViewById(R.id.rv_miners);
        settle(() -> list.getAdapter().getItemCount() == answer.size());
        // The filter must leave more than one row and fewer than ten, so the row check compares a
        // real subset.
        assertTrue(answer.size() > 1 && answer.size() < 10);
        layout(list);
        // Only the laid-out children are checked, each against the worker at the same position in
        // the answer.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(viewWithText(list.getChildAt(i), answer.get(i).getAsJsonObject().get("worker").getAsString()) != null);
        }
        // The reset button shows while a filter is set.
        assertEquals(View.VISIBLE, rigs.findViewById(R.id.tv_reset).getVisibility());
    }

    // A worker's sheet shows its shares, health and hashrate.
    @Test
    public void workerSheetShowsItsSharesAndHashrate() {
        Activity main = mainOn("ETH", "sp_alice");
        View rigs = subTab(main, lang().getSegment_mill(), HomeMinerToolsFragment.class);
        waitText(rigs, R.id.tv_online, "Online 4");
        // Tapping the row's left part opens the worker's sheet.
        pick(rigs, R.id.rv_miners, "rig01", R.id.item_left);
        AppStart.idle(1500);
        // The sheet is a dialog fragment, found through the activity.
        View sheet = fragment(main, MinerToolDetailDialogFragment.class).requireView();
        assertEquals("rig01", text(sheet, R.id.tv_miner_title));
        waitText(sheet, R.id.tv_valite_share, "98.72%"); // 1318 of 1318 + 14 + 3
        // 1318 of 1335 is 98.726%, cut to 98.72%, which is above 98% and so Excellent.
        assertEquals("Excellent", text(sheet, R.id.tv_health_value));
        assertEquals("(MH/s)", text(sheet, R.id.tvComputerUnit1));
        // The sheet's numbers come from this exact request.
        assertTrue(server.requests().contains("GET main/v1/worker/stats?pool=SPARK_POOL_CN&currency=ETH&worker=rig01&miner=sp_alice"));
    }

    // A link to a sub-account's farm opens the miner tab's farm page on the farm's web page.
    @Test
    public void farmLinkOpensFarmPage() {
        Activity main = AppStart.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("sparkhub://open?segment=farm&currency=eth&miner=sp_alice")));
        // segment=farm turns the miner tab's pager to its fourth page.
        assertEquals(3, ((ViewPager) minerPage(main).findViewById(R.id.view_content)).getCurrentItem());
        View farm = fragment(main, HomeMinerFactoryFragment.class).requireView();
        settle(() -> shadowOf((WebView) farm.findViewById(R.id.web_content)).getLastLoadedUrl() != null);
        // Language and fiat take their defaults, en and USD, after the sub-account and the coin.
        assertEquals(ConstantUrl.miningFarmUrl + "?miner=sp_alice&currency=ETH&lng=en&fiat=USD",
                shadowOf((WebView) farm.findViewById(R.id.web_content)).getLastLoadedUrl());
        // This public sub-account's farm needs no login.
        assertEquals(View.GONE, farm.findViewById(R.id.layout_need_login).getVisibility());
    }

    // ---------------------------------------------------------------- steps

    private static View minerPage(Activity main) {
        // The miner tab's container page, which holds the switch button and the pager.
        return fragment(main, HomeMinerLoginFragment.class).requireView();
    }

    private static View data(Activity main) {
        // The miner tab's data page, where most of the checks read.
        return fragment(main, HomeMinerDataFragment.class).requireView();
    }

    /** Opens the search from the logged-out page, picks the currency, types and searches. */
    private static Activity search(Activity main, String currency, String text) {
        tap(fragment(main, HomeMinerFragment.class).requireView().findViewById(R.id.tv_anonymity_mining));
        Activity search = AppStart.follow(main, 3000);
        tap(search.findViewById(R.id.layout_search_coins));
        pick(dialog(), R.id.rv_list, currency, R.id.layout_root);
        type(search, R.id.et_search, text);
        tap(search.findViewById(R.id.iv_search));
        // The idle lets the lookup and any dialog it raises finish before the caller checks.
        AppStart.idle(1500);
        return search;
    }

    /** Picks an account on the account switch, after its coin chip (a config index) when >= 0. */
    private static void switchTo(Activity main, int coin, int list, String account) {
        // The switch button sits on the container page.
        tap(minerPage(main).findViewById(R.id.iv_switch));
        Activity change = AppStart.follow(main, 3000);
        assertEquals(SwitchChildAccountActivity.class, change.getClass());
        if (coin >= 0) {
            RecyclerView tokens = change.findViewById(R.id.rvToken);
            // findViewHolderForAdapterPosition returns null for positions not yet laid out, so the
            // row is laid out first.
            layout(tokens);
            tap(tokens.findViewHolderForAdapterPosition(coin).itemView.findViewById(R.id.flTokenContainer));
        }
        pick(change.getWindow().getDecorView(), list, account, R.id.flContainer);
        // Picking an account closes the switch screen at once.
        assertTrue(change.isFinishing());
        back(change, main);
    }

    /** Opens the "more" sheet of the data page and taps one of its rows. */
    private static Dialog sheet(View data, String title) {
        // layout_coin_info opens the more sheet, whose row is then picked by its title.
        tap(data.findViewById(R.id.layout_coin_info));
        pick(dialog(), R.id.recyclerView, title, R.id.llContentButton);
        // Waits for the row's action to show its dialog or start its screen before the latest
        // dialog is returned.
        AppStart.idle(1000);
        return dialog();
    }

    private static void pick(Dialog dialog, int list, String text, int id) {
        // Dialogs are not in the activity's view tree, so the search runs in the dialog's own
        // window.
        pick(dialog.getWindow().getDecorView(), list, text, id);
    }

    /** The next screen the activity (or the app) asked to start, checked to be of the type. */
    private static Intent opens(Activity activity, Class<? extends Activity> screen) {
        // Checks the activity first, then the application, since some screens are started through
        // the application.
        Intent next = shadowOf(activity).getNextStartedActivity();
        next = next != null ? next : shadowOf(activity.getApplication()).getNextStartedActivity();
        if (screen != null) {
            // Compares class names; passing null skips this for choosers and web intents.
            assertEquals(screen.getName(), next.getComponent().getClassName());
        }
        return next;
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void untilDialog(String title) {
        // Polls until the latest dialog's title matches.
        settle(() -> title.equals(dialogText(dialog(), R.id.tvTitle)));
    }

    private static void assertSelected(String currency, String wallet) {
        // Reads the stored selection, which is where the app keeps the picked coin and miner.
        assertEquals(currency, prefs().getSelectAddressInfo().getCurrency());
        assertEquals(wallet, prefs().getSelectAddressInfo().getWallet());
    }

    /** The revision (updatedAt) of the first CMS notice of a section. */
    private static String notice(String section) {
        // Reads the revision from the server's CMS state, so the expected stored value follows the
        // seeded data.
        return server.state().getAsJsonObject("cms").getAsJsonObject("notices").getAsJsonArray(section)
                .get(0).getAsJsonObject().get("updatedAt").getAsString();
    }
}
