/*
 * Robolectric UI tests of the settings tab's sub-account, observer and follow screens, each
 * starting from a logged-in main screen. A test taps and types into the real views and waits with
 * settle until the asynchronous calls land. It then checks both the screen and the server's JSON
 * state, reading records through byKey with the account, observer and follow lookups. The private
 * helpers here handle navigation: accountsOf opens a list screen, ownerDetail and observedDetail
 * open a detail fragment, and leftFor checks that a screen handed control back to the main screen
 * on the expected tab.
 */
package com.cyvobex.sparkhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.cyvobex.sparkhub.activity.CommonWebViewActivity;
import com.cyvobex.sparkhub.activity.account_miner.AccountMinerActivity;
import com.cyvobex.sparkhub.activity.account_miner.fragment.NoAccountMinerFragment;
import com.cyvobex.sparkhub.activity.account_miner.fragment.ObserveDetailFragment;
import com.cyvobex.sparkhub.activity.account_miner.fragment.OwnerDetailFragment;
import com.cyvobex.sparkhub.activity.anonymous_account_miner.AnonymousAccountActivity;
import com.cyvobex.sparkhub.activity.anonymous_account_miner.fragment.AnonymousAccountFragment;
import com.cyvobex.sparkhub.constant.ConstantUrl;
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity;
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sub-accounts, observers and followed wallets: the settings tab's account and follow
 * screens against the stand-in server's accounts, observers and follows.
 */
public class AccountsTest extends AppTest {

    /**
     * Used both as the address typed into the follow form and as the value expected in the stored
     * wallet, the sheet and the selected miner.
     */
    private static final String FRIEND = "0x5aeda56215b167893e80b4fe645ba6d5bab767de";

    // Bob's list shows his sub-account and alice's pending invitation; accepting it names
    // both the owner and the account, then asks a memo that the server keeps; refusing a second
    // invitation drops it from the list.
    @Test
    public void invitationsAcceptedWithMemoOrRefused() {
        // Adds a second pending invitation before the screen loads: a copy of observer 202 with id
        // 204 and another account name, so the observed list has two rows.
        state(s -> {
            JsonObject ob = observer(202).deepCopy();
            ob.addProperty("id", 204);
            ob.addProperty("accountName", "sp_alice_vault");
            s.getAsJsonArray("observers").add(ob);
        });
        Activity accounts = accountsOf("bob@example.com", "bob-pass-2", R.id.tv_account_mining);
        RecyclerView observed = accounts.findViewById(R.id.rvObserveAccount);
        // Own sub-accounts and observed ones are separate lists, read from the account address
        // field of each row.
        assertEquals(Arrays.asList("sp_bobminer"), texts(accounts.findViewById(R.id.rvChildAccount), R.id.tvAccountAddress));
        assertEquals(Arrays.asList("sp_alice", "sp_alice_vault"), texts(observed, R.id.tvAccountAddress));
        assertEquals(lang().getStr_wait_confirm(), ((TextView) row(observed, 0).findViewById(R.id.tvWaitConfirm)).getText().toString());

        tap(row(observed, 0).findViewById(R.id.tvWaitConfirm));
        Dialog invite = ShadowDialog.getLatestDialog();
        assertEquals("Alice(alice@example.com) invites you to observe sub-account sp_alice", dialogText(invite, R.id.tvContent));
        tap(invite.findViewById(R.id.tvConfirm));
        // Accepting closes the invite dialog and opens an edit dialog, the one holding the etew
        // field; waiting for it keeps enter from typing into the closing invite dialog.
        settle(() -> ShadowDialog.getLatestDialog() != invite && ShadowDialog.getLatestDialog().findViewById(R.id.etew) != null);
        assertEquals(lang().getToast_observer_add(), toast());
        // The accepted invitation is stored with status 1; the refused one below is stored with 2.
        assertEquals(1, observer(202).get("status").getAsInt());
        enter(ShadowDialog.getLatestDialog(), "bob watch");
        settle(() -> "bob watch".equals(observer(202).get("memo").getAsString()));
        settle(() -> texts(observed, R.id.tvAccountMemo).contains("bob watch"));

        tap(row(observed, 1).findViewById(R.id.tvWaitConfirm));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        // A refused invitation leaves the list, so the count drops from 2 to 1.
        settle(() -> observed.getAdapter().getItemCount() == 1);
        assertEquals(2, observer(204).get("status").getAsInt());
        assertEquals(Arrays.asList("sp_alice"), texts(observed, R.id.tvAccountAddress));
    }

    // Carol creates a sub-account with a memo; the success dialog names it and opens its
    // settings; the wallet tab reloads its accounts and shows the new one's coins.
    @Test
    public void createSubAccount() {
        Activity main = mainLoggedIn("carol@example.com", "carol-pass-3");
        Activity accounts = accountsOf(main, R.id.tv_account_mining);
        tap(titleRight(accounts, R.id.title_bar));
        typeIn(accounts, R.id.inputTwo, "carolrig");
        typeIn(accounts, R.id.inputOne, "garage");
        // The create button is enabled only after the name check returns, and the recorded request
        // shows the typed name sent with an sp_ prefix.
        settle(() -> accounts.findViewById(R.id.btnCreate).isEnabled());
        assertTrue(server.requests().contains("GET app/v1/accountMining/createable?name=sp_carolrig"));
        tap(accounts.findViewById(R.id.btnCreate));
        settle(() -> confirmDialog() != null);
        JsonObject made = account("sp_carolrig");
        // The created record keeps the owner id and the memo typed in the first field.
        assertEquals(Arrays.asList(3, "garage"), Arrays.asList(made.get("owner").getAsInt(), made.get("memo").getAsString()));
        Dialog done = confirmDialog();
        assertEquals(lang().getToast_account_success(), dialogText(done, R.id.tvTitle));
        assertEquals("Sub-account sp_carolrig is ready", dialogText(done, R.id.tvContent));
        // The wallet tab loads the new account's coins by its server id before the success dialog
        // is closed.
        settle(() -> server.requests().contains("GET wallet/api/coin/list?accountId=" + made.get("id").getAsInt()));
        tap(done.findViewById(R.id.tvConfirm));
        fragment(accounts, OwnerDetailFragment.class);
        assertEquals(Arrays.asList("sp_carolrig", "garage"), Arrays.asList(text(accounts, R.id.tvAddress), text(accounts, R.id.tvMemo)));
    }

    // Alice's vault: its memo, the two switches (stored by the server), the auto-withdraw page,
    // the wallet entry (wallet tab) and a coin (miner tab).
    @Test
    public void ownerDetailSwitchesMemoAndMenu() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        // Position 1 is the second own sub-account, sp_alice_vault.
        Activity accounts = ownerDetail(main, 1);
        assertEquals(Arrays.asList("sp_alice_vault", "vault", lang().getTag_owner()),
                Arrays.asList(text(accounts, R.id.tvAddress), text(accounts, R.id.tvMemo), text(accounts, R.id.tvTag)));
        tap(accounts.findViewById(R.id.ivEditMemo));
        enter(ShadowDialog.getLatestDialog(), "cold store");
        settle(() -> text(accounts, R.id.tvMemo).equals("cold store"));
        assertEquals("cold store", account("sp_alice_vault").get("memo").getAsString());

        // Each switch tap flips a stored flag from true to false; the menuPrimary switch drives
        // hideBill and the menuSecondary switch drives privateView.
        tap(accounts.findViewById(R.id.menuPrimary).findViewById(R.id.switchView));
        settle(() -> !account("sp_alice_vault").get("hideBill").getAsBoolean());
        tap(accounts.findViewById(R.id.menuSecondary).findViewById(R.id.switchView));
        settle(() -> !account("sp_alice_vault").get("privateView").getAsBoolean());
        assertFalse(accounts.findViewById(R.id.observerAccountManage).isShown());

        RecyclerView menu = accounts.findViewById(R.id.rvMenu);
        // Five coin rows come first, then the wallet entry and the auto-withdraw entry; the row
        // indexes 6, 5 and 4 used below rely on this order.
        assertEquals(Arrays.asList("ETH", "BEAM", "GRIN_29", "GRIN_32", "CKB", lang().getTabbar_wallet(), lang().getStr_autowithdraw()),
                texts(menu, R.id.tvSymbol));
        tap(row(menu, 6));
        Activity page = AppStart.follow(accounts, 3000);
        assertEquals(CommonWebViewActivity.class, page.getClass());
        // The auto-withdraw page is the shared web view, given the account's id 102 as a query
        // parameter.
        assertEquals(ConstantUrl.autoWithdrawUrl + "?accountId=102", page.getIntent().getStringExtra("url"));
        // Going back from the web view returns to the same detail screen, which stays usable.
        page.onBackPressed();
        back(page, accounts);
        tap(row(menu, 5));
        // The wallet entry leaves for the main screen on tab 1 and stores this account as the
        // local wallet.
        leftFor(accounts, main, 1);
        assertEquals("sp_alice_vault", prefs().getLocalWallet().getName());

        // The earlier detail screen has finished, so a fresh one is opened to reach the coin row.
        Activity again = ownerDetail(main, 1);
        tap(row(again.findViewById(R.id.rvMenu), 4));
        leftFor(again, main, 0);
        assertMiner("CKB", "sp_alice_vault");
    }

    // The vault's observers: carol (accepted); bob is added by email and waits for his answer;
    // carol is deleted.
    @Test
    public void ownerManagesObservers() {
        Activity accounts = ownerDetail(mainLoggedIn("alice@example.com", "alice-pass-1"), 1);
        RecyclerView list = accounts.findViewById(R.id.rvAccount);
        // The observer list loads asynchronously, so the test waits for its one row before reading
        // it.
        settle(() -> list.getAdapter().getItemCount() == 1);
        // Each row reads as nick, email and whether the waiting mark is shown; false means
        // accepted.
        assertEquals(Arrays.asList("Carol carol@example.com false"), observerRows(list));
        tap(accounts.findViewById(R.id.tvAdd));
        enter(ShadowDialog.getLatestDialog(), "bob@example.com");
        settle(() -> list.getAdapter().getItemCount() == 2);
        // The new invitation is stored with id 203 and status 0 (pending), bound to the vault and
        // to user 2.
        JsonObject added = observer(203);
        assertEquals(Arrays.asList("sp_alice_vault", 2, 0), Arrays.asList(added.get("accountName").getAsString(),
                added.get("userId").getAsInt(), added.get("status").getAsInt()));
        assertEquals("Bob bob@example.com true", observerRows(list).get(1));

        tap(row(list, 0).findViewById(R.id.tvDelete));
        settle(() -> list.getAdapter().getItemCount() == 1);
        // Deleting a row removes observer 201 from the server state.
        assertNull(observer(201));
        assertEquals(Arrays.asList("Bob bob@example.com true"), observerRows(list));
    }

    // Carol's observed vault shows its owner; she edits her memo, views a coin in the miner
    // tab, and stops observing, which leaves her with no accounts.
    @Test
    public void observedDetailViewAndStopObserving() {
        Activity main = mainLoggedIn("carol@example.com", "carol-pass-3");
        Activity accounts = observedDetail(main);
        // An observed account's detail also shows its owner as name and email joined by " | ".
        assertEquals(Arrays.asList("sp_alice_vault", "Alice vault", lang().getTag_observer(), "Alice | alice@example.com"),
                Arrays.asList(text(accounts, R.id.tvAddress), text(accounts, R.id.tvMemo), text(accounts, R.id.tvTag), text(accounts, R.id.tvOwner)));
        tap(accounts.findViewById(R.id.ivEditMemo));
        enter(ShadowDialog.getLatestDialog(), "alice cold");
        settle(() -> text(accounts, R.id.tvMemo).equals("alice cold"));
        assertEquals("alice cold", observer(201).get("memo").getAsString());

        RecyclerView coins = accounts.findViewById(R.id.rvToken);
        tap(row(coins, 0));
        // Tapping a coin leaves for the main screen on tab 0 and makes this coin and account the
        // selected miner.
        leftFor(accounts, main, 0);
        assertMiner("ETH", "sp_alice_vault");

        // The previous detail screen has finished, so it is opened again before quitting.
        Activity again = observedDetail(main);
        tap(again.findViewById(R.id.tvExitObserve));
        Dialog quit = ShadowDialog.getLatestDialog();
        assertEquals(lang().getAlert_observer_quit(), dialogText(quit, R.id.tvTitle));
        tap(quit.findViewById(R.id.tvConfirm));
        settle(() -> observer(201) == null);
        // With no observed or own accounts left, the screen switches to NoAccountMinerFragment.
        settle(() -> fragment(again, NoAccountMinerFragment.class).isResumed());
    }

    // Alice deletes the sub-account she views once its name is typed; the server drops it and
    // her other sub-account becomes the viewed miner and the wallet.
    @Test
    public void deleteViewedSubAccount() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        // Before the delete, the viewed miner is the sub-account about to be removed.
        assertMiner("ETH", "sp_alice");
        Activity accounts = ownerDetail(main, 0);
        tap(accounts.findViewById(R.id.tvDeleteAccount));
        assertEquals("Delete sub-account sp_alice?", text(accounts, R.id.tvContent2));
        // The delete button needs the exact account name typed into the confirm field.
        typeIn(accounts, R.id.inputField, "sp_alice");
        tap(accounts.findViewById(R.id.btnDelete));
        // Waits for both the server record to go and the child list to show only the remaining
        // account.
        settle(() -> account("sp_alice") == null && texts(accounts.findViewById(R.id.rvChildAccount), R.id.tvAccountAddress).equals(Arrays.asList("sp_alice_vault")));
        assertEquals(lang().getToast_delete_success(), toast());
        // The selected miner keeps its currency and moves to the remaining sub-account, which also
        // becomes the local wallet.
        assertMiner("ETH", "sp_alice_vault");
        assertEquals("sp_alice_vault", prefs().getLocalWallet().getName());
    }

    // Alice's followed wallets, filtered by coin; a wallet's sheet shows its address once
    // prefixed; remark and unfollow reach the server; a new ETH wallet is followed with a memo, and
    // viewed in the miner tab.
    @Test
    public void followedWallets() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        Activity follows = accountsOf(main, R.id.tv_attention_manage);
        RecyclerView list = follows.findViewById(R.id.recycler_view);
        settle(() -> list.getAdapter().getItemCount() == 2);
        // Rows show each address shortened with an ellipsis, not in full.
        assertEquals(Arrays.asList("0xb8...5d14", "ckb1...sryq"), texts(list, R.id.tvAccountAddress));
        tap(follows.findViewById(R.id.viewSelectCurrency));
        // The currency filter opens as a popup window; its first row is the "all" entry and
        // tapping CKB leaves one row.
        RecyclerView coins = shadowOf(follows.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvCurrency);
        assertEquals(lang().getSegment_all(), ((TextView) row(coins, 0).findViewById(R.id.tvText)).getText().toString());
        tap(viewWithText(coins, "CKB"));
        assertEquals(Arrays.asList("ckb friend"), texts(list, R.id.tvAccountMemo));

        // Sheet action 1 edits the remark; action 2 below asks to unfollow, which the confirm tap
        // completes.
        sheet(list, 0, 1);
        enter(ShadowDialog.getLatestDialog(), "ckb pal");
        settle(() -> texts(list, R.id.tvAccountMemo).equals(Arrays.asList("ckb pal")));
        assertEquals("ckb pal", follow(302).get("name").getAsString());
        sheet(list, 0, 2);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        settle(() -> follow(302) == null);

        tap(titleRight(follows, R.id.title_bar));
        typeIn(follows, R.id.editAddress, FRIEND);
        typeIn(follows, R.id.editMemo, "rig friend");
        tap(follows.findViewById(R.id.btnConfirm));
        settle(() -> confirmDialog() != null);
        // The new follow gets id 304 and is stored with user 1, currency ETH, the typed address
        // and the memo as its name.
        JsonObject added = follow(304);
        assertEquals(Arrays.asList(1, "ETH", FRIEND, "rig friend"), Arrays.asList(added.get("userId").getAsInt(),
                added.get("currency").getAsString(), added.get("wallet").getAsString(), added.get("name").getAsString()));
        tap(confirmDialog().findViewById(R.id.tvConfirm));
        // After confirming, the list in AnonymousAccountFragment shows the remaining follow and
        // the new one.
        RecyclerView shown = fragment(follows, AnonymousAccountFragment.class).requireView().findViewById(R.id.recycler_view);
        settle(() -> texts(shown, R.id.tvAccountMemo).equals(Arrays.asList("demo", "rig friend")));

        // Action -1 only opens the sheet, so its address text can be read before a button is
        // tapped.
        Dialog sheet = sheet(shown, 1, -1);
        assertEquals(FRIEND, dialogText(sheet, R.id.tvWalletAddress));
        // The sheet's first button views the wallet in the miner tab, leaving for the main screen
        // on tab 0.
        tap(row(sheet.findViewById(R.id.recyclerView), 0).findViewById(R.id.clButton));
        leftFor(follows, main, 0);
        assertMiner("ETH", FRIEND);
    }

    // Rules: a taken or short sub-account name is refused as it is typed; the delete button stays
    // disabled until the name matches; an invalid or sub-account address cannot be followed.
    @Test
    public void namesAndAddressesAreCheckedAsTyped() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        Activity follows = accountsOf(main, R.id.tv_attention_manage);
        tap(titleRight(follows, R.id.title_bar));
        // Each pair holds a typed address and the error it must raise: a too-short hex string and
        // a sub-account name.
        String[][] addresses = {{"0x5aeda56215b1", lang().getError_invalid_address()}, {"sp_alice", lang().getError_notadd_subaccount()}};
        for (String[] a : addresses) {
            typeIn(follows, R.id.editAddress, a[0]);
            // Errors are shown with a "* " prefix, and the confirm button stays disabled while one
            // is shown.
            assertEquals("* " + a[1], text(follows, R.id.tvError));
            assertFalse(a[0], follows.findViewById(R.id.btnConfirm).isEnabled());
        }
        // Comparing with the seed shows that no follow was added by the refused input.
        assertEquals(seed.getAsJsonArray("follows"), server.state().getAsJsonArray("follows"));
        // Leaving with -1 presses back until the form and its list screen finish.
        leftFor(follows, main, -1);

        Activity accounts = accountsOf(main, R.id.tv_account_mining);
        tap(titleRight(accounts, R.id.title_bar));
        View create = accounts.findViewById(R.id.btnCreate);
        // A name already taken ("bobminer") and a two-letter name, each with its expected error.
        String[][] names = {{"bobminer", lang().getToast_account_exist()}, {"ab", lang().getAlert_error_nameshort()}};
        for (String[] n : names) {
            typeIn(accounts, R.id.inputTwo, n[0]);
            // Waits because the taken-name error only appears after the asynchronous name check
            // returns.
            settle(() -> ("* " + n[1]).equals(text(accounts, R.id.tvError)));
            assertFalse(n[0], create.isEnabled());
        }
        accounts.onBackPressed();
        // Back leaves the create form for the list, which is read again once both child rows are
        // there.
        settle(() -> accounts.findViewById(R.id.rvChildAccount) != null && ((RecyclerView) accounts.findViewById(R.id.rvChildAccount)).getAdapter().getItemCount() == 2);
        tap(row(accounts.findViewById(R.id.rvChildAccount), 1).findViewById(R.id.cl_child_account_content));
        tap(accounts.findViewById(R.id.tvDeleteAccount));
        View delete = accounts.findViewById(R.id.btnDelete);
        // An empty field, another account's name and the right name in upper case all keep the
        // button disabled, so the match is exact and case-sensitive.
        for (String typed : new String[]{"", "sp_alice", "SP_ALICE_VAULT"}) {
            typeIn(accounts, R.id.inputField, typed);
            assertFalse(typed, delete.isEnabled());
        }
        // The error shown after the last input is the name-mismatch message.
        assertEquals("* " + lang().getAlert_error_namenotmatch(), text(accounts, R.id.tvError));
        // The accounts on the server are unchanged, so no delete was sent.
        assertEquals(seed.getAsJsonArray("accounts"), server.state().getAsJsonArray("accounts"));
    }

    /** The account list (or follow list) screen, from its row on the settings tab. */
    private static Activity accountsOf(Activity main, int row) {
        // Tab 3 is the settings tab, which holds both list rows.
        tab(main, 3);
        tap(visible(main, row));
        Activity next = AppStart.follow(main, 3000);
        // The account row opens AccountMinerActivity; any other row is expected to open
        // AnonymousAccountActivity.
        assertEquals(row == R.id.tv_account_mining ? AccountMinerActivity.class : AnonymousAccountActivity.class, next.getClass());
        // Only the account list is waited on until its first refresh ends; the follow list returns
        // at once.
        settle(() -> row != R.id.tv_account_mining || !((SwipeRefreshLayout) next.findViewById(R.id.refreshLayout)).isRefreshing());
        return next;
    }

    private static Activity accountsOf(String email, String password, int row) {
        return accountsOf(mainLoggedIn(email, password), row);
    }

    /** The detail of one of the user's own sub-accounts, by its row. */
    private static Activity ownerDetail(Activity main, int position) {
        Activity accounts = accountsOf(main, R.id.tv_account_mining);
        // The row's content area is tapped, not the row root, because that view carries the click.
        tap(row(accounts.findViewById(R.id.rvChildAccount), position).findViewById(R.id.cl_child_account_content));
        fragment(accounts, OwnerDetailFragment.class);
        return accounts;
    }

    private static Activity observedDetail(Activity main) {
        // Row 0 of the observed list is the account the signed-in user observes.
        Activity accounts = accountsOf(main, R.id.tv_account_mining);
        tap(row(accounts.findViewById(R.id.rvObserveAccount), 0).findViewById(R.id.cl_child_account_content));
        fragment(accounts, ObserveDetailFragment.class);
        return accounts;
    }

    /**
     * The screen closes for a new main screen on the given tab; the main screen below switched to
     * that tab too (-1: left with the back key, through its pages).
     */
    private static void leftFor(Activity screen, Activity main, int tab) {
        // A negative tab means leaving by the back key; it is pressed with short idles until the
        // screen finishes, so inner pages pop first.
        if (tab < 0) {
            while (!screen.isFinishing()) {
                screen.onBackPressed();
                AppStart.idle(100);
            }
        } else {
            // Otherwise the screen must have started a new main activity before finishing.
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(AppMainActivity.class.getName(), next.getComponent().getClassName());
        }
        assertTrue(screen.isFinishing());
        back(screen, main);
        if (tab >= 0) {
            // The main screen below must now show the requested tab.
            assertEquals(tab, ((ViewPager) main.findViewById(R.id.vp_main_content)).getCurrentItem());
        }
    }

    private static void assertMiner(String currency, String wallet) {
        // The miner shown in the miner tab is read from the stored selection, as currency and
        // wallet.
        RNSeachHistoryEntity miner = prefs().getSelectAddressInfo();
        assertEquals(Arrays.asList(currency, wallet), Arrays.asList(miner.getCurrency(), miner.getWallet()));
    }

    /** Opens a followed wallet's sheet and taps one of its actions (-1: none). */
    private static Dialog sheet(RecyclerView list, int position, int action) {
        tap(row(list, position).findViewById(R.id.ivMore));
        Dialog sheet = ShadowDialog.getLatestDialog();
        if (action >= 0) {
            tap(row(sheet.findViewById(R.id.recyclerView), action).findViewById(R.id.clButton));
        }
        return sheet;
    }

    /** Types into an edit dialog and confirms it. */
    private static void enter(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.etew).findViewById(R.id.et)).setText(text);
        tap(dialog.findViewById(R.id.tvConfirm));
    }

    private static void typeIn(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field).findViewById(R.id.et)).setText(text);
        AppStart.idle(50);
    }

    private static Dialog confirmDialog() {
        Dialog found = null;
        // Keeps the last shown ConfirmDialog that is still showing, or returns null when none is.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ConfirmDialog && d.isShowing()) {
                found = d;
            }
        }
        return found;
    }

    private static JsonObject byKey(String array, String key, String value) {
        for (JsonElement e : server.state().getAsJsonArray(array)) {
            // Values are compared as strings, so numeric ids are passed through String.valueOf; no
            // match gives null.
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject account(String name) {
        return byKey("accounts", "name", name);
    }

    private static JsonObject observer(int id) {
        return byKey("observers", "id", String.valueOf(id));
    }

    private static JsonObject follow(int id) {
        return byKey("follows", "id", String.valueOf(id));
    }

    private static List<String> observerRows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            rows.add(((TextView) row.findViewById(R.id.tvNick)).getText() + " " + ((TextView) row.findViewById(R.id.tvEmail)).getText()
                    + " " + row.findViewById(R.id.tvWaiting).isShown());
        }
        return rows;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Reads the given text view from each row in adapter order, as many rows as the
            // adapter reports.
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
