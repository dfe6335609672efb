/*
 * Comment actions as three pairs: add/delete, top/untop and like/unlike.
 */
package com.lorroro.m.event;

public enum CommentType {
    Add,Delete,Top,UnTop,Like,UnLike
}
