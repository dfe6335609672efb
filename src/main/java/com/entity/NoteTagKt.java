/*
 * Integer codes for three separate number spaces: tag kinds, the tabs of a tag picker and the
 * modules that group tags. The same idea has a different code in each space; for example, brand is
 * 13 as a tag type, 2 as a tab and 2 as a module, and store is 23, 10 and 12.
 */
package com.entity;

public final class NoteTagKt {

    /**
     * A compile-time constant expression that evaluates to 23.
     */
    public static final int TAG_TYPE_STORE = 20 + 3;
    /**
     * 自定义标签
     */
    public static final int TAG_TYPE_CUSTOMIZE = 12;
    /**
     * 品牌
     */
    public static final int TAG_TYPE_BRAND = 13;
    /**
     * 商品
     */
    public static final int TAG_TYPE_GOODS = 14;
    /**
     * 百科
     */
    public static final int TAG_TYPE_WIKI = 15;
    /**
     * 地点
     */
    public static final int TAG_TYPE_LOCATION = 16;
    /**
     * 空间
     */
    public static final int TAG_TYPE_SPACE = 17;

    /**
     * 件
     */
    public static final int TAG_TYPE_ITEM = 18;

    /**
     * These tab codes do not line up with the TAG_TYPE_ codes above, so a value from one group
     * cannot be used as a value of the other.
     */
    public static final int TAG_TAB_TYPE_ALL = 1;
    public static final int TAG_TAB_TYPE_BRAND = 2;
    public static final int TAG_TAB_TYPE_LOCATION = 3;
    public static final int TAG_TAB_TYPE_SPACE = 4;
    public static final int TAG_TAB_TYPE_ITEM = 5;
    public static final int TAG_TAB_TYPE_STORE = 10;

    /**
     * The module codes are not contiguous in declaration order: they run 0 to 6 with store set to
     * 12, so do not use them as array indexes.
     */
    public static final int MODULE_TYPE_RECENTLY_USED = 0;
    public static final int MODULE_TYPE_RECOMMEND = 1;
    public static final int MODULE_TYPE_BRAND = 2;
    public static final int MODULE_TYPE_LOCATION = 3;
    public static final int MODULE_TYPE_SPACE = 4;
    public static final int MODULE_TYPE_ITEM = 5;
    public static final int MODULE_TYPE_STORE = 12;
    public static final int MODULE_TYPE_WIKI = 6;

}
