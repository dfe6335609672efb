package com.entity;

/**
 * 长文编辑器里插入的一个媒体文件
 */
public class MediaFile {
}
