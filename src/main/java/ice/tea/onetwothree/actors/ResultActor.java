/*
 * Shows the end-of-game dialog, with score, best score and four buttons, only while GameLogic
 * reports game over; before that it draws nothing and refuses touches. Its bounds cover only the
 * button block, from the play-again button up to the top of the top row. A button acts only when
 * touch-down and touch-up fall on the same button: play-again restarts the game, main menu loads
 * the loading-screen assets and opens a LoadingScreen for the main menu, and share submits the
 * score given to updateScore(). updateScore() must be called before the dialog shows so that the
 * best score and shared score are current.
 */
package ice.tea.onetwothree.actors;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import ice.tea.onetwothree.OneTwoThree;
import ice.tea.onetwothree.assetmanager.Assets;
import ice.tea.onetwothree.gamelogic.GameLogic;
import ice.tea.onetwothree.screens.LoadingScreen;
import ice.tea.onetwothree.utils.SharePrefsUtils;

import static ice.tea.onetwothree.utils.Constants.SCREEN_MAIN_MENU;

public class ResultActor extends Actor {

    private BitmapFont font;
    private Sprite background;
    private Sprite btnMenu;
    private Sprite btnMenuPressed;
    private Sprite btnLeaderBoard;
    private Sprite btnLeaderBoardPressed;
    private Sprite btnShare;
    private Sprite btnSharePressed;
    private Sprite btnPlayAgain;
    private Sprite btnPlayAgainPressed;

    private GameLogic gameLogic;
    private int bestScore = 0;
    private int newScore;
    /**
     * Pressed sprite name of the touched button, or "" when none; draw() and touchUp both key off
     * these strings.
     */
    private String pressedButton = "";

    public ResultActor(GameLogic gameLogic, TextureAtlas gameTA){
        this.gameLogic = gameLogic;

        font = Assets.getInstance().getCustomFont();
        // Scales the font object returned by Assets by 0.8, so the text in this dialog is drawn
        // smaller.
        font.getData().setScale(0.8f);

        this.background = gameTA.createSprite("result-dialog-bg");

        this.btnMenu= gameTA.createSprite("btn-main-menu");
        this.btnMenuPressed = gameTA.createSprite("btn-main-menu-pressed");

        this.btnLeaderBoard= gameTA.createSprite("btn-leaderboard");
        this.btnLeaderBoardPressed = gameTA.createSprite("btn-leaderboard-pressed");

        this.btnShare= gameTA.createSprite("btn-facebook");
        this.btnSharePressed = gameTA.createSprite("btn-facebook-pressed");

        this.btnPlayAgain= gameTA.createSprite("btn-play-dialog-result");
        this.btnPlayAgainPressed = gameTA.createSprite("btn-play-dialog-result-pressed");

        this.initSpritePositions();

        // Bounds start at the play-again button (65,250). Their height is play-again plus one
        // row-button height plus 10 px, so the play-again button and the row above it, at y 435,
        // both fall inside, while the dialog background does not.
        setBounds(btnPlayAgain.getX(), btnPlayAgain.getY(),btnPlayAgain.getWidth(),
                btnPlayAgain.getHeight() + btnShare.getHeight() + 10f);
        setTouchable(Touchable.enabled);

        this.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning false refuses the touch, so no touchUp follows while the game is
                // running.
                if  (!gameLogic.getGameOver()){
                    return false;
                }
                pressedButton = getPressedButton(x, y);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Press and release must map to the same button, so sliding from one button to
                // another cancels the action.
                if (pressedButton == getPressedButton(x, y) && gameLogic.getGameOver()){
                    switch (pressedButton){
                        case "btn-play-dialog-result-pressed":
                            gameLogic.restartGame();
                            break;
                        case "btn-main-menu-pressed":
                            // Loading-screen assets are queued before the LoadingScreen is
                            // created.
                            Assets.getInstance().loadLoadingScreenAssets();
                            ((Game)Gdx.app.getApplicationListener()).setScreen(new LoadingScreen((OneTwoThree)
                                    Gdx.app.getApplicationListener(), SCREEN_MAIN_MENU));
                            break;
                        case "btn-facebook-pressed":
                            ((OneTwoThree)Gdx.app.getApplicationListener()).socialShare.submitScore(newScore);
                            break;
                        case "btn-leaderboard-pressed":

                            break;
                    }
                    // Both branches clear the highlight, so a cancelled touch leaves no button
                    // drawn pressed.
                    pressedButton = "";
                }else{
                    pressedButton = "";
                }
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                super.exit(event, x, y, pointer, toActor);
                pressedButton = "";
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Everything, including the score text, is drawn only after game over.
        if (gameLogic.getGameOver()){
            background.draw(batch);
            btnMenu.draw(batch);
            btnLeaderBoard.draw(batch);
            btnShare.draw(batch);
            btnPlayAgain.draw(batch);

            // The pressed sprite is drawn on top of the normal one at the same position instead of
            // replacing it.
            switch (pressedButton){
                case "btn-play-dialog-result-pressed":
                    btnPlayAgainPressed.draw(batch);
                    break;
                case "btn-main-menu-pressed":
                    btnMenuPressed.draw(batch);
                    break;
                case "btn-facebook-pressed":
                    btnSharePressed.draw(batch);
                    break;
                case "btn-leaderboard-pressed":
                    btnLeaderBoardPressed.draw(batch);
                    break;
            }

            // Labels are drawn at x 145 and their values at x 470, in rows at y 880 for score and
            // 760 for best.
            font.draw(batch, String.format("SCORE:", gameLogic.getScore()), 145,
                    880);

            font.draw(batch, String.format("%d", gameLogic.getScore()), 470 ,
                    880);

            font.draw(batch, String.format("BEST:", gameLogic.getScore()), 145,
                    760);

            font.draw(batch, String.format("%d", bestScore), 470 ,
                    760);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    /**
     * bestScore is read from preferences before any write, so the dialog shows the best from
     * earlier games. The stored best is replaced only when the current score is strictly higher,
     * so a tie leaves it as it is.
     */
    public void updateScore(int newScore){
        this.newScore = newScore;

        bestScore = SharePrefsUtils.getIntegerPrefValue("result-dialog-best-score",0);
        if (gameLogic.getScore() > bestScore){
            SharePrefsUtils.setIntegerPrefValue("result-dialog-best-score", gameLogic.getScore());
        }
    }

    /**
     * Normal and pressed sprites share a position. The top row is at y 435 and x 65, 260 and 455,
     * and play-again is below it at (65,250).
     */
    private void initSpritePositions() {
        background.setPosition(0,0);
        btnMenu.setPosition(65,435);
        btnMenuPressed.setPosition(65,435);

        btnLeaderBoard.setPosition(260,435);
        btnLeaderBoardPressed.setPosition(260,435);

        btnShare.setPosition(455,435);
        btnSharePressed.setPosition(455,435);

        btnPlayAgain.setPosition(65,250);
        btnPlayAgainPressed.setPosition(65,250);


    }

    /**
     * x and y are local to the actor, whose origin is the play-again button. Any y below its
     * height means play-again. Above that, the button is chosen by x against the row positions
     * moved into local space: share from 455-65=390, leaderboard from 260-65=195, and main menu
     * below that.
     */
    private String getPressedButton(float x, float y) {
        if (y < btnPlayAgain.getHeight()){
            return "btn-play-dialog-result-pressed";
        }else if (x > btnShare.getX() - getX()) {
            return "btn-facebook-pressed";
        }else if(x > btnLeaderBoard.getX() - getX()) {
            return "btn-leaderboard-pressed";
        }else{
            return "btn-main-menu-pressed";
        }
    }
}
