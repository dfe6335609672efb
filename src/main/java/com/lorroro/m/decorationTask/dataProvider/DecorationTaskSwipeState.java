/*
 * Holds one int of flags, set as a whole through setFlags. Each has or is method tests a single
 * bit: hasBit4 and isBit4Set test the same mask, and hasSignBit tests bit 31, which is set exactly
 * when flags is negative.
 */
package com.lorroro.m.decorationTask.dataProvider;

public class DecorationTaskSwipeState {
    private int flags;

    public DecorationTaskSwipeState() {
    }

    public int getFlags() {
        return flags;
    }

    public boolean hasBit8() {
        return (flags & 8) != 0;
    }

    public boolean hasBit2() {
        return (flags & 2) != 0;
    }

    public boolean hasBit4() {
        return (flags & 4) != 0;
    }

    public boolean hasBit1() {
        return (flags & 1) != 0;
    }

    public boolean isBit4Set() {
        return (flags & 4) != 0;
    }

    public boolean hasSignBit(){
        return (flags & 0x80000000) != 0;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
