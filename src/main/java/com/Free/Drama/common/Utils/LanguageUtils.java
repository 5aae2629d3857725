package com.Free.Drama.common.Utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the app's language to the region's locale.
 */
public class LanguageUtils {
    /** The language a drama's id is keyed with when it names none. */
    public static final String DEFAULT_LANGUAGE = "en";


    /**
     * Sets locale on the context's resources; with setDefault it also becomes the process's default
     * locale.
     */
    public static void changeLanguage(Context context, Locale locale, boolean setDefault) {
        if (context == null || locale == null) {
            return;
        }
        if (setDefault) {
            Locale.setDefault(locale);
        }
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
