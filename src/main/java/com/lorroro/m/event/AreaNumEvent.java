package com.lorroro.m.event;

/**
 * The calling code picked in the area-number list, posted on the EventBus for the phone forms.
 */
public final class AreaNumEvent {
    private final String areaNum;

    public AreaNumEvent(String areaNum) {
        this.areaNum = areaNum;
    }

    public final String areaNum() {
        return this.areaNum;
    }
}
