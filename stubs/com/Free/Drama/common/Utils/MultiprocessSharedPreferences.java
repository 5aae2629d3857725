// Stand-in for MultiprocessSharedPreferences, an outside single-file library (not served) that shares
// SharedPreferences across processes through a ContentProvider. The app runs in one process here, so
// it hands on to the Context's own SharedPreferences.
package com.Free.Drama.common.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class MultiprocessSharedPreferences {

    private MultiprocessSharedPreferences() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
