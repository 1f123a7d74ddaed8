/*
 * Declares a single callback that receives an integer score to submit.
 */
package ice.tea.onetwothree.utils;

public interface SocialShare {

    void submitScore(int score);

}
