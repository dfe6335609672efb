/*
 * Builds a mall detail page from an optional header row, a list of ContentInfo rows and an
 * optional footer row. setBanner stores the MallBanner and turns on the header, and the footer too
 * when the banner has brands. getItemViewType maps each content row's type code to a view type,
 * the onCreate methods build a holder for it, and onBindViewHolder fills the brand, detail banner,
 * mall banner and line holders. Content positions are shifted by headerCount throughout, so
 * indexes into contentList are always position minus headerCount.
 */
package com.lorroro.m.ui.mall.mallDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.MallBanner;
import com.lorroro.base.log.AppLogger;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.mall.mallDetail.viewHolder.MallBannerViewHolder;
import com.lorroro.m.ui.mall.mallDetail.viewHolder.MallDefaultLineViewHolder;
import com.lorroro.m.ui.mall.mallDetail.viewHolder.MallDetailBannerViewHolder;
import com.lorroro.m.ui.mall.mallDetail.viewHolder.MallDetailBrandViewHolder;
import com.lorroro.m.ui.mall.mallDetail.viewHolder.MallDetailHeadViewHolder;
import com.lorroro.m.ui.mall.mallDetail.viewHolder.MallLinViewHolder;
import com.lorroro.m.ui.mall.mallDetail.viewHolder.MallLineViewHolder;
import com.lorroro.m.ui.mall.mallDetail.viewHolder.MallSellGoodsViewHolder;
import com.lorroro.m.ui.mall.mallDetail.viewHolder.MallWebSmallViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MallHeadAdapter extends BaseMultipleItemAdapter {

    /**
     * Only a footer whose view type equals this value gets a MallDetailBannerViewHolder; for any
     * other type onCreateFooterViewHolder returns null.
     */
    public int bannerViewType = 0;

    /**
     * Passed to both the header and the footer holder when they bind; until setBanner runs, they
     * are handed null.
     */
    public MallBanner banner;
    /**
     * The constructor stores the caller's list itself rather than a copy, so changes the caller
     * makes to it show up here once the adapter is notified.
     */
    List<ContentInfo> contentList = new ArrayList<>();
    View.OnClickListener topBannerListener;
    View.OnClickListener bottomBannerListener;
    View.OnClickListener brandListener;
    View.OnClickListener webListener;
    View.OnClickListener headListener;
    View.OnClickListener sellListener;
    View.OnClickListener bannerListener;
    View.OnClickListener lineListener;

    public MallHeadAdapter(Context context,List<ContentInfo> contentInfoList, View.OnClickListener topBannerListener, View.OnClickListener bottomBannerListener,View.OnClickListener brandListener, View.OnClickListener webListener, View.OnClickListener headListener, View.OnClickListener sellListener, View.OnClickListener bannerListener, View.OnClickListener lineListener) {
        super(context);
        this.topBannerListener = topBannerListener;
        contentList = contentInfoList;
        this.bottomBannerListener = bottomBannerListener;
        this.brandListener = brandListener;
        this.webListener = webListener;
        this.headListener = headListener;
        this.sellListener = sellListener;
        this.bannerListener = bannerListener;
        this.lineListener = lineListener;
    }

    /**
     * Each call sets headerCount to 1, but footerCount is only ever raised: a later banner with an
     * empty brand_list keeps a footer turned on by an earlier one. Nothing is redrawn here, so the
     * caller has to notify the adapter.
     */
    public void setBanner(MallBanner banner) {
        this.banner = banner;
        this.headerCount = 1;
        if(banner.brand_list != null && banner.brand_list.size() > 0) {
            this.footerCount = 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Every header row gets the brand holder, whatever viewType is passed.
        View itemView = layoutInflater.inflate(2131558602, parent, false);
        return new MallDetailBrandViewHolder(itemView,brandListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Worked case: a 1008 row whose special_info.is_large_special is 1 gets view type 2 from
        // getItemViewType, and since 2 has no branch here it falls to MallDefaultLineViewHolder,
        // as do 0, 1, 3, 10 and 50.
        if(viewType == 6) {
            View itemView = layoutInflater.inflate(2131558616, parent, false);
            return new MallLineViewHolder(itemView);
        }else if (viewType == 7) {
            View itemView = layoutInflater.inflate(2131558627, parent, false);
            return new MallWebSmallViewHolder(itemView,webListener);
        }else if (viewType == 9) {
            View itemView = layoutInflater.inflate(2131558614, parent, false);
            return new MallDetailHeadViewHolder(itemView,headListener);
        }else if (viewType == 1031 || viewType == 1029) {
            View itemView = layoutInflater.inflate(2131558621, parent, false);
            // MallSellGoodsViewHolder receives the view type, so one class serves the 1031, 1029
            // and 1030 rows.
            return new MallSellGoodsViewHolder(itemView, viewType,sellListener);
        }else if (viewType == 1030) {
            View itemView = layoutInflater.inflate(2131558621, parent, false);
            return new MallSellGoodsViewHolder(itemView, viewType,sellListener);
        }else if (viewType == 4) {
            View itemView = layoutInflater.inflate(2131558623, parent, false);
            return new MallBannerViewHolder(itemView,bannerListener);
        }else if (viewType == 8) {
            // Types 8 and 5 build the same holder from the same layout; onBindViewHolder tells
            // them apart by the row's content type.
            View itemView = layoutInflater.inflate(2131558615, parent, false);
            return new MallLinViewHolder(itemView,lineListener);
        }else if (viewType == 5) {
            View itemView = layoutInflater.inflate(2131558615, parent, false);
            return new MallLinViewHolder(itemView,lineListener);
        }else{
            return MallDefaultLineViewHolder.create(parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        if (viewType == bannerViewType){
            return new MallDetailBannerViewHolder(
                    layoutInflater.inflate(2131558600, parent, false),
                    topBannerListener,
                    bottomBannerListener);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        int itemType = super.getItemViewType(position);
        // map the content type of a regular row to its view type
        if(itemType == 9799) {
            // Worked case: with the header on, headerCount is 1, so position 3 reads contentList
            // index 2; if its type is 1011 the row gets view type 5 and later a MallLinViewHolder
            // filled with mall_recommend_list, while type 1026 gives 8 and a two-per-row fill from
            // mall_two_oneline.
            if (contentList.get(position-headerCount).type == 1007)
                return 10;
            else if (contentList.get(position-headerCount).type == 1008) {
                // special_info is read without a null check, so every 1008 row must carry it.
                if (contentList.get(position-headerCount).special_info.is_large_special == 1)
                    return 2;
                else
                    return 1;
            }else if (contentList.get(position-headerCount).type == 1009){
                return 3;
            }else if (contentList.get(position-headerCount).type == 1011){
                return 5;
            }else if (contentList.get(position-headerCount).type == 6){
                return 6;
            }else if (contentList.get(position-headerCount).type == 1028){
                return 7;
            }else if (contentList.get(position-headerCount).type == 1026){
                return 8;
            }else if (contentList.get(position-headerCount).type == 1205){
                return 9;
            }else if (contentList.get(position-headerCount).type == 1031){
                return 1031;
            }else if (contentList.get(position-headerCount).type == 1029){
                return 1029;
            }else if (contentList.get(position-headerCount).type == 1030){
                return 1030;
            }else if (contentList.get(position-headerCount).type == 0){
                return 0;
            }
            else {
                // Any type not listed above, including 1027, which is only logged, ends up as 50
                // and so gets the default line holder.
                ContentInfo contentInfo = contentList.get(position-headerCount);
                if (contentInfo.type == 1027){
                    AppLogger.log("getItemViewType", "getItemViewType --- " + contentInfo.type);
                }
                return 50;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders for types 6, 7, 9, the goods types and the default line get no data from this
        // method.
        if (holder instanceof MallDetailBannerViewHolder) {
            ((MallDetailBannerViewHolder)holder).bindSlidesAndTabs(banner);
        } else if(holder instanceof MallDetailBrandViewHolder) {
            ((MallDetailBrandViewHolder)holder).setData(banner);
        } else if(holder instanceof MallBannerViewHolder) {
            ((MallBannerViewHolder)holder).bindBanner(contentList.get(position-headerCount).mall_banner_list);
        } else if(holder instanceof MallLinViewHolder) {
            // 根据内容设置ui
            if (contentList.get(position-headerCount).type == 1026){
                ((MallLinViewHolder)holder).setTwoPerRow(contentList.get(position-headerCount).mall_two_oneline);
            }else {
                ((MallLinViewHolder) holder).setThreePerRow(contentList.get(position - headerCount).mall_recommend_list);
            }
        }
    }

    @Override
    public int getContentItemCount() {
        // Counts only content rows; the header and footer are tracked separately through
        // headerCount and footerCount.
        return contentList.size();
    }
}
