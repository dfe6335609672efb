package com.entity;

/**
 * @Description:   商品反馈数据实体类
 */
public class GoodsErrorEntity {
    /**
     * The String fields start as "", so they are not null until reassigned.
     */
    public String name = "";
    //是否选择
    public boolean isCheck = false;
    //请求上传的key
    public String type = "";
}
