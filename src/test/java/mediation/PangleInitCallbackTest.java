/*
 * Initialises PAGMSdk with app id 1 and a PangleInitCallback, and then expects
 * SdkState.initialized to be true.
 */
package mediation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.api.init.PAGMConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGMSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's PAGM init callback marks the mediation SDK initialised. */
@RunWith(RobolectricTestRunner.class)
public class PangleInitCallbackTest {

    @Test
    public void pagmInitSetsTheSdkFlag() {
        PAGMSdk.init(RuntimeEnvironment.getApplication(), new PAGMConfig.Builder().appId("1").build(), new PangleInitCallback());
        // The init callback arrives on the main looper, so it only runs once the looper is idled,
        // before the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SdkState.initialized);
    }
}
