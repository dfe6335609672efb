/*
 * Holds suggested tag strings; the list starts empty, and getTags hands back that same list.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布时输入标签的联想结果
 */
public class TagClickImageEntity {
    private List<String> tags = new ArrayList<>();

    public List<String> getTags() {
        return tags;
    }
}
