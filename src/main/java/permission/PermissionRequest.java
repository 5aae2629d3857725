/*
 * Runs runtime permission requests for an Activity or Fragment and routes the outcome to methods
 * on that object annotated with OnPermissionGranted, OnPermissionDenied or
 * OnPermissionNeverAskAgain whose value equals the request code. A request starts either from the
 * static requestPermissions/requestPermission calls or from the builder: with(), then
 * permissions() and requestCode(), then request(). Only permissions not yet granted are asked for;
 * if none remain, the granted handler runs at once. The host must forward its
 * onRequestPermissionsResult to the matching static method here, which sorts the result into
 * granted, denied or never-ask-again and invokes the handler by reflection.
 */
package permission;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.Free.Drama.common.Utils.LogUtils;

import permissionannotation.OnPermissionDenied;
import permissionannotation.OnPermissionGranted;
import permissionannotation.OnPermissionNeverAskAgain;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionRequest {

    /**
     * Activity or Fragment passed to with(); handlers are looked up on its class.
     */
    private Object target;
    /**
     * Stays 0 unless requestCode() is called before request().
     */
    private int requestCode;
    /**
     * Set by permissions(); request() passes it on unchanged.
     */
    private String[] permissions;

    private PermissionRequest(Object target) {
        this.target = target;
    }

    /**
     * Looks up the OnPermissionDenied handler for this code on the object's class and invokes it;
     * with no such handler nothing happens.
     */
    private static void onPermissionDenied(Object obj, int requestCode) {
        Method permissionDeined = PermissionUtils.findAnnotatedMethod(obj.getClass(), OnPermissionDenied.class,
                requestCode);
        invokeMethod(obj, permissionDeined);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static void doRequestPermissions(Object target, int requestCode, String[] permissions) {

        LogUtils.log("jdoe", "Build.VERSION.SDK_INT:" + Build.VERSION.SDK_INT);
        // isRuntimePermissionSupported returns true, so this early grant is not taken.
        if (!PermissionUtils.isRuntimePermissionSupported()) {
            onPermissionGranted(target, requestCode);
            return;
        }

        // A Fragment not attached to an activity gives null here, which makes the denied list
        // empty and sends the call to the granted handler.
        Activity currActivity = PermissionUtils.getActivity(target);
        List<String> deniedPermissionsT =
                PermissionUtils.getDeniedPermissions(currActivity, permissions);
        LogUtils.log("jdoe", "deniedPermissionsT:" + deniedPermissionsT.size());
        // Only the still-missing permissions are requested, so the result callback reports just
        // those.
        if (deniedPermissionsT.size() > 0) {
            // 发现还有些被拒绝的权限，需要请求申请
            if (target instanceof Activity) {

                ((Activity) target).requestPermissions(deniedPermissionsT.toArray(new String[deniedPermissionsT.size()]), requestCode);

            } else if (target instanceof Fragment) {

                ((Fragment) target).requestPermissions(deniedPermissionsT.toArray(new String[deniedPermissionsT.size()]), requestCode);

            } else {
                // Any other target type is rejected, since the platform request needs an Activity
                // or Fragment.
                throw new IllegalArgumentException(target.getClass().getName() + " is not supported");
            }

        } else {
            // Everything is already granted: the granted handler runs synchronously and no dialog
            // is shown.
            onPermissionGranted(target, requestCode);
        }
    }

    private static void onPermissionGranted(Object obj, int requestCode) {
        Method permissionGranted = PermissionUtils.findAnnotatedMethod(obj.getClass(), OnPermissionGranted.class,
                requestCode);
        invokeMethod(obj, permissionGranted);

    }

    /**
     * These public lookups delegate to the find methods, which return null for a null or empty
     * permission array instead of an empty list.
     */
    public static List<String> getDeniedPermissions(Activity activity, String[] requestPermissions) {
        return findDeniedPermissions(activity, requestPermissions);
    }

    /**
     * invokeMethod calls this with no arguments, so handlers must declare no parameters; a
     * mismatch throws IllegalArgumentException, which these catches do not handle.
     */
    private static void executeMethod(Object reflectObject, Method executeMthod, Object... args) {
        if (executeMthod != null) {
            //noinspection TryWithIdenticalCatches
            try {
                LogUtils.log("jdoe", "executeMethodWithParam:" + executeMthod.getName() + "activity=" +
                        reflectObject.getClass().getName());
                if (!executeMthod.isAccessible()) {
                    executeMthod.setAccessible(true);
                }
                // An exception thrown by the handler arrives wrapped in InvocationTargetException
                // and is only printed, so it never reaches the caller.
                executeMthod.invoke(reflectObject, args);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    private static List<String> findNeverAskAgainPermissions(Object target, String[] requestPermissions) {
        if (requestPermissions != null && requestPermissions.length > 0) {
            Activity currActivity = PermissionUtils.getActivity(target);
            return PermissionUtils.getNeverAskAgainPermissions(currActivity, requestPermissions);
        }

        return null;
    }

    public static List<String> getRationalePermissions(Fragment fragment, String[] requestPermissions) {
        return findRationalePermissions(fragment, requestPermissions);
    }

    private static List<String> findDeniedPermissions(Object target, String[] requestPermissions) {
        if (requestPermissions != null && requestPermissions.length > 0) {
            Activity currActivity = PermissionUtils.getActivity(target);
            return PermissionUtils.getDeniedPermissions(currActivity, requestPermissions);
        }

        return null;
    }

    public static void requestPermissions(Fragment target, int requestCode, String[] permissions) {
        doRequestPermissions(target, requestCode, permissions);
    }

    public static List<String> getDeniedPermissions(Fragment fragment, String[] requestPermissions) {
        return findDeniedPermissions(fragment, requestPermissions);
    }

    public static List<String> getRationalePermissions(Activity activity, String[] requestPermissions) {
        return findRationalePermissions(activity, requestPermissions);
    }

    private static void invokeMethod(Object target, Method executeMthod) {
        executeMethod(target, executeMthod);
    }

    /**
     * Entry point the host Fragment calls from its own onRequestPermissionsResult; any exception
     * from sorting or invoking a handler is logged by message and swallowed.
     */
    public static void onRequestPermissionsResult(final Fragment target, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        try {
            handleRequestPermissionsResult(target, requestCode, permissions, grantResults);
        } catch (Exception e) {
            LogUtils.log("jdoe", "onRequestPermissionsResult error:" + e.getMessage());
        }

    }

    public static void requestPermissions(Activity target, int requestCode, String[] permissions) {
        doRequestPermissions(target, requestCode, permissions);
    }

    /**
     * Wraps a single permission in an array for the multi-permission path.
     */
    public static void requestPermission(Fragment target, int requestCode, String permission) {
        requestPermissions(target, requestCode, new String[]{permission});
    }

    public static List<String> getNeverAskAgainPermissions(Activity activity, String[] requestPermissions) {
        return findNeverAskAgainPermissions(activity, requestPermissions);
    }

    private static List<String> findRationalePermissions(Object target, String[] requestPermissions) {
        if (requestPermissions != null && requestPermissions.length > 0) {
            Activity currActivity = PermissionUtils.getActivity(target);
            return PermissionUtils.getRationalePermissions(currActivity, requestPermissions);
        }

        return null;
    }

    public static List<String> getNeverAskAgainPermissions(Fragment fragment, String[] requestPermissions) {
        return findNeverAskAgainPermissions(fragment, requestPermissions);
    }

    /**
     * Same lookup as the denied path, for OnPermissionNeverAskAgain.
     */
    private static void onNeverAskAgain(Object obj, int requestCode) {
        Method neverAsk = PermissionUtils.findAnnotatedMethod(obj.getClass(), OnPermissionNeverAskAgain.class, requestCode);
        invokeMethod(obj, neverAsk);
    }

    /**
     * permissions and grantResults must be parallel arrays, as the platform delivers them. An
     * empty grantResults, which Android sends when the request is cancelled, leads to the denied
     * handler.
     */
    private static void handleRequestPermissionsResult(Object target, int requestCode, String[] permissions,
                                                       int[] grantResults) {

        List<String> deniedPermissions = new ArrayList<>();
        // Example: permissions [CAMERA, RECORD_AUDIO] with results [GRANTED, DENIED] leave
        // [RECORD_AUDIO] in the list.
        if (grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // 保存没有授权成功的权限
                    deniedPermissions.add(permissions[i]);
                }
            }
        } else {
            onPermissionDenied(target, requestCode);
            return;
        }
        LogUtils.log("jdoe", "deniedPermissions.size()=" + deniedPermissions.size());
        // A single refusal is enough to skip the granted handler; the never-ask check then looks
        // only at the refused permissions.
        if (deniedPermissions.size() > 0) {
            Activity activity = PermissionUtils.getActivity(target);
            // A null activity, e.g. from a detached Fragment, makes this false, so the plain
            // denied handler runs.
            boolean neverAskAgain = PermissionUtils.hasNeverAskAgainPermission(activity, deniedPermissions);
            if (neverAskAgain) {
                onNeverAskAgain(target, requestCode);
            } else {
                // 用户拒绝了某些权限，该权限既不属于被禁止又不再提示，而是被拒绝，下次重新启动App仍会提示请求该权限。
                onPermissionDenied(target, requestCode);
            }
        } else {
            onPermissionGranted(target, requestCode);
        }

    }

    public static void onRequestPermissionsResult(final Activity target, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        try {
            handleRequestPermissionsResult(target, requestCode, permissions, grantResults);
        } catch (Exception e) {
            LogUtils.log("jdoe", "onRequestPermissionsResult error:" + e.getMessage());
        }

    }

    /**
     * Starts a builder: chain permissions() and requestCode(), then call request().
     */
    public static PermissionRequest with(Activity target) {
        return new PermissionRequest(target);
    }

    public static void requestPermission(Activity target, int requestCode, String permission) {
        requestPermissions(target, requestCode, new String[]{permission});
    }

    public static PermissionRequest with(Fragment target) {
        return new PermissionRequest(target);
    }

    /**
     * Stores the array as given; calling it with no arguments gives an empty array, hence an empty
     * denied list and the granted handler.
     */
    public PermissionRequest permissions(String... permissions) {
        this.permissions = permissions;

        return this;
    }

    /**
     * Uses whatever permissions() and requestCode() stored, with the code defaulting to 0.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void request() {
        doRequestPermissions(target, requestCode, permissions);
    }

    public PermissionRequest requestCode(int requestCode) {
        this.requestCode = requestCode;

        return this;
    }

}
