package com.cyvobex.sparkhub.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.List;

import static com.cyvobex.sparkhub.stub.Store.bool;
import static com.cyvobex.sparkhub.stub.Store.list;
import static com.cyvobex.sparkhub.stub.Store.num;
import static com.cyvobex.sparkhub.stub.Store.str;
import static com.cyvobex.sparkhub.stub.Store.wave;

/**
 * Stand-in for the pool's content: the CMS documents under apiMasterUrl (app config, banners,
 * notices, token pool) and mainWebUrl (hot miners, tokens), pool and currency statistics with their
 * history, fiat rates, the help centre, GasNow prices and the web pages the app opens.
 */
final class ContentApi {
    private ContentApi() {
    }

    static void register(StubServer s) {
        s.route("GET", "master/api/cosmos/ship/app-config|master/api/app-stable/ship/app-config", r -> appConfig(r.db));
        s.route("GET", "master/api/cosmos/ship/banners|master/api/app-stable/ship/banners", r -> sections(r.db, "banners"));
        s.route("GET", "master/api/cosmos/ship/notices", r -> sections(r.db, "notices"));
        s.route("GET", "master/api/cosmos/ship/token-pool|master/api/app-stable/ship/token-pool", r -> {
            JsonObject cms = r.db.obj(r.db.st, "cms");
            JsonArray c = new JsonArray();
            c.add(component("nodes", cms.get("nodes")));
            c.add(component("tokens", r.db.arr("currencyInfos")));
            c.add(component("miners", cms.get("miners")));
            return components(c);
        });
        s.route("GET", "main/v1/config/gpus|main/v1/config/stable/gpus", ContentApi::gpus);
        s.route("GET", "main/v1/config/tokens|main/v1/config/stable/tokens",
                r -> component("tokens", r.db.arr("currencyInfos")));

        s.route("GET", "app/v1/pool/stats", r -> {
            JsonArray out = new JsonArray();
            if (r.p("pool", "SPARK_POOL_CN").equals("SPARK_POOL_CN")) {
                for (JsonObject p : list(r.db.arr("poolStats"))) {
                    out.add(poolStat(r.db, p));
                }
            }
            return out;
        });
        s.route("GET", "main/v1/currency/stats", r -> poolStat(r.db, known(r)));
        s.route("GET", "main/v1/currency/statsHistory", ContentApi::statsHistory);
        s.route("GET", "app/v1/currency/fiatCurrencyExchangeRate|main/v1/currency/fiatCurrencyExchangeRate",
                r -> r.db.arr("fiatRates").deepCopy());

        s.route("GET", "main/v1/help/sections", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject sec : list(r.db.obj(r.db.st, "help").getAsJsonArray("sections"))) {
                if (r.p("locale", "en").equals(str(sec, "locale"))) {
                    out.add(sec.deepCopy());
                }
            }
            return out;
        });
        s.route("GET", "main/v1/help/articles", r -> articles(r, false));
        s.route("GET", "main/v1/help/announcements", r -> articles(r, true));

        s.route("GET", "gasnow/api/v3/gas/data", r -> {
            JsonObject g = r.db.obj(r.db.st, "gas").deepCopy();
            g.addProperty("timestamp", String.valueOf(r.db.now().toEpochMilli()));
            return g;
        });
    }

    private static JsonObject component(String domain, JsonElement data) {
        JsonObject c = new JsonObject();
        c.addProperty("domain", domain);
        c.add("data", data == null ? new JsonArray() : data.deepCopy());
        return c;
    }

    private static JsonObject components(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("components", list);
        return o;
    }

    /**
     * The app config: cms.config plus a "tokens" component built from state.currencies,
     * cms.lanuchImage and cms["wallet-config"] (also under walletConfig, the name AppConfigData reads).
     */
    private static Object appConfig(Store db) {
        JsonObject cms = db.obj(db.st, "cms");
        JsonArray config = cms.has("config") ? cms.getAsJsonArray("config").deepCopy() : new JsonArray();
        JsonObject tokens = new JsonObject();
        tokens.add("currencies", db.arr("currencies").deepCopy());
        config.add(component("tokens", tokens));
        JsonObject out = new JsonObject();
        out.add("config", components(config));
        for (String k : new String[]{"lanuchImage", "wallet-config"}) {
            out.add(k, components(cms.has(k) ? cms.getAsJsonArray(k).deepCopy() : new JsonArray()));
        }
        out.add("walletConfig", out.get("wallet-config").deepCopy());
        return out;
    }

    /** A CMS document whose every key holds a component list (banners, notices). */
    private static Object sections(Store db, String doc) {
        JsonObject out = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : db.obj(db.obj(db.st, "cms"), doc).entrySet()) {
            out.add(e.getKey(), components(e.getValue().getAsJsonArray().deepCopy()));
        }
        return out;
    }

    /**
     * Hot miners by currency (cms.gpus.models), each with its hashrate in its display unit (hashrate / hashrate_unit,
     * the unit's multiplier), its day income in USD at the pool's current 24-hour income, its power cost at
     * cms.gpus.elecPrice (USD/kWh) and the coin price where the two break even.
     */
    private static Object gpus(Req r) {
        JsonObject gpus = r.db.obj(r.db.obj(r.db.st, "cms"), "gpus");
        double elec = num(gpus, "elecPrice");
        JsonObject data = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> cur : gpus.getAsJsonObject("models").entrySet()) {
            JsonArray models = new JsonArray();
            for (JsonObject m : list(cur.getValue().getAsJsonArray())) {
                JsonObject o = m.deepCopy();
                o.addProperty("currency_code", cur.getKey());
                o.remove("hashrate_unit");
                o.addProperty("hashrate_unit_value", MinerApi.plain(Double.parseDouble(str(m, "hashrate")) / num(m, "hashrate_unit")));
                JsonObject pool = r.db.poolStat(cur.getKey());
                double coins = pool == null ? 0
                        : Double.parseDouble(str(m, "hashrate")) / Double.parseDouble(str(pool, "incomeHashrate")) * num(pool, "meanIncome24h");
                double usd = pool == null ? 0 : num(pool, "usd");
                double income = coins * usd;
                double cost = num(m, "power") * 24 / 1000 * elec;
                o.addProperty("dayIncome", Store.round(income, 4));
                o.addProperty("dayElectrovalence", Store.round(cost, 4));
                o.addProperty("dayRealIncome", Store.round(income - cost, 4));
                o.addProperty("electrovalencePercent", income > 0 ? Store.round(cost / income * 100, 2) : 0);
                o.addProperty("closeCurrencyPrice", coins > 0 ? Store.round(cost / coins, 4) : 0);
                models.add(o);
            }
            data.add(cur.getKey(), models);
        }
        return component("gpus", data);
    }

    private static JsonObject known(Req r) {
        JsonObject p = r.db.poolStat(r.need("currency"));
        if (p == null) {
            throw new ApiError(ApiError.NOT_FOUND);
        }
        return p;
    }

    /**
     * A currency's pool statistics (CurrencyPriceModel and PoolDataBaseInfo fields): the seeded base
     * plus the hashrate, workers and miners of the miners in the state that are online now.
     */
    static JsonObject poolStat(Store db, JsonObject seed) {
        String currency = str(seed, "currency");
        double hashrate = num(seed, "poolHashrate");
        int workers = Store.integer(seed, "workers");
        int miners = Store.integer(seed, "miners");
        for (JsonObject m : list(db.arr("miners"))) {
            if (!currency.equalsIgnoreCase(str(m, "currency"))) {
                continue;
            }
            int online = 0;
            for (JsonObject w : Store.workers(m)) {
                if (bool(w, "online")) {
                    online++;
                    hashrate += num(w, "hashrate");
                }
            }
            workers += online;
            miners += online > 0 ? 1 : 0;
        }
        double cnyRate = db.fiatRate("CNY");
        JsonObject p = seed.deepCopy();
        p.addProperty("pool", "SPARK_POOL_CN");
        p.addProperty("hashrate", String.format("%.0f", hashrate));
        p.addProperty("poolHashrate", String.format("%.0f", hashrate));
        p.addProperty("workers", workers);
        p.addProperty("miners", miners);
        p.addProperty("cny", Store.round(num(seed, "usd") / cnyRate, 4));
        p.addProperty("cnyDiff", num(seed, "usdDiff"));
        p.addProperty("usdMarketValue", Math.round(num(seed, "usd") * num(seed, "supply")));
        p.addProperty("cnyMarketValue", Math.round(num(seed, "usd") * num(seed, "supply") / cnyRate));
        return p;
    }

    /** Network history of a currency: d = 24 hours, m = 30 days, y = 12 months; the last point is now. */
    private static Object statsHistory(Req r) {
        JsonObject p = poolStat(r.db, known(r));
        String zoom = r.p("zoom", "m");
        int n = "d".equals(zoom) ? 24 : "y".equals(zoom) ? 12 : 30;
        Duration step = "d".equals(zoom) ? Duration.ofHours(1) : Duration.ofDays("y".equals(zoom) ? 30 : 1);
        Instant end = r.db.now().truncatedTo(ChronoUnit.HOURS);
        String key = str(p, "currency");
        JsonArray out = new JsonArray();
        for (int i = 0; i < n; i++) {
            double f = i == n - 1 ? 1 : wave(key + zoom, i);
            JsonObject o = new JsonObject();
            o.addProperty("time", Store.iso(end.minus(step.multipliedBy(n - 1 - i))));
            o.addProperty("difficulty", String.format("%.0f", num(p, "difficulty") * f));
            o.addProperty("hashrate", String.format("%.0f", num(p, "networkHashrate") * f));
            o.addProperty("income", Store.round(num(p, "income") / f, 8));
            o.addProperty("incomeHashrate", str(p, "incomeHashrate"));
            o.addProperty("usd", Store.round(num(p, "usd") * f, 4));
            o.addProperty("cny", Store.round(num(p, "cny") * f, 4));
            out.add(o);
        }
        return out;
    }

    /**
     * Help-centre articles of a section (locale, section), or the announcements (locale, sort_by,
     * sort_order, per_page) as HelpCenterItem {id, title, promoted}.
     */
    private static Object articles(Req r, boolean announcements) {
        String locale = r.p("locale", "en");
        List<JsonObject> items = list(r.db.obj(r.db.st, "help").getAsJsonArray("articles"));
        items.removeIf(a -> !locale.equals(str(a, "locale"))
                || (announcements ? !bool(a, "announcement") : !r.need("section").equals(str(a, "sectionId"))));
        String sortBy = "created_at".equals(r.p("sort_by")) ? "createdAt" : r.p("sort_by", "createdAt");
        Comparator<JsonObject> cmp = Comparator.comparing(a -> String.valueOf(str(a, sortBy)));
        items.sort("asc".equals(r.p("sort_order", "desc")) ? cmp : cmp.reversed());
        JsonArray out = new JsonArray();
        for (JsonObject a : items.subList(0, Math.min(items.size(), r.intP("per_page", items.size())))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(a, "id"));
            o.addProperty("title", str(a, "title"));
            o.addProperty("promoted", bool(a, "promoted"));
            o.addProperty("createdAt", str(a, "createdAt"));
            out.add(o);
        }
        return out;
    }

    /**
     * A small HTML page for web/<name>: a help article for article/<id>, otherwise a page titled by
     * the name that shows the parameters it was opened with.
     */
    static String page(Store db, String name, String query) {
        String title = name;
        StringBuilder body = new StringBuilder();
        if (name.startsWith("article/")) {
            JsonObject a = Store.find(db.obj(db.st, "help").getAsJsonArray("articles"), "id", name.substring(8));
            if (a != null) {
                title = str(a, "title");
                body.append("<p>").append(esc(str(a, "body"))).append("</p>");
            }
        }
        if (query != null) {
            body.append("<dl>");
            for (String kv : query.split("&")) {
                String[] p = kv.split("=", 2);
                body.append("<dt>").append(esc(URLDecoder.decode(p[0], StandardCharsets.UTF_8))).append("</dt><dd>")
                        .append(esc(p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "")).append("</dd>");
            }
            body.append("</dl>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1 id=\"title\">"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
