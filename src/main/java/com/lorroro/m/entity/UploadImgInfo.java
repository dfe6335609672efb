/*
 * Holds server ids and image addresses for one uploaded picture in both cropped and original
 * forms, plus its position in a note.
 */
package com.lorroro.m.entity;

public class UploadImgInfo {
    public String crop_pic_id;          //裁剪好的图的id
    public String ori_pic_id;           //原图id

    public String crop_o_nphone_url;        //裁剪好的大图无水印地址
    public String crop_sq_thumb_url;        //裁剪好的方形缩略图地址
    public String ori_o_phbig_url;          //原大图水印加强版地址
    public String ori_sq_thumb_url;         //原图方形缩略图地址
    public int android_pos;                 //图片在笔记中的位置
}
