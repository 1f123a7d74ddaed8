/*
 * Routes tagged messages to Gdx.app.log behind a single global switch that starts on and can be
 * flipped at any time with setLogs.
 */
package ice.tea.onetwothree.utils;

import com.badlogic.gdx.Gdx;

public class Logger {

    private static boolean isMasterLoggerActive = true;

    public static void setLogs(boolean isLogActive) {
        isMasterLoggerActive = isLogActive;
    }

    public static void log(String tag, String log) {
        if (isMasterLoggerActive) {
            Gdx.app.log(tag, log);
        }
    }

}
