package com.h5g.math.util.beans;

/**
 * A paytable entry: the winning symbol and its of-a-kind count.
 */
public class EvalStruct {

    private int symbol;
    private int ofAKind;

    public EvalStruct(int symbol, int ofAKind) {
        this.symbol = symbol;
        this.ofAKind = ofAKind;
    }

    public int getSymbol() {
        return symbol;
    }

    public int getOfAKind() {
        return ofAKind;
    }

}
