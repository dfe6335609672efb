/*
 * Holds an is_over string and a RowsInfo list that starts empty.
 */
package com.lorroro.m.ui.bean;

import com.lorroro.m.entity.RowsInfo;

import java.util.ArrayList;
import java.util.List;

public class PictureList {
    public String is_over;
    public List<RowsInfo> rows = new ArrayList<>();
}
