/*
 * Defines integer codes for the kinds of service-information sections, one constant per section
 * from meal packages to the company address and the construction-note list.
 */
package com.lorroro.m.ui.decoration.model.entity;

public final class DecorationCompanyComboInfoKt {
    //-----------------服务信息---------------------
    public static final int TYPE_MEAL = 1;                       //套餐
    public static final int TYPE_CASE = 2;                      //案例
    public static final int TYPE_DESIGN = 3;                    //设计特点
    public static final int TYPE_CLIENT = 4;                    //装修客户
    public static final int TYPE_DESIGN_TEAM = 5;               //设计团队
    public static final int TYPE_CONSTRUCTION_STAFF = 6;        //施工人员
    public static final int TYPE_SHOP = 7;                      //经营门店
    public static final int TYPE_QUESTION_LIST = 8;                //置业问答
    public static final int TYPE_CONSTRUCTION_NOTE = 9;            //施工笔记
    public static final int TYPE_EVALUATION = 10;               //用户评价
    public static final int TYPE_SERVICE_FLOW = 11;             //服务流程
    public static final int TYPE_SERVICE_ACTIVITY = 12;         //服务活动
    public static final int TYPE_SERVICE_ADDRESS = 13;          //公司地址
    /**
     * No constant takes the value 14: the codes run from 1 to 13 and then jump to 15, so code
     * should not assume the values are contiguous.
     */
    public static final int TYPE_CONSTRUCTION_NOTE_LIST = 15;//施工笔记列表
}
