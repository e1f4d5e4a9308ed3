/*
 * Bet fields bound from a request's JSON.
 */
package com.h5g.math.util.beans;

public class Bet {

    /**
     * How many paylines, counted from the first, LinesEvaluation.evaluate scores.
     */
    private int linesPlayed;
    /**
     * Scales each line's paytable pay.
     */
    private int multiplier;
    private int totalBet;

    public int getLinesPlayed() {
        return linesPlayed;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public void setLinesPlayed(int linesPlayed) {
        this.linesPlayed = linesPlayed;
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    public void setTotalBet(int totalBet) {
        this.totalBet = totalBet;
    }

}
