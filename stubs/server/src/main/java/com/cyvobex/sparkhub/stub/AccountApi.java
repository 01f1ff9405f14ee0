package com.cyvobex.sparkhub.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static com.cyvobex.sparkhub.stub.Store.bool;
import static com.cyvobex.sparkhub.stub.Store.integer;
import static com.cyvobex.sparkhub.stub.Store.list;
import static com.cyvobex.sparkhub.stub.Store.str;

/**
 * Stand-in for the pool's account endpoints (apiAppUrl, some also under mainWebUrl): the caller's
 * sub-accounts, observed accounts and followed wallets, their memos and privacy settings, observer
 * invitations, the default miner and who may view an account.
 */
final class AccountApi {
    private static final String NAME = "sp_[A-Za-z0-9_]{3,20}";

    private AccountApi() {
    }

    static void register(StubServer s) {
        s.route("GET", "app/v1/config/getConfigs|main/v1/config/getConfigs", r -> accountInfo(r.db, r.login()));
        s.route("GET", "app/v1/accountMining/checkExist|main/v1/accountMining/checkExist",
                r -> new JsonPrimitive(r.db.account(r.need("name")) != null));
        s.route("GET", "app/v1/accountMining/createable", r -> {
            r.login();
            String name = r.need("name");
            return new JsonPrimitive(name.matches(NAME) && r.db.account(name) == null);
        });
        s.route("POST", "app/v1/accountMining/create", AccountApi::create);
        s.route("POST", "app/v1/accountMining/delete", AccountApi::delete);
        s.route("POST", "app/v1/accountMining/updateMemo", r -> {
            JsonObject a = r.db.ownAccount(r.login(), r.needInt("id"));
            a.addProperty("memo", memo(r, "memo"));
            return null;
        });
        s.route("GET", "app/v1/accountMining/permissionConfigs", r -> {
            JsonObject a = r.db.ownAccount(r.login(), r.need("name"));
            JsonObject c = new JsonObject();
            c.addProperty("privateView", bool(a, "privateView"));
            c.addProperty("hideBill", bool(a, "hideBill"));
            return c;
        });
        s.route("POST", "app/v1/accountMining/updatePrivateView", r -> setFlag(r, "privateView"));
        s.route("POST", "app/v1/accountMining/updateHideBill", r -> setFlag(r, "hideBill"));
        s.route("GET", "main/v1/accountMining/permissions", r -> {
            String name = r.need("name");
            if (name.startsWith("sp_") && r.db.account(name) == null) {
                throw new ApiError(ApiError.NO_SUCH_ACCOUNT);
            }
            return r.db.permissions(r.user(), name);
        });
        s.route("GET", "app/v1/accountMining/supportedCurrencies", r -> r.db.arr("supportedCurrencies").deepCopy());
        s.route("POST", "app/v1/config/setDefaultMiner", r -> {
            JsonObject u = r.login();
            String currency = r.need("currency");
            String miner = r.need("miner");
            r.db.check(r, miner, false);
            JsonObject m = new JsonObject();
            m.addProperty("currency", currency);
            m.addProperty("miner", miner);
            u.add("defaultMiner", m);
            return null;
        });

        s.route("POST", "app/v1/follow/add", AccountApi::addFollow);
        s.route("POST", "app/v1/follow/update", r -> {
            myFollow(r).addProperty("name", memo(r, "name"));
            return null;
        });
        s.route("POST", "app/v1/follow/delete", r -> {
            r.db.arr("follows").remove(myFollow(r));
            return null;
        });
        s.route("GET", "app/v1/follow/list", r -> follows(r.db, r.login()));

        s.route("GET", "app/v1/observer/listUnderAccount", AccountApi::observersUnder);
        s.route("POST", "app/v1/observer/create", AccountApi::createObserver);
        s.route("POST", "app/v1/observer/accept", r -> {
            int status = r.needInt("status");
            if (status != 1 && status != 2) {
                throw new ApiError(ApiError.BAD_REQUEST);
            }
            observerOf(r, false).addProperty("status", status);
            return null;
        });
        s.route("POST", "app/v1/observer/updateMemo", r -> {
            observerOf(r, false).addProperty("memo", memo(r, "memo"));
            return null;
        });
        s.route("POST", "app/v1/observer/delete", r -> {
            r.db.arr("observers").remove(observerOf(r, true));
            return null;
        });
    }

    /** The AccountInfoList of the caller. */
    static JsonObject accountInfo(Store db, JsonObject u) {
        int uid = integer(u, "id");
        JsonArray accounts = new JsonArray();
        for (JsonObject a : list(db.arr("accounts"))) {
            if (integer(a, "owner") == uid) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "name", "memo", "imgUrl"}) {
                    o.add(k, a.get(k));
                }
                accounts.add(o);
            }
        }
        JsonArray observed = new JsonArray();
        for (JsonObject ob : list(db.arr("observers"))) {
            JsonObject a = db.account(str(ob, "accountName"));
            if (integer(ob, "userId") != uid || a == null || integer(ob, "status") == 2) {
                continue;
            }
            JsonObject owner = db.user(integer(a, "owner"));
            JsonObject o = new JsonObject();
            o.add("id", ob.get("id"));
            o.add("accountName", ob.get("accountName"));
            o.add("memo", ob.get("memo"));
            o.add("imgUrl", a.get("imgUrl"));
            o.addProperty("ownerNick", str(owner, "name"));
            o.addProperty("ownerEmail", str(owner, "email"));
            o.add("status", ob.get("status"));
            observed.add(o);
        }
        JsonObject info = new JsonObject();
        info.add("accountList", accounts);
        info.add("observerList", observed);
        info.add("followList", follows(db, u));
        JsonObject def = db.account(str(u, "defaultAccount"));
        if (def == null || integer(def, "owner") != uid) {
            def = accounts.size() > 0 ? accounts.get(0).getAsJsonObject() : null;
        }
        if (def != null) {
            JsonObject d = new JsonObject();
            d.addProperty("id", String.valueOf(integer(def, "id")));
            d.addProperty("defaultAccount", str(def, "name"));
            info.add("defaultAccount", d);
        } else {
            info.add("defaultAccount", JsonNull.INSTANCE);
        }
        info.add("defaultMiner", u.has("defaultMiner") ? u.get("defaultMiner").deepCopy() : JsonNull.INSTANCE);
        return info;
    }

    private static JsonArray follows(Store db, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonObject f : list(db.arr("follows"))) {
            if (integer(f, "userId") == integer(u, "id")) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "currency", "wallet", "name"}) {
                    o.add(k, f.get(k));
                }
                out.add(o);
            }
        }
        return out;
    }

    /** A memo or remark of at most 32 characters (the app allows 20). */
    private static String memo(Req r, String field) {
        String m = r.p(field, "").trim();
        if (m.length() > 32) {
            throw new ApiError(ApiError.BAD_REQUEST);
        }
        return m;
    }

    private static Object create(Req r) {
        JsonObject u = r.login();
        String name = r.need("name");
        if (!name.matches(NAME)) {
            throw new ApiError(ApiError.BAD_NAME);
        }
        if (r.db.account(name) != null) {
            throw new ApiError(ApiError.NAME_EXISTS);
        }
        JsonArray accounts = r.db.arr("accounts");
        JsonObject a = new JsonObject();
        a.addProperty("id", r.db.nextId("account", accounts));
        a.addProperty("name", name);
        a.addProperty("owner", integer(u, "id"));
        a.addProperty("memo", memo(r, "memo"));
        a.addProperty("imgUrl", r.db.st.has("accountImg") ? r.db.st.get("accountImg").getAsString() : "");
        a.addProperty("privateView", false);
        a.addProperty("hideBill", false);
        a.addProperty("createdAt", Store.iso(r.db.now()));
        accounts.add(a);
        JsonObject out = new JsonObject();
        out.add("id", a.get("id"));
        return out;
    }

    /** Deletes the caller's sub-account, with its observers and cloud-wallet balances. */
    private static Object delete(Req r) {
        JsonObject u = r.login();
        JsonObject a = r.db.ownAccount(u, r.needInt("id"));
        String name = str(a, "name");
        if (!name.equals(r.need("name"))) {
            throw new ApiError(ApiError.BAD_REQUEST);
        }
        r.db.arr("accounts").remove(a);
        for (JsonObject ob : list(r.db.arr("observers"))) {
            if (name.equals(str(ob, "accountName"))) {
                r.db.arr("observers").remove(ob);
            }
        }
        r.db.obj(r.db.obj(r.db.st, "wallet"), "balances").remove(String.valueOf(integer(a, "id")));
        for (JsonObject x : list(r.db.arr("users"))) {
            if (x.has("defaultMiner") && name.equals(str(x.getAsJsonObject("defaultMiner"), "miner"))) {
                x.remove("defaultMiner");
            }
        }
        return null;
    }

    /** The JSON body {name, privateView|hideBill} of the owner's switch. */
    private static Object setFlag(Req r, String flag) {
        JsonObject a = r.db.ownAccount(r.login(), r.need("name"));
        JsonElement v = r.body.get(flag);
        if (v == null || !v.isJsonPrimitive()) {
            throw new ApiError(ApiError.BAD_REQUEST);
        }
        a.addProperty(flag, v.getAsBoolean());
        return null;
    }

    private static Object addFollow(Req r) {
        JsonObject u = r.login();
        String currency = r.need("currency");
        String wallet = r.need("wallet");
        if (!r.db.knownCurrency(currency)) {
            throw new ApiError(ApiError.BAD_REQUEST);
        }
        if (wallet.startsWith("sp_")) {
            throw new ApiError(ApiError.CANNOT_FOLLOW_ACCOUNT);
        }
        JsonArray follows = r.db.arr("follows");
        for (JsonObject f : list(follows)) {
            if (integer(f, "userId") == integer(u, "id") && currency.equalsIgnoreCase(str(f, "currency"))
                    && wallet.equals(str(f, "wallet"))) {
                throw new ApiError(ApiError.ALREADY_FOLLOWED);
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", r.db.nextId("follow", follows));
        f.addProperty("userId", integer(u, "id"));
        f.addProperty("currency", currency);
        f.addProperty("wallet", wallet);
        f.addProperty("name", memo(r, "name"));
        follows.add(f);
        JsonObject out = new JsonObject();
        out.add("id", f.get("id"));
        out.add("name", f.get("name"));
        return out;
    }

    private static JsonObject myFollow(Req r) {
        JsonObject u = r.login();
        JsonObject f = Store.byId(r.db.arr("follows"), r.needInt("id"));
        if (f == null || integer(f, "userId") != integer(u, "id")) {
            throw new ApiError(ApiError.NO_SUCH_FOLLOW);
        }
        return f;
    }

    private static Object observersUnder(Req r) {
        JsonObject a = r.db.ownAccount(r.login(), r.need("accountName"));
        JsonArray out = new JsonArray();
        for (JsonObject ob : list(r.db.arr("observers"))) {
            if (str(a, "name").equals(str(ob, "accountName"))) {
                JsonObject viewer = r.db.user(integer(ob, "userId"));
                JsonObject o = new JsonObject();
                o.add("id", ob.get("id"));
                o.addProperty("observerEmail", str(viewer, "email"));
                o.addProperty("observerNick", str(viewer, "name"));
                o.addProperty("avatar", str(viewer, "avatar"));
                o.add("createdAt", ob.get("createdAt"));
                o.add("status", ob.get("status"));
                out.add(o);
            }
        }
        return out;
    }

    private static Object createObserver(Req r) {
        JsonObject u = r.login();
        JsonObject a = r.db.ownAccount(u, r.need("accountName"));
        JsonObject viewer = UserApi.byEmail(r.db, r.need("email"));
        if (viewer == null || viewer == u) {
            throw new ApiError(ApiError.NO_SUCH_OBSERVER_USER);
        }
        JsonArray observers = r.db.arr("observers");
        for (JsonObject ob : list(observers)) {
            if (integer(ob, "userId") == integer(viewer, "id") && str(a, "name").equals(str(ob, "accountName"))) {
                throw new ApiError(ApiError.OBSERVER_EXISTS);
            }
        }
        JsonObject ob = new JsonObject();
        ob.addProperty("id", r.db.nextId("observer", observers));
        ob.addProperty("accountName", str(a, "name"));
        ob.addProperty("userId", integer(viewer, "id"));
        ob.addProperty("memo", "");
        ob.addProperty("status", 0);
        ob.addProperty("createdAt", Store.iso(r.db.now()));
        observers.add(ob);
        return null;
    }

    /** An observer entry of the caller (the invited user), or also of the account's owner. */
    private static JsonObject observerOf(Req r, boolean ownerToo) {
        JsonObject u = r.login();
        JsonObject ob = Store.byId(r.db.arr("observers"), r.needInt("id"));
        if (ob != null) {
            JsonObject a = r.db.account(str(ob, "accountName"));
            boolean mine = integer(ob, "userId") == integer(u, "id");
            boolean owner = a != null && integer(a, "owner") == integer(u, "id");
            if (mine || (ownerToo && owner)) {
                return ob;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND);
    }
}
