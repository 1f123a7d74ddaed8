package ice.tea.onetwothree.android;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's GPU in Robolectric tests: libGDX asks EGL for OpenGL ES 2.0, which
 * Robolectric lacks, so this shadow answers yes. The game itself is not drawn here.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

	/**
	 * Answers for AndroidGraphics.checkGL20, so the launcher starts without a real GL context.
	 */
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
