package com.entity;

import org.jetbrains.annotations.Nullable;

/**
 * num is kept as a string because the sample value "43w" carries a unit suffix. It is nullable and
 * stays null until setNum is called.
 */
public final class DecorationAvgBudget {
    /**
     * item_type :3
     * num : 43w
     * block_link_list : [{}]
     * block_type : 60
     * block_mode : 0
     * block_category : 1
     * block_id : 25
     * block_name : 日均装修费用
     * block_title :
     * block_margin_x : 0
     * block_width : 0
     * block_waterfall_from : 0
     * block_waterfall_num : 0
     */

    @Nullable
    private String num;

    @Nullable
    public final String getNum() {
        return this.num;
    }

    public final void setNum(@Nullable String num) {
        this.num = num;
    }

    public DecorationAvgBudget() {
    }
}
