package com.lorroro.m.camera.model;

/**
 * One album of the picker's album list: its folder path, how many images it holds and the image
 * shown as its cover.
 */
public class PhotoAlbumLVItem {
    private String pathName;
    private int fileCount;
    private String firstImagePath;

    public PhotoAlbumLVItem(String pathName, int fileCount, String firstImagePath) {
        this.pathName = pathName;
        this.fileCount = fileCount;
        this.firstImagePath = firstImagePath;
    }

    public String getPathName() {
        return pathName;
    }

    public int getFileCount() {
        return fileCount;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }
}
