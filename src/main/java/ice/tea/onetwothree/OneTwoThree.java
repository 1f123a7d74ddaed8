package ice.tea.onetwothree;

import com.badlogic.gdx.Game;

import ice.tea.onetwothree.managers.SettingsManager;
import ice.tea.onetwothree.screens.SplashScreen;
import ice.tea.onetwothree.utils.SocialShare;

/**
 * The game: starts on the splash screen; the platform hands in its SocialShare.
 */
public class OneTwoThree extends Game {

    public SocialShare socialShare;

    public OneTwoThree(SocialShare socialShare) {
        this.socialShare = socialShare;
    }

    @Override
    public void create() {
        // Settings are read before the first screen exists, so the splash and later screens see
        // stored values.
        SettingsManager.updateSettings();
        setScreen(new SplashScreen(this));
    }
}
