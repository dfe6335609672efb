/*
 * Immutable holder for a ranking list with its description and link; every value may be null and
 * is set only in the constructor.
 */
package com.entity;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * Description: 攻略 排行榜
 */

public final class RankingEntity {
    @Nullable
    private final String desc;
    @Nullable
    private final String link;
    @Nullable
    private final ArrayList<Ranking> ranking_list;

    public RankingEntity(@Nullable String desc, @Nullable String link, @Nullable ArrayList<Ranking> ranking_list) {
        this.desc = desc;
        this.link = link;
        // The list is stored by reference, so getRanking_list returns the same list the caller
        // passed in.
        this.ranking_list = ranking_list;
    }

    @Nullable
    public final String getDesc() {
        return this.desc;
    }

    @Nullable
    public final String getLink() {
        return this.link;
    }

    @Nullable
    public final ArrayList<Ranking> getRanking_list() {
        return this.ranking_list;
    }
}
