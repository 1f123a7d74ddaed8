package ice.tea.onetwothree.base;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ice.tea.onetwothree.OneTwoThree;
import ice.tea.onetwothree.utils.Constants;
import ice.tea.onetwothree.utils.SharePrefsUtils;

/**
 * The game on libGDX's headless backend, one for the whole test JVM, with a GPU stand-in for
 * Gdx.gl that answers shader compile and link status as success. Test code runs on the game's
 * thread through {@link #onGame}.
 */
public class HeadlessGame {

    public static final List<Integer> sharedScores = new ArrayList<>();
    private static OneTwoThree game;

    public static synchronized OneTwoThree start() {
        // Built once, since each HeadlessApplication starts its own game thread and sets Gdx.app.
        if (game == null) {
            GL20 gl = mock(GL20.class);
            // Non-zero handles are needed, as GL reports 0 for a failed create.
            when(gl.glCreateShader(anyInt())).thenReturn(1);
            when(gl.glCreateProgram()).thenReturn(1);
            // A live texture has a handle; disposing it sets the handle back to 0.
            when(gl.glGenTexture()).thenReturn(1);
            // Status queries get 1 written at slot 0; other queries leave the buffer as it was.
            doAnswer(inv -> answerStatus(inv.getArgument(1), inv.getArgument(2)))
                    .when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
            doAnswer(inv -> answerStatus(inv.getArgument(1), inv.getArgument(2)))
                    .when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
            // Set before the application starts, so create already compiles its shaders against
            // the mock.
            Gdx.gl = Gdx.gl20 = gl;

            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            // Prefs go to their own folder, apart from the default one.
            config.preferencesDirectory = ".prefs-onetwothree-test/";
            game = new OneTwoThree(sharedScores::add);
            new HeadlessApplication(game, config);
        }
        // Every start resets stored prefs and shared scores on the game thread, so no test sees
        // another's values.
        onGame(() -> {
            SharePrefsUtils.prefs.clear();
            SharePrefsUtils.prefs.flush();
            sharedScores.clear();
            return null;
        });
        return game;
    }

    private static Object answerStatus(int pname, IntBuffer params) {
        if (pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS) {
            params.put(0, 1);
        }
        return null;
    }

    public static <T> T onGame(Callable<T> task) {
        CompletableFuture<T> result = new CompletableFuture<>();
        // The task runs on the game thread at its next frame. An exception or a wait over 10
        // seconds comes back as AssertionError.
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(task.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        try {
            return result.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void waitFor(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        // The condition is read on the game thread every 20 ms until it holds or the time is up.
        while (!onGame(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /**
     * The current screen's stage, its viewport sized to the world, so that world and screen
     * units match. Call on the game's thread.
     */
    public static Stage stage() {
        // Resizing to the world size makes one screen unit one world unit.
        game.resize(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
        return ((BaseScreen) game.getScreen()).stage;
    }

    /**
     * The screen row that the camera unprojects to world row y (the mock graphics is 0 high).
     */
    private static int screenY(float y) {
        // Example: world row 100 gives -101, and unproject's 0 - (-101) - 1 gives 100 again.
        return (int) (Gdx.graphics.getHeight() - 1 - y);
    }

    public static void touchDown(Stage stage, float x, float y) {
        stage.touchDown((int) x, screenY(y), 0, 0);
    }

    public static void touchDragged(Stage stage, float x, float y) {
        stage.touchDragged((int) x, screenY(y), 0);
    }

    public static void touchUp(Stage stage, float x, float y) {
        stage.touchUp((int) x, screenY(y), 0, 0);
    }

    /**
     * Down and up come at one point in one call, with no move between.
     */
    public static void tap(float x, float y) {
        Stage stage = stage();
        touchDown(stage, x, y);
        touchUp(stage, x, y);
    }
}
