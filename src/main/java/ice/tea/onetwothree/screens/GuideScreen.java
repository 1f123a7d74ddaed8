/*
 * Declares a screen class whose constructor only passes the game to BaseScreen.
 */
package ice.tea.onetwothree.screens;

import ice.tea.onetwothree.OneTwoThree;
import ice.tea.onetwothree.base.BaseScreen;

public class GuideScreen extends BaseScreen {


    protected GuideScreen(OneTwoThree game) {
        super(game);
    }


}
