/*
 * Shows a row of scissor, rock and paper icons with a blinking LOADING label while the assets for
 * a target screen load, then switches to that screen. The constructor only records the target ID.
 * show queues that screen's assets and builds the sprites from the loading atlas. render waits at
 * least LOADING_SCREEN_MIN_DISPLAY_TIME before it starts polling assets.update() each frame. hide
 * releases the loading atlas, so the loading-screen assets must be loaded before this screen is
 * shown, as MainMenuScreen arranges before constructing it.
 */
package ice.tea.onetwothree.screens;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.TimeUtils;

import ice.tea.onetwothree.OneTwoThree;
import ice.tea.onetwothree.assetmanager.Assets;
import ice.tea.onetwothree.base.BaseScreen;

import static ice.tea.onetwothree.utils.Constants.LOADING_SCREEN_MIN_DISPLAY_TIME;
import static ice.tea.onetwothree.utils.Constants.LOADING_SCREEN_PAPER;
import static ice.tea.onetwothree.utils.Constants.LOADING_SCREEN_ROCK;
import static ice.tea.onetwothree.utils.Constants.LOADING_SCREEN_SCISSOR;
import static ice.tea.onetwothree.utils.Constants.SCREEN_GAME;
import static ice.tea.onetwothree.utils.Constants.SCREEN_MAIN_MENU;

public class LoadingScreen extends BaseScreen {

    /**
     * Target screen ID. Only SCREEN_MAIN_MENU and SCREEN_GAME are handled; any other value loads
     * nothing, and the screen keeps animating without ever switching away.
     */
    private int destScreen;
    private Sprite sprScissor, sprRock, sprPaper;

    private Batch batch;
    private BitmapFont font;
    private String loadingText = "LOADING...";
    /**
     * These times are milliseconds from TimeUtils.millis(). initTime gates the minimum display
     * time, intervalStartTime marks the start of the current blink cycle, and intervalTime is how
     * much of that cycle has elapsed.
     */
    long initTime;
    long intervalStartTime;
    long intervalTime;

    /**
     * Layout in world units: three 128-unit icons spaced 50 apart in a row at y 660, giving x
     * positions 118, 296 and 474. The label sits 30 below the icons, at (140, 630).
     */
    private final int ICON_Y_POSITION = 660;
    private final int ICON_X_POSITION = 118;
    private final int ICON_SIZE = 128;
    private final int ICON_MARGIN = 50;
    private final int TEXT_X_POSITION = 140;
    private final int TEXT_Y_POSITION = ICON_Y_POSITION - 30;
    private final int BLINK_INTERVAL = 250; // ms
    private final String TAG = "LoadingScreen";

    public LoadingScreen(OneTwoThree game, int destScreen) {
        super(game);
        this.destScreen = destScreen;

    }

    @Override
    public void show() {
        // Taken before loading is queued, so the minimum display time counts from show.
        initTime = TimeUtils.millis();
        initLoadingScreenGraphics();

        //load the assets for the next screen
        switch (destScreen) {
            case SCREEN_MAIN_MENU:
                assets.loadMainMenuScreenAssets();
                break;
            case SCREEN_GAME:
                assets.loadGameScreenAssets();
                break;
        }
        // The blink cycle is timed separately from initTime and starts once loading has been
        // queued.
        intervalStartTime = TimeUtils.millis();
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // The screen stays up for at least 1500 ms however quickly the assets finish;
        // assets.update() is only called once that time has passed.
        if (TimeUtils.millis() - initTime > LOADING_SCREEN_MIN_DISPLAY_TIME) {
            if (assets.update()) {
                //proceed to the destination screen; hide unloads the loading atlas, so this frame
                // draws nothing more
                switch (destScreen) {
                    case SCREEN_MAIN_MENU:
                        game.setScreen(new MainMenuScreen(game));
                        return;
                    case SCREEN_GAME:
                        game.setScreen(new GameScreen(game));
                        return;
                }
            }
        }

        // Blink cycle in 250 ms steps: 0–499 ms shows LOADING, 500–749 shows LOADING., and 750–999
        // shows LOADING... The first frame at 1000 ms or later shows LOADING... and restarts the
        // cycle, so the three-dot text lasts a single frame.
        intervalTime = TimeUtils.millis() - intervalStartTime;
        if (intervalTime / BLINK_INTERVAL < 2) {
            loadingText = "LOADING";
        } else if (intervalTime / BLINK_INTERVAL < 3) {
            loadingText = "LOADING.";
        } else if (intervalTime / BLINK_INTERVAL < 4) {
            loadingText = "LOADING..";
        } else {
            loadingText = "LOADING...";
            intervalStartTime = TimeUtils.millis();
        }

        batch.begin();

        sprScissor.draw(batch);
        sprRock.draw(batch);
        sprPaper.draw(batch);
        font.draw(batch, loadingText, TEXT_X_POSITION, TEXT_Y_POSITION);

        batch.end();
    }

    /**
     * Overrides without calling super.resize, so resizing does nothing on this screen.
     */
    @Override
    public void resize(int width, int height) {

    }


    @Override
    public void hide() {
        // Runs inside setScreen, after which render draws nothing more.
        assets.unloadLoadingScreenAssets();
    }

    /**
     * Draws through the stage's batch. The sprites come from the loading atlas, which must already
     * be loaded when show runs, and the font is tinted opaque white.
     */
    private void initLoadingScreenGraphics() {
        batch = stage.getBatch();
        font = Assets.getInstance().getCustomFont();
        font.setColor(1, 1, 1, 1);

        TextureAtlas loadingScreenTA = Assets.getInstance().getLoadingScreenAssets();
        sprScissor = loadingScreenTA.createSprite(LOADING_SCREEN_SCISSOR);
        sprRock = loadingScreenTA.createSprite(LOADING_SCREEN_ROCK);
        sprPaper = loadingScreenTA.createSprite(LOADING_SCREEN_PAPER);

        sprScissor.setPosition(ICON_X_POSITION, ICON_Y_POSITION);
        sprRock.setPosition(ICON_X_POSITION + (ICON_MARGIN + ICON_SIZE), ICON_Y_POSITION);
        sprPaper.setPosition(ICON_X_POSITION + 2 * (ICON_MARGIN + ICON_SIZE), ICON_Y_POSITION);
    }

}
