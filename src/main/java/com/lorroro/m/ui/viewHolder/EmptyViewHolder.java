/*
 * Fills an empty-list row with an image and message chosen by the calling screen's code. showEmpty
 * picks the picture and text, and the loading view draws them centred.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

/**
 * 空数据显示页
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the last composed message, which only codes 4 and 1 update.
     */
    String emptyMessage;
    HHZLoadingView loadingView;

    public EmptyViewHolder(View itemView) {
        super(itemView);
        loadingView = itemView.findViewById(R.id.loadAnimationView);

    }

    /**
     * Code 4 shows the answer message and code 1 the photo message, each followed by attr. Code 2
     * shows a fixed search hint and ignores attr. Any other code leaves the view unchanged.
     */
    public void showEmpty(String attr, int mFromWhere) {
        switch (mFromWhere) {
            case 4:
                emptyMessage = loadingView.getContext().getResources().getString(R.string.empty_answer) + attr;
                loadingView.showEmptyCenter(R.mipmap.empty_article, emptyMessage);
                break;
            case 2:
                loadingView.showEmptyCenter(R.mipmap.empty_search,"没有找到你要的，换个词试试吧");
                break;
            case 1:
                emptyMessage = loadingView.getContext().getResources().getString(R.string.empty_photo) + attr;
                loadingView.showEmptyCenter(R.mipmap.empty_photo, emptyMessage);
                break;
        }

    }
}
