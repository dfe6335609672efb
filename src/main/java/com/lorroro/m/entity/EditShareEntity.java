/*
 * Shared photo data: owner uid, photo id, picture URL and remark.
 */
package com.lorroro.m.entity;

public class EditShareEntity extends BaseEntity {

    public EditShareInfo data;

    public class EditShareInfo {
        public String uid;
        public String photo_id;
        public String pic_url;
        public String remark;
    }
}
