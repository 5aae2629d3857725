/*
 * Exposes TargetingParams through the TargetingInfo interface and returns null for fields that
 * DataRestrictions forbids. Location, city, country and zip depend on canSendGeoInfo. Year of
 * birth, age, gender, keywords and user id depend on canSendUserInfo. Paid status and store URL
 * pass through unchecked. Each getter asks the restrictions anew, so a change in them shows on the
 * next call.
 */
package io.bidmachine;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.models.DataRestrictions;
import io.bidmachine.models.TargetingInfo;
import io.bidmachine.utils.Gender;

import java.util.Calendar;

class RestrictedTargetingInfo implements TargetingInfo {

    @NonNull
    private final DataRestrictions dataRestrictions;
    @NonNull
    private final TargetingParams targetingParams;

    RestrictedTargetingInfo(@NonNull DataRestrictions dataRestrictions,
                            @NonNull TargetingParams targetingParams) {
        this.dataRestrictions = dataRestrictions;
        this.targetingParams = targetingParams;
    }

    @Override
    public
    @Nullable
    Location getLocation() {
        return dataRestrictions.canSendGeoInfo() ? targetingParams.getDeviceLocation() : null;
    }

    @Override
    public
    @Nullable
    Integer getYearOfBirth() {
        return dataRestrictions.canSendUserInfo() ? targetingParams.getBirthdayYear() : null;
    }

    @Override
    public
    @Nullable
    Integer getAge() {
        Integer yearOfBirth = getYearOfBirth();
        // Subtracts the birth year from the current calendar year and ignores month and day, so
        // someone born in year Y reads as 30 in year Y+30 even before their birthday. The result
        // is null when user info is blocked or no year is set.
        return yearOfBirth != null ? Calendar.getInstance().get(Calendar.YEAR) - yearOfBirth : null;
    }

    @Override
    public
    @Nullable
    Boolean isPaid() {
        // Unlike most getters here, the paid flag is returned without any restriction check.
        return targetingParams.getPaid();
    }

    @Override
    public
    @Nullable
    String getCity() {
        return dataRestrictions.canSendGeoInfo() ? targetingParams.getCity() : null;
    }

    @Override
    public
    @Nullable
    String getCountry() {
        return dataRestrictions.canSendGeoInfo() ? targetingParams.getCountry() : null;
    }

    @Override
    public
    @Nullable
    Gender getGender() {
        return dataRestrictions.canSendUserInfo() ? targetingParams.getGender() : null;
    }

    @Override
    public
    @Nullable
    String[] getKeywords() {
        return dataRestrictions.canSendUserInfo() ? targetingParams.getKeywords() : null;
    }

    @Override
    public
    @Nullable
    String getStoreUrl() {
        return targetingParams.getStoreUrl();
    }

    @Override
    public
    @Nullable
    String getUserId() {
        return dataRestrictions.canSendUserInfo() ? targetingParams.getUserId() : null;
    }

    @Override
    public
    @Nullable
    String getZip() {
        return dataRestrictions.canSendGeoInfo() ? targetingParams.getZip() : null;
    }
}
