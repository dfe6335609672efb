package com.lorroro.m.sqLite.entity;

import com.entity.PhotoInfo;
import com.entity.PicEntity;

import java.util.ArrayList;

/**
 * A note draft, kept as json in {@link Document#getDocument()}: the note's info and the pictures picked for it.
 */
public class NoteDocument {
    public PhotoInfo photoInfo;
    public ArrayList<PicEntity> uploadNotePicInfos = new ArrayList<>();
    /** The note's type, which the drafts list tags its rows with. */
    public int type;

    public NoteDocument(PhotoInfo photoInfo) {
        this.photoInfo = photoInfo;
    }

    public NoteDocument(PhotoInfo photoInfo, ArrayList<PicEntity> uploadNotePicInfos) {
        this.photoInfo = photoInfo;
        this.uploadNotePicInfos = uploadNotePicInfos;
    }

    /** A video note's draft: its info holds the video. */
    public boolean draftIsVideo() {
        return photoInfo != null && photoInfo.video_info != null;
    }
}
