/*
 * Models one emoji. It is built either from a name, image source and status, or from one or more
 * code points turned into a string. getUnicode turns a "U+"-prefixed hex text into the real
 * character and stores it back in unicode_str. getDrawable draws that string through
 * EmojiDrawable.
 */
package com.lorroro.emoji.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.lorroro.emoji.googlecompat.EmojiDrawable;

public class Emoji {

    /**
     * Values returned by getType: EMOJI for Unicode text, HZHU for an image source.
     */
    public static final int EMOJI = 0;
    public static final int HZHU = 1;

    public String name;
    public String emo_src;
    public int emo_status;
    public String unicode_str;

    public int resource;
    /**
     * 用于表示显示图片还是UnicodeEmoji. 0--UnicodeEmoji，1--图片
     */
    private int type;

    public Emoji(String name, String emo_src, int emo_status, String unicode_str) {
        this.name = name;
        this.emo_src = emo_src;
        this.emo_status = emo_status;
        this.unicode_str = unicode_str;
        // A null or empty emo_src gives 0 (Unicode text); anything else gives 1 (image).
        type = TextUtils.isEmpty(emo_src) ? 0 : 1;
    }

    /**
     * Constructor.
     *
     * @param unicode Emoji's Unicode.
     */
    public Emoji(String name, int unicode) {
        // A resource of -1 marks that there is no drawable resource.
        this(name, unicode, -1);  //没有表情图片资源
    }

    public Emoji(String name, int unicode, @DrawableRes int resource) {
        this(name, new int[]{unicode}, resource);
    }

    public Emoji(String name, int[] surpleUnicodes, @DrawableRes int resource) {
        // Code points become UTF-16 text, so 0x1F600 yields a surrogate pair of two chars; an
        // invalid code point throws IllegalArgumentException.
        unicode_str = new String(surpleUnicodes, 0, surpleUnicodes.length);
        this.resource = resource;
        this.name = name;
        type = EMOJI;
    }


    @NonNull
    public Drawable getDrawable(Context context) {
        return new EmojiDrawable(getUnicode());
    }

    public int getType() {
        // Computed from emo_src on each call rather than from the type field, so reassigning the
        // public emo_src changes the result.
        return TextUtils.isEmpty(emo_src) ? EMOJI : HZHU;
    }

    /**
     * 将带‘U+’前缀的十六进制码点转换为对应的字符
     *
     * @return
     */
    @NonNull
    public String getUnicode() {
        // unicode_str must be non-null here. "U+1F600" becomes "1F600", which parses to 128512 and
        // gives one character; text holding more than one "U+" value fails to parse with
        // NumberFormatException. The result is written back, so later calls skip the conversion.
        if (unicode_str.contains("U+")) {
            String replace = unicode_str.replace("U+", "");
            int i = Integer.parseInt(replace, 16);
            int[] arrs = new int[]{i};
            unicode_str = new String(arrs, 0, arrs.length);
        }
        return unicode_str;
    }

    @Override
    public String toString() {
        return "Emoji{" +
                "lib_emoji='" + name + '\'' +
                ", emo_src='" + emo_src + '\'' +
                ", unicode_str='" + unicode_str + '\'' +
                ", resource=" + resource +
                ", type=" + type +
                '}';
    }
}
