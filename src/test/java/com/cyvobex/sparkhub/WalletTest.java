/*
 * Drives the cloud wallet screens end to end under Robolectric against the stub server. Each test
 * edits the server's JSON state, logs in and walks from the wallet tab to a coin's detail, the
 * withdrawal steps or the address book. It then asserts on views, started intents, toasts, and the
 * requests and state the server recorded. The helpers chain: walletOf opens the wallet tab and
 * waits for three coin rows, detail taps a row, and withdrawOf and confirmOf move through the two
 * withdrawal steps. Throughout, open checks the type of each screen started. Most waits poll a
 * condition through settle or AppStart.follow with a timeout; the SMS countdown instead advances
 * the main looper's clock.
 */
package com.cyvobex.sparkhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cyvobex.sparkhub.activity.AccountSettingActivity;
import com.cyvobex.sparkhub.activity.CommonWebViewActivity;
import com.cyvobex.sparkhub.activity.EwmScanActivity;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.cyvobex.sparkhub.activity.WalletAddressListActivity;
import com.cyvobex.sparkhub.activity.WalletCurrencyDetailActivity;
import com.cyvobex.sparkhub.activity.WalletWithDrawActivity;
import com.cyvobex.sparkhub.activity.WalletWithDrawDialogActivity;
import com.cyvobex.sparkhub.activity.account_miner.AccountMinerActivity;
import com.cyvobex.sparkhub.activity.account_miner.fragment.CreateChildAccountFragment;
import com.cyvobex.sparkhub.activity.select_cloud_wallet.SwitchCloudWalletActivity;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.constant.ConstantWebUrl;
import com.cyvobex.sparkhub.eventbus.SwitchMoneyType;
import com.cyvobex.sparkhub.fragment.WalletBillAllFragment;
import com.cyvobex.sparkhub.fragment.WalletMinerProfitFragment;
import com.cyvobex.sparkhub.fragment.WalletWithDrawAllFragment;
import com.cyvobex.sparkhub.fragment.home_wallet.HomeWalletFragment;
import com.cyvobex.sparkhub.model.wallet.BillItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The cloud wallet: the wallet tab, its shortcuts and switch, a coin's bills, the two
 * withdrawal steps and the address book, against the stand-in server's balances and bills.
 */
public class WalletTest extends AppTest {

    /**
     * Destination that the server's address book marks as whitelisted, so step 2 carries isVip
     * true and asks no e-mail code.
     */
    private static final String WHITE = "0x8ba1f109551bd432803012645ac136ddd64dba72";
    /**
     * Destination that is off the whitelist: typing it on step 1 makes the app look it up with GET
     * wallet/api/address/get before step 2.
     */
    private static final String COLD = "0x2b5ad5c4795c026514f8317c7a215e218dccd6cf";

    // Total assets and per-coin rows in the fiat, cut to cents from the exact amount × price;
    // the 7-day rate; the eye hides the amounts and remembers it.
    @Test
    public void walletTabShowsAssetsInFiat() {
        // Adds a CKB balance to account 101 before login, so the wallet tab lists three coins.
        state(s -> balances(s, "101").addProperty("CKB", "12000"));
        Activity main = walletOf("alice@example.com", "alice-pass-1");
        View page = fragment(main, HomeWalletFragment.class).requireView();
        assertEquals("sp_alice", text(main, R.id.tv_wallet_address));
        assertEquals("home rigs", text(main, R.id.tv_wallet_remark));
        // The total is the sum of the three row amounts: 2,775.48 + 37.20 + 1.83 = 2,814.51.
        assertEquals("$ 2,814.51", text(main, R.id.tv_total_money));
        assertEquals(Arrays.asList("ETH 1.5 $ 2,775.48", "CKB 12000 $ 37.20", "BEAM 30 $ 1.83"), coinRows(page));
        assertEquals(View.GONE, main.findViewById(R.id.layout_notice).getVisibility());
        // The 7-day rate is polled for rather than read at once, as it may fill in after the rows.
        settle(() -> text(main, R.id.tvROI).equals("3.12%"));

        tap(main.findViewById(R.id.iv_show_hiden_money));
        assertTrue(text(main, R.id.tv_total_money).matches("\\*+ \\*+"));
        assertEquals("ETH *** *** *** ***", coinRows(page).get(0));
        // The preference value is spelled "hiden" exactly as the app stores it.
        assertEquals("hiden", prefs().getOtherSetting("wallet_is_show_text_number"));
    }

    // Logged out the tab offers its login; a user without a sub-account is offered to create one,
    // and its empty account list is asked for once per refresh.
    @Test
    public void walletTabWithoutLoginOrSubAccount() {
        Activity main = main();
        // Tab index 1 is the wallet tab.
        tab(main, 1);
        assertTrue(main.findViewById(R.id.layout_no_login).isShown());
        assertFalse(main.findViewById(R.id.layout_wallet).isShown());
        tap(main.findViewById(R.id.layout_login_mining));
        Activity login = open(main, LoginActivity.class);
        // This user has no sub-account, which leads the tab to its create-account layout.
        logIn(login, "carol@example.com", "carol-pass-3");
        back(login, main);
        settle(() -> main.findViewById(R.id.layout_no_account).isShown());
        // A refresh of the tab, as after a currency switch, asks for the list once, not again on
        // its answer.
        long asked = accountListRequests();
        EventBus.getDefault().post(new SwitchMoneyType());
        // Two seconds of idling leave room for the answer and for any second request it might
        // trigger, which the assertion below must not see.
        AppStart.idle(2000);
        assertEquals(1, accountListRequests() - asked);
        assertFalse(main.findViewById(R.id.layout_no_login).isShown());
        assertEquals(lang().getAccountchange_type_create(), text(main, R.id.tv_create_account));
        tap(main.findViewById(R.id.tv_create_account));
        Activity create = open(main, AccountMinerActivity.class);
        // The START_PAGE extra carries the fragment's class name, here the sub-account creation
        // page.
        assertEquals(CreateChildAccountFragment.class.getName(), create.getIntent().getStringExtra("START_PAGE"));
    }

    // The shortcuts open the financial and withdrawal-address pages of the wallet shown and its
    // sub-account settings.
    @Test
    public void shortcutsOpenTheirPages() {
        Activity main = walletOf("alice@example.com", "alice-pass-1");
        // Each shortcut's URL carries the wallet shown, account 101, as accountId.
        assertEquals(ConstantUrl.demandIncomeUrl + "?from=ETH&accountId=101", webPage(main, visible(main, R.id.clFinance)));
        assertEquals(ConstantUrl.autoWithdrawUrl + "?accountId=101", webPage(main, visible(main, R.id.clWithdrawAddress)));
        tap(visible(main, R.id.clSetting));
        Activity settings = open(main, AccountMinerActivity.class);
        assertEquals("START_PAGE_DETAIL", settings.getIntent().getStringExtra("START_PAGE"));
        assertEquals("sp_alice", settings.getIntent().getStringExtra("MINER_WALLET"));
    }

    // The switch lists the user's sub-accounts; picking one shows its wallet. An empty
    // wallet shows 0.00 and the notice that opens the withdrawal help.
    @Test
    public void switchingShowsTheOtherWallet() {
        // Zeroes ETH on account 102, so after the switch its total reads $ 0.00 and the notice
        // appears.
        state(s -> balances(s, "102").addProperty("ETH", "0"));
        Activity main = walletOf("alice@example.com", "alice-pass-1");
        tap(visible(main, R.id.iv_switch));
        Activity pick = open(main, SwitchCloudWalletActivity.class);
        RecyclerView accounts = pick.findViewById(R.id.rvChildAccount);
        // Waits for both sub-accounts; row 1 is the second one.
        settle(() -> accounts.getAdapter().getItemCount() == 2);
        View vault = row(accounts, 1);
        assertEquals("sp_alice_vault", ((TextView) vault.findViewById(R.id.tvAccountAddress)).getText().toString());
        tap(vault.findViewById(R.id.cl_child_account_content));
        // Picking a row finishes the picker at once.
        assertTrue(pick.isFinishing());
        back(pick, main);
        settle(() -> text(main, R.id.tv_wallet_address).equals("sp_alice_vault") && text(main, R.id.tv_total_money).equals("$ 0.00"));
        assertEquals("vault", text(main, R.id.tv_wallet_remark));
        // The picked account's id is persisted as the local wallet.
        assertEquals(102, prefs().getLocalWallet().getId());
        // The notice is visible only for the empty wallet, and it opens the withdrawal help page.
        assertEquals(ConstantWebUrl.INSTANCE.getWithdrawalHelpUrl(), webPage(main, visible(main, R.id.layout_notice)));
    }

    // A coin's balance, its buttons as the server flags them, the three bill tabs with paging,
    // a bill's page and the address book page.
    @Test
    public void coinDetailShowsBalanceAndBills() {
        // Appends ten copies of the first bill with ids 100 to 109, enough that the all-bills tab
        // needs a second page.
        state(s -> {
            JsonArray bills = s.getAsJsonObject("wallet").getAsJsonArray("bills");
            for (int i = 0; i < 10; i++) {
                // Each copy is a deep copy so the ten entries are separate objects with their own
                // id.
                JsonObject b = bills.get(0).getAsJsonObject().deepCopy();
                b.addProperty("id", 100 + i);
                bills.add(b);
            }
        });
        Activity main = walletOf("alice@example.com", "alice-pass-1");
        Activity detail = detail(main, 0);
        assertEquals("1.5", text(detail, R.id.tv_currency_number));
        // The detail screen formats the fiat value without a thousands separator, unlike the
        // wallet tab.
        assertEquals("≈ $ 2775.48", text(detail, R.id.tv_currency_money));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_exchange).getVisibility());
        assertEquals(ConstantUrl.demandIncomeUrl + "?from=ETH&accountId=101", webPage(detail, visible(detail, R.id.tv_income)));
        tap(visible(detail, R.id.tv_data_guid_btn));
        // Tapping the guide button dismisses the address guide overlay.
        assertFalse(detail.findViewById(R.id.layout_address_guid).isShown());

        // The three lists are read from their adapters before loading ends; settle below waits for
        // the sizes each tab should reach.
        List<BillItem> all = bills(detail, WalletBillAllFragment.class);
        List<BillItem> withdrawals = bills(detail, WalletWithDrawAllFragment.class);
        List<BillItem> income = bills(detail, WalletMinerProfitFragment.class);
        // The first page holds 15 bills, and the withdrawals tab has the single seeded withdrawal.
        settle(() -> all.size() == 15 && withdrawals.size() == 1 && income.size() == 15);
        assertEquals("WITHDRAW", withdrawals.get(0).getBizType());
        assertTrue(income.stream().allMatch(b -> "MINING_INCOME".equals(b.getBizType())));
        ((SmartRefreshLayout) fragment(detail, WalletBillAllFragment.class).requireView().findViewById(R.id.refresh_layout)).autoLoadMore();
        // Load-more brings the full list to 19 bills.
        settle(() -> all.size() == 19);

        RecyclerView list = fragment(detail, WalletBillAllFragment.class).requireView().findViewById(R.id.rv_list);
        // A bill's page URL joins billsUrl, the bill's id and the account id.
        assertEquals(ConstantUrl.billsUrl + all.get(0).getId() + "?accountId=101", webPage(detail, row(list, 0)));
        // The title bar's right-hand button opens the address book.
        assertEquals(ConstantUrl.addressBookUrl + "?accountId=101", webPage(detail, titleRight(detail, R.id.tb_bar)));
    }

    // The QR scan fills the address, "all" the whole balance; a zero fee shows as free; a large
    // amount is confirmed; an address off the whitelist is looked up before step 2.
    @Test
    public void withdrawStepOneTakesScannedAddressAndAll() {
        // Lowers the large-amount threshold below the 1.5 balance, so "next" first shows the
        // large-amount confirmation.
        state(s -> coin(s, "ETH").getAsJsonObject("currencyExtDataVO").addProperty("largeAmount", "1"));
        Activity withdraw = withdrawOf(detail(walletOf("alice@example.com", "alice-pass-1"), 0));
        settle(() -> text(withdraw, R.id.tv_fee_free).equals("0 ETH"));
        // With a free fee the regular fee is still shown, but struck through.
        assertTrue((((TextView) withdraw.findViewById(R.id.tv_fee)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        tap(visible(withdraw, R.id.iv_ewm));
        Activity scan = open(withdraw, EwmScanActivity.class);
        // The scan result is typed as an ethereum: URI; the address field receives only the
        // address after the prefix.
        type(scan, R.id.et_scan_result, "ethereum:" + COLD);
        tap(scan.findViewById(R.id.tv_scan_confirm));
        back(scan, withdraw);
        assertEquals(COLD, text(withdraw, R.id.et_wallet_address));
        tap(withdraw.findViewById(R.id.tv_all));
        type(withdraw, R.id.et_mark, "rig payout");
        // "All" fills the whole 1.5 balance, formatted to five decimals.
        assertEquals("1.50000", text(withdraw, R.id.et_with_draw_number));

        tap(withdraw.findViewById(R.id.tv_next));
        Dialog large = ShadowDialog.getLatestDialog();
        assertEquals(lang().getAlert_largeamount_tips(), dialogText(large, R.id.tvTitle));
        tap(large.findViewById(R.id.tvConfirm));
        Activity confirm = open(withdraw, WalletWithDrawDialogActivity.class);
        // COLD was typed rather than picked from the book, so the whitelist lookup must have gone
        // out with it.
        assertTrue(server.requests().stream().anyMatch(q -> q.startsWith("GET wallet/api/address/get") && q.contains(COLD)));
        assertFalse(confirm.getIntent().getBooleanExtra("isVip", true));
        assertEquals(COLD, confirm.getIntent().getStringExtra("address"));
        assertEquals("1.50000", confirm.getIntent().getStringExtra("value"));
        // The arrival value equals the amount, as the fee is zero.
        assertEquals("1.5", confirm.getIntent().getStringExtra("arrive_value"));
        assertEquals("rig payout", confirm.getIntent().getStringExtra("note"));
    }

    // A whitelisted address asks no e-mail code; Google is shown first and SMS is switched to;
    // a wrong Google code is refused; the SMS code goes through the captcha with a 60 s countdown;
    // the submitted withdrawal opens its bill page, and closing it refreshes the wallet and bills.
    @Test
    public void whitelistedWithdrawalWithGoogleOrSmsCode() {
        Activity main = walletOf("alice@example.com", "alice-pass-1");
        Activity detail = detail(main, 0);
        Activity withdraw = withdrawOf(detail);
        Activity confirm = confirmOf(withdraw, WHITE, "0.5");
        assertTrue(confirm.getIntent().getBooleanExtra("isVip", false));
        // Step 2 shows the amount, address, a 0.0 fee, the 0.5 that arrives and the whitelist
        // mark.
        assertEquals(Arrays.asList("0.50000 ETH", WHITE, "0.0 ETH", "0.5 ETH", lang().getStr_vip()),
                Arrays.asList(text(confirm, R.id.tv_with_draw_value), text(confirm, R.id.tv_address), text(confirm, R.id.tv_fee),
                        text(confirm, R.id.tv_real_value), text(confirm, R.id.tv_white)));
        tap(confirm.findViewById(R.id.tv_next));
        // For a whitelisted address the Google code comes first, SMS is offered as a switch, and
        // there is no e-mail code.
        assertTrue(confirm.findViewById(R.id.layout_google_validate_white).isShown());
        assertFalse(confirm.findViewById(R.id.layout_sms_validate_white).isShown());
        assertFalse(confirm.findViewById(R.id.et_email_code_no_white).isShown());
        assertEquals(lang().getStr_switch_phone(), ((TextView) visible(confirm, R.id.tv_switch_white)).getText().toString());

        ((ClipboardManager) confirm.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("code", "135790"));
        tap(confirm.findViewById(R.id.tv_paste));
        assertEquals("135790", text(confirm, R.id.et_google_code_white));
        tap(confirm.findViewById(R.id.btn_white_sure));
        settle(() -> "Wrong verification code".equals(toast()));
        // The refused code leaves the server's balance untouched.
        assertEquals("1.5", balances(server.state(), "101").get("ETH").getAsString());

        tap(confirm.findViewById(R.id.tv_switch_white));
        assertTrue(confirm.findViewById(R.id.layout_sms_validate_white).isShown());
        tap(confirm.findViewById(R.id.tv_send_sms));
        // The server records the SMS code it sent, which is read back below and typed in.
        settle(() -> sentCode("sms") != null);
        // The toast shows the phone number masked.
        settle(() -> ("Code sent to 138****8000").equals(toast()));
        TextView send = confirm.findViewById(R.id.tv_send_sms);
        // The countdown reads at most 60 s, and the button cannot be tapped meanwhile.
        assertTrue(send.getText().toString().matches("Resend in [1-6]?[0-9]s "));
        assertFalse(send.isClickable());
        // Advancing the main looper by 61 s runs the 60 s countdown to its end, restoring the
        // button's label and clickability.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(lang().getStr_send(), send.getText().toString());
        assertTrue(send.isClickable());

        type(confirm, R.id.et_sms_code_white, sentCode("sms"));
        tap(confirm.findViewById(R.id.btn_white_sure));
        Activity bill = open(confirm, CommonWebViewActivity.class);
        assertEquals(lang().getToast_withdraw_success(), toast());
        // The server appends the new withdrawal as the last bill.
        JsonObject made = lastBill();
        assertEquals(Arrays.asList("WITHDRAW", "ETH", "0.5", WHITE), Arrays.asList(made.get("bizType").getAsString(),
                made.get("currency").getAsString(), made.get("value").getAsString(), made.get("address").getAsString()));
        assertEquals(ConstantUrl.billsUrl + made.get("id").getAsInt() + "?accountId=101", bill.getIntent().getStringExtra("url"));
        // The server deducts the amount: 1.5 − 0.5 = 1 ETH.
        assertEquals("1", balances(server.state(), "101").get("ETH").getAsString());

        tap(bill.findViewById(R.id.iv_close));
        // Closing the bill page also finishes step 1, back to the coin detail.
        assertTrue(withdraw.isFinishing());
        settle(() -> text(main, R.id.tv_total_money).equals("$ 1,859.90"));
        // The new withdrawal joins the seeded one, newest first and still pending.
        settle(() -> bills(detail, WalletWithDrawAllFragment.class).size() == 2);
        assertEquals("PENDING", bills(detail, WalletWithDrawAllFragment.class).get(0).getStatus());
    }

    // Off the whitelist step 2 asks the e-mail code and the Google code; with no phone there
    // is no SMS row and the e-mail code goes through the captcha.
    @Test
    public void withdrawalOffTheWhitelistAsksEmailCode() {
        // A blank phone removes the SMS row and the switch from step 2.
        state(s -> user("alice@example.com").addProperty("phone", ""));
        Activity confirm = confirmOf(withdrawOf(detail(walletOf("alice@example.com", "alice-pass-1"), 0)), COLD, "0.5");
        tap(confirm.findViewById(R.id.tv_next));
        assertTrue(confirm.findViewById(R.id.et_email_code_no_white).isShown());
        assertTrue(confirm.findViewById(R.id.layout_google_valite_no_white).isShown());
        assertFalse(confirm.findViewById(R.id.layout_sms_validate_no_white).isShown());
        assertFalse(confirm.findViewById(R.id.tv_switch_white).isShown());

        tap(visible(confirm, R.id.tv_no_email_send));
        // Waits for both the recorded e-mail code and the toast naming the address it went to.
        settle(() -> sentCode("email") != null && "Code sent to alice@example.com".equals(toast()));
        // The e-mail code is sent only after a captcha registration of type email.
        assertTrue(server.requests().stream().anyMatch(q -> q.startsWith("GET oauth/api/geetest/register?type=email")));
        assertTrue(server.requests().contains("POST oauth/api/user/sendBoundEmailCodeGeetest"));
        assertEquals(lang().getStr_sent(), text(confirm, R.id.tv_no_email_send));
        type(confirm, R.id.et_email_code_no_white, sentCode("email"));
        // A Google code the server accepts, unlike the one refused in the whitelisted test; the
        // confirm button enables once both codes are filled.
        type(confirm, R.id.et_google_code_no_white, "246810");
        assertTrue(confirm.findViewById(R.id.btn_no_sure).isEnabled());
        tap(confirm.findViewById(R.id.btn_no_sure));
        open(confirm, CommonWebViewActivity.class);
        assertEquals(COLD, lastBill().get("address").getAsString());
        // The withdrawal left the balance at 1.5 − 0.5 = 1.
        assertEquals("1", balances(server.state(), "101").get("ETH").getAsString());
    }

    // The address book lists the coin's addresses, whitelisted ones marked; "+" opens the page
    // that adds one, and the list reloads when it closes; a whitelisted pick fills step 1 and
    // skips the whitelist lookup.
    @Test
    public void addressBookPicksOrAddsAnAddress() {
        Activity withdraw = withdrawOf(detail(walletOf("alice@example.com", "alice-pass-1"), 0));
        tap(visible(withdraw, R.id.iv_wallet_address));
        Activity book = open(withdraw, WalletAddressListActivity.class);
        RecyclerView list = book.findViewById(R.id.rv_list);
        settle(() -> list.getAdapter().getItemCount() == 2);
        // Each row reads label, address and whether the whitelist tag is visible; WHITE is tagged
        // and COLD is not.
        assertEquals(Arrays.asList("exchange " + WHITE + " true", "cold wallet " + COLD + " false"), addressRows(list));

        tap(titleRight(book, R.id.title_bar));
        Activity add = open(book, CommonWebViewActivity.class);
        // The add page is the address-book web page opened with its new-address dialog.
        assertEquals(ConstantUrl.addressBookUrl + "?showNewAddressModal=true", add.getIntent().getStringExtra("url"));
        String added = "0x00000000219ab540356cbb839cbe05303d7705fa";
        // While the add page is open, appends to the server's list a whitelisted copy of the
        // second entry under id 4 with a new address, so the reload on close finds three.
        state(s -> {
            JsonObject a = s.getAsJsonObject("wallet").getAsJsonArray("addresses").get(1).getAsJsonObject().deepCopy();
            a.addProperty("id", 4);
            a.addProperty("address", added);
            a.addProperty("extData", "deposit");
            a.addProperty("isVip", true);
            s.getAsJsonObject("wallet").getAsJsonArray("addresses").add(a);
        });
        tap(add.findViewById(R.id.iv_close));
        back(add, book);
        settle(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("deposit " + added + " true", addressRows(list).get(2));

        // Tapping a row returns its address to step 1 and closes the book.
        tap(row(list, 2));
        back(book, withdraw);
        assertEquals(added, text(withdraw, R.id.et_wallet_address));
        // Passing null keeps the address picked from the book in the field.
        Activity confirm = confirmOf(withdraw, null, "0.5");
        assertTrue(confirm.getIntent().getBooleanExtra("isVip", false));
        // No request mentions the picked address: a whitelisted pick skips the lookup.
        assertTrue(server.requests().stream().noneMatch(q -> q.contains(added)));
    }

    // The withdraw button refuses a zero balance and a paused coin, and sends a user without
    // Google authenticator or phone to bind one.
    @Test
    public void withdrawButtonChecksBalancePauseAndSecondFactor() {
        // Removes both second factors and makes CKB paused and BEAM empty, so each coin trips a
        // different check.
        state(s -> {
            user("alice@example.com").addProperty("phone", "");
            user("alice@example.com").addProperty("authenticatorCode", "");
            coin(s, "CKB").addProperty("pauseTransfer", "y");
            balances(s, "101").addProperty("BEAM", "0");
        });
        Activity main = walletOf("alice@example.com", "alice-pass-1");
        // Row 1 is CKB and row 2 BEAM, in the order the wallet tab lists them.
        Activity ckb = detail(main, 1);
        tap(visible(ckb, R.id.tv_with_draw));
        assertEquals(lang().getToast_account_pausetransfer(), toast());
        leave(ckb, main);
        Activity beam = detail(main, 2);
        tap(visible(beam, R.id.tv_with_draw));
        assertEquals(lang().getToast_account_balancezero(), toast());
        leave(beam, main);
        Activity eth = detail(main, 0);
        tap(visible(eth, R.id.tv_with_draw));
        // ETH passes the balance and pause checks; with neither Google authenticator nor phone,
        // the bind dialog appears.
        Dialog bind = ShadowDialog.getLatestDialog();
        assertEquals(lang().getAlert_bind_google(), dialogText(bind, R.id.tvContent));
        tap(bind.findViewById(R.id.tvConfirm));
        open(eth, AccountSettingActivity.class);
    }

    // An amount below the minimum, above the balance or ending in a dot, and a malformed
    // address, are refused with their message before any request.
    @Test
    public void badAmountsAndAddressesAreRefusedBeforeAnyRequest() {
        Activity withdraw = withdrawOf(detail(walletOf("alice@example.com", "alice-pass-1"), 0));
        String to = "0x5aeda56215b167893e80b4fe645ba6d5bab767de";
        // Each case holds the address, the amount and the toast expected: below the 0.01 minimum,
        // above the 1.5 balance, a trailing dot, and an address too short.
        String[][] cases = {
            {to, "0.001", lang().getToast_withdraw_min().replace("{0}", "0.01") + " ETH"},
            {to, "2", lang().getToast_withdraw_beyond()},
            {to, "1.", lang().getToast_withdraw_illegal()},
            {"0x2b5ad5c4", "0.5", lang().getToast_withdraw_walletaddress()},
        };
        for (String[] c : cases) {
            type(withdraw, R.id.et_wallet_address, c[0]);
            type(withdraw, R.id.et_with_draw_number, c[1]);
            tap(withdraw.findViewById(R.id.tv_next));
            // The amount is the assertion message, naming the failing case.
            assertEquals(c[1], c[2], toast());
        }
        assertNull(shadowOf(withdraw).getNextStartedActivity());
        // Three of the cases share the valid address, so no request containing it means validation
        // stopped each one locally.
        assertTrue(server.requests().stream().noneMatch(q -> q.contains(to)));
    }

    /**
     * Returns the coin-to-amount object for an account inside the given state; tests both read it
     * and edit it inside state callbacks.
     */
    private static JsonObject balances(JsonObject state, String account) {
        return state.getAsJsonObject("wallet").getAsJsonObject("balances").getAsJsonObject(account);
    }

    /**
     * Finds a currency entry by name; an absent name fails the test through AssertionError.
     */
    private static JsonObject coin(JsonObject state, String name) {
        for (JsonElement c : state.getAsJsonObject("wallet").getAsJsonArray("currencies")) {
            if (name.equals(c.getAsJsonObject().get("name").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Counts, over all requests the server has seen, those whose path ends in
     * v1/config/getConfigs.
     */
    private static long accountListRequests() {
        return server.requests().stream().filter(q -> q.endsWith("v1/config/getConfigs")).count();
    }

    private static JsonObject lastBill() {
        JsonArray bills = server.state().getAsJsonObject("wallet").getAsJsonArray("bills");
        // The newest bill is the last element; an empty list would make this get fail.
        return bills.get(bills.size() - 1).getAsJsonObject();
    }

    private static String sentCode(String kind) {
        JsonObject sent = server.state().getAsJsonObject("sentCodes").getAsJsonObject("alice@example.com");
        // Null until the server has recorded a code of this kind for the address, so settle can
        // poll on it.
        return sent == null || !sent.has(kind) ? null : sent.get(kind).getAsString();
    }

    /** The main screen of a logged-in user on the wallet tab, its coins loaded. */
    private static Activity walletOf(String email, String password) {
        Activity main = mainLoggedIn(email, password);
        tab(main, 1);
        RecyclerView coins = fragment(main, HomeWalletFragment.class).requireView().findViewById(R.id.rv_list);
        // Waits for the three coins, a bound holder for the third row so row(...) can reach it,
        // and a filled total.
        settle(() -> coins.getAdapter().getItemCount() == 3 && coins.findViewHolderForAdapterPosition(2) != null
                && !text(main, R.id.tv_total_money).isEmpty());
        return main;
    }

    /** A coin's detail screen, opened by a tap on its wallet row. */
    private static Activity detail(Activity main, int coin) {
        tap(row(fragment(main, HomeWalletFragment.class).requireView().findViewById(R.id.rv_list), coin));
        Activity detail = open(main, WalletCurrencyDetailActivity.class);
        // Returns only once the detail screen's refresh has stopped, so its balance and button
        // flags are loaded.
        settle(() -> !((SwipeRefreshLayout) detail.findViewById(R.id.refresh_layout)).isRefreshing());
        return detail;
    }

    /** The withdrawal screen, through the coin detail screen's withdraw button. */
    private static Activity withdrawOf(Activity detail) {
        tap(visible(detail, R.id.tv_with_draw));
        return open(detail, WalletWithDrawActivity.class);
    }

    /** Step 2, after typing the address and amount on step 1 and tapping "next". */
    private static Activity confirmOf(Activity withdraw, String address, String amount) {
        // A null address keeps whatever step 1 already holds, such as a pick from the address
        // book.
        if (address != null) {
            type(withdraw, R.id.et_wallet_address, address);
        }
        type(withdraw, R.id.et_with_draw_number, amount);
        tap(withdraw.findViewById(R.id.tv_next));
        return open(withdraw, WalletWithDrawDialogActivity.class);
    }

    private static List<String> coinRows(View page) {
        RecyclerView coins = page.findViewById(R.id.rv_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < coins.getAdapter().getItemCount(); i++) {
            View row = row(coins, i);
            // Each row reads coin name, amount and fiat value; with amounts hidden, the latter two
            // show asterisks.
            rows.add(((TextView) row.findViewById(R.id.tv_wallet_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_wallet_number)).getText()
                    + " " + ((TextView) row.findViewById(R.id.tv_wallet_money)).getText());
        }
        return rows;
    }

    private static List<String> addressRows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // The last part is true when the row's whitelist tag is visible.
            rows.add(((TextView) row.findViewById(R.id.tv_waller_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_wallet_address)).getText()
                    + " " + (row.findViewById(R.id.tv_waller_type).getVisibility() == View.VISIBLE));
        }
        return rows;
    }

    /** Taps a view that opens a web page, and comes back from the page; returns its address. */
    private static String webPage(Activity from, View view) {
        tap(view);
        Activity page = open(from, CommonWebViewActivity.class);
        // The URL is read from the page's intent after leaving, so the caller is back on the
        // original screen.
        leave(page, from);
        return page.getIntent().getStringExtra("url");
    }

    /** Leaves a screen with the back key, back to the one below. */
    private static void leave(Activity screen, Activity below) {
        screen.onBackPressed();
        back(screen, below);
    }

    @SuppressWarnings("unchecked")
    private static List<BillItem> bills(Activity detail, Class<? extends androidx.fragment.app.Fragment> tab) {
        RecyclerView list = fragment(detail, tab).requireView().findViewById(R.id.rv_list);
        // The unchecked cast relies on each bill tab's list using a BaseQuickAdapter of BillItem.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<BillItem, ?>) list.getAdapter()).getData();
    }

    /** The screen the given one starts next, which must be of the given type. */
    private static Activity open(Activity from, Class<? extends Activity> type) {
        // Waits up to three seconds for the next started screen, then checks its type.
        Activity next = AppStart.follow(from, 3000);
        assertEquals(type, next.getClass());
        return next;
    }
}
