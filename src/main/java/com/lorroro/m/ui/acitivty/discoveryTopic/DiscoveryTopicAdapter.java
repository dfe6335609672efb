/*
 * Feeds a RecyclerView with the discovery topic page: an optional banner built from the first
 * banner entry, one horizontal filter row, a card per topic, and a footer row from
 * onCreateBottomView. getItemViewType remaps the base class's content type by position, and
 * onBindViewHolder must subtract the same one or two leading rows to reach a topic. The filter row
 * is a single holder built up front, so its list and adapter survive refreshes and take data
 * directly from setFilterData.
 */
package com.lorroro.m.ui.acitivty.discoveryTopic;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.adapter.ModuleSwticherAdapter;
import com.lorroro.m.ui.BitmapUtils;
import com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.DiscoveryTopicViewHolder;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.bean.BannerQuestion;
import com.lorroro.m.ui.bean.ItemBannerInfo;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.NetRequestUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryTopicAdapter extends BaseMultipleItemAdapter {
    private static final int BANNER = -1;
    private static final int CONTENT = -3;
    private static final int FILTER = -2;
    private List<BannerQuestion> discoveryInfos;
    public FilterAdapter mFilterAdapter;
    private Context context;
    /**
     * Only the first entry is ever shown, but a non-empty list alone shifts every later row down
     * by one.
     */
    private List<ItemBannerInfo> bannerInfos;
    /**
     * Created once in the constructor and handed back for every filter row request.
     */
    FilterViewHolder filterViewHolder;

    public DiscoveryTopicAdapter(Context context) {
        super(context);
        this.context = context;
        this.mBottomCount = 1;
        this.discoveryInfos = new ArrayList();
        this.bannerInfos = new ArrayList();
        // Must follow the context assignment, since the holder's constructor builds its layout
        // manager from this adapter's context; it is inflated without a parent because no list
        // exists yet.
        this.filterViewHolder = new FilterViewHolder(this.mLayoutInflater.inflate(R.layout.item_designer_choose, (ViewGroup)null, false));
    }

    public void setTopicData(List<BannerQuestion> topicData, boolean isNeedClear) {
        // With isNeedClear false the new topics are appended; true replaces the list.
        if (isNeedClear) {
            this.discoveryInfos.clear();
        }
        this.discoveryInfos.addAll(topicData);
        this.notifyDataSetChanged();
    }

    public void setBannerData(List<ItemBannerInfo> bannerInfos) {
        this.bannerInfos.clear();
        this.bannerInfos.addAll(bannerInfos);
        this.notifyDataSetChanged();
    }

    public void setFilterData(List<String> optionals) {
        // Goes straight to the shared filter row's adapter; the outer list is not refreshed.
        this.filterViewHolder.filterAdapter.setData(optionals);
    }

    // Content rows: optional banner first, then the filter row, then the topics.
    public int getItemViewType(int position) {
        int itemViewType = super.getItemViewType(position);
        // Only base type 9998 is remapped; other types pass through. With a banner, positions 0, 1
        // and 2 give banner, filter and topic; without one, 0 is the filter and 1 onward are
        // topics.
        if (itemViewType == 9998) {
            if (this.bannerInfos.size() != 0) {
                if (position == 0) {
                    itemViewType = -1;
                } else if (position == 1) {
                    itemViewType = -2;
                } else {
                    itemViewType = -3;
                }
            } else if (position == 0) {
                itemViewType = -2;
            } else {
                itemViewType = -3;
            }
        }
        return itemViewType;
    }

    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        // A new banner or topic holder is inflated each time, but the filter type always gets the
        // prebuilt holder.
        return viewType == -1 ? new BannerViewHolder(this.mLayoutInflater.inflate(R.layout.item_banner_view, parent, false)) : viewType == -2 ? this.filterViewHolder : new DiscoveryTopicViewHolder(this.mLayoutInflater.inflate(R.layout.discovery_card_topic, parent, false));
    }

    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(this.mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    public int getContentItemCount() {
        // Topics plus the fixed leading rows: 10 topics with a banner give 12, without one 11.
        return this.bannerInfos.size() != 0 ? (this.discoveryInfos == null ? 0 : this.discoveryInfos.size()) + 2 : (this.discoveryInfos == null ? 0 : this.discoveryInfos.size()) + 1;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Filter and footer holders fall through untouched; only banner and topic rows are bound
        // per position.
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            // Only the first banner is displayed; its view is sized from BitmapUtils' width and
            // height for that URL before the image is set.
            String imageUrl = this.bannerInfos.get(0).banner;
            int width = BitmapUtils.getWidth(imageUrl);
            int height = BitmapUtils.getHeight(imageUrl);
            DensityUtil.fitViewForDisplayPart(viewHolder.simpleDraweeView, width, height, 1);
            viewHolder.simpleDraweeView.setImageURI(imageUrl);
            // The listener reads the first banner when clicked, not when bound, so it follows any
            // later setBannerData call.
            viewHolder.simpleDraweeView.setOnClickListener(v -> {
                NetRequestUtil.bannerStatic(this.bannerInfos.get(0).id, -1, " question_top_banner");
                ModuleSwticherAdapter.actionAction(this.context, this.bannerInfos.get(0).link);
            });
        } else if (holder instanceof DiscoveryTopicViewHolder) {
            BannerQuestion bannerQuestion;
            // Mirrors getItemViewType: with a banner, position 2 maps to topic 0; without one,
            // position 1 does.
            if (this.bannerInfos.size() != 0) {
                bannerQuestion = (BannerQuestion) this.discoveryInfos.get(position - 2);
            } else {
                bannerQuestion = (BannerQuestion) this.discoveryInfos.get(position - 1);
            }
            holder.itemView.setTag(R.id.tag_item, bannerQuestion);
            ((DiscoveryTopicViewHolder) holder).setTopicInfo(bannerQuestion, false);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl)
        RelativeLayout relativeLayout;
        @BindView(R.id.ivPhoto)
        SimpleDraweeView simpleDraweeView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv)
        RecyclerView recyclerView;
        public LinearLayoutManager linearLayoutManager;
        private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Broadcasts the first visible filter item and its offset so other filter rows can sync.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstItem = FilterViewHolder.this.linearLayoutManager.findFirstVisibleItemPosition();
                View view = FilterViewHolder.this.linearLayoutManager.findViewByPosition(firstItem);
                // Posted on every scroll callback. When nothing is laid out the first position is
                // RecyclerView.NO_POSITION and, with no view for it, the offset falls back to 0.
                EventBus.getDefault().post(new PositionEvent(firstItem, view == null ? 0 : view.getLeft(), 1));
            }
        };
        public FilterAdapter filterAdapter;

        FilterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.linearLayoutManager = new LinearLayoutManager(DiscoveryTopicAdapter.this.context);
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, so filter options scroll sideways.
            this.linearLayoutManager.setOrientation(0);
            this.recyclerView.setLayoutManager(this.linearLayoutManager);
            this.filterAdapter = new FilterAdapter(view.getContext(), false);
            this.recyclerView.setAdapter(this.filterAdapter);
            this.recyclerView.addOnScrollListener(this.onScrollListener);
            // Set during the adapter's own constructor, so mFilterAdapter is non-null once the
            // adapter exists.
            DiscoveryTopicAdapter.this.mFilterAdapter = this.filterAdapter;
        }
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View view) {
            super(view);
        }
    }
}
