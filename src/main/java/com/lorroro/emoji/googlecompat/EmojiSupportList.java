/*
 * Lists one string per code point over fixed Unicode blocks. getSupportedEmojis passes RANGES to
 * fromRanges, which first sums the inclusive range sizes to allocate the array and then fills it
 * in range order.
 */
package com.lorroro.emoji.googlecompat;

/**
 * 系统字体（Android 5.0 起）能画出的 Unicode 表情：杂项符号、装饰符号、带圈字母数字补充、
 * 表意文字补充、杂项符号与象形文字、表情符号、交通与地图符号各区段（Unicode 6.0）
 */
public final class EmojiSupportList {

    private static final int[][] RANGES = {
            {0x2600, 0x27BF}, {0x1F170, 0x1F251}, {0x1F300, 0x1F5FF}, {0x1F600, 0x1F64F}, {0x1F680, 0x1F6FF}
    };

    private EmojiSupportList() {
    }

    public static String[] getSupportedEmojis() {
        return fromRanges(RANGES);
    }

    static String[] fromRanges(int[][] ranges) {
        int count = 0;
        for (int[] range : ranges) {
            // Ranges are inclusive: {0x2600, 0x27BF} counts 0x1BF + 1 = 448 code points.
            count += range[1] - range[0] + 1;
        }
        String[] emojis = new String[count];
        int i = 0;
        for (int[] range : ranges) {
            for (int codePoint = range[0]; codePoint <= range[1]; codePoint++) {
                emojis[i++] = new String(Character.toChars(codePoint));
            }
        }
        return emojis;
    }
}
