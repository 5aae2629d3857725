package io.bidmachine.nativead.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.nativead.NativeData;

/**
 * Stands in for the BidMachine SDK core's native ad view container (not in the tree): a
 * NativeAdContainer that holds the ad's data and shows its label's text, when it has one.
 */
public class NativeAdViewContainer extends NativeAdContainer {
    @Nullable
    private NativeData nativeData;

    public NativeAdViewContainer(@NonNull Context context) {
        super(context);
    }

    public void setNativeData(@Nullable NativeData nativeData) {
        this.nativeData = nativeData;
        if (nativeData != null && nativeData.getLabelData() != null) {
            TextView label = new TextView(getContext());
            label.setText(nativeData.getLabelData().getText());
            addView(label);
        }
    }

    @Nullable
    public NativeData getNativeData() {
        return nativeData;
    }
}
