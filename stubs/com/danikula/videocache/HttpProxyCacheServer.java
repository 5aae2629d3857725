// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, not served): no local
// proxy runs; a URL whose file is in the cache directory (video-cache/<md5 of the URL>) is handed back as
// that file, any other URL as itself.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class HttpProxyCacheServer {
    private final File cacheRoot;

    public HttpProxyCacheServer(Context context) {
        cacheRoot = new File(context.getCacheDir(), "video-cache");
    }

    public boolean isCached(String url) {
        return getCacheFile(url).isFile();
    }

    public File getCacheFile(String url) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(cacheRoot, String.format("%032x", new BigInteger(1, md5)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String getProxyUrl(String url) {
        return isCached(url) ? getCacheFile(url).toURI().toString() : url;
    }
}
