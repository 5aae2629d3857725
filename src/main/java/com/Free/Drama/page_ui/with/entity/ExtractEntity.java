/*
 * Models a response with a boxed Integer code, a message and a DataDTO payload, mapped from JSON
 * through Gson @SerializedName keys. DataDTO holds account-wide counters and balances plus three
 * lists: ExtractDetail items, InfoDTO entries and InLimitedTimeInfo items. Each InfoDTO mixes
 * annotated fields, whose JSON key is fixed by the annotation, with unannotated snake_case fields
 * that Gson's default naming matches by their Java names. InfoDTO also has an int selected that
 * starts at 0. Every class here is a mutable holder with no logic, and both outer types and their
 * nested classes implement Serializable.
 */
package com.Free.Drama.page_ui.with.entity;

import com.google.gson.annotations.SerializedName;
import com.torlerel.drama.page_ui.with.entity.ExtractDetail;
import com.torlerel.drama.page_ui.with.entity.InLimitedTimeInfo;

import java.io.Serializable;
import java.util.List;

/**
 * code is a boxed Integer, so it is null when the key is absent. getCode() == 0 then unboxes and
 * throws NullPointerException, while Objects.equals(getCode(), 0) simply yields false.
 */
public class ExtractEntity implements Serializable{
    /**
     * 响应码
     */
    @SerializedName("code")
    private Integer code;
    /**
     * 数据
     */
    @SerializedName("data")
    private DataDTO data;

    /**
     * The JSON key matches the field name. The annotation pins that key, so renaming the Java
     * field does not change what is read.
     */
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
     * Every numeric field here is boxed (Double or Integer), so each getter can return null when
     * its key is missing. Unboxing such a value, as in double d = getCashBalance(), throws
     * NullPointerException.
     */
    public static class DataDTO  implements Serializable {
        /**
         * 现金余额
         */
        @SerializedName("cash_balance")
        private Double cashBalance;
        /**
         * 天龄
         */
        @SerializedName("day_age")
        private Integer dayAge;
        /**
         * 天签到
         */
        @SerializedName("day_sign_in")
        private Integer daySignIn;
        /**
         * 提取详细信息
         */
        @SerializedName("extract_detail")
        private List<ExtractDetail> extractDetail;
        /**
         * 提取比率
         */
        @SerializedName("extract_ratio")
        private Double extractRatio;
        /**
         * 游戏等级
         */
        @SerializedName("game_level")
        private Integer gameLevel;
        /**
         * 信息
         */
        @SerializedName("info")
        private List<InfoDTO> info;


        /**
         * 限时信息
         */
        @SerializedName("inlimitedtime_info")
        private List<InLimitedTimeInfo> inlimitedtimeInfo;


        /**
         * 玩次数
         */
        @SerializedName("play_count")
        private Integer playCount;
        /**
         * 剩余时间
         */
        @SerializedName("remaining_time")
        private Integer remainingTime;
        /**
         * 用户等级
         */
        @SerializedName("user_level")
        private Integer userLevel;

        public Double getCashBalance() {
            return cashBalance;
        }

        public Integer getDayAge() {
            return dayAge;
        }

        public Integer getDaySignIn() {
            return daySignIn;
        }

        /**
         * Returns the stored list reference, not a copy. Serializing this object with
         * ObjectOutputStream also needs every ExtractDetail here, and every InLimitedTimeInfo in
         * inlimitedtimeInfo, to be Serializable at run time; otherwise NotSerializableException is
         * thrown.
         */
        public List<ExtractDetail> getExtractDetail() {
            return extractDetail;
        }

        public Double getExtractRatio() {
            return extractRatio;
        }

        public Integer getGameLevel() {
            return gameLevel;
        }

        /**
         * Returns the field's own list, so setting selected on an element through this list
         * changes the object held here.
         */
        public List<InfoDTO> getInfo() {
            return info;
        }

        public List<InLimitedTimeInfo> getInlimitedtimeInfo() {
            return inlimitedtimeInfo;
        }

        /**
         * This playCount and each InfoDTO's playCount come from separate "play_count" keys at
         * their own nesting levels. Nothing in this code links the two.
         */
        public Integer getPlayCount() {
            return playCount;
        }

        public Integer getRemainingTime() {
            return remainingTime;
        }

        public Integer getUserLevel() {
            return userLevel;
        }

        public void setCashBalance(Double cashBalance) {
            this.cashBalance = cashBalance;
        }

        public void setDayAge(Integer dayAge) {
            this.dayAge = dayAge;
        }

        public void setDaySignIn(Integer daySignIn) {
            this.daySignIn = daySignIn;
        }

        public void setExtractDetail(List<ExtractDetail> extractDetail) {
            this.extractDetail = extractDetail;
        }

        public void setExtractRatio(Double extractRatio) {
            this.extractRatio = extractRatio;
        }

        public void setGameLevel(Integer gameLevel) {
            this.gameLevel = gameLevel;
        }

        public void setInfo(List<InfoDTO> info) {
            this.info = info;
        }

        public void setInlimitedtimeInfo(List<InLimitedTimeInfo> inlimitedtimeInfo) {
            this.inlimitedtimeInfo = inlimitedtimeInfo;
        }

        public void setPlayCount(Integer playCount) {
            this.playCount = playCount;
        }

        public void setRemainingTime(Integer remainingTime) {
            this.remainingTime = remainingTime;
        }

        public void setUserLevel(Integer userLevel) {
            this.userLevel = userLevel;
        }

        /**
         * Keys depend on the annotation. The seven unannotated fields (cash1_video_count,
         * selected, sign_days, sign_limit, sign_pass_count, sign_pass_limit, status) are matched
         * under Gson's default naming by their Java names. Renaming any of them changes the JSON
         * key it reads.
         */
        public static class InfoDTO  implements Serializable {

            /**
             * A primitive int, so a missing key leaves 0.
             */
            private int cash1_video_count;
            /**
             * 当天可提取总次数
             */
            @SerializedName("day_extract_count")
            private Integer dayExtractCount;
            /**
             * 已提取次数
             */
            @SerializedName("extract_count")
            private Integer extractCount;

            @SerializedName("id")
            private String id;

            /**
             * ifWithdraw is a boxed Integer, unlike status. It can therefore read null where
             * status would read 0.
             */
            @SerializedName("if_withdraw")
            private Integer ifWithdraw;
            /**
             * 配置的level
             */
            @SerializedName("level")
            private Integer level;

            /**
             * 等级限制
             */
            @SerializedName("level_limit")
            private Integer levelLimit;
            /**
             * 金额
             */
            @SerializedName("money")
            private double money;
            /**
             * 玩次数
             */
            @SerializedName("play_count")
            private Integer playCount;
            /**
             * PlayCount次数限制
             */
            @SerializedName("play_count1_limit")
            private Integer playCount1Limit;

            private int selected = 0;

            /**
             * 签到次数
             */
            @SerializedName("sign_in")
            private Integer signIn;
            /**
             * SignIn签到次数限制
             */
            @SerializedName("sign_in_limit")
            private Integer signInLimit;

            /**
             * The counts sign_days and sign_pass_count are primitive ints, 0 when absent. Their
             * limits sign_limit and sign_pass_limit are boxed Integers, null when absent.
             * Comparing a count to its limit must therefore check the limit for null before
             * unboxing.
             */
            private int sign_days;

            private Integer sign_limit;

            private int sign_pass_count;

            private Integer sign_pass_limit;

            private int status;
            /**
             * 时间
             */
            @SerializedName("time")
            private Integer time;

            public int getCash1_video_count() {
                return cash1_video_count;
            }

            public Integer getDayExtractCount() {
                return dayExtractCount;
            }

            public Integer getExtractCount() {
                return extractCount;
            }

            public String getId() {
                return id;
            }

            public Integer getIfWithdraw() {
                return ifWithdraw;
            }

            public Integer getLevel() {
                return level;
            }

            public Integer getLevelLimit() {
                return levelLimit;
            }

            /**
             * money is a primitive double despite the annotation. Gson leaves a primitive
             * untouched on a JSON null, so a missing or null "money" reads 0.0, the same as a real
             * zero amount.
             */
            public double getMoney() {
                return money;
            }

            public Integer getPlayCount() {
                return playCount;
            }

            /**
             * Boxed like playCount. The count and its limit can each be null on their own.
             */
            public Integer getPlayCount1Limit() {
                return playCount1Limit;
            }

            public int getSelected() {
                return selected;
            }

            /**
             * signIn and signInLimit come from "sign_in" and "sign_in_limit". sign_days and
             * sign_limit are read from their own keys, and the two pairs are stored independently.
             */
            public Integer getSignIn() {
                return signIn;
            }

            public Integer getSignInLimit() {
                return signInLimit;
            }

            public int getSign_days() {
                return sign_days;
            }

            public Integer getSign_limit() {
                return sign_limit;
            }

            public int getSign_pass_count() {
                return sign_pass_count;
            }

            public Integer getSign_pass_limit() {
                return sign_pass_limit;
            }

            public int getStatus() {
                return status;
            }

            /**
             * An Integer, so values above 2147483647 cannot be held. Gson rejects such a number
             * with a parse error rather than truncating it.
             */
            public Integer getTime() {
                return time;
            }

            public void setCash1_video_count(int cash1_video_count) {
                this.cash1_video_count = cash1_video_count;
            }

            public void setDayExtractCount(Integer dayExtractCount) {
                this.dayExtractCount = dayExtractCount;
            }

            public void setExtractCount(Integer extractCount) {
                this.extractCount = extractCount;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIfWithdraw(Integer ifWithdraw) {
                this.ifWithdraw = ifWithdraw;
            }

            public void setLevel(Integer level) {
                this.level = level;
            }

            public void setLevelLimit(Integer levelLimit) {
                this.levelLimit = levelLimit;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public void setPlayCount(Integer playCount) {
                this.playCount = playCount;
            }

            public void setPlayCount1Limit(Integer playCount1Limit) {
                this.playCount1Limit = playCount1Limit;
            }

            /**
             * Accepts any int. Nothing here restricts selected to 0 or 1.
             */
            public void setSelected(int selected) {
                this.selected = selected;
            }

            public void setSignIn(Integer signIn) {
                this.signIn = signIn;
            }

            public void setSignInLimit(Integer signInLimit) {
                this.signInLimit = signInLimit;
            }

            public void setSign_days(int sign_days) {
                this.sign_days = sign_days;
            }

            public void setSign_limit(Integer sign_limit) {
                this.sign_limit = sign_limit;
            }

            public void setSign_pass_count(int sign_pass_count) {
                this.sign_pass_count = sign_pass_count;
            }

            public void setSign_pass_limit(Integer sign_pass_limit) {
                this.sign_pass_limit = sign_pass_limit;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTime(Integer time) {
                this.time = time;
            }
        }
    }
}
