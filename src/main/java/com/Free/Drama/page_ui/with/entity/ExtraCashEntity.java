/*
 * Holds a parsed response made of an int code, an int ecp, a message string and a DataDTO payload.
 * The payload carries a double cash balance, a list of ExtractInfoDTO records, a TxInfoDTO of
 * three string lists and a UserLevelInfoDTO of three ints. Each ExtractInfoDTO nests one
 * ConditionsDTO with numeric progress values (finish, need) and two description strings. All six
 * classes are plain mutable holders with getters and setters and no logic. All six implement
 * Serializable, so the whole tree can be written as one object graph.
 */
package com.Free.Drama.page_ui.with.entity;

import java.io.Serializable;
import java.util.List;

public class ExtraCashEntity implements Serializable {

    /**
     * Every numeric field in this tree is a primitive, so a value that is never set reads as 0 (or
     * 0.0). Callers cannot tell an absent value from a real zero.
     */
    private int code;

    /**
     * Stays null until setData is called, so getData() can return null and callers must check
     * before reading the payload.
     */
    private DataDTO data;

    private int ecp;

    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public int getEcp() {
        return ecp;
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

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Java serialization of the outer object writes this nested object too. That only works
     * because DataDTO and every class it reaches implement Serializable. The List fields also need
     * a serializable list implementation at run time, such as ArrayList.
     */
    public static class DataDTO implements Serializable {
        /**
         * Held as a double, so decimal amounts are approximate: 0.1 + 0.2 is stored as
         * 0.30000000000000004. Round or format the value before showing or comparing it.
         */
        private double cash_balance;

        private List<ExtractInfoDTO> extract_info;

        private TxInfoDTO tx_info;

        private UserLevelInfoDTO user_level_info;

        public double getCash_balance() {
            return cash_balance;
        }

        /**
         * Returns the field's own list, not a copy, so changes made through the returned list show
         * up in this object. Returns null when the list was never set.
         */
        public List<ExtractInfoDTO> getExtract_info() {
            return extract_info;
        }

        /**
         * The accessor names differ from the field. getTxInfoDTO/setTxInfoDTO read and write
         * tx_info, so reflection over accessors sees a property named txInfoDTO, while field-based
         * reflection sees tx_info.
         */
        public TxInfoDTO getTxInfoDTO() {
            return tx_info;
        }

        public UserLevelInfoDTO getUser_level_info() {
            return user_level_info;
        }

        public void setCash_balance(double cash_balance) {
            this.cash_balance = cash_balance;
        }

        public void setExtract_info(List<ExtractInfoDTO> extract_info) {
            this.extract_info = extract_info;
        }

        public void setTxInfoDTO(TxInfoDTO txInfoDTO) {
            this.tx_info = txInfoDTO;
        }

        public void setUser_level_info(UserLevelInfoDTO user_level_info) {
            this.user_level_info = user_level_info;
        }

        /**
         * Three independent string lists, each stored under its own field name. Any of them can be
         * null when not set, and nothing links their sizes.
         */
        public static class TxInfoDTO  implements Serializable{
            private List<String> amazon;

            private List<String> paypal;

            private List<String> usdt;

            public List<String> getAmazon() {
                return amazon;
            }

            public List<String> getPaypal() {
                return paypal;
            }

            public List<String> getUsdt() {
                return usdt;
            }

            public void setAmazon(List<String> amazon) {
                this.amazon = amazon;
            }

            public void setPaypal(List<String> paypal) {
                this.paypal = paypal;
            }

            public void setUsdt(List<String> usdt) {
                this.usdt = usdt;
            }
        }

        /**
         * current, finish and level are stored exactly as given. Nothing here checks that current
         * stays within finish, or any other range.
         */
        public static class UserLevelInfoDTO  implements Serializable{
            private int current;

            private int finish;

            private int level;

            public int getCurrent() {
                return current;
            }

            public int getFinish() {
                return finish;
            }

            public int getLevel() {
                return level;
            }

            public void setCurrent(int current) {
                this.current = current;
            }

            public void setFinish(int finish) {
                this.finish = finish;
            }

            public void setLevel(int level) {
                this.level = level;
            }
        }

        public static class ExtractInfoDTO  implements Serializable{
            private ConditionsDTO conditions;

            private String extract_type;

            private String reward;

            private int status;

            /**
             * Stored as a long, so values above 2147483647, the int maximum, fit without overflow.
             */
            private long time;

            private String tx_id;

            public ConditionsDTO getConditions() {
                return conditions;
            }

            public String getExtract_type() {
                return extract_type;
            }

            public String getReward() {
                return reward;
            }

            public int getStatus() {
                return status;
            }

            public long getTime() {
                return time;
            }

            public String getTx_id() {
                return tx_id;
            }

            public void setConditions(ConditionsDTO conditions) {
                this.conditions = conditions;
            }

            public void setExtract_type(String extract_type) {
                this.extract_type = extract_type;
            }

            public void setReward(String reward) {
                this.reward = reward;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public void setTx_id(String tx_id) {
                this.tx_id = tx_id;
            }

            /**
             * finish and need are doubles, so dividing one by the other never throws. With need 0
             * the result is Infinity, or NaN when finish is also 0; any ratio built from them must
             * guard need first.
             */
            public static class ConditionsDTO  implements Serializable{
                private int adv;

                /**
                 * current_des and des are two separate strings. Neither is derived from the
                 * numeric fields in this class.
                 */
                private String current_des;

                private String des;

                private double finish;

                private double need;

                private int status;

                private int type;

                public int getAdv() {
                    return adv;
                }

                public String getCurrent_des() {
                    return current_des;
                }

                public String getDes() {
                    return des;
                }

                public double getFinish() {
                    return finish;
                }

                public double getNeed() {
                    return need;
                }

                public int getStatus() {
                    return status;
                }

                public int getType() {
                    return type;
                }

                public void setAdv(int adv) {
                    this.adv = adv;
                }

                public void setCurrent_des(String current_des) {
                    this.current_des = current_des;
                }

                public void setDes(String des) {
                    this.des = des;
                }

                public void setFinish(double finish) {
                    this.finish = finish;
                }

                public void setNeed(double need) {
                    this.need = need;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }
}
