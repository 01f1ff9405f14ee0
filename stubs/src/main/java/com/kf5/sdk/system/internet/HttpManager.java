// Stand-in for the KF5 customer-service SDK's HTTP layer (library not served by any registry):
// requests to the KF5 service, which here is the stand-in server's kf5/ part at the address the
// "sparkhub.server" setting gives (default http://localhost:8080/). Each request carries the KF5
// user's token (SPUtils). The service answers {error, message, data}; error 0 is success, and
// any other is thrown as a KF5Exception with the service's message. Call off the main thread.
package com.kf5.sdk.system.internet;

import com.kf5.sdk.system.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpManager {

    private HttpManager() {
    }

    public static JSONObject get(String path, Map<String, String> params) throws IOException, KF5Exception {
        return request("GET", path, params);
    }

    public static JSONObject post(String path, Map<String, String> params) throws IOException, KF5Exception {
        return request("POST", path, params);
    }

    /** The answer's data of the KF5 service at path (under kf5/). */
    private static JSONObject request(String method, String path, Map<String, String> params) throws IOException, KF5Exception {
        Map<String, String> all = new LinkedHashMap<>(params);
        all.put("userToken", SPUtils.getUserToken());
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            if (e.getValue() != null) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        }
        String root = System.getProperty("sparkhub.server", "http://localhost:8080/");
        String url = root + (root.endsWith("/") ? "" : "/") + "kf5/" + path;
        HttpURLConnection connection = (HttpURLConnection) new URL("GET".equals(method) ? url + "?" + form : url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setRequestMethod(method);
        if (!"GET".equals(method)) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            JSONObject answer = new JSONObject(body.toString("UTF-8"));
            if (answer.optInt("error") != 0) {
                throw new KF5Exception(answer.optInt("error"), answer.optString("message"));
            }
            return answer.optJSONObject("data") == null ? new JSONObject() : answer.optJSONObject("data");
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            connection.disconnect();
        }
    }

    /** A failure the KF5 service reports, with its code and message. */
    public static class KF5Exception extends Exception {
        public final int code;

        public KF5Exception(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
