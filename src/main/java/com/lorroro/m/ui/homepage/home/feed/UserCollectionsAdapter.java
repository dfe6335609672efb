/*
 * Adapts a list of IdeaBookInfo into rows that show each collection's name, with one click
 * listener shared by all rows. Each bind tags the row view with its IdeaBookInfo, so the listener
 * can read which collection was tapped.
 */
package com.lorroro.m.ui.homepage.home.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.IdeaBookInfo;
import com.lorroro.m.R;

import java.util.ArrayList;
import java.util.List;

public class UserCollectionsAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Held by reference from the caller; the adapter reads its size and items directly.
     */
    private List<IdeaBookInfo> collections;
    private View.OnClickListener itemClickListener;

    public UserCollectionsAdapter(Context context, ArrayList<IdeaBookInfo> collections, View.OnClickListener clickListener) {
        inflater = LayoutInflater.from(context);
        this.collections = collections;
        this.itemClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return collections.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns nothing but CollectionViewHolder.
        CollectionViewHolder userHolder = (CollectionViewHolder) holder;
        userHolder.bind(collections.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectionViewHolder(inflater.inflate(R.layout.item_user_collection, parent, false), itemClickListener);
    }

    static class CollectionViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        CollectionViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            // The title id comes from the base module's resources, so item_user_collection must
            // use that id.
            titleView = (TextView) itemView.findViewById(com.lorroro.base.R.id.tvTitle);
            itemView.setOnClickListener(clickListener);
        }

        public void bind(IdeaBookInfo collection, int position) {
            titleView.setText(collection.name);
            // Rewritten on every bind since holders are recycled; the listener set in the
            // constructor reads it.
            itemView.setTag(R.id.tag_item, collection);
        }
    }

}
