/*
 * Shows a goods detail page as one RecyclerView list made of header rows, content rows and one
 * footer row. The header rows are info, activity, params, an optional team row, images and shop.
 * Content rows are a web description (status 1 only), a line/section row and recommended goods
 * rows. updateItemTypes picks the headers from goodsInfo.status, and getItemViewType,
 * getContentItemCount and onBindViewHolder all offset positions by headerCount and the same
 * status. The three must stay in step, or goods rows read the wrong list index. Listeners from the
 * constructor go to each holder when it is created. The data setters only store values for the
 * next bind. applySpanSizeLookup lets normal goods rows share a grid line.
 */
package com.lorroro.m.ui.trade.mall.spuDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.MallGoodsInfo;
import com.entity.PhotoListInfo;
import com.entity.SkuFilter;
import com.entity.SkuInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterMallGoodsLineBinding;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsActivityViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsDescViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsImgsViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsInfoViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsLimitViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsParamsViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsShopViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsTeamViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsWebDescViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallTeamGoodsListViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MallGoodsDetailAdapter extends BaseMultipleItemAdapter {
    /**
     * Content view types; onCreateContentViewHolder and getItemViewType use the same values as
     * plain literals, so the literals must be changed together with these constants.
     */
    public static final int TYPE_WEB_DESC = 3;
    public static final int TYPE_DESC = 0;
    public static final int TYPE_LINE = 2;
    public static final int TYPE_LIST = 1;
    public static final int TYPE_TEAM_LIST = 4;
    /**
     * Drives the whole layout: its status picks the header and content rows, and most holders bind
     * from it; while it is null getContentItemCount reports no content rows.
     */
    MallGoodsInfo goodsInfo;
    List<MallGoodsInfo> goodsList;
    /**
     * Set only by updateItemTypes; compared with MallGoodsInfo.GOODS_TYPE_TEAM to choose team
     * goods rows (type 4) over normal rows (type 1) and to decide the team header.
     */
    int goodsType;
    View.OnClickListener listClickListener;
    View.OnClickListener listItemListener;
    View.OnClickListener shopClickListener;
    View.OnClickListener shopCallListener;
    /**
     * Starts as an empty list so the image header can bind before setPhotoList supplies photos.
     */
    List<PhotoListInfo> photoList = new ArrayList();
    SkuInfo skuInfo;
    SkuFilter skuFilter;
    View.OnClickListener activityClickListener;
    View.OnClickListener activityCloseListener;
    View.OnClickListener paramsClickListener;
    View.OnClickListener paramsCloseListener;
    View.OnClickListener imgClickListener;
    View.OnClickListener imgLongClickListener;
    View.OnClickListener imgDeleteListener;
    View.OnClickListener infoClickListener;
    View.OnClickListener activityDetailListener;
    View.OnClickListener teamClickListener;
    /**
     * Header view type ids, stored in headerViewTypes by updateItemTypes and matched in
     * onCreateHeaderViewHolder.
     */
    private int typeInfo = 0;
    private int typeActivity = 1;
    private int typeParams = 2;
    private int typeImgs = 3;
    private int typeShop = 4;
    private int typeTeam = 5;

    /**
     * Only stored; the params header picks it up the next time it is bound.
     */
    public void setSkuInfo(SkuInfo skuInfo) {
        this.skuInfo = skuInfo;
    }

    /**
     * Replaces the tips inside the current goodsInfo's own list, so goodsInfo must already be set;
     * nothing is redrawn here.
     */
    public void setCouponTips(List<String> couponTips) {
        this.goodsInfo.couponTips.clear();
        this.goodsInfo.couponTips.addAll(couponTips);
    }

    public void setPhotoList(List<PhotoListInfo> photoList) {
        this.photoList = photoList;
    }

    /**
     * Creates content holders by literal type: 0 description, 2 line row, 1 goods row, 4 team
     * goods row, 3 web description; any other value gives null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            return new MallGoodsDescViewHolder(this.inflater.inflate(R.layout.adapter_mall_goods_detail, viewGroup, false));
        }
        if (viewType == 2) {
            return new LineViewHolder(AdapterMallGoodsLineBinding.inflate(this.inflater, viewGroup, false));
        }
        if (viewType == 1) {
            return MallGoodsListNewViewHolder.create(viewGroup, 0, this.listClickListener, this.listItemListener);
        }
        if (viewType == 4) {
            return MallTeamGoodsListViewHolder.create(viewGroup, this.listClickListener);
        }
        if (viewType == 3) {
            return new MallGoodsWebDescViewHolder(this.inflater.inflate(R.layout.adapter_mall_goods_web, viewGroup, false));
        }
        return null;
    }

    /**
     * Each header holder receives its listeners when it is created, so an existing holder keeps
     * the listeners it got; an unknown type gives null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == this.typeInfo) {
            return MallGoodsInfoViewHolder.create(viewGroup, this.infoClickListener);
        }
        if (viewType == this.typeActivity) {
            return new MallGoodsActivityViewHolder(this.inflater.inflate(R.layout.adapter_mall_goods_activity, viewGroup, false), this.activityClickListener, this.activityDetailListener, this.activityCloseListener);
        }
        if (viewType == this.typeParams) {
            return new MallGoodsParamsViewHolder(this.inflater.inflate(R.layout.adapter_mall_goods_params, viewGroup, false), this.paramsClickListener, this.paramsCloseListener);
        }
        if (viewType == this.typeImgs) {
            return new MallGoodsImgsViewHolder(this.inflater.inflate(R.layout.adapter_mall_goods_imgs, viewGroup, false), this.imgClickListener, this.imgLongClickListener, this.imgDeleteListener);
        }
        if (viewType == this.typeShop) {
            return new MallGoodsShopViewHolder(this.inflater.inflate(R.layout.adapter_mall_goods_shop, viewGroup, false), this.shopClickListener, this.shopCallListener);
        }
        if (viewType == this.typeTeam) {
            return MallGoodsTeamViewHolder.create(viewGroup, this.teamClickListener);
        }
        return null;
    }

    /**
     * footerCount is set to 1, so this builds the single bottom row that shows the end-of-list
     * text.
     */
    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int viewType) {
        return BottomViewHolder.create(viewGroup);
    }

    /**
     * Worked counts: with status 1 and 4 goods the result is 6 (web description, line row, 4
     * goods); with status 11 or any other status it is 5 (line row plus 4 goods). A null goodsList
     * counts as 0 goods.
     */
    @Override
    public int getContentItemCount() {
        MallGoodsInfo mallGoodsInfo = this.goodsInfo;
        int goodsCount = 0;
        if (mallGoodsInfo != null) {
            if (this.goodsList != null) {
                goodsCount = this.goodsList.size();
            }
            int status = mallGoodsInfo.status;
            if (status == 1) {
                return goodsCount + 2;
            }
            // Status 11 and every other status give the same count: the line row plus the goods.
            return status == 11 ? goodsCount + 1 : goodsCount + 1;
        }
        return 0;
    }

    /**
     * headerCount stays 0 until updateItemTypes runs, so a fresh adapter shows only content rows
     * and the one footer.
     */
    public MallGoodsDetailAdapter(Context context, List<MallGoodsInfo> goodsList, MallGoodsInfo goodsInfo, View.OnClickListener activityClickListener, View.OnClickListener activityCloseListener, View.OnClickListener paramsClickListener, View.OnClickListener paramsCloseListener, View.OnClickListener imgClickListener, View.OnClickListener imgLongClickListener, View.OnClickListener imgDeleteListener, View.OnClickListener shopClickListener, View.OnClickListener shopCallListener, View.OnClickListener listClickListener, View.OnClickListener infoClickListener, View.OnClickListener activityDetailListener, View.OnClickListener teamClickListener, View.OnClickListener listItemListener) {
        super(context);
        this.goodsInfo = goodsInfo;
        this.goodsList = goodsList;
        this.headerCount = 0;
        this.footerCount = 1;
        this.activityClickListener = activityClickListener;
        this.activityCloseListener = activityCloseListener;
        this.paramsClickListener = paramsClickListener;
        this.paramsCloseListener = paramsCloseListener;
        this.imgClickListener = imgClickListener;
        this.imgLongClickListener = imgLongClickListener;
        this.imgDeleteListener = imgDeleteListener;
        this.shopClickListener = shopClickListener;
        this.shopCallListener = shopCallListener;
        this.listClickListener = listClickListener;
        this.infoClickListener = infoClickListener;
        this.activityDetailListener = activityDetailListener;
        this.teamClickListener = teamClickListener;
        this.listItemListener = listItemListener;
    }

    /**
     * Reads goodsInfo.status, so goodsInfo must be set first. It rebuilds headerViewTypes from
     * scratch and raises headerCount once per added type, so the two stay equal. Status 1 gives
     * five headers, or six with the team row; any other status gives only the info row. Content
     * offsets depend on headerCount, so call this before the list is redrawn.
     */
    public void updateItemTypes(int goodsType) {
        this.goodsType = goodsType;
        this.headerCount = 0;
        this.headerViewTypes.clear();
        int status = this.goodsInfo.status;
        if (status == 1) {
            this.headerViewTypes.add(Integer.valueOf(this.typeInfo));
            this.headerCount++;
            this.headerViewTypes.add(Integer.valueOf(this.typeActivity));
            this.headerCount++;
            this.headerViewTypes.add(Integer.valueOf(this.typeParams));
            this.headerCount++;
            // The team row needs both the screen's goodsType and the goods' activity_type to equal
            // GOODS_TYPE_TEAM; it sits between params and images, which moves images and shop down
            // one place.
            if (this.goodsType == MallGoodsInfo.GOODS_TYPE_TEAM && this.goodsInfo.activity_type == MallGoodsInfo.GOODS_TYPE_TEAM) {
                this.headerViewTypes.add(Integer.valueOf(this.typeTeam));
                this.headerCount++;
            }
            this.headerViewTypes.add(Integer.valueOf(this.typeImgs));
            this.headerCount++;
            this.headerViewTypes.add(Integer.valueOf(this.typeShop));
            this.headerCount++;
        } else if (status == 11) {
            this.headerViewTypes.add(Integer.valueOf(this.typeInfo));
            this.headerCount++;
        } else {
            this.headerViewTypes.add(Integer.valueOf(this.typeInfo));
            this.headerCount++;
        }
    }

    /**
     * Dispatches on the holder's class rather than the view type, so each holder kind is bound the
     * same way wherever it appears.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MallGoodsLimitViewHolder) {
            ((MallGoodsLimitViewHolder) viewHolder).bind(this.goodsInfo);
        } else if (viewHolder instanceof MallGoodsInfoViewHolder) {
            ((MallGoodsInfoViewHolder) viewHolder).bind(this.goodsInfo, this.goodsType);
        } else if (viewHolder instanceof MallGoodsActivityViewHolder) {
            ((MallGoodsActivityViewHolder) viewHolder).bind(this.goodsInfo);
        } else if (viewHolder instanceof MallGoodsParamsViewHolder) {
            ((MallGoodsParamsViewHolder) viewHolder).bindData(this.goodsInfo, this.skuInfo, this.skuFilter);
        } else if (viewHolder instanceof MallGoodsImgsViewHolder) {
            ((MallGoodsImgsViewHolder) viewHolder).bind(this.photoList);
        } else if (viewHolder instanceof MallGoodsShopViewHolder) {
            ((MallGoodsShopViewHolder) viewHolder).bindData(this.goodsInfo);
        } else if (viewHolder instanceof MallGoodsDescViewHolder) {
            // Description rows index goods_detail from the first content position: with 5 headers,
            // position 5 reads goods_detail index 0.
            int index = position - this.headerCount;
            ((MallGoodsDescViewHolder) viewHolder).bind(this.goodsInfo, this.goodsInfo.goods_detail.get(index), index);
        } else if (viewHolder instanceof MallGoodsListNewViewHolder) {
            // goods rows follow the headers, the web description (status 1 only) and the line row
            if (this.goodsInfo.status == 1) {
                ((MallGoodsListNewViewHolder) viewHolder).bindGoods(this.goodsList.get((position - this.headerCount) - 2), (position - this.headerCount) - 2);
            } else {
                ((MallGoodsListNewViewHolder) viewHolder).bindGoods(this.goodsList.get((position - this.headerCount) - 1), (position - this.headerCount) - 1);
            }
        } else if (viewHolder instanceof LineViewHolder) {
            ((LineViewHolder) viewHolder).bind(this.goodsInfo, this.goodsList.size(), this.goodsType);
        } else if (viewHolder instanceof BottomViewHolder) {
            ((BottomViewHolder) viewHolder).showText("没有更多商品了");
        } else if (viewHolder instanceof MallGoodsWebDescViewHolder) {
            ((MallGoodsWebDescViewHolder) viewHolder).loadDesc(this.goodsInfo.goods_detail_h5);
        } else if (viewHolder instanceof MallGoodsTeamViewHolder) {
            ((MallGoodsTeamViewHolder) viewHolder).bind(this.goodsInfo);
        } else if (viewHolder instanceof MallTeamGoodsListViewHolder) {
            // Team goods rows use the same offsets as normal goods rows: with status 1 and five
            // headers, position 7 maps to goodsList index 0; with another status and one header,
            // position 2 maps to index 0.
            if (this.goodsInfo.status == 1) {
                ((MallTeamGoodsListViewHolder) viewHolder).bind(this.goodsList.get((position - this.headerCount) - 2));
            } else {
                ((MallTeamGoodsListViewHolder) viewHolder).bind(this.goodsList.get((position - this.headerCount) - 1));
            }
        }
    }

    /**
     * Redraws every row but keeps the current header list; call updateItemTypes as well when the
     * new status can differ.
     */
    public void setGoodsInfo(MallGoodsInfo mallGoodsInfo) {
        this.goodsInfo = mallGoodsInfo;
        notifyDataSetChanged();
    }

    /**
     * Header and footer types pass straight through from the base adapter. For content, status 1
     * puts the web description (3) at offset 0 and the line row (2) at offset 1; any other status
     * puts the line row at offset 0. Every later offset is a goods row, type 4 for team goodsType
     * and 1 otherwise.
     */
    @Override
    public int getItemViewType(int position) {
        // 9799 is the base adapter's type for content rows
        if (super.getItemViewType(position) != 9799) {
            return super.getItemViewType(position);
        }
        // With no goods the content count is 1, or 2 for status 1, so only the line row, or the
        // web description then the line row, can reach this branch.
        if (this.goodsList.size() == 0) {
            if (this.goodsInfo.status != 1) {
                return 2;
            }
            int headers = this.headerCount;
            if (position - headers == 0) {
                return 3;
            }
            return position - headers == 1 ? 2 : super.getItemViewType(position);
        } else if (this.goodsInfo.status == 1) {
            // Example with status 1 and five headers: position 5 gives 3, position 6 gives 2, and
            // position 7 onward gives goods rows.
            int headers = this.headerCount;
            if (position - headers == 0) {
                return 3;
            }
            if (position - headers == 1) {
                return 2;
            }
            return this.goodsType == MallGoodsInfo.GOODS_TYPE_TEAM ? 4 : 1;
        } else {
            int headers = this.headerCount;
            if (position - headers == 0) {
                return 2;
            }
            return this.goodsType == MallGoodsInfo.GOODS_TYPE_TEAM ? 4 : 1;
        }
    }

    /**
     * Only stored; passed to the params header on its next bind together with skuInfo.
     */
    public void setSkuFilter(SkuFilter skuFilter) {
        this.skuFilter = skuFilter;
    }

    /**
     * Normal goods rows (type 1) take one span and every other row, including team goods rows,
     * takes the full width; with a span count of 2, normal goods appear two per line.
     */
    public void applySpanSizeLookup(final GridLayoutManager gridLayoutManager) {
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return MallGoodsDetailAdapter.this.getItemViewType(position) == 1 ? 1 : gridLayoutManager.getSpanCount();
            }
        });
    }

    /**
     * Section row between the description and the goods; it holds the base block, the empty-state
     * block and the section title from the generated binding.
     */
    public static class LineViewHolder extends RecyclerView.ViewHolder {
        AdapterMallGoodsLineBinding binding;

        public LineViewHolder(AdapterMallGoodsLineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The full-span flag only takes effect when hosted in a StaggeredGridLayoutManager.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);
            this.itemView.setLayoutParams(layoutParams);
        }

        /**
         * Statuses 1, 10 and 11 show the line block.
         * Any other status hides it entirely (8 is GONE). Each visibility change is also reported
         * to VdsAgent.
         */
        public void bind(MallGoodsInfo mallGoodsInfo, int goodsCount, int goodsType) {
            int status = mallGoodsInfo.status;
            if (status == 1 || status == 10 || status == 11) {
                LinearLayout baseLayout = this.binding.llBase;
                baseLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(baseLayout, View.VISIBLE);
                // The empty-state block shows only when there are no goods to list.
                if (goodsCount == 0) {
                    RelativeLayout emptyLayout = this.binding.flNull;
                    emptyLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(emptyLayout, View.VISIBLE);
                } else {
                    RelativeLayout emptyLayout = this.binding.flNull;
                    emptyLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(emptyLayout, View.GONE);
                }
                // GOODS_TYPE_NORMAL gets the recommend_obj title, and every other goods type gets
                // recommend_team_obj.
                if (goodsType == MallGoodsInfo.GOODS_TYPE_NORMAL) {
                    TextView goodsTitleView = this.binding.tvGoods;
                    goodsTitleView.setText(goodsTitleView.getResources().getString(R.string.recommend_obj));
                    return;
                }
                TextView goodsTitleView = this.binding.tvGoods;
                goodsTitleView.setText(goodsTitleView.getResources().getString(R.string.recommend_team_obj));
                return;
            }
            LinearLayout baseLayout = this.binding.llBase;
            baseLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(baseLayout, View.GONE);
        }

        /**
         * Shows the block with the empty-state area hidden and leaves the title text unchanged.
         */
        public void showDefaultLine() {
            LinearLayout baseLayout = this.binding.llBase;
            baseLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(baseLayout, View.VISIBLE);
            RelativeLayout emptyLayout = this.binding.flNull;
            emptyLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(emptyLayout, View.GONE);
        }
    }
}
