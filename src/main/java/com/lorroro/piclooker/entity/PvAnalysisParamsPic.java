/*
 * Immutable bundle of analytics values: twelve nullable strings plus a nested
 * BaseAnalysisParamsPic. The constructor sets every field once, the getters only return them, and
 * any of them may be null.
 */
package com.lorroro.piclooker.entity;

import org.jetbrains.annotations.Nullable;

public final class PvAnalysisParamsPic {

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

    @Nullable
    private final String url;

    @Nullable
    private final String pagename;

    @Nullable
    private final String start_time;

    @Nullable
    private final String end_time;

    @Nullable
    private final String c_id;

    @Nullable
    private final String c_name;

    @Nullable
    private final String from_c_id;

    /**
     * Stored by reference as passed in, without copying.
     */
    @Nullable
    private final BaseAnalysisParamsPic base_info;

    @Nullable
    public final BaseAnalysisParamsPic getBase_info() {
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

    /**
     * Parameters map one-to-one onto the fields in declaration order, with camelCase names such as
     * showId filling snake_case fields such as show_id. Nothing is validated or defaulted, so null
     * inputs stay null.
     */
    public PvAnalysisParamsPic(@Nullable String type, @Nullable String statSign, @Nullable String showId, @Nullable String from, @Nullable String oid, @Nullable String url, @Nullable String pagename, @Nullable String startTime, @Nullable String endTime, @Nullable String cId, @Nullable String cName, @Nullable String fromCId, @Nullable BaseAnalysisParamsPic baseInfo) {
        super();
        this.type = type;
        this.statSign = statSign;
        this.show_id = showId;
        this.from = from;
        this.oid = oid;
        this.url = url;
        this.pagename = pagename;
        this.start_time = startTime;
        this.end_time = endTime;
        this.c_id = cId;
        this.c_name = cName;
        this.from_c_id = fromCId;
        this.base_info = baseInfo;
    }

}
