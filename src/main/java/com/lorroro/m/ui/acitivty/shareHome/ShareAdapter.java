/*
 * Fills a RecyclerView with an optional banner row, a tag row holding four click listeners, one
 * card per BannerArticle and a footer. Content positions are shifted by one or two, depending on
 * whether bannerInfo is empty, and getContentItemCount, getItemViewType and onBindViewHolder all
 * apply that same shift. setBanner replaces the banners and refreshes the view, while setInfo
 * supplies the SearchInfo that the tag row displays.
 */
package com.lorroro.m.ui.acitivty.shareHome;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.AllHouseViewHolder;
import com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.BannerViewHolder;
import com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.HouseTagViewHolder;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.bean.BannerArticle;
import com.lorroro.m.ui.bean.ItemBannerInfo;
import com.lorroro.m.ui.bean.SearchInfo;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends BaseMultipleItemAdapter {

    private static final int ITEM_MIDDLE = 3;
    /**
     * The article list is held by reference, not copied, and a null list counts as zero articles.
     */
    private List<BannerArticle> list;
    private List<ItemBannerInfo> bannerInfo;
    private SearchInfo searchInfo;
    private static final int ITEM_BANNER = -1;
    private static final int ITEM_TAG = -2;

    private View.OnClickListener addressClickListener;
    private View.OnClickListener roomClickListener;
    private View.OnClickListener modelClickListener;
    private View.OnClickListener typeClickListener;

    /**
     * The four listeners go to the tag row's HouseTagViewHolder in the order address, room, model,
     * type.
     */
    public ShareAdapter(Context context, List<BannerArticle> list, View.OnClickListener address,
                        View.OnClickListener room,
                        View.OnClickListener model,
                        View.OnClickListener type) {
        super(context);
        this.list = list;
        bannerInfo = new ArrayList<>();

        addressClickListener = address;
        roomClickListener = room;
        modelClickListener = model;
        typeClickListener = type;
        searchInfo = new SearchInfo();
        // Asks the base adapter for one footer row, which onCreateBottomView builds.
        footerCount = 1;
    }

    public void setInfo(SearchInfo info) {
        // No refresh is triggered here, so the tag row shows the new info only the next time it is
        // bound.
        searchInfo = info;
    }

    /**
     * The banners are copied into the adapter's own list, so later changes to the caller's list
     * are not seen.
     */
    public void setBanner(List<ItemBannerInfo> banner) {
        bannerInfo.clear();
        bannerInfo.addAll(banner);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // No header row is created.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return viewType == ITEM_BANNER ? new BannerViewHolder(inflater.inflate(R.layout.item_topic_banner, parent, false))
                : viewType == ITEM_TAG ? new HouseTagViewHolder(inflater.inflate(R.layout.item_house_tag, parent, false), addressClickListener, roomClickListener, modelClickListener, typeClickListener)
                : viewType == ITEM_MIDDLE ? new AllHouseViewHolder(inflater.inflate(R.layout.discovery_card_allhouse, parent, false))
                : null;
    }

    @Override
    public int getContentItemCount() {
        // Example: 3 articles with banners give 5 content rows (banner, tag, three cards), and
        // without banners they give 4.
        if (bannerInfo.size() != 0) {
            Logger.t("debug_tag").e((list != null ? list.size() : 0) + 2 + "");
            return (list != null ? list.size() : 0) + 2;
        } else {
            Logger.t("debug_tag").e((list != null ? list.size() : 0) + 2 + "");
            return (list != null ? list.size() : 0) + 1;
        }
    }

    // Content rows: optional banner first, then the tag row, then the articles.
    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Only positions the base adapter reports as content (9799) are mapped to the types below; every
        // other position keeps its base type.
        if (super.getItemViewType(position) == 9799) {
            // With banners, position 0 is the banner, 1 is the tag row and 2 onward are articles;
            // without banners, the tag row moves to 0.
            if (bannerInfo.size() != 0) {
                if (position == 0) {
                    viewType = ITEM_BANNER;
                } else if (position == 1) {
                    viewType = ITEM_TAG;
                } else {
                    viewType = ITEM_MIDDLE;
                }
            } else {
                if (position == 0) {
                    viewType = ITEM_TAG;
                } else {
                    viewType = ITEM_MIDDLE;
                }
            }
        } else {
            viewType = super.getItemViewType(position);
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(inflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).setBannerInfo(bannerInfo);
            // The first banner is stored as the row's tag, which needs bannerInfo to be non-empty,
            // and the banner type is only assigned in that case.
            holder.itemView.setTag(R.id.tag_item, bannerInfo.get(0));
            holder.itemView.setTag(R.id.tag_id, 1);
        } else if (holder instanceof AllHouseViewHolder) {
            BannerArticle allHouse;
            if (bannerInfo.size() != 0) {
                // Example: with banners, position 2 shows list item 0; without banners, position 1
                // does.
                allHouse = list.get(position - 2);
            } else {
                allHouse = list.get(position - 1);
            }

            ((AllHouseViewHolder) holder).setAllHouseInfo(allHouse, false);
        } else if (holder instanceof HouseTagViewHolder) {
            ((HouseTagViewHolder) holder).setHouseTag(searchInfo);
        }
    }

    /**
     * The footer holder; ButterKnife fills in its normalTime TextView in the constructor.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.normalTime)
        TextView normalTime;

        BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
