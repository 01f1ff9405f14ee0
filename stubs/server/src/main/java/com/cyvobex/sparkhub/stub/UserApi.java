/*
 * Registers user and notification routes on a StubServer, and each handler reads and changes user
 * JsonObjects held in the shared Store, so changes last across later requests to that Store.
 * Password and WeChat logins both end in token(), which stamps lastLogin and issues an auth token.
 * The other handlers call r.login() first to resolve the caller.
 */
package com.cyvobex.sparkhub.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

import static com.cyvobex.sparkhub.stub.Store.bool;
import static com.cyvobex.sparkhub.stub.Store.str;

/**
 * Stand-in for the user server (oauthAppUrl: login, user info, WeChat binding, devices, verification
 * codes, Geetest) and for the notification settings under apiAppUrl. Verification codes that a real
 * server would text or mail are recorded in state.sentCodes[email].{sms,email}; the WeChat OAuth step
 * is stood in by state.wechatCodes (code → unionId).
 */
final class UserApi {
    private static final List<String> CHANNELS = Arrays.asList("phone", "wechat", "app");

    private UserApi() {
    }

    static void register(StubServer s) {
        s.route("GET", "oauth/api/user/pwdVersion", UserApi::pwdVersion);
        s.route("POST", "oauth/api/user/login", r -> login(r, byEmail(r.db, r.need("email"))));
        s.route("POST", "oauth/api/user/loginByPhone", r -> login(r, byPhone(r.db, r.need("region"), r.need("phone"))));
        s.route("POST", "oauth/api/user/loginByWechat", UserApi::loginByWechat);
        s.route("POST", "oauth/api/user/appBindWechat", UserApi::bindWechat);
        s.route("POST", "oauth/api/user/mergeWechat", UserApi::mergeWechat);
        s.route("GET", "oauth/api/user/info", r -> info(r.login()));
        s.route("POST", "oauth/api/user/logout", r -> {
            r.login();
            r.db.obj(r.db.st, "tokens").remove(r.token());
            return null;
        });
        s.route("POST", "oauth/api/notification/bindDevice", UserApi::bindDevice);
        s.route("POST", "oauth/api/wechat/updateSubscribe", r -> {
            JsonObject u = r.login();
            u.addProperty("wechatSubscribe", !isEmpty(str(u, "unionId")));
            return null;
        });
        s.route("GET", "oauth/api/geetest/register", UserApi::geetestRegister);
        s.route("POST", "oauth/api/user/sendBoundSmsCode", r -> sendCode(r, "sms", true));
        s.route("POST", "oauth/api/user/sendBoundEmailCodeGeetest", r -> sendCode(r, "email", true));
        s.route("POST", "oauth/api/user/sendBoundEmailCode", r -> sendCode(r, "email", false));

        s.route("GET", "app/v1/notification/get", r -> notification(r.db, r.login()));
        s.route("POST", "app/v1/notification/setNotificationChannel", UserApi::setChannels);
        s.route("POST", "app/v1/notification/saveCustomTime", UserApi::saveCustomTime);
        s.route("POST", "app/v1/notification/saveOfflineSetting", UserApi::saveOfflineSetting);
        s.route("GET", "app/v1/notification/bindingInfo", UserApi::bindingInfo);
    }

    static JsonObject byEmail(Store db, String email) {
        for (JsonObject u : Store.list(db.arr("users"))) {
            if (email.equalsIgnoreCase(str(u, "email"))) {
                return u;
            }
        }
        return null;
    }

    static JsonObject byPhone(Store db, String region, String phone) {
        String reg = region.replace("+", "");
        for (JsonObject u : Store.list(db.arr("users"))) {
            if (phone.equals(str(u, "phone")) && reg.equals(String.valueOf(str(u, "region")).replace("+", ""))) {
                return u;
            }
        }
        return null;
    }

    private static Object pwdVersion(Req r) {
        String email = r.p("email");
        JsonObject u = !isEmpty(email) ? byEmail(r.db, email) : byPhone(r.db, r.need("region"), r.need("phone"));
        if (u == null) {
            throw new ApiError(ApiError.NO_SUCH_USER);
        }
        JsonObject v = new JsonObject();
        v.addProperty("pwdVersion", Store.integer(u, "pwdVersion"));
        return v;
    }

    /** Users of pwdVersion 1 log in with the lower-case SHA-256 of their password, others with it as is. */
    private static Object login(Req r, JsonObject u) {
        String given = r.need("password");
        if (u == null) {
            throw new ApiError(ApiError.NO_SUCH_USER);
        }
        String pw = str(u, "password");
        String expected = Store.integer(u, "pwdVersion") == 1 ? sha256(pw) : pw;
        if (!expected.equals(given)) {
            throw new ApiError(ApiError.WRONG_PASSWORD);
        }
        return token(r.db, u);
    }

    private static JsonObject token(Store db, JsonObject u) {
        u.addProperty("lastLogin", Store.iso(db.now()));
        JsonObject t = new JsonObject();
        t.addProperty("authToken", db.issueToken(u));
        return t;
    }

    /** The WeChat user behind an OAuth code: state.wechatCodes maps known codes, others stand for themselves. */
    private static String unionId(Req r) {
        String code = r.need("code");
        JsonObject codes = r.db.obj(r.db.st, "wechatCodes");
        // WeChat's OAuth rejects codes it did not issue, but here any unmapped code is accepted
        // and becomes the unionId "wx-" followed by the code.
        return codes.has(code) ? codes.get(code).getAsString() : "wx-" + code;
    }

    private static JsonObject byUnionId(Store db, String unionId) {
        return Store.find(db.arr("users"), "unionId", unionId);
    }

    private static Object loginByWechat(Req r) {
        JsonObject u = byUnionId(r.db, unionId(r));
        if (u == null) {
            throw new ApiError(ApiError.WECHAT_NOT_BOUND);
        }
        return token(r.db, u);
    }

    /** 363 when the caller already has a WeChat account, 364 when this one belongs to another user. */
    private static Object bindWechat(Req r) {
        JsonObject me = r.login();
        String union = unionId(r);
        if (!isEmpty(str(me, "unionId"))) {
            throw new ApiError(363);
        }
        if (byUnionId(r.db, union) != null) {
            throw new ApiError(364);
        }
        me.addProperty("unionId", union);
        return null;
    }

    /** Moves the WeChat account from the user it is bound to over to the caller. */
    private static Object mergeWechat(Req r) {
        JsonObject me = r.login();
        String union = unionId(r);
        JsonObject other = byUnionId(r.db, union);
        if (other != null && other != me) {
            other.addProperty("unionId", "");
            other.addProperty("wechatSubscribe", false);
        }
        me.addProperty("unionId", union);
        return null;
    }

    static JsonObject info(JsonObject u) {
        JsonObject i = new JsonObject();
        i.addProperty("email", str(u, "email"));
        i.addProperty("hiddenPhone", hiddenPhone(u));
        i.addProperty("region", str(u, "region"));
        i.addProperty("name", str(u, "name"));
        i.addProperty("unionId", str(u, "unionId") == null ? "" : str(u, "unionId"));
        i.addProperty("haveAuthenticator", !isEmpty(str(u, "authenticatorCode")));
        i.addProperty("havePwd", !isEmpty(str(u, "password")));
        i.addProperty("avatar", str(u, "avatar"));
        i.addProperty("lastLogin", str(u, "lastLogin"));
        return i;
    }

    static String hiddenPhone(JsonObject u) {
        String p = str(u, "phone");
        if (isEmpty(p)) {
            return "";
        }
        return p.length() < 7 ? "****" : p.substring(0, 3) + "****" + p.substring(p.length() - 4);
    }

    private static Object bindDevice(Req r) {
        JsonObject u = r.login();
        String id = r.need("deviceId");
        if (!u.has("devices")) {
            u.add("devices", new JsonArray());
        }
        JsonArray devices = u.getAsJsonArray("devices");
        JsonObject d = Store.find(devices, "deviceId", id);
        if (d == null) {
            d = new JsonObject();
            d.addProperty("deviceId", id);
            devices.add(d);
        }
        d.addProperty("platform", r.p("platform", "android"));
        d.addProperty("lang", r.p("lang", "en"));
        return null;
    }

    private static Object geetestRegister(Req r) {
        // Geetest's own register call returns the site's captcha id as gt and a challenge issued
        // by Geetest. Here gt is a fixed string, and the challenge is the first 32 hex digits of a
        // SHA-256 over type, t and the clock, recorded in state.geetest.
        String challenge = sha256(r.p("type", "") + r.p("t", "") + System.nanoTime()).substring(0, 32);
        r.db.obj(r.db.st, "geetest").addProperty(challenge, r.p("type", ""));
        JsonObject g = new JsonObject();
        g.addProperty("success", 1);
        g.addProperty("challenge", challenge);
        g.addProperty("gt", "stubgt0000000000000000000000000000");
        g.addProperty("new_captcha", "true");
        return g;
    }

    /** Sends an SMS or e-mail code; with Geetest, the challenge must be one this server issued. */
    private static Object sendCode(Req r, String kind, boolean geetest) {
        JsonObject u = r.login();
        String accountId = r.p("accountId");
        if (!isEmpty(accountId)) {
            r.db.ownAccount(u, Integer.parseInt(accountId));
        }
        if (geetest) {
            JsonObject issued = r.db.obj(r.db.st, "geetest");
            String challenge = r.p("geetest_challenge");
            // Only two things are checked here: that this stub issued the challenge and that
            // geetest_validate is non-empty. Geetest's secondary validation also checks the
            // validate value against the challenge, and this stub skips that check.
            if (challenge == null || !issued.has(challenge) || isEmpty(r.p("geetest_validate"))) {
                throw new ApiError(ApiError.GEETEST_FAILED);
            }
            issued.remove(challenge);
        }
        if (kind.equals("sms") && isEmpty(str(u, "phone"))) {
            throw new ApiError(ApiError.NO_PHONE);
        }
        r.db.sendCode(u, kind);
        return null;
    }

    static JsonObject notification(Store db, JsonObject u) {
        if (!u.has("notification")) {
            JsonObject n = new JsonObject();
            n.addProperty("exchange", 1);
            n.addProperty("offline", 1);
            n.addProperty("sendType", 0);
            n.addProperty("offlineDelay", 10);
            n.addProperty("offlineInterval", 30);
            n.addProperty("customTime", 0);
            n.addProperty("customTimeFrom", "08:00");
            n.addProperty("customTimeTo", "22:00");
            for (String k : new String[]{"offlineChannels", "exchangeChannels", "withdrawChannels"}) {
                JsonArray a = new JsonArray();
                a.add("app");
                n.add(k, a);
            }
            u.add("notification", n);
        }
        return u.getAsJsonObject("notification");
    }

    /** Channels are phone, wechat and app; phone needs a bound phone (304), wechat a bound WeChat (362). */
    private static Object setChannels(Req r) {
        JsonObject u = r.login();
        JsonObject n = notification(r.db, u);
        JsonObject next = new JsonObject();
        for (String k : new String[]{"offlineChannels", "exchangeChannels", "withdrawChannels"}) {
            JsonElement e = r.body.get(k);
            JsonArray out = new JsonArray();
            for (JsonElement c : e != null && e.isJsonArray() ? e.getAsJsonArray() : n.getAsJsonArray(k)) {
                String ch = c.getAsString();
                if (!CHANNELS.contains(ch)) {
                    throw new ApiError(ApiError.BAD_REQUEST);
                }
                if (ch.equals("phone") && isEmpty(str(u, "phone"))) {
                    throw new ApiError(ApiError.NO_PHONE);
                }
                if (ch.equals("wechat") && isEmpty(str(u, "unionId"))) {
                    throw new ApiError(ApiError.WECHAT_NOT_BOUND);
                }
                if (!out.contains(new JsonPrimitive(ch))) {
                    out.add(ch);
                }
            }
            next.add(k, out);
        }
        next.entrySet().forEach(e -> n.add(e.getKey(), e.getValue()));
        n.addProperty("offline", n.getAsJsonArray("offlineChannels").size() > 0 ? 1 : 0);
        n.addProperty("exchange", n.getAsJsonArray("exchangeChannels").size() > 0 ? 1 : 0);
        return null;
    }

    private static Object saveCustomTime(Req r) {
        JsonObject n = notification(r.db, r.login());
        int custom = r.needInt("customTime");
        String from = r.p("customTimeFrom", "");
        String to = r.p("customTimeTo", "");
        for (String t : new String[]{from, to}) {
            if (!t.isEmpty() && !t.matches("([01]\\d|2[0-3]):[0-5]\\d")) {
                throw new ApiError(ApiError.BAD_REQUEST);
            }
        }
        n.addProperty("customTime", custom);
        n.addProperty("customTimeFrom", from);
        n.addProperty("customTimeTo", to);
        return null;
    }

    private static Object saveOfflineSetting(Req r) {
        JsonObject n = notification(r.db, r.login());
        int delay = r.needInt("offlineDelay");
        int interval = r.needInt("offlineInterval");
        if (!Arrays.asList(10, 15, 20).contains(delay) || !Arrays.asList(10, 30, 60).contains(interval)) {
            throw new ApiError(ApiError.BAD_REQUEST);
        }
        n.addProperty("offlineDelay", delay);
        n.addProperty("offlineInterval", interval);
        return null;
    }

    private static Object bindingInfo(Req r) {
        JsonObject u = r.login();
        JsonObject b = new JsonObject();
        b.addProperty("phone", hiddenPhone(u));
        b.addProperty("wechatBound", !isEmpty(str(u, "unionId")));
        b.addProperty("wechatSubscribe", bool(u, "wechatSubscribe"));
        b.addProperty("phoneModel", str(u, "phoneModel") == null ? "" : str(u, "phoneModel"));
        return b;
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
