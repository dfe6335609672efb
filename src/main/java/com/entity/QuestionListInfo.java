package com.entity;

import java.util.ArrayList;

/**
 * rows starts as an empty list rather than null.
 */
public class QuestionListInfo {
    public int is_over;//是否是最后一页 1：是 0 不是
    public ArrayList<BannerQuestion> rows = new ArrayList<>();//问题列表

}
