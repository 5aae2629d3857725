/*
 * Holds a response shaped like GetRewardEntry but with three avd strings and three reward ints,
 * reward_one to reward_three. Alongside these it has an int cash_balance and the same nesting down
 * through LevelInfoBean to ExtractLevelBean. Nothing is annotated, so under default Gson naming
 * each key must match its field name exactly. Numeric fields default to 0 when absent, and only
 * the strings, the nested beans and level_update can be null. The nested LevelInfoBean and
 * ExtractLevelBean repeat the field layout of those in GetRewardEntry but are separate types, so
 * an instance of one cannot be passed where the other is expected.
 */
package com.Free.Drama.page_ui.home.entry;

import java.io.Serializable;

public class QuickLevelEntry implements Serializable {

    private int code;
    private String message;
    private DataBean data;
    /**
     * ecp is primitive, so a missing key cannot be told apart from 0.
     */
    private int ecp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getEcp() {
        return ecp;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public static class DataBean implements Serializable {

        /**
         * avd1, avd2 and avd3 are independent strings, and any of them may be null on its own.
         */
        private String avd1;
        private String avd2;
        private String avd3;
        /**
         * Held as int here, unlike the double in GetRewardEntry, so the value must arrive as a
         * whole number; under Gson a fractional value such as 1.5 fails the parse.
         */
        private int cash_balance;
        /**
         * The three rewards are separate ints that default to 0, so an absent reward cannot be
         * told apart from a zero one.
         */
        private int reward_one;
        private int reward_two;
        private int reward_three;

        /**
         * Null when the response omits level_info, so check it before reading any level field.
         */
        private LevelInfoBean level_info;

        public String getAvd1() {
            return avd1;
        }

        public void setAvd1(String avd1) {
            this.avd1 = avd1;
        }

        public String getAvd2() {
            return avd2;
        }

        public void setAvd2(String avd2) {
            this.avd2 = avd2;
        }

        public String getAvd3() {
            return avd3;
        }

        public void setAvd3(String avd3) {
            this.avd3 = avd3;
        }

        public int getCash_balance() {
            return cash_balance;
        }

        public void setCash_balance(int cash_balance) {
            this.cash_balance = cash_balance;
        }

        public int getReward_one() {
            return reward_one;
        }

        public void setReward_one(int reward_one) {
            this.reward_one = reward_one;
        }

        public int getReward_two() {
            return reward_two;
        }

        public void setReward_two(int reward_two) {
            this.reward_two = reward_two;
        }

        public int getReward_three() {
            return reward_three;
        }

        public void setReward_three(int reward_three) {
            this.reward_three = reward_three;
        }

        public LevelInfoBean getLevel_info() {
            return level_info;
        }

        public void setLevel_info(LevelInfoBean level_info) {
            this.level_info = level_info;
        }

        public static class LevelInfoBean implements Serializable {

            private int current;
            private int reward;
            private int level;
            private int finish;
            /**
             * Boxed, so it is null when absent, and unboxing it straight into a condition throws
             * NullPointerException.
             */
            private Boolean level_update;
            private int level_update_reward;
            private ExtractLevelBean extract_level;

            public int getCurrent() {
                return current;
            }

            public void setCurrent(int current) {
                this.current = current;
            }

            public int getReward() {
                return reward;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getFinish() {
                return finish;
            }

            public void setFinish(int finish) {
                this.finish = finish;
            }

            public Boolean getLevel_update() {
                return level_update;
            }

            public void setLevel_update(Boolean level_update) {
                this.level_update = level_update;
            }

            public int getLevel_update_reward() {
                return level_update_reward;
            }

            public void setLevel_update_reward(int level_update_reward) {
                this.level_update_reward = level_update_reward;
            }

            public ExtractLevelBean getExtract_level() {
                return extract_level;
            }

            public void setExtract_level(ExtractLevelBean extract_level) {
                this.extract_level = extract_level;
            }

   /**
    * Declared inside LevelInfoBean, so its full name is
    * QuickLevelEntry.DataBean.LevelInfoBean.ExtractLevelBean.
    */
   public static class ExtractLevelBean implements Serializable {

                private int status;
                private int current;
                private int need;
                private String text;
                /**
                 * tx_id stays a String and is carried verbatim.
                 */
                private String tx_id;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getCurrent() {
                    return current;
                }

                public void setCurrent(int current) {
                    this.current = current;
                }

                public int getNeed() {
                    return need;
                }

                public void setNeed(int need) {
                    this.need = need;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getTx_id() {
                    return tx_id;
                }

                public void setTx_id(String tx_id) {
                    this.tx_id = tx_id;
                }
            }
        }
    }
}
