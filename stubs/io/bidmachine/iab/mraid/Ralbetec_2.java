package io.bidmachine.iab.mraid;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the BidMachine IAB library's MRAID interstitial (mangled Ralbetec_2, not in the
 * tree): the MRAID view it shows; Galidia is the context it is shown in, Desalted whether it was
 * shown through to its close.
 */
public class Ralbetec_2 {
    @NonNull
    private final Desalted_2 mraidView;
    private boolean finished;

    public Ralbetec_2(@NonNull Desalted_2 mraidView) {
        this.mraidView = mraidView;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean Desalted() {
        return finished;
    }

    @Nullable
    public Context Galidia() {
        return mraidView.Limbing() != null ? mraidView.Limbing() : mraidView.getContext();
    }
}
