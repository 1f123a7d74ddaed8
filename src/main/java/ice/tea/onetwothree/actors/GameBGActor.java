/*
 * Draws the game background at the actor's origin and the current score over it. The score is read
 * from GameLogic on every draw, so it needs no update call and shows changes on the next frame.
 */
package ice.tea.onetwothree.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;

import ice.tea.onetwothree.assetmanager.Assets;
import ice.tea.onetwothree.gamelogic.GameLogic;

public class GameBGActor extends Actor {

    private TextureAtlas.AtlasRegion gameBGTexture;
    private BitmapFont font;
    private float posX = 0, posY = 0;
    /**
     * Bottom-left of the score text in stage coordinates, not tied to the background's size.
     */
    private float scorePosX = 200, scorePosY = 350;

    private GameLogic gameLogic;

    public GameBGActor(TextureAtlas.AtlasRegion gameBGTexture, GameLogic gameLogic){
        this.gameBGTexture = gameBGTexture;
        this.gameLogic = gameLogic;
        this.font = Assets.getInstance().getCustomFont();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The region is drawn at its own pixel size with no scaling, starting at (0,0).
        batch.draw(gameBGTexture, posX, posY, gameBGTexture.getRegionWidth(),
                gameBGTexture.getRegionHeight());

        font.draw(batch, String.format("SCORE: %d", gameLogic.getScore()), scorePosX, scorePosY);
    }
    @Override
    public void act(float delta) {
        super.act(delta);
    }
}
