/*
 * Holds one row of stop weights per reel, the shape randomWeightedStops expects.
 */
package com.h5g.math.util.beans;

public class Reels {

    private int[][] stopWeights;

    public int[][] getStopWeights() {
        return stopWeights;
    }

    public void setStopWeights(int[][] stopWeights) {
        this.stopWeights = stopWeights;
    }

}
