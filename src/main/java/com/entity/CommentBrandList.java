/*
 * Holds a list of brands related to a comment, each with a uid, brand name and match name, as a
 * plain holder without Parcelable support.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class CommentBrandList  {
    public List<CommentBrand> rela_brand_list = new ArrayList<>();//相关品牌

    public static class CommentBrand {
        public String uid;
        public String brand_name;
        public String match_name;
    }
}
