package io.bidmachine.models;

import android.location.Location;

import io.bidmachine.utils.Gender;

/** Stands in for the BidMachine SDK core's targeting view (the core is not in the tree): the targeting values a request sends. */
public interface TargetingInfo {
    Location getLocation();

    Integer getYearOfBirth();

    Integer getAge();

    Boolean isPaid();

    String getCity();

    String getCountry();

    Gender getGender();

    String[] getKeywords();

    String getStoreUrl();

    String getUserId();

    String getZip();
}
