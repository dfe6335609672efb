/*
 * Holds one album entry as plain mutable fields, which MediaLoader fills when it groups items by
 * bucket.
 */
package com.lorroro.multimedia2.entity;

/**
 * 相册里的一个文件夹（MediaStore 的 bucket）：名称、封面图的 uri 和其中的图片数。
 */
public class LocalMediaFolder {
    /**
     * MediaLoader uses ALL_BUCKET_ID, -1, for the synthetic album that holds every item.
     */
    private long bucketId;
    private String name;
    private String coverPath;
    /**
     * Counts every loaded item of the bucket, videos included.
     */
    private int imageCount;

    public long getBucketId() {
        return bucketId;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }
}
