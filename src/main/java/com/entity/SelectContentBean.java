/*
 * Immutable pair of an avatar and a content string, both nullable, set once in the constructor and
 * exposed through getters.
 */
package com.entity;

import org.jetbrains.annotations.Nullable;

public final class SelectContentBean {
    @Nullable
    private final String avatar;
    @Nullable
    private final String content;
    public SelectContentBean(@Nullable String avatar, @Nullable String content) {
        this.avatar = avatar;
        this.content = content;
    }


    @Nullable
    public final String getAvatar() {
        return avatar;
    }

    @Nullable
    public final String getContent() {
        return content;
    }
}
