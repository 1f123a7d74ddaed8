/*
 * Wraps one libGDX Preferences store with typed static getters and setters. Each getter logs the
 * key and value it read through Logger and returns defValue when the key is absent. Each setter
 * writes one value and flushes at once, so the change is persisted straight away.
 */
package ice.tea.onetwothree.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class SharePrefsUtils {

    public static final String PREFS_FILE_NAME = "IceTeaPreferences";
    /**
     * Opened during class initialization through Gdx.app, so this class must not be touched before
     * the libGDX application exists.
     */
    public static final Preferences prefs = Gdx.app.getPreferences(PREFS_FILE_NAME);
    private static final String logTag = "SettingsManagerLog";

    public static String getStringPrefValue(String key, String defValue) {
        String value = prefs.getString(key, defValue);
        Logger.log(logTag, "Pref (Key: " + key + "): " + value);
        return value;
    }

    /**
     * Reads a primitive boolean but returns it boxed as Boolean.
     */
    public static Boolean getBooleanPrefValue(String key, boolean defValue) {
        boolean value = prefs.getBoolean(key, defValue);
        Logger.log(logTag, "Pref (Key: " + key + "): " + value);
        return value;
    }

    public static int getIntegerPrefValue(String key, int defValue) {
        int value = prefs.getInteger(key, defValue);
        Logger.log(logTag, "Pref (Key: " + key + "): " + value);
        return value;
    }

    public static void setBooleanPrefValue(String prefKey, boolean prefValue) {
        prefs.putBoolean(prefKey, prefValue);
        // Every setter flushes on its own, so a run of several sets writes the store once per
        // call.
        prefs.flush();
    }

    public static void setStringPrefValue(String prefKey, String prefValue) {
        prefs.putString(prefKey, prefValue);
        prefs.flush();
    }

    public static void setIntegerPrefValue(String prefKey, int prefValue) {
        prefs.putInteger(prefKey, prefValue);
        prefs.flush();
    }
}
