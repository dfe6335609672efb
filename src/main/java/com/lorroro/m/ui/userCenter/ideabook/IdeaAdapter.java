/*
 * Shows a user's idea books as clickable cards with a cover image, a title and a content count,
 * followed by one footer row. The list is held by reference, so the owner fills and clears it and
 * then calls notifyDataSetChanged. The owner also supplies one click listener that all cards
 * share. Each card finds its own book through a view tag set during binding.
 */
package com.lorroro.m.ui.userCenter.ideabook;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.IdeaBookInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class IdeaAdapter extends BaseMultipleItemAdapter {

    /**
     * Same list instance the caller passed in; it is stored, not copied.
     */
    private List<IdeaBookInfo> ideaBooks;
    private View.OnClickListener itemClickListener;

    public IdeaAdapter(Context context, List<IdeaBookInfo> ideaBooks, View.OnClickListener itemClickListener) {
        super(context);
        this.ideaBooks = ideaBooks;
        this.itemClickListener = itemClickListener;
        // Reserves one row after the content for the bottom holder.
        setFooterCount(1);
    }

    static class IdeaBookItemHolder extends RecyclerView.ViewHolder {

        HhzImageView cover;
        TextView title;
        TextView count;

        IdeaBookItemHolder(View itemView, View.OnClickListener itemClickListener) {
            super(itemView);
            cover = (HhzImageView) itemView.findViewById(R.id.view_1);
            title = (TextView) itemView.findViewById(com.lorroro.base.R.id.tv_title);
            count = (TextView) itemView.findViewById(R.id.tv_num);
            // One shared listener for all cards, so the card's data must come from its tag rather
            // than from the holder.
            itemView.setOnClickListener(itemClickListener);
            // rounds the item's corners by 18.3dp
            DisplayUtils.setViewCorner(this.itemView, DisplayUtils.dipToPx((this.itemView.getContext()), 18.3f), 2);
        }
    }


    @Override
    public int getContentItemCount() {
        return ideaBooks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new IdeaBookItemHolder(inflater.inflate
                (R.layout.item_ideabook_list, parent, false), itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IdeaBookItemHolder) {
            // Uses the adapter position directly as the list index, so content rows are expected
            // to start at position 0.
            IdeaBookInfo ideabook = ideaBooks.get(position);
            IdeaBookItemHolder vh = (IdeaBookItemHolder) holder;
            // The shared click listener reads this tag to know which book was tapped.
            vh.itemView.setTag(R.id.tag_item, ideabook);
            // Uses the first cover only when the list exists, is non-empty and its first entry is
            // non-null. Otherwise it still passes an empty string, so a load call is made on every
            // bind.
            if (ideabook.cover_img != null) {
                if (ideabook.cover_img.size() > 0 && ideabook.cover_img.get(0) != null) {
                    BaseHhzImageLoader.loadImage(vh.cover, ideabook.cover_img.get(0));
                } else {
                    BaseHhzImageLoader.loadImage(vh.cover, "");
                }
            } else {
                BaseHhzImageLoader.loadImage(vh.cover, "");
            }
            if (!TextUtils.isEmpty(ideabook.name)) {
                vh.title.setText(ideabook.name);
            } else {
                // Cleared explicitly so a recycled card does not keep the previous book's title.
                vh.title.setText("");
            }
            // A count of 5 gives "5" followed by the fixed suffix.
            vh.count.setText(ideabook.count + "个内容");

        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            // The footer gets a white background to match the list.
            bottomViewHolder.showNormalTime();
            bottomViewHolder.setBackground(holder.itemView.getContext().getResources().getColor(R.color.white));
        }
    }
}
