/*
 * Keeps music, sound and vibration switches and a first-launch flag in preferences through
 * SharePrefsUtils. The three switches are also mirrored in static fields, so reads do not touch
 * the preferences. Each setter writes its preference and then calls updateSettings, which re-reads
 * all three values into the fields. Until a setter or updateSettings has run once, readers see the
 * initial false values.
 */
package ice.tea.onetwothree.managers;

import ice.tea.onetwothree.utils.Logger;
import ice.tea.onetwothree.utils.SharePrefsUtils;

public class SettingsManager {
	private static final String logTag = "SettingsManagerLog";
	/**
	 * Changing any key string orphans the values already saved under the old key, and those
	 * settings then read as their default of false.
	 */
	private static final String KEY_MUSIC = "MusicSetting";
	private static final String KEY_SOUND = "SoundEffectSetting";
	private static final String KEY_VIBRATION = "VibrationSetting";
	private static final String KEY_FIRST_LAUNCH_DONE = "MirstLaunch";
	private static boolean isSoundOn = false;
	private static boolean isMusicOn = false;
	private static boolean isVibrationOn = false;

	public SettingsManager() {
	}
	
	/**
	 * Both branches store the argument's value. Refreshing all three cached fields afterwards
	 * keeps isMusicOn in step with what was stored.
	 */
	public static void setMusic(boolean isMusicActive) {
		if (isMusicActive) {
			SharePrefsUtils.setBooleanPrefValue(KEY_MUSIC, true);
			updateSettings();
		} else {
			SharePrefsUtils.setBooleanPrefValue(KEY_MUSIC, false);
			updateSettings();
		}
	}
	
	public static boolean isMusicOn() {
		return isMusicOn;
	}
	
	private static boolean isMusicOnFromPreferences() {
		return SharePrefsUtils.getBooleanPrefValue(KEY_MUSIC, false);
	}
	
	public static void setSound(boolean isSoundActive) {
		if (isSoundActive) {
			SharePrefsUtils.setBooleanPrefValue(KEY_SOUND, true);
			updateSettings();
		} else {
			SharePrefsUtils.setBooleanPrefValue(KEY_SOUND, false);
			updateSettings();
		}
	}
	
	public static boolean isSoundOn() {
		return isSoundOn;
	}
	
	private static boolean isSoundOnFromPreferences() {
		return SharePrefsUtils.getBooleanPrefValue(KEY_SOUND, false);
	}
	
	public static void setVibration(boolean isVibrationActive) {
		if (isVibrationActive) {
			SharePrefsUtils.setBooleanPrefValue(KEY_VIBRATION, true);
			updateSettings();
		} else {
			SharePrefsUtils.setBooleanPrefValue(KEY_VIBRATION, false);
			updateSettings();
		}
	}
	
	public static boolean isVibrationOn() {
		return isVibrationOn;
	}
	
	public static boolean isVibrationOnFromPreferences() {
		return SharePrefsUtils.getBooleanPrefValue(KEY_VIBRATION, false);
	}
	
	/**
	 * A missing preference reads as false, so on a fresh install all three switches are off.
	 */
	public static void updateSettings() {
		
		if (isMusicOnFromPreferences()) {
			isMusicOn = true;
		} else {
			isMusicOn = false;
		}
		
		if (isSoundOnFromPreferences()) {
			isSoundOn = true;
		} else {
			isSoundOn = false;
		}
		
		if (isVibrationOnFromPreferences()) {
			isVibrationOn = true;
		} else {
			isVibrationOn = false;
		}
	}
	
	public static void setFirstLaunchDone(boolean isFirstLaunchDone) {
		if (isFirstLaunchDone) {
			SharePrefsUtils.setBooleanPrefValue(KEY_FIRST_LAUNCH_DONE, true);
			Logger.log(logTag, "SETTED AS FIRST LAUNCH");
		} else {
			SharePrefsUtils.setBooleanPrefValue(KEY_FIRST_LAUNCH_DONE, false);
			Logger.log(logTag, "REMOVED FIRST LAUNCH (Probably overridden the previous first launch)");
		}
	}
	
	public static boolean isFirstLaunchDone() {
		// The default is false, so until setFirstLaunchDone(true) has run, every call reports a
		// first launch.
		boolean isFirstLaunchDone = SharePrefsUtils.getBooleanPrefValue(KEY_FIRST_LAUNCH_DONE, false);
		if (isFirstLaunchDone) {
			Logger.log(logTag, "NOT FIRST LAUNCH OF THE APP (First launch set before)");
			return true;
		} else {
			Logger.log(logTag, "FIRST LAUNCH OF THE APP");
			return false;
		}
	}
}
