/*
 * Holds only a note id.
 */
package com.lorroro.m.entity;

public class NoteGoodsEntity {
    public String note_id;

}
