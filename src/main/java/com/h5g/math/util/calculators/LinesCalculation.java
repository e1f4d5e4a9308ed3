/*
 * Enumerates every combination of strip stops and, for each, looks up the single-line win in a
 * precomputed paytable, adding 1/cycle to that symbol and count.
 */
package com.h5g.math.util.calculators;

import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.evaluators.LinesEvaluation;

public class LinesCalculation {

    /** By symbol and of-a-kind count less one, each win's probability on one line over the strips' cycle. */
    public static double[][] calculate(int numberOfSymbols, int maxOfAKind, byte[][] strips, EvalStruct[][][][][][] paytable) {
        double[][] probabilities = new double[numberOfSymbols][maxOfAKind];
        int[] stops = new int[strips.length];
        // Six slots match the paytable's dimensions; slots past the last reel stay 0, the only
        // index in those size-1 dimensions.
        int[] line = new int[6];
        double cycle = 1;
        for (byte[] strip : strips) {
            cycle *= strip.length;
        }
        do {
            for (int reel = 0; reel < strips.length; reel++) {
                line[reel] = strips[reel][stops[reel]];
            }
            EvalStruct win = LinesEvaluation.lookup(paytable, line);
            if (win != null) {
                probabilities[win.getSymbol()][win.getOfAKind() - 1] += 1 / cycle;
            }
        } while (iterateStops(stops, strips));
        return probabilities;
    }

    /**
     * Advances the stops like an odometer, last reel fastest: with lengths 3 and 2, [0,1] becomes
     * [1,0], and [2,1] wraps to [0,0] and returns false.
     */
    public static boolean iterateStops(int[] stops, byte[][] strips) {
        for (int reel = stops.length - 1; reel >= 0; reel--) {
            if (++stops[reel] < strips[reel].length) {
                return true;
            }
            stops[reel] = 0;
        }
        return false;
    }

}
