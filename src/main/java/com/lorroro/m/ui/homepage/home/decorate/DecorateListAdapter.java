/*
 * Adapts a list of ContentInfo entries to three kinds of decorate rows on top of
 * BaseMultipleItemAdapter. getItemViewType replaces the base content type with the ContentInfo's
 * own type, onCreateContentViewHolder picks the holder for that type, and onBindViewHolder hands
 * each holder its part of the entry. No header or bottom holders are created here.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.lorroro.m.base.BaseMultipleItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class DecorateListAdapter extends BaseMultipleItemAdapter {

    private List<ContentInfo> contents = new ArrayList<>();
    private View.OnClickListener cardListener ;
    private View.OnClickListener bannerListener;
    public DecorateListAdapter(Context context, List<ContentInfo> contents, View.OnClickListener cardListener, View.OnClickListener bannerListener) {
        super(context);
        // The caller's list is kept by reference, not copied, so the caller's later changes to it
        // are seen here. It must not be null, since getContentItemCount reads its size.
        this.contents = contents;
        this.cardListener = cardListener;
        this.bannerListener = bannerListener;
    }

    @Override
    public int getContentItemCount() {
        return contents.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType) {
        // 1500, 1501 and 1001 map to the keyword, card and banner holders; any other type returns
        // null.
        if(viewType == 1500){
            return DecorateKeywordViewholder.create(viewGroup);
        }else if(viewType == 1501) {
            return DecorateCardViewHolder.create(viewGroup,cardListener);
        }else if(viewType == 1001){
            return DecorateBannerViewHolder.create(viewGroup,bannerListener);
        }
        return null;
    }
    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // 9799 from the base class marks a content row, whose index in contents is position minus
        // headerCount: position 3 with one header reads contents.get(2). Other types pass through
        // unchanged.
        if (viewType == 9799) {
            int new_position = position - headerCount;
            viewType = contents.get(new_position).type;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, and each branch reads contents at the adapter position; a
        // holder of any other class is left unbound.
        if(holder instanceof DecorateKeywordViewholder){
            ((DecorateKeywordViewholder) holder).bindEntity(contents.get(position).decorateHeadEntity);
        }else if(holder instanceof  DecorateCardViewHolder){
            ((DecorateCardViewHolder) holder).bindCard(contents.get(position));
        }else if(holder instanceof DecorateBannerViewHolder){
            ((DecorateBannerViewHolder)holder).bindBanner(contents.get(position));
        }
    }

}
