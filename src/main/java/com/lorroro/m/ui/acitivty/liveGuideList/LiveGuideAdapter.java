/*
 * Lays out a list of live guides as an optional banner row, one tag row, then one card per
 * BannerGuide, with one footer from the base adapter and no header. Whether the banner row exists
 * depends only on bannerInfo being non-empty, and getContentItemCount, getItemViewType and
 * onBindViewHolder all shift positions by that same offset, so they must change together.
 * setBanner replaces the banners and refreshes the whole list.
 */
package com.lorroro.m.ui.acitivty.liveGuideList;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.BannerViewHolder;
import com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.GuideTagViewHolder;
import com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.GuideViewHolder;
import com.lorroro.m.ui.acitivty.homepage.topic.liveguide.GuideTag;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.bean.BannerGuide;
import com.lorroro.m.ui.bean.ItemBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class LiveGuideAdapter extends BaseMultipleItemAdapter {

    private List<BannerGuide> list;
    private List<GuideTag> guideTags;
    private List<ItemBannerInfo> bannerInfo;
    /**
     * Passed to the tag row on bind; setGuidetag does not notify, so a new value shows at the next
     * bind of that row.
     */
    private GuideTag guidetag;
    private Context mContext;
    private View.OnClickListener checkClickListener;
    private View.OnClickListener moreClickListener;
    private View.OnClickListener clearClickListener;
    /**
     * View types for content rows; the base adapter's own type is replaced with one of these.
     */
    public static final int ITEM_TYPE_BANNER = 0;
    public static final int ITEM_TYPE_TAG = 1;
    public static final int ITEM_TYPE_MIDDLE = 2;

    public LiveGuideAdapter(List<BannerGuide> list,List<GuideTag> guideTags, Context context, GuideTag guidetag,
                            View.OnClickListener onMoreClickListener,View.OnClickListener onClearClickListener,View.OnClickListener checkClickListener) {
        super(context);
        this.list = list;
        bannerInfo = new ArrayList<>();
        this.guideTags = guideTags;
        this.mContext = context;
        this.guidetag = guidetag;
        this.checkClickListener = checkClickListener;
        this.moreClickListener = onMoreClickListener;
        this.clearClickListener = onClearClickListener;
        // One footer row, built by onCreateBottomView.
        footerCount = 1;
    }

    public void setGuidetag(GuideTag guidetag){
        this.guidetag = guidetag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        // Any view type other than the three constants yields null.
        return viewType == ITEM_TYPE_BANNER ? new BannerViewHolder(inflater.inflate(R.layout.item_topic_banner, parent, false)):
                viewType == ITEM_TYPE_TAG ? new GuideTagViewHolder(inflater.inflate(R.layout.item_guide_tag, parent, false),moreClickListener,clearClickListener) :
                viewType == ITEM_TYPE_MIDDLE ? new  GuideViewHolder(inflater.inflate(R.layout.discovery_card_guide, parent, false)) : null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(inflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // One row per guide plus the tag row, plus one for the banner: 3 guides with banners give
        // 5 rows, without banners 4.
        return (bannerInfo.size()!=0) ? list.size()+2 : list.size()+1;
    }

    @Override
    public int getItemViewType(int position) {

        int type = super.getItemViewType(position);
        // 9799 marks a content item in the base adapter
        if (type == 9799) {
            if (bannerInfo.size()!=0) {
                // With banners, position 0 is the banner, 1 the tags and 2 onward cards; without
                // banners, the tag row moves to 0.
                type = (position == 0) ? ITEM_TYPE_BANNER : (position == 1) ? ITEM_TYPE_TAG : ITEM_TYPE_MIDDLE;
            }else {
                type = (position == 0) ? ITEM_TYPE_TAG : ITEM_TYPE_MIDDLE;
            }
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, not the position, so each branch recomputes its own
        // offset.
        if (holder instanceof BannerViewHolder){
            ((BannerViewHolder)holder).setBannerInfo(bannerInfo);
            if (bannerInfo.size()!=0) {
                // These tags are set only when a banner exists, and carry its first item.
                holder.itemView.setTag(R.id.tag_item, bannerInfo.get(0));
                holder.itemView.setTag(R.id.tag_id, 2);
            }
        } else if (holder instanceof GuideViewHolder) {
            BannerGuide info;
            if (bannerInfo.size()!=0) {
                // The card index is the position minus the rows above it: with banners, position 2
                // maps to list index 0.
                info = list.get(position - 2);
            }else{
                info = list.get(position - 1);
            }
            ((GuideViewHolder) holder).setGuideInfo(info,false);
        }else if (holder instanceof GuideTagViewHolder) {
            ((GuideTagViewHolder) holder).setTagInfo(guideTags,mContext,guidetag,checkClickListener);
        }
    }

    /**
     * Only updates the given holder's text; adapter data is untouched.
     */
    public void setText(SpannableStringBuilder ssb,GuideTagViewHolder guideTagViewHolder){
        guideTagViewHolder.setText(ssb);
    }

    public void setBanner(List<ItemBannerInfo> infos){
        // Clearing and refilling keeps the same list instance; a null argument throws in addAll.
        bannerInfo.clear();
        bannerInfo.addAll(infos);
        // A full refresh is needed because adding or removing the banner shifts every row.
        notifyDataSetChanged();
    }

    /**
     * Footer holder; normalTime is filled by ButterKnife when the holder is created.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.normalTime)
        TextView normalTime;
        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
