package com.cyvobex.sparkhub.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The server's state (a Gson tree seeded from seed.json) with the lookups and rules the handlers
 * share: users and tokens, sub-accounts and who may view them, miners, prices, time.
 */
final class Store {
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC);
    private final SecureRandom random = new SecureRandom();

    final JsonObject st;

    Store(JsonObject st) {
        this.st = st;
        for (String k : new String[]{"tokens", "sentCodes", "ids"}) {
            obj(st, k);
        }
        for (JsonObject m : list(arr("miners"))) {
            if (!m.has("workers")) {
                m.add("workers", new JsonArray());
            }
            if (m.has("generateWorkers")) {
                generate(m, m.remove("generateWorkers").getAsJsonObject());
            }
        }
    }

    /**
     * Adds the workers a miner's seed describes by count rather than one by one: {count, prefix,
     * hashrate, offlineEvery, disabledEvery, shareDifficulty}. Every offlineEvery-th worker is
     * offline, every disabledEvery-th disabled; shares follow the hashrate at the share difficulty.
     */
    private void generate(JsonObject m, JsonObject g) {
        int off = integer(g, "offlineEvery");
        int dis = integer(g, "disabledEvery");
        double base = num(g, "hashrate");
        double diff = g.has("shareDifficulty") ? num(g, "shareDifficulty") : 4e9;
        for (int i = 1; i <= integer(g, "count"); i++) {
            String name = str(g, "prefix") + String.format("%03d", i);
            boolean online = off == 0 || i % off != 0;
            double mean = Math.round(base * wave(name, 1));
            double h = online ? Math.round(base * wave(name, 2)) : 0;
            long valid = Math.round(mean * 86400 / diff);
            JsonObject w = new JsonObject();
            w.addProperty("worker", name);
            w.addProperty("hashrate", h);
            w.addProperty("meanHashrate24h", mean);
            w.addProperty("localHashrate", Math.round(h * 1.015));
            w.addProperty("meanLocalHashrate24h", Math.round(mean * 1.015));
            w.addProperty("validShares", online ? valid / 24 : 0);
            w.addProperty("staleShares", online ? Math.round(valid * 0.012 / 24) : 0);
            w.addProperty("invalidShares", online ? Math.round(valid * 0.003 / 24) : 0);
            w.addProperty("validShares24h", valid);
            w.addProperty("staleShares24h", Math.round(valid * 0.012 * wave(name, 3)));
            w.addProperty("invalidShares24h", Math.round(valid * 0.003 * wave(name, 4)));
            w.addProperty("online", online);
            w.addProperty("disabled", dis > 0 && i % dis == 0);
            w.addProperty("lastReportTime", iso(now().minusSeconds(online ? 60 : 60L * (30 + i))));
            m.getAsJsonArray("workers").add(w);
        }
    }

    // ------------------------------------------------------------------ time

    /** The state's "now" when a test fixes it, else the clock. */
    static Instant clock(JsonObject st) {
        return st.has("now") ? Instant.parse(st.get("now").getAsString()) : Instant.now();
    }

    Instant now() {
        return clock(st);
    }

    static String iso(Instant t) {
        return ISO.format(t);
    }

    static String day(Instant t) {
        return DAY.format(t);
    }

    static Instant parse(String iso) {
        return Instant.parse(iso);
    }

    // ------------------------------------------------------------------ tree helpers

    JsonArray arr(String k) {
        if (!st.has(k) || !st.get(k).isJsonArray()) {
            st.add(k, new JsonArray());
        }
        return st.getAsJsonArray(k);
    }

    JsonObject obj(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonObject()) {
            o.add(k, new JsonObject());
        }
        return o.getAsJsonObject(k);
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static double num(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    static int integer(JsonObject o, String k) {
        return (int) num(o, k);
    }

    static boolean bool(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean();
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject find(JsonArray a, String k, String v) {
        for (JsonObject o : list(a)) {
            if (v != null && v.equals(str(o, k))) {
                return o;
            }
        }
        return null;
    }

    static JsonObject byId(JsonArray a, int id) {
        for (JsonObject o : list(a)) {
            if (integer(o, "id") == id) {
                return o;
            }
        }
        return null;
    }

    /** A new id for the kind; ids are never reused, not even after a delete. */
    int nextId(String kind, JsonArray a) {
        JsonObject ids = obj(st, "ids");
        int next = ids.has(kind) ? ids.get(kind).getAsInt() : 1;
        for (JsonObject o : list(a)) {
            next = Math.max(next, integer(o, "id") + 1);
        }
        ids.addProperty(kind, next + 1);
        return next;
    }

    static double round(double v, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(v * f) / f;
    }

    /** A deterministic variation around 1 (0.85..1.15), different per key. */
    static double wave(String key, int i) {
        int h = Math.floorMod(key.hashCode(), 97);
        return 1 + 0.09 * Math.sin(i * 0.83 + h) + 0.06 * Math.sin(i * 0.29 + h * 0.5);
    }

    /** One page (1-based) of a list. */
    static JsonArray page(List<? extends JsonElement> items, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < items.size() && i < from + size; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    // ------------------------------------------------------------------ users

    String issueToken(JsonObject user) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder("sp-");
        for (byte x : b) {
            t.append(String.format("%02x", x));
        }
        obj(st, "tokens").addProperty(t.toString(), integer(user, "id"));
        return t.toString();
    }

    JsonObject userForToken(String token) {
        JsonObject tokens = obj(st, "tokens");
        return tokens.has(token) ? user(tokens.get(token).getAsInt()) : null;
    }

    JsonObject user(int id) {
        return byId(arr("users"), id);
    }

    /** A 6-digit verification code, recorded in state.sentCodes[email][kind] as a mail/SMS would. */
    String sendCode(JsonObject user, String kind) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        obj(obj(st, "sentCodes"), str(user, "email")).addProperty(kind, code);
        return code;
    }

    // ------------------------------------------------------------------ sub-accounts

    JsonObject account(String name) {
        return find(arr("accounts"), "name", name);
    }

    /** The caller's own sub-account with this id: 602 when there is none, 608 when not theirs. */
    JsonObject ownAccount(JsonObject user, int id) {
        JsonObject a = byId(arr("accounts"), id);
        if (a == null) {
            throw new ApiError(ApiError.NO_SUCH_ACCOUNT);
        }
        if (integer(a, "owner") != integer(user, "id")) {
            throw new ApiError(ApiError.NOT_OWNER);
        }
        return a;
    }

    JsonObject ownAccount(JsonObject user, String name) {
        JsonObject a = account(name);
        if (a == null) {
            throw new ApiError(ApiError.NO_SUCH_ACCOUNT);
        }
        return ownAccount(user, integer(a, "id"));
    }

    /** The owner and the accepted observers see a sub-account whatever its privacy settings. */
    boolean canSee(JsonObject user, JsonObject acc) {
        if (user == null) {
            return false;
        }
        int uid = integer(user, "id");
        if (integer(acc, "owner") == uid) {
            return true;
        }
        for (JsonObject o : list(arr("observers"))) {
            if (integer(o, "userId") == uid && str(acc, "name").equals(str(o, "accountName")) && integer(o, "status") == 1) {
                return true;
            }
        }
        return false;
    }

    /** {viewPermission, billPermission} of the caller for a miner; wallet addresses are public. */
    JsonObject permissions(JsonObject user, String miner) {
        boolean view = true;
        boolean bill = true;
        JsonObject acc = miner != null && miner.startsWith("sp_") ? account(miner) : null;
        if (acc != null && !canSee(user, acc)) {
            view = !bool(acc, "privateView");
            bill = view && !bool(acc, "hideBill");
        }
        JsonObject p = new JsonObject();
        p.addProperty("viewPermission", view);
        p.addProperty("billPermission", bill);
        return p;
    }

    /** 626 when the caller may not see the miner's data (or bills); 602 for an unknown sub-account. */
    void check(Req r, String miner, boolean bills) {
        if (miner != null && miner.startsWith("sp_") && account(miner) == null) {
            throw new ApiError(ApiError.NO_SUCH_ACCOUNT);
        }
        JsonObject p = permissions(r.user(), miner);
        if (!bool(p, "viewPermission") || (bills && !bool(p, "billPermission"))) {
            throw new ApiError(626);
        }
    }

    // ------------------------------------------------------------------ miners and prices

    /** The miner's entry; a miner the pool has never seen has no entry (and no data). */
    JsonObject miner(String currency, String name) {
        for (JsonObject m : list(arr("miners"))) {
            if (str(m, "currency").equalsIgnoreCase(currency) && str(m, "miner").equals(name)) {
                return m;
            }
        }
        return null;
    }

    static List<JsonObject> workers(JsonObject miner) {
        return miner == null ? new ArrayList<>() : list(miner.getAsJsonArray("workers"));
    }

    JsonObject poolStat(String currency) {
        for (JsonObject p : list(arr("poolStats"))) {
            if (str(p, "currency").equalsIgnoreCase(currency)) {
                return p;
            }
        }
        return null;
    }

    double price(String currency) {
        JsonObject p = poolStat(currency);
        return p == null ? 0 : num(p, "usd");
    }

    /** The US dollars one unit of the fiat currency is worth (the app divides by it). */
    double fiatRate(String fiat) {
        JsonObject r = find(arr("fiatRates"), "fiatCurrency", fiat);
        return r == null ? 1 : num(r, "usdRate");
    }

    boolean knownCurrency(String currency) {
        return find(arr("currencies"), "currency", currency) != null;
    }
}
