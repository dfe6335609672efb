/*
 * Receives the contentList index that an editor row is now bound to.
 */
package com.lorroro.m.ui.publish.blankArticle.listener;

public interface RichIndexListener {

    void onPositionChanged(int position);

}
