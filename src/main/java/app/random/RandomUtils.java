/*
 * Static helpers that draw floats and doubles from one shared java.util.Random; seedRandom reseeds
 * it so that later draws repeat.
 */
package app.random;

import java.util.Random;

public class RandomUtils {
    private static Random random = new Random();

    public static float randomAround(float average,float delta) {
        return randomBetween(average - delta,average+delta);
    }

    /**
     * Scales nextFloat's [0,1) value into [min,max). For example, min 2, max 6 and a draw of 0.5
     * give 4.
     */
    public static float randomBetween(float min,float max) {
        return min + (max - min) * random.nextFloat();
    }

    public static float randomFloat() {
        return random.nextFloat();
    }

    public static double randomAbsGaussian() {
        return Math.abs(random.nextGaussian());
    }

    public static void seedRandom(long seed) {
        random.setSeed(seed);
    }

}
