/*
 * Gson-mapped response envelope whose code, cash values and guide are boxed Integer or Double
 * types. A key missing from the JSON therefore leaves null rather than 0, and callers must
 * null-check before unboxing or they get a NullPointerException. bubble_balance is the exception:
 * it is a primitive that falls back to 0.
 */
package com.Free.Drama.common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OnlySubmitBean implements Serializable {
    /**
     * Boxed, so it is null when the response omits code.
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
         * Both cash fields are Double and stay null when their keys are absent.
         */
        @SerializedName("cash_balance")
        private Double cashBalance;
        @SerializedName("cash_reward")
        private Double cashReward;

        /**
         * Unannotated primitive read from the key bubble_balance; 0 if missing.
         */
        private int bubble_balance;

        public int getBubbleBalance() {
            return bubble_balance;
        }

        public void setBubbleBalance(int bubble_balance) {
            this.bubble_balance = bubble_balance;
        }

        public Double getCashBalance() {
            return cashBalance;
        }

        public Double getCashReward() {
            return cashReward;
        }

        /**
         * Declared between methods but mapped like the other fields; a boxed Integer, so it is
         * null when absent.
         */
        @SerializedName("guide")
        private Integer guide;

        public Integer getGuide() {
            return guide;
        }

        public void setGuide(Integer guide) {
            this.guide = guide;
        }

        public void setCashBalance(Double cashBalance) {
            this.cashBalance = cashBalance;
        }

        public void setCashReward(Double cashReward) {
            this.cashReward = cashReward;
        }
    }
}
