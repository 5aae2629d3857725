/*
 * Checks that PrefsHelper still works after init(null). An int written through it is read straight
 * from the Application's "file_user_data" preferences. A boolean written through it is read back
 * through PrefsHelper itself.
 */
package com.Free.Drama.common.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Test
    public void initWithoutContextFallsBackToTheApplication() {
        PrefsHelper.init(null);
        PrefsHelper.putInt("file_user_data", "is_first_comin", 1);
        PrefsHelper.putBoolean("file_user_data", "is_first_enter", false);

        // Reading through the Application's own SharedPreferences rather than PrefsHelper shows
        // the write landed in the app's file; mode 0 is private mode.
        assertEquals(1, RuntimeEnvironment.getApplication()
                .getSharedPreferences("file_user_data", 0).getInt("is_first_comin", 0));
        assertFalse(PrefsHelper.getBoolean("file_user_data", "is_first_enter", true));
    }
}
