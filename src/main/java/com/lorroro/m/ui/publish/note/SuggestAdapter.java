/*
 * Shows a list of suggestion strings, one text row each, with no header or footer. Each row's text
 * view gets the same click listener, and the suggestion is kept as its tag_item so the listener
 * can read which one was tapped.
 */
package com.lorroro.m.ui.publish.note;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;

import java.util.List;

public class SuggestAdapter extends BaseMultipleItemAdapter {
    private List<String> suggestions;
    private View.OnClickListener listener;

    public SuggestAdapter(Context context, List<String> suggestions, View.OnClickListener listener) {
        super(context);
        this.suggestions = suggestions;
        this.listener = listener;
    }

    @Override
    public int getDataCount() {
        // The list is held by reference, so the count follows whatever the caller puts in it.
        return suggestions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int position) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int position) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int position) {
        return SuggestViewHolder.create(parent, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SuggestViewHolder) {
            ((SuggestViewHolder) holder).bind(suggestions.get(position), position);
        }
    }

    static class SuggestViewHolder extends RecyclerView.ViewHolder {

        TextView suggestText;

        public SuggestViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            suggestText = (TextView) itemView.findViewById(R.id.tvSuggest);
            // The listener is attached to the text view rather than the whole row.
            suggestText.setOnClickListener(listener);
        }


        public static SuggestViewHolder create(ViewGroup parent, View.OnClickListener listener) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publish_note_suggest, parent, false);
            return new SuggestViewHolder(view, listener);
        }

        public void bind(String suggestion,int position) {
            // The first suggestion is drawn grey (#999999) with two trailing spaces; every other
            // row is dark (#333333).
            if(position==0) {
                suggestText.setTextColor(Color.parseColor("#999999"));
                suggestText.setText(suggestion+"  ");
                // The tag keeps the plain string, without the added spaces, for the listener to
                // use.
                suggestText.setTag(R.id.tag_item, suggestion);
            }else {
                suggestText.setTextColor(Color.parseColor("#333333"));
                suggestText.setText(suggestion);
                suggestText.setTag(R.id.tag_item, suggestion);
            }
        }
    }


}
