package io.bidmachine.iab.mraid;

import io.bidmachine.utils.Iab.IabError;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.model.PrivacySheetParams;

public interface Atacameno_2 {

    void Synenia(@NonNull Ralbetec_2 mraid);

    void Achakzai(@NonNull Ralbetec_2 mraid, @NonNull PrivacySheetParams privacySheetParams);

    /**
     * The same Nordelin_2 type carries expand, resize and volume properties, so only the method
     * tells which one applies.
     */
    void Ralbetec(@NonNull Ralbetec_2 mraid, @NonNull IabError expandProperties);

    void Flatuosity(@NonNull Ralbetec_2 mraid);

    void Floey(@NonNull Ralbetec_2 mraid, @NonNull String direction);

    void Freakpot(@NonNull Ralbetec_2 mraid);

    /**
     * This listener is the utils Ralbetec_2, not the mraid type of the same name.
     */
    void Atacameno(@NonNull Ralbetec_2 mraid,
                   @NonNull String url,
                   @NonNull io.bidmachine.iab.utils.Ralbetec_2 listener);

    void Nordelin(@NonNull Ralbetec_2 mraid,
                     @NonNull String uri,
                     @NonNull io.bidmachine.iab.utils.Ralbetec_2 listener);

    void Zenvirio(@NonNull Ralbetec_2 mraid,
                   @NonNull String uri,
                   @NonNull io.bidmachine.iab.utils.Ralbetec_2 listener);

    void Consension(@NonNull Ralbetec_2 mraid,
                    @NonNull IabError resizeProperties);

    void Delicto(@NonNull Ralbetec_2 mraid,
                 @NonNull IabError volumeProperties);
}
