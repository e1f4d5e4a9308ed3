/*
 * Holds one spin request, bound from JSON: the bet, optional forced stops and an optional version
 * selector.
 */
package com.h5g.math;

import com.h5g.math.util.beans.Bet;

public class EngineRequest {

    private Bet bet;
    /**
     * Forced stops: ReelStops takes row 0 for the base spin and later rows for free spins.
     */
    private int[][] gaffe;
    private Integer versionConfig;

    public Bet getBet() {
        return bet;
    }

    public int[][] getGaffe() {
        return gaffe;
    }

    public Integer getVersionConfig() {
        return versionConfig;
    }

    public void setBet(Bet bet) {
        this.bet = bet;
    }

    public void setGaffe(int[][] gaffe) {
        this.gaffe = gaffe;
    }

    public void setVersionConfig(Integer versionConfig) {
        this.versionConfig = versionConfig;
    }

}
