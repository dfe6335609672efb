/*
 * Adapts a list of ContentInfo entries for a RecyclerView on top of BaseMultipleItemAdapter. Every
 * content row is built as a MallGoodsListNewViewHolder wired to the two wiki listeners, and
 * binding subtracts headerCount from the adapter position to index the list.
 */
package com.lorroro.m.ui.mall.goodsList.wiki;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.mall.spuDetail.listener.CheckWikiListener;
import com.lorroro.m.ui.mall.spuDetail.listener.CollectWikiListener;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder;

import java.util.List;

public class WikiListAdapter extends BaseMultipleItemAdapter {

    /**
     * Held by reference, so the owner's later edits to this list show up once the owner notifies
     * the adapter.
     */
    private List<ContentInfo> contentInfos;
    private CheckWikiListener checkListener;
    private CollectWikiListener collectListener;

    public WikiListAdapter(Context context, List<ContentInfo> contentInfos, CheckWikiListener checkListener, CollectWikiListener collectListener) {
        super(context);
        this.contentInfos = contentInfos;
        this.checkListener = checkListener;
        this.collectListener = collectListener;
    }

    @Override
    public int getContentItemCount() {
        return contentInfos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every content row gets the same holder class with the same
        // listeners.
        return MallGoodsListNewViewHolder.create(parent, 0, checkListener, collectListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions the base class reports as 9799 take the item's own type field; every
        // other position keeps the base class value.
        if (super.getItemViewType(position) == 9799) {
            return contentInfos.get(position - headerCount).type;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // adapter positions include the header rows
        int position_new = position - headerCount;
        // Holders of any other class are left unbound here.
        if (holder instanceof MallGoodsListNewViewHolder) {
            ((MallGoodsListNewViewHolder) holder).bindContent(contentInfos.get(position_new), position_new);
        }
    }


}
