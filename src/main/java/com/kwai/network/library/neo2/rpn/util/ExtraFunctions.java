/*
 * Supplies three named functions for an RPN expression evaluator: URL-encode, URL-decode, and a
 * URL parser that returns a Url value. Each function reads its input only from the key argument
 * and ignores token and value. A null input gives an empty string for encode and decode, and null
 * for parse.
 */
package com.kwai.network.library.neo2.rpn.util;

import android.net.Uri;

import androidx.annotation.Keep;

import com.kwai.network.rpn.RpnFunction;
import com.kwai.network.rpn.RpnToken;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ExtraFunctions {
    public static RpnFunction urlEncodeFunction = new RpnFunction("urlEncode", 1) {
        @Override
        public Object call(RpnToken token, Object key, Object value) {
            // A null input returns an empty string instead of the text "null" that String.valueOf
            // would produce.
            if (key == null) {
                return "";
            }
            try {
                // String.valueOf lets non-string inputs such as numbers be encoded. URLEncoder
                // uses form encoding, so "a b&c" becomes "a+b%26c".
                return URLEncoder.encode(String.valueOf(key), "utf-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch only wraps the checked
                // exception.
                throw new RuntimeException("urlEncode fail", e);
            }
        }
    };

    public static RpnFunction urlDecodeFunction = new RpnFunction("urlDecode", 1) {
        @Override
        public Object call(RpnToken token, Object key, Object value) {
            if (key == null) {
                return "";
            }
            try {
                // The key is cast to String here, so a non-string input throws ClassCastException,
                // which this catch does not handle. Form decoding turns "+" back into a space.
                return URLDecoder.decode((String) key, "utf-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("urlDecode fail", e);
            }
        }
    };

    @Keep
    public static class Url {
        public String scheme;
        public String host;
        public int port;
        public String path;
        public Map<String, String> query;
        public String fragment;
    }

    public static RpnFunction parseUrlFunction = new RpnFunction("parseUrl", 1) {
        @Override
        public Object call(RpnToken token, Object key, Object value) {
            if (key == null) {
                return null;
            }
            try {
                Uri uri = Uri.parse((String) key);
                Url urlAst = new Url();
                urlAst.scheme = uri.getScheme();
                urlAst.host = uri.getHost();
                urlAst.port = uri.getPort() > 0 ? uri.getPort() : 0;
                urlAst.path = uri.getPath();
                urlAst.query = new HashMap<>();
                // getQueryParameterNames throws UnsupportedOperationException for an opaque URI
                // such as "mailto:x", and the catch below turns that into null. For a repeated
                // name, getQueryParameter keeps only the first decoded value, so "?a=1&a=2" stores
                // a="1".
                Set<String> keys = uri.getQueryParameterNames();
                for (String k : keys) {
                    urlAst.query.put(k, uri.getQueryParameter(k));
                }
                urlAst.fragment = uri.getFragment();
                return urlAst;
            } catch (Exception e) {
                return null;
            }
        }
    };

}
