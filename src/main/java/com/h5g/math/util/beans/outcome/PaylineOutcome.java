/*
 * A line win: the payline index, winning symbol and run length, with no free spins; toString puts
 * these before the base text.
 */
package com.h5g.math.util.beans.outcome;

public class PaylineOutcome extends Outcome {

    private int line;
    private int winningType;
    private int ofAKindCount;

    public PaylineOutcome(int line, int winningType, int ofAKindCount, int win) {
        super(win, 0);
        this.line = line;
        this.winningType = winningType;
        this.ofAKindCount = ofAKindCount;
    }

    public int getWinningType() {
        return winningType;
    }

    public int getOfAKindCount() {
        return ofAKindCount;
    }

    @Override
    public String toString() {
        return "line " + line + ": symbol " + winningType + " " + ofAKindCount + " of a kind, " + super.toString();
    }

}
