package com.lorroro.m.entity;

/**
 * The answer of an avatar upload: code and msg, and the new avatar's addresses in data.
 */
public class UpLoadPhotoEntity extends BaseEntity {
    public UpLoadPhotoInfo data;


    public static class UpLoadPhotoInfo {
        public String avatar;
        public String big_avatar;//仅仅为网络路径，使用时需补全
    }
}
