/*
 * Holds five free-form string attributes behind plain getters and setters: construction, service,
 * scale, design and feature. Nothing checks or links the values, and no method reads one field to
 * compute another.
 */
package com.entity;

import org.jetbrains.annotations.Nullable;

public final class DecorationSurvey {

    /**
     * Every field starts as an empty string rather than null. A setter called with null replaces
     * that, so callers of any getter must still allow for null.
     */
    @Nullable
    private String construction = "";
    @Nullable
    private String service = "";
    @Nullable
    private String scale = "";
    @Nullable
    private String design = "";
    @Nullable
    private String feature = "";

    @Nullable
    public final String getConstruction() {
        return this.construction;
    }

    public final void setConstruction(@Nullable String construction) {
        this.construction = construction;
    }

    @Nullable
    public final String getService() {
        return this.service;
    }

    public final void setService(@Nullable String service) {
        this.service = service;
    }

    @Nullable
    public final String getScale() {
        return this.scale;
    }

    public final void setScale(@Nullable String scale) {
        this.scale = scale;
    }

    @Nullable
    public final String getDesign() {
        return this.design;
    }

    public final void setDesign(@Nullable String design) {
        this.design = design;
    }

    @Nullable
    public final String getFeature() {
        return this.feature;
    }

    public final void setFeature(@Nullable String feature) {
        this.feature = feature;
    }
}
