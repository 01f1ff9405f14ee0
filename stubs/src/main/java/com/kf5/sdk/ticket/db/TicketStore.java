// Stand-in for the KF5 customer-service SDK (library not served by any registry): the KF5 service
// can't be had here, so the tickets, their comments and ratings are kept on the device, in
// SharedPreferences as JSON. Ids are given out in increasing order, separately for tickets and
// for comments. Every method may be called from any thread.
package com.kf5.sdk.ticket.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.kf5.sdk.helpcenter.entity.Attachment;
import com.kf5.sdk.ticket.entity.Comment;
import com.kf5.sdk.ticket.entity.Requester;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TicketStore {

    public static final int STATUS_NEW = 0;
    public static final int STATUS_OPEN = 1;
    public static final int STATUS_SOLVED = 3;

    private static final String PREFS = "kf5_ticket_store";
    private static final String KEY_TICKETS = "tickets";
    private static final String KEY_NEXT_TICKET_ID = "next_ticket_id";
    private static final String KEY_NEXT_COMMENT_ID = "next_comment_id";

    private static TicketStore instance;
    private final Context appContext;
    private final SharedPreferences prefs;

    private TicketStore(Context appContext) {
        this.appContext = appContext;
        prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** One store per application; a new application (as in each test run) gets its own. */
    public static synchronized TicketStore get(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new TicketStore(appContext);
        }
        return instance;
    }

    /** One page of tickets, the newest first. */
    public synchronized Page list(int page, int perPage) throws JSONException {
        JSONArray tickets = load();
        List<Requester> items = new ArrayList<>();
        int safePage = Math.max(page, 1);
        int safePerPage = Math.max(perPage, 1);
        int from = (safePage - 1) * safePerPage;
        int to = Math.min(tickets.length(), from + safePerPage);
        // Stored oldest first, so the newest is read from the end.
        for (int i = from; i < to; i++) {
            items.add(toRequester(tickets.getJSONObject(tickets.length() - 1 - i)));
        }
        return new Page(items, to < tickets.length() ? safePage + 1 : 0);
    }

    public synchronized Requester find(int ticketId) throws JSONException {
        JSONObject ticket = findJson(load(), ticketId);
        return ticket == null ? null : toRequester(ticket);
    }

    public synchronized List<Comment> comments(int ticketId) throws JSONException {
        List<Comment> list = new ArrayList<>();
        JSONObject ticket = findJson(load(), ticketId);
        if (ticket != null) {
            JSONArray comments = ticket.getJSONArray("comments");
            for (int i = 0; i < comments.length(); i++) {
                list.add(toComment(comments.getJSONObject(i)));
            }
        }
        return list;
    }

    /** A new ticket whose description is also its first comment. */
    public synchronized Requester create(String title, String description, String type, String author,
                                         List<Attachment> attachments) throws JSONException {
        JSONArray tickets = load();
        long now = now();
        int id = prefs.getInt(KEY_NEXT_TICKET_ID, 1);
        JSONObject ticket = new JSONObject()
                .put("id", id)
                .put("title", title)
                .put("description", description)
                .put("status", STATUS_NEW)
                .put("created_at", now)
                .put("updated_at", now)
                .put("type", type == null ? "" : type)
                .put("rating", 0)
                .put("rating_content", "")
                .put("comments", new JSONArray());
        tickets.put(ticket);
        int commentId = appendComment(ticket, description, author, attachments, now);
        prefs.edit()
                .putString(KEY_TICKETS, tickets.toString())
                .putInt(KEY_NEXT_TICKET_ID, id + 1)
                .putInt(KEY_NEXT_COMMENT_ID, commentId + 1)
                .commit();
        return toRequester(ticket);
    }

    /** Adds the requester's reply; a solved or closed ticket is opened again by it. */
    public synchronized Comment reply(int ticketId, String content, String author) throws JSONException {
        JSONArray tickets = load();
        JSONObject ticket = findJson(tickets, ticketId);
        if (ticket == null) {
            return null;
        }
        long now = now();
        int commentId = appendComment(ticket, content, author, null, now);
        ticket.put("updated_at", now);
        if (ticket.getInt("status") >= STATUS_SOLVED) {
            ticket.put("status", STATUS_OPEN);
        }
        prefs.edit()
                .putString(KEY_TICKETS, tickets.toString())
                .putInt(KEY_NEXT_COMMENT_ID, commentId + 1)
                .commit();
        JSONArray comments = ticket.getJSONArray("comments");
        return toComment(comments.getJSONObject(comments.length() - 1));
    }

    public synchronized Requester rate(int ticketId, int rating, String content) throws JSONException {
        JSONArray tickets = load();
        JSONObject ticket = findJson(tickets, ticketId);
        if (ticket == null) {
            return null;
        }
        ticket.put("rating", rating).put("rating_content", content == null ? "" : content).put("updated_at", now());
        prefs.edit().putString(KEY_TICKETS, tickets.toString()).commit();
        return toRequester(ticket);
    }

    private int appendComment(JSONObject ticket, String content, String author, List<Attachment> attachments,
                              long now) throws JSONException {
        int commentId = prefs.getInt(KEY_NEXT_COMMENT_ID, 1);
        JSONArray files = new JSONArray();
        if (attachments != null) {
            for (Attachment attachment : attachments) {
                files.put(new JSONObject().put("name", attachment.getName()).put("content_url", attachment.getContent_url()));
            }
        }
        ticket.getJSONArray("comments").put(new JSONObject()
                .put("id", commentId)
                .put("content", content)
                .put("author_name", author)
                .put("created_at", now)
                .put("attachments", files));
        ticket.put("last_comment_id", commentId);
        return commentId;
    }

    private JSONArray load() throws JSONException {
        return new JSONArray(prefs.getString(KEY_TICKETS, "[]"));
    }

    private static JSONObject findJson(JSONArray tickets, int ticketId) throws JSONException {
        for (int i = 0; i < tickets.length(); i++) {
            JSONObject ticket = tickets.getJSONObject(i);
            if (ticket.getInt("id") == ticketId) {
                return ticket;
            }
        }
        return null;
    }

    private static Requester toRequester(JSONObject json) throws JSONException {
        Requester requester = new Requester();
        requester.setId(json.getInt("id"));
        requester.setTitle(json.optString("title"));
        requester.setDescription(json.optString("description"));
        requester.setStatus(json.getInt("status"));
        requester.setCreated_at(json.getLong("created_at"));
        requester.setUpdated_at(json.getLong("updated_at"));
        requester.setLast_comment_id(json.optInt("last_comment_id"));
        requester.setType(json.optString("type"));
        requester.setRating(json.optInt("rating"));
        requester.setRating_content(json.optString("rating_content"));
        return requester;
    }

    private static Comment toComment(JSONObject json) throws JSONException {
        Comment comment = new Comment();
        comment.setId(json.getInt("id"));
        comment.setContent(json.optString("content"));
        comment.setAuthorName(json.optString("author_name"));
        comment.setCreatedAt(json.getLong("created_at"));
        List<Attachment> attachments = new ArrayList<>();
        JSONArray files = json.optJSONArray("attachments");
        if (files != null) {
            for (int i = 0; i < files.length(); i++) {
                JSONObject file = files.getJSONObject(i);
                attachments.add(new Attachment(file.optString("name"), file.optString("content_url")));
            }
        }
        comment.setAttachmentList(attachments);
        return comment;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    public static class Page {
        public final List<Requester> requesters;
        /** The page to ask for next, or 0 when this was the last one. */
        public final int nextPage;

        Page(List<Requester> requesters, int nextPage) {
            this.requesters = requesters;
            this.nextPage = nextPage;
        }
    }
}
