/*
 * Private photo list: photo id, start_id and thumbnail URL per row, plus is_over.
 */
package com.lorroro.m.entity;

import java.util.List;

public class PrivatePhotoEntity extends BaseEntity {

    public PrivatePhotosInfo data;

    public class PrivatePhotosInfo {
        public List<PrivatePhotoInfo> rows;
        public int is_over;

        public class PrivatePhotoInfo {
            public String photo_id;
            public String start_id;
            public String thumb_pic_url;
        }
    }

}
