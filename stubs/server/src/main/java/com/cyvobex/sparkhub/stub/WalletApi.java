/*
 * Serves wallet routes from the wallet object in the shared Store's state, which wallet() fills on
 * each use with any missing empty containers. Balances are kept per account id as plain decimal
 * strings. A successful withdrawal consumes its uniqNo, clears the caller's sent codes, debits
 * value plus fee, and appends a PENDING WITHDRAW bill that then counts against freeLeft.
 */
package com.cyvobex.sparkhub.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.cyvobex.sparkhub.stub.Store.integer;
import static com.cyvobex.sparkhub.stub.Store.list;
import static com.cyvobex.sparkhub.stub.Store.num;
import static com.cyvobex.sparkhub.stub.Store.str;

/**
 * Stand-in for the cloud wallet (walletUrl) of the caller's sub-accounts: coins, balances, bills,
 * the address book, withdrawal fees and withdrawals, and the demand-deposit income. Validation
 * errors come as subCodes (901 balance, 902 minimum, 903 verification code, 904 unique number,
 * 905 address, 906 coin paused), the first one also as code.
 */
final class WalletApi {
    private WalletApi() {
    }

    static void register(StubServer s) {
        s.route("GET", "wallet/api/coin/list", WalletApi::coins);
        s.route("GET", "wallet/api/account/balances", WalletApi::balances);
        s.route("GET", "wallet/api/bill/list", WalletApi::bills);
        s.route("GET", "wallet/api/address/list", WalletApi::addresses);
        s.route("GET", "wallet/api/address/get", r -> {
            JsonObject a = bookEntry(r.db, r.login(), r.need("currency"), r.need("address"));
            return a == null ? JsonNull.INSTANCE : address(a);
        });
        s.route("GET", "wallet/api/coin/withdrawFee", r -> {
            JsonObject acc = account(r);
            JsonObject coin = coin(r.db, r.need("currency"));
            return new JsonPrimitive(freeLeft(r.db, acc, coin) > 0 ? 0f : (float) num(coin, "extractFee"));
        });
        s.route("POST", "wallet/api/uniqNo/generate", r -> {
            JsonObject u = r.login();
            String no = (r.p("bizType", "WITHDRAW") + "XX").substring(0, 2).toUpperCase() + Store.day(r.db.now()).replace("-", "")
                    + String.format("%06d", r.db.nextId("uniqNo", new JsonArray()));
            wallet(r.db).getAsJsonObject("uniqNos").addProperty(no, integer(u, "id"));
            return new JsonPrimitive(no);
        });
        s.route("POST", "wallet/api/withdraw/apply", WalletApi::withdraw);
        s.route("GET", "wallet/api/demand/income", WalletApi::demandIncome);
    }

    private static JsonObject wallet(Store db) {
        JsonObject w = db.obj(db.st, "wallet");
        for (String k : new String[]{"balances", "uniqNos", "demandRates"}) {
            db.obj(w, k);
        }
        for (String k : new String[]{"currencies", "bills", "addresses"}) {
            if (!w.has(k)) {
                w.add(k, new JsonArray());
            }
        }
        return w;
    }

    /** The caller's own sub-account named by accountId. */
    private static JsonObject account(Req r) {
        return r.db.ownAccount(r.login(), r.needInt("accountId"));
    }

    private static JsonObject coin(Store db, String currency) {
        JsonObject c = Store.find(wallet(db).getAsJsonArray("currencies"), "name", currency);
        if (c == null) {
            throw new ApiError(ApiError.BAD_REQUEST);
        }
        return c;
    }

    static BigDecimal balance(Store db, JsonObject acc, String currency) {
        JsonObject b = db.obj(wallet(db).getAsJsonObject("balances"), String.valueOf(integer(acc, "id")));
        return b.has(currency) ? new BigDecimal(b.get(currency).getAsString()) : BigDecimal.ZERO;
    }

    private static void setBalance(Store db, JsonObject acc, String currency, BigDecimal v) {
        db.obj(wallet(db).getAsJsonObject("balances"), String.valueOf(integer(acc, "id")))
                .addProperty(currency, v.stripTrailingZeros().toPlainString());
    }

    private static List<JsonObject> accountBills(Store db, JsonObject acc) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : list(wallet(db).getAsJsonArray("bills"))) {
            if (integer(b, "accountId") == integer(acc, "id")) {
                out.add(b);
            }
        }
        out.sort(Comparator.comparing((JsonObject b) -> str(b, "time")).reversed());
        return out;
    }

    /** Free withdrawals left today: the coin's daily allowance less today's withdrawals. */
    private static int freeLeft(Store db, JsonObject acc, JsonObject coin) {
        int allowance = integer(coin.getAsJsonObject("currencyExtDataVO"), "freeWithdrawalTimes");
        String today = Store.day(db.now());
        for (JsonObject b : accountBills(db, acc)) {
            if ("WITHDRAW".equals(str(b, "bizType")) && str(b, "currency").equals(str(coin, "name"))
                    && str(b, "time").startsWith(today)) {
                allowance--;
            }
        }
        return Math.max(0, allowance);
    }

    private static Object coins(Req r) {
        JsonObject acc = account(r);
        JsonArray out = new JsonArray();
        for (JsonObject c : list(wallet(r.db).getAsJsonArray("currencies"))) {
            JsonObject o = c.deepCopy();
            o.getAsJsonObject("currencyExtDataVO").addProperty("freeWithdrawalTimes", freeLeft(r.db, acc, c));
            out.add(o);
        }
        return out;
    }

    /** {currency: {balance, usd}} for every coin, usd being the coin's price. */
    private static Object balances(Req r) {
        JsonObject acc = account(r);
        JsonObject out = new JsonObject();
        for (JsonObject c : list(wallet(r.db).getAsJsonArray("currencies"))) {
            String cur = str(c, "name");
            JsonObject b = new JsonObject();
            b.addProperty("balance", balance(r.db, acc, cur).toPlainString());
            b.addProperty("usd", MinerApi.plain(r.db.price(cur)));
            out.add(cur, b);
        }
        return out;
    }

    private static JsonObject pager(List<JsonObject> items, Req r, JsonArray list) {
        int size = Math.max(1, r.intP("pageSize", 15));
        int current = Math.max(1, r.intP("pageNum", 1));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current", current);
        pagination.addProperty("pageSize", size);
        pagination.addProperty("total", items.size());
        for (JsonObject o : items.subList(Math.min(items.size(), (current - 1) * size),
                Math.min(items.size(), current * size))) {
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("srcApp", "wallet");
        out.add("pagination", pagination);
        out.add("list", list);
        return out;
    }

    private static Object bills(Req r) {
        JsonObject acc = account(r);
        String currency = r.p("currency");
        String biz = r.p("bizType");
        List<JsonObject> items = accountBills(r.db, acc);
        items.removeIf(b -> (currency != null && !currency.isEmpty() && !currency.equals(str(b, "currency")))
                || (biz != null && !biz.isEmpty() && !biz.equals(str(b, "bizType"))));
        JsonArray list = new JsonArray();
        JsonObject out = pager(items, r, list).deepCopy();
        // The wallet sends bill times with a numeric offset ("+0000"), the form the app parses.
        for (JsonElement b : out.getAsJsonArray("list")) {
            b.getAsJsonObject().addProperty("time", str(b.getAsJsonObject(), "time").replaceFirst("Z$", "+0000"));
        }
        return out;
    }

    private static JsonObject address(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "currency", "address", "extData", "isVip"}) {
            o.add(k, a.get(k));
        }
        return o;
    }

    private static JsonObject bookEntry(Store db, JsonObject user, String currency, String address) {
        for (JsonObject a : list(wallet(db).getAsJsonArray("addresses"))) {
            if (integer(a, "userId") == integer(user, "id") && currency.equals(str(a, "currency"))
                    && address.equals(str(a, "address"))) {
                return a;
            }
        }
        return null;
    }

    /** The address book of the account's owner, optionally of one currency. */
    private static Object addresses(Req r) {
        JsonObject acc = account(r);
        String currency = r.p("currency");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : list(wallet(r.db).getAsJsonArray("addresses"))) {
            if (integer(a, "userId") == integer(acc, "owner")
                    && (currency == null || currency.isEmpty() || currency.equals(str(a, "currency")))) {
                items.add(address(a));
            }
        }
        return pager(items, r, new JsonArray());
    }

    private static Object withdraw(Req r) {
        JsonObject u = r.login();
        JsonObject acc = account(r);
        String currency = r.need("currency");
        JsonObject coin = coin(r.db, currency);
        if (!"n".equals(str(coin, "pauseTransfer")) || !"n".equals(str(coin, "isFrozen"))) {
            throw new ApiError(ApiError.CURRENCY_PAUSED, ApiError.CURRENCY_PAUSED);
        }
        JsonObject uniqNos = wallet(r.db).getAsJsonObject("uniqNos");
        String uniqNo = r.need("uniqNo");
        if (!uniqNos.has(uniqNo) || uniqNos.get(uniqNo).getAsInt() != integer(u, "id")) {
            throw new ApiError(ApiError.BAD_UNIQ_NO, ApiError.BAD_UNIQ_NO);
        }
        BigDecimal value;
        try {
            value = new BigDecimal(r.need("value"));
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST);
        }
        String address = r.need("address");
        List<Integer> errors = new ArrayList<>();
        if (value.signum() <= 0 || value.compareTo(new BigDecimal(str(coin, "minExtractAmount"))) < 0) {
            errors.add(ApiError.BELOW_MINIMUM);
        }
        String validator = str(coin, "validator");
        if (validator != null && !validator.isEmpty() && !address.matches(validator)) {
            errors.add(ApiError.BAD_ADDRESS);
        }
        BigDecimal fee = freeLeft(r.db, acc, coin) > 0 ? BigDecimal.ZERO : new BigDecimal(str(coin, "extractFee"));
        BigDecimal balance = balance(r.db, acc, currency);
        if (balance.compareTo(value.add(fee)) < 0) {
            errors.add(ApiError.INSUFFICIENT_BALANCE);
        }
        JsonObject book = bookEntry(r.db, u, currency, address);
        if (!codesValid(r, u, book != null && Store.bool(book, "isVip"))) {
            errors.add(ApiError.BAD_VERIFY_CODE);
        }
        if (!errors.isEmpty()) {
            throw new ApiError(errors.get(0), errors.stream().mapToInt(Integer::intValue).toArray());
        }
        uniqNos.remove(uniqNo);
        r.db.obj(r.db.st, "sentCodes").remove(str(u, "email"));
        setBalance(r.db, acc, currency, balance.subtract(value).subtract(fee));
        JsonArray bills = wallet(r.db).getAsJsonArray("bills");
        JsonObject b = new JsonObject();
        b.addProperty("id", r.db.nextId("bill", bills));
        b.addProperty("accountId", integer(acc, "id"));
        b.addProperty("currency", currency);
        b.addProperty("bizType", "WITHDRAW");
        b.addProperty("value", value.toPlainString());
        b.addProperty("fee", fee.toPlainString());
        b.addProperty("status", "PENDING");
        b.addProperty("time", Store.iso(r.db.now()));
        b.addProperty("address", address);
        b.addProperty("uniqNo", uniqNo);
        b.addProperty("note", r.p("note", ""));
        bills.add(b);
        return b.get("id");
    }

    /**
     * Every code given must be the one last sent (or the authenticator's), and a second factor
     * (SMS or authenticator) must be among them; the e-mail code too, unless the address is
     * whitelisted.
     */
    private static boolean codesValid(Req r, JsonObject u, boolean whitelisted) {
        JsonObject sent = r.db.obj(r.db.obj(r.db.st, "sentCodes"), str(u, "email"));
        String email = r.p("emailCode", "");
        String phone = r.p("phoneCode", "");
        String auth = r.p("authenCode", "");
        boolean ok = (email.isEmpty() || email.equals(str(sent, "email")))
                && (phone.isEmpty() || phone.equals(str(sent, "sms")))
                && (auth.isEmpty() || auth.equals(str(u, "authenticatorCode")));
        return ok && (whitelisted || !email.isEmpty()) && (!phone.isEmpty() || !auth.isEmpty());
    }

    /** The demand-deposit income of an account's coin (DepositIncome), from its DEMAND_INCOME bills. */
    private static Object demandIncome(Req r) {
        JsonObject acc = account(r);
        String currency = r.need("currency");
        double rate = num(wallet(r.db).getAsJsonObject("demandRates"), currency);
        Instant now = r.db.now();
        double total = 0, day = 0, month = 0;
        for (JsonObject b : accountBills(r.db, acc)) {
            if (!"DEMAND_INCOME".equals(str(b, "bizType")) || !currency.equals(str(b, "currency"))) {
                continue;
            }
            double v = num(b, "value");
            Duration age = Duration.between(Store.parse(str(b, "time")), now);
            total += v;
            day += age.compareTo(Duration.ofDays(1)) < 0 ? v : 0;
            month += age.compareTo(Duration.ofDays(30)) < 0 ? v : 0;
        }
        JsonObject d = new JsonObject();
        d.addProperty("userId", integer(acc, "owner"));
        d.addProperty("currency", currency);
        d.addProperty("value", (float) total);
        d.addProperty("expectedValue", (float) (balance(r.db, acc, currency).doubleValue() * rate / 365));
        d.addProperty("yestodayValue", (float) day);
        d.addProperty("monthValues", (float) month);
        d.addProperty("sevenDays", (float) rate);
        return d;
    }
}
