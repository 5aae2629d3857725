/*
 * Describes one drama entry as received from the API. Gson fills the fields from the JSON keys
 * named in their @SerializedName annotations, and the class is Serializable so an entry can be
 * written with Java serialization. Apart from getters and setters, the only logic is
 * isPangleSource, which reads the isTest flag. position has no annotation, so Gson would fill it
 * from a key named position if one is present; otherwise it keeps the int default 0.
 */
package com.torlerel.drama.video.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoPlayData implements Serializable {

    @SerializedName("lang")
    private String lang;
    /**
     * Boxed Integer fields such as this stay null when their key is absent, so callers that unbox
     * them need a null check first.
     */
    @SerializedName("play_count")
    private Integer playCount;
    @SerializedName("total")
    private Integer total;
    @SerializedName("cover_image")
    private String coverImage;
    @SerializedName("url_prefix")
    private String urlPrefix;
    @SerializedName("skit_id")
    private String skitId;
    @SerializedName("desc")
    private String desc;
    @SerializedName("title")
    private String title;
    @SerializedName("tv_id")
    private Integer tvId;
    /**
     * Wildcard lists leave the element type open, so Gson builds the elements as its generic
     * Object types, for instance numbers as Double.
     */
    @SerializedName("tv_type")
    private List<?> tvType;
    @SerializedName("red_count")
    private Integer redCount;
    @SerializedName("unlock_list")
    private List<?> unlockList;
    /**
     * Unlike the two wildcard lists, these elements are read as Integer.
     */
    @SerializedName("video_unlock_list")
    private List<Integer> videoUnlockList;
    @SerializedName("video_level_cash")
    private Integer videoLevelCash;
    @SerializedName("is_test")
    private Integer isTest;
    private int position;

    public String getLang() {
        return lang;
    }

    public Integer getPlayCount() {
        return playCount;
    }

    public Integer getTotal() {
        return total;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public String getSkitId() {
        return skitId;
    }

    public Integer getRedCount() {
        return redCount;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTvId() {
        return tvId;
    }

    public List<?> getTvType() {
        return tvType;
    }

    public List<?> getUnlockList() {
        return unlockList;
    }

    public Integer getVideoLevelCash() {
        return videoLevelCash;
    }

    public List<Integer> getVideoUnlockList() {
        return videoUnlockList;
    }

    public int getPosition() {
        return position;
    }

    public Integer getIsTest() {
        return isTest;
    }

    /**
     * True only when isTest is exactly 1, so null, 0 or any other value gives false. Checking for
     * null first avoids unboxing a missing value.
     */
    public boolean isPangleSource() {
        return isTest != null && isTest == 1;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setPlayCount(Integer playCount) {
        this.playCount = playCount;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public void setSkitId(String skitId) {
        this.skitId = skitId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTvId(Integer tvId) {
        this.tvId = tvId;
    }

    public void setTvType(List<?> tvType) {
        this.tvType = tvType;
    }

    public void setRedCount(Integer redCount) {
        this.redCount = redCount;
    }

    public void setUnlockList(List<?> unlockList) {
        this.unlockList = unlockList;
    }

    public void setVideoUnlockList(List<Integer> videoUnlockList) {
        this.videoUnlockList = videoUnlockList;
    }


    public void setPosition(int position) {
        this.position = position;
    }

    public void setVideoLevelCash(Integer videoLevelCash) {
        this.videoLevelCash = videoLevelCash;
    }

    public void setIsTest(Integer isTest) {
        this.isTest = isTest;
    }


}
