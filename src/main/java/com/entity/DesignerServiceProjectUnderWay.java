/*
 * Holds a total count, a list of DesignerServiceProject and a link. Gson maps them from the JSON
 * keys "total", "projects" and "link". All three are nullable and the constructor stores exactly
 * what it is given, so callers must check each getter result for null.
 */
package com.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class DesignerServiceProjectUnderWay {
    @SerializedName("projects")
    @Nullable
    private ArrayList<DesignerServiceProject> projectList;
    @SerializedName("link")
    @Nullable
    private String link;
    @SerializedName("total")
    @Nullable
    private Integer total;

    /**
     * Arguments come in the order total, projectList, link, which differs from the field
     * declaration order. Each one is assigned by name.
     */
    public DesignerServiceProjectUnderWay(@Nullable Integer total, @Nullable ArrayList<DesignerServiceProject> projectList, @Nullable String link) {
        this.total = total;
        this.projectList = projectList;
        this.link = link;
    }

    @Nullable
    public final String getLink() {
        return this.link;
    }

    @Nullable
    public final ArrayList<DesignerServiceProject> getProjectList() {
        return this.projectList;
    }

    @Nullable
    public final Integer getTotal() {
        return this.total;
    }

    public final void setLink(@Nullable String link) {
        this.link = link;
    }

    public final void setProjectList(@Nullable ArrayList<DesignerServiceProject> projectList) {
        this.projectList = projectList;
    }

    /**
     * Takes a boxed Integer, so null is allowed. A caller unboxing getTotal() would then get a
     * NullPointerException.
     */
    public final void setTotal(@Nullable Integer total) {
        this.total = total;
    }
}
