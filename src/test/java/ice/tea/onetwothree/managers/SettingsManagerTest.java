/*
 * Checks SettingsManager and VibrationManager on the game's thread, against preferences that
 * HeadlessGame.start has cleared. A flag written straight to preferences only shows up after
 * updateSettings runs. VibrationManager calls Gdx.input.vibrate only while vibration is on.
 */
package ice.tea.onetwothree.managers;

import static ice.tea.onetwothree.base.HeadlessGame.onGame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import org.junit.Test;

import ice.tea.onetwothree.base.HeadlessGame;
import ice.tea.onetwothree.utils.SharePrefsUtils;

public class SettingsManagerTest {

    @Test
    public void storedFlagsComeBackThroughUpdateSettings() {
        HeadlessGame.start();
        onGame(() -> {
            assertFalse(SettingsManager.isFirstLaunchDone());
            SharePrefsUtils.setBooleanPrefValue("MusicSetting", true);
            // The cached value is still off here, because the new preference value is read only
            // when updateSettings reloads.
            assertFalse(SettingsManager.isMusicOn());
            SettingsManager.updateSettings();
            assertTrue(SettingsManager.isMusicOn());
            // Sound stays off, since only the music key was written into the cleared preferences.
            assertFalse(SettingsManager.isSoundOn());

            SettingsManager.setFirstLaunchDone(true);
            assertTrue(SettingsManager.isFirstLaunchDone());
            return null;
        });
    }

    @Test
    public void vibratesOnlyWhileVibrationIsOn() {
        HeadlessGame.start();
        onGame(() -> {
            Input input = Gdx.input;
            // A mock Input lets verify see the vibrate calls. The finally block puts the real one
            // back, because the game and its Gdx globals are shared by every test in the JVM.
            Gdx.input = mock(Input.class);
            try {
                VibrationManager vibration = new VibrationManager();
                SettingsManager.setVibration(false);
                vibration.vibrate(VibrationManager.DOT);
                verify(Gdx.input, never()).vibrate(VibrationManager.DOT);

                SettingsManager.setVibration(true);
                vibration.vibrate(VibrationManager.DOT);
                // After vibration is turned on, the same call reaches Gdx.input exactly once.
                verify(Gdx.input).vibrate(VibrationManager.DOT);
            } finally {
                Gdx.input = input;
            }
            return null;
        });
    }
}
