package com.cyvobex.sparkhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.core.app.NotificationManagerCompat;
import androidx.viewpager.widget.ViewPager;
import com.cyvobex.sparkhub.activity.LoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.kf5.sdk.system.ui.ImageActivity;
import com.kf5.sdk.ticket.ui.FeedBackActivity;
import com.kf5.sdk.ticket.ui.FeedBackDetailsActivity;
import com.kf5.sdk.ticket.ui.LookFeedBackActivity;
import com.kf5.sdk.ticket.ui.OrderAttributeActivity;
import com.kf5.sdk.ticket.ui.RatingActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Customer service: the settings tab's online chat and support tickets through the KF5
 * screens, against the stand-in server's tickets, comments, attributes, ratings and chat.
 */
public class CustomerServiceTest extends AppTest {

    // The chat shows the server's history (an agent's message, a recalled one, a system row);
    // a message with no agent online is followed by the queue row, whose "cancel queue" leaves
    // the message as a ticket.
    @Test
    public void onlineChatQueuesAndLeavesAMessage() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        Activity chat = open(main, settings(main).findViewById(R.id.layout_chat_online));
        assertEquals(KF5ChatActivity.class, chat.getClass());
        settle();
        assertEquals(Arrays.asList("Hello Alice, how can we help?", "This message was recalled",
                "The agent has ended the chat."), chatRows(chat));

        type(chat, R.id.kf5_chat_input, "rig-07 is offline");
        tap(chat.findViewById(R.id.kf5_chat_send));
        settle();
        String queue = server.state().getAsJsonObject("kf5").get("queueMessage").getAsString();
        assertEquals(Arrays.asList("rig-07 is offline", queue), chatRows(chat).subList(3, 5));
        JsonObject sent = last(server.state().getAsJsonObject("kf5").getAsJsonArray("chats"), 2);
        assertEquals("visitor", sent.get("role").getAsString());
        assertEquals(1, sent.get("userId").getAsInt());

        ListView rows = chat.findViewById(R.id.kf5_chat_list_view);
        tap(rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.kf5_message_item_cancel_queue));
        AlertDialog box = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(box.getButton(DialogInterface.BUTTON_POSITIVE));
        Activity form = AppStart.follow(chat, 3000);
        assertEquals(FeedBackActivity.class, form.getClass());
        assertEquals("rig-07 is offline", text(form, R.id.kf5_feed_back_content_et));
        tap(form.findViewById(R.id.kf5_right_text_view));
        untilFinished(form);
        JsonObject ticket = last(tickets(), 1);
        assertEquals(1, ticket.get("requester").getAsInt());
        assertEquals("rig-07 is offline", ticket.get("description").getAsString());
    }

    // The user's tickets, newest first; "contact us" opens a ticket under the default title
    // with what the user wrote (not the KF5 identity the screen was opened with); two new tickets
    // give two rows, each opening its own ticket, whose detail shows the comments and takes a reply.
    @Test
    public void supportTicketsListNewTicketsAndDetail() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        Activity list = ticketList(main);
        assertEquals(Arrays.asList("rig-07 shows offline although it is mining. Open",
                "My ETH payout of yesterday has not arrived. Solved"), rows(list));

        for (String question : new String[]{"Please raise my payout threshold", "How do I add a worker?"}) {
            Activity form = open(list, list.findViewById(R.id.kf5_right_text_view));
            assertEquals("", text(form, R.id.kf5_feed_back_content_et));
            type(form, R.id.kf5_feed_back_content_et, question);
            tap(form.findViewById(R.id.kf5_right_text_view));
            untilFinished(form);
            assertEquals("Your ticket has been submitted", toast());
            back(form, list);
            settle();
        }
        JsonObject created = last(tickets(), 1);
        assertEquals("Ticket from the SparkHub app", created.get("title").getAsString());
        assertEquals("", created.get("type").getAsString());
        assertEquals("How do I add a worker?", created.get("description").getAsString());
        assertEquals(Arrays.asList("How do I add a worker? New", "Please raise my payout threshold New",
                "rig-07 shows offline although it is mining. Open", "My ETH payout of yesterday has not arrived. Solved"),
                rows(list));

        Activity first = ticket(list, 1);
        assertEquals("Ticket from the SparkHub app", text(first, R.id.kf5_title));
        assertTrue(AppStart.visibleTexts(first).contains("Please raise my payout threshold"));
        back(first, list);
        Activity detail = ticket(list, 2);
        assertTrue(AppStart.visibleTexts(detail).containsAll(Arrays.asList("Worker shows offline", "Alice",
                "rig-07 shows offline although it is mining.", "Lee (support)", "Which server address does rig-07 use?")));
        type(detail, R.id.kf5_feed_back_detail_reply_et, "stratum.example:3333");
        tap(detail.findViewById(R.id.kf5_feed_back_detail_send));
        settle();
        JsonArray comments = byId(tickets(), 2).getAsJsonArray("comments");
        assertEquals("stratum.example:3333", last(comments, 1).get("content").getAsString());
        assertTrue(AppStart.visibleTexts(detail).contains("stratum.example:3333"));
    }

    // A ticket's attributes, its own and the custom fields the server keeps.
    @Test
    public void ticketAttributes() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        Activity detail = ticket(ticketList(main), 1);
        Activity attributes = open(detail, detail.findViewById(R.id.kf5_right_text_view));
        assertEquals(OrderAttributeActivity.class, attributes.getClass());
        settle();
        List<String> fields = shown(attributes.findViewById(R.id.kf5_listView), R.id.kf5_user_field_name, R.id.kf5_user_field_value);
        assertTrue(fields.toString(), fields.containsAll(Arrays.asList("Ticket number #1", "Title Payout not received",
                "Status Solved", "Type Payout", "Coin ETH", "Sub-account sp_alice")));
    }

    // Rating a solved ticket: the levels, best first; submit waits for a choice; the rating
    // and comment are stored, the success broadcast carries them and the screen closes.
    @Test
    public void ratingASolvedTicket() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        Activity detail = ticket(ticketList(main), 1);
        Activity rating = open(detail, detail.findViewById(R.id.kf5_feed_back_detail_rate));
        assertEquals(RatingActivity.class, rating.getClass());
        ListView levels = rating.findViewById(R.id.kf5_rating_lv);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < levels.getChildCount(); i++) {
            labels.add(((TextView) levels.getChildAt(i).findViewById(R.id.kf5_check_item_content)).getText().toString());
        }
        assertEquals(Arrays.asList("Very satisfied", "Satisfied", "Neutral", "Dissatisfied", "Very dissatisfied"), labels);
        TextView submit = rating.findViewById(R.id.kf5_right_text_view);
        assertFalse(submit.isEnabled());
        levels.performItemClick(levels.getChildAt(1), 1, 1);
        assertTrue(submit.isEnabled());
        type(rating, R.id.kf5_rating_comment, "Quick answer");
        tap(submit);
        AppStart.until(rating::isFinishing, 5000);
        assertEquals("Thank you for your rating", toast());
        assertEquals(4, byId(tickets(), 1).get("rating").getAsInt());
        assertEquals("Quick answer", byId(tickets(), 1).get("rating_content").getAsString());
        Intent sent = null;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            sent = "com.kf5sdk.ticket.RATING_SUCCESS".equals(i.getAction()) ? i : sent;
        }
        assertEquals(4, sent.getIntExtra("rating", 0));
        assertEquals("Quick answer", sent.getStringExtra("rating_content"));
    }

    // A comment's images open in the image viewer at the one tapped, paged over all of them.
    @Test
    public void ticketImages() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        Activity detail = ticket(ticketList(main), 1);
        ListView comments = detail.findViewById(R.id.kf5_feed_back_detail_list);
        AdapterView<?> images = comments.getChildAt(0).findViewById(R.id.kf5_feed_back_detai_grid_view);
        assertEquals(2, images.getAdapter().getCount());
        images.performItemClick(images.getChildAt(1), 1, 1);
        Activity viewer = AppStart.follow(detail, 3000);
        assertEquals(ImageActivity.class, viewer.getClass());
        assertEquals(Arrays.asList(server.url() + "img/payouts.png", server.url() + "img/wallet.png"),
                viewer.getIntent().getStringArrayListExtra("image_urls"));
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.kf5_pager)).getCurrentItem());
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.kf5_pager)).getAdapter().getCount());
    }

    // The gate: logged out, the login prompt, whose confirm opens the login screen; logged in
    // without a bound email (a WeChat-only user), the bind-email prompt; no KF5 screen opens.
    @Test
    public void supportNeedsALoginWithABoundEmail() {
        JsonObject bob = user("bob@example.com");
        state(s -> bob.addProperty("email", ""));
        Activity main = main();
        tap(settings(main).findViewById(R.id.layout_chat_online));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(lang().getAlert_login_action_msg(), dialogText(prompt, R.id.tvContent));
        tap(prompt.findViewById(R.id.tvConfirm));
        Activity login = AppStart.follow(main, 3000);
        assertEquals(LoginActivity.class, login.getClass());
        tap(login.findViewById(R.id.iv_wechat));
        Activity wx = weChatAnswers(login, "wx-code-bob");
        untilFinished(login);
        back(wx, login);
        back(login, main);
        for (int id : new int[]{R.id.layout_chat_online, R.id.layout_support}) {
            tap(settings(main).findViewById(id));
            assertEquals(lang().getAlert_bind_email(), dialogText(ShadowDialog.getLatestDialog(), R.id.tvContent));
            ShadowDialog.getLatestDialog().dismiss();
            AppStart.idle(300);
            assertNull(shadowOf(main).getNextStartedActivity());
            assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
        }
    }

    // With notifications off, support first asks to turn them on: "Turn on" opens the app's
    // notification settings, Cancel goes on to the support tickets.
    @Test
    public void supportWithNotificationsOffOffersToTurnThemOn() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        shadowOf(main.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertFalse(NotificationManagerCompat.from(main).areNotificationsEnabled());
        tap(settings(main).findViewById(R.id.layout_support));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(lang().getStr_pushnoti_msg(), dialogText(prompt, R.id.tvContent));
        assertEquals(lang().getStr_openpushnoti(), dialogText(prompt, R.id.tvConfirm));
        tap(prompt.findViewById(R.id.tvConfirm));
        Intent started = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.getAction());
        assertEquals(main.getPackageName(), started.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());

        tap(settings(main).findViewById(R.id.layout_support));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        assertEquals(LookFeedBackActivity.class, AppStart.follow(main, 3000).getClass());
    }

    // A rating the server refuses (the ticket is not solved) shows its message and keeps the
    // screen; an agent's reply marks the ticket as unread until it is opened.
    @Test
    public void refusedRatingAndUnreadMarkers() {
        Activity main = mainLoggedIn("alice@example.com", "alice-pass-1");
        Activity list = ticketList(main);
        Activity detail = ticket(list, 0);
        Activity rating = open(detail, detail.findViewById(R.id.kf5_feed_back_detail_rate));
        ListView levels = rating.findViewById(R.id.kf5_rating_lv);
        levels.performItemClick(levels.getChildAt(0), 0, 0);
        tap(rating.findViewById(R.id.kf5_right_text_view));
        settle();
        assertEquals("A ticket can be rated once it is solved.", toast());
        assertFalse(rating.isFinishing());
        assertEquals(0, byId(tickets(), 2).get("rating").getAsInt());
        back(rating, detail);
        back(detail, list);

        assertEquals(Arrays.asList(false, false), markers(list));
        state(s -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("id", 50);
            reply.addProperty("authorName", "Lee (support)");
            reply.addProperty("content", "Please restart rig-07.");
            reply.addProperty("created", "2026-01-01T00:00:00.000Z");
            byId(tickets(), 2).getAsJsonArray("comments").add(reply);
        });
        refresh(list);
        assertEquals(Arrays.asList(true, false), markers(list));
        detail = ticket(list, 0);
        assertTrue(AppStart.visibleTexts(detail).contains("Please restart rig-07."));
        back(detail, list);
        refresh(list);
        assertEquals(Arrays.asList(false, false), markers(list));
    }

    /** The support ticket list, from the settings tab, loaded. */
    private static Activity ticketList(Activity main) {
        Activity list = open(main, settings(main).findViewById(R.id.layout_support));
        assertEquals(LookFeedBackActivity.class, list.getClass());
        settle();
        return list;
    }

    /** Opens the ticket of a row of the list, loaded. */
    private static Activity ticket(Activity list, int row) {
        ListView rows = list.findViewById(R.id.kf5_listView);
        rows.performItemClick(rows.getChildAt(row), row, row);
        Activity detail = AppStart.follow(list, 3000);
        assertEquals(FeedBackDetailsActivity.class, detail.getClass());
        settle();
        return detail;
    }

    /** The ticket list's rows on the screen as "description status". */
    private static List<String> rows(Activity list) {
        ListView rows = list.findViewById(R.id.kf5_listView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.kf5_look_feed_back_listitem_title)).getText() + " "
                    + ((TextView) row.findViewById(R.id.kf5_look_feed_back_listitem_status)).getText());
        }
        return out;
    }

    /** The chat's rows: their messages, without the time lines. */
    private static List<String> chatRows(Activity chat) {
        return shown(chat.findViewById(R.id.kf5_chat_list_view), R.id.kf5_message_item_with_text,
                R.id.kf5_message_item_system, R.id.kf5_message_item_queue_content);
    }

    /** Whether each row shows the unread marker. */
    private static List<Boolean> markers(Activity list) {
        ListView rows = list.findViewById(R.id.kf5_listView);
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(rows.getChildAt(i).findViewById(R.id.kf5_look_feed_back_listitem_update).getVisibility() == View.VISIBLE);
        }
        return out;
    }

    /** A pull on the list, as the user's finger gives it. */
    private static void refresh(Activity list) {
        ((com.scwang.smart.refresh.layout.api.RefreshLayout) list.findViewById(R.id.kf5_refreshLayout)).autoRefresh();
        settle();
    }

    /** Each row of a list as it shows when scrolled to: the texts of these views, joined by spaces. */
    private static List<String> shown(ListView list, int... ids) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            List<String> parts = new ArrayList<>();
            for (int id : ids) {
                TextView text = row.findViewById(id);
                if (text != null && text.getText().length() > 0) {
                    parts.add(text.getText().toString());
                }
            }
            out.add(String.join(" ", parts));
        }
        return out;
    }

    /** Lets the requests answer and the clock run (the list's delayed reload, layout, animations). */
    private static void settle() {
        for (int i = 0; i < 15; i++) {
            AppStart.idle(40);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        AppStart.idle(100);
    }

    private static JsonArray tickets() {
        return server.state().getAsJsonObject("kf5").getAsJsonArray("tickets");
    }

    private static JsonObject byId(JsonArray items, int id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + id);
    }

    /** The n-th item from the end (1 is the last). */
    private static JsonObject last(JsonArray items, int n) {
        return items.get(items.size() - n).getAsJsonObject();
    }
}
