/*
 * Gson model of a response envelope holding a numeric code, a message and a data object. The data
 * object carries one page of VideoPlayData items under res_data and the page count under
 * total_page. Every field is boxed, so a key missing from the JSON leaves its field null.
 */
package com.torlerel.drama.video.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FindData  implements Serializable {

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

    /**
     * Page payload: resData and totalPage are null, not empty or zero, when their keys are
     * missing.
     */
    public static class DataDTO implements Serializable {

        @SerializedName("res_data")
        private List<VideoPlayData> resData;
        @SerializedName("total_page")
        private Integer totalPage;

        public List<VideoPlayData> getResData() {
            return resData;
        }

        public Integer getTotalPage() {
            return totalPage;
        }

        public void setResData(List<VideoPlayData> resData) {
            this.resData = resData;
        }

        public void setTotalPage(Integer totalPage) {
            this.totalPage = totalPage;
        }
    }
}
