/*
 * Immutable description of a blind-box prize result, set once through the constructor and then
 * read only through getters. Every field is final, so changing a value means building a new
 * instance. The two int fields always have a value, while the eight strings are annotated
 * @Nullable and callers have to check them before use.
 */
package com.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BlindBoxActivity {
   private final int id; // ID
   private final int prize_type; // 盲盒类型
   @Nullable private final String title ; // 领取成功弹窗 title
   @Nullable private final String prize_value; // 奖品券码
   @Nullable private final String prize_price; // 奖品价值
   @Nullable private final String prize_title; // 活动title
   @Nullable private final String link; // 跳转链接
   @Nullable private final String prize_img; // 图片链接
   @Nullable private final String bg_img; // 背景图
   @Nullable private final String tips_suffix; // 提示文案

    /**
     * The argument order differs from the field order: prize_type comes fourth, after prize_value.
     * Positional calls must follow this signature rather than the field list.
     */
    public BlindBoxActivity(int id, @Nullable String title, @Nullable String prize_value, int prize_type, @Nullable String prize_price, @Nullable String prize_title, @Nullable String link, @Nullable String prize_img, @Nullable String bg_img, @Nullable String tips_suffix) {
        this.id = id;
        this.title = title;
        this.prize_value = prize_value;
        this.prize_type = prize_type;
        this.prize_price = prize_price;
        this.prize_title = prize_title;
        this.link = link;
        this.prize_img = prize_img;
        this.bg_img = bg_img;
        this.tips_suffix = tips_suffix;
    }

    @Nullable
    public final String getBg_img() {
        return bg_img;
    }

    public final int getId() {
        return id;
    }

    @Nullable
    public final String getLink() {
        return link;
    }

    @Nullable
    public final String getPrize_img() {
        return prize_img;
    }

    @Nullable
    public final String getPrize_price() {
        return prize_price;
    }

    @Nullable
    public final String getPrize_title() {
        return prize_title;
    }

    public final int getPrize_type() {
        return prize_type;
    }

    @Nullable
    public final String getPrize_value() {
        return prize_value;
    }

    @Nullable
    public final String getTips_suffix() {
        return tips_suffix;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }
    @Override
    public @NotNull
    String toString() {
        // The text lists eight of the ten fields and leaves out bg_img and tips_suffix.
        return "BlindBoxActivity(id=" + id + ", title=" + title + ", prize_value=" + prize_value + ", link=" + link + "," +
                "prize_type=" + prize_type + ", prize_price=" + prize_price + ", prize_title=" + prize_title + ", prize_img=" + prize_img + ")";
    }
}
