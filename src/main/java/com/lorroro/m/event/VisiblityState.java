/*
 * Carries an int state code, and the constructor stores it without checking its range.
 */
package com.lorroro.m.event;

public class VisiblityState {


    //0 可见 1不可见
    public int state;

    public VisiblityState(int state) {
        this.state = state;
    }
}
