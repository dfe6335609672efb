/*
 * Gson model for one search result entry whose content comes in up to five optional sections, each
 * under its own JSON key: a common result, a user, an advert, a decoration subject and an
 * association result. Each is-method tests a single section for null, and callers use these tests
 * to tell what kind of entry they hold. The tests are independent, so nothing here stops more than
 * one of them from being true. A caller that checks them in turn decides which one wins. statSign
 * is a separate string kept alongside the sections.
 */
package com.lorroro.m.ui.search.entity;

import com.entity.HZUserInfo;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class SearchContentInfo {
    @SerializedName("common_search")
    @Nullable
    private CommonSearchBean common_search;
    @SerializedName("user_search")
    @Nullable
    private HZUserInfo user_search;
    @SerializedName("adv_search")
    @Nullable
    private AdvSearchBean adv_search;
    @SerializedName("decorate_subject")
    @Nullable
    private DecorateSubjectBean decorate_subject;
    @SerializedName("association_search")
    @Nullable
    private AssociationSearchBean association_search;
    /**
     * Starts as an empty string. Gson keeps that value when the key is missing because it builds
     * the object through the no-argument constructor. A JSON null still sets the field to null.
     */
    @SerializedName("statSign")
    @Nullable
    private String statSign = "";

    @Nullable
    public final CommonSearchBean getCommon_search() {
        return this.common_search;
    }

    public final void setCommon_search(@Nullable CommonSearchBean common_search) {
        this.common_search = common_search;
    }

    @Nullable
    public final HZUserInfo getUser_search() {
        return this.user_search;
    }

    public final void setUser_search(@Nullable HZUserInfo user_search) {
        this.user_search = user_search;
    }

    @Nullable
    public final AdvSearchBean getAdv_search() {
        return this.adv_search;
    }

    public final void setAdv_search(@Nullable AdvSearchBean adv_search) {
        this.adv_search = adv_search;
    }

    @Nullable
    public final DecorateSubjectBean getDecorate_subject() {
        return this.decorate_subject;
    }

    public final void setDecorate_subject(@Nullable DecorateSubjectBean decorate_subject) {
        this.decorate_subject = decorate_subject;
    }

    @Nullable
    public final AssociationSearchBean getAssociation_search() {
        return this.association_search;
    }

    public final void setAssociation_search(@Nullable AssociationSearchBean association_search) {
        this.association_search = association_search;
    }

    @Nullable
    public final String getStatSign() {
        return this.statSign;
    }

    public final void setStatSign(@Nullable String statSign) {
        this.statSign = statSign;
    }

    public final boolean isAdv() {
        return (this.adv_search != null);
    }

    public final boolean isSearchUser() {
        return (this.user_search != null);
    }

    public final boolean isTopic() {
        return (this.decorate_subject != null);
    }

    public final boolean isCommon() {
        return (this.common_search != null);
    }

    public final boolean isAssociationCommon() {
        return (this.association_search != null);
    }
}
