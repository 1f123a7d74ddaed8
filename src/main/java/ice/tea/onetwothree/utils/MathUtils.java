/*
 * Gives random integers from one shared generator.
 */
package ice.tea.onetwothree.utils;

import java.util.Random;

public class MathUtils {

    private static final Random random = new Random();

    /**
     * Inclusive on both ends: min..max.
     */
    public static int getRandomInclusive(int min, int max) {
        // For example, min 1 and max 3 give nextInt(3), which is 0 to 2, and adding 1 gives 1 to
        // 3.
        return random.nextInt(max - min + 1) + min;
    }
}
