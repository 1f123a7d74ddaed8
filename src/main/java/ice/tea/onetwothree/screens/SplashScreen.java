/*
 * Shows a splash texture for at least SPLASH_SCREEN_MIN_DISPLAY_TIME while the main-menu assets
 * load, then switches to MainMenuScreen. initTime is set when the object is built, so the 2000 ms
 * count starts at construction rather than at show.
 */
package ice.tea.onetwothree.screens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.TimeUtils;

import ice.tea.onetwothree.OneTwoThree;
import ice.tea.onetwothree.base.BaseScreen;

import static ice.tea.onetwothree.utils.Constants.SPLASH_SCREEN_MIN_DISPLAY_TIME;

public class SplashScreen extends BaseScreen {

    long initTime = TimeUtils.millis();
    Texture background;

    public SplashScreen(OneTwoThree game) {
        super(game);
        // The splash texture is read straight after it is loaded, and the main-menu assets are
        // queued afterwards so they load behind the splash.
        assets.loadSplashScreenAssets();
        background = assets.getSplashScreenAssets();
        assets.loadMainMenuScreenAssets();

    }

    @Override
    public void render(float delta) {
        super.render(delta);
        stage.getBatch().begin();

        // After 2000 ms the background is no longer drawn, and assets.update() is polled each
        // frame until it reports done.
        if (TimeUtils.millis() - initTime > SPLASH_SCREEN_MIN_DISPLAY_TIME) {
            if (assets.update()) {
                //proceed to main menu
                game.setScreen(new MainMenuScreen(game));
            }
        } else {
            stage.getBatch().draw(background, 0, 0);
        }

        stage.getBatch().end();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void hide() {
        super.hide();
        // Unloads the splash texture once the main menu takes over.
        assets.unloadSplashScreenAssets();
    }

}
