/*
 * Helpers that build uniform stop weights and format a hit-probability table.
 */
package com.h5g.math.util;

import java.util.Arrays;

public class ArrayHelper {

    /**
     * Gives each strip position weight 1 in the strips' own shape, so weighted stop picking
     * becomes uniform.
     */
    public static int[][] generateEqualReelsWeights(byte[][] strips) {
        int[][] weights = new int[strips.length][];
        for (int reel = 0; reel < strips.length; reel++) {
            weights[reel] = new int[strips[reel].length];
            Arrays.fill(weights[reel], 1);
        }
        return weights;
    }

    /**
     * Each symbol row starts on a new line with its index, then each value in 14 columns with 8
     * decimals.
     */
    public static String prettyPrintHitsTable(double[][] hits) {
        StringBuilder builder = new StringBuilder();
        for (int symbol = 0; symbol < hits.length; symbol++) {
            builder.append(String.format("%n%d", symbol));
            for (double hit : hits[symbol]) {
                builder.append(String.format("%14.8f", hit));
            }
        }
        return builder.toString();
    }

}
