/*
 * Builds the game logic on this screen's stage, puts its actors on the stage and starts the first
 * round. Each frame it advances and draws the stage, and on leaving it unloads the game-screen
 * assets.
 */
package ice.tea.onetwothree.screens;

import ice.tea.onetwothree.OneTwoThree;
import ice.tea.onetwothree.base.BaseScreen;
import ice.tea.onetwothree.gamelogic.GameLogic;

public class GameScreen extends BaseScreen {

    GameLogic gameLogic;

    /**
     * The game-screen atlas must already be loaded, as GameLogic reads it at once.
     */
    public GameScreen(OneTwoThree game) {
        super(game);
        gameLogic = new GameLogic(stage);

        // The add order is the draw order, so the background goes first and the result actor,
        // added last, draws over everything else.
        stage.addActor(gameLogic.getGameBGActor());
        stage.addActor(gameLogic.getTwoHandActor());
        stage.addActor(gameLogic.getBottomBarActor());
        stage.addActor(gameLogic.getTimerActor());
        stage.addActor(gameLogic.getResultActor());

        gameLogic.playNext();
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void hide() {
        super.hide();
        // Because the assets are unloaded here, the game-screen atlas must be loaded again before
        // another GameScreen is built.
        assets.unloadGameScreenAssets();
    }
}
