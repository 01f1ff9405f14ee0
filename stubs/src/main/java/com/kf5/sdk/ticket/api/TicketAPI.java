// Stand-in for the KF5 customer-service SDK's TicketAPI (library not served by any registry): the
// requester's tickets, kept by the KF5 service (the stand-in server, see HttpManager): the list, a
// ticket with its comments, a new ticket, a reply, a rating and a ticket's custom fields. Each
// call waits for the service's answer, so the use cases call it off the main thread; a failure the
// service reports is thrown with its message.
package com.kf5.sdk.ticket.api;

import com.kf5.sdk.helpcenter.entity.Attachment;
import com.kf5.sdk.system.internet.HttpManager;
import com.kf5.sdk.ticket.entity.Comment;
import com.kf5.sdk.ticket.entity.Requester;
import com.kf5.sdk.ticket.entity.UserField;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TicketAPI {

    private TicketAPI() {
    }

    /** One page of tickets, the newest first. */
    public static Page list(int page, int perPage) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("per_page", String.valueOf(perPage));
        JSONObject data = HttpManager.get("apiv2/requests.json", params);
        JSONArray requests = data.getJSONArray("requests");
        List<Requester> items = new ArrayList<>();
        for (int i = 0; i < requests.length(); i++) {
            items.add(toRequester(requests.getJSONObject(i)));
        }
        return new Page(items, data.optInt("next_page"));
    }

    /** A ticket with its comments, oldest first. */
    public static Detail view(int ticketId) throws Exception {
        JSONObject data = HttpManager.get("apiv2/requests/view.json", id(ticketId));
        List<Comment> comments = new ArrayList<>();
        JSONArray list = data.getJSONArray("comments");
        for (int i = 0; i < list.length(); i++) {
            comments.add(toComment(list.getJSONObject(i)));
        }
        return new Detail(toRequester(data.getJSONObject("request")), comments);
    }

    /** A new ticket whose message is also its first comment. */
    public static Requester create(String title, String content, String type) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        params.put("type", type);
        return toRequester(HttpManager.post("apiv2/requests/create.json", params).getJSONObject("request"));
    }

    public static Comment reply(int ticketId, String content) throws Exception {
        Map<String, String> params = id(ticketId);
        params.put("content", content);
        return toComment(HttpManager.post("apiv2/requests/reply.json", params).getJSONObject("comment"));
    }

    public static Requester rate(int ticketId, int rating, String content) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("ticket_id", String.valueOf(ticketId));
        params.put("rating", String.valueOf(rating));
        params.put("content", content);
        return toRequester(HttpManager.post("apiv2/ratings/create.json", params).getJSONObject("request"));
    }

    /** The ticket's custom fields, as the service labels them. */
    public static List<UserField> fields(int ticketId) throws Exception {
        JSONArray fields = HttpManager.get("apiv2/requests/fields.json", id(ticketId)).getJSONArray("fields");
        List<UserField> list = new ArrayList<>();
        for (int i = 0; i < fields.length(); i++) {
            list.add(new UserField(fields.getJSONObject(i).optString("name"), fields.getJSONObject(i).optString("value")));
        }
        return list;
    }

    private static Map<String, String> id(int ticketId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(ticketId));
        return params;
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

    public static class Page {
        public final List<Requester> requesters;
        /** The page to ask for next, or 0 when this was the last one. */
        public final int nextPage;

        Page(List<Requester> requesters, int nextPage) {
            this.requesters = requesters;
            this.nextPage = nextPage;
        }
    }

    public static class Detail {
        public final Requester ticket;
        public final List<Comment> comments;

        Detail(Requester ticket, List<Comment> comments) {
            this.ticket = ticket;
            this.comments = comments;
        }
    }
}
