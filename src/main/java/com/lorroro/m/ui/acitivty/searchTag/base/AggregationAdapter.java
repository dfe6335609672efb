/*
 * Feeds a RecyclerView of search sections, where each Aggregation's type picks one of five row
 * kinds: tag cloud, photo grid, guide list, question list or banner. getItemViewType returns that
 * type, and onCreateViewHolder inflates the matching holder. onBindViewHolder then dispatches on
 * the holder's class to an init method that fills the row from the Aggregation. Each init method
 * stores the search keyword on the section's "more" view tag, or the banner's link on its item
 * view tag. The click listeners, set up once in the holder constructors, read that tag when
 * clicked, so they always use the latest bind.
 */
package com.lorroro.m.ui.acitivty.searchTag.base;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.adapter.ModuleSwticherAdapter;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.ui.BitmapUtils;
import com.lorroro.m.ui.LayoutUtils;
import com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.DiscoveryTopicViewHolder;
import com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.GuideViewHolder;
import com.lorroro.m.ui.acitivty.searchTag.relatedGuide.GuideListActivity;
import com.lorroro.m.ui.acitivty.searchTag.relatedQA.AskActivity;
import com.lorroro.m.ui.acitivty.taglist.TagSearchResultActivity;
import com.lorroro.m.ui.adapter.PictureAdapter;
import com.lorroro.m.ui.bean.BannerGuide;
import com.lorroro.m.ui.bean.BannerQuestion;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.FlowLayout;
import com.lorroro.m.widget.PhotoItemDecoration;
import com.orhanobut.logger.Logger;

import java.util.List;

public class AggregationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the backing sections. The adapter reads them by position and keeps the caller's
     * list rather than a copy.
     */
    private List<Aggregation> list;
    private LayoutInflater mLayoutInflater;
    private Context ctx;
    private Activity mActivity;
    private String keyword;

    public AggregationAdapter(List<Aggregation> list, Activity activity, String keyword) {
        this.list = list;
        mActivity = activity;
        this.keyword = keyword;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater and context are refreshed from the parent on each create call. The init
        // methods use ctx, so they rely on some holder having been created first.
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        ctx = parent.getContext();
        // viewType comes straight from Aggregation.type through getItemViewType, so type 3, for
        // example, yields a GuideHolder inflated from adapter_guide_list.
        if (viewType == 1) {
            return new TagHolder(mLayoutInflater.inflate(R.layout.adapter_tag_list, parent, false));
        } else if (viewType == 2) {
            return new PicHolder(mLayoutInflater.inflate(R.layout.adapter_pic_list, parent, false));
        } else if (viewType == 3) {
            return new GuideHolder(mLayoutInflater.inflate(R.layout.adapter_guide_list, parent, false));
        } else if (viewType == 4) {
            return new AskeHolder(mLayoutInflater.inflate(R.layout.adapter_ask_list, parent, false));
        } else if (viewType == 5) {
            return new BannerHolder(mLayoutInflater.inflate(R.layout.adapter_banner, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Aggregation aggregation = list.get(position);
        if (holder instanceof TagHolder) {
            initTag(aggregation, position, (TagHolder)holder);
        } else if (holder instanceof PicHolder) {
            initPic(aggregation, position, (PicHolder)holder);
        } else if (holder instanceof GuideHolder) {
            initGuide(aggregation, position, (GuideHolder)holder);
        } else if (holder instanceof AskeHolder) {
            initAsk(aggregation, position, (AskeHolder)holder);
        } else if (holder instanceof BannerHolder) {
            initBanner(aggregation, position, (BannerHolder)holder);
        }
    }

    private void initBanner(Aggregation aggregation, int position, BannerHolder holder) {
        if (aggregation.data != null) {
           final String url = aggregation.data.img_url;
           final String link = aggregation.data.link;
            // The height is scaled so the banner fills the screen width at the image's aspect
            // ratio. For example, a 750x300 image on a 1080-wide screen gives 1080*300/750 = 432.
            int widthScreen = JApplication.displayWidth;
            float oldwidth = BitmapUtils.getWidth(url);
            float oldHeight = BitmapUtils.getHeight(url);
            float newHeight = widthScreen * oldHeight / oldwidth;
            Logger.t("tester").d("~~~" + url + "~~~");
            DensityUtil.fitViewForDisplayPart(holder.banner, widthScreen, (int) newHeight, 1);
            holder.banner.setVisibility(View.VISIBLE);
            holder.banner.setImageURI(Uri.parse(url));
            // The link is stored on the item view so the BannerHolder click listener can pass it
            // to ModuleSwticherAdapter.actionAction.
            holder.itemView.setTag(R.id.iv_tag, link);
        } else {
            // Without data only the banner view is hidden; the item view and its tag are left as
            // they were.
            holder.banner.setVisibility(View.GONE);
        }
    }

    private void initAsk(Aggregation aggregation, int position, AskeHolder holder) {
        // Rows are cleared first because a recycled holder still holds the cards added by its
        // previous bind.
        holder.llList.removeAllViews();
        if (aggregation.ask_list!=null&&aggregation.ask_list.size()!=0) {
            holder.itemView.setVisibility(View.VISIBLE);
            for (int i = 0; i < aggregation.ask_list.size(); i++) {
                BannerQuestion bannerQuestion = aggregation.ask_list.get(i);
                // Each question gets a freshly inflated discovery_card_topic card, filled through
                // DiscoveryTopicViewHolder and added in list order.
                View view = LayoutInflater.from(ctx).inflate(R.layout.discovery_card_topic, null);
                DiscoveryTopicViewHolder discoveryTopicViewHolder = new DiscoveryTopicViewHolder(view);
                discoveryTopicViewHolder.setTopicInfo(bannerQuestion, false);
                holder.llList.addView(view);
            }
        } else {
            // A null or empty ask_list hides the whole row, not just the list.
            holder.itemView.setVisibility(View.GONE);
        }
        // When is_over is "0" the more link is shown; any other value makes it INVISIBLE, so it
        // keeps its space instead of collapsing.
        if (aggregation.is_over.equals("0")) {
            holder.tvMore.setVisibility(View.VISIBLE);
        } else {
            holder.tvMore.setVisibility(View.INVISIBLE);
        }
        // AskeHolder's listener reads this keyword tag to open AskActivity for the same search.
        holder.tvMore.setTag(R.id.iv_tag, keyword);
    }

    private void initGuide(Aggregation aggregation, int position, GuideHolder holder) {
        holder.llList.removeAllViews();
        // Each guide becomes a discovery_card_guide card filled through GuideViewHolder; llList
        // was emptied just before, so rebinding does not duplicate cards.
        for (int i = 0; i < aggregation.guide_list.size(); i++) {
            BannerGuide bannerGuide = aggregation.guide_list.get(i);
            View view = LayoutInflater.from(ctx).inflate(R.layout.discovery_card_guide, null);
            GuideViewHolder guideViewHolder = new GuideViewHolder(view);
            guideViewHolder.setGuideInfo(bannerGuide, false);
            holder.llList.addView(view);
        }
        if (aggregation.is_over.equals("0")) {
            holder.tvMore.setVisibility(View.VISIBLE);
        } else {
            holder.tvMore.setVisibility(View.INVISIBLE);
        }
        holder.tvMore.setTag(R.id.iv_tag, keyword);
    }

    private void initTag(Aggregation aggregation, int position, TagHolder holder) {
        List<String> tags = aggregation.keywords;
        holder.flLayout.removeAllViews();//remove 避免每次调用都重复添加
        LayoutUtils.initSearchResLayout(tags, mActivity, holder.flLayout);
        // After filling, getMaxLines is compared with 3. At most 3 hides the expand arrow; more
        // caps the layout at 3 lines and shows the arrow.
        if (holder.flLayout.getMaxLines() <= 3) {
            holder.ivMore.setVisibility(View.GONE);
        } else {
            holder.flLayout.setMaxLines(3);
            holder.ivMore.setVisibility(View.VISIBLE);
        }
        // Tapping the arrow lifts the cap to Integer.MAX_VALUE so every line shows. Each bind
        // replaces the previous listener.
        holder.ivMore.setOnClickListener(v -> {
            holder.flLayout.setMaxLines(Integer.MAX_VALUE);
        });

    }

    private void initPic(Aggregation aggregation, int position, PicHolder holder) {
        List<RowsInfo> list = aggregation.photo_list;
        // Every bind attaches a new PictureAdapter and a three-column GridLayoutManager, replacing
        // whatever a recycled holder showed. The spacing decoration is not added here because the
        // holder constructor already adds it.
        PictureAdapter adapter = new PictureAdapter(ctx, list, 0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ctx, 3);
        holder.rlList.setLayoutManager(gridLayoutManager);
        holder.rlList.setAdapter(adapter);
        // PicHolder's click listener reads this keyword tag to launch TagSearchResultActivity.
        holder.tvMore.setTag(R.id.iv_tag,keyword);
        if (aggregation.is_over.equals("0")) {
            holder.tvMore.setVisibility(View.VISIBLE);
        } else {
            holder.tvMore.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the section's raw type, which must be 1 to 5 for onCreateViewHolder to produce a
        // holder.
        return list.get(position).type;
    }

    /**
     * Tag cloud row: flLayout holds the keyword views and ivMore expands it past three lines.
     */
    static class TagHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_layout)
        FlowLayout flLayout;
        @BindView(R.id.iv_more)
        ImageView ivMore;

        public TagHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_list)
        RecyclerView rlList;
        @BindView(R.id.tv_more)
        TextView tvMore;

        public PicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The decoration is added once per holder so rebinding does not stack spacing.
            PhotoItemDecoration discoverItemDecoration = new PhotoItemDecoration(DensityUtil.dip2px(itemView.getContext(), 5), 3, 0, 1);
            rlList.addItemDecoration(discoverItemDecoration);
            // The whole item, not just tvMore, opens the tag search. It uses the keyword stored on
            // tvMore's tag and passes "findSearchTag" as the third argument.
            itemView.setOnClickListener(view -> {
                TagSearchResultActivity.LaunchActivity(view.getContext(), (String) tvMore.getTag(R.id.iv_tag),"findSearchTag");
            });
        }
    }

    static class GuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_list)
        LinearLayout llList;
        @BindView(R.id.tv_more)
        TextView tvMore;

        public GuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once here and reads the tag when clicked, so it uses whatever
            // keyword initGuide last stored.
            tvMore.setOnClickListener(v -> {
                GuideListActivity.LanuchGuideActivity(itemView.getContext(),(String) tvMore.getTag(R.id.iv_tag));
            });
        }
    }

    static class AskeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_list)
        LinearLayout llList;
        @BindView(R.id.tv_more)
        TextView tvMore;

        public AskeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvMore.setOnClickListener(v -> {
                AskActivity.LanuchAggregationActivity(itemView.getContext(),(String) tvMore.getTag(R.id.iv_tag));
            });
        }
    }

    static class BannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        SimpleDraweeView banner;

        public BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The link is read when clicked, so after a rebind the click follows the newest
            // banner.
            itemView.setOnClickListener(v -> {
                ModuleSwticherAdapter.actionAction(v.getContext(), (String) itemView.getTag(R.id.iv_tag));
            });
        }
    }
}
