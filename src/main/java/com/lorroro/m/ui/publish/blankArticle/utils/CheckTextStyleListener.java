/*
 * Callback asked to check bold styling for a given content entity.
 */
package com.lorroro.m.ui.publish.blankArticle.utils;

import com.entity.BlankContentEntity;

public interface CheckTextStyleListener {

    void checkIsBold(BlankContentEntity entity);

}
