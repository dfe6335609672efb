/*
 * Callback that receives the full content list after the editor content changes.
 */
package com.lorroro.m.ui.publish.blankArticle.callback;

import com.entity.BlankContentEntity;

import java.util.List;

public interface onEditorEvent {

    void onContentChanged(List<BlankContentEntity> contentList);
}
