/*
 * Pairs a note id with its list of PicEntity items, which is empty by default.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;
import java.util.List;

public class NoteTagInfo {
    public String note_id;
    public List<PicEntity> pic_tag_list = new ArrayList<>();
}
