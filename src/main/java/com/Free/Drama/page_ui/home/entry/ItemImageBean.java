/*
 * Models a paged list response whose data holds choice_skits entries, a total_page count and an
 * upper_part_skits array that mixes objects and arrays. Gson fills choiceSkits and totalPage
 * through their annotations. upperModules is transient, so Gson skips it, and
 * parseUpperPartFromRaw must afterwards be run on the same raw response body to fill it. That
 * method re-reads the body with org.json, turns each JSON object into a grid module and each
 * non-empty JSON array into a group of horizontal sections, and stores the list on the DataDTO.
 * Grid and horizontal sections both reuse ChoiceSkitsDTO for their video lists.
 */
package com.Free.Drama.page_ui.home.entry;

import android.text.TextUtils;

import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.refit.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemImageBean implements Serializable {

    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        @SerializedName("choice_skits")
        private List<ChoiceSkitsDTO> choiceSkits;
        @SerializedName("total_page")
        private Integer totalPage;

        /**
         * One drama entry, used in choice_skits and in both section types; the unannotated ints
         * and skit_id bind by field name.
         */
        public static class ChoiceSkitsDTO implements Serializable {
            @SerializedName("cover_image")
            private String coverImage;
            @SerializedName("desc")
            private String desc;
            @SerializedName("is_test")
            private Integer isTest;
            @SerializedName("lang")
            private String lang;
            private int new_flag;
            @SerializedName("play_count")
            private Integer playCount;
            private int popular_flag;
            private int recommend_flag;
            @SerializedName("red_count")
            private Integer redCount;
            private String skit_id;
            @SerializedName("title")
            private String title;
            @SerializedName("total")
            private Integer total;
            /**
             * tvId is a primitive long: an absent key reads as 0, and the JSON value must be a
             * whole number.
             */
            @SerializedName("tv_id")
            private long tvId;
            /**
             * The element type is left open, so Gson fills this list with whatever it infers from
             * the JSON (maps, strings, doubles) rather than a fixed class.
             */
            @SerializedName("unlock_list")
            private List<?> unlockList;
            @SerializedName("video_level_cash")
            private Integer videoLevelCash;
            @SerializedName(value = "video_unlock_list")
            private List<Integer> videoUnlockList;


            public String getCoverImage() {
                return coverImage;
            }

            public void setCoverImage(String coverImage) {
                this.coverImage = coverImage;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public Integer getIsTest() {
                return isTest;
            }

            public void setIsTest(Integer isTest) {
                this.isTest = isTest;
            }

            public String getLang() {
                return lang;
            }

            public void setLang(String lang) {
                this.lang = lang;
            }

            public int getNew_flag() {
                return new_flag;
            }

            public void setNew_flag(int new_flag) {
                this.new_flag = new_flag;
            }

            public Integer getPlayCount() {
                return playCount;
            }

            public void setPlayCount(Integer playCount) {
                this.playCount = playCount;
            }

            public int getPopular_flag() {
                return popular_flag;
            }

            public void setPopular_flag(int popular_flag) {
                this.popular_flag = popular_flag;
            }

            public int getRecommend_flag() {
                return recommend_flag;
            }

            public void setRecommend_flag(int recommend_flag) {
                this.recommend_flag = recommend_flag;
            }

            public Integer getRedCount() {
                return redCount;
            }

            public void setRedCount(Integer redCount) {
                this.redCount = redCount;
            }

            public String getSkit_id() {
                return skit_id;
            }

            public void setSkit_id(String skit_id) {
                this.skit_id = skit_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public Integer getTotal() {
                return total;
            }

            public void setTotal(Integer total) {
                this.total = total;
            }

            public long getTvId() {
                return tvId;
            }

            public void setTvId(long tvId) {
                this.tvId = tvId;
            }

            public List<?> getUnlockList() {
                return unlockList;
            }

            public void setUnlockList(List<?> unlockList) {
                this.unlockList = unlockList;
            }


            public List<Integer> getVideoUnlockList() {
                return videoUnlockList;
            }

            public void setVideoUnlockList(List<Integer> videoUnlockList) {
                this.videoUnlockList = videoUnlockList;
            }

            public Integer getVideoLevelCash() {
                return videoLevelCash;
            }

            public void setVideoLevelCash(Integer videoLevelCash) {
                this.videoLevelCash = videoLevelCash;
            }

            /**
             * Returns true only when isTest is exactly 1. The null check comes first, so an absent
             * is_test gives false instead of a NullPointerException from unboxing. For example,
             * null gives false, 0 gives false and 1 gives true.
             */
            public boolean isPangleSource() {
                return isTest != null && isTest == 1;
            }
        }

        /**
         * transient keeps this field out of both Gson and Java serialization, so it is null after
         * a normal parse and is dropped when DataDTO is serialized; parseUpperPartFromRaw is what
         * fills it.
         */
        private transient List<UpperModule> upperModules;


        /**
         * Payload of a grid module: one title over a video list, bound from a single JSON object
         * in upper_part_skits.
         */
        public static class UpperGridSection implements Serializable {

            @SerializedName("title")
            private String title;
            @SerializedName("video_list")
            private List<ChoiceSkitsDTO> videoList;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ChoiceSkitsDTO> getVideoList() {
                return videoList;
            }

            public void setVideoList(List<ChoiceSkitsDTO> videoList) {
                this.videoList = videoList;
            }
        }

        /**
         * One horizontal row with a title, a para_link string and its videos; rows arrive grouped
         * inside a nested JSON array.
         */
        public static class UpperHoriSection implements Serializable {
            @SerializedName("title")
            private String title;
            @SerializedName("para_link")
            private String paraLink;
            @SerializedName("video_list")
            private List<ChoiceSkitsDTO> videoList;

            public String getParaLink() {
                return paraLink;
            }

            public void setParaLink(String paraLink) {
                this.paraLink = paraLink;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ChoiceSkitsDTO> getVideoList() {
                return videoList;
            }

            public void setVideoList(List<ChoiceSkitsDTO> videoList) {
                this.videoList = videoList;
            }
        }

        /**
         * Tagged union: type picks which field is filled, gridSection for TYPE_GRID and
         * horiSections for TYPE_HORI_GROUP, and the other stays null. Any new type needs a new
         * constant and a matching branch in parseUpperPartFromRaw.
         */
        public static class UpperModule implements Serializable {
            public static final int TYPE_GRID = 1;
            public static final int TYPE_HORI_GROUP = 2;

            public int type;
            public UpperGridSection gridSection;
            public List<UpperHoriSection> horiSections;
        }

        public List<ChoiceSkitsDTO> getChoiceSkits() {
            return choiceSkits;
        }

        public void setChoiceSkits(List<ChoiceSkitsDTO> choiceSkits) {
            this.choiceSkits = choiceSkits;
        }

        public Integer getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(Integer totalPage) {
            this.totalPage = totalPage;
        }

        public List<UpperModule> getUpperModules() {
            return upperModules;
        }

        public void setUpperModules(List<UpperModule> upperModules) {
            this.upperModules = upperModules;
        }

        /**
         * Fills data.upperModules from the raw body and keeps the array order. It returns without
         * touching data when the body is empty, data is null, the root has no data object, or
         * upper_part_skits is missing or empty. Modules are collected in a local list and stored
         * only at the end, so an error midway leaves upperModules as it was, and an array with no
         * usable items stores an empty list rather than null.
         */
        public static void parseUpperPartFromRaw(String responseBody, DataDTO data) {
            if (TextUtils.isEmpty(responseBody) || data == null) return;
            try {
                JSONObject root = new JSONObject(responseBody);
                JSONObject dataObj = root.optJSONObject("data");
                if (dataObj == null) return;

                JSONArray arr = dataObj.optJSONArray("upper_part_skits");
                if (arr == null || arr.length() == 0) return;

                // The shared Gson from GsonUtils binds the section classes and their
                // ChoiceSkitsDTO lists through their @SerializedName annotations.
                Gson gson = GsonUtils.getGson();
                List<UpperModule> modules = new ArrayList<>();
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // UpperHoriSection objects rather than plain maps.
                Type horiListType = new TypeToken<List<UpperHoriSection>>() {
                }.getType();

                // A JSON object is a grid section, a JSON array is a group of horizontal sections
                for (int i = 0; i < arr.length(); i++) {
                    // Items that are neither an object nor an array, such as strings, numbers or
                    // JSONObject.NULL, match no branch and are dropped.
                    Object item = arr.get(i);

                    if (item instanceof JSONObject) {
                        // Each item is written back to text with toString and handed to Gson,
                        // because org.json and Gson share no tree types.
                        UpperGridSection section = gson.fromJson(item.toString(), UpperGridSection.class);
                        if (section != null) {
                            UpperModule module = new UpperModule();
                            module.type = UpperModule.TYPE_GRID;
                            module.gridSection = section;
                            modules.add(module);
                        }
                    } else if (item instanceof JSONArray) {
                        List<UpperHoriSection> list = gson.fromJson(item.toString(), horiListType);
                        // An empty nested array adds no module. For example, [{grid}, [row, row],
                        // []] yields two modules: a grid and a group of two rows.
                        if (list == null || list.isEmpty()) continue;

                        UpperModule module = new UpperModule();
                        module.type = UpperModule.TYPE_HORI_GROUP;
                        module.horiSections = list;
                        modules.add(module);
                    }
                }

                data.setUpperModules(modules);
            } catch (Exception e) {
                LogUtils.log("ItemImageBean", "parseUpperPartFromRaw error=" + e.getMessage());
            }
        }
    }

}
