/*
 * Runs a round countdown that a ProgressCircle draws as the percentage of time used. While the
 * timer is running, act() adds frame time and, when it passes maxTime, stops the timer and calls
 * GameLogic.loseGame(). Each startTimer() resets the elapsed time and shortens the limit by 10%
 * while it is still above MIN_TIME, and restartTimer() first resets the limit to MAX_TIME.
 */
package ice.tea.onetwothree.actors;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import ice.tea.onetwothree.gamelogic.GameLogic;

public class TimerActor extends Actor {

    final float MAX_TIME;
    final float MIN_TIME;
    boolean isRunning = false;
    PolygonSpriteBatch polyBatch;
    TextureAtlas.AtlasRegion timerRegion;
    ProgressCircle timer;
    Vector2 timerPos;
    float percent = 0;
    float currentTime = 0;
    /**
     * Current round limit in seconds. Starting from 2.5, it drops after each start: 2.25, 2.025,
     * 1.8225 and so on, down to about 0.969, the first value at or below MIN_TIME, after which it
     * stays fixed.
     */
    float maxTime;

    /**
     * Game logic
     */
    private GameLogic gameLogic;
    private Camera camera;

    public TimerActor(GameLogic gameLogic, TextureAtlas.AtlasRegion timerRegion, Camera camera){
        MAX_TIME = 2.5f;
        MIN_TIME = 1.0f;

        this.gameLogic = gameLogic;
        this.timerRegion = timerRegion;
        this.camera = camera;
        maxTime = MAX_TIME;
        this.init();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The circle is built with its own PolygonSpriteBatch, made in init().
        timer.drawProgressCircle(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (this.isRunning) {
            currentTime += delta;

            /**
             * Game over
             */
            if (currentTime > maxTime){
                currentTime = 0;
                // The circle is set to 100 before the game is lost, so it shows full on the final
                // frame.
                percent = 100;

                /**
                 * Stop timer
                 */
                stopTimer();
                gameLogic.loseGame();
            }else {
                /**
                 * Elapsed time as a percentage of the max time
                 */
                percent = (currentTime / maxTime) * 100;
            }

            /**
             * Add new percentage to progress bar
             */
            timer.setPercentage(percent);
        }
    }

    /**
     * The limit shrinks on this call as well, so the first round after restartTimer() lasts 2.25
     * s, not 2.5 s.
     */
    public void startTimer() {
        /**
         * Reset current time
         */
        currentTime = 0;

        /**
         * Shorten the max time until it reaches the minimum.
         */
        if(maxTime > MIN_TIME){
            /**
             * Reduce time 10%
             */
            maxTime *= 0.9;
        }

        isRunning = true;
    }

    public void stopTimer(){
        isRunning = false;
    }

    public void restartTimer(){
        maxTime = MAX_TIME;
        this.startTimer();
    }

    private void init() {
        timerPos = new Vector2(310,780);

        polyBatch = new PolygonSpriteBatch();
        // The camera's combined matrix is copied here once at construction, so later camera
        // changes do not reach this batch.
        polyBatch.setProjectionMatrix(camera.combined);

        timer = new ProgressCircle(timerRegion, polyBatch);
        timer.setPosition(timerPos.x, timerPos.y);
    }
}
