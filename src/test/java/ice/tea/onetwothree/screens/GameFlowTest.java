/*
 * Drives the real game on the headless backend through its flow: splash to main menu, Play through
 * loading to a game, answering, the timer and the result dialog's buttons. Everything that touches
 * the game runs on the game's thread through onGame. waitFor polls for screen changes that take
 * several frames. Taps use world points, since HeadlessGame.stage sizes the viewport so that world
 * and screen units match.
 */
package ice.tea.onetwothree.screens;

import static ice.tea.onetwothree.base.HeadlessGame.onGame;
import static ice.tea.onetwothree.base.HeadlessGame.sharedScores;
import static ice.tea.onetwothree.base.HeadlessGame.stage;
import static ice.tea.onetwothree.base.HeadlessGame.tap;
import static ice.tea.onetwothree.base.HeadlessGame.touchDown;
import static ice.tea.onetwothree.base.HeadlessGame.touchDragged;
import static ice.tea.onetwothree.base.HeadlessGame.touchUp;
import static ice.tea.onetwothree.base.HeadlessGame.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.Before;
import org.junit.Test;

import java.nio.Buffer;
import java.util.Collections;

import ice.tea.onetwothree.OneTwoThree;
import ice.tea.onetwothree.assetmanager.Assets;
import ice.tea.onetwothree.base.HeadlessGame;
import ice.tea.onetwothree.gamelogic.GameLogic;
import ice.tea.onetwothree.utils.Constants;
import ice.tea.onetwothree.utils.SharePrefsUtils;

/**
 * Jobs 1 to 5: start, Play, a round, the timer and the result dialog, on the headless backend.
 */
public class GameFlowTest {

    // World points: the Play button, the three answer buttons and the result dialog's buttons.
    static final float PLAY_X = 360, PLAY_Y = 765;
    /**
     * Index 0 is never used, so an answer from 1 to 3 picks its button's x directly.
     */
    static final float[] ANSWER_X = {0, 122, 360, 597};
    static final float ANSWER_Y = 115;

    OneTwoThree game;

    /**
     * The game object lives on across tests. start clears preferences and shared scores before
     * each one.
     */
    @Before
    public void startGame() {
        game = HeadlessGame.start();
    }

    private void toMainMenu() throws InterruptedException {
        onGame(() -> {
            // Calling create again restarts the shared game from the splash screen.
            game.create();
            return null;
        });
        waitFor(() -> game.getScreen() instanceof MainMenuScreen, 10000);
    }

    /** As LoadingScreen does once the game-screen atlas is loaded. */
    private GameLogic newGame() {
        return onGame(() -> {
            Assets.getInstance().loadGameScreenAssets();
            Assets.getInstance().finishLoading();
            GameScreen screen = new GameScreen(game);
            game.setScreen(screen);
            return screen.gameLogic;
        });
    }

    private void loseByWrongButton(GameLogic gameLogic) {
        onGame(() -> {
            // answer % 3 + 1 always picks a different button: 1 gives 2, 2 gives 3, 3 gives 1.
            int wrong = gameLogic.getCurrentAnswer() % 3 + 1;
            tap(ANSWER_X[wrong], ANSWER_Y);
            return null;
        });
    }

    @Test
    public void startShowsSplashThenMainMenuAfterTwoSeconds() throws InterruptedException {
        long start = System.currentTimeMillis();
        onGame(() -> {
            game.create();
            return null;
        });
        assertTrue(onGame(() -> game.getScreen()) instanceof SplashScreen);
        waitFor(() -> game.getScreen() instanceof MainMenuScreen, 10000);
        // The splash stays up for at least two seconds, counted from before create.
        assertTrue(System.currentTimeMillis() - start >= 2000);
    }

    @Test
    public void playGoesThroughLoadingToGameAndSlidingOffCancels() throws InterruptedException {
        toMainMenu();
        Object menu = onGame(() -> game.getScreen());
        Stage menuStage = onGame(HeadlessGame::stage);
        // One step a frame, as a finger moves: the stage sees it leave the button in between.
        onGame(() -> {
            touchDown(menuStage, PLAY_X, PLAY_Y);
            return null;
        });
        onGame(() -> {
            // Dragging to (10, 10) takes the pointer off the button, so releasing there must not
            // trigger Play, and the menu stays the current screen.
            touchDragged(menuStage, 10, 10);
            return null;
        });
        onGame(() -> {
            touchUp(menuStage, 10, 10);
            return null;
        });
        assertSame(menu, onGame(() -> game.getScreen()));

        long start = System.currentTimeMillis();
        onGame(() -> {
            tap(PLAY_X, PLAY_Y);
            return null;
        });
        assertTrue(onGame(() -> game.getScreen()) instanceof LoadingScreen);
        waitFor(() -> game.getScreen() instanceof GameScreen, 10000);
        // From the tap, the loading screen stays at least 1.5 seconds before the game screen
        // replaces it.
        assertTrue(System.currentTimeMillis() - start >= 1500);
        assertFalse(onGame(() -> ((GameScreen) game.getScreen()).gameLogic.getGameOver()));
    }

    @Test
    public void loadingScreenDrawsNoTextureOnceItHasUnloadedIt() {
        GL20 gl = Gdx.gl;
        int[] bound = {-1};
        boolean[] drewDeleted = {false};
        onGame(() -> {
            // Each bind records its handle, and each draw records whether handle 0 was bound.
            // HeadlessGame's GL gives a live texture handle 1 and a disposed one 0.
            doAnswer(inv -> bound[0] = inv.getArgument(1)).when(gl).glBindTexture(anyInt(), anyInt());
            doAnswer(inv -> drewDeleted[0] |= bound[0] == 0)
                    .when(gl).glDrawElements(anyInt(), anyInt(), anyInt(), any(Buffer.class));

            // As the Play button does; the game atlas is loaded at once and the wait is over.
            Assets.getInstance().loadLoadingScreenAssets();
            LoadingScreen loading = new LoadingScreen(game, Constants.SCREEN_GAME);
            game.setScreen(loading);
            Assets.getInstance().finishLoading();
            Texture atlasTexture = Assets.getInstance().getLoadingScreenAssets().getTextures().first();
            // Moving initTime back by more than the minimum display time makes the next render
            // treat the wait as over.
            loading.initTime -= Constants.LOADING_SCREEN_MIN_DISPLAY_TIME + 1;
            // This one frame switches to GameScreen and unloads the loading atlas. drewDeleted
            // stays false only if nothing was drawn with the freed texture in that frame.
            game.render();

            assertTrue(game.getScreen() instanceof GameScreen);
            // Handle 0 shows that the atlas texture was disposed.
            assertEquals(0, atlasTexture.getTextureObjectHandle());
            return null;
        });
        assertFalse(drewDeleted[0]);
    }

    @Test
    public void rightButtonScoresWrongButtonOrOutsideEndsTheGame() {
        GameLogic gameLogic = newGame();
        onGame(() -> {
            // Tapping the button for the current answer scores 1, and the game goes on.
            tap(ANSWER_X[gameLogic.getCurrentAnswer()], ANSWER_Y);
            return null;
        });
        assertEquals(1, (int) onGame(gameLogic::getScore));
        assertFalse(onGame(gameLogic::getGameOver));

        loseByWrongButton(gameLogic);
        assertTrue(onGame(gameLogic::getGameOver));
        // A wrong button ends the game and leaves the score at 1.
        assertEquals(1, (int) onGame(gameLogic::getScore));

        GameLogic outside = newGame();
        onGame(() -> {
            Stage stage = stage();
            touchDown(stage, ANSWER_X[1], ANSWER_Y);
            // The press starts on button 1 but is released at y 700, away from the answer buttons,
            // and this also ends the game.
            touchUp(stage, ANSWER_X[1], 700);
            return null;
        });
        assertTrue(onGame(outside::getGameOver));
    }

    @Test
    public void timeoutEndsTheGameAndStoresABeatenBest() {
        // A stored best of 2 is lower than the score of 5 set below, so the game over must replace
        // it.
        SharePrefsUtils.setIntegerPrefValue("result-dialog-best-score", 2);
        GameLogic gameLogic = newGame();
        onGame(() -> {
            gameLogic.setScore(5);
            // After 2 seconds the round is still running. Another 0.5 seconds ends it, so the
            // timer runs out between 2 and 2.5 seconds, and the best score becomes 5.
            stage().act(2f);
            return null;
        });
        assertFalse(onGame(gameLogic::getGameOver));
        onGame(() -> {
            stage().act(0.5f);
            return null;
        });
        assertTrue(onGame(gameLogic::getGameOver));
        assertEquals(5, SharePrefsUtils.getIntegerPrefValue("result-dialog-best-score", 0));
    }

    @Test
    public void resultDialogPlaysAgainSharesAndGoesBackToTheMenu() throws InterruptedException {
        GameLogic gameLogic = newGame();
        onGame(() -> {
            tap(ANSWER_X[gameLogic.getCurrentAnswer()], ANSWER_Y);
            return null;
        });
        loseByWrongButton(gameLogic);

        onGame(() -> {
            // The result dialog's share button passes the final score of 1 to SocialShare, which
            // HeadlessGame records.
            tap(600, 500);
            return null;
        });
        assertEquals(Collections.singletonList(1), sharedScores);

        onGame(() -> {
            // Play again resets the score to 0 and clears the game-over flag on the same
            // GameLogic.
            tap(360, 300);
            return null;
        });
        assertFalse(onGame(gameLogic::getGameOver));
        assertEquals(0, (int) onGame(gameLogic::getScore));

        loseByWrongButton(gameLogic);
        onGame(() -> {
            // The menu button goes through the loading screen and then reaches the main menu.
            tap(150, 500);
            return null;
        });
        assertTrue(onGame(() -> game.getScreen()) instanceof LoadingScreen);
        waitFor(() -> game.getScreen() instanceof MainMenuScreen, 10000);
    }
}
