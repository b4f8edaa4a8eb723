package locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app language: prefs "pref_language" hold the user's choice under "key_language" and the
 * app's default under "key_default_language", each as Locale.toString(). wrap and wrapResources
 * give a context or resources in that language.
 */
public final class LocaleWrapper {
    public static final String PREFS = "pref_language";
    public static final String KEY_LANGUAGE = "key_language";
    public static final String KEY_DEFAULT_LANGUAGE = "key_default_language";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Reads Locale.toString() output: "en_US" gives language en with country US, and "en" gives a
     * language-only locale. Anything after a second underscore is dropped.
     */
    private static Locale parse(String value) {
        String[] parts = value.split("_");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    public static Locale getDefaultLanguage(Context context) {
        String value = prefs(context).getString(KEY_DEFAULT_LANGUAGE, null);
        // With no stored default this follows Locale.getDefault(), which wrap changes for the
        // whole process.
        return value != null ? parse(value) : Locale.getDefault();
    }

    /** The chosen language, or defaultLocale when none was chosen. */
    public static Locale getLanguage(Context context, Locale defaultLocale) {
        String value = prefs(context).getString(KEY_LANGUAGE, null);
        return value != null ? parse(value) : defaultLocale;
    }

    public static void setLanguage(Context context, Locale locale) {
        prefs(context).edit().putString(KEY_LANGUAGE, locale.toString()).apply();
    }

    /** A locale without a country matches any country of its language. */
    private static boolean matches(Configuration configuration, Locale locale) {
        // Only the first locale of the configuration's list is compared.
        Locale current = configuration.getLocales().get(0);
        if (locale.getCountry().isEmpty()) {
            return locale.getLanguage().equals(current.getLanguage());
        }
        return locale.equals(current);
    }

    public static Context wrap(Context context) {
        Locale locale = getLanguage(context, getDefaultLanguage(context));
        Configuration configuration = context.getResources().getConfiguration();
        // Already in that language, so the given context is returned as it is and no configuration
        // context is created.
        if (matches(configuration, locale)) {
            return context;
        }
        // This also sets the process-wide default, which wrapResources never does.
        Locale.setDefault(locale);
        // This is a copy, so the context's own configuration is left unchanged.
        Configuration localized = new Configuration(configuration);
        localized.setLocale(locale);
        return context.createConfigurationContext(localized);
    }

    /** The context is null while the application is still being attached; resources stay as they are then. */
    public static Resources wrapResources(Context context, Resources resources) {
        if (context == null) {
            return resources;
        }
        Locale locale = getLanguage(context, getDefaultLanguage(context));
        if (matches(resources.getConfiguration(), locale)) {
            return resources;
        }
        Configuration localized = new Configuration(resources.getConfiguration());
        localized.setLocale(locale);
        return context.createConfigurationContext(localized).getResources();
    }
}
