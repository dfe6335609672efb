/*
 * Holds the "add space" text row: it finds the tvAddNew label, attaches the caller's click
 * listener to it and sets its text from the publish_article_add_space string resource.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;

/**
 * @Description: 添加空间
 */

class AddSpaceTextViewHolder extends RecyclerView.ViewHolder {
    TextView addText;

    AddSpaceTextViewHolder(View view, View.OnClickListener onAddQustionClickListener) {
        super(view);
        addText = (TextView) view.findViewById(R.id.tvAddNew);
        addText.setOnClickListener(onAddQustionClickListener);
        addText.setText(addText.getContext().getString(R.string.publish_article_add_space));
    }
}
