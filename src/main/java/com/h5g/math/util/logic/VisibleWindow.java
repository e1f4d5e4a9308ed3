/*
 * Builds the shown window: each reel shows reelMatrix[reel] symbols read down its strip from the
 * stop, wrapping, so stop 29 on a 30-long strip with 3 rows shows positions 29, 0 and 1.
 */
package com.h5g.math.util.logic;

public class VisibleWindow {

    public static byte[][] generateVisibleWindow(int[] stops, byte[][] strips, int numberOfReels, int[] reelMatrix) {
        byte[][] window = new byte[numberOfReels][];
        for (int reel = 0; reel < numberOfReels; reel++) {
            window[reel] = new byte[reelMatrix[reel]];
            for (int row = 0; row < reelMatrix[reel]; row++) {
                window[reel][row] = strips[reel][(stops[reel] + row) % strips[reel].length];
            }
        }
        return window;
    }

}
