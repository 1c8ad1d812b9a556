/*
 * Implements java.net.CookieStore over an in-memory list of entries, each pairing a cookie with
 * the URI it came from and an absolute expiry time. The whole list is mirrored as a JSON array
 * under one SharedPreferences key: the constructor loads it, and each change (add, remove,
 * removeAll, or a purge of expired entries during get or getCookies) rewrites it through save.
 * Every public method is synchronized on the store, so worker threads share one consistent list.
 */
package com.sd.lib.http.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the missing part of the vendored library: a cookie store kept in SharedPreferences,
 * so the cookies outlive a restart. It is used through a java.net.CookieManager.
 */
public class SerializableCookieStore implements CookieStore {
    private static final String PREFERENCES_NAME = "sd_http_cookie";
    private static final String KEY_COOKIES = "cookies";

    private final SharedPreferences mPreferences;
    private final List<CookieItem> mItems = new ArrayList<>();

    public SerializableCookieStore(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        load();
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        // Removing first keeps at most one entry per name, domain and path; a Max-Age of 0
        // therefore only deletes the stored cookie.
        removeItem(cookie);
        if (cookie.getMaxAge() != 0) {
            // Example: Max-Age 3600 received at time t gives expiry t + 3,600,000 ms; a negative
            // Max-Age is kept as -1, a session cookie.
            final long expiry = cookie.getMaxAge() < 0 ? -1 : System.currentTimeMillis() + cookie.getMaxAge() * 1000;
            mItems.add(new CookieItem(uri, cookie, expiry));
        }
        save();
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        removeExpired();
        final String host = uri.getHost();
        final List<HttpCookie> list = new ArrayList<>();
        for (CookieItem item : mItems) {
            final String domain = item.cookie.getDomain();
            // A cookie with a domain is matched by HttpCookie.domainMatches; one without a domain
            // goes only to the exact host it came from, compared ignoring case, and a null host
            // matches none of those. Path and secure checks are done by the caller in Request.
            final boolean matches = domain != null
                    ? HttpCookie.domainMatches(domain, host)
                    : host != null && host.equalsIgnoreCase(item.uri.getHost());
            if (matches) {
                list.add(item.cookie);
            }
        }
        return list;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        removeExpired();
        final List<HttpCookie> list = new ArrayList<>();
        for (CookieItem item : mItems) {
            list.add(item.cookie);
        }
        return list;
    }

    @Override
    public synchronized List<URI> getURIs() {
        final List<URI> list = new ArrayList<>();
        for (CookieItem item : mItems) {
            // The contains check lists each URI once, in insertion order.
            if (!list.contains(item.uri)) {
                list.add(item.uri);
            }
        }
        return list;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        // uri is ignored; only the cookie's name, domain and path decide the match.
        final boolean removed = removeItem(cookie);
        save();
        return removed;
    }

    @Override
    public synchronized boolean removeAll() {
        final boolean removed = !mItems.isEmpty();
        mItems.clear();
        save();
        return removed;
    }

    /**
     * HttpCookie.equals compares name, domain and path.
     */
    private boolean removeItem(HttpCookie cookie) {
        boolean removed = false;
        for (Iterator<CookieItem> it = mItems.iterator(); it.hasNext(); ) {
            if (it.next().cookie.equals(cookie)) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    private void removeExpired() {
        boolean removed = false;
        for (Iterator<CookieItem> it = mItems.iterator(); it.hasNext(); ) {
            // hasExpired works from the cookie's own max-age and creation time; load sets max-age
            // to the remaining seconds, so a reloaded cookie expires at about the same moment.
            if (it.next().cookie.hasExpired()) {
                it.remove();
                removed = true;
            }
        }
        // Only a purge that removed something rewrites the preferences.
        if (removed) {
            save();
        }
    }

    private void save() {
        final JSONArray array = new JSONArray();
        try {
            for (CookieItem item : mItems) {
                final HttpCookie cookie = item.cookie;
                final JSONObject json = new JSONObject();
                json.put("uri", item.uri.toString());
                json.put("name", cookie.getName());
                json.put("value", cookie.getValue());
                json.put("domain", cookie.getDomain());
                json.put("path", cookie.getPath());
                // A null domain, path or port makes put drop the key, and load's optString then
                // reads it back as null.
                json.put("port", cookie.getPortlist());
                json.put("secure", cookie.getSecure());
                json.put("http_only", cookie.isHttpOnly());
                json.put("version", cookie.getVersion());
                json.put("expiry", item.expiry);
                array.put(json);
            }
        } catch (JSONException e) {
            // Rethrown unchecked, because the CookieStore methods cannot throw checked exceptions.
            throw new IllegalStateException(e);
        }
        mPreferences.edit().putString(KEY_COOKIES, array.toString()).apply();
    }

    /**
     * Reads the saved cookies back; expired ones are dropped.
     */
    private void load() {
        final String text = mPreferences.getString(KEY_COOKIES, null);
        if (text == null) {
            return;
        }
        try {
            final JSONArray array = new JSONArray(text);
            final long now = System.currentTimeMillis();
            for (int i = 0; i < array.length(); i++) {
                final JSONObject json = array.getJSONObject(i);
                final long expiry = json.getLong("expiry");
                // Entries with expiry -1 are always loaded; others load only while their expiry is
                // still ahead of now.
                if (expiry != -1 && expiry <= now) {
                    continue;
                }
                final HttpCookie cookie = new HttpCookie(json.getString("name"), json.getString("value"));
                cookie.setDomain(json.optString("domain", null));
                cookie.setPath(json.optString("path", null));
                cookie.setPortlist(json.optString("port", null));
                cookie.setSecure(json.getBoolean("secure"));
                cookie.setHttpOnly(json.getBoolean("http_only"));
                cookie.setVersion(json.getInt("version"));
                // Example: an expiry 90,500 ms ahead gives max-age 90 seconds, as integer division
                // drops the rest.
                cookie.setMaxAge(expiry == -1 ? -1 : (expiry - now) / 1000);
                mItems.add(new CookieItem(URI.create(json.getString("uri")), cookie, expiry));
            }
        } catch (JSONException e) {
            // A malformed array leaves the store empty rather than half loaded; the saved text
            // stays until the next save overwrites it.
            mItems.clear();
        }
    }

    private static class CookieItem {
        final URI uri;
        final HttpCookie cookie;
        /** Absolute time in ms when the cookie expires, or -1 for a session cookie. */
        final long expiry;

        CookieItem(URI uri, HttpCookie cookie, long expiry) {
            this.uri = uri;
            this.cookie = cookie;
            this.expiry = expiry;
        }
    }
}
