/*
 * Shows a left hand and a rotated right hand, each picked from hammer, paper and scissor, and maps
 * the pair to the answer button. randomHand() draws a pair and starts a short shuffle: for
 * RANDOM_TIME seconds, act() picks a new random pair each time STICK_TIME seconds pass. The pair
 * left when the shuffle ends is what getAnswer() looks up in ELEMENTS_COUNTERING.
 */
package ice.tea.onetwothree.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import ice.tea.onetwothree.utils.MathUtils;

public class TwoHandActor extends Actor {

    /**
     * Atlas region names, also used in this order as hand indexes 0 to 2.
     */
    public static final String[] ELEMENTS =
            new String[] {"hammer", "paper", "scissor"};

    /**
     * Answer button for each left/right hand pair: 1 red, 2 yellow, 3 green.
     */
    public static final int[][] ELEMENTS_COUNTERING = {
            {2, 3, 1},
            {1, 2, 3},
            {3, 1, 2}
    };

    Sprite[] leftHandSprites;
    Sprite[] rightHandSprites;
    int leftHandIndex;
    int rightHandIndex;

    Vector2 leftHandPos = new Vector2(75, 880);
    Vector2 rightHandPos =new Vector2(300, 450);

    float currentRandomTime;
    float currentStickTime;
    private final float RANDOM_TIME = 0.3f;
    /**
     * With a 0.3 s shuffle and a repick after each interval longer than 0.1 s, about two or three
     * repicks happen in each shuffle at usual frame rates.
     */
    private final float STICK_TIME = 0.1f;

    TextureAtlas gameTA;

    public TwoHandActor(TextureAtlas gameTA){
        this.gameTA = gameTA;
        this.init();
        this.randomHand();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        leftHandSprites[leftHandIndex].draw(batch);
        rightHandSprites[rightHandIndex].draw(batch);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        /**
         * Count time for hand random.
         */
        if (currentRandomTime < RANDOM_TIME){
            currentRandomTime += delta;
            currentStickTime += delta;

            /**
             * Every STICK_TIME seconds -> update hands
             */
            if (currentStickTime > STICK_TIME){
                // The shuffle ends when currentRandomTime reaches RANDOM_TIME, and after that
                // act() does not change the indices.
                randomHandInternal(delta);
                currentStickTime = 0;
            }
        }
    }

    public void randomHand(){
        // Only the shuffle clock is reset; currentStickTime keeps the time left over from the last
        // shuffle.
        currentRandomTime = 0;
        leftHandIndex = MathUtils.getRandomInclusive(0, leftHandSprites.length - 1);
        rightHandIndex = MathUtils.getRandomInclusive(0, leftHandSprites.length - 1);
    }

    private void init(){
        leftHandIndex = 0;
        rightHandIndex = 0;
        currentRandomTime = 0;
        currentStickTime = 0;
        leftHandSprites = new Sprite[ELEMENTS.length];
        rightHandSprites = new Sprite[ELEMENTS.length];

        for (int i = 0; i < ELEMENTS.length; i++) {
            leftHandSprites[i] = gameTA.createSprite(ELEMENTS[i]);
            leftHandSprites[i].setPosition(leftHandPos.x,leftHandPos.y);

            rightHandSprites[i] = gameTA.createSprite(ELEMENTS[i]);
            rightHandSprites[i].setPosition(rightHandPos.x, rightHandPos.y);
            // Sprites made from atlas regions rotate around their centre, so the 180-degree turn
            // plus a vertical flip leaves the right hand as a left-right mirror of the left one.
            rightHandSprites[i].setRotation(180f);
            rightHandSprites[i].setFlip(false,true);
        }
    }

    public void randomHandInternal(float delta){
        // Both indices are bounded by the left array's length, which is always the same as the
        // right array's length, ELEMENTS.length.
        leftHandIndex = MathUtils.getRandomInclusive(0, leftHandSprites.length - 1);
        rightHandIndex = MathUtils.getRandomInclusive(0, leftHandSprites.length - 1);
    }

    public int getAnswer(){
        // Reads the pair currently shown, so calling this during a shuffle can return an answer
        // for a pair that is about to change.
        return ELEMENTS_COUNTERING[leftHandIndex][rightHandIndex];
    }
}
