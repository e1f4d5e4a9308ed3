/*
 * Adjustments an engine can apply per game version, plus a dispatcher from a version number to one
 * of them.
 */
package com.h5g.math.util.beans.dynamicgameplay;

public interface DynamicGamePlayVersionV {

    void updateToLowerRTP();

    void updateToTwoHundredRTP();

    void updateToGuaranteedBonusTrigger();

    void updateToLowVolatility();

    void updateToHighHitFrequency();

    void revert();

    /**
     * Values 1 to 5 pick an update; any other value, such as 0 or 9, calls revert.
     */
    static void switchToTargetVersion(DynamicGamePlayVersionV engine, int versionConfig) {
        switch (versionConfig) {
            case 1 -> engine.updateToLowerRTP();
            case 2 -> engine.updateToTwoHundredRTP();
            case 3 -> engine.updateToGuaranteedBonusTrigger();
            case 4 -> engine.updateToLowVolatility();
            case 5 -> engine.updateToHighHitFrequency();
            default -> engine.revert();
        }
    }

}
