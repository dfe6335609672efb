/*
 * Mutable holder for app-wide settings: integer flags such as is_grey and is_whitelist, an album
 * limit that defaults to 50, nullable strings, nested config objects for publishing and a tab, and
 * a suggestion list. Every field is private and reached through a final getter and setter pair
 * that store and return the value unchanged, with no validation or range check. isInit is a
 * separate flag that only setInit changes; it is false on a new instance.
 */
package com.entity;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class AppConfig {
    private boolean isInit;

    private int is_grey;

    /**
     * 50 is returned by getAlbum_wiki_limit until setAlbum_wiki_limit replaces it.
     */
    private int album_wiki_limit=50;

    private int is_whitelist;

    /**
     * Both strings start as empty strings rather than null, but their setters accept null, so
     * callers of the getters must still handle null.
     */
    @Nullable
    private String publish_btn="";
    @Nullable
    private String tab_nav_bg="";

    /**
     * Boxed so it can hold null as well as true and false; the setter accepts null, so unboxing
     * the result of is_can_built_album() can throw if null was stored.
     */
    @Nullable
    private Boolean is_can_built_album=false;

    @Nullable
    private TabConfig tab3;

    @Nullable
    private PublishConfig note_publish;

    @Nullable
    private PublishConfig diary_publish;

    @Nullable
    private PublishConfig album_publish;

    @Nullable
    private ArticlePublish article_publish;

    /**
     * Null until setSuggestion is called; the getter returns the stored list reference itself, so
     * changes made through it are visible in this object.
     */
    @Nullable
    private ArrayList<String> suggestion;

    public final void set_can_built_album(
            @Nullable Boolean is_can_built_album) {
        this.is_can_built_album = is_can_built_album;
    }

    @Nullable
    public final Boolean is_can_built_album() {
        return is_can_built_album;
    }

    @Nullable
    public final String getPublish_btn() {
        return publish_btn;
    }

    public final void setPublish_btn(@Nullable String publish_btn) {
        this.publish_btn = publish_btn;
    }

    /**
     * Returns the stored int as is; nothing here restricts it to particular values.
     */
    public final int is_whitelist() {
        return is_whitelist;
    }

    public final void set_whitelist(int is_whitelist) {
        this.is_whitelist = is_whitelist;
    }

    public final int is_grey() {
        return is_grey;
    }

    public final void set_grey(int is_grey) {
        this.is_grey = is_grey;
    }

    public final boolean isInit() {
        return isInit;
    }

    public final void setInit(boolean init) {
        this.isInit = init;
    }

    public final int getAlbum_wiki_limit() {
        return album_wiki_limit;
    }

    public final void setAlbum_wiki_limit(int album_wiki_limit) {
        this.album_wiki_limit = album_wiki_limit;
    }

    @Nullable
    public final PublishConfig getDiary_publish() {
        return diary_publish;
    }

    public final void setDiary_publish(@Nullable PublishConfig diary_publish) {
        this.diary_publish = diary_publish;
    }

    @Nullable
    public final PublishConfig getNote_publish() {
        return note_publish;
    }

    public final void setNote_publish(@Nullable PublishConfig note_publish) {
        this.note_publish = note_publish;
    }

    @Nullable
    public final PublishConfig getAlbum_publish() {
        return album_publish;
    }

    public final void setAlbum_publish(@Nullable PublishConfig album_publish) {
        this.album_publish = album_publish;
    }

    @Nullable
    public final ArticlePublish getArticle_publish() {
        return article_publish;
    }

    public final void setArticle_publish(@Nullable ArticlePublish article_publish) {
        this.article_publish = article_publish;
    }

    @Nullable
    public final ArrayList<String> getSuggestion() {
        return suggestion;
    }

    public final void setSuggestion(@Nullable ArrayList<String> suggestion) {
        this.suggestion = suggestion;
    }

    @Nullable
    public final String getTab_nav_bg() {
        return tab_nav_bg;
    }

    public final void setTab_nav_bg(@Nullable String tab_nav_bg) {
        this.tab_nav_bg = tab_nav_bg;
    }

    @Nullable
    public final TabConfig getTab3() {
        return tab3;
    }

    public final void setTab3(@Nullable TabConfig tab3) {
        this.tab3 = tab3;
    }
}
