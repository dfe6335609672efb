/*
 * Holds message type codes as String constants named after their own values, reachable statically
 * or through the INSTANCE singleton. Each is a static final String set from a literal, which makes
 * it a compile-time constant that Java copies into every class reading it. A changed value
 * therefore takes effect in those classes only after they are recompiled.
 */
package com.lorroro.m.ui.main.msg.message;

import org.jetbrains.annotations.NotNull;

public final class MessageTypeCodes {
    
    /**
     * Codes are strings, not numbers, so matching is exact text: "39" does not equal "039" or "
     * 39", and no numeric ordering applies.
     */
    @NotNull public static final String MSG_TYPE_39 = "39";
    @NotNull public static final String MSG_TYPE_53 = "53";
    @NotNull public static final String MSG_TYPE_54 = "54";
    @NotNull public static final String MSG_TYPE_55 = "55";
    @NotNull public static final String MSG_TYPE_52 = "52";
    @NotNull public static final String MSG_TYPE_59 = "59";
    @NotNull public static final String MSG_TYPE_5100 = "5100";
    @NotNull public static final String MSG_TYPE_10021002 = "10021002";
    @NotNull public static final String MSG_TYPE_10012 = "10012";
    @NotNull public static final String MSG_TYPE_10013 = "10013";
    @NotNull public static final String MSG_TYPE_10014 = "10014";
    @NotNull public static final String MSG_TYPE_10015 = "10015";
    @NotNull public static final String MSG_TYPE_10019 = "10019";
    @NotNull public static final String MSG_TYPE_1001100 = "1001100";
    @NotNull public static final String MSG_TYPE_1001200 = "1001200";
    @NotNull public static final String MSG_TYPE_72 = "72";
    @NotNull public static final String MSG_TYPE_74 = "74";
    @NotNull public static final String MSG_TYPE_75 = "75";
    @NotNull public static final String MSG_TYPE_81 = "81";
    @NotNull public static final String MSG_TYPE_82 = "82";
    @NotNull public static final String MSG_TYPE_83 = "83";
    @NotNull public static final String MSG_TYPE_10011 = "10011";
    @NotNull public static final String MSG_TYPE_85 = "85";
    @NotNull public static final String MSG_TYPE_87 = "87";
    @NotNull public static final String MSG_TYPE_987 = "987";
    @NotNull public static final String MSG_TYPE_988 = "988";
    @NotNull public static final String MSG_TYPE_10022 = "10022";
    /**
     * Matching by prefix instead of equals would make "1" also match "10", "1100" and "10011".
     */
    @NotNull public static final String MSG_TYPE_9 = "9";
    @NotNull public static final String MSG_TYPE_10023 = "10023";
    @NotNull public static final String MSG_TYPE_1 = "1";
    @NotNull public static final String MSG_TYPE_10024 = "10024";
    @NotNull public static final String MSG_TYPE_0 = "0";
    @NotNull public static final String MSG_TYPE_10025 = "10025";
    /**
     * MSG_TYPE_1_ALT holds the same "1" as MSG_TYPE_1, so the two are equal by equals. A switch
     * over these constants can therefore list only one of them as a case label.
     */
    @NotNull public static final String MSG_TYPE_1_ALT = "1";
    @NotNull public static final String MSG_TYPE_10029 = "10029";
    @NotNull public static final String MSG_TYPE_17 = "17";
    @NotNull public static final String MSG_TYPE_1002100 = "1002100";
    @NotNull public static final String MSG_TYPE_11 = "11";
    @NotNull public static final String MSG_TYPE_1002200 = "1002200";
    @NotNull public static final String MSG_TYPE_12 = "12";
    @NotNull public static final String MSG_TYPE_36 = "36";
    @NotNull public static final String MSG_TYPE_13 = "13";
    @NotNull public static final String MSG_TYPE_14 = "14";
    @NotNull public static final String MSG_TYPE_15 = "15";
    @NotNull public static final String MSG_TYPE_16 = "16";
    @NotNull public static final String MSG_TYPE_19 = "19";
    @NotNull public static final String MSG_TYPE_1100 = "1100";
    @NotNull public static final String MSG_TYPE_1200 = "1200";
    @NotNull public static final String MSG_TYPE_10 = "10";
    @NotNull public static final String MSG_TYPE_23 = "23";
    @NotNull public static final String MSG_TYPE_24 = "24";
    @NotNull public static final String MSG_TYPE_25 = "25";
    @NotNull public static final String MSG_TYPE_22 = "22";
    @NotNull public static final String MSG_TYPE_29 = "29";
    @NotNull public static final String MSG_TYPE_2100 = "2100";
    @NotNull public static final String MSG_TYPE_33 = "33";
    @NotNull public static final String MSG_TYPE_34 = "34";
    @NotNull public static final String MSG_TYPE_35 = "35";
    @NotNull public static final String MSG_TYPE_32 = "32";

    /**
     * The private constructor makes INSTANCE the only object of this class, and it carries no
     * state of its own.
     */
    @NotNull public static final MessageTypeCodes INSTANCE = new MessageTypeCodes();

    private MessageTypeCodes() {
    }
}
