/*
 * Gives every screen its own stage on a fit viewport of world size. Input goes to that stage while
 * the screen is shown and is cleared on hide. Each frame is cleared to black and the viewport
 * applied, so subclasses call super.render before acting on and drawing their stage, as GameScreen
 * does.
 */
package ice.tea.onetwothree.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;

import ice.tea.onetwothree.OneTwoThree;
import ice.tea.onetwothree.assetmanager.Assets;

import static ice.tea.onetwothree.utils.Constants.SCREEN_HEIGHT;
import static ice.tea.onetwothree.utils.Constants.SCREEN_WIDTH;

/**
 * Every screen draws on its own stage, in a world of SCREEN_WIDTH x SCREEN_HEIGHT units.
 */
public abstract class BaseScreen extends ScreenAdapter {

    protected OneTwoThree game;
    protected Assets assets = Assets.getInstance();
    /**
     * The stage exists once the constructor runs, so a subclass can add actors to it in its own
     * constructor before show.
     */
    protected Stage stage = new Stage(new FitViewport(SCREEN_WIDTH, SCREEN_HEIGHT));

    protected BaseScreen(OneTwoThree game) {
        this.game = game;
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.getViewport().apply();
        // The batch takes the camera's matrix after the viewport is applied, so drawing is in
        // world units inside the letterboxed area.
        stage.getBatch().setProjectionMatrix(stage.getCamera().combined);
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera, so world (0,0) sits at the viewport's bottom-left
        // corner.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void hide() {
        Gdx.input.setInputProcessor(null);
    }

    /**
     * Turns the current touch into world coordinates.
     */
    protected void convertInput(Vector3 touchPoint) {
        // unproject turns screen rows, which count down from the top, into world y, which counts
        // up.
        stage.getViewport().unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
    }
}
