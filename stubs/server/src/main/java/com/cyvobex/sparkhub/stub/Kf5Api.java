package com.cyvobex.sparkhub.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.cyvobex.sparkhub.stub.Store.bool;
import static com.cyvobex.sparkhub.stub.Store.byId;
import static com.cyvobex.sparkhub.stub.Store.integer;
import static com.cyvobex.sparkhub.stub.Store.list;
import static com.cyvobex.sparkhub.stub.Store.str;

/**
 * Stand-in for the KF5 customer-service service (kf5/) that the KF5 SDK's stand-in talks to: the
 * requester's tickets with their comments, custom fields ("attributes") and rating, and the online
 * chat's history. The KF5 user token of a request (userToken) is the app's session token, so a
 * ticket belongs to the user it names. Answers are KF5's {error, message, data}; error 0 is
 * success. Tickets are kept in state.kf5.tickets (status 0 new, 1 open, 2 pending, 3 solved,
 * 4 closed; comments by the requester carry "author", the user id, an agent's "authorName"); chat
 * rows in state.kf5.chats (role visitor, agent or system), with state.kf5.agentsOnline telling
 * whether an agent takes the chat and state.kf5.queueMessage what the queue row says otherwise.
 */
final class Kf5Api {
    static final int INVALID_TOKEN = 10001;
    static final int NOT_FOUND = 10004;
    static final int INVALID = 10002;

    private Kf5Api() {
    }

    static void register(StubServer s) {
        s.route("GET", "kf5/apiv2/requests.json", r -> answer(() -> requests(r)));
        s.route("POST", "kf5/apiv2/requests/create.json", r -> answer(() -> create(r)));
        s.route("GET", "kf5/apiv2/requests/view.json", r -> answer(() -> view(r)));
        s.route("POST", "kf5/apiv2/requests/reply.json", r -> answer(() -> reply(r)));
        s.route("GET", "kf5/apiv2/requests/fields.json", r -> answer(() -> {
            JsonObject out = new JsonObject();
            JsonObject t = ticket(r, r.p("id"));
            out.add("fields", t.has("fields") ? t.getAsJsonArray("fields").deepCopy() : new JsonArray());
            return out;
        }));
        s.route("POST", "kf5/apiv2/ratings/create.json", r -> answer(() -> rate(r)));
        s.route("GET", "kf5/im/messages.json", r -> answer(() -> chat(r, requester(r))));
        s.route("POST", "kf5/im/messages/create.json", r -> answer(() -> send(r)));
    }

    /** A KF5 failure: its error code and the message the SDK shows. */
    private static final class Kf5Error extends RuntimeException {
        final int code;

        Kf5Error(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private interface Body {
        JsonObject get();
    }

    private static StubServer.Raw answer(Body body) {
        JsonObject out = new JsonObject();
        try {
            JsonObject data = body.get();
            out.addProperty("error", 0);
            out.addProperty("message", "");
            out.add("data", data);
        } catch (Kf5Error e) {
            out.addProperty("error", e.code);
            out.addProperty("message", e.getMessage());
        }
        return new StubServer.Raw(out);
    }

    private static JsonObject requester(Req r) {
        String token = r.p("userToken");
        JsonObject u = token == null || token.isEmpty() ? null : r.db.userForToken(token);
        if (u == null) {
            throw new Kf5Error(INVALID_TOKEN, "Please sign in again to reach customer service.");
        }
        return u;
    }

    private static JsonObject kf5(Store db) {
        return db.obj(db.st, "kf5");
    }

    private static JsonArray tickets(Store db) {
        JsonObject k = kf5(db);
        if (!k.has("tickets")) {
            k.add("tickets", new JsonArray());
        }
        return k.getAsJsonArray("tickets");
    }

    /** The caller's ticket with this id. */
    private static JsonObject ticket(Req r, String id) {
        JsonObject u = requester(r);
        JsonObject t = null;
        try {
            t = id == null ? null : byId(tickets(r.db), Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            // no such ticket
        }
        if (t == null || integer(t, "requester") != integer(u, "id")) {
            throw new Kf5Error(NOT_FOUND, "This ticket does not exist.");
        }
        return t;
    }

    /** The caller's tickets, the newest first, one page at a time; next_page is 0 after the last. */
    private static JsonObject requests(Req r) {
        JsonObject u = requester(r);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : list(tickets(r.db))) {
            if (integer(t, "requester") == integer(u, "id")) {
                mine.add(0, t);
            }
        }
        int page = Math.max(1, r.intP("page", 1));
        int perPage = Math.max(1, r.intP("per_page", 30));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * perPage; i < mine.size() && i < page * perPage; i++) {
            out.add(request(mine.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("requests", out);
        data.addProperty("next_page", page * perPage < mine.size() ? page + 1 : 0);
        return data;
    }

    private static JsonObject create(Req r) {
        JsonObject u = requester(r);
        String content = r.p("content", "").trim();
        if (content.isEmpty()) {
            throw new Kf5Error(INVALID, "Please describe your question.");
        }
        JsonArray all = tickets(r.db);
        String now = Store.iso(r.db.now());
        JsonObject t = new JsonObject();
        t.addProperty("id", r.db.nextId("kf5Ticket", all));
        t.addProperty("requester", integer(u, "id"));
        t.addProperty("title", r.p("title", "Ticket from the SparkHub app"));
        t.addProperty("description", content);
        t.addProperty("status", 0);
        t.addProperty("type", r.p("type", ""));
        t.addProperty("created", now);
        t.addProperty("updated", now);
        t.addProperty("rating", 0);
        t.addProperty("rating_content", "");
        t.add("comments", new JsonArray());
        all.add(t);
        comment(r.db, t, u, content, now);
        JsonObject data = new JsonObject();
        data.add("request", request(t));
        return data;
    }

    private static JsonObject view(Req r) {
        JsonObject t = ticket(r, r.p("id"));
        JsonArray comments = new JsonArray();
        for (JsonObject c : list(t.getAsJsonArray("comments"))) {
            comments.add(comment(r.db, c));
        }
        JsonObject data = new JsonObject();
        data.add("request", request(t));
        data.add("comments", comments);
        return data;
    }

    /** The requester's reply; a solved or closed ticket is opened again by it. */
    private static JsonObject reply(Req r) {
        JsonObject t = ticket(r, r.p("id"));
        String content = r.p("content", "").trim();
        if (content.isEmpty()) {
            throw new Kf5Error(INVALID, "Please enter a reply.");
        }
        String now = Store.iso(r.db.now());
        JsonObject c = comment(r.db, t, requester(r), content, now);
        t.addProperty("updated", now);
        if (integer(t, "status") >= 3) {
            t.addProperty("status", 1);
        }
        JsonObject data = new JsonObject();
        data.add("comment", comment(r.db, c));
        return data;
    }

    /** A rating from 1 to 5 with its comment, taken once the ticket is solved (or closed). */
    private static JsonObject rate(Req r) {
        JsonObject t = ticket(r, r.p("ticket_id"));
        int rating = r.intP("rating", 0);
        if (rating < 1 || rating > 5) {
            throw new Kf5Error(INVALID, "Please choose a rating.");
        }
        if (integer(t, "status") < 3) {
            throw new Kf5Error(INVALID, "A ticket can be rated once it is solved.");
        }
        t.addProperty("rating", rating);
        t.addProperty("rating_content", r.p("content", ""));
        t.addProperty("updated", Store.iso(r.db.now()));
        JsonObject data = new JsonObject();
        data.add("request", request(t));
        return data;
    }

    private static JsonObject comment(Store db, JsonObject t, JsonObject author, String content, String time) {
        JsonArray all = new JsonArray();
        for (JsonObject x : list(tickets(db))) {
            x.getAsJsonArray("comments").forEach(all::add);
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", db.nextId("kf5Comment", all));
        c.addProperty("author", integer(author, "id"));
        c.addProperty("content", content);
        c.addProperty("created", time);
        c.add("attachments", new JsonArray());
        t.getAsJsonArray("comments").add(c);
        return c;
    }

    private static JsonObject request(JsonObject t) {
        JsonObject out = new JsonObject();
        out.addProperty("id", integer(t, "id"));
        out.addProperty("title", str(t, "title"));
        out.addProperty("description", str(t, "description"));
        out.addProperty("status", integer(t, "status"));
        out.addProperty("type", str(t, "type"));
        out.addProperty("created_at", seconds(str(t, "created")));
        out.addProperty("updated_at", seconds(str(t, "updated")));
        int last = 0;
        for (JsonObject c : list(t.getAsJsonArray("comments"))) {
            last = Math.max(last, integer(c, "id"));
        }
        out.addProperty("last_comment_id", last);
        out.addProperty("rating", integer(t, "rating"));
        out.addProperty("rating_content", str(t, "rating_content"));
        return out;
    }

    private static JsonObject comment(Store db, JsonObject c) {
        JsonObject out = new JsonObject();
        out.addProperty("id", integer(c, "id"));
        out.addProperty("content", str(c, "content"));
        JsonObject author = c.has("author") ? db.user(integer(c, "author")) : null;
        out.addProperty("author_name", author != null ? str(author, "name") : str(c, "authorName"));
        out.addProperty("created_at", seconds(str(c, "created")));
        out.add("attachments", c.has("attachments") ? c.getAsJsonArray("attachments").deepCopy() : new JsonArray());
        return out;
    }

    /** The caller's chat rows, oldest first, and whether an agent is online. */
    private static JsonObject chat(Req r, JsonObject u) {
        JsonArray rows = new JsonArray();
        for (JsonObject m : list(chats(r.db))) {
            if (integer(m, "userId") == integer(u, "id")) {
                JsonObject out = new JsonObject();
                out.addProperty("id", integer(m, "id"));
                out.addProperty("role", str(m, "role"));
                out.addProperty("type", str(m, "type"));
                out.addProperty("message", str(m, "message"));
                out.addProperty("recalled", bool(m, "recalled") ? 1 : 0);
                out.addProperty("created", seconds(str(m, "created")));
                rows.add(out);
            }
        }
        JsonObject data = new JsonObject();
        data.add("messages", rows);
        data.addProperty("agents_online", bool(kf5(r.db), "agentsOnline"));
        return data;
    }

    /**
     * The visitor's message. While no agent is online, a queue row follows each run of visitor
     * messages that nothing has answered.
     */
    private static JsonObject send(Req r) {
        JsonObject u = requester(r);
        String text = r.p("message", "").trim();
        if (text.isEmpty()) {
            throw new Kf5Error(INVALID, "Please enter a message.");
        }
        boolean queued = false;
        for (JsonObject m : list(chats(r.db))) {
            if (integer(m, "userId") == integer(u, "id") && !"visitor".equals(str(m, "role"))) {
                queued = "queue.waiting".equals(str(m, "type"));
            }
        }
        String now = Store.iso(r.db.now());
        chats(r.db).add(row(r.db, u, "visitor", "chat.msg", text, now));
        if (!bool(kf5(r.db), "agentsOnline") && !queued) {
            chats(r.db).add(row(r.db, u, "system", "queue.waiting", str(kf5(r.db), "queueMessage"), now));
        }
        return chat(r, u);
    }

    private static JsonObject row(Store db, JsonObject u, String role, String type, String message, String time) {
        JsonObject m = new JsonObject();
        m.addProperty("id", db.nextId("kf5Chat", chats(db)));
        m.addProperty("userId", integer(u, "id"));
        m.addProperty("role", role);
        m.addProperty("type", type);
        m.addProperty("message", message);
        m.addProperty("created", time);
        return m;
    }

    private static JsonArray chats(Store db) {
        JsonObject k = kf5(db);
        if (!k.has("chats")) {
            k.add("chats", new JsonArray());
        }
        return k.getAsJsonArray("chats");
    }

    private static long seconds(String iso) {
        return iso == null ? 0 : Store.parse(iso).getEpochSecond();
    }
}
