/*
 * Immutable event payload carrying the event name and type, page, position, a String map of extra
 * params and a nested BaseAnalysisParams, all nullable and set once through the constructor. Only
 * the params map can change after construction, because it is stored and returned as the caller's
 * own HashMap.
 */
package com.lorroro.analysis.entity;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public final class EventAnalysisParams {
    @Nullable
    private final String type;

    @Nullable
    private final String event;
    @Nullable
    private final String event_type;
    @Nullable
    private final String pagename;
    /**
     * Kept as the caller's HashMap reference, not a copy, so entries the caller adds or removes
     * later are visible whenever the object is read.
     */
    @Nullable
    private final HashMap<String, String> params;
    @Nullable
    private final String pos;

    @Nullable
    private final String statSign;
    @Nullable
    private final String show_id;
    @Nullable
    private final String c_id;
    @Nullable
    private final BaseAnalysisParams base_info;

    /**
     * Assigns all ten arguments unchecked. Eight are Strings whose order matters, so swapping
     * event and event_type, for example, compiles but mislabels the record.
     */
    public EventAnalysisParams(@Nullable String type,
                               @Nullable String event,
                               @Nullable String event_type,
                               @Nullable String pagename,
                               @Nullable HashMap<String, String> params,
                               @Nullable String pos,
                               @Nullable String statSign,
                               @Nullable String show_id,
                               @Nullable String c_id,
                               @Nullable BaseAnalysisParams base_info) {

        this.type = type;
        this.event = event;
        this.event_type = event_type;
        this.pagename = pagename;
        this.params = params;
        this.pos = pos;
        this.statSign = statSign;
        this.show_id = show_id;
        this.c_id = c_id;
        this.base_info = base_info;
    }

    @Nullable
    public final BaseAnalysisParams getBase_info() {
        return this.base_info;
    }

    @Nullable
    public final String getC_id() {
        return this.c_id;
    }

    @Nullable
    public final String getEvent() {
        return this.event;
    }

    @Nullable
    public final String getEvent_type() {
        return this.event_type;
    }

    @Nullable
    public final String getPagename() {
        return this.pagename;
    }

    /**
     * Returns the live map, so a caller writing to it alters this otherwise immutable object.
     */
    @Nullable
    public final HashMap<String, String> getParams() {
        return this.params;
    }

    @Nullable
    public final String getPos() {
        return this.pos;
    }

    @Nullable
    public final String getShow_id() {
        return this.show_id;
    }

    @Nullable
    public final String getStatSign() {
        return this.statSign;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }
}
