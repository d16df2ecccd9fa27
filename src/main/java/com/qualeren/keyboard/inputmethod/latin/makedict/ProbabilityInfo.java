/*
 * Holds a word's probability with optional history values; hasHistoricalInfo treats a timestamp of
 * -1 as no history.
 */
package com.qualeren.keyboard.inputmethod.latin.makedict;

/**
 * A word's probability, with its history when the word comes from a history dictionary.
 */
public final class ProbabilityInfo {
    public final int probability;
    public final int historicalTimestamp;
    public final int historicalLevel;
    public final int historicalCount;

    public ProbabilityInfo(final int probability) {
        // Without history, the timestamp is -1 as the marker and level and count are 0, so new
        // ProbabilityInfo(120) gives hasHistoricalInfo() false.
        this(probability, -1, 0, 0);
    }

    public ProbabilityInfo(final int probability, final int timestamp, final int level,
            final int count) {
        this.probability = probability;
        historicalTimestamp = timestamp;
        historicalLevel = level;
        historicalCount = count;
    }

    public boolean hasHistoricalInfo() {
        return historicalTimestamp != -1;
    }
}
