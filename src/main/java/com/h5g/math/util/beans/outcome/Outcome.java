/*
 * A spin result's win amount and free spins awarded; toString gives the text printed by
 * EngineRunner and compared in the tests.
 */
package com.h5g.math.util.beans.outcome;

public class Outcome {

    private int win;
    private int freeSpins;

    public Outcome(int win, int freeSpins) {
        this.win = win;
        this.freeSpins = freeSpins;
    }

    public int getFreeSpins() {
        return freeSpins;
    }

    @Override
    public String toString() {
        return "win " + win + ", free spins " + freeSpins;
    }

}
