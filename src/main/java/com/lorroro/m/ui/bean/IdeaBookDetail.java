/*
 * Holds a UserIdeaBookInfo and an InjoyActivityInfo in collectPhotos, as plain fields with no
 * logic.
 */
package com.lorroro.m.ui.bean;

import com.lorroro.m.entity.InjoyActivityInfo;

public class IdeaBookDetail {

    public UserIdeaBookInfo userIdeaBookInfo;

    public InjoyActivityInfo collectPhotos;
}
