/*
 * Holds a check-in response as plain serializable fields: a top-level code, message and ecp, plus
 * a nested DataDTO carrying bubble_balance, reward and sign_in.
 */
package com.Free.Drama.page_ui.task.bean;

import java.io.Serializable;

public class CheckInBean implements Serializable {

    private Integer code;
    /**
     * Starts as an empty string, so getMessage returns non-null unless setMessage is given null.
     */
    private String message = "";
    private DataDTO data;
    private Integer ecp;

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

    public Integer getEcp() {
        return ecp;
    }

    public void setEcp(Integer ecp) {
        this.ecp = ecp;
    }

    public static class DataDTO implements Serializable {

        /**
         * The primitive ints read 0 when unset, while reward, code and ecp are boxed and stay null
         * if never set.
         */
        private int bubble_balance;
        private Double reward;
        private int sign_in;

        public int getBubble_balance() {
            return bubble_balance;
        }

        public void setBubble_balance(int bubble_balance) {
            this.bubble_balance = bubble_balance;
        }

        public Double getReward() {
            return reward;
        }

        public void setReward(Double reward) {
            this.reward = reward;
        }

        public int getSign_in() {
            return sign_in;
        }

        public void setSign_in(int sign_in) {
            this.sign_in = sign_in;
        }
    }
}
