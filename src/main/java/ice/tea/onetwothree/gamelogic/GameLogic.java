/*
 * Holds one round's state for the game screen: the score, a game-over flag, and the actors that
 * draw and drive the round, all built from the game-screen atlas. Actors receive this object so
 * they can call back into it. playNext starts the timer and deals a new random hand. loseGame
 * stops the timer and passes the score to the result actor. restartGame resets the score and the
 * flag, then deals again.
 */
package ice.tea.onetwothree.gamelogic;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import ice.tea.onetwothree.actors.BottomBarActor;
import ice.tea.onetwothree.actors.GameBGActor;
import ice.tea.onetwothree.actors.ResultActor;
import ice.tea.onetwothree.actors.TimerActor;
import ice.tea.onetwothree.actors.TwoHandActor;
import ice.tea.onetwothree.assetmanager.Assets;

public class GameLogic {
	Stage stage;
	int score;
	
	TextureAtlas gameTA;
	GameBGActor gameBGActor;
	BottomBarActor bottomBarActor;
	TwoHandActor twoHandActor;
	TimerActor timerActor;
	ResultActor  resultActor;
	
	private boolean isGameOver = false;

	public GameLogic(Stage stage) {
		this.stage = stage;
		score = 0;
		
		// The game-screen atlas must already be loaded; this getter does not load it.
		gameTA = Assets.getInstance().getGameScreenAssets();
				
		gameBGActor = new GameBGActor(gameTA.findRegion("game_bg"), this);
		bottomBarActor = new BottomBarActor(this);		
		twoHandActor = new TwoHandActor(gameTA);
		timerActor = new TimerActor(this, gameTA.findRegion("timer"), stage.getCamera());
		resultActor = new ResultActor(this, gameTA);		
	}

	public void playNext() {
		timerActor.startTimer();
	    twoHandActor.randomHand();
	}

	public void loseGame() {
		timerActor.stopTimer();
		// The score is handed over while the timer is stopped, so the result shows this round's
		// final score.
		resultActor.updateScore(score);
		isGameOver = true;
	}
	
	public void restartGame() {
		timerActor.restartTimer();
		score = 0;
		isGameOver = false;
		twoHandActor.randomHand();
	}
	
	public GameBGActor getGameBGActor() {
		return gameBGActor;
	}
	
	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public BottomBarActor getBottomBarActor() {
		return bottomBarActor;
	}
	
	/**
	 * The answer comes from the hand currently shown, so it changes each time randomHand runs.
	 */
	public int getCurrentAnswer() {
		return twoHandActor.getAnswer();
	}
	
	public TwoHandActor getTwoHandActor() {
		return twoHandActor;
	}
	
	public Actor getTimerActor() {
		return timerActor;
	}
	
	public Actor getResultActor() {
		return resultActor;
	}
	
	public void setGameOver(boolean set) {
		this.isGameOver = set;
	}
	
	public boolean getGameOver() {
		return this.isGameOver;
	}
}
