/*
 * Keeps a process-wide map of cookie names to values and sends every entry as a cookie, scoped to
 * the request's host, on each request of the client that RetrofitHttpManager builds. addCookie and
 * removeCookie change the map at any time.
 */
package com.Free.Drama.common.refit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 每个请求都带上的 cookie（如 yid）；服务器下发的 cookie 不保存
 */
public class CookieUtils {
    /**
     * A concurrent map, so loadForRequest can iterate it while another thread adds or removes a
     * name.
     */
    private static final Map<String, String> cookies = new ConcurrentHashMap<>();

    static final CookieJar cookieJar = new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> list) {
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> list = new ArrayList<>();
            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                list.add(new Cookie.Builder().name(entry.getKey()).value(entry.getValue()).domain(url.host()).build());
            }
            return list;
        }
    };

    public static void addCookie(String name, String value) {
        // A null value (no account yet) sends no cookie of that name.
        if (value == null) {
            cookies.remove(name);
        } else {
            cookies.put(name, value);
        }
    }

    public static void removeCookie(String name) {
        cookies.remove(name);
    }
}
