/*
 * Data holder pairing a title with a list of tag strings.
 */
package com.entity;

import java.util.List;

/**
 * 说明：发布图片推荐标签
 * <p>
 */
public class PhotoRecommedTag {

    public String title;
    public List<String> list;

}
