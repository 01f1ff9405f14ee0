package com.cyvobex.sparkhub.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One API request: its query and form fields, its JSON body, and the caller's token. */
final class Req {
    final Store db;
    final String method;
    final String path;
    final Map<String, String> params = new HashMap<>();
    final JsonObject body;
    private final String token;

    Req(Store db, String method, String path, String query, String contentType, byte[] in, String token) {
        this.db = db;
        this.method = method;
        this.path = path;
        this.token = token;
        parse(query);
        String text = new String(in, StandardCharsets.UTF_8);
        JsonObject json = null;
        if (contentType != null && contentType.contains("json") && !text.isBlank()) {
            JsonElement e = JsonParser.parseString(text);
            json = e.isJsonObject() ? e.getAsJsonObject() : null;
        } else if (!text.isBlank()) {
            parse(text);
        }
        body = json == null ? new JsonObject() : json;
    }

    private void parse(String s) {
        if (s == null) {
            return;
        }
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) {
                continue;
            }
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            params.put(k, v);
        }
    }

    /** A query, form or JSON-body value, or null. */
    String p(String name) {
        String v = params.get(name);
        if (v == null && body.has(name) && body.get(name).isJsonPrimitive()) {
            v = body.get(name).getAsString();
        }
        return v;
    }

    String p(String name, String def) {
        String v = p(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** A value that must be present and non-empty; 400 otherwise. */
    String need(String name) {
        String v = p(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST);
        }
        return v.trim();
    }

    int intP(String name, int def) {
        String v = p(name);
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST);
        }
    }

    int needInt(String name) {
        need(name);
        return intP(name, 0);
    }

    /** The logged-in user, or null when the token is missing or unknown. */
    JsonObject user() {
        return token == null || token.isEmpty() ? null : db.userForToken(token);
    }

    /** The logged-in user; code 310 when the call carries no valid token. */
    JsonObject login() {
        JsonObject u = user();
        if (u == null) {
            throw new ApiError(310);
        }
        return u;
    }

    String token() {
        return token;
    }
}
