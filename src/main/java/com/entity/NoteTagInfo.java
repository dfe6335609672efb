/*
 * A plain holder that pairs a note id with its picture entries; the list starts empty rather than
 * null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签实体类
 */
public class NoteTagInfo {

    public String note_id;
    public List<PicEntity> pic_tag_list = new ArrayList<>();

}
