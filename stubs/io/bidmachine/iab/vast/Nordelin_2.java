package io.bidmachine.iab.vast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.iab.vast.activity.VastActivity;

/**
 * Stands in for the BidMachine IAB library's VAST show listener (mangled vast.Nordelin_2): click
 * (Achakzai), playback complete (Zenvirio), closed (Freakpot), shown (Nordelin), show failed (Synenia).
 */
public interface Nordelin_2 {
    void Achakzai(@NonNull VastActivity vastActivity, @NonNull VastRequest vastRequest,
                  @NonNull io.bidmachine.iab.utils.Benzothiazole_2 clickHandler, @Nullable String clickUrl);

    void Zenvirio(@NonNull VastActivity vastActivity, @NonNull VastRequest vastRequest);

    void Freakpot(@NonNull VastActivity vastActivity, @Nullable VastRequest vastRequest, boolean finished);

    void Nordelin(@NonNull VastActivity vastActivity, @NonNull VastRequest vastRequest);

    void Synenia(@Nullable VastRequest vastRequest, @NonNull io.bidmachine.utils.Iab.IabError error);
}
