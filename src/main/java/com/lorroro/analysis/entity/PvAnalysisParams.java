/*
 * Immutable page-view payload holding the page name and URL, where the view came from, its start
 * and end time and a nested BaseAnalysisParams. All values are nullable and fixed by one
 * thirteen-argument constructor. Getters only read the fields back, so a changed value needs a new
 * instance.
 */
package com.lorroro.analysis.entity;

import org.jetbrains.annotations.Nullable;

public final class PvAnalysisParams {
    @Nullable
    private final String type;

    @Nullable
    private final String statSign;
    @Nullable
    private final String show_id;
    @Nullable
    private final String from;
    @Nullable
    private final String oid;
    /**
     * url is stored as a plain String with no format check.
     */
    @Nullable
    private final String url;
    @Nullable
    private final String pagename;
    /**
     * start_time and end_time are Strings, so this class neither parses them nor checks that the
     * end follows the start.
     */
    @Nullable
    private final String start_time;
    @Nullable
    private final String end_time;
    @Nullable
    private final String c_id;
    @Nullable
    private final String c_name;
    /**
     * from_c_id sits beside c_id and c_name; both ids are Strings, so mixing them up in the
     * constructor call still compiles.
     */
    @Nullable
    private final String from_c_id;
    /**
     * The last constructor argument and the only non-String one, held as the reference passed in.
     */
    @Nullable
    private final BaseAnalysisParams base_info;

    /**
     * Assigns all thirteen arguments with no checks. Twelve are consecutive Strings, so a shifted
     * argument moves every later value into the wrong field without a compile error.
     */
    public PvAnalysisParams(@Nullable String type,
                            @Nullable String statSign,
                            @Nullable String show_id,
                            @Nullable String from,
                            @Nullable String oid,
                            @Nullable String url,
                            @Nullable String pagename,
                            @Nullable String start_time,
                            @Nullable String end_time,
                            @Nullable String c_id,
                            @Nullable String c_name,
                            @Nullable String from_c_id,
                            @Nullable BaseAnalysisParams base_info) {

        this.type = type;
        this.statSign = statSign;
        this.show_id = show_id;
        this.from = from;
        this.oid = oid;
        this.url = url;
        this.pagename = pagename;
        this.start_time = start_time;
        this.end_time = end_time;
        this.c_id = c_id;
        this.c_name = c_name;
        this.from_c_id = from_c_id;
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
    public final String getC_name() {
        return this.c_name;
    }

    @Nullable
    public final String getEnd_time() {
        return this.end_time;
    }

    @Nullable
    public final String getFrom() {
        return this.from;
    }

    @Nullable
    public final String getFrom_c_id() {
        return this.from_c_id;
    }

    @Nullable
    public final String getOid() {
        return this.oid;
    }

    @Nullable
    public final String getPagename() {
        return this.pagename;
    }

    @Nullable
    public final String getShow_id() {
        return this.show_id;
    }

    @Nullable
    public final String getStart_time() {
        return this.start_time;
    }

    @Nullable
    public final String getStatSign() {
        return this.statSign;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }
}
