/*
 * Holds a single note_id string and has no behaviour of its own.
 */
package com.entity;

public class NoteGoodsEntity {
    //笔记id
    public String note_id;
}
