/*
 * Envelope holding an integer code and a raw org.json JSONObject as data, so the payload stays
 * untyped and is read key by key by whoever holds it. IPInfo is a standalone nested holder of five
 * boolean flags and a region string; nothing in this file fills it from data.
 */
package com.Free.Drama.common.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class MineIpEntity implements Serializable {
    
    private int code;
    /**
     * Kept as a JSONObject rather than a typed class, so callers look up keys themselves and
     * handle any that are missing.
     */
    private JSONObject data;


    public int getCode() {
        return code;
    }

    public JSONObject getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    /**
     * Fields are package-private with no annotations, so any Gson mapping would use the exact
     * snake_case field names; the boolean getters follow the is-prefix pattern, which yields names
     * such as isIs_forbid.
     */
    public static class IPInfo implements Serializable {
        boolean forbid_pai;
        boolean is_forbid;
        boolean is_ump;
        boolean recog_ire;
        boolean recog_tf;
        String region;

        public String getRegion() {
            return region;
        }

        public boolean isForbid_pai() {
            return forbid_pai;
        }

        public boolean isIs_forbid() {
            return is_forbid;
        }

        public boolean isIs_ump() {
            return is_ump;
        }

        public boolean isRecog_ire() {
            return recog_ire;
        }

        public boolean isRecog_tf() {
            return recog_tf;
        }

        public void setForbid_pai(boolean forbid_pai) {
            this.forbid_pai = forbid_pai;
        }

        public void setIs_forbid(boolean is_forbid) {
            this.is_forbid = is_forbid;
        }

        public void setIs_ump(boolean is_ump) {
            this.is_ump = is_ump;
        }

        public void setRecog_ire(boolean recog_ire) {
            this.recog_ire = recog_ire;
        }

        public void setRecog_tf(boolean recog_tf) {
            this.recog_tf = recog_tf;
        }

        public void setRegion(String region) {
            this.region = region;
        }
    }

}
