/*
 * Checks how PermissionRequest dispatches permission results to an Activity whose methods are
 * annotated by request code and result kind. Results are fed straight into
 * onRequestPermissionsResult, and a request whose permissions are already held is expected to call
 * its granted method. Target records each call so the order can be asserted.
 */
package permission;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import permissionannotation.OnPermissionDenied;
import permissionannotation.OnPermissionGranted;
import permissionannotation.OnPermissionNeverAskAgain;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {

    /**
     * Request code 7 has granted, denied and never-ask-again methods, while code 8 has only a
     * granted one, so results for 8 can reach only grantedOther.
     */
    public static class Target extends Activity {
        final List<String> calls = new ArrayList<>();

        @OnPermissionGranted(7)
        public void granted() {
            calls.add("granted 7");
        }

        @OnPermissionGranted(8)
        public void grantedOther() {
            calls.add("granted 8");
        }

        /**
         * The expected log never contains this call: the denial below goes to the never-ask-again
         * method instead.
         */
        @OnPermissionDenied(7)
        public void denied() {
            calls.add("denied 7");
        }

        @OnPermissionNeverAskAgain(7)
        public void neverAskAgain() {
            calls.add("never ask again 7");
        }
    }

    @Test
    public void resultsReachTheMethodAnnotatedForTheirRequestCode() {
        Target target = Robolectric.buildActivity(Target.class).setup().get();
        String[] permissions = {Manifest.permission.CAMERA};

        // Grants for codes 7 and 8 each reach only the method annotated with that code, in call
        // order.
        PermissionRequest.onRequestPermissionsResult(target, 7, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        PermissionRequest.onRequestPermissionsResult(target, 8, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Denied with no rationale to show counts as never ask again.
        PermissionRequest.onRequestPermissionsResult(target, 7, permissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(List.of("granted 7", "granted 8", "never ask again 7"), target.calls);
    }

    @Test
    public void aRequestWhosePermissionsAreHeldCallsTheGrantedMethodAtOnce() {
        Target target = Robolectric.buildActivity(Target.class).setup().get();
        // The camera permission is granted through the shadow application, so the request finds it
        // already held.
        Shadows.shadowOf(target.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // No looper idle follows this call, so the granted method runs before request() returns.
        PermissionRequest.with(target).requestCode(7).permissions(Manifest.permission.CAMERA).request();

        assertEquals(List.of("granted 7"), target.calls);
    }
}
