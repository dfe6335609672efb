package com.lorroro.m.ui.trade.mall.spuDetail;

/**
 * A goods page's activity countdown has ended: state 1 the wait for its start, 2 the activity itself.
 */
public class TimerStateEvent {
    private final int state;

    public TimerStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
