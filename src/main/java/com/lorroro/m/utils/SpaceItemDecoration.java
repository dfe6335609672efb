/*
 * Adds a fixed gap above every RecyclerView item, including the first, by setting the top offset
 * to the value passed in, which RecyclerView treats as pixels.
 */
package com.lorroro.m.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * description：自定义item分割线
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /*定义偏移量*/

    private int topSpace;

    public SpaceItemDecoration(int topSpace) {
        this.topSpace = topSpace;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {


        // Left, right and bottom are not touched, so each item gets space only above it.
        outRect.top = topSpace;

    }

}
