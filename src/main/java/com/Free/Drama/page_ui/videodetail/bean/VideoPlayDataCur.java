/*
 * Serializable holder for a play-data reply: a code, a message and a nested data object whose
 * res_data carries one show's details and its unlock list. Every field is private, and the plain
 * getters and setters do no checks, defaults or copies.
 */
package com.Free.Drama.page_ui.videodetail.bean;

import java.io.Serializable;
import java.util.List;

public class VideoPlayDataCur implements Serializable {

    private int code;
    private DataBeans data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBeans getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeans data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Its only content is res_data, which stays null until set, so callers must null-check it
     * before reading show details.
     */
    public static class DataBeans implements Serializable {

        private ResDataBeans res_data;

        public ResDataBeans getRes_data() {
            return res_data;
        }

        public void setRes_data(ResDataBeans res_data) {
            this.res_data = res_data;
        }

        /**
         * is_test is a boxed Integer, so unlike play_count, total and tv_id it can be null when
         * never set.
         */
        public static class ResDataBeans implements Serializable {

            private String cover_image;
            private String desc;
            private Integer is_test;
            private String lang;
            private int play_count;
            private String title;
            private int total;
            private int tv_id;
            private String url_prefix;
            /**
             * Stays null until set; nothing here fills it with an empty list.
             */
            private List<Integer> video_unlock_list;

            public String getCover_image() {
                return cover_image;
            }

            public String getDesc() {
                return desc;
            }

            /**
             * May return null; assigning the result to an int unboxes it and throws
             * NullPointerException in that case.
             */
            public Integer getIs_test() {
                return is_test;
            }

            public String getLang() {
                return lang;
            }

            public int getPlay_count() {
                return play_count;
            }

            public String getTitle() {
                return title;
            }

            public int getTotal() {
                return total;
            }

            public int getTv_id() {
                return tv_id;
            }

            public String getUrl_prefix() {
                return url_prefix;
            }

            /**
             * Returns the stored list itself, not a copy, so a caller's edits change this object's
             * data.
             */
            public List<Integer> getVideo_unlock_list() {
                return video_unlock_list;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setIs_test(Integer is_test) {
                this.is_test = is_test;
            }

            public void setLang(String lang) {
                this.lang = lang;
            }

            public void setPlay_count(int play_count) {
                this.play_count = play_count;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setTv_id(int tv_id) {
                this.tv_id = tv_id;
            }

            public void setUrl_prefix(String url_prefix) {
                this.url_prefix = url_prefix;
            }

            /**
             * Keeps the caller's list without copying, so later changes to that list show up here.
             */
            public void setVideo_unlock_list(List<Integer> video_unlock_list) {
                this.video_unlock_list = video_unlock_list;
            }
        }
    }
}
