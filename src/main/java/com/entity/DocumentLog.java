/*
 * Plain holder of five upload counters for draft-box media, with getters, setters and a readable
 * toString. Nothing links allCount to the four per-kind counts, and each setter stores its value
 * unchecked.
 */
package com.entity;

import org.jetbrains.annotations.NotNull;

public final class DocumentLog {
    /**
     * Stored separately from the four per-kind counts below, not computed from them.
     */
    private int allCount;
    private int diaryVideoCount;// 上传日记草稿箱视频数量
    private int diaryPicCount;// 上传日记草稿箱图片数量
    private int noteVideoCount;// 上传笔记草稿箱视频数量
    private int notePicCount;// 上传笔记草稿箱图片数量

    /**
     * Prints the note counts before the diary counts, so the text order differs from the field
     * order; with every count at zero it prints DocumentLog(allCount=0, notePicCount=0,
     * noteVideoCount=0, diaryPicCount=0, diaryVideoCount=0).
     */
    @NotNull
    @Override
    public String toString() {
        return "DocumentLog(allCount=" + allCount + ", notePicCount=" + notePicCount + ", noteVideoCount=" + noteVideoCount + ", diaryPicCount=" + diaryPicCount + ", diaryVideoCount=" + diaryVideoCount + ")";
    }

    public final int getAllCount() {
        return allCount;
    }

    public final void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public final int getDiaryPicCount() {
        return diaryPicCount;
    }

    public final void setDiaryPicCount(int diaryPicCount) {
        this.diaryPicCount = diaryPicCount;
    }

    public final int getDiaryVideoCount() {
        return diaryVideoCount;
    }

    public final void setDiaryVideoCount(int diaryVideoCount) {
        this.diaryVideoCount = diaryVideoCount;
    }

    public final int getNotePicCount() {
        return notePicCount;
    }

    public final void setNotePicCount(int notePicCount) {
        this.notePicCount = notePicCount;
    }

    public final int getNoteVideoCount() {
        return noteVideoCount;
    }

    public final void setNoteVideoCount(int noteVideoCount) {
        this.noteVideoCount = noteVideoCount;
    }
}
