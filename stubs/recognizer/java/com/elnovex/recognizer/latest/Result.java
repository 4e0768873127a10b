/*
 * Stand-in for the handwriting recognition engine's result type (com.elnovex.recognizer.latest),
 * an engine that no served package provides. This stand-in recognizes nothing.
 */
package com.elnovex.recognizer.latest;

/**
 * The candidates found for a submitted set of strokes, best first.
 */
public class Result {
    private final String[] candidates;

    public Result(String[] candidates) {
        this.candidates = candidates == null ? new String[0] : candidates;
    }

    /** The best candidate, or null when there is none. */
    public String getBestCandidate() {
        return candidates.length == 0 ? null : candidates[0];
    }
}
