/*
 * Callback pair that reports publish and close clicks on an entry.
 */
package com.lorroro.m.ui.homepage.home.feed.adapter;

import com.lorroro.m.entity.BackPublishInfoDelegate;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：发布点击监听
 */
public interface BackPublishClickListener {

    /**
     * Receives the clicked entry, never null.
     */
    void onPublishClick(@NotNull BackPublishInfoDelegate info);

    /**
     * Receives the same entry type as publish clicks.
     */
    void onCloseClick(@NotNull BackPublishInfoDelegate info);
}
