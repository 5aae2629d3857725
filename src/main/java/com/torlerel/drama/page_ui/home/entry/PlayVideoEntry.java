/*
 * Holds a server reply that Gson fills from JSON: a status code and message, plus a data object
 * with a play count, a task point count, bubble gold info and tx ratio figures. The nested classes
 * are plain holders with getters and setters and no logic. Every class in the tree implements
 * Serializable, because Java serialization of the outer object also requires each nested type it
 * holds to be Serializable.
 */
package com.torlerel.drama.page_ui.home.entry;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayVideoEntry implements Serializable {

    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    /**
     * Returns null when the reply carries no data object, so callers must check it before reading
     * nested values.
     */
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
     * @noinspection ALL
     */
    public static class DataDTO implements Serializable {

        /**
         * This field is null when bubble_gold_info is missing from the JSON; the getter passes
         * that null through unchanged.
         */
        @SerializedName("bubble_gold_info")
        private BubbleGoldInfoDTO bubbleGoldInfoDTO;
        @SerializedName("play_count")
        private int playCount;
        @SerializedName("task_point_num")
        private int taskPointNum;
        @SerializedName("tx_ratio")
        private TxRatioDTO txRatio;

        public BubbleGoldInfoDTO getBubbleGoldInfoDTO() {
            return bubbleGoldInfoDTO;
        }

        public int getPlayCount() {
            return playCount;
        }

        public int getTaskPointNum() {
            return taskPointNum;
        }

        public TxRatioDTO getTxRatio() {
            return txRatio;
        }

        public void setBubbleGoldInfoDTO(BubbleGoldInfoDTO bubbleGoldInfoDTO) {
            this.bubbleGoldInfoDTO = bubbleGoldInfoDTO;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public void setTaskPointNum(int taskPointNum) {
            this.taskPointNum = taskPointNum;
        }

        public void setTxRatio(TxRatioDTO txRatio) {
            this.txRatio = txRatio;
        }

        /**
         * @noinspection ALL
         */
        public static class BubbleGoldInfoDTO implements Serializable {

            private int need_play_video_count;

            public int getNeed_play_video_count() {
                return need_play_video_count;
            }

            public void setNeed_play_video_count(int need_play_video_count) {
                this.need_play_video_count = need_play_video_count;
            }
        }

        /**
         * @noinspection ALL
         */
        public static class TxRatioDTO implements Serializable {

            /**
             * Each count here is an int; a JSON value too large for an int, or a fractional one,
             * makes Gson fail the parse instead of truncating it.
             */
            @SerializedName("current_play_video_count")
            private int currentPlayVideoCount;
            @SerializedName("need_play_video_count")
            private int needPlayVideoCount;
            /**
             * The three ratios are doubles, so fractional JSON values are kept as they are; a
             * whole number such as 2 is read as 2.0.
             */
            @SerializedName("new_tx_ratio")
            private double newTxRatio;
            @SerializedName("next_tx_ratio")
            private double nextTxRatio;
            @SerializedName("old_tx_ratio")
            private double oldTxRatio;
            @SerializedName("surplus_play_video_count")
            private int surplusPlayVideoCount;

            public int getCurrentPlayVideoCount() {
                return currentPlayVideoCount;
            }

            public int getNeedPlayVideoCount() {
                return needPlayVideoCount;
            }

            public double getNewTxRatio() {
                return newTxRatio;
            }

            public double getNextTxRatio() {
                return nextTxRatio;
            }

            public double getOldTxRatio() {
                return oldTxRatio;
            }

            public int getSurplusPlayVideoCount() {
                return surplusPlayVideoCount;
            }

            public void setCurrentPlayVideoCount(int currentPlayVideoCount) {
                this.currentPlayVideoCount = currentPlayVideoCount;
            }

            public void setNeedPlayVideoCount(int needPlayVideoCount) {
                this.needPlayVideoCount = needPlayVideoCount;
            }

            public void setNewTxRatio(double newTxRatio) {
                this.newTxRatio = newTxRatio;
            }

            public void setNextTxRatio(double nextTxRatio) {
                this.nextTxRatio = nextTxRatio;
            }

            public void setOldTxRatio(double oldTxRatio) {
                this.oldTxRatio = oldTxRatio;
            }

            public void setSurplusPlayVideoCount(int surplusPlayVideoCount) {
                this.surplusPlayVideoCount = surplusPlayVideoCount;
            }
        }
    }
}
