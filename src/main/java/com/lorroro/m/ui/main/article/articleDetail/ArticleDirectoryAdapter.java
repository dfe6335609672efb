/*
 * Lists an article's directory entries as tappable titles, one row per ArticleDetailState. Every
 * row shares the single click listener passed in, so the listener tells rows apart by the tags
 * that bind puts on each title view.
 */
package com.lorroro.m.ui.main.article.articleDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;

import java.util.ArrayList;
import java.util.List;

public class ArticleDirectoryAdapter extends BaseMultipleItemAdapter {

    public List<ArticleDetailState> directoryList = new ArrayList<>();
    public View.OnClickListener checkListener;

    public ArticleDirectoryAdapter(Context context, List<ArticleDetailState> directoryInfoList, View.OnClickListener checkDirectoryListener) {
        super(context);
        // Keeps the caller's list itself, not a copy, so changes the caller makes appear once the
        // adapter is notified.
        this.directoryList = directoryInfoList;
        this.checkListener = checkDirectoryListener;
    }
    @Override
    public int getDataCount() {
        return directoryList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only directory rows are bound; holders of any other type are left untouched.
        if (holder instanceof ArticleDirectoryViewHolder) {
            ((ArticleDirectoryViewHolder) holder).bind(directoryList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new ArticleDirectoryViewHolder(inflater.inflate(R.layout.adapter_article_directory, parent, false), checkListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }

    public static class ArticleDirectoryViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        /**
         * The shared listener is attached once per holder; which entry was tapped comes from the
         * tags set in bind.
         */
        public ArticleDirectoryViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            titleView.setOnClickListener(onClickListener);
        }

        public void bind(ArticleDetailState articleDirectoryInfo) {
            titleView.setText(articleDirectoryInfo.text);
            // Stores the entry's count under tag_item and its text under tag_keyword, where the
            // shared click listener can read them.
            titleView.setTag(R.id.tag_item, articleDirectoryInfo.count);
            titleView.setTag(R.id.tag_keyword, articleDirectoryInfo.text);
            // Both branches are needed, because a recycled row must drop any selected state left
            // by a previous entry.
            if(articleDirectoryInfo.enabled){
                titleView.setSelected(true);
            }else {
                titleView.setSelected(false);
            }
        }
    }
}
