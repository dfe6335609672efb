/*
 * Carries a list of selected local media items and a ban flag; the constructor stores the list
 * reference as passed.
 */
package com.lorroro.m.event;

import com.lorroro.m.utils.LocalMediaHelper;

import java.util.ArrayList;

public class ChooseSelectEvent {

  public ArrayList<LocalMediaHelper.MediaData> selectPhotoList;
  public boolean ban;

  public ChooseSelectEvent(ArrayList<LocalMediaHelper.MediaData> selectPhotoList, boolean ban) {
    this.selectPhotoList = selectPhotoList;
    this.ban = ban;
  }
}
