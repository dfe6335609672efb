/*
 * Carries a type that is meant to hold XIAONENG (0) or HUANXIN (1); neither the constructor nor
 * setI checks the value.
 */
package com.lorroro.m.event;

public class IMStartEvent {

    public static final int XIAONENG = 0;
    public static final int HUANXIN = 1;

    private int Type;

    public IMStartEvent(int type) {
        Type = type;
    }

    public int getType() {
        return Type;
    }

    public void setI(int type) {
        Type = type;
    }
}
