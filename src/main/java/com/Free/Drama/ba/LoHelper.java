/*
 * Gives the app one static entry point for analytics. CBuilder collects the Adjust key, debug
 * flag, SDK version, channel and an init listener, and init hands those values to
 * SdkManager.initialize. Event calls forward to EventLogger, lifecycle calls to AdjustHelper, and
 * the ID getters to an SdkManager instance. Nothing here checks that init ran first: each call
 * goes straight through to its delegate.
 */
package com.Free.Drama.ba;

import android.content.Context;

import com.Free.Drama.ba.record.base.AdjustHelper;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.ba.record.base.Params;
import com.Free.Drama.ba.record.base.SdkCallbacks;
import com.Free.Drama.ba.record.base.SdkManager;

import java.util.Map;

public class LoHelper {
    /**
     * Fetched once, when LoHelper is first loaded, and reused by the ID getters below. reportCore
     * instead calls getInstance on every use.
     */
    private static SdkManager logger = SdkManager.getInstance();

    /**
     * Mutable holder for init settings. Each setter returns the builder, so calls chain. Fields
     * left unset stay null or false and are passed on unchanged. The read side is a set of static
     * package-level getters that take the builder as an argument, which keeps it out of the public
     * chaining API.
     */
    public static class CBuilder {
        private String adjustKey;
        private boolean debug;
        private String sdkversion;
        private String channel;
        private SdkCallbacks.InitListener ALoggerListener;

        public CBuilder setAdjustKey(String adjustKey) {
            this.adjustKey = adjustKey;
            return this;
        }


        public CBuilder setDebug(boolean b) {
            this.debug = b;
            return this;
        }


        public CBuilder setSdkversion(String sdkversion) {
            this.sdkversion = sdkversion;
            return this;
        }

        public CBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public CBuilder setALoggerListener(SdkCallbacks.InitListener ALoggerListener) {
            this.ALoggerListener = ALoggerListener;
            return this;
        }

        static String getAdjustKey(CBuilder builder) {
            return builder.adjustKey;
        }

        static SdkCallbacks.InitListener getALoggerListener(CBuilder builder) {
            return builder.ALoggerListener;
        }

        static boolean isDebug(CBuilder builder) {
            return builder.debug;
        }

        static String getSdkVersion(CBuilder builder) {
            return builder.sdkversion;
        }

        static String getChannel(CBuilder builder) {
            return builder.channel;
        }
    }

    /**
     * Unpacks the builder field by field into SdkManager.initialize. A null builder throws
     * NullPointerException at the first getter.
     */
    public static void init(Context context, CBuilder builder) {
        SdkManager.initialize(context, CBuilder.getAdjustKey(builder), CBuilder.isDebug(builder),
                CBuilder.getChannel(builder), CBuilder.getSdkVersion(builder), CBuilder.getALoggerListener(builder));
    }

    public static void reportCore(Context context) {
        SdkManager.getInstance().reportCore(context);
    }

    /**
     * 事件日志上报
     */
    public static void evtNw(String eventName, Map<String, String> params, boolean isCore) {
        // isCore is passed through unchanged. evtAd below uses trackEvent instead, which takes no
        // core flag.
        EventLogger.trackCoreEvent(eventName, params, isCore);
    }


    /**
     * 广告事件上报
     */
    public static void evtAd(String eventName, Map<String, String> params) {
        EventLogger.trackEvent(eventName, params);
    }

    public static String getDid() {
        return logger.getDid();
    }

    public static String getMid() {
        return logger.getMid();
    }

    public static String getAid() {
        return logger.getAid();
    }

    public static String getClientVersion() {
        return logger.getClientVersion();
    }

    /**
     * 值类型映射
     */
    public static String value(String value) {
        // Only delegates to Params.wrap, the same helper AdjustHelper uses to build most of its
        // event keys, so callers can produce matching keys.
        return Params.wrap(value);
    }

    /**
     * Both lifecycle calls forward to AdjustHelper, which ignores them until its own init has
     * succeeded.
     */
    public static void onResume() {
        AdjustHelper.onResume();
    }

    public static void onPause() {
        AdjustHelper.onPause();
    }

}
