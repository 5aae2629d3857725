package io.bidmachine;

import io.bidmachine.rendering.model.PrivacySheetParams;

/** Stands in for the BidMachine SDK core's native ad privacy sheet (not in the tree): the sheet's params. */
public class PrivacySheetData {
    private final PrivacySheetParams params;

    public PrivacySheetData(PrivacySheetParams params) {
        this.params = params;
    }

    public PrivacySheetParams getParams() {
        return params;
    }
}
