// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar.cache.CookieCache): the
// in-memory cookies of a PersistentCookieJar.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {

    /** Adds the cookies, each replacing a held cookie with the same name, domain and path. */
    void addAll(Collection<Cookie> cookies);

    void clear();
}
