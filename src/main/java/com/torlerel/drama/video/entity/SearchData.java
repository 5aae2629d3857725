/*
 * JSON model of a search response whose data holds a page of VideoPlayData under skits_li plus a
 * page count. The fields carry no name annotations, so the nested field names themselves,
 * snake_case included, must match the JSON keys.
 */
package com.torlerel.drama.video.entity;

import java.io.Serializable;
import java.util.List;

public class SearchData implements Serializable {

    /**
     * code and ecp are primitive ints and read 0 when never set, unlike total_page, which stays
     * null.
     */
    private int code;
    private DataBeans data;
    private String message;
    private int ecp;

    public int getCode() {
        return code;
    }

    public DataBeans getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getEcp() {
        return ecp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeans data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public static class DataBeans implements Serializable {

        private List<VideoPlayData> skits_li;
        private Integer total_page;

        public List<VideoPlayData> getSkits_li() {
            return skits_li;
        }

        public Integer getTotal_page() {
            return total_page;
        }

        public void setSkits_li(List<VideoPlayData> skits_li) {
            this.skits_li = skits_li;
        }

        public void setTotal_page(Integer total_page) {
            this.total_page = total_page;
        }
    }
}
