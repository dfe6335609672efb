/*
 * Holds the selection range LocationSpan.adjustSelection returns, widened over the location when
 * it overlapped.
 */
package com.alvolia.commonui.widget.atedittext;

/**
 * A selection as LocationSpan.adjustSelection leaves it.
 */
public class SelectionAdjustment {
    private final int start;
    private final int end;
    /**
     * False only when the location's text is gone and the range is the input unchanged.
     */
    private final boolean valid;

    public SelectionAdjustment(int start, int end, boolean valid) {
        this.start = start;
        this.end = end;
        this.valid = valid;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public boolean isValid() {
        return valid;
    }
}
