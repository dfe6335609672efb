/*
 * Feeds a RecyclerView list of designers through BaseMultipleItemAdapter. The list has optional
 * header rows (a banner carousel, a rank strip and a filter-selection row), one content row per
 * HZUserInfo, and one footer row. The constructor starts with zero headers, so setHead must run
 * before header rows appear. The slot indices setHead records are later matched against
 * headerPosition in onCreateHeaderView. A content row whose user entry carries a fixed nick and an
 * empty avatar is drawn as an inline banner instead of a designer card. The footer shows a refresh
 * button or an end-of-list state, depending on the origin page and the is_over flag.
 */
package com.lorroro.m.ui.chooseDesigner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.entity.DesignerSearchEntity;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.ItemBannerInfo;
import com.lorroro.m.entity.PhotoHomeInfo;
import com.lorroro.m.ui.userCenter.viewHolder.DesignerBottomViewHolder;
import com.lorroro.m.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseDesignerAdapter extends BaseMultipleItemAdapter {
    private List<HZUserInfo> userInfos = new ArrayList<>();
    private List<ItemBannerInfo> ranks = new ArrayList<>();
    private DesignerSearchEntity designerSearchEntity;
    private PhotoHomeInfo banners;
    private ItemBannerInfo itemBannerInfo;
    private View.OnClickListener clickListener;
    private View.OnClickListener checkTypeListener;
    private View.OnClickListener checkPriceListener;
    private View.OnClickListener checkHonnerListener;
    private View.OnClickListener onBannerClickListener;
    private View.OnClickListener loadMoreListener;

    /**
     * Header slot indices filled in by setHead. The distinct negative defaults keep an unassigned
     * slot from matching any header position of zero or above.
     */
    private int itemBanner = -1;
    private int itemRank = -2;
    private int itemSelect = -3;
    /**
     * Set through setisOver and read only when the footer is bound, so a change shows the next
     * time the footer is bound.
     */
    private boolean is_over = false;

    // 用户类型判断辅助变量
    public static final int TYPE_USER = 1;
    /**
     * TYPE_BANNER marks a user entry that is a placeholder for an inline banner rather than a
     * designer.
     */
    public static final int TYPE_BANNER = 2;

    private ArrayList<ItemBannerInfo> bannerInfos = new ArrayList<>();

    public static final int FROM_FIND_DESIGNER = 1;
    public static final int FROM_MATCH_DESGINER = 2;
    /**
     * Origin page given to the constructor. FROM_MATCH_DESGINER switches the footer to the
     * refresh-button variant wired to loadMoreListener.
     */
    private int mFromPage = FROM_FIND_DESIGNER;

    /**
     * Banner drawn by the inline-banner content rows. It is read at bind time, so set it before
     * those rows are bound.
     */
    public void setBannerInfo(ItemBannerInfo itemBannerInfo) {
        this.itemBannerInfo = itemBannerInfo;
    }

    void setisOver(boolean isOver) {
        is_over = isOver;
    }

    /**
     * Starts with no headers and one footer row. The userInfos list is kept by reference, so
     * getContentItemCount follows whatever the caller later puts in that list.
     */
    public ChooseDesignerAdapter(Context context, List<HZUserInfo> userInfos, View.OnClickListener clickListener,
                                 View.OnClickListener checkTypeListener,
                                 View.OnClickListener checkPriceListener,
                                 View.OnClickListener checkHonnerListener,
                                 View.OnClickListener onBannerClickListener,
                                 View.OnClickListener loadMoreListener,
                                 int from) {
        super(context);
        this.userInfos = userInfos;
        this.mBottomCount = 1;
        this.mHeaderCount = 0;
        this.clickListener = clickListener;
        this.checkTypeListener = checkTypeListener;
        this.checkPriceListener = checkPriceListener;
        this.checkHonnerListener = checkHonnerListener;
        this.onBannerClickListener = onBannerClickListener;
        this.loadMoreListener = loadMoreListener;
        this.mFromPage = from;
    }

    /**
     * Assigns header slots in display order (banner, rank, select), taking the current
     * mHeaderCount as each slot and incrementing it. Example: starting from 0, banners with items
     * and an empty ranks list give itemBanner=0, itemSelect=1 and mHeaderCount=2, while itemRank
     * stays -2. The select row is added on both paths, and banners.list is read whenever banners
     * is non-null.
     */
    public void setHead(PhotoHomeInfo banners, List<ItemBannerInfo> ranks, ArrayList<ItemBannerInfo> bannerInfos) {
        this.banners = banners;
        this.ranks = ranks;
        this.bannerInfos = bannerInfos;
        if (banners != null && banners.list.size() != 0) {
            itemBanner = mHeaderCount;
            mHeaderCount++;
            if (ranks != null && ranks.size() != 0) {
                itemRank = mHeaderCount;
                mHeaderCount++;
            }
            itemSelect = mHeaderCount;
            mHeaderCount++;
        } else {
            if (ranks != null && ranks.size() != 0) {
                itemRank = mHeaderCount;
                mHeaderCount++;
            }
            itemSelect = mHeaderCount;
            mHeaderCount++;
        }

    }

    public void setSelect(DesignerSearchEntity designerSearchEntity) {
        this.designerSearchEntity = designerSearchEntity;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // 9799: content item type of the base adapter
        if (super.getItemViewType(position) == 9799) {
            // Content positions are offset by the header rows. For example, with 3 headers,
            // adapter position 5 maps to userInfos index 2.
            int realPosition = position - mHeaderCount;
            HZUserInfo hzUserInfo = userInfos.get(realPosition);
            // A user whose nick equals this fixed label and who has no avatar becomes an
            // inline-banner row.
            type = TextUtils.equals(hzUserInfo.nick, "匹配设计师") && TextUtils.isEmpty(hzUserInfo.avatar) ? TYPE_BANNER : TYPE_USER;
        } else {
            // Header and footer positions keep the base adapter's own type.
            type = super.getItemViewType(position);
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent, int headerPosition) {
        RecyclerView.ViewHolder holder;
        // A headerPosition that matches none of the recorded slots yields null.
        if (headerPosition == itemBanner) {
            holder = new BannerViewHolder(mLayoutInflater.inflate(R.layout.adapter_find_designer_banner, parent, false));
        } else if (headerPosition == itemRank) {
            holder = new RankViewHolder(mLayoutInflater.inflate(R.layout.adapter_find_designer_rank, parent, false));
        } else if (headerPosition == itemSelect) {
            holder = new SelectViewHolder(mLayoutInflater.inflate(R.layout.adapter_find_designer_select, parent, false),
                    checkTypeListener, checkPriceListener, checkHonnerListener);
        } else {
            holder = null;
        }
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return viewType == TYPE_BANNER ?
                new com.lorroro.m.ui.viewHolder.BannerViewHolder(mLayoutInflater.inflate(R.layout.item_topic_banner, parent, false), onBannerClickListener)
                : ChooseDesignerViewHolder.createView(parent, clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent, int bottomPosition) {
        View view = mLayoutInflater.inflate(R.layout.designer_view_footer, parent, false);
        // From the match page, the footer gets loadMoreListener. Otherwise it is built with a null
        // listener and false.
        return mFromPage == FROM_MATCH_DESGINER ? new DesignerBottomViewHolder(view, loadMoreListener) : new DesignerBottomViewHolder(view, null ,false);
    }

    @Override
    public int getContentItemCount() {
        return userInfos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only used by content rows. Header and footer branches bind from adapter fields instead.
        int realposition = position - mHeaderCount;
        // Dispatch is by holder class rather than view type, and each header holder binds from the
        // data last passed to setHead or setSelect.
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            bannerViewHolder.initBanners(banners, bannerInfos);
        } else if (holder instanceof RankViewHolder) {
            RankViewHolder rankViewHolder = (RankViewHolder) holder;
            rankViewHolder.initRank(ranks);
        } else if (holder instanceof ChooseDesignerViewHolder) {
            ChooseDesignerViewHolder myDesignerViewHolder = (ChooseDesignerViewHolder) holder;
            myDesignerViewHolder.initDesigners(userInfos.get(realposition));
        } else if (holder instanceof SelectViewHolder) {
            SelectViewHolder selectViewHolder = (SelectViewHolder) holder;
            selectViewHolder.initData(designerSearchEntity);
        } else if (holder instanceof DesignerBottomViewHolder) {
            // On the match page the footer becomes a change button. When is_over is set, it shows
            // the end label, is not clickable, and uses the hint colour on a gray background.
            // Otherwise it shows the active label in blue on a blue-framed background.
            if (mFromPage == FROM_MATCH_DESGINER) {
                DesignerBottomViewHolder dec = (DesignerBottomViewHolder)holder;
                dec.normalTime.setVisibility(View.GONE);
                dec.tvChange.setVisibility(View.VISIBLE);
                dec.tvChange.setText( is_over ?  "没有更多了" : "换一换");
                dec.tvChange.setClickable(!is_over);
                int tvColor = is_over ? R.color.hint_color : R.color.main_blue_color;
                dec.tvChange.setTextColor(dec.tvChange.getResources().getColor(tvColor));
                int i = is_over ? R.drawable.bg_gray_corner_3 : R.drawable.bg_transblue_corner_3_frame_blue;
                dec.tvChange.setBackgroundResource(i);
            } else {
                ((DesignerBottomViewHolder) holder).showBottom(is_over);
            }
        } else if (holder instanceof com.lorroro.m.ui.viewHolder.BannerViewHolder) {
            ((com.lorroro.m.ui.viewHolder.BannerViewHolder) holder).viewLine.setVisibility(View.VISIBLE);
            // 20dp converted to pixels for the current screen density, passed as three of the
            // spacing arguments with 0 as the last.
            int pdding = DensityUtil.dip2px(holder.itemView.getContext(), 20.0f);
            ((com.lorroro.m.ui.viewHolder.BannerViewHolder) holder).setBannerInfo(itemBannerInfo, pdding, pdding, pdding,0);
        }
    }
}
