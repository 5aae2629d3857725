/*
 * Holds a reward response as a tree four levels deep. The envelope has code, message, data and
 * ecp; DataBean has the reward, a next_force_video count and a cash balance; LevelInfoBean has
 * level progress and an upgrade flag; ExtractLevelBean has status, current, need, text and tx_id.
 * No field carries @SerializedName, so with default Gson naming each JSON key must equal its field
 * name, and renaming a field changes the key it binds to. Every numeric field is primitive and
 * reads as 0 when absent; only the strings, the nested beans and level_update can be null.
 */
package com.Free.Drama.page_ui.home.entry;

import java.io.Serializable;

/**
 * Each nested class also implements Serializable, which Java serialization of the whole tree
 * requires.
 */
public class GetRewardEntry implements Serializable {

    private int code;
    private String message;
    private DataBean data;
    /**
     * ecp is a primitive int, so a missing key and an explicit 0 look the same.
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

        private String avd;
        private int reward;
        private int next_force_video;
        /**
         * level_info is null when the response leaves it out, so check it before reaching into
         * LevelInfoBean.
         */
        private LevelInfoBean level_info;
        /**
         * Primitive double, so an absent cash_balance reads as 0.0, unlike the Double that holds
         * the same key in CashRewardBean.DataDTO.
         */
        private double cash_balance;

        public String getAvd() {
            return avd;
        }

        public void setAvd(String avd) {
            this.avd = avd;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public int getNext_force_video() {
            return next_force_video;
        }

        public void setNext_force_video(int next_force_video) {
            this.next_force_video = next_force_video;
        }

        public LevelInfoBean getLevel_info() {
            return level_info;
        }

        public void setLevel_info(LevelInfoBean level_info) {
            this.level_info = level_info;
        }

        public double getCash_balance() {
            return cash_balance;
        }

        public void setCash_balance(double cash_balance) {
            this.cash_balance = cash_balance;
        }

        public static class LevelInfoBean implements Serializable {

            private int current;
            private int reward;
            private int level;
            private int finish;
            /**
             * The only boxed flag in the tree: it is null when absent, so unboxing it directly
             * throws NullPointerException.
             */
            private Boolean level_update;
            private int level_update_reward;
            /**
             * Nested one level deeper and null when the level info carries no extract_level
             * object.
             */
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

            public static class ExtractLevelBean implements Serializable {

                private int status;
                private int current;
                private int need;
                private String text;
                /**
                 * Kept as a String, so the value is carried verbatim with no numeric conversion.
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
