/*
 * Gson-mapped response with a code, a message and a data payload that holds a level and a list of
 * info entries. Each info entry carries a title, an amount, an id, counters and limits for video
 * plays, sign-ins and activity levels, a withdraw percent, a grade, a state and a selected flag.
 * All three classes are plain Serializable holders with getters and setters and no checks. JSON
 * keys that are absent leave Java defaults: 0, 0.0 or null.
 */
package com.torlerel.drama.uicomponents.gold.entry;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CoinPageEntity implements Serializable {

    /**
     * Only stored here; no value of code is interpreted in this class.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Holds the level and the entry list that sit under the "data" key.
     */
    public static class DataDTO implements Serializable {

        @SerializedName("level")
        private int level;
        @SerializedName("info")
        private List<InfoDTO> info;

        public int getLevel() {
            return level;
        }

        public List<InfoDTO> getInfo() {
            return info;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setInfo(List<InfoDTO> info) {
            this.info = info;
        }

        /**
         * One entry of the list; each field maps to the JSON key named in its annotation.
         */
        public static class InfoDTO implements Serializable {

            @SerializedName("title")
            private String title;
            /**
             * Has no annotation, so Gson reads and writes it under the key "amount", which is the
             * field name.
             */
            private double amount;
            @SerializedName("id")
            private String id;
            @SerializedName("play_video_count")
            private int playVideoCount;
            @SerializedName("sign_limit")
            private int signLimit;
            @SerializedName("sign_pass_limit")
            private int signPassLimit;
            @SerializedName("sign_pass_count")
            private int signPassCount;
            @SerializedName("sign_days")
            private int signDays;
            @SerializedName("active_level")
            private int activeLevel;
            @SerializedName("active_level_limit")
            private int activeLevelLimit;
            /**
             * Kept as a double with no range enforced, so any number in the JSON is accepted.
             */
            @SerializedName("withdraw_percent")
            private double withdrawPercent;
            @SerializedName("grade")
            private int grade;
            /**
             * Neither field has an annotation, so Gson maps them to the keys "state" and
             * "selected".
             */
            private int state;
            private int selected;

            public String getTitle() {
                return title;
            }

            public double getAmount() {
                return amount;
            }

            public String getId() {
                return id;
            }

            public int getPlayVideoCount() {
                return playVideoCount;
            }

            public int getSignLimit() {
                return signLimit;
            }

            public int getSignPassLimit() {
                return signPassLimit;
            }

            public int getSignPassCount() {
                return signPassCount;
            }

            public int getSignDays() {
                return signDays;
            }

            public int getActiveLevel() {
                return activeLevel;
            }

            public int getActiveLevelLimit() {
                return activeLevelLimit;
            }

            public double getWithdrawPercent() {
                return withdrawPercent;
            }

            public int getGrade() {
                return grade;
            }

            public int getState() {
                return state;
            }

            public int getSelected() {
                return selected;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPlayVideoCount(int playVideoCount) {
                this.playVideoCount = playVideoCount;
            }

            public void setSignLimit(int signLimit) {
                this.signLimit = signLimit;
            }

            public void setSignPassLimit(int signPassLimit) {
                this.signPassLimit = signPassLimit;
            }

            public void setSignPassCount(int signPassCount) {
                this.signPassCount = signPassCount;
            }

            public void setSignDays(int signDays) {
                this.signDays = signDays;
            }

            public void setActiveLevel(int activeLevel) {
                this.activeLevel = activeLevel;
            }

            public void setActiveLevelLimit(int activeLevelLimit) {
                this.activeLevelLimit = activeLevelLimit;
            }

            public void setWithdrawPercent(double withdrawPercent) {
                this.withdrawPercent = withdrawPercent;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }
        }
    }
}
