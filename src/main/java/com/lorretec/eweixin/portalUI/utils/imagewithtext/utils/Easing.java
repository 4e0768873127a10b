package com.lorretec.eweixin.portalUI.utils.imagewithtext.utils;

/**
 * An easing curve: the value at time (of duration) for a move that starts at start and changes by
 * end in all.
 */
public interface Easing {
    double easeOut(double time, double start, double end, double duration);

    double easeIn(double time, double start, double end, double duration);

    double easeInOut(double time, double start, double end, double duration);
}
