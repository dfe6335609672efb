/*
 * Shows a photo's related goods as image cells, followed by one extra cell that opens the full
 * goods list for that photo. getContentItemCount sets footerCount as a side effect, and
 * onBindViewHolder reads it to tell the trailing all-goods cell from a goods row. Every cell uses
 * the same layout and view holder. Both bind paths set the label visibility and replace the click
 * listener, so a recycled view drops its previous role. Goods clicks open either a wiki or link
 * page or a goods detail page, and each passes the stored analytics source info.
 */
package com.lorroro.m.ui.photo.transitionalPage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.GoodsListEntryParams;
import com.entity.MallGoodsInfo;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.Router;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class RelaGoodsAdapter extends BaseMultipleItemAdapter {

    /**
     * The reference passed to the constructor is stored as is. A null list is tolerated by the
     * count, which then reports no rows.
     */
    private List<MallGoodsInfo> goodsList;
    private String photoId;
    private FromAnalysisInfo fromAnalysisInfo;

    public RelaGoodsAdapter(Context context, List<MallGoodsInfo> goodsList, String photoId,
                            FromAnalysisInfo fromAnalysisInfo) {
        super(context);
        this.goodsList = goodsList;
        this.fromAnalysisInfo = fromAnalysisInfo;
        this.photoId = photoId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new RelaGoodsViewHolder(inflater.inflate(R.layout.item_transitional_page_rela_goods, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Header holders are built from the same goods row layout as content rows.
        return new RelaGoodsViewHolder(inflater.inflate(R.layout.item_transitional_page_rela_goods, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // The footer is the all-goods button, drawn on a goods row (bindAllButton).
        return onCreateContentViewHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateEmptyViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // Recomputes footerCount on every count query, so onBindViewHolder depends on this having
        // been called. An empty or null list gives no footer and a count of 0.
        footerCount = goodsList != null && goodsList.size() > 0 ? 1 : 0;
        return goodsList != null ? goodsList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof RelaGoodsViewHolder) {
            // With 3 goods, positions 0–2 index goodsList directly and position 3 becomes the
            // all-goods cell. footerCount is read before getContentItemCount runs here, so it
            // holds the value from the previous count query.
            if (footerCount == 1 && position == getContentItemCount()) {
                ((RelaGoodsViewHolder) holder).bindAllButton(photoId);
            } else {
                ((RelaGoodsViewHolder) holder).bindGoods(goodsList.get(position),fromAnalysisInfo);
            }
        }
    }

    /**
     * One holder serves both roles: it shows a goods image, or the all-goods label on a white
     * image.
     */
    static class RelaGoodsViewHolder extends RecyclerView.ViewHolder {
        HhzImageView goodsImage;
        TextView allText;


        public RelaGoodsViewHolder(View view) {
            super(view);
            goodsImage = view.findViewById(R.id.iv_goods);
            allText = view.findViewById(R.id.tv_all);
        }

        /**
         * Hides the label in case this view last served as the all-goods cell.
         */
        private void bindGoods(MallGoodsInfo mallGoodsInfo,FromAnalysisInfo fromAnalysisInfo) {
            allText.setVisibility(View.GONE);
            // Uses thumb_cover_img and falls back to cover_img only when the thumbnail is null or
            // empty.
            BaseHhzImageLoader.loadImage(goodsImage, TextUtils.isEmpty(mallGoodsInfo.thumb_cover_img) ? mallGoodsInfo
                    .cover_img : mallGoodsInfo.thumb_cover_img);
            // The lambda captures this item, so a recycled view navigates to the goods bound most
            // recently. The source name is the simple class name of the hosting context.
            itemView.setOnClickListener(v->{
                // Wiki-type goods go through openWikiOrLink, which also receives middle_link.
                // Every other type opens goods detail by id.
                if (mallGoodsInfo.type == MallGoodsInfo.TYPE_WIKI){
                    RouteNavigator.openWikiOrLink(v.getContext().getClass().getSimpleName(), mallGoodsInfo.id, mallGoodsInfo.middle_link,fromAnalysisInfo);
                }else {
                    Router.openGoodsDetail(v.getContext().getClass().getSimpleName(), mallGoodsInfo.id,fromAnalysisInfo);
                }
            });
        }

        /**
         * Shows the label over a plain white image instead of a goods picture.
         */
        private void bindAllButton(String photoId) {
            allText.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadResourceImage(goodsImage, R.color.white);
            itemView.setOnClickListener(v -> {
                // The click is reported to analytics before navigation starts.
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickAllGoods(photoId);
                // Builds goods-list params scoped to this photo, titled with the img_goods string.
                GoodsListEntryParams canvasetParams = new GoodsListEntryParams()
                        .setListType(8)
                        .setPhoto_id(photoId)
                        .setTitle(itemView.getContext().getString(R.string.img_goods));
                // The source name here is the view holder's class name, unlike goods rows, which
                // use the context's class name.
                Router.openGoodsList(RelaGoodsViewHolder.class.getSimpleName(), canvasetParams);
            });
        }
    }
}
