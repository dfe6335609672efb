/*
 * Event carrying one int state in a public field that can be changed.
 */
package com.lorroro.m.event;

public class StateEvent {
    public int state;

    public StateEvent(int state) {
        this.state = state;
    }
}
