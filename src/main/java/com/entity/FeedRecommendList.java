/*
 * Recommendation page with a guide module, three content lists that start empty rather than null,
 * and an end flag.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class FeedRecommendList {

    public FunctionUseGuideInfo guide_module;

    public List<ContentInfo> insert_list = new ArrayList<>();

    public List<ContentInfo> recommend = new ArrayList<>();

    public List<ContentInfo> list = new ArrayList<>();

    public int is_over;

}
