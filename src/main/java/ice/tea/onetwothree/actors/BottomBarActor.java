/*
 * Draws a row of three colour buttons (red, yellow, green) along the bottom of the screen and
 * turns a release on one of them into a game answer. A touch-down records the button under the
 * finger so draw() can show it pressed. On touch-up the button is checked again at the release
 * point and compared with GameLogic's current answer: a match adds one point and calls playNext(),
 * and a mismatch or a miss calls loseGame(). Releases after game over change nothing, and
 * pressedButton goes back to NO_BUTTON after each release or exit.
 */
package ice.tea.onetwothree.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import ice.tea.onetwothree.assetmanager.Assets;
import ice.tea.onetwothree.gamelogic.GameLogic;

import static ice.tea.onetwothree.utils.Constants.BUTTON_GREEN;
import static ice.tea.onetwothree.utils.Constants.BUTTON_RED;
import static ice.tea.onetwothree.utils.Constants.BUTTON_YELLOW;
import static ice.tea.onetwothree.utils.Constants.NO_BUTTON;
import static ice.tea.onetwothree.utils.Constants.SCREEN_WIDTH;

public class BottomBarActor extends Actor {

    Sprite sprButtonRed;
    Sprite sprButtonGreen;
    Sprite sprButtonYellow;

    Sprite sprButtonRedPressed;
    Sprite sprButtonGreenPressed;
    Sprite sprButtonYellowPressed;

    float btnRedPosX = 0.0f;
    float btnGreenPosX = 0.0f;
    float btnYellowPosX = 0.0f;

    float btnPosY = 0.0f;
    float btnHeight;
    float btnWidth;

    /**
     * Button constant used for both drawing and answering; it is NO_BUTTON except between a
     * touch-down and its release or exit.
     */
    int pressedButton;
    BitmapFont font;
    GameLogic gameLogic;
    private final String TAG = "BottomBarActor";
    /**
     * Horizontal gap in pixels to the left of each button, used both for layout and for the red
     * button's hit box.
     */
    private final float GAP_SPACE = 7.5f;

    public BottomBarActor(final GameLogic gameLogic){
        this.gameLogic = gameLogic;

        // Must run before setBounds, because initButtons assigns btnHeight; without it the actor
        // would be zero pixels high and take no touches.
        this.initButtons();
        setBounds(0,0,SCREEN_WIDTH, btnHeight);
        font = Assets.getInstance().getCustomFont();
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                pressedButton = getPressedButton(x,y);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // The position is hit-tested again at release, so the button under the finger when
                // it lifts decides the answer, not the one first touched.
                pressedButton = getPressedButton(x,y);

                if (!gameLogic.getGameOver()){
                    // A release over no button gives NO_BUTTON, which does not match the answer
                    // constants, so a release in a gap or above the buttons loses the game.
                    if (pressedButton == gameLogic.getCurrentAnswer()){
                        gameLogic.setScore(gameLogic.getScore()+1);
                        gameLogic.playNext();
                    }else{
                        gameLogic.loseGame();
                    }
                }

                // Clears the highlight whether or not the game was over.
                pressedButton = NO_BUTTON;
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                // Leaving the actor only clears the highlight; the game checks the answer only in
                // touchUp.
                pressedButton = NO_BUTTON;
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        drawButtons(pressedButton, batch);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    /**
     * Draw the buttons, showing the pressed one in its pressed state.
     * @param pressedButton type of pushed button. From 1 -> 3, or -1 for none.
     * @param batch batch to draw with
     */
    private void drawButtons(int pressedButton, Batch batch) {
        // Exactly one button is drawn pressed; getPressedButton returns only these four constants,
        // so every case is covered.
        switch (pressedButton){
            case NO_BUTTON:
                sprButtonRed.draw(batch);
                sprButtonGreen.draw(batch);
                sprButtonYellow.draw(batch);
                break;
            case BUTTON_RED:
                sprButtonRedPressed.draw(batch);
                sprButtonGreen.draw(batch);
                sprButtonYellow.draw(batch);
                break;
            case BUTTON_YELLOW:
                sprButtonRed.draw(batch);
                sprButtonGreen.draw(batch);
                sprButtonYellowPressed.draw(batch);
                break;
            case BUTTON_GREEN:
                sprButtonRed.draw(batch);
                sprButtonGreenPressed.draw(batch);
                sprButtonYellow.draw(batch);
                break;
        }
    }

    private void initButtons() {
        TextureAtlas gameTA = Assets.getInstance().getGameScreenAssets();

        sprButtonRed = gameTA.createSprite("btn-red");
        sprButtonGreen = gameTA.createSprite("btn-green");
        sprButtonYellow = gameTA.createSprite("btn-yellow");

        sprButtonRedPressed = gameTA.createSprite("btn-red-pressed");
        sprButtonGreenPressed = gameTA.createSprite("btn-green-pressed");
        sprButtonYellowPressed = gameTA.createSprite("btn-yellow-pressed");

        btnHeight = 230.0f;
        btnWidth = 230.0f;
        pressedButton = NO_BUTTON;

        // Green and yellow are placed from red's position before red is shifted by GAP_SPACE. With
        // 230 px buttons and a 7.5 px gap, red is at 7.5, yellow at 0+230+15=245, and green at
        // 0+460+22.5=482.5. Moving the shift above these lines would move every button another 7.5
        // px right.
        btnGreenPosX = btnRedPosX + 2*btnWidth + 3*GAP_SPACE;
        btnYellowPosX = btnRedPosX + btnWidth + 2*GAP_SPACE;
        btnRedPosX += GAP_SPACE;

        // The normal and pressed sprites share a position and size, so swapping one for the other
        // in drawButtons changes only the look.
        sprButtonRed.setPosition(btnRedPosX, btnPosY);
        sprButtonRedPressed.setPosition(btnRedPosX, btnPosY);
        sprButtonYellow.setPosition(btnYellowPosX, btnPosY);
        sprButtonYellowPressed.setPosition(btnYellowPosX, btnPosY);
        sprButtonGreen.setPosition(btnGreenPosX, btnPosY);
        sprButtonGreenPressed.setPosition(btnGreenPosX, btnPosY);

        sprButtonRed.setSize(btnWidth, btnHeight);
        sprButtonRedPressed.setSize(btnWidth, btnHeight);
        sprButtonYellow.setSize(btnWidth, btnHeight);
        sprButtonYellowPressed.setSize(btnWidth, btnHeight);
        sprButtonGreen.setSize(btnWidth, btnHeight);
        sprButtonGreenPressed.setSize(btnWidth, btnHeight);
    }

    /**
     * Button under the touch: 1 red, 2 yellow, 3 green, -1 none.
     */
    private int getPressedButton(float x, float y) {
        // Uses the layout from initButtons: red covers x in [7.5, 237.5), yellow [245, 475) and
        // green [482.5, 712.5), all with y in [0, 230). Touches in the 7.5 px gaps or past the
        // green button return NO_BUTTON.
        if (x >= GAP_SPACE && x < btnRedPosX + btnWidth && y >= 0 && y < btnHeight){
            return BUTTON_RED;
        }else if (x >= btnGreenPosX && x < btnGreenPosX + btnWidth && y >= 0 && y < btnHeight){
            return BUTTON_GREEN;
        }else if (x >= btnYellowPosX && x < btnYellowPosX + btnWidth && y >= 0 && y < btnHeight){
            return BUTTON_YELLOW;
        }else {
            return NO_BUTTON;
        }
    }
}
