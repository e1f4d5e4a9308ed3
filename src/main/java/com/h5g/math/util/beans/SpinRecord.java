/*
 * Records one spin's stops, the window shown and its outcomes. The free spins it awards are summed
 * from the outcomes, while a separate flag marks the record itself as a free spin.
 */
package com.h5g.math.util.beans;

import com.h5g.math.util.beans.outcome.Outcome;
import java.util.ArrayList;
import java.util.List;

public class SpinRecord {

    private int[] stops;
    private byte[][] visibleWindow;
    private List<Outcome> outcomes = new ArrayList<>();
    private boolean bonus;

    public SpinRecord(int[] stops) {
        this.stops = stops;
    }

    /**
     * Payline outcomes always carry zero free spins, so only the other outcomes add to this sum.
     */
    public int getSpinsWon() {
        return outcomes.stream().mapToInt(Outcome::getFreeSpins).sum();
    }

    public boolean bonusTriggered() {
        return getSpinsWon() > 0;
    }

    public void addOutcomes(List<Outcome> outcomes) {
        this.outcomes.addAll(outcomes);
    }

    public int[] getStops() {
        return stops;
    }

    public byte[][] getVisibleWindow() {
        return visibleWindow;
    }

    public List<Outcome> getOutcomes() {
        return outcomes;
    }

    public boolean isBonus() {
        return bonus;
    }

    public void setVisibleWindow(byte[][] visibleWindow) {
        this.visibleWindow = visibleWindow;
    }

    /**
     * No method here clears the flag once it is set.
     */
    public void setIsBonus() {
        bonus = true;
    }

}
