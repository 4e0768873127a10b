/*
 * Cubic easing curves that return start plus end times a cubic fraction of time/duration, so end
 * acts as the total change, not the final value.
 */
package com.lorretec.eweixin.portalUI.utils.imagewithtext.utils;

public class Cubic implements Easing {

    @Override
    public double easeOut(double time, double start, double end, double duration)
    {
        // E.g. time 1, start 0, end 10, duration 2: time becomes −0.5, giving 10·(−0.125+1) =
        // 8.75.
        return end * ((time = time / duration - 1) * time * time + 1) + start;
    }

    @Override
    public double easeIn(double time, double start, double end, double duration)
    {
        return end * (time /= duration) * time * time + start;
    }

    @Override
    public double easeInOut(double time, double start, double end, double duration)
    {
        // Time is rescaled to 0..2, easing in over the first half and out over the second; time 1
        // of duration 2 yields start plus half of end.
        if ((time /= duration / 2) < 1)
            return end / 2 * time * time * time + start;
        return end / 2 * ((time -= 2) * time * time + 2) + start;
    }

}
