/*
 * Lists ContentInfo entries in a RecyclerView and picks a keyword, card or banner holder by each
 * entry's type field. No header or footer holders are built, since both factories return null. The
 * card and banner click listeners are fixed at construction and passed to the holder factories.
 * Keyword rows receive only the entry's decorateHeadEntity.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.homepage.home.decorate.ui.viewholder.DecorateBannerViewHolder;
import com.lorroro.m.ui.homepage.home.decorate.ui.viewholder.DecorateCardViewHolder;
import com.lorroro.m.ui.homepage.home.decorate.ui.viewholder.DecorateKeywordViewHolder;

import java.util.List;

public class DecorateListAdapter extends BaseMultipleItemAdapter {

    private final View.OnClickListener cardClickListener;
    private final View.OnClickListener bannerClickListener;
    /**
     * Held by reference and read on every count, type and bind, so the caller changes this list
     * and then notifies the adapter.
     */
    private final List<ContentInfo> contentList;

    public DecorateListAdapter(Context context, List<ContentInfo> contentList, View.OnClickListener cardClickListener, View.OnClickListener bannerClickListener) {
        super(context);
        this.contentList = contentList;
        this.cardClickListener = cardClickListener;
        this.bannerClickListener = bannerClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // As in the other BaseMultipleItemAdapter subclasses, 9799 from the base marks a data row,
        // which takes the entry's type; other values pass through. Example: an entry of type 1501
        // becomes a card row.
        if (viewType == 9799) {
            int realPosition = position - headerCount;
            return contentList.get(realPosition).type;
        } else {
            return viewType;
        }
    }

    @Override
    public int getDataCount() {
        return contentList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding uses the adapter position directly as the list index, while getItemViewType
        // subtracts headerCount; the two indices line up when no header rows are counted.
        if (holder instanceof DecorateKeywordViewHolder) {
            ((DecorateKeywordViewHolder) holder).bindKeywords(contentList.get(position).decorateHeadEntity);
        } else if (holder instanceof DecorateCardViewHolder) {
            ((DecorateCardViewHolder) holder).bindCard(contentList.get(position));
        } else if (holder instanceof DecorateBannerViewHolder) {
            ((DecorateBannerViewHolder) holder).bindBanner(contentList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // 1500 maps to the keyword holder, 1501 to the card and 1001 to the banner; any other type
        // gets no holder and null is returned.
        if (viewType == 1500) {
            return DecorateKeywordViewHolder.createKeywordViewHolder(parent);
        } else if (viewType == 1501) {
            return DecorateCardViewHolder.createCardViewHolder(parent, cardClickListener);
        } else if (viewType == 1001) {
            return DecorateBannerViewHolder.createBannerViewHolder(parent,bannerClickListener);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        // Returns no holder; every row this adapter builds comes from contentList.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }
}
