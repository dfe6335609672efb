package com.entity;

import com.google.gson.annotations.Expose;

/**
 * 空白笔记文本中文本样式类
 */

public class BlankStyleEntity {

    @Expose
    public int start;//开始位置
    @Expose
    public int length;//长度
    @Expose
    public int style_type = 0;//是否有特殊样式，默认没有

    public int end;//结束位置,这个变量自己使用

    public BlankStyleEntity() {
    }
}
