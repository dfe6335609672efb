/*
 * Lists directory entries as clickable title rows. The caller assigns the public items list and
 * clickListener before the adapter is used. Each holder receives the listener when it is created,
 * and binding writes the entry's title, index and selected state onto its title view. The
 * factories for empty and bottom holders both return null.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.base.BaseMultipleItemAdapter;

import java.util.List;

public class ArticleDirectoryAdapter extends BaseMultipleItemAdapter {


    public View.OnClickListener clickListener;

    public List<DirectoryItem> items;

    protected ArticleDirectoryAdapter() {
        super(null);
    }

    @Override
    public int getContentItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // The listener is captured when the holder is created, so replacing clickListener later
        // reaches only holders created after that.
        return new ArticleDirectoryViewHolder(inflater.inflate(2131558534, parent, false), clickListener);
    }

    @Override
    public RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only directory holders are bound, and position indexes items directly.
        if (holder instanceof ArticleDirectoryViewHolder) {
            ((ArticleDirectoryViewHolder) holder).bindDirectoryItem(items.get(position));
        }
    }

    public static class ArticleDirectoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131365757)
        TextView tvTitle;

        public ArticleDirectoryViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvTitle.setOnClickListener(clickListener);
        }

        public void bindDirectoryItem(DirectoryItem item) {
            tvTitle.setText(item.title);
            // The index and title are stored as tags, so a listener that receives only the clicked
            // view can read which entry it belongs to.
            tvTitle.setTag(2131364449, item.index);
            tvTitle.setTag(2131364450, item.title);

            // Selection is set in both directions because a recycled row keeps its previous
            // selected state.
            if (item.selected) {
                tvTitle.setSelected(true);
            } else {
                tvTitle.setSelected(false);
            }
        }
    }
}
