/*
 * Holds the logging settings as a snapshot that has no setters: device id, log directory, size
 * limits in megabytes, expiry in seconds, console and file switches, level and a master enable
 * flag. A Context-bound Builder collects them with chained setters, each returning the same
 * Builder. The Builder resolves a default directory from the Context. build() then copies every
 * builder field into the private constructor.
 */
package com.prirovio.common.env.config;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class LogConfig {
    private String deviceId = ""; //设备ID
    private String logPath;//日志路径
    private int maxLogSize = 100;     //最多日志文件占用空间 M
    private int singleLogSize = 2;  //单个日志文件占用空间 M
    /**
     * 7 * 24 * 60 * 60 = 604800 seconds, which is seven days.
     */
    private int expireTime = 7 * 24 * 60 * 60;//过期时间 秒
    private boolean consoleEnable = true;
    private boolean fileEnable = true;
    /**
     * The default of 2 equals LogLevel.VERBOSE.
     */
    private int logLevel = 2;
    private boolean enable = false;


    public int getExpireTime() {
        return expireTime;
    }

    public String getLogPath() {
        return logPath;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getSingleLogSize() {
        return singleLogSize;
    }

    public boolean isFileEnable() {
        return fileEnable;
    }

    public boolean isConsoleEnable() {
        return consoleEnable;
    }

    public int getMaxLogSize() {
        return maxLogSize;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getLogLevel() {
        return logLevel;
    }

    /**
     * This constructor is reachable only from Builder.build(), so each instance's logPath has
     * already passed the empty-path fallback.
     */
    private LogConfig(Builder builder) {
        this.deviceId = builder.deviceId;
        this.logPath = builder.logPath;
        this.maxLogSize = builder.maxLogSize;
        this.singleLogSize = builder.singleLogSize;
        this.expireTime = builder.expireTime;
        this.consoleEnable = builder.consoleEnable;
        this.fileEnable = builder.fileEnable;
        this.logLevel = builder.logLevel;
        this.enable = builder.enable;
    }

    public static class Builder {
        private String deviceId = "";
        private final Context context;
        private final String tag = "Log";  //默认tag
        private String logPath = null;           //root            路径下的目录
        private int maxLogSize = 100;     //最多日志文件占用空间 M
        private int singleLogSize = 2;  //单个日志文件占用空间 M
        /**
         * This field is public, so callers can change it directly as well as through
         * setExpireTime.
         */
        public int expireTime = 7 * 24 * 60 * 60;//过期时间 秒
        private boolean consoleEnable = true;
        private boolean fileEnable = true;
        private int logLevel = 2;
        private boolean enable = false;

        public Builder(Context context) {
            this.context = context;
            // The default path is "<filesDir>/Log". setLogPath can replace it before build().
            this.logPath = context.getFilesDir().getAbsolutePath() + File.separator + tag;
        }

        public Builder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setEnable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public LogConfig build() {
            // TextUtils.isEmpty is true for both null and "". For example, setLogPath(null) or
            // setLogPath("") ends up as "<cacheDir>/Log" rather than under the files dir.
            if (TextUtils.isEmpty(logPath)) {
                this.logPath = new File(context.getCacheDir(),
                        tag).getAbsolutePath();
            }
            return new LogConfig(this);
        }

        public Builder setDeviceId(String deviceId) {
            // There is no null check, so setDeviceId(null) replaces the "" default with null.
            this.deviceId = deviceId;
            return this;
        }

        public Builder setMaxLogSize(int maxLogSize) {
            this.maxLogSize = maxLogSize;
            return this;
        }
        public Builder setSingleLogSize(int singleLogSize) {
            this.singleLogSize = singleLogSize;
            return this;
        }

        public Builder setFileEnable(boolean fileEnable) {
            this.fileEnable = fileEnable;
            return this;
        }

        public Builder setLogPath(String path) {
            this.logPath = path;
            return this;
        }

        public Builder setConsoleEnable(boolean consoleEnable) {
            this.consoleEnable = consoleEnable;
            return this;
        }

        public Builder setExpireTime(int expireTime) {
            this.expireTime = expireTime;
            return this;
        }
    }

    /**
     * The codes are distinct ints whose numeric order does not match the declaration order; for
     * example, ERROR is 1 while INFO is 6.
     */
    public interface LogLevel {
        int VERBOSE = 0x2;
        int DEBUG = 0x4;
        int INFO = 0x6;
        int WARN = 0x5;
        int ERROR = 0x1;
        int ASSERT = 0x3;
    }
}
