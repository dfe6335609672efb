/*
 * Shows a list of ContentInfo items in a RecyclerView, with one ArticleBelongNoteViewHolder per
 * row. Every new row gets the same click listener when it is created. Binding hands the holder the
 * item at that position plus the position itself. The adapter keeps the list it was given rather
 * than a copy, so getArticleList returns that same list, and changes to it show once the caller
 * notifies the adapter.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.lorroro.m.databinding.AdapterArticleBelongNoteBinding;

import java.util.ArrayList;
import java.util.List;

public class ArticleBelongNoteAdapter extends RecyclerView.Adapter {

    View.OnClickListener clickListener;
    /**
     * The empty list is replaced by the constructor argument, so a null argument would make
     * getItemCount throw.
     */
    List<ContentInfo> articleList = new ArrayList<>();

    public ArticleBelongNoteAdapter(List<ContentInfo> articleList, View.OnClickListener clickListener) {
        this.articleList = articleList;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return articleList.size();
    }

    public List<ContentInfo> getArticleList() {
        return articleList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only ArticleBelongNoteViewHolder is created below, so this check just guards the cast.
        if (holder instanceof ArticleBelongNoteViewHolder) {
            ArticleBelongNoteViewHolder viewHolder = (ArticleBelongNoteViewHolder) holder;
            viewHolder.bindArticle(articleList.get(position),position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself while the parent still supplies
        // its layout params.
        AdapterArticleBelongNoteBinding binding = AdapterArticleBelongNoteBinding.inflate(LayoutInflater.from(parent.getContext()) ,parent ,false);
        ArticleBelongNoteViewHolder holder = new ArticleBelongNoteViewHolder(binding, clickListener);
        return holder;
    }
}
