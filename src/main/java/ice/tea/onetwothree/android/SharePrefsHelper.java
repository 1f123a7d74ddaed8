/*
 * Stores and reads an app-use counter as an int in the given activity's private "OTTPrefs" shared
 * preferences file.
 */
package ice.tea.onetwothree.android;

import android.app.Activity;
import android.content.SharedPreferences;

public class SharePrefsHelper {
	public static final String KEY_APP_USED_COUNT = "AppUsedCount";
	public static final String PREFS_FILE_NAME = "OTTPrefs";
	
	public static int getAppUsedCount(Activity activity) {
		SharedPreferences settings = activity.getSharedPreferences(PREFS_FILE_NAME, Activity.MODE_PRIVATE);
		// Defaults to 1 when the counter has never been saved.
		return settings.getInt(KEY_APP_USED_COUNT, 1);
	}
	
	public static void setAppUsedCount(Activity activity, int value) {
		SharedPreferences sharedpreferences = activity.getSharedPreferences(PREFS_FILE_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putInt(KEY_APP_USED_COUNT, value);
		// commit writes synchronously and blocks until the value is stored.
		editor.commit();
	}
}
