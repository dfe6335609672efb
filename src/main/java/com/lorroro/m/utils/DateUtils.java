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
        return StringUtils.getRealUrl(images, picId, type);
    }
}
