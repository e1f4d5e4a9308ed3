/*
 * Abstract base for a game engine: Jackson fills its configuration through the setters,
 * initializeEngine is then called once, and doSpin or calculate run against that state. Subclasses
 * read the shared fields and the RNG through the getters.
 */
package com.h5g.math;

import java.util.Random;

public abstract class SlotEngine {

    /**
     * Symbol type per symbol index; LinesEvaluation treats type 1 as wild.
     */
    private int[] symbols;
    /**
     * One strip of symbol indexes per reel; its length sets the reel count.
     */
    private byte[][] reelStrips;
    private byte[][] bonusReelStrips;
    private int[][] paylines;
    private int maxOfAKind;
    /**
     * Unseeded, so spins differ from run to run.
     */
    private Random rng = new Random();

    public abstract void initializeEngine();

    public abstract EngineResponse doSpin(EngineRequest request);

    public abstract String calculate();

    public int[] getSymbols() {
        return symbols;
    }

    public int getNumberOfSymbols() {
        return symbols.length;
    }

    public byte[][] getReelStrips() {
        return reelStrips;
    }

    public byte[][] getBonusReelStrips() {
        return bonusReelStrips;
    }

    public int getNumberOfReels() {
        return reelStrips.length;
    }

    public int[][] getPaylines() {
        return paylines;
    }

    public int getMaxOfAKind() {
        return maxOfAKind;
    }

    public Random getRng() {
        return rng;
    }

    public void setSymbols(int[] symbols) {
        this.symbols = symbols;
    }

    public void setReelStrips(byte[][] reelStrips) {
        this.reelStrips = reelStrips;
    }

    public void setBonusReelStrips(byte[][] bonusReelStrips) {
        this.bonusReelStrips = bonusReelStrips;
    }

    public void setPaylines(int[][] paylines) {
        this.paylines = paylines;
    }

    public void setMaxOfAKind(int maxOfAKind) {
        this.maxOfAKind = maxOfAKind;
    }

}
