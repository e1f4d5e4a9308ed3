/*
 * Builds a six-dimensional paytable that holds each possible line's best win. Scoring then reads
 * each played payline's symbols from the window, looks the line up in that table and pays the
 * table value times the bet multiplier.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.PaylineOutcome;
import java.util.ArrayList;
import java.util.List;

public class LinesEvaluation {

    /** Each line's best left-to-right win or null, by its symbols; a wild (type 1) stands in for any other. */
    public static EvalStruct[][][][][][] generatePaytable(int[] symbols, short[][] pays, int numberOfReels, int maxOfAKind) {
        // Reels past numberOfReels get size 1, so the table always takes six indexes and
        // combinations counts only real cells.
        int[] sizes = new int[6];
        int combinations = 1;
        for (int reel = 0; reel < 6; reel++) {
            sizes[reel] = reel < numberOfReels ? symbols.length : 1;
            combinations *= sizes[reel];
        }
        EvalStruct[][][][][][] paytable = new EvalStruct[sizes[0]][sizes[1]][sizes[2]][sizes[3]][sizes[4]][sizes[5]];
        int[] line = new int[6];
        for (int combination = 0; combination < combinations; combination++) {
            // Decodes the combination in mixed radix, reel 0 least significant: with 3 symbols and
            // 2 reels, 5 gives line [2, 1, 0, 0, 0, 0].
            for (int reel = 0, rest = combination; reel < 6; rest /= sizes[reel++]) {
                line[reel] = rest % sizes[reel];
            }
            int bestPay = 0;
            for (int symbol = 0; symbol < symbols.length; symbol++) {
                int ofAKind = 0;
                // Counts the run from reel 0 of this symbol or wilds, capped at the lesser of
                // reels and maxOfAKind so the pays index stays in range.
                while (ofAKind < Math.min(numberOfReels, maxOfAKind)
                        && (line[ofAKind] == symbol || symbols[line[ofAKind]] == 1)) {
                    ofAKind++;
                }
                // Strict greater-than keeps the lower symbol on a tie and leaves the cell null
                // when no symbol pays above zero.
                if (ofAKind > 0 && pays[symbol][ofAKind - 1] > bestPay) {
                    bestPay = pays[symbol][ofAKind - 1];
                    paytable[line[0]][line[1]][line[2]][line[3]][line[4]][line[5]] = new EvalStruct(symbol, ofAKind);
                }
            }
        }
        return paytable;
    }

    public static EvalStruct lookup(EvalStruct[][][][][][] paytable, int[] line) {
        return paytable[line[0]][line[1]][line[2]][line[3]][line[4]][line[5]];
    }

    public static List<Outcome> evaluate(byte[][] window, Bet bet, int[][] paylines, EvalStruct[][][][][][] paytable, short[][] pays) {
        List<Outcome> outcomes = new ArrayList<>();
        int[] symbols = new int[6];
        // linesPlayed must not exceed the number of paylines; symbols is reused, but every used
        // reel is rewritten for each line.
        for (int line = 0; line < bet.getLinesPlayed(); line++) {
            for (int reel = 0; reel < window.length; reel++) {
                symbols[reel] = window[reel][paylines[line][reel]];
            }
            EvalStruct win = lookup(paytable, symbols);
            if (win != null) {
                outcomes.add(new PaylineOutcome(line, win.getSymbol(), win.getOfAKind(),
                        pays[win.getSymbol()][win.getOfAKind() - 1] * bet.getMultiplier()));
            }
        }
        return outcomes;
    }

}
