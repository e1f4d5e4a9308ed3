/*
 * Tests TheThreeGraces through JSON requests and the shared math helpers: each test loads a fresh
 * engine, and spin sends 20 lines at multiplier 1 plus any extra fields.
 */
package com.h5g.math.games.thethreegraces;

import static org.junit.Assert.*;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.h5g.math.EngineRequest;
import com.h5g.math.EngineRunner;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.calculators.LinesCalculation;
import com.h5g.math.util.evaluators.LinesEvaluation;
import com.h5g.math.util.logic.ReelStops;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import org.junit.Before;
import org.junit.Test;

public class TheThreeGracesTest {

    /**
     * Forces the base stops in row 0 and the first free spin's stops in row 1; the base stops
     * award 8 free spins.
     */
    private static final String BONUS = ",\"gaffe\":[[3,28,12,0,0],[1,1,1,5,1]]";
    private TheThreeGraces engine;

    @Before
    public void load() throws Exception {
        engine = (TheThreeGraces) EngineRunner.load(TheThreeGraces.class.getName());
    }

    private List<SpinRecord> spin(String fields) throws Exception {
        String request = "{\"bet\":{\"linesPlayed\":20,\"multiplier\":1}" + fields + "}";
        return engine.doSpin(new ObjectMapper().readValue(request, EngineRequest.class)).getSpins();
    }

    @Test
    public void baseSpinShowsTheStripsAtItsStops() throws Exception {
        SpinRecord base = spin("").get(0);
        for (int reel = 0; reel < 5; reel++) {
            // Row 2 must be the strip symbol two past the stop, wrapping on the 30-long strips.
            assertEquals(engine.getReelStrips()[reel][(base.getStops()[reel] + 2) % 30], base.getVisibleWindow()[reel][2]);
        }
    }

    @Test
    public void freeSpinsExpandWildsAndPayLinesOnly() throws Exception {
        List<SpinRecord> spins = spin(BONUS);
        // One base spin plus the 8 free spins it awards.
        assertEquals(9, spins.size());
        assertEquals("[[3, 3, 6], [0, 2, 4], [0, 5, 6], [0, 6, 5], [6, 0, 3]]", Arrays.deepToString(spins.get(1).getVisibleWindow()));
        assertTrue(spins.stream().skip(1).allMatch(free -> free.isBonus() && !free.bonusTriggered()));
    }

    @Test
    public void gaffeSetsTheStopsItGives() throws Exception {
        List<SpinRecord> spins = spin(BONUS);
        assertArrayEquals(new int[] {3, 28, 12, 0, 0}, spins.get(0).getStops());
        assertEquals("[line 2: symbol 6 3 of a kind, win 5, free spins 0, win 0, free spins 8]", spins.get(0).getOutcomes().toString());
        assertArrayEquals(new int[] {1, 1, 1, 5, 1}, spins.get(1).getStops());
        // Only two gaffe rows exist, so later free spins take random stops and are expected to
        // differ.
        assertFalse(Arrays.equals(spins.get(2).getStops(), spins.get(3).getStops()));
    }

    @Test
    public void versionFiveWeightsHoldForOneRequest() throws Exception {
        for (String next : new String[] {"1", "9", "null"}) {
            spin(",\"versionConfig\":5");
            // Identity checks: version 5 swaps in its weights object, and the next request, with
            // version 1, 9 or none, restores the default.
            assertSame(engine.getVersion5WeightedReels().getStopWeights(), engine.getReelWeights());
            spin(",\"versionConfig\":" + next);
            assertSame(engine.getDefaultReelWeights(), engine.getReelWeights());
        }
    }

    @Test
    public void reportGivesBaseAndBonusHitProbabilities() {
        String report = engine.calculate();
        // Checks one fixed value in the table and that the bonus section starts with symbol 0's
        // row.
        assertTrue(report.contains("0.00000132") && report.contains("BONUS HIT PROBABILITIES:\n\n0 "));
    }

    @Test
    public void paytableLetsWildsStandInAndPaysTheBestWin() {
        short[][] pays = {{0, 5}, {0, 2}, {0, 0}};
        byte[][] strips = {{0, 1, 2}, {0, 1}};
        // Symbol 0 is wild; of six stop pairs, (0,0) pays symbol 0 two of a kind and (0,1), (1,0),
        // (1,1) pay symbol 1, giving 1/6 and 0.5.
        double[][] hits = LinesCalculation.calculate(3, 2, strips, LinesEvaluation.generatePaytable(new int[] {1, 0, 0}, pays, 2, 2));
        assertEquals("[[0.0, " + 1.0 / 6 + "], [0.0, 0.5], [0.0, 0.0]]", Arrays.deepToString(hits));
    }

    @Test
    public void weightedStopsNeverTakeAZeroWeight() {
        Random rng = new Random();
        for (int i = 0; i < 100; i++) {
            // Weight totals 2 and 1 step past each zero weight, always giving stops 1 and 0.
            assertArrayEquals(new int[] {1, 0}, ReelStops.randomWeightedStops(rng, 2, new int[][] {{0, 2, 0}, {1, 0}}));
        }
    }

}
