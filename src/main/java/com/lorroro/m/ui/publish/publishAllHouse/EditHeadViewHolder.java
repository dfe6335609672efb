/*
 * Holds the header row of a RecyclerView list and puts the text passed to setHintText into the
 * row's tv_hint view, which the constructor finds once.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;

public class EditHeadViewHolder extends RecyclerView.ViewHolder {
    TextView tvHint;
    public EditHeadViewHolder(View itemView) {
        super(itemView);
        tvHint = (TextView) itemView.findViewById(R.id.tv_hint);
    }

    public void setHintText(String text) {
        tvHint.setText(text);
    }
}
