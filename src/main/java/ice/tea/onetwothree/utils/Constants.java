/*
 * Holds the game's fixed values: the 720 by 1280 world size, integer screen IDs, minimum display
 * times in milliseconds, asset file paths, and the region names looked up inside each texture
 * atlas. Screens read them through static imports, so each region name here has to match an entry
 * in the corresponding .pack file.
 */
package ice.tea.onetwothree.utils;

public class Constants {

    //-----------------------------------------Screen Values----------------------------------------
    public final static int SCREEN_WIDTH = 720;
    /**
     * Portrait world size that the screen layouts are placed against; the loading icons at y 660
     * and the about button at y 1100 both fall inside this height.
     */
    public final static int SCREEN_HEIGHT = 1280;

    //-----------------------------------------Screens ID-------------------------------------------
    public final static int SCREEN_MAIN_MENU = 0;
    public final static int SCREEN_LOADING = 1;
    /**
     * LoadingScreen acts only on SCREEN_MAIN_MENU and SCREEN_GAME as its destination; the IDs are
     * compared in switch statements, so they must stay distinct constants.
     */
    public final static int SCREEN_GAME = 2;
    public final static int SCREEN_ABOUT = 3;

    //-----------------------------------------Splash Screen----------------------------------------
    public final static int SPLASH_SCREEN_MIN_DISPLAY_TIME = 2000;
    /**
     * The 2000 ms above is counted by SplashScreen from its construction, not from when it is
     * first shown.
     */
    public final static String SPLASH_SCREEN_BACKGROUND = "graphics/splash.png";

    //-----------------------------------------Main Menu Screen-------------------------------------
    public final static String MENU_SCREEN_PACK = "graphics/main-menu.pack";
    /**
     * Region names inside main-menu.pack; MainMenuScreen looks these same names up as literal
     * strings, so a rename must be made in both places.
     */
    public final static String MENU_SCREEN_BACKGROUND = "main-menu-bg";
    public final static String MENU_SCREEN_BUTTON_PLAY = "btn-play";
    public final static String MENU_SCREEN_BUTTON_PLAY_PRESSED = "btn-play-pressed";
    public final static String MENU_SCREEN_BUTTON_ABOUT = "btn-about";


    //-----------------------------------------Loading Screen---------------------------------------
    public final static String LOADING_SCREEN_PACK = "graphics/loading.pack";
    /**
     * Region names inside loading.pack for the three icons LoadingScreen draws in a row.
     */
    public final static String LOADING_SCREEN_SCISSOR = "scissor";
    public final static String LOADING_SCREEN_ROCK = "rock";
    public final static String LOADING_SCREEN_PAPER = "paper";
    /**
     * Minimum time in milliseconds that LoadingScreen stays visible before it polls for loading
     * completion.
     */
    public final static int LOADING_SCREEN_MIN_DISPLAY_TIME = 1500;

    //-----------------------------------------Font-------------------------------------------------
    public final static String FONT_BITMAP_PATH = "font/font.fnt";
    /**
     * Bitmap font descriptor and its page texture, kept as a pair.
     */
    public final static String FONT_TEXTURE_PATH = "font/font.png";


    //-----------------------------------------Game Screen------------------------------------------
    public final static String GAME_SCREEN_PACK = "graphics/game-screen.pack";
    /**
     * Region names inside game-screen.pack.
     */
    public final static String GAME_SCREEN_BG = "game_bg";
    public final static String GAME_SCREEN_TIMER = "timer";

    /**
     * Each coloured button has a normal region and a pressed region that is shown while it is
     * held.
     */
    public final static String GAME_SCREEN_BTN_RED = "btn-red",  GAME_SCREEN_BTN_RED_PRESSED = "btn-red-pressed";
    public final static String GAME_SCREEN_BTN_YELLOW = "btn-yellow", GAME_SCREEN_BTN_YELLOW_PRESSED = "btn-yellow-pressed";
    public final static String GAME_SCREEN_BTN_GREEN = "btn-green", GAME_SCREEN_BTN_GREEN_PRESSED = "btn-green-pressed";

    /**
     * Regions for the result dialog: its background, best-score art, and buttons that each come as
     * a normal and pressed pair.
     */
    public final static String GAME_SCREEN_RESULT_BG = "result-dialog-bg";
    public final static String GAME_SCREEN_RESULT_BTN_LEADERBOARD = "btn-leaderboard";
    public final static String GAME_SCREEN_RESULT_BTN_LEADERBOARD_PRESSED = "btn-leaderboard-pressed";
    public final static String GAME_SCREEN_RESULT_BTN_MENU = "btn-main-menu";
    public final static String GAME_SCREEN_RESULT_BTN_MENU_PRESSED = "btn-main-menu-pressed";
    public final static String GAME_SCREEN_RESULT_BTN_PLAY_AGAIN = "btn-play-dialog-result";
    public final static String GAME_SCREEN_RESULT_BTN_PLAY_AGAIN_PRESS = "btn-play-dialog-result-pressed";
    public final static String GAME_SCREEN_RESULT_BEST_SCORE = "result-dialog-best-score";
    public final static String GAME_SCREEN_RESULT_BTN_SHARE = "btn-facebook";
    public final static String GAME_SCREEN_RESULT_BTN_SHARE_PRESSED = "btn-facebook-pressed";



    //-----------------------------------------Common-----------------------------------------------
    private final static String RESOURCES_GRAPHICS_ROOT = "graphics/";

    //buttons
    public final static int BUTTON_RED = 1;
    /**
     * Button IDs run from 1 to 3, and NO_BUTTON uses -1 so it can never equal a real button.
     */
    public final static int BUTTON_YELLOW = 2;
    public final static int BUTTON_GREEN = 3;
    public final static int NO_BUTTON = -1;

}
