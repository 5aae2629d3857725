/*
 * Gson model of a channel list response: code, message, and data holding channel_list. Each
 * ChannelListDTO carries a channel's names, picture, two amount values, a tax description and a
 * need_field list of NeedFieldDTO entries. The selected field is not set from a named key.
 * ChannelAdapter uses it as per-row selection state on the same objects it shows. Every class is
 * Serializable, so a parsed tree, selection flags included, can be written with Java
 * serialization.
 */
package com.torlerel.drama.link;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FreeDramaChannelInfo implements Serializable {

    /**
     * A primitive int, so a missing "code" key reads as 0, unlike the Integer code in
     * BindCheckEntry.
     */
    @SerializedName("code")
    private int code;
    /**
     * Null when the response has no "data" key, so check it before calling getChannelList.
     */
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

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

    public static class DataDTO implements Serializable {

        /**
         * Null when the key is absent. ChannelAdapter counts a null or empty list as zero rows,
         * but its selectPosition and getSelectedChannel need at least one item.
         */
        @SerializedName("channel_list")
        private List<ChannelListDTO> channelList;

        public List<ChannelListDTO> getChannelList() {
            return channelList;
        }

        public void setChannelList(List<ChannelListDTO> channelList) {
            this.channelList = channelList;
        }

        /**
         * One row of channel_list. ChannelAdapter reads channelPic for the image and selected for
         * the highlight.
         */
        public static class ChannelListDTO implements Serializable {

            @SerializedName("channel")
            private String channel;
            @SerializedName("channel_pic")
            private String channelPic;
            /**
             * A primitive double, so an absent key leaves 0.0 instead of null.
             */
            @SerializedName("min_amount")
            private double minAmount;
            /**
             * Null when the key is absent; each entry is one NeedFieldDTO.
             */
            @SerializedName("need_field")
            private List<NeedFieldDTO> needField;
            @SerializedName("sub_channel")
            private String subChannel;

            @SerializedName("show_channel")
            private String showChannel;

            /**
             * Like minAmount, this reads as 0.0 when the key is absent.
             */
            @SerializedName("tax_min_amount")
            private double taxMinAmount;

            @SerializedName("tax_desc")
            private String taxDesc;

            private int selected = 0;

            public String getChannel() {
                return channel;
            }

            public String getChannelPic() {
                return channelPic;
            }

            public double getMinAmount() {
                return minAmount;
            }

            public List<NeedFieldDTO> getNeedField() {
                return needField;
            }

            public int getSelected() {
                return selected;
            }

            public String getShowChannel() {
                return showChannel;
            }

            public String getSubChannel() {
                return subChannel;
            }

            public String getTaxDesc() {
                return taxDesc;
            }

            public double getTaxMinAmount() {
                return taxMinAmount;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setChannelPic(String channelPic) {
                this.channelPic = channelPic;
            }

            public void setMinAmount(double minAmount) {
                this.minAmount = minAmount;
            }

            public void setNeedField(List<NeedFieldDTO> needField) {
                this.needField = needField;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }

            public void setShowChannel(String showChannel) {
                this.showChannel = showChannel;
            }

            public void setSubChannel(String subChannel) {
                this.subChannel = subChannel;
            }

            public void setTaxDesc(String taxDesc) {
                this.taxDesc = taxDesc;
            }

            public void setTaxMinAmount(double taxMinAmount) {
                this.taxMinAmount = taxMinAmount;
            }

            /**
             * One entry of need_field: four strings plus show_list, all read as given from the
             * JSON keys named in the annotations.
             */
            public static class NeedFieldDTO implements Serializable {

                @SerializedName("fail_desc")
                private String failDesc;
                @SerializedName("field_desc")
                private String fieldDesc;
                @SerializedName("field_value")
                private String fieldValue;
                @SerializedName("field_value_translate")
                private String fieldValueTranslate;
                /**
                 * Typed as Object, so Gson fills it with whatever the JSON holds: a map for an
                 * object, a list for an array, a String, a Double for a number, or null. Callers
                 * must check the type with instanceof before casting.
                 */
                @SerializedName("show_list")
                private Object showList;

                public String getFailDesc() {
                    return failDesc;
                }

                public String getFieldDesc() {
                    return fieldDesc;
                }

                public String getFieldValue() {
                    return fieldValue;
                }

                public String getFieldValueTranslate() {
                    return fieldValueTranslate;
                }

                public Object getShowList() {
                    return showList;
                }

                public void setFailDesc(String failDesc) {
                    this.failDesc = failDesc;
                }

                public void setFieldDesc(String fieldDesc) {
                    this.fieldDesc = fieldDesc;
                }

                public void setFieldValue(String fieldValue) {
                    this.fieldValue = fieldValue;
                }

                public void setFieldValueTranslate(String fieldValueTranslate) {
                    this.fieldValueTranslate = fieldValueTranslate;
                }

                public void setShowList(Object showList) {
                    this.showList = showList;
                }
            }
        }
    }
}
