/*
 * One category with an id, a title and its content list, which starts null.
 */
package com.entity;

import java.util.List;

public class FitmentCategoryInfo {
    public String id;
    public String title;
    public List<ContentInfo> content_list;
}
