/*
 * Collects a spin's records in the order they are added; in the tests the base spin comes first,
 * then each free spin.
 */
package com.h5g.math;

import com.h5g.math.util.beans.SpinRecord;
import java.util.ArrayList;
import java.util.List;

public class EngineResponse {

    private List<SpinRecord> spins = new ArrayList<>();

    public void addSpin(SpinRecord spin) {
        spins.add(spin);
    }

    public List<SpinRecord> getSpins() {
        return spins;
    }

}
