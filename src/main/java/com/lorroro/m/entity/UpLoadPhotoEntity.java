package com.lorroro.m.entity;

/**
 * Holds no fields itself; the data sits in the nested static class.
 */
public class UpLoadPhotoEntity {


    public static class UpLoadPhotoInfo {
        public String avatar;
        public String big_avatar;//仅仅为网络路径，使用时需补全
    }
}
