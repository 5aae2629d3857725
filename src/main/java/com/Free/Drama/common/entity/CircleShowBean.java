/*
 * Gson-mapped response envelope holding a status code, a message and a data block of balances,
 * flags and two nested objects for progress and the big red info. Fields with @SerializedName read
 * the given JSON key, while unannotated fields such as bubble_balance, switch_reward and
 * progress_info read the key equal to the Java field name, since Gson maps fields and not getters.
 * Every nested type also implements Serializable, so the whole tree can go through Java
 * serialization together.
 */
package com.Free.Drama.common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CircleShowBean implements Serializable {

    /**
     * A primitive int, so a response without a code key leaves 0 rather than null.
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

    public static class DataDTO implements Serializable {
        /**
         * A double, so an absent key reads as 0.0.
         */
        @SerializedName("cash_balance")
        private double cashBalance;
        @SerializedName("show_force_video")
        private boolean showForceVideo;
        /**
         * Stays null when the response has no show_big_red_info object, so callers must check it
         * before reading its levels.
         */
        @SerializedName("show_big_red_info")
        private ShowBigRedInfoDTO showBigRedInfo;
        @SerializedName("level_cash")
        private int levelCash;
        @SerializedName("first_circle_flag")
        private boolean firstCircleFlag;
        /**
         * No annotation, so Gson fills it from the key bubble_balance; the camel-case getter name
         * plays no part in mapping. The explicit 0 equals the Java default and is kept when the
         * key is absent.
         */
        private int bubble_balance = 0;

        public int getBubbleBalance() {
            return bubble_balance;
        }

        public void setBubbleBalance(int bubble_balance) {
            this.bubble_balance = bubble_balance;
        }

        /**
         * Read from keys named exactly circle_pop_flag and switch_reward; both default to 0 when
         * missing.
         */
        private int circle_pop_flag = 0;
        private int switch_reward;
        /**
         * Null when the response carries no progress_info object.
         */
        private ProgressInfoDTO progress_info;
        /**
         * Initialized to 0 like the Java default; Gson overwrites it only when the key is present.
         */
        private int current_circle_count = 0;
        @SerializedName("guide")
        private int guide;

        /**
         * Mapped from the key guide_extract_id by field name; defaults to 0 if missing.
         */
        private int guide_extract_id;

        public int getGuide_extract_id() {
            return guide_extract_id;
        }

        public void setGuide_extract_id(int guide_extract_id) {
            this.guide_extract_id = guide_extract_id;
        }

        public int getGuide() {
            return guide;
        }

        public void setGuide(int guide) {
            this.guide = guide;
        }

        public double getCashBalance() {
            return cashBalance;
        }

        public boolean getShowForceVideo() {
            return showForceVideo;
        }

        public ShowBigRedInfoDTO getShowBigRedInfo() {
            return showBigRedInfo;
        }

        public int getLevelCash() {
            return levelCash;
        }

        public boolean getFirstCircleFlag() {
            return firstCircleFlag;
        }

        public int getSwitch_reward() {
            return switch_reward;
        }

        public ProgressInfoDTO getProgress_info() {
            return progress_info;
        }

        public void setCashBalance(double cashBalance) {
            this.cashBalance = cashBalance;
        }


        public void setShowForceVideo(boolean showForceVideo) {
            this.showForceVideo = showForceVideo;
        }

        public void setShowBigRedInfo(ShowBigRedInfoDTO showBigRedInfo) {
            this.showBigRedInfo = showBigRedInfo;
        }

        public void setLevelCash(int levelCash) {
            this.levelCash = levelCash;
        }

        public void setFirstCircleFlag(boolean firstCircleFlag) {
            this.firstCircleFlag = firstCircleFlag;
        }

        public void setSwitch_reward(int switch_reward) {
            this.switch_reward = switch_reward;
        }

        public void setProgress_info(ProgressInfoDTO progress_info) {
            this.progress_info = progress_info;
        }

        public int getCircle_pop_flag() {
            return circle_pop_flag;
        }

        public void setCircle_pop_flag(int circle_pop_flag) {
            this.circle_pop_flag = circle_pop_flag;
        }

        public int getCurrent_circle_count() {
            return current_circle_count;
        }

        public void setCurrent_circle_count(int current_circle_count) {
            this.current_circle_count = current_circle_count;
        }

        /**
         * Nested object under progress_info; every key is taken from the field name, and limit,
         * finish and extract_amount are longs, so values beyond the int range still fit.
         */
        public static class ProgressInfoDTO implements Serializable {
            private String desc;
            private long limit;
            private int type;
            private long finish;

            private long extract_amount;

            public long getExtract_amount() {
                return extract_amount;
            }

            public void setExtract_amount(long extract_amount) {
                this.extract_amount = extract_amount;
            }

            public String getDesc() {
                return desc;
            }

            public long getLimit() {
                return limit;
            }

            public int getType() {
                return type;
            }

            public long getFinish() {
                return finish;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setLimit(long limit) {
                this.limit = limit;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setFinish(long finish) {
                this.finish = finish;
            }
        }

        /**
         * Nested object under show_big_red_info holding two int levels; each is 0 when its key is
         * absent.
         */
        public static class ShowBigRedInfoDTO implements Serializable {
            @SerializedName("only_level_cash")
            private int onlyLevelCash;
            @SerializedName("video_level_cash")
            private int videoLevelCash;

            public int getOnlyLevelCash() {
                return onlyLevelCash;
            }

            public int getVideoLevelCash() {
                return videoLevelCash;
            }

            public void setOnlyLevelCash(int onlyLevelCash) {
                this.onlyLevelCash = onlyLevelCash;
            }

            public void setVideoLevelCash(int videoLevelCash) {
                this.videoLevelCash = videoLevelCash;
            }
        }
    }
}
