/*
 * Gson-mapped model of a collections response: a top-level code, message and data object, where
 * data wraps the list of collected skit entries. Each @SerializedName ties a Java field to its
 * snake_case JSON key, so renaming a Java field is harmless but changing an annotation string
 * breaks parsing of that key. All three classes implement Serializable, so a parsed response or a
 * single entry can be put into a Bundle or Intent only while every nested type stays Serializable.
 * Numeric fields are boxed Integer, so a key missing from the JSON makes the getter return null
 * rather than 0.
 */
package com.Free.Drama.page_ui.collections.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CollectionBean implements Serializable {

    /**
     * Boxed, so an absent code reads as null; comparing it with an int unboxes it and throws
     * NullPointerException in that case.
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

    public static class DataDTO implements Serializable {

        /**
         * Null when the JSON omits collect_skits, but an empty list when the key holds an empty
         * array, so callers that iterate it must handle both cases.
         */
        @SerializedName("collect_skits")
        private List<CollectSkitsDTO> collectSkits;

        public List<CollectSkitsDTO> getCollectSkits() {
            return collectSkits;
        }

        public void setCollectSkits(List<CollectSkitsDTO> collectSkits) {
            this.collectSkits = collectSkits;
        }

        /**
         * One entry of collect_skits; like code, every Integer field here can be null when its key
         * is absent.
         */
        public static class CollectSkitsDTO implements Serializable {
            @SerializedName("skit_id")
            private String skitId;
            @SerializedName("title")
            private String title;
            @SerializedName("desc")
            private String desc;
            @SerializedName("cover_image")
            private String coverImage;
            @SerializedName("tv_id")
            private Integer tvId;
            @SerializedName("lang")
            private String lang;
            @SerializedName("total")
            private Integer total;
            @SerializedName("red_count")
            private Integer redCount;
            @SerializedName("play_count")
            private Integer playCount;
            @SerializedName("is_collect")
            private Integer isCollect;
            @SerializedName("video_level_cash")
            private Integer videoLevelCash;
            @SerializedName("last_update_time")
            private Integer lastUpdateTime;

            /**
             * Gson builds these lists from JSON arrays; a missing key or a JSON null leaves the
             * field null rather than empty.
             */
            @SerializedName("tv_type")
            private List<String> tvType;
            @SerializedName("video_unlock_list")
            private List<Integer> videoUnlockList;

            private String show_date_desc;

            public String getCoverImage() {
                return coverImage;
            }

            public String getDesc() {
                return desc;
            }

            public Integer getIsCollect() {
                return isCollect;
            }

            public String getLang() {
                return lang;
            }

            public Integer getLastUpdateTime() {
                return lastUpdateTime;
            }

            public Integer getPlayCount() {
                return playCount;
            }

            public Integer getRedCount() {
                return redCount;
            }

            public String getShow_date_desc() {
                return show_date_desc;
            }

            public String getSkitId() {
                return skitId;
            }

            public String getTitle() {
                return title;
            }

            public Integer getTotal() {
                return total;
            }

            public Integer getTvId() {
                return tvId;
            }

            public List<String> getTvType() {
                return tvType;
            }

            public Integer getVideoLevelCash() {
                return videoLevelCash;
            }

            /**
             * Returns the stored list itself, so a caller that modifies the result changes this
             * entry as well.
             */
            public List<Integer> getVideoUnlockList() {
                return videoUnlockList;
            }

            public void setCoverImage(String coverImage) {
                this.coverImage = coverImage;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setIsCollect(Integer isCollect) {
                this.isCollect = isCollect;
            }

            public void setLang(String lang) {
                this.lang = lang;
            }

            public void setLastUpdateTime(Integer lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setPlayCount(Integer playCount) {
                this.playCount = playCount;
            }

            public void setRedCount(Integer redCount) {
                this.redCount = redCount;
            }

            public void setShow_date_desc(String show_date_desc) {
                this.show_date_desc = show_date_desc;
            }

            public void setSkitId(String skitId) {
                this.skitId = skitId;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotal(Integer total) {
                this.total = total;
            }

            public void setTvId(Integer tvId) {
                this.tvId = tvId;
            }

            public void setTvType(List<String> tvType) {
                this.tvType = tvType;
            }

            public void setVideoLevelCash(Integer videoLevelCash) {
                this.videoLevelCash = videoLevelCash;
            }

            public void setVideoUnlockList(List<Integer> videoUnlockList) {
                this.videoUnlockList = videoUnlockList;
            }
        }


    }
}
