/*
 * Callbacks the image browser sends to its host: pager creation with lifecycle and activity,
 * scroll position with grouping details, page stop, tag clicks, and moves between groups.
 */
package com.lorroro.piclooker.entity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HHZImageBrowseListener {

    void onPagerCreate(@NotNull Lifecycle lifecycle, @NotNull AppCompatActivity activity);

    void onScrollListener(@NotNull String showId, int position, int itemCount, boolean canGroup, int dragPosition, @NotNull String groupName, @Nullable Map<String, ? extends List<ImageEntity>> imageEntities);

    void onPageStop();

    void onTagClickListener(@NotNull String tagId, @NotNull ImageTagEntity tag);

    void onGroupChangeListener(int from, int to, @Nullable String groupName);

}
