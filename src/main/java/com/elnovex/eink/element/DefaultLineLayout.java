package com.elnovex.eink.element;

import java.util.Arrays;

/**
 * Line information kept in growing arrays.
 */
class DefaultLineLayout implements LineLayout {
    private int count;
    private int[] starts = new int[4];
    private float[] tops = new float[4];
    private float[] bottoms = new float[4];

    @Override
    public void newLine() {
        if (count == starts.length) {
            starts = Arrays.copyOf(starts, count * 2);
            tops = Arrays.copyOf(tops, count * 2);
            bottoms = Arrays.copyOf(bottoms, count * 2);
        }
        starts[count] = 0;
        tops[count] = count == 0 ? 0 : bottoms[count - 1];
        bottoms[count] = tops[count];
        count++;
    }

    @Override
    public void setStartIndex(int line, int index) {
        starts[line] = index;
    }

    @Override
    public void setTop(int line, float top) {
        tops[line] = top;
    }

    @Override
    public void setBottom(int line, float bottom) {
        bottoms[line] = bottom;
    }

    @Override
    public void clear() {
        count = 0;
    }

    @Override
    public int getStartIndex(int line) {
        return (line >= 0 && line < count) ? starts[line] : -1;
    }

    @Override
    public float getTop(int line) {
        if (count == 0) {
            return 0;
        }
        if (line >= count) {
            return bottoms[count - 1];
        }
        return tops[Math.max(line, 0)];
    }

    @Override
    public float getBottom(int line) {
        return count == 0 ? 0 : bottoms[Math.max(0, Math.min(line, count - 1))];
    }

    @Override
    public int getLineCount() {
        return count;
    }
}
