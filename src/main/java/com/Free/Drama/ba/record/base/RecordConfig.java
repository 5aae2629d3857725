package com.Free.Drama.ba.record.base;

import android.content.Context;

import com.Free.Drama.AesUtil;

/**
 * Settings of the event pipeline: the Controller that EventLogger encrypts upload bodies and signs
 * its query with.
 */
public class RecordConfig {

    public interface Controller {
        String encrypt(String body);

        String sign(Context context, String path, String et, String nonce);
    }

    /**
     * The app's own encryption: AesUtil's body encryption and request signature.
     */
    public static final Controller AES = new Controller() {
        @Override
        public String encrypt(String body) {
            return AesUtil.encrypt(body, false);
        }

        @Override
        public String sign(Context context, String path, String et, String nonce) {
            return AesUtil.buildSign(path, et, nonce);
        }
    };
}
