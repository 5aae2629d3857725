/*
 * Answers whether notifications, storage and phone-state access are granted, and records denied
 * location or storage permissions as flags in preferences. Permission checks run through
 * PermissionUtils against ActivityTracker's current activity; with no current activity the denied
 * list comes back empty, so those checks report granted.
 */
package permission;
import android.Manifest;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.Free.Drama.app.MineApplication;
import com.Free.Drama.common.Utils.ActivityTracker;
import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.Utils.PrefsHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionHelper {

    public static boolean isNotificationEnabled(Context context) {
        // A null context falls back to the application context; if that is also null,
        // areNotificationsEnabled reports true.
        if (context == null) {
            context = MineApplication.getAppContext();
        }
        return areNotificationsEnabled(context);
    }

    public static boolean hasStoragePermissions() {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        List<String> deniesPermissions =
                PermissionUtils.getDeniedPermissions(ActivityTracker.getInstance().getActivity(), permissions);
        // True only when neither storage permission is missing.
        return deniesPermissions.size() <= 0;
    }

    /**
     * isNeverAskAgain picks which list is scanned: all non-granted permissions, or only those
     * still eligible for a rationale. Names are joined with trailing commas, e.g.
     * "android.permission.CAMERA,android.permission.ACCESS_FINE_LOCATION,", logged, and matched by
     * substring to set denied_location or denied_file in the file_user_account_data preferences.
     */
    public static void reportPermissionDenied(boolean isNeverAskAgain, String[] permissions) {
        Map<String, Object> params = new HashMap<>();
        StringBuilder deniedPermission = new StringBuilder();
        if (isNeverAskAgain) {

            List<String> deniedPermissions =
                    PermissionUtils.getDeniedPermissions(ActivityTracker.getInstance().getActivity(), permissions);

            // An empty list leaves the string empty, so neither flag is set.
            if (deniedPermissions == null) {
                return;
            }

            for (int i = 0; i < deniedPermissions.size(); i++) {
                deniedPermission.append(deniedPermissions.get(i));
                deniedPermission.append(",");

            }
            params.put("denied_permission", deniedPermission.toString());
            LogUtils.log("jdoe", "reportPermissionDenied:" + deniedPermission.toString());
            // Either location permission sets the same flag; flags are only ever set to true here,
            // never cleared.
            if (deniedPermission.toString().contains("ACCESS_FINE_LOCATION") || deniedPermission.toString().contains("ACCESS_COARSE_LOCATION")) {
                PrefsHelper.putBoolean("file_user_account_data", "denied_location", true);
            }
            if (deniedPermission.toString().contains("WRITE_EXTERNAL_STORAGE")) {
                PrefsHelper.putBoolean("file_user_account_data", "denied_file", true);
            }

        } else {
            // Only permissions that are not granted but would still show a rationale are reported,
            // so permanently denied ones are left out of this branch.
            List<String> rationalePermissions =
                    PermissionUtils.getRationalePermissions(ActivityTracker.getInstance().getActivity(), permissions);

            if (rationalePermissions == null) {
                return;
            }
            for (int i = 0; i < rationalePermissions.size(); i++) {
                deniedPermission.append(rationalePermissions.get(i));
                deniedPermission.append(",");

            }
            params.put("denied_permission", deniedPermission.toString());
            LogUtils.log("jdoe", "reportPermissionDenied2:" + deniedPermission.toString());
            if (deniedPermission.toString().contains("ACCESS_FINE_LOCATION") || deniedPermission.toString().contains("ACCESS_COARSE_LOCATION")) {
                PrefsHelper.putBoolean("file_user_account_data", "denied_location", true);
            }
            if (deniedPermission.toString().contains("WRITE_EXTERNAL_STORAGE")) {
                PrefsHelper.putBoolean("file_user_account_data", "denied_file", true);
            }
        }
    }

    /**
     * With no context to query, notifications are reported as enabled.
     */
    private static boolean areNotificationsEnabled(Context context) {
        if (context != null) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        return true;
    }


    /**
     * Same check as hasStoragePermissions, but for READ_PHONE_STATE alone, passed through the
     * varargs parameter.
     */
    public static boolean hasPhoneStatePermission() {
        String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
        List<String> deniesPermissions =
                PermissionUtils.getDeniedPermissions(ActivityTracker.getInstance().getActivity(), READ_PHONE_STATE);
        return deniesPermissions.size() <= 0;
    }

}
