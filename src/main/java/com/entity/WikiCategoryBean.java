/*
 * Immutable wiki category record with an id, name, icon, recommendation text, image URL and link.
 * All six are set once in the constructor and exposed through getters, and any of them may be
 * null.
 */
package com.entity;

import org.jetbrains.annotations.Nullable;

public final class WikiCategoryBean {

    @Nullable
    private final String category_id;
    @Nullable
    private final String name;
    @Nullable
    private final String icon;
    @Nullable
    private final String recommendation;
    @Nullable
    private final String wiki_img_url;
    @Nullable
    private final String link;


    @Nullable
    public final String getCategory_id() {
        return this.category_id;
    }

    @Nullable
    public final String getIcon() {
        return this.icon;
    }


    @Nullable
    public final String getName() {
        return this.name;
    }


    @Nullable
    public final String getRecommendation() {
        return this.recommendation;
    }

    @Nullable
    public final String getWiki_img_url() {
        return this.wiki_img_url;
    }


    @Nullable
    public final String getLink() {
        return this.link;
    }


    /**
     * Takes all six values by position, and all of them are Strings, so swapped arguments still
     * compile and silently store values in the wrong fields.
     */
    public WikiCategoryBean(@Nullable String category_id, @Nullable String name, @Nullable String icon, @Nullable String recommendation, @Nullable String wiki_img_url, @Nullable String link) {
        super();
        this.category_id = category_id;
        this.name = name;
        this.icon = icon;
        this.recommendation = recommendation;
        this.wiki_img_url = wiki_img_url;
        this.link = link;
    }


}
