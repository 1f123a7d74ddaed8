/*
 * Starts the game in a desktop window whose size in pixels equals the world's width and height in
 * units.
 */
package ice.tea.onetwothree.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import ice.tea.onetwothree.OneTwoThree;
import ice.tea.onetwothree.utils.Constants;
import ice.tea.onetwothree.utils.Logger;
import ice.tea.onetwothree.utils.SocialShare;

public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("OneTwoThree");
        // With the window the same size as the world, the fit viewport draws at a scale of 1 with
        // no bars.
        config.setWindowedMode(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);

        // A desktop has no share sheet, so the shared score is logged.
        new Lwjgl3Application(new OneTwoThree(new SocialShare() {
            @Override
            public void submitScore(int score) {
                Logger.log("DesktopLauncher", "Shared score: " + score);
            }
        }), config);
    }
}
