package io.bidmachine.iab.vast;

import androidx.annotation.NonNull;

/** Stands in for the BidMachine IAB library's VAST load callback (mangled vast.Benzothiazole_2): loaded (Achakzai) or failed with an IAB error (Nordelin). */
public interface Benzothiazole_2 {
    void Achakzai(@NonNull VastRequest vastRequest);

    void Nordelin(@NonNull VastRequest vastRequest, @NonNull io.bidmachine.utils.Iab.IabError error);
}
