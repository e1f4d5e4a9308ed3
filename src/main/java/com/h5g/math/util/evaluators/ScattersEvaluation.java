/*
 * Counts window cells of the bonus symbol type and awards the free spins listed for that count.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.outcome.Outcome;
import java.util.List;

public class ScattersEvaluation {

    public static List<Outcome> evaluateBonus(byte[][] window, int[] symbols, int bonusSymbolType, int[] bonusSpinAwards) {
        int count = 0;
        for (byte[] reel : window) {
            for (byte symbol : reel) {
                if (symbols[symbol] == bonusSymbolType) {
                    count++;
                }
            }
        }
        // Needs an entry for each count up to the cell total; a zero entry gives no outcome.
        return bonusSpinAwards[count] > 0 ? List.of(new Outcome(0, bonusSpinAwards[count])) : List.of();
    }

}
