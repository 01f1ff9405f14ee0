package com.cyvobex.sparkhub.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.cyvobex.sparkhub.stub.Store.bool;
import static com.cyvobex.sparkhub.stub.Store.integer;
import static com.cyvobex.sparkhub.stub.Store.list;
import static com.cyvobex.sparkhub.stub.Store.num;
import static com.cyvobex.sparkhub.stub.Store.str;
import static com.cyvobex.sparkhub.stub.Store.wave;

/**
 * Stand-in for the pool's miner data (apiAppUrl and mainWebUrl): hashrate and share statistics
 * summed from each miner's workers, the worker list with filter, sort and pages, history charts
 * drawn from the workers' 24-hour means, income and payouts, manual payout, exchange transfers and
 * mining farms. A sub-account's data needs view permission (626), its bills bill permission.
 */
final class MinerApi {
    private MinerApi() {
    }

    static void register(StubServer s) {
        s.route("GET", "app/v1/miner/stats", r -> stats(workers(r, target(r, false), r.p("worker"))));
        s.route("GET", "main/v1/worker/stats", r -> stats(workers(r, target(r, false), r.need("worker"))));
        s.route("GET", "main/v1/worker/list", MinerApi::listWorkers);
        s.route("GET", "app/v1/miner/sharesHistory|app/v1/worker/sharesHistory",
                r -> shares(r, workers(r, target(r, false), r.p("worker"))));
        s.route("GET", "app/v1/miner/workersHistory", MinerApi::workerCounts);
        s.route("GET", "app/v1/bill/stats", MinerApi::billStats);
        s.route("GET", "app/v1/bill/list", MinerApi::billList);
        s.route("GET", "main/v1/bill/payoutHistory", MinerApi::hourlyIncome);
        s.route("GET", "main/v1/bill/dailyHistory", MinerApi::dailyIncome);
        s.route("GET", "main/v1/bill/sparkosBills", r -> minerList(target(r, true), "sparkos"));
        s.route("GET", "main/v1/bill/compensations", r -> minerList(target(r, true), "compensations"));
        s.route("GET", "main/v1/bill/process", MinerApi::billProgress);
        s.route("GET", "main/v1/bill/allRewardHistory", MinerApi::rewardHistory);
        s.route("POST", "app/v1/miner/withdraw", MinerApi::payout);
        s.route("GET", "app/v1/exchange/bound", MinerApi::boundExchange);
        s.route("GET", "app/v1/exchange/autoTransfer", r -> transfer(r, null));
        s.route("POST", "app/v1/exchange/autoTransfer/open", r -> transfer(r, true));
        s.route("POST", "app/v1/exchange/autoTransfer/close", r -> transfer(r, false));
        s.route("GET", "main/v1/farm/stats", MinerApi::farm);
    }

    /** The miner named by currency and miner after the permission check; null if it never mined. */
    private static JsonObject target(Req r, boolean bills) {
        String currency = r.need("currency");
        String miner = r.need("miner");
        r.db.check(r, miner, bills);
        return r.db.miner(currency, miner);
    }

    private static List<JsonObject> workers(Req r, JsonObject miner, String worker) {
        List<JsonObject> all = Store.workers(miner);
        if (worker == null || worker.isEmpty()) {
            return all;
        }
        all.removeIf(w -> !worker.equals(str(w, "worker")));
        return all;
    }

    /** A worker as MinerToolItem, with its rates (fractions) and deviation from the 24-hour mean. */
    private static JsonObject item(JsonObject w) {
        JsonObject o = w.deepCopy();
        double valid = num(w, "validShares24h");
        double stale = num(w, "staleShares24h");
        double invalid = num(w, "invalidShares24h");
        double total = valid + stale + invalid;
        double mean = num(w, "meanHashrate24h");
        o.addProperty("staleRate", total > 0 ? Store.round(stale / total, 4) : 0);
        o.addProperty("invalidRate", total > 0 ? Store.round(invalid / total, 4) : 0);
        o.addProperty("meanHashrateDiff", mean > 0 ? Store.round((num(w, "hashrate") - mean) / mean, 4) : 0);
        o.addProperty("online", bool(w, "online"));
        o.addProperty("disabled", bool(w, "disabled"));
        return o;
    }

    /** MinerHashRateInfo: sums over the workers; disabled workers are not counted. */
    private static JsonObject stats(List<JsonObject> workers) {
        JsonObject s = new JsonObject();
        String[] sums = {"hashrate", "meanHashrate24h", "localHashrate", "meanLocalHashrate24h"};
        String[] counts = {"validShares24h", "staleShares24h", "invalidShares24h"};
        int online = 0;
        int offline = 0;
        double[] v = new double[sums.length + counts.length];
        for (JsonObject w : workers) {
            if (bool(w, "disabled")) {
                continue;
            }
            if (bool(w, "online")) {
                online++;
            } else {
                offline++;
            }
            for (int i = 0; i < sums.length; i++) {
                v[i] += num(w, sums[i]);
            }
            for (int i = 0; i < counts.length; i++) {
                v[sums.length + i] += num(w, counts[i]);
            }
        }
        for (int i = 0; i < sums.length; i++) {
            s.addProperty(sums[i], v[i]);
        }
        for (int i = 0; i < counts.length; i++) {
            s.addProperty(counts[i], (long) v[sums.length + i]);
        }
        s.addProperty("onlineWorkerCount", online);
        s.addProperty("offlineWorkerCount", offline);
        return s;
    }

    /**
     * Filters (only, showDisabled, invalidRate/staleRate/meanHashrateDiff with their symbols,
     * worker), sorts by orderBy (any MinerToolItem field name) and direction, and pages. The pager's
     * online and offline counts are taken before the "only" tab filter.
     */
    private static Object listWorkers(Req r) {
        List<JsonObject> items = new ArrayList<>();
        boolean showDisabled = "true".equalsIgnoreCase(r.p("showDisabled")) || "1".equals(r.p("showDisabled"));
        String name = r.p("worker", "").toLowerCase();
        for (JsonObject w : workers(r, target(r, false), null)) {
            JsonObject it = item(w);
            if ((bool(it, "disabled") && !showDisabled) || !str(it, "worker").toLowerCase().contains(name)
                    || !passes(r, it, "invalidRate") || !passes(r, it, "staleRate") || !passes(r, it, "meanHashrateDiff")) {
                continue;
            }
            items.add(it);
        }
        int online = (int) items.stream().filter(w -> bool(w, "online")).count();
        int offline = items.size() - online;
        String only = r.p("only", "all");
        items.removeIf(w -> only.equals("online") ? !bool(w, "online") : only.equals("offline") && bool(w, "online"));
        String orderBy = r.p("orderBy", "worker");
        Comparator<JsonObject> cmp = (a, b) -> {
            JsonElement x = a.get(orderBy);
            JsonElement y = b.get(orderBy);
            if (x == null || y == null) {
                return 0;
            }
            if (x.getAsJsonPrimitive().isNumber() && y.getAsJsonPrimitive().isNumber()) {
                return Double.compare(x.getAsDouble(), y.getAsDouble());
            }
            return x.getAsString().compareToIgnoreCase(y.getAsString());
        };
        items.sort("desc".equalsIgnoreCase(r.p("direction")) ? cmp.reversed() : cmp);
        int size = Math.max(1, r.intP("pageSize", 50));
        int pages = Math.max(1, (items.size() + size - 1) / size);
        int current = Math.min(Math.max(1, r.intP("currentPage", 1)), pages);
        JsonObject pager = new JsonObject();
        pager.addProperty("currentPage", current);
        pager.addProperty("totalPage", pages);
        pager.addProperty("onlineCount", online);
        pager.addProperty("offlineCount", offline);
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.add("data", Store.page(items, current, size));
        body.add("pager", pager);
        return new StubServer.Raw(body);
    }

    private static boolean passes(Req r, JsonObject it, String field) {
        String limit = r.p(field);
        if (limit == null || limit.isEmpty()) {
            return true;
        }
        double v = num(it, field);
        double l = Double.parseDouble(limit);
        switch (r.p(field + "Symbol", ">=")) {
            case ">":
                return v > l;
            case "<":
                return v < l;
            case "<=":
                return v <= l;
            case "=":
                return v == l;
            default:
                return v >= l;
        }
    }

    /** Chart points for a zoom: d = 24 hours, w = 7 days in 4-hour steps, m = 30 days. */
    private static List<Instant> points(Store db, String zoom) {
        int n = "w".equals(zoom) ? 42 : "m".equals(zoom) ? 30 : 24;
        Duration step = Duration.ofHours("w".equals(zoom) ? 4 : "m".equals(zoom) ? 24 : 1);
        Instant end = db.now().truncatedTo(ChronoUnit.HOURS);
        List<Instant> out = new ArrayList<>();
        for (int i = n - 1; i >= 0; i--) {
            out.add(end.minus(step.multipliedBy(i)));
        }
        return out;
    }

    /** A worker mines at t while it is online, or up to its last report. */
    private static boolean active(JsonObject w, Instant t) {
        if (bool(w, "online")) {
            return true;
        }
        String last = str(w, "lastReportTime");
        return last != null && !t.isAfter(Store.parse(last));
    }

    private static Object shares(Req r, List<JsonObject> workers) {
        String zoom = r.p("zoom", "d");
        double hours = "w".equals(zoom) ? 4 : "m".equals(zoom) ? 24 : 1;
        JsonArray out = new JsonArray();
        List<Instant> pts = points(r.db, zoom);
        for (int i = 0; i < pts.size(); i++) {
            double h = 0, lh = 0, mean = 0, valid = 0, stale = 0, invalid = 0;
            for (JsonObject w : workers) {
                mean += num(w, "meanHashrate24h");
                if (!active(w, pts.get(i))) {
                    continue;
                }
                double f = wave(str(w, "worker"), i);
                h += num(w, "meanHashrate24h") * f;
                lh += num(w, "meanLocalHashrate24h") * f;
                valid += num(w, "validShares24h") / 24 * hours * f;
                stale += num(w, "staleShares24h") / 24 * hours * f;
                invalid += num(w, "invalidShares24h") / 24 * hours * f;
            }
            JsonObject p = new JsonObject();
            p.addProperty("time", Store.iso(pts.get(i)));
            p.addProperty("validShares", Math.round(valid));
            p.addProperty("staleShares", Math.round(stale));
            p.addProperty("invalidShares", Math.round(invalid));
            p.addProperty("hashrate", Math.round(h));
            p.addProperty("meanHashrate", Math.round(mean));
            p.addProperty("localHashrate", Math.round(lh));
            out.add(p);
        }
        return out;
    }

    private static Object workerCounts(Req r) {
        List<JsonObject> workers = workers(r, target(r, false), null);
        JsonArray out = new JsonArray();
        for (Instant t : points(r.db, r.p("zoom", "d"))) {
            JsonObject p = new JsonObject();
            p.addProperty("time", Store.iso(t));
            p.addProperty("count", workers.stream().filter(w -> !bool(w, "disabled") && active(w, t)).count());
            out.add(p);
        }
        return out;
    }

    private static List<JsonObject> payouts(JsonObject miner) {
        List<JsonObject> p = miner == null ? new ArrayList<>() : list(miner.getAsJsonArray("payouts"));
        p.sort(Comparator.comparing((JsonObject o) -> str(o, "time")).reversed());
        return p;
    }

    /** AccountMoneyModel from the miner's balance and its successful payouts. */
    private static Object billStats(Req r) {
        JsonObject m = target(r, true);
        Instant now = r.db.now();
        double total = 0, day = 0, week = 0, month = 0;
        JsonObject last = null;
        for (JsonObject p : payouts(m)) {
            if (!"SUCCESS".equals(str(p, "status"))) {
                continue;
            }
            last = last == null ? p : last;
            double a = num(p, "amount");
            Duration age = Duration.between(Store.parse(str(p, "time")), now);
            total += a;
            day += age.toHours() < 24 ? a : 0;
            week += age.toDays() < 7 ? a : 0;
            month += age.toDays() < 30 ? a : 0;
        }
        JsonObject s = new JsonObject();
        s.addProperty("balance", m == null ? 0 : num(m, "balance"));
        s.addProperty("penddingBalance", m == null ? 0 : num(m, "pending"));
        s.addProperty("lastPaid", last == null ? 0 : num(last, "amount"));
        s.addProperty("lastPayTime", last == null ? null : str(last, "time"));
        s.addProperty("totalPaid", Store.round(total, 8));
        s.addProperty("pay1day", Store.round(day, 8));
        s.addProperty("pay1week", Store.round(week, 8));
        s.addProperty("paid30days", Store.round(month, 8));
        s.addProperty("initBalance", m == null ? 0 : num(m, "initBalance"));
        s.addProperty("lastPayUniqNo", last == null ? null : str(last, "uniqNo"));
        return s;
    }

    /** Payouts, newest first, paged by pageNum and pageSize (AccountOnTheWayItem). */
    private static Object billList(Req r) {
        List<JsonObject> p = payouts(target(r, true));
        return Store.page(p, r.intP("pageNum", 1), Math.max(1, r.intP("pageSize", 15)));
    }

    /** Coins a day the miner's mean hashrate earns at the pool's current 24-hour income. */
    private static double dailyIncome(Store db, String currency, List<JsonObject> workers) {
        JsonObject pool = db.poolStat(currency);
        double unit = pool == null ? 0 : Double.parseDouble(str(pool, "incomeHashrate"));
        double mean = 0;
        for (JsonObject w : workers) {
            mean += bool(w, "online") ? num(w, "meanHashrate24h") : 0;
        }
        return unit > 0 ? mean / unit * num(pool, "meanIncome24h") : 0;
    }

    static String plain(double v) {
        return BigDecimal.valueOf(Store.round(v, 8)).stripTrailingZeros().toPlainString();
    }

    /** The last 24 hours of income, hour by hour (ProfitRealTimeItemModel). */
    private static Object hourlyIncome(Req r) {
        JsonObject m = target(r, true);
        List<JsonObject> workers = Store.workers(m);
        double perHour = dailyIncome(r.db, r.need("currency"), workers) / 24;
        JsonArray out = new JsonArray();
        List<Instant> pts = points(r.db, "d");
        for (int i = 0; i < pts.size(); i++) {
            JsonObject p = new JsonObject();
            p.addProperty("time", Store.iso(pts.get(i)));
            p.addProperty("amount", plain(perHour * wave(r.need("miner"), i)));
            p.addProperty("meanAmount", plain(perHour));
            out.add(p);
        }
        return out;
    }

    /** The last 30 days of income with its block, uncle, fee and MEV parts (ProfitDayItemModel). */
    private static Object dailyIncome(Req r) {
        String currency = r.need("currency");
        double daily = dailyIncome(r.db, currency, Store.workers(target(r, true)));
        JsonObject ratios = reward(r.db, currency);
        JsonArray out = new JsonArray();
        Instant today = r.db.now().truncatedTo(ChronoUnit.DAYS);
        for (int i = 0; i < 30; i++) {
            double amount = daily * wave(r.need("miner"), i);
            JsonObject d = new JsonObject();
            d.addProperty("date", Store.day(today.minus(Duration.ofDays(30 - i))));
            d.addProperty("amount", plain(amount));
            d.addProperty("meanAmount", plain(daily));
            for (String k : new String[]{"blkR", "uclR", "feeR", "mevR"}) {
                d.addProperty(k + "_value", plain(amount * num(ratios, k)));
            }
            out.add(d);
        }
        return out;
    }

    private static JsonObject reward(Store db, String currency) {
        JsonObject rewards = db.obj(db.st, "rewards");
        if (rewards.has(currency)) {
            return rewards.getAsJsonObject(currency);
        }
        JsonObject r = new JsonObject();
        r.addProperty("blkR", 1);
        return r;
    }

    private static Object minerList(JsonObject miner, String kind) {
        return miner != null && miner.has(kind) ? miner.get(kind).deepCopy() : new JsonArray();
    }

    /**
     * How the balance grew since the last payout, day by day and newest first: each day's balance
     * so far, in 10^-18 of a coin (BillProgress), over at most 15 days.
     */
    private static Object billProgress(Req r) {
        JsonObject m = target(r, true);
        Instant now = r.db.now();
        List<JsonObject> paid = payouts(m);
        Instant from = paid.isEmpty() ? now.minus(Duration.ofHours(24)) : Store.parse(str(paid.get(0), "time"));
        int n = (int) Math.max(1, Math.min(15, (Duration.between(from, now).toHours() + 23) / 24));
        BigDecimal balance = BigDecimal.valueOf(m == null ? 0 : num(m, "balance")).movePointRight(18);
        JsonArray out = new JsonArray();
        for (int i = 0; i < n; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("time", Store.iso(now.minus(Duration.ofDays(i))));
            p.addProperty("amount", balance.multiply(BigDecimal.valueOf(n - i)).divide(BigDecimal.valueOf(n), 0, RoundingMode.DOWN).toPlainString());
            out.add(p);
        }
        return out;
    }

    /** The pool's daily rewards of a currency over 30 days and their parts (RewardDistribute). */
    private static Object rewardHistory(Req r) {
        String currency = r.need("currency");
        JsonObject ratios = reward(r.db, currency);
        double daily = num(ratios, "daily");
        JsonArray list = new JsonArray();
        Instant today = r.db.now().truncatedTo(ChronoUnit.DAYS);
        double[] amounts = new double[30];
        for (int i = 0; i < 30; i++) {
            amounts[i] = daily * wave(currency, i);
            JsonObject d = new JsonObject();
            d.addProperty("date", Store.day(today.minus(Duration.ofDays(30 - i))));
            d.addProperty("amountValue", plain(amounts[i]));
            for (String k : new String[]{"blk", "ucl", "fee", "mev"}) {
                double share = num(ratios, k + "R");
                d.addProperty(k + "Value", plain(amounts[i] * share));
                d.addProperty(k + "R", plain(share));
            }
            list.add(d);
        }
        double last7 = 0, prev7 = 0;
        for (int i = 0; i < 7; i++) {
            last7 += amounts[29 - i];
            prev7 += amounts[22 - i];
        }
        JsonObject week = new JsonObject();
        week.addProperty("amountValue", plain(last7));
        week.addProperty("ratio", plain(prev7 > 0 ? (last7 - prev7) / prev7 : 0));
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.add("latelyData", list.get(29).deepCopy());
        out.add("weekData", week);
        return out;
    }

    /** A manual payout of the whole balance (BEAM); the balance must reach state.payoutMin. */
    private static Object payout(Req r) {
        JsonObject u = r.login();
        String currency = r.need("currency");
        String name = r.need("miner");
        if (name.startsWith("sp_")) {
            r.db.ownAccount(u, name);
        }
        JsonObject m = r.db.miner(currency, name);
        JsonObject min = r.db.obj(r.db.st, "payoutMin");
        double balance = m == null ? 0 : num(m, "balance");
        if (balance <= 0 || balance < num(min, currency)) {
            throw new ApiError(ApiError.INSUFFICIENT_BALANCE);
        }
        if (!m.has("payouts")) {
            m.add("payouts", new JsonArray());
        }
        JsonObject p = new JsonObject();
        p.addProperty("time", Store.iso(r.db.now()));
        p.addProperty("amount", plain(balance));
        p.addProperty("uniqNo", "P" + currency + r.db.nextId("payout", new JsonArray()));
        p.addProperty("status", "INIT");
        p.addProperty("hashrate", String.valueOf((long) stats(Store.workers(m)).get("meanHashrate24h").getAsDouble()));
        m.getAsJsonArray("payouts").add(p);
        m.addProperty("balance", 0);
        return null;
    }

    /** The exchange account a (GRIN) miner pays out to, or null; accepts currency and miner swapped. */
    private static Object boundExchange(Req r) {
        String a = r.need("currency");
        String b = r.need("miner");
        boolean swapped = !r.db.knownCurrency(a) && r.db.knownCurrency(b);
        String currency = swapped ? b : a;
        String miner = swapped ? a : b;
        r.db.check(r, miner, false);
        JsonObject m = r.db.miner(currency, miner);
        return m != null && m.has("exchange") ? m.get("exchange").deepCopy() : JsonNull.INSTANCE;
    }

    /** BEAM's daily transfer to an exchange: reads it (set == null) or switches it on or off. */
    private static Object transfer(Req r, Boolean set) {
        JsonObject body = new JsonObject();
        String currency = r.p("currency");
        String miner = r.p("minerWallet");
        JsonObject u = r.user();
        JsonObject m = currency == null || miner == null ? null : r.db.miner(currency, miner);
        JsonObject acc = miner != null && miner.startsWith("sp_") ? r.db.account(miner) : null;
        if (m == null || (set != null && (u == null || (acc != null && integer(acc, "owner") != integer(u, "id"))))) {
            body.addProperty("success", false);
            body.addProperty("detailMessage", m == null ? "unknown miner" : "not allowed");
            return new StubServer.Raw(body);
        }
        if (set != null) {
            m.addProperty("autoTransfer", set);
        }
        body.addProperty("success", true);
        body.addProperty("obj", bool(m, "autoTransfer"));
        body.addProperty("detailMessage", "");
        return new StubServer.Raw(body);
    }

    /** The miner's farm (MinerFactoryDetailModel) with the pool's current income, or null. */
    private static Object farm(Req r) {
        String currency = r.need("currency");
        String name = r.need("name");
        r.db.check(r, name, false);
        for (JsonObject f : list(r.db.arr("farms"))) {
            if (currency.equalsIgnoreCase(str(f, "currency")) && name.equals(str(f, "miner"))) {
                JsonObject out = f.deepCopy();
                JsonObject pool = r.db.poolStat(currency);
                out.addProperty("income", pool == null ? "0" : plain(num(pool, "income")));
                out.addProperty("meanIncome24h", pool == null ? "0" : plain(num(pool, "meanIncome24h")));
                out.addProperty("incomeHashrate", pool == null ? "0" : str(pool, "incomeHashrate"));
                out.addProperty("currencyUsd", plain(r.db.price(currency)));
                return out;
            }
        }
        return JsonNull.INSTANCE;
    }
}
