/*
 * Holds a diary book id, an add time, a status and an initially empty stage list.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class DecorateARecordEntity {
    public String diary_book_id;
    public String addtime;
    public int status;
    public List<RecordInfo> stage_list = new ArrayList<>();


}
