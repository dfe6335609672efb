/*
 * Describes one local video (media-store id and content Uri, names, paths, timing, thumbnail and
 * display extras) and carries it across components as a Parcelable. The Parcel constructor reads
 * the same nineteen values, in the same order and with the same types, that writeToParcel writes,
 * so adding or moving a field means changing both together. setId derives the Uri from the id.
 */
package com.lorroro.multimedia.entity;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * @description 视频实体
 */
public class LocalVideo implements Parcelable {
    private long id;
    /**
     * The string defaults are empty rather than null, but the setters and the Parcel constructor
     * can still store null.
     */
    private String displayName = "";
    private String folderName = "";
    private String mimeType = "";
    private String path;
    private String parentFolder;
    private String title;
    private long dateAdded = 0;
    /**
     * This duration is what MediaData.getTime reports for a video.
     */
    private long duration = 0;
    public boolean selected;
    private String thumbPath;
    private int rotation;
    private String resolution;
    private String codec;
    private Uri uri;
    public String label;
    public String subtitle;
    public String source;
    public String extraInfo;

    public LocalVideo() {
    }

    /**
     * Each read mirrors writeToParcel one for one; a mismatch in order or type silently shifts
     * every later value.
     */
    protected LocalVideo(Parcel in) {
        this.selected = in.readByte() != 0;
        this.id = in.readLong();
        this.displayName = in.readString();
        this.folderName = in.readString();
        this.mimeType = in.readString();
        this.path = in.readString();
        this.parentFolder = in.readString();
        this.title = in.readString();
        this.dateAdded = in.readLong();
        this.duration = in.readLong();
        this.thumbPath = in.readString();
        this.rotation = in.readInt();
        this.resolution = in.readString();
        this.codec = in.readString();
        // Uri is itself Parcelable; a null uri written by writeToParcel reads back as null here.
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.label = in.readString();
        this.subtitle = in.readString();
        this.source = in.readString();
        this.extraInfo = in.readString();
    }

    public static final Creator<LocalVideo> CREATOR = new Creator<LocalVideo>() {
        @Override
        public LocalVideo createFromParcel(Parcel in) {
            return new LocalVideo(in);
        }

        @Override
        public LocalVideo[] newArray(int size) {
            return new LocalVideo[size];
        }
    };

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Keeps uri in step with id: id 42 yields the external video content Uri with 42 appended as
     * its last path segment. Only this setter derives uri; the Parcel constructor restores id and
     * uri separately, as they were written.
     */
    public void setId(long id) {
        this.id = id;
        uri = ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public long getDuration() {
        return duration;
    }

    public Uri getUri() {
        return uri;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getParentFolder() {
        return parentFolder;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // selected goes first as a single byte, 1 or 0, matching the first read in the Parcel
        // constructor.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeLong(this.id);
        dest.writeString(this.displayName);
        dest.writeString(this.folderName);
        dest.writeString(this.mimeType);
        dest.writeString(this.path);
        dest.writeString(this.parentFolder);
        dest.writeString(this.title);
        dest.writeLong(this.dateAdded);
        dest.writeLong(this.duration);
        dest.writeString(this.thumbPath);
        dest.writeInt(this.rotation);
        dest.writeString(this.resolution);
        dest.writeString(this.codec);
        // Passing flags through lets the Uri follow the caller's write flags; a null uri is
        // written as a null marker.
        dest.writeParcelable(this.uri, flags);
        dest.writeString(this.label);
        dest.writeString(this.subtitle);
        dest.writeString(this.source);
        dest.writeString(this.extraInfo);
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
