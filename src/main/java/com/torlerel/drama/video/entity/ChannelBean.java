/*
 * Nothing in this class sets its fields, so they get values only by reflection, as a JSON parser
 * does. An absent field reads as null, or 0 for code.
 */
package com.torlerel.drama.video.entity;

import java.util.List;

/**
 * The home channel list: {code, message, data: [{key, title}]}.
 */
public class ChannelBean {
    private int code;
    private String message;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One channel entry. Key and title stay null when the entry lacks them.
     */
    public static class DataDTO {
        private String key;
        private String title;

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }
    }
}
