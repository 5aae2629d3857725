/*
 * Static helpers that compare requested permissions with the platform's grant state and rationale
 * flag, find annotated result handlers by request code, and format permission lists. Each list
 * method returns an empty list when the activity is null, and on an exception stops scanning and
 * returns whatever it has collected so far.
 */
package permission;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.Free.Drama.common.Utils.LogUtils;

import permissionannotation.OnPermissionDenied;
import permissionannotation.OnPermissionGranted;
import permissionannotation.OnPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {

    /**
     * Keeps every permission that checkSelfPermission does not report as granted, in input order.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static List<String> getDeniedPermissions(Activity activity, String... permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        if (activity == null) {
            return deniedPermissions;
        }
        try {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }
        } catch (Exception e) {
        }
        return deniedPermissions;
    }

    /**
     * Reads value() from the annotation of the given type and compares it with the code; an
     * annotation type outside the three handled ones yields false. The method must carry that
     * annotation, as findAnnotatedMethod ensures, or getAnnotation returns null and value()
     * throws.
     */
    public static boolean isRequestCodeMatch(Method method, Class annotation, int requestCode) {
        if (annotation.equals(OnPermissionDenied.class)) {
            OnPermissionDenied permissionDenied = method.getAnnotation(OnPermissionDenied.class);
            return requestCode == permissionDenied.value();
        } else if (annotation.equals(OnPermissionGranted.class)) {
            OnPermissionGranted permissionGranted = method.getAnnotation(OnPermissionGranted.class);
            return requestCode == permissionGranted.value();
        } else if (annotation.equals(OnPermissionNeverAskAgain.class)) {
            OnPermissionNeverAskAgain permissionAgain = method.getAnnotation(OnPermissionNeverAskAgain.class);
            return requestCode == permissionAgain.value();
        }
        return false;
    }

    /**
     * Lists non-granted permissions for which the platform would not show a rationale. Android
     * also reports no rationale for a permission that has never been requested, so such
     * permissions are listed here alongside permanently denied ones.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static List<String> getNeverAskAgainPermissions(Activity activity, String... permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        if (activity == null) {
            return deniedPermissions;
        }

        try {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    // 检测是否拒绝了该权限
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        // 拒绝不再提示
                        deniedPermissions.add(permission);
                    }
                }
            }
        } catch (Exception e) {

        }

        return deniedPermissions;
    }

    /**
     * Scans public methods, inherited ones included, and returns the first that carries
     * annotationType with a matching value, or null; getMethods gives no fixed order, so with two
     * handlers for the same code the choice is unpredictable.
     */
    public static <A extends Annotation> Method findAnnotatedMethod(Class<?> cls, Class<A> annotationType, int requestCode) {
        Method[] methods = cls.getMethods();
        for (Method method : methods) {
            if (method.isAnnotationPresent(annotationType)) {
                if (isRequestCodeMatch(method, annotationType, requestCode)) {
                    return method;
                }
            }
        }
        return null;
    }

    /**
     * Check if at least one permission in the list of denied permissions has
     * been permanently denied (user clicked "Never ask again").
     *
     * @param activity          activity
     * @param deniedPermissions denied permission list.
     * @return return true when at least one permission is permanently denied,
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasNeverAskAgainPermission(Activity activity, List<String> deniedPermissions) {

        // With no activity nothing can be checked, so the answer is false and the caller takes the
        // plain denied path.
        if (activity == null) {
            return false;
        }

        try {
            // Evaluated right after a request result, a denied permission with no rationale means
            // the user chose never to be asked again.
            for (String denied : deniedPermissions) {
                LogUtils.log("jdoe", "hasNeverAskAgainPermission:" + denied);
                // 用户拒绝了该权限，该权限属于被禁止又不再提示
                if (ContextCompat.checkSelfPermission(activity, denied) != PackageManager.PERMISSION_GRANTED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, denied)) {
                    return true;
                }
            }
        } catch (Exception e) {

        }

        return false;
    }

    /**
     * Delegates to the array form; null or empty gives an empty string.
     */
    public static String toPermissionString(List<String> permissions) {
        String result = "";
        if (permissions != null && !permissions.isEmpty()) {
            result = toPermissionString(permissions.toArray(new String[permissions.size()]));
        }
        return result;
    }

    /**
     * Fixed to true, so callers always take the runtime request path.
     */
    public static boolean isRuntimePermissionSupported() {
        return true;
    }

    /**
     * Strips the first android.permission. prefix from each name and joins them with commas, e.g.
     * [android.permission.CAMERA, android.permission.READ_CONTACTS] gives "CAMERA,READ_CONTACTS".
     */
    public static String toPermissionString(String[] permissions) {
        String result = "";
        if (permissions != null && permissions.length > 0) {
            StringBuilder buffer = new StringBuilder();
            for (String permission : permissions) {
                buffer.append(permission.replaceFirst("android.permission.", ""));
                buffer.append(",");
            }
            // Drops the trailing comma; the buffer is non-empty because the array has at least one
            // entry.
            buffer.deleteCharAt(buffer.length() - 1);
            result = buffer.toString();
        }
        return result;
    }

    /**
     * A Fragment yields its host activity, which is null when the Fragment is detached; any other
     * type yields null.
     */
    public static Activity getActivity(Object target) {
        Activity activity = null;
        if (target instanceof Fragment) {
            activity = ((Fragment) target).getActivity();
        } else if (target instanceof Activity) {
            activity = (Activity) target;
        }

        return activity;
    }

    /**
     * Lists non-granted permissions for which a rationale would be shown, meaning denied but still
     * askable; the empty if-branch skips the rest.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static List<String> getRationalePermissions(Activity activity, String... permissions) {
        List<String> rationalePermissions = new ArrayList<>();
        if (activity == null) {
            return rationalePermissions;
        }
        try {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    // 检测是否拒绝了该权限
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    } else {
                        // 用户拒绝了该权限，并且没有选中『不再询问』，那么下次再次启动时。还会提示请求权限的对话框
                        rationalePermissions.add(permission);
                    }
                }
            }
        } catch (Exception e) {

        }

        return rationalePermissions;
    }

}
