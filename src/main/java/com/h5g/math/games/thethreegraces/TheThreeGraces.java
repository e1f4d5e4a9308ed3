/*
 * Runs a lines slot game. Each spin picks base stops, either gaffed or weighted random, evaluates
 * paylines and bonus scatters, and, when the bonus triggers, plays the awarded free spins on the
 * bonus strips. In those free spins an expanding wild copies itself toward lower reel indices
 * before lines are evaluated. Of the version hooks, only the high hit frequency one changes the
 * base stop weights, and doSpin reverts to the default weights at the start of every call.
 * calculate reports base hit probabilities and enumerates every bonus strip combination with the
 * same wild expansion. initializeEngine must run first, because it builds the paytable and default
 * weights that both doSpin and calculate read.
 */
package com.h5g.math.games.thethreegraces;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.ArrayHelper;
import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.Reels;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.dynamicgameplay.DynamicGamePlayVersionV;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.PaylineOutcome;
import com.h5g.math.util.calculators.LinesCalculation;
import com.h5g.math.util.evaluators.LinesEvaluation;
import com.h5g.math.util.evaluators.ScattersEvaluation;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.VisibleWindow;

/**
 * Lines engine with scatter-triggered free spins in which expanding wilds spread across the configured reels.
 * This engine supports various dynamic gameplay features through methods provided through the
 * DynamicGamePlayVersionV interface.
 */
public class TheThreeGraces extends SlotEngine implements DynamicGamePlayVersionV {

    /**
     * Wins for each symbol for each number of OAK sorted by symbol
     */
    private short[][] pays;
    /**
     * Alternate base stop weights, used only by updateToHighHitFrequency.
     */
    private Reels version5WeightedReels;
    private int bonusSymbolType;
    private int expandingWild;
    /**
     * Highest reel index of the expansion range; expansion walks downward from here to
     * lastExpandingWildReel, so this value must be at least that one.
     */
    private int firstExpandingWildReel;
    private int lastExpandingWildReel;

    /**
     * Main array defining number of rows on each reel.
     */
    private int[] reelMatrix;
    /**
     * How many spins the bonus game awards for each number of bonus symbols on the visible window.
     */
    private int[] bonusSpinAwards;
    /**
     * Built once by initializeEngine from the symbols, pays, reel count and max of a kind, then
     * shared by every line evaluation in doSpin and calculate.
     */
    private EvalStruct[][][][][][] paytable;
    /**
     * Weights the base spin draws with; version switches replace them and revert restores the
     * defaults.
     */
    private int[][] reelWeights;
    /**
     * Derived from the base reel strips in initializeEngine and restored by revert.
     */
    private int[][] defaultReelWeights;

    @Override
    public void updateToHighHitFrequency() {
        // Without configured alternate reels, the current weights are left as they are, which
        // after doSpin's revert are the defaults.
        if (version5WeightedReels != null) {
            reelWeights = version5WeightedReels.getStopWeights();
        }
    }

    @Override
    public void updateToLowerRTP() {
        // This version has no separate weighting here, so it keeps the default weights.
        revert();
    }

    @Override
    public void updateToTwoHundredRTP() {
        revert();
    }

    @Override
    public void updateToGuaranteedBonusTrigger() {
        revert();
    }

    @Override
    public void updateToLowVolatility() {
        revert();
    }

    @Override
    public void revert() {
        reelWeights = defaultReelWeights;
    }

    @Override
    public void initializeEngine() {
        paytable = LinesEvaluation.generatePaytable(getSymbols(), getPays(), getNumberOfReels(), getMaxOfAKind());
        // These weights come from the base strips, so the base strips must be set before this
        // runs.
        defaultReelWeights = ArrayHelper.generateEqualReelsWeights(getReelStrips());
    }

    @Override
    public EngineResponse doSpin(EngineRequest request) {
        EngineResponse response = new EngineResponse();
        // The engine keeps reelWeights between requests, so resetting here stops a previous
        // request's version from leaking into this one.
        revert();
        if (request.getVersionConfig() != null) {
            DynamicGamePlayVersionV.switchToTargetVersion(this, request.getVersionConfig());
        }

        // The version switch above must come first, because the random branch reads reelWeights; a
        // gaffe ignores the weights entirely.
        int[] stops = (request.getGaffe() != null) ? ReelStops.gaffeBaseStops(request.getGaffe(), getReelStrips())
                : ReelStops.randomWeightedStops(getRng(), getNumberOfReels(), getReelWeights());
        byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(stops, getReelStrips(), getNumberOfReels(),
                getReelMatrix());
        SpinRecord baseSpin = new SpinRecord(stops);
        baseSpin.setVisibleWindow(visibleWindow);
        baseSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow, request.getBet(), getPaylines(), paytable, getPays()));
        // Only the base spin evaluates scatters, and the number of free spins comes from
        // bonusSpinAwards indexed by bonus symbol count.
        baseSpin.addOutcomes(ScattersEvaluation.evaluateBonus(visibleWindow, getSymbols(), getBonusSymbolType(), getBonusSpinAwards()));
        response.addSpin(baseSpin);
        if (baseSpin.bonusTriggered()) {
            for (int i = 0; i < baseSpin.getSpinsWon(); i++) {
                // Free spin stops are drawn without weights over the bonus strips; the gaffe gets
                // the spin index i so each free spin can be forced separately.
                stops = (request.getGaffe() != null) ? ReelStops.gaffeBonusStops(request.getGaffe(), getBonusReelStrips(), i, getRng(), getNumberOfReels())
                        : ReelStops.randomStops(getRng(), getNumberOfReels(), getBonusReelStrips());
                visibleWindow = VisibleWindow.generateVisibleWindow(stops, getBonusReelStrips(), getNumberOfReels(), getReelMatrix());
                SpinRecord bonusSpin = new SpinRecord(stops);
                bonusSpin.setIsBonus();
                //Add expanding wilds
                for (int row = 0; row < getReelMatrix()[getFirstExpandingWildReel()]; row++) {
                    for (int reel = getFirstExpandingWildReel(); reel >= getLastExpandingWildReel(); reel--) {
                        // Example with first reel 3 and last reel 1: a wild on reel 3 in row 0
                        // fills row 0 of reels 3, 2 and 1, while a wild found only on reel 2 fills
                        // reels 2 and 1.
                        if (visibleWindow[reel][row] == getExpandingWild()) {
                            for (int r = reel; r >= getLastExpandingWildReel(); r--) {
                                visibleWindow[r][row] = (byte) getExpandingWild();
                            }
                        }
                    }
                }
                // The window is stored after expansion, so the record shows the expanded wilds
                // that the line wins were paid on.
                bonusSpin.setVisibleWindow(visibleWindow);
                // Free spins evaluate lines only, so scatters in them award no further spins.
                bonusSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow, request.getBet(), getPaylines(), paytable, getPays()));
                response.addSpin(bonusSpin);
            }
        }
        return response;
    }

    @Override
    public String calculate() {
        StringBuilder builder = new StringBuilder();
        builder.append("BASE HIT PROBABILITIES:\n")
                .append(ArrayHelper.prettyPrintHitsTable(LinesCalculation.calculate(getNumberOfSymbols(), getMaxOfAKind(), getReelStrips(), paytable)));
        int[] stops = new int[getNumberOfReels()];
        Bet bet = new Bet();
        // A reference bet of all lines at multiplier 1 makes the total bet equal to the line
        // count.
        bet.setLinesPlayed(getPaylines().length);
        bet.setMultiplier(1);
        bet.setTotalBet(bet.getLinesPlayed() * bet.getMultiplier());
        // Rows are indexed by the winning symbol type and columns by of-a-kind count minus one.
        int[][] hits = new int[getNumberOfSymbols() + 1][getNumberOfReels()];
        double[][] hitProbs = new double[hits.length][hits[0].length];
        // Long because the product of strip lengths grows fast; for example, five strips of 30
        // stops give 24,300,000 combinations.
        long cycle = getBonusReelStrips()[0].length;
        for (int i = 1; i < getNumberOfReels(); i++) {
            cycle *= getBonusReelStrips()[i].length;
        }
        // A do-while evaluates the starting all-zero stops before iterateStops advances them, and
        // the loop ends when iterateStops returns false.
        do {
            byte[][] window = VisibleWindow.generateVisibleWindow(stops, getBonusReelStrips(), getNumberOfReels(), getReelMatrix());
            //Add expanding wilds
            for (int row = 0; row < getReelMatrix()[getFirstExpandingWildReel()]; row++) {
                for (int reel = getFirstExpandingWildReel(); reel >= getLastExpandingWildReel(); reel--) {
                    if (window[reel][row] == getExpandingWild()) {
                        for (int r = reel; r >= getLastExpandingWildReel(); r--) {
                            window[r][row] = (byte) getExpandingWild();
                        }
                    }
                }
            }

            for (Outcome win : LinesEvaluation.evaluate(window, bet, getPaylines(), paytable, getPays())) {
                if (win instanceof PaylineOutcome payline) {
                    hits[payline.getWinningType()][payline.getOfAKindCount() - 1]++;
                }
            }
        } while (LinesCalculation.iterateStops(stops, getBonusReelStrips()));

        for (int i = 0; i < hits.length; i++) {
            for (int j = 0; j < hits[i].length; j++) {
                // Dividing by combinations times lines gives a per-line probability; for example,
                // 486,000 hits over 24,300,000 combinations and 20 lines is 0.001.
                hitProbs[i][j] = (double) hits[i][j] / (cycle * bet.getLinesPlayed());
            }
        }
        builder.append("\n\nBONUS HIT PROBABILITIES:\n").append(ArrayHelper.prettyPrintHitsTable(hitProbs));
        return builder.toString();
    }

    public short[][] getPays() {
        return pays;
    }

    public int getBonusSymbolType() {
        return bonusSymbolType;
    }

    public int getExpandingWild() {
        return expandingWild;
    }

    public int getFirstExpandingWildReel() {
        return firstExpandingWildReel;
    }

    public int getLastExpandingWildReel() {
        return lastExpandingWildReel;
    }

    public int[] getReelMatrix() {
        return reelMatrix;
    }

    public int[] getBonusSpinAwards() {
        return bonusSpinAwards;
    }

    public Reels getVersion5WeightedReels() {
        return version5WeightedReels;
    }

    /**
     * doSpin reads this for weighted base stops, so it holds whatever the last switch or revert
     * left.
     */
    public int[][] getReelWeights() {
        return reelWeights;
    }

    public int[][] getDefaultReelWeights() {
        return defaultReelWeights;
    }

    public void setPays(short[][] pays) {
        this.pays = pays;
    }

    public void setBonusSymbolType(int bonusSymbolType) {
        this.bonusSymbolType = bonusSymbolType;
    }

    public void setExpandingWild(int expandingWild) {
        this.expandingWild = expandingWild;
    }

    public void setFirstExpandingWildReel(int firstExpandingWildReel) {
        this.firstExpandingWildReel = firstExpandingWildReel;
    }

    public void setLastExpandingWildReel(int lastExpandingWildReel) {
        this.lastExpandingWildReel = lastExpandingWildReel;
    }

    public void setReelMatrix(int[] reelMatrix) {
        this.reelMatrix = reelMatrix;
    }

    public void setBonusSpinAwards(int[] bonusSpinAwards) {
        this.bonusSpinAwards = bonusSpinAwards;
    }

    /**
     * If this is left null, updateToHighHitFrequency has no effect.
     */
    public void setVersion5WeightedReels(Reels version5WeightedReels) {
        this.version5WeightedReels = version5WeightedReels;
    }

    public void setReelWeights(int[][] reelWeights) {
        this.reelWeights = reelWeights;
    }

    /**
     * Any value set here is overwritten when initializeEngine runs.
     */
    public void setDefaultReelWeights(int[][] defaultReelWeights) {
        this.defaultReelWeights = defaultReelWeights;
    }

}
