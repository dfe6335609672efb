/*
 * Flash sale header with a link, a cover and a banner, plus a list of time slots.
 */
package com.entity;

import java.util.List;

public class FlashSaleEntity {
    public String link;
    public String cover_img;
    public ItemBannerInfo banner_info;
    public List<FlashSaleTitle> list;

    /**
     * Non-static inner class; ints mark the happening and selected slots.
     */
    public class FlashSaleTitle {
        public String title;
        public String id;
        public int is_happening;
        public int is_selected;
        public MallActivityParams time_down;
    }
}
