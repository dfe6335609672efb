/*
 * Lists plain text filter options in a RecyclerView, with one option marked as selected by its
 * text. Every data row uses ItemFilterViewHolder, and both the header and footer factories return
 * null.
 */
package com.lorroro.m.ui.photo.imageBrowse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.main.article.articleList.ItemFilterViewHolder;

import java.util.List;

public class TextFilterAdapter extends BaseMultipleItemAdapter {
    private List<String> options;
    public View.OnClickListener clickListener;
    /**
     * The single selected option, passed to every row's bindText along with that row's own text
     * and position.
     */
    private String selectedText;


    public TextFilterAdapter(Context context, List<String> option_list, String mSelectText, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        options = option_list;
        selectedText = mSelectText;
    }

    @Override
    public int getDataCount() {
        return options.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row shares the same clickListener.
        ItemFilterViewHolder holder = new ItemFilterViewHolder(inflater.inflate(R.layout.item_article_filter, parent, false), clickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemFilterViewHolder) {
            String text = options.get(position);
            ((ItemFilterViewHolder) holder).bindText(text, selectedText, position);
        }
    }

    /**
     * Rebinds all rows, since both the previously selected row and the new one need redrawing.
     */
    public void setSelectedText(String mSelectText) {
        selectedText = mSelectText;
        notifyDataSetChanged();
    }
}
