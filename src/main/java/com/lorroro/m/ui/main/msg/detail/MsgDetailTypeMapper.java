/*
 * Maps a message type code string to a detail-page type key, returning an empty string for null or
 * for any code not listed.
 */
package com.lorroro.m.ui.main.msg.detail;

import org.jetbrains.annotations.Nullable;

public final class MsgDetailTypeMapper {

    @Nullable
    public static final String convertMsgType(@Nullable String type) {
        if (type != null) {
            // The hash picks the case and equals confirms it, because unequal strings can share a
            // hash. For "203" the hash is 50*31*31 + 48*31 + 51 = 49589.
            switch (type.hashCode()) {
                case 52: {
                    if (type.equals("4")) {
                        return "comment";
                    }
                    break;
                }
                case 57: {
                    if (type.equals("9")) {
                        return "about&follow";
                    }
                    break;
                }
                case 49589: {
                    if (type.equals("203")) {
                        return "like&fav";
                    }
                    break;
                }
            }
        }

        return "";
    }
}
