/*
 * The outer class has no fields; its nested holder keeps two avatar strings.
 */
package com.entity;

public class UpLoadPhotoEntity {

    public static class UpLoadPhotoInfo {
        public String avatar;
        public String big_avatar;
    }
}
