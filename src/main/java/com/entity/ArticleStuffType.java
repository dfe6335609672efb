/*
 * Holds integer codes for stuff types as constants on a final class whose private constructor
 * leaves INSTANCE as its only instance. Codes 0 to 8 run in sequence, while TYPE_HOUSE_STUFF
 * stands apart at 100.
 */
package com.entity;

import org.jetbrains.annotations.NotNull;

public final class ArticleStuffType {
    private ArticleStuffType() {

    }

    @NotNull
    public static final ArticleStuffType INSTANCE = new ArticleStuffType();

    //软装搭配

    public static final int TYPE_DESIGNER_STUFF = 0;

    //硬装表现

    public static final int TYPE_HARD_STUFF = 1;

    //材料搭配
    public static final int TYPE_MATERIAL_STUFF = 2;

    //定制橱柜
    public static final int TYPE_CUSTOM_CABINET_STUFF = 3;

    //设备搭配
    public static final int TYPE_EQUIPMENT_STUFF = 4;

    //实用家居
    public static final int TYPE_HOME_APPLICATIONS_STUFF = 5;

    //软装搭配 美式 轻奢 欧式 中式 北欧
    public static final int TYPE_SOFT_STUFF = 6;
    //其他风格
    public static final int TYPE_OTHER_STUFF = 7;
    //基础构造
    public static final int TYPE_HOUSE_BASIC_STUFF = 8;
    //全屋案例实景图
    public static final int TYPE_HOUSE_STUFF = 100;
}
