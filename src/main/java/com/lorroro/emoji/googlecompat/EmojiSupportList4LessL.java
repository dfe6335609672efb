/*
 * Lists the emoji of the single block in RANGES, built by EmojiSupportList.fromRanges, giving 448
 * strings.
 */
package com.lorroro.emoji.googlecompat;

/**
 * Android 5.0 以前的系统字体只画得出杂项符号与装饰符号区段（U+2600..U+27BF）的表情
 */
public final class EmojiSupportList4LessL {

    private static final int[][] RANGES = {{0x2600, 0x27BF}};

    private EmojiSupportList4LessL() {
    }

    public static String[] getSupportedEmojis() {
        return EmojiSupportList.fromRanges(RANGES);
    }
}
