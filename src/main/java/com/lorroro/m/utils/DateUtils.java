package com.lorroro.m.utils;

import com.entity.PicEntity;
import com.lorroro.lib.utils.StringUtil;

import java.util.List;

/**
 * Small helpers of the decoration-info and chat screens under the names they call them by.
 */
public class DateUtils {

    /** A stored "year,month" value without its blanks, as the date rows split it. */
    public static String formatYearMonth(String time) {
        return StringUtil.removeWhitespace(time);
    }

    /** The url of the given StringUtils.TYPE_PIC_* of the picture whose pic_id is picId (else of the first). */
    public static String getImageUrl(List<PicEntity> images, String picId, int type) {
        if (images == null || images.isEmpty()) {
            return "";
        }
        PicEntity pic = images.get(0);
        for (PicEntity image : images) {
            if (picId != null && picId.equals(image.pic_id)) {
                pic = image;
                break;
            }
        }
        switch (type) {
            case StringUtils.TYPE_PIC_JPG_URL:
                return pic.pic_jpg_url;
            case StringUtils.TYPE_PIC_ORI_URL:
                return pic.ori_pic_url;
            case StringUtils.TYPE_PIC_THUMB_URL:
                return pic.thumb_pic_url;
            case StringUtils.TYPE_PIC_URL:
                return pic.pic_url;
            case StringUtils.TYPE_PIC_WATERFALL_URL:
                return pic.o_500_url;
            default:
                return "";
        }
    }
}
