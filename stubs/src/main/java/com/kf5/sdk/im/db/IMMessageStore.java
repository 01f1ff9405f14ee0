// Stand-in for the KF5 customer-service SDK (library not served by any registry): the KF5 chat
// service can't be had here, so the chat history is kept on the device, in SharedPreferences as
// JSON, the newest 500 messages.
package com.kf5.sdk.im.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.kf5.sdk.im.entity.IMMessage;
import com.kf5.sdk.im.entity.MessageStatus;
import com.kf5.sdk.im.entity.Upload;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class IMMessageStore {

    private static final String PREFS = "kf5_chat_store";
    private static final String KEY_MESSAGES = "messages";
    private static final String KEY_NEXT_ID = "next_id";
    private static final int MAX_MESSAGES = 500;

    private final SharedPreferences prefs;

    public IMMessageStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized List<IMMessage> list() {
        List<IMMessage> messages = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString(KEY_MESSAGES, "[]"));
            for (int i = 0; i < array.length(); i++) {
                messages.add(fromJson(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            // A damaged history is started afresh.
            prefs.edit().remove(KEY_MESSAGES).apply();
        }
        return messages;
    }

    /** Stores the message, giving it the next id and, when it has none, the current time. */
    public synchronized IMMessage add(IMMessage message) {
        long id = prefs.getLong(KEY_NEXT_ID, 1L);
        message.setId(id);
        if (message.getCreated() == 0) {
            message.setCreated(System.currentTimeMillis() / 1000L);
        }
        try {
            JSONArray array = new JSONArray(prefs.getString(KEY_MESSAGES, "[]"));
            array.put(toJson(message));
            JSONArray kept = array;
            if (array.length() > MAX_MESSAGES) {
                kept = new JSONArray();
                for (int i = array.length() - MAX_MESSAGES; i < array.length(); i++) {
                    kept.put(array.get(i));
                }
            }
            prefs.edit().putString(KEY_MESSAGES, kept.toString()).putLong(KEY_NEXT_ID, id + 1).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return message;
    }

    private static JSONObject toJson(IMMessage message) throws JSONException {
        JSONObject json = new JSONObject()
                .put("id", message.getId())
                .put("message", message.getMessage())
                .put("role", message.getRole())
                .put("type", message.getType())
                .put("recalled", message.getRecalledStatus())
                .put("created", message.getCreated())
                .put("status", message.getStatus() == null ? MessageStatus.SUCCESS.name() : message.getStatus().name());
        Upload upload = message.getUpload();
        if (upload != null) {
            json.put("upload", new JSONObject().put("name", upload.getName()).put("type", upload.getType()).put("url", upload.getUrl()));
        }
        return json;
    }

    private static IMMessage fromJson(JSONObject json) {
        IMMessage message = new IMMessage();
        message.setId(json.optLong("id"));
        message.setMessage(json.optString("message", null));
        message.setRole(json.optString("role", null));
        message.setType(json.optString("type", null));
        message.setRecalledStatus(json.optInt("recalled"));
        message.setCreated(json.optLong("created"));
        message.setStatus(MessageStatus.valueOf(json.optString("status", MessageStatus.SUCCESS.name())));
        JSONObject upload = json.optJSONObject("upload");
        if (upload != null) {
            message.setUpload(new Upload(upload.optString("name", null), upload.optString("type", null), upload.optString("url", null)));
        }
        return message;
    }
}
