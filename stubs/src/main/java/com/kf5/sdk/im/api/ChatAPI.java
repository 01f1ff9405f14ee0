// Stand-in for the KF5 customer-service SDK's chat connection (library not served by any
// registry): the KF5 chat service can't be had here, so the chat is kept by the KF5 service's
// stand-in (the stand-in server, see HttpManager), which answers from its state: the visitor's
// history with the agents' and system rows, and, while no agent is online, a queue row after the
// visitor's messages. Each call waits for the answer, so it is made off the main thread.
package com.kf5.sdk.im.api;

import com.kf5.sdk.im.entity.IMMessage;
import com.kf5.sdk.system.internet.HttpManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChatAPI {

    private ChatAPI() {
    }

    /** The visitor's chat, oldest first. */
    public static List<IMMessage> messages() throws Exception {
        return toMessages(HttpManager.get("im/messages.json", new HashMap<>()));
    }

    /** Sends the visitor's text; the answer is the chat as it then stands. */
    public static List<IMMessage> send(String text) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("message", text);
        return toMessages(HttpManager.post("im/messages/create.json", params));
    }

    private static List<IMMessage> toMessages(JSONObject data) throws Exception {
        List<IMMessage> messages = new ArrayList<>();
        JSONArray rows = data.getJSONArray("messages");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject json = rows.getJSONObject(i);
            IMMessage message = new IMMessage();
            message.setId(json.optLong("id"));
            message.setMessage(json.optString("message", null));
            message.setRole(json.optString("role", null));
            message.setType(json.optString("type", null));
            message.setRecalledStatus(json.optInt("recalled"));
            message.setCreated(json.optLong("created"));
            messages.add(message);
        }
        return messages;
    }
}
