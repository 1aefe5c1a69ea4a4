/*
 * Reduces the device locale to short language and country codes. checkLaunguageType reads the
 * locale in the Context's resource configuration. The other getters return values from
 * Locale.getDefault() whether or not a context is given. getLanguageMode builds on
 * getLanguageAndCountry and matches substrings of its result to pick one of five codes.
 */
package com.priberio.decode.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageUtil {

    /**
     * Matches the end of the language code, so "zh" gives "zh", "en" gives "en", and "fr" gives an
     * empty string.
     */
    public static String checkLaunguageType(Context mContext) {
        String language = mContext.getResources().getConfiguration().locale.getLanguage();
        if (language.endsWith("zh")) {
            return "zh";
        } else if (language.endsWith("en")) {
            return "en";
        } else {
            return "";
        }
    }

    /**
     * The result is the default locale's language code, such as "en", in both branches; a non-null
     * context must still be able to return its Resources.
     */
    public static String getLanguageCode(Context context) {
        String currentLanguage;
        if (context == null) {
            currentLanguage = Locale.getDefault().getLanguage();
        } else {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            Locale locale = configuration.locale;
            currentLanguage = Locale.getDefault().getLanguage();
        }
        return currentLanguage;
    }

    /**
     * Returns the default locale's country code, such as "US", or an empty string when the locale
     * has no country.
     */
    public static String getCountry(Context context) {
        String currentCountry;
        if (context == null) {
            currentCountry = Locale.getDefault().getCountry();
        } else {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            Locale locale = configuration.locale;
            currentCountry = Locale.getDefault().getCountry();
        }
        return currentCountry;
    }

    /**
     * Returns Locale.toString() of the default locale, such as "zh_TW", or "zh_TW_#Hant" when a
     * script is set, which is what getLanguageMode searches.
     */
    public static String getLanguageAndCountry(Context context) {
        String currentLocale;
        if (context == null) {
            currentLocale = Locale.getDefault().toString();
        } else {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            Locale locale = configuration.locale;
            currentLocale = Locale.getDefault().toString();
        }
        return currentLocale;
    }

    /**
     * Maps the current locale to one of zh_TW, zh_CN, en, ja or ko; defaults to en.
     */
    public static String getLanguageMode(Context context) {
        String currentLanguage = LanguageUtil.getLanguageAndCountry(context);
        String result = null;
        // Checks run in this order, so the traditional forms win first: "zh_HK" gives zh_TW and
        // "zh_CN_#Hans" gives zh_CN, while a bare "zh" matches no Chinese check and falls through
        // to en.
        if (currentLanguage.contains("Hant") || currentLanguage.contains("zh_TW") ||
                currentLanguage.contains("zh_HK")) {
            result = "zh_TW";
        } else if (currentLanguage.contains("Hans") || currentLanguage.contains("zh_CN")) {
            result = "zh_CN";
        } else if (currentLanguage.contains("en")) {
            result = "en";
        } else if (currentLanguage.contains("ja")) {
            result = "ja";
        } else if (currentLanguage.contains("ko")) {
            result = "ko";
        } else {
            result = "en";
        }
        return result;
    }
}
