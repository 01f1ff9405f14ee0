package com.cyvobex.sparkhub.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Puts the app language ("zh" or "en") into the resources' configuration, so system texts and
 * locale-dependent formats follow the language chosen in the app rather than the device's.
 */
public class I18NUtils {

    /**
     * Applies the language to the given context's resources.
     */
    public static void applyLanguage(Context context, String lang) {
        Locale locale = "zh".equals(lang) ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Applies the language to the context and to the application, after the user switched it.
     */
    public static void setLanguage(Context context, String lang) {
        applyLanguage(context, lang);
        Context app = context.getApplicationContext();
        if (app != null && app != context) {
            applyLanguage(app, lang);
        }
    }
}
