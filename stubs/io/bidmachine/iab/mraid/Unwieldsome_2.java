package io.bidmachine.iab.mraid;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.model.PrivacySheetParams;

/**
 * Stands in for the BidMachine IAB library's MRAID view listener (mangled Unwieldsome_2): loaded
 * (Nordelin), load failed (Zenvirio), shown (Achakzai), show failed (Freakpot), expired (Delicto),
 * closed (Consension), expanded (Flatuosity), page navigation (Synenia), opening a URL (Ralbetec;
 * Floey and Plaisance for the store and deep-link kinds) and the privacy sheet (Atacameno).
 */
public interface Unwieldsome_2 {
    void Synenia(@NonNull Desalted_2 mraidView, @NonNull String url);

    void Flatuosity(@NonNull Desalted_2 mraidView);

    void Delicto(@NonNull Desalted_2 mraidView, @NonNull io.bidmachine.utils.Iab.IabError iabError);

    void Zenvirio(@NonNull Desalted_2 mraidView, @NonNull io.bidmachine.utils.Iab.IabError iabError);

    void Nordelin(@NonNull Desalted_2 mraidView);

    void Consension(@NonNull Desalted_2 mraidView);

    void Achakzai(@NonNull Desalted_2 mraidView);

    void Ralbetec(@NonNull Desalted_2 mraidView, @NonNull String url, @NonNull io.bidmachine.iab.utils.Ralbetec_2 callback);

    void Floey(@NonNull Desalted_2 mraidView, @NonNull String url, @NonNull io.bidmachine.iab.utils.Ralbetec_2 callback);

    void Plaisance(@NonNull Desalted_2 mraidView, @NonNull String url, @NonNull io.bidmachine.iab.utils.Ralbetec_2 callback);

    void Freakpot(@NonNull Desalted_2 mraidView, @NonNull io.bidmachine.utils.Iab.IabError iabError);

    void Atacameno(@NonNull Desalted_2 mraidView, @NonNull PrivacySheetParams privacySheetParams);
}
