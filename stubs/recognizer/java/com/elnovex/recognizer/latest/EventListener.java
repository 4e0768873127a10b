/*
 * Stand-in for the handwriting recognition engine's listener (com.elnovex.recognizer.latest), an
 * engine that no served package provides. This stand-in recognizes nothing.
 */
package com.elnovex.recognizer.latest;

/**
 * Told how a submitted recognition ended, by the id submit returned.
 */
public interface EventListener {
    void onComplete(int id, Result result);

    void onCancel(int id);
}
