// Stands in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, JitPack, not served): the entry of a guide.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
