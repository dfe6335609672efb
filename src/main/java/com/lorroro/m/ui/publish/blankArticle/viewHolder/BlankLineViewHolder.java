/*
 * Holder for content rows of type 5, which only show the adapter_content_line layout; bind reads
 * nothing from the entity, so every such row renders the same and a recycled row needs no reset.
 */
package com.lorroro.m.ui.publish.blankArticle.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.BlankContentEntity;
import com.lorroro.m.R;

public class BlankLineViewHolder extends RecyclerView.ViewHolder {

    public BlankLineViewHolder(View itemView) {
        super(itemView);
    }

    public static BlankLineViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_content_line, parent, false);
        return new BlankLineViewHolder(view);
    }

    public void bind(BlankContentEntity entity, int position) {
    }

}
