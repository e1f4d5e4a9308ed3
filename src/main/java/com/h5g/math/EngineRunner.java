/*
 * Loads a SlotEngine subclass by class name, fills it from a JSON resource named after the class,
 * and initialises it. main then either prints the engine's calculation report or runs one request
 * file and prints each spin's stops, window and outcomes.
 */
package com.h5g.math;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.h5g.math.util.beans.SpinRecord;
import java.io.File;
import java.util.Arrays;

/** EngineRunner ENGINE_CLASS [REQUEST_FILE]: the game server's part that loads an engine. */
public class EngineRunner {

    public static SlotEngine load(String engineClass) throws Exception {
        Class<?> type = Class.forName(engineClass);
        // The JSON must sit beside the class as SimpleName.json, e.g. TheThreeGraces.json;
        // initializeEngine runs only after every field is bound.
        SlotEngine engine = (SlotEngine) new ObjectMapper().readValue(type.getResource(type.getSimpleName() + ".json"), type);
        engine.initializeEngine();
        return engine;
    }

    public static void main(String[] args) throws Exception {
        SlotEngine engine = load(args[0]);
        if (args.length < 2) {
            System.out.println(engine.calculate());
            return;
        }
        EngineResponse response = engine.doSpin(new ObjectMapper().readValue(new File(args[1]), EngineRequest.class));
        for (SpinRecord spin : response.getSpins()) {
            System.out.println((spin.isBonus() ? "FREE SPIN" : "BASE SPIN") + " stops " + Arrays.toString(spin.getStops())
                    + " window " + Arrays.deepToString(spin.getVisibleWindow()) + " outcomes " + spin.getOutcomes());
        }
    }

}
