/*
 * Chooses reel stops uniformly per strip, by per-position weights, or from a request's forced
 * rows.
 */
package com.h5g.math.util.logic;

import java.util.Arrays;
import java.util.Random;

public class ReelStops {

    public static int[] randomStops(Random rng, int numberOfReels, byte[][] strips) {
        int[] stops = new int[numberOfReels];
        for (int reel = 0; reel < numberOfReels; reel++) {
            stops[reel] = rng.nextInt(strips[reel].length);
        }
        return stops;
    }

    public static int[] randomWeightedStops(Random rng, int numberOfReels, int[][] weights) {
        int[] stops = new int[numberOfReels];
        for (int reel = 0; reel < numberOfReels; reel++) {
            // Draws below the weight total and walks forward until the remainder fits a position's
            // weight, so zero weights are passed over: with {0,2,0}, both 0 and 1 land on stop 1.
            int left = rng.nextInt(Arrays.stream(weights[reel]).sum());
            while (left >= weights[reel][stops[reel]]) {
                left -= weights[reel][stops[reel]++];
            }
        }
        return stops;
    }

    public static int[] gaffeBaseStops(int[][] gaffe, byte[][] strips) {
        return gaffe[0];
    }

    public static int[] gaffeBonusStops(int[][] gaffe, byte[][] strips, int i, Random rng, int numberOfReels) {
        // Free spin i takes gaffe row i + 1 when present, otherwise random stops.
        return gaffe.length > i + 1 ? gaffe[i + 1] : randomStops(rng, numberOfReels, strips);
    }

}
