/*
 * Adapts a list of ContentInfo items to a RecyclerView on top of a base adapter that counts
 * headers, shifting each adapter position by headerCount to index the list. Every data row,
 * whatever its view type, is built as a MallGoodsListNewViewHolder wired to the shared check and
 * collect click listeners.
 */
package com.lorroro.m.ui.trade.mall.goodsList.wiki;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CheckWikiListener;
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder;

import java.util.List;

public class WikiListAdapter extends BaseMultipleItemAdapter {

    /**
     * Held by reference, so later edits the caller makes to this list are what getDataCount and
     * binding see.
     */
    private List<ContentInfo> contentList;
    private CheckWikiListener checkListener;
    private CollectWikiListener collectListener;

    public WikiListAdapter(Context context, List<ContentInfo> contentList, CheckWikiListener checkListener, CollectWikiListener collectListener) {
        super(context);
        this.contentList = contentList;
        this.checkListener = checkListener;
        this.collectListener = collectListener;
    }


    @Override
    public int getItemViewType(int position) {
        // 数据项按条目自身的 type 返回
        if (super.getItemViewType(position) == 9799) {
            int dataPos = position - headerCount;
            int type = contentList.get(dataPos).type;
            return type;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getDataCount() {
        return contentList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only MallGoodsListNewViewHolder rows are bound, and they get the list index rather than
        // the adapter position.
        int dataPos = position - headerCount;
        if (holder instanceof MallGoodsListNewViewHolder) {
            ((MallGoodsListNewViewHolder) holder).bindContent(contentList.get(dataPos), dataPos);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every per-item type from getItemViewType gets the same holder
        // kind.
        return MallGoodsListNewViewHolder.create(parent, 0, checkListener, collectListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        return null;
    }
}
