package io.bidmachine;

import android.location.Location;

import io.bidmachine.utils.Gender;

/** Stands in for the BidMachine SDK core's targeting parameters (the core is not in the tree): the values a publisher sets, read by their getters. */
public class TargetingParams {
    String userId;
    Gender gender;
    Integer birthdayYear;
    String[] keywords;
    String country;
    String city;
    String zip;
    String storeUrl;
    Boolean paid;
    Location deviceLocation;

    public String getUserId() {
        return userId;
    }

    public Gender getGender() {
        return gender;
    }

    public Integer getBirthdayYear() {
        return birthdayYear;
    }

    public String[] getKeywords() {
        return keywords;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getZip() {
        return zip;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public Boolean getPaid() {
        return paid;
    }

    public Location getDeviceLocation() {
        return deviceLocation;
    }
}
