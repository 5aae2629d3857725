package com.meltanex.transequatorially;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import adnetworks.MaxAdManager;

/**
 * Full-screen page of a MAX native ad (type 43): MaxAdManager.showAd parks the loaded ad under its
 * ad unit id and starts this page with that id; the page renders it with the unit's cached loader.
 */
public class NativeAdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        Object ad = MaxAdManager.pendingAds.remove(getIntent().getStringExtra(common.ReportKeys.adUnitIdKey()));
        if (ad == null) {
            finish();
            return;
        }
        MaxAdManager.showAd(ad, this, container, 0);
    }
}
