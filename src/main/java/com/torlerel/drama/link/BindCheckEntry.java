/*
 * Gson model of a response holding code, message and a DataDTO with channel, sub_channel,
 * check_info and extra strings. @SerializedName maps each JSON key to a Java field whose name may
 * differ. Both classes are Serializable, so the whole tree can be written with Java serialization.
 */
package com.torlerel.drama.link;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BindCheckEntry implements Serializable {

    /**
     * Because code is an Integer, a missing "code" key leaves it null rather than 0, and unboxing
     * getCode() into an int then throws NullPointerException.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("message")
    private String message;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Every field is a String, and Gson leaves a field null when its key is absent.
     */
    public static class DataDTO implements Serializable {

        @SerializedName("channel")
        private String channel;
        @SerializedName("check_info")
        private String checkInfo;
        @SerializedName("extra")
        private String extra;
        @SerializedName("sub_channel")
        private String subChannel;

        public String getChannel() {
            return channel;
        }

        public String getCheckInfo() {
            return checkInfo;
        }

        public String getExtra() {
            return extra;
        }

        public String getSubChannel() {
            return subChannel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setCheckInfo(String checkInfo) {
            this.checkInfo = checkInfo;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setSubChannel(String subChannel) {
            this.subChannel = subChannel;
        }
    }
}
