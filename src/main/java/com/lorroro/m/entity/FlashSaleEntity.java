/*
 * Flash-sale page data: banner, cover image, link and a list of inner FlashSaleTitle entries, each
 * with a countdown and int selected and happening flags.
 */
package com.lorroro.m.entity;

import java.util.List;

public class FlashSaleEntity {
    public ItemBannerInfo banner_info;
    public String cover_img;
    public String link;
    public List<FlashSaleTitle> list;

    public class FlashSaleTitle {
        public String id;//活动id
        public String title;//标题
        public MallActivityParams time_down;
        public int is_selected;
        public int is_happening;//是否正在进行
    }
}
