package com.entity;

/**
 * 记录点击的group
 *
 */
public class DiaryGroup {
    /**
     * 阶段的id
     */
    public String stage_id = "";
    /**
     * 阶段的名称
     */
    public String stage_name = "";
    /**
     * 阶段的数量
     */
    public String count = "";
}
