/*
 * Holds picture and video selection options as a lazily created process-wide singleton that can
 * also travel between components as a Parcelable. getInstance creates the shared object with
 * defaults on first use; getFreshInstance resets that same object to defaults rather than making a
 * new one, so settings made earlier are lost for every holder. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them, so the two must change together. destroy only
 * cancels tasks on the picture thread pool and leaves the instance in place.
 */
package com.lorroro.multimedia2.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.multimedia2.thread.PictureThreadUtils;
import com.lorroro.multimedia2.utils.PictureUtils;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionConfig implements Parcelable {

    /**
     * Shared instance, assigned only by getInstance while it is null.
     */
    private static PictureSelectionConfig instance;

    public static PictureSelectionConfig getFreshInstance() {
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        config.setDefaults();
        return config;
    }

    /**
     * Double-checked locking: the inner null test stops two threads that both saw null from each
     * creating an instance.
     */
    public static PictureSelectionConfig getInstance() {
        if (instance == null) {
            synchronized (PictureSelectionConfig.class) {
                if (instance == null) {
                    instance = new PictureSelectionConfig();
                    instance.setDefaults();
                }
            }
        }
        return instance;
    }

    public static void destroy() {
        PictureThreadUtils.cancelTasks(PictureThreadUtils.getPool());
    }

    // 配置信息

    /**
     * 媒体类型
     */
    public int mediaType;

    /**
     * 最大选择数量
     */
    public int maxSelectCount;

    /**
     * 视频最大选择时长
     */
    public int videoMaxDuration;

    /**
     * 最小选择
     */
    public long minFileSize;

    /**
     * 最大选择
     */
    public long maxFileSize;

    /**
     * 是否压缩
     */
    public boolean enableCompress;

    /**
     * 是否开启裁剪
     */
    public boolean enableCrop;

    /**
     * 是否拍照
     */
    public boolean displayCamera;

    /**
     * 已经选择的图片
     */
    public List<String> selectedPaths;

    /**
     * 保存路径
     */
    public String outputPath;

    /**
     * 是否原图
     */
    public boolean enableOriginal;

    /**
     * 是否选择gif
     */
    public boolean enableGif;

    /**
     * 视频最大时长
     */
    public int recordSeconds;

    /**
     * maxSelectCount comes from PictureDefaults and enableGif from PictureUtils.isGifDisabled, so
     * both follow outside state at reset time; the other fields get fixed values.
     */
    protected void setDefaults() {
        maxSelectCount = PictureDefaults.getMaxSelectCount();
        mediaType = 0;
        videoMaxDuration = 1000;
        minFileSize = 0;
        maxFileSize = 1024;
        enableCrop = false;
        enableCompress = true;
        displayCamera = true;
        // A new list on each reset, so a list handed out before the reset keeps its old paths
        // instead of being cleared in place.
        selectedPaths = new ArrayList<>();
        outputPath = "";
        enableOriginal = false;
        enableGif = !PictureUtils.isGifDisabled();
        recordSeconds = 60;
    }

    /**
     * Fields keep Java defaults here; setDefaults is not called, unlike in getInstance.
     */
    public PictureSelectionConfig() {
    }

    protected PictureSelectionConfig(Parcel in) {
        maxSelectCount = in.readInt();
        mediaType = in.readInt();
        videoMaxDuration = in.readInt();
        minFileSize = in.readLong();
        maxFileSize = in.readLong();
        // Booleans travel as single bytes, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        enableCrop = in.readByte() != 0;
        enableCompress = in.readByte() != 0;
        displayCamera = in.readByte() != 0;
        selectedPaths = in.createStringArrayList();
        outputPath = in.readString();
        enableOriginal = in.readByte() != 0;
        enableGif = in.readByte() != 0;
        recordSeconds = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxSelectCount);
        dest.writeInt(mediaType);
        dest.writeInt(videoMaxDuration);
        dest.writeLong(minFileSize);
        dest.writeLong(maxFileSize);
        dest.writeByte((byte) (enableCrop ? 1 : 0));
        dest.writeByte((byte) (enableCompress ? 1 : 0));
        dest.writeByte((byte) (displayCamera ? 1 : 0));
        dest.writeStringList(selectedPaths);
        dest.writeString(outputPath);
        dest.writeByte((byte) (enableOriginal ? 1 : 0));
        dest.writeByte((byte) (enableGif ? 1 : 0));
        dest.writeInt(recordSeconds);
    }

    /**
     * Unparcelling builds a separate object through the Parcel constructor, not the shared
     * singleton.
     */
    public static final Creator<PictureSelectionConfig> CREATOR = new Creator<PictureSelectionConfig>() {
        @Override
        public PictureSelectionConfig createFromParcel(Parcel in) {
            return new PictureSelectionConfig(in);
        }

        @Override
        public PictureSelectionConfig[] newArray(int size) {
            return new PictureSelectionConfig[size];
        }
    };
}
