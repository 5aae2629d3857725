package Calbevel;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class BundleUtils {

    /**
     * 获取Value
     *
     * @param bundle       intent.getExtras
     * @param key          key
     * @param defaultValue 默认值
     * @param <T>          Type
     * @return {@link T value}
     */
    @Nullable
    public static <T> T getValue(@Nullable Bundle bundle, @Nullable String key, @Nullable T defaultValue) {
        if (TextUtils.isEmpty(key) || bundle == null || !bundle.containsKey(key)) {
            return defaultValue;
        } else {
            try {
                return (T) bundle.get(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }
}
