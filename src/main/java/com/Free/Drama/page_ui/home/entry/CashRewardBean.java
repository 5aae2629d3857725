/*
 * Models a JSON response made of an integer code, a message and a data block. The nested DataDTO
 * carries a cash balance, sign-in counters, reward amounts, unlock counts, pop-up flags and
 * red-status values. Fields tagged with @SerializedName bind to the named JSON key, and with
 * default Gson naming the rest bind under their own field names. Boxed fields (Integer, Double,
 * Boolean, List) stay null when their key is missing, while int fields fall back to 0, so readers
 * must null-check the boxed getters before unboxing. The class only holds values and has no logic
 * beyond plain getters and setters.
 */
package com.Free.Drama.page_ui.home.entry;

import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so an instance can travel in an Android Bundle or Intent extra; Java
 * serialization then needs every object reachable from it to be serializable as well.
 */
public class CashRewardBean implements Serializable {

    /**
     * Boxed Integer, so it is null when the response omits code, and comparing it with == against
     * an int literal then throws NullPointerException from unboxing.
     */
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
        /**
         * Double rather than double, so an absent cash_balance reads as null instead of 0.0.
         */
        @SerializedName("cash_balance")
        private Double cashBalance;
        /**
         * These snake_case ints carry no annotation, so their JSON keys are the field names
         * themselves; renaming one of them stops it from being filled.
         */
        private int task_point_num;
        private int user_level;
        private int sign_days;
        private int sign_pass_count;
        private int sign_in;
        @SerializedName("cash_reward")
        private Integer cashReward;
        private int gold_reward;


        /**
         * The annotation repeats the field name, which keeps the key fixed even if the field is
         * renamed.
         */
        @SerializedName("bubble_balance")
        private int bubble_balance;
        @SerializedName("unlock_counts")
        private List<Integer> unLockCounts;

        /**
         * Both window flags are Boolean and stay null when absent; unboxing one straight into an
         * if condition throws, so test it with Boolean.TRUE.equals.
         */
        @SerializedName("eject_challenge_window_flag")
        private Boolean ejectChallengeWindowFlag;

        @SerializedName("task_red_status")
        private Integer taskRedStatus;
        @SerializedName("novice_extract")
        private Integer noviceExtract;
        @SerializedName("eject_draw_window_flag")
        private Boolean ejectDrawWindowFlag;
        @SerializedName("guide")
        private Integer guide;
        @SerializedName("extract_red_status")
        private Integer extractRedStatus;


        /**
         * These three fields have no annotation, so they are filled only when the response carries
         * keys spelled exactly like the fields, or through their setters.
         */
        private int cash1_video_count;
        private int total_video_count;
        /**
         * Java serialization of DataDTO succeeds only while this field is null or holds a
         * serializable ShortPlay.
         */
        private ShortPlay shortPlay;

        public int getCash1_video_count() {
            return cash1_video_count;
        }

        public void setCash1_video_count(int cash1_video_count) {
            this.cash1_video_count = cash1_video_count;
        }

        public int getTotal_video_count() {
            return total_video_count;
        }

        public void setTotal_video_count(int total_video_count) {
            this.total_video_count = total_video_count;
        }

        public ShortPlay getShortPlay() {
            return shortPlay;
        }

        public void setShortPlay(ShortPlay shortPlay) {
            this.shortPlay = shortPlay;
        }

        public Integer getExtractRedStatus() {
            return extractRedStatus;
        }

        public void setExtractRedStatus(Integer extractRedStatus) {
            this.extractRedStatus = extractRedStatus;
        }

        public Integer getGuide() {
            return guide;
        }

        public void setGuide(Integer guide) {
            this.guide = guide;
        }

        public Boolean getEjectDrawWindowFlag() {
            return ejectDrawWindowFlag;
        }

        public void setEjectDrawWindowFlag(Boolean ejectDrawWindowFlag) {
            this.ejectDrawWindowFlag = ejectDrawWindowFlag;
        }


        public Integer getNoviceExtract() {
            return noviceExtract;
        }

        public void setNoviceExtract(Integer noviceExtract) {
            this.noviceExtract = noviceExtract;
        }

        /**
         * Reads and writes the same bubble_balance field as getBubbleBalance and setBubbleBalance
         * further down, so each pair sees the other's writes.
         */
        public int getBubble_balance() {
            return bubble_balance;
        }

        public void setBubble_balance(int bubble_balance) {
            this.bubble_balance = bubble_balance;
        }


        public Integer getTaskRedStatus() {
            return taskRedStatus;
        }

        public void setTaskRedStatus(Integer taskRedStatus) {
            this.taskRedStatus = taskRedStatus;
        }


        public int getBubbleBalance() {
            return bubble_balance;
        }

        public void setBubbleBalance(int bubbleBalance) {
            this.bubble_balance = bubbleBalance;
        }

        public List<Integer> getUnLockCounts() {
            return unLockCounts;
        }

        public void setUnLockCounts(List<Integer> unLockCounts) {
            this.unLockCounts = unLockCounts;
        }

        public Boolean getEjectChallengeWindowFlag() {
            return ejectChallengeWindowFlag;
        }

        public void setEjectChallengeWindowFlag(Boolean ejectChallengeWindowFlag) {
            this.ejectChallengeWindowFlag = ejectChallengeWindowFlag;
        }


        public Double getCashBalance() {
            return cashBalance;
        }

        public void setCashBalance(Double cashBalance) {
            this.cashBalance = cashBalance;
        }

        public int getTask_point_num() {
            return task_point_num;
        }

        public void setTask_point_num(int task_point_num) {
            this.task_point_num = task_point_num;
        }

        public int getUser_level() {
            return user_level;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public int getSign_days() {
            return sign_days;
        }

        public void setSign_days(int sign_days) {
            this.sign_days = sign_days;
        }

        public int getSign_pass_count() {
            return sign_pass_count;
        }

        public void setSign_pass_count(int sign_pass_count) {
            this.sign_pass_count = sign_pass_count;
        }

        public int getSign_in() {
            return sign_in;
        }

        public void setSign_in(int sign_in) {
            this.sign_in = sign_in;
        }

        public Integer getCashReward() {
            return cashReward;
        }

        public void setCashReward(Integer cashReward) {
            this.cashReward = cashReward;
        }

        public int getGold_reward() {
            return gold_reward;
        }

        public void setGold_reward(int gold_reward) {
            this.gold_reward = gold_reward;
        }
    }
}
