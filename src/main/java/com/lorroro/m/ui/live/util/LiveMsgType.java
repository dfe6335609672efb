/*
 * Collects string constants naming live message and event types; each value equals its field name,
 * such as systemMsg, and the class holds no state or logic. Java inlines these compile-time
 * constants into the classes that read them, so changing a value means rebuilding those readers.
 */
package com.lorroro.m.ui.live.util;

import org.jetbrains.annotations.NotNull;

public final class LiveMsgType {
    @NotNull
    public static final String systemMsg = "systemMsg";

    @NotNull
    public static final String followMsg = "followMsg";

    @NotNull
    public static final String enterMsg = "enterMsg";

    @NotNull
    public static final String commentMsg = "commentMsg";

    @NotNull
    public static final String questionMsg = "questionMsg";

    @NotNull
    public static final String likeMsg = "likeMsg";

    @NotNull
    public static final String cardMsg = "cardMsg";

    @NotNull
    public static final String anchorMsg = "anchorMsg";

    @NotNull
    public static final String managerMsg = "managerMsg";

    @NotNull
    public static final String drawMsg = "drawMsg";

    @NotNull
    public static final String stickerMsg = "stickerMsg";


    /**
     * The constants from here down form a separate group, set apart by blank lines from the
     * message types above, and follow the same rule that each value equals its name.
     */
    @NotNull
    public static final String request = "request";
    @NotNull
    public static final String response = "response";
    @NotNull
    public static final String notifyPusherEnter = "notifyPusherEnter";
    @NotNull
    public static final String notifyPusherExit = "notifyPusherExit";
    @NotNull
    public static final String kickout = "kickout";
    @NotNull
    public static final String agree = "agree";
    @NotNull
    public static final String disagree = "disagree";
    @NotNull
    public static final String hotnum = "hotnum";
    @NotNull
    public static final String lotteryList = "lotteryList";


}
