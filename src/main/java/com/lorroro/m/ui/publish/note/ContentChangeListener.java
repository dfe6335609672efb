/*
 * Package-private callback interface whose implementer is told the content state: circle and
 * timing flags, content size, picture-count hints, and whether location, wiki items or tags are
 * attached.
 */
package com.lorroro.m.ui.publish.note;

interface ContentChangeListener {
    void showCircle(boolean isCircle);

    void showTiming(boolean timing_publish, boolean wikiTag);

    void showContentSize(CharSequence b);

    void showMorePicHint(int bookCount, boolean isShowDefaultBook);

    void showPreStat();

    void withLocal(boolean withLocation);

    void withWiki(boolean witWiki);

    void withTags(boolean withTags);
}
