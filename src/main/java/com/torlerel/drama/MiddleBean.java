/*
 * Holds one country entry and its selection state. The flag getter builds the image address by
 * prefixing a fixed base to the stored value.
 */
package com.torlerel.drama;

import java.io.Serializable;

public class MiddleBean implements Serializable {
    private String country_name;
    private String flag_url;
    private String language_name;

    private boolean isSelected;

    public String getCountry_name() {
        return country_name;
    }

    public String getFlag_url() {
        // A null flag_url yields the base followed by the text "null", by Java string
        // concatenation.
        return "https://flags.example/" + flag_url;
    }

    public String getLanguage_name() {
        return language_name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public void setFlag_url(String flag_url) {
        this.flag_url = flag_url;
    }

    public void setLanguage_name(String language_name) {
        this.language_name = language_name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
