/*
 * Builds the main menu from the main-menu atlas as three scene2d actors on the stage: a full
 * background, a play button and an about button. The play button tracks its own pressed state from
 * touch events. When released, it requests the loading-screen assets and switches to a
 * LoadingScreen targeting SCREEN_GAME. render advances and draws the stage every frame, and hide
 * unloads the main-menu atlas, so the atlas must be reloaded before another MainMenuScreen is
 * built.
 */
package ice.tea.onetwothree.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import ice.tea.onetwothree.OneTwoThree;
import ice.tea.onetwothree.base.BaseScreen;

import static ice.tea.onetwothree.utils.Constants.SCREEN_GAME;

public class MainMenuScreen extends BaseScreen {


    /**
     * Field initializers run after super(game) returns, so assets is available here. The main-menu
     * atlas must already be loaded, as SplashScreen and LoadingScreen arrange before they
     * construct this screen.
     */
    TextureAtlas resource = assets.getMainMenuScreenAssets();
    TextureAtlas.AtlasRegion btnAbout;
    Vector3 touchPoint;


    protected MainMenuScreen(OneTwoThree game) {
        super(game);

        ButtonPlayActor btnPlayActor = new ButtonPlayActor(resource.findRegion("btn-play"),
                resource.findRegion("btn-play-pressed"));

        BackgroundActor background = new BackgroundActor(resource.findRegion("main-menu-bg"));
        ButtonAboutActor btnAboutActor = new ButtonAboutActor(resource.findRegion("btn-about"));

        // Actors draw in the order they are added, so the background goes first to stay behind
        // both buttons.
        stage.addActor(background);
        stage.addActor(btnPlayActor);
        stage.addActor(btnAboutActor);

        touchPoint = new Vector3();

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // BaseScreen's render runs first, then the stage is advanced and drawn each frame.
        stage.act(delta);
        stage.draw();
    }

    private void update() {

        if (Gdx.input.justTouched()) {
            convertInput(touchPoint);
            isClickBtnPlay(touchPoint);
        }

    }


    private boolean isClickBtnPlay(Vector3 touchPoint) {

        return false;
    }


    @Override
    public void hide() {
        super.hide();
        // Releases the main-menu atlas that every actor's region comes from, so this instance
        // cannot be drawn again afterwards.
        assets.unloadMainMenuScreenAssets();
    }


    /**
     * Draws the about region at its own size at (550, 1100). No listener is attached, so touching
     * it triggers nothing.
     */
    private class ButtonAboutActor extends Actor {
        int posX = 550, posY = 1100;
        TextureAtlas.AtlasRegion btnAbout;
        int width, height;

        public ButtonAboutActor(TextureAtlas.AtlasRegion btnAbout) {
            this.btnAbout = btnAbout;
            setBounds(posX, posY, width, height);
            setTouchable(Touchable.enabled);
            this.width = btnAbout.getRegionWidth();
            this.height = btnAbout.getRegionHeight();

        }

        @Override
        public void draw(Batch batch, float alpha) {
            batch.draw(btnAbout, posX, posY, width, height);
        }

        @Override
        public void act(float delta) {
        }
    }

    /**
     * Play button that switches to its pressed region while a touch is held on it, and starts the
     * game only when the touch is released over it.
     */
    private class ButtonPlayActor extends Actor {
        int width = 0, height = 0, posX = 185, posY = 690;
        boolean isPressed = false;
        TextureAtlas.AtlasRegion btnPlay, btnPlayPressed;

        public ButtonPlayActor(TextureAtlas.AtlasRegion btnPlay, TextureAtlas.AtlasRegion btnPlayPressed) {
            this.btnPlay = btnPlay;
            this.btnPlayPressed = btnPlayPressed;
            this.width = btnPlay.getRegionWidth();
            this.height = btnPlay.getRegionHeight();
            // The bounds match the unpressed region at (185, 690), so the hit area is the drawn
            // button.
            setBounds(posX, posY, width, height);
            setTouchable(Touchable.enabled);

            addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    isPressed = true;
                    // Returning true claims the touch, which is what lets this listener receive
                    // the matching touchUp.
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);

                    // The check skips releases that follow a drag off the button, because exit has
                    // already cleared isPressed.
                    if (isPressed) {
                        isPressed = false;
                        // The loading atlas is requested before the LoadingScreen is set, because
                        // that screen's show reads its sprites from this atlas right away.
                        assets.loadLoadingScreenAssets();
                        game.setScreen(new LoadingScreen(game, SCREEN_GAME));

                    }
                }

                @Override
                public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                    super.exit(event, x, y, pointer, toActor);
                    // Leaving the button cancels the press, so releasing the touch elsewhere
                    // starts nothing.
                    isPressed = false;
                }

            });
        }

        @Override
        public void draw(Batch batch, float alpha) {
            // Both regions are drawn at their natural size at the same spot, so pressing changes
            // only the image.
            if (isPressed) {
                batch.draw(btnPlayPressed, posX, posY);
            } else {
                batch.draw(btnPlay, posX, posY);
            }
        }

        @Override
        public void act(float delta) {
        }
    }

    /**
     * Draws the background region at its natural size, anchored at the origin.
     */
    private class BackgroundActor extends Actor {
        int width, height, posX = 0, posY = 0;
        TextureAtlas.AtlasRegion background;

        public BackgroundActor(TextureAtlas.AtlasRegion background) {
            this.background = background;
            this.width = background.getRegionWidth();
            this.height = background.getRegionHeight();
        }

        @Override
        public void draw(Batch batch, float alpha) {
            batch.draw(background, posX, posY, width, height);
        }

        @Override
        public void act(float delta) {
        }

    }
}
