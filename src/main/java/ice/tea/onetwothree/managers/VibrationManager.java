/*
 * Vibrates the device through libGDX only while the cached vibration setting is on. The constants
 * are durations in milliseconds for buzzes and gaps.
 */
package ice.tea.onetwothree.managers;

import com.badlogic.gdx.Gdx;

public class VibrationManager {
	public static final int BUZZ = 50;
	public static final int DOT = 100;
	public static final int DASH = 500;
	
	public static final int SHORT_GAP = 200;
	public static final int MEDIUM_GAP = 500;
	public static final int LONG_GAP = 1000;
	
	public VibrationManager() {
		
	}
	
	public void vibrate(int milliseconds) {
		if (SettingsManager.isVibrationOn()) {
			Gdx.input.vibrate(milliseconds);			
		}
	}
	
	public void cancel() {
		Gdx.input.cancelVibrate();
	}
}
