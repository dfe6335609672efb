/*
 * Feeds a RecyclerView that shows a keyword's aggregated results as a list of sections (a tag
 * cloud, a photo grid, a list of guide and article cards, and a banner), followed by one footer
 * row. Each AggregationItem's type picks the holder, and the matching bind method fills that
 * holder from the item's fields. Holders attach their click listeners once, at creation, and on
 * each click read the link or keyword back from view tags written during binding. A single
 * FromAnalysisInfo built in the constructor is passed to the nested card holders and to the photo
 * routes.
 */
package com.lorroro.m.ui.search.searchTag.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.BannerArticle;
import com.entity.BannerGuide;
import com.entity.BlankInfo;
import com.entity.ContentInfo;
import com.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.entity.PhotoListInfo;
import com.entity.Statistical;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.alvolia.commonui.widget.managerdecoration.PhotoItemDecoration;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.homepage.me.photo.PictureAdapter;
import com.lorroro.m.ui.viewHolder.AllHouseViewHolder_3_0;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.DecorationNodeArticalViewHolder;
import com.lorroro.mobile.utils.FlowTagViews;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class AggregationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null, which getItemCount treats as empty. getItemViewType and onBindViewHolder read
     * it without a null check and rely on a count of zero so that they are never called.
     */
    private List<AggregationItem> items;
    /**
     * Both inflater and context are taken from the parent in onCreateViewHolder, not in the
     * constructor. bindGuideHolder and bindPicHolder use context, so they depend on a holder
     * having been created before any bind.
     */
    private LayoutInflater inflater;
    private Context context;
    private Activity activity;
    private View.OnClickListener tagClickListener;
    /**
     * Shared analytics source for everything this adapter opens except the banner, which builds
     * its own.
     */
    private FromAnalysisInfo fromAnalysisInfo;
    private String keyword;

    /**
     * The keyword is stored on views as a tag so that the static holders' click handlers can read
     * it. It is also recorded as the "tag" parameter of the shared analytics info.
     */
    public AggregationAdapter(List<AggregationItem> items, Activity activity, String keyword, View.OnClickListener tagClickListener) {
        this.items = items;
        this.activity = activity;
        this.tagClickListener = tagClickListener;
        this.keyword = keyword;
        this.fromAnalysisInfo = new FromAnalysisInfo();
        this.fromAnalysisInfo.act_from = "TagTogether";
        fromAnalysisInfo.act_params.put("tag", keyword);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        context = parent.getContext();
        RecyclerView.ViewHolder viewHolder = null;
        // View types 1, 2, 125 and 5 map to the tag, photo, guide and banner sections. Any other
        // type, including the footer's 999, gets a BottomViewHolder.
        if (viewType == 1) {
            viewHolder = new TagHolder(inflater.inflate(R.layout.adapter_tag_list, parent, false));
        } else if (viewType == 2) {
            viewHolder = new PicHolder(inflater.inflate(R.layout.adapter_pic_list, parent, false));
        } else if (viewType == 125) {
            viewHolder = new GuideHolder(inflater.inflate(R.layout.adapter_guide_list, parent, false));
        } else if (viewType == 5) {
            viewHolder = new BannerHolder(inflater.inflate(R.layout.adapter_banner, parent, false));
        } else {
            viewHolder = BottomViewHolder.create(parent);
        }


        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // With n items the count is n + 1, and the extra row is the footer. A null or empty list
        // gives 0, so the footer never appears alone. For example, 3 items give 4 rows, and
        // position 3 is the footer.
        return items == null ? 0 : items.size() > 0 ? items.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the footer row lies past the last item, and it gets type 999.
        if (position < items.size()) {
            return items.get(position).type;
        } else {
            return 999;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is checked first because the footer position has no item, and items.get would
        // throw for it.
        if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).showNormalTime();
            ((BottomViewHolder) holder).setBackground(holder.itemView.getContext().getResources().getColor(R.color.white));
        } else {
            AggregationItem item = items.get(position);
            if (holder instanceof TagHolder) {
                bindTagHolder(item, position, (TagHolder) holder, tagClickListener);
            } else if (holder instanceof PicHolder) {
                bindPicHolder(item, position, (PicHolder) holder);
            } else if (holder instanceof GuideHolder) {
                bindGuideHolder(item, position, (GuideHolder) holder);
            } else if (holder instanceof BannerHolder) {
                bindBannerHolder(item, position, (BannerHolder) holder);
            }
        }
    }

    private void bindBannerHolder(AggregationItem item, int position, BannerHolder holder) {
        // data carries the banner image URL and link. When it is null, the image is hidden instead
        // of bound.
        AggregationItem.Banner2 b = item.data;
        if (b != null) {
            String url = b.imgUrl;
            String link = b.link;
            // size the banner to the screen width, keeping the image's proportions
            int width = DisplayUtils.getScreenWidth();
            float ratio = BitmapUtils.getImageHeight(url);
            float scale = width * BitmapUtils.getImageWidth(url) / ratio;
            int height = (int) scale;
            DisplayUtils.setViewSizeByRatio(holder.image, width, height, 1);
            holder.image.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(holder.image, url);
            // The link and keyword go into view tags because BannerHolder's listener is attached
            // once, in its constructor, and reads them back on each click.
            holder.itemView.setTag(R.id.tag_item, link);
            holder.itemView.setTag(R.id.tag_keyword, this.keyword);
        } else {
            holder.image.setVisibility(View.GONE);
        }
    }

    /**
     * Holds only the banner image. The data for a click arrives through the tags set in
     * bindBannerHolder.
     */
    static class BannerHolder extends RecyclerView.ViewHolder {
        HhzImageView image;

        public BannerHolder(View itemView) {
            super(itemView);
            image = (HhzImageView) itemView.findViewById(R.id.banner);
            itemView.setOnClickListener(v -> {
                String link = (String) itemView.getTag(R.id.tag_item);
                String keyword = (String) itemView.getTag(R.id.tag_keyword);
                // A click with an empty or missing link does nothing. Otherwise the click is
                // reported, and the link opens with a fresh FromAnalysisInfo whose source is
                // "tagTogetherBanner" and whose parameter key is "keyword", not the shared info's
                // "tag".
                if (!TextUtils.isEmpty(link)) {
                    AnalysisProxyFactory.create3(AnalysisAPI.class).reportTagTogetherLink(keyword, link);
                    FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                    fromAnalysisInfo.act_from = "TagTogether";
                    fromAnalysisInfo.from = "tagTogetherBanner";
                    fromAnalysisInfo.act_params.put("keyword", keyword);

                    LinkRouter.openLink(v.getContext(), link, "", fromAnalysisInfo, null);
                }
            });
        }
    }

    private void bindGuideHolder(AggregationItem item, int position, GuideHolder holder) {
        // Cards are rebuilt on every bind, so the old ones are removed first. Without this step, a
        // recycled holder would keep the previous item's cards as well.
        holder.guideList.removeAllViews();
        for (int i = 0; i < item.articleTogetherList.size(); i++) {
            DiscoveryInfo info = item.articleTogetherList.get(i);
            View view = null;
            // info.type picks the card: 2 is a guide card, 1 an article card and 5 a blank card,
            // and guide and blank cards share the node card layout. Any other type adds no view
            // and gets no tags.
            if (info.type == 2) {
                BannerGuide banner = info.guide;
                // Inflated with no parent, so the layout's root layout parameters are dropped, and
                // the LinearLayout supplies defaults when the view is added.
                view = LayoutInflater.from(context).inflate(R.layout.item_decoration_node_guide_card, null);
                DecorationNodeArticalViewHolder decorationNodeArticalViewHolder = new DecorationNodeArticalViewHolder(view, fromAnalysisInfo, null, null, null);
                decorationNodeArticalViewHolder.bindGuideInfoEnabled(banner, false);
                // Receives the loop index i, so the margins can depend on the card's place in the
                // list.
                decorationNodeArticalViewHolder.applyItemMargins(i, 0, 0);
                holder.guideList.addView(view);
            } else if (info.type == 1) {
                BannerArticle article = info.article;
                view = LayoutInflater.from(context).inflate(R.layout.discovery_card_allhouse_3_0, null);
                // This holder exists only to bind the article into the view and is not kept.
                new AllHouseViewHolder_3_0(view, fromAnalysisInfo).bindArticleRedirect(article, true, true);
                holder.guideList.addView(view);
            } else if (info.type == 5) {
                BlankInfo blankInfo = info.blank;
                view = LayoutInflater.from(context).inflate(R.layout.item_decoration_node_guide_card, null);
                DecorationNodeArticalViewHolder decorationNodeArticalViewHolder = new DecorationNodeArticalViewHolder(view, fromAnalysisInfo, null, null, null);
                decorationNodeArticalViewHolder.bindBlankInfoEnabled(blankInfo, false);
                decorationNodeArticalViewHolder.applyItemMargins(i, 0, 0);
                holder.guideList.addView(view);
            }

            // Each added card is tagged with a fixed type name, its index as a string ("0" for the
            // first card) and the keyword.
            if (view != null) {
                view.setTag(R.id.tag_type, "tagAggregation");
                view.setTag(R.id.tag_position, String.valueOf(i));
                view.setTag(R.id.tag_keyword, this.keyword);
            }
        }
        // isOver must not be null because equals is called on it. "0" shows the more link. Any
        // other value makes the link INVISIBLE, which keeps its space in the layout.
        if (item.isOver.equals("0")) {
            holder.moreText.setVisibility(View.VISIBLE);
        } else {
            holder.moreText.setVisibility(View.INVISIBLE);
        }
        // GuideHolder's more handler reads the keyword back from this tag.
        holder.moreText.setTag(R.id.tag_item, this.keyword);
    }

    /**
     * Holds the card container and the more link. The more listener is set once here.
     */
    static class GuideHolder extends RecyclerView.ViewHolder {
        TextView moreText;
        LinearLayout guideList;

        public GuideHolder(View itemView) {
            super(itemView);
            moreText = (TextView) itemView.findViewById(R.id.tv_more);
            guideList = (LinearLayout) itemView.findViewById(R.id.ll_list);
            // The handler receives itemView, and the class name of that view's context is passed
            // as the route source.
            moreText.setOnClickListener(v -> onGuideMoreClick(itemView));
        }

        private void onGuideMoreClick(View v) {
            String keyword = (String) moreText.getTag(R.id.tag_item);
            RouteNavigator.toRelatedArticle(v.getContext().getClass().getSimpleName(), keyword);
        }
    }

    private void bindPicHolder(AggregationItem item, int position, PicHolder holder) {
        List<PhotoListInfo> holderPhotoList = item.photoList;
        // A new PictureAdapter is made on each bind over this item's photo list. Its first
        // callback sizes the given view as a square cell for three columns with 5dp spacing, and
        // its second opens the tapped photo.
        PictureAdapter pictureAdapter = new PictureAdapter(context, holderPhotoList, false,
                v -> {
                    onPicSpacingClick(v);
                }, v -> {
            onPhotoItemClick(holderPhotoList, v);
        });
        // The grid has three columns; the holder's 5dp decoration is given the same column
        // count of 3.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        // The layout manager and adapter are replaced on every bind, so a recycled grid shows only
        // the new item's photos.
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.recyclerView.setAdapter(pictureAdapter);

        // PicHolder's click handler reads the keyword from this tag on moreText, although its
        // listener sits on the whole item view.
        holder.moreText.setTag(R.id.tag_item, this.keyword);
        // Same isOver rule as in the guide section: "0" shows the more link, any other value hides
        // it but keeps its space, and a null value throws.
        if (item.isOver.equals("0")) {
            holder.moreText.setVisibility(View.VISIBLE);
        } else {
            holder.moreText.setVisibility(View.INVISIBLE);
        }
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        TextView moreText;
        RecyclerView recyclerView;

        public PicHolder(View itemView) {
            super(itemView);
            moreText = (TextView) itemView.findViewById(R.id.tv_more);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rl_list);
            // The decoration is added once per holder so rebinding does not stack spacing.
            recyclerView.addItemDecoration(new PhotoItemDecoration(DisplayUtils.dipToPx(itemView.getContext(), 5.0F), 3, 0, 0));
            // A tap anywhere on the row, not only on moreText, opens the tag search.
            itemView.setOnClickListener(v -> onPicMoreClick(v));
        }

        private void onPicMoreClick(View view) {
            // The search opens with the keyword from moreText's tag, is_vaild set to "0",
            // "tagTogetherPhoto" as the source and AggregationFragment's simple name as the
            // caller.
            Statistical statistical = new Statistical();
            statistical.keyword = (String) moreText.getTag(R.id.tag_item);
            statistical.is_vaild = "0";
            statistical.fromAnalysisInfo.from = "tagTogetherPhoto";

            RouteNavigator.toTagSearch(AggregationFragment.class.getSimpleName(), statistical);
        }
    }

    private void bindTagHolder(AggregationItem item, int position, TagHolder holder, View.OnClickListener listener) {
        List<String> list = item.keywords;
        // The tags and the expand icon are reset because the holder may be recycled. The icon
        // shows again only if the hide listener fires for this item's tags.
        holder.flowLayout.removeAllViews();
        holder.moreIcon.setVisibility(View.GONE);
        // Limits the cloud to three lines. The listener reveals the expand icon when tags are
        // hidden, and the GONE check makes repeated calls harmless.
        holder.flowLayout.setMaxLine(3, new Flow2Layout.HideTagListener() {
            @Override
            public void onHide() {
                if (holder.moreIcon.getVisibility() == View.GONE) {
                    holder.moreIcon.setVisibility(View.VISIBLE);
                }
            }
        });
        // Every tag gets the adapter's tagClickListener, passed in through the constructor.
        FlowTagViews.addAggregationTags(list, holder.flowLayout, listener);
        // Expansion is not remembered: the next bind of this holder sets the three-line limit
        // again.
        holder.moreIcon.setOnClickListener(v -> onTagExpandClick(holder, v));
    }

    static class TagHolder extends RecyclerView.ViewHolder {
        Flow2Layout flowLayout;
        ImageView moreIcon;

        public TagHolder(View itemView) {
            super(itemView);
            flowLayout = (Flow2Layout) itemView.findViewById(R.id.fl_layout);
            moreIcon = (ImageView) itemView.findViewById(R.id.iv_more);
        }
    }

    private static void onTagExpandClick(TagHolder holder, View v) {
        // Integer.MAX_VALUE removes the line limit, and no hide listener is passed. The tapped
        // icon is then hidden.
        holder.flowLayout.setMaxLine(Integer.MAX_VALUE, null);
        v.setVisibility(View.GONE);
    }

    private void onPhotoItemClick(List<PhotoListInfo> holderPhotoList, View v) {
        // The tapped view carries its index in the photo list as an Integer tag. A missing tag
        // would throw when it is unboxed.
        int positon = (Integer) v.getTag(R.id.tag_position);
        // Videos open the quick viewer. Everything else opens the photo detail by photo_info.id.
        // Both routes use the shared analytics info.
        if (ContentInfo.isVideo(holderPhotoList.get(positon))) {
            RouteNavigator.toVideoQuickViewByPhoto(AggregationFragment.class.getSimpleName(), holderPhotoList.get(positon), fromAnalysisInfo);
        } else {
            RouteNavigator.toPhotoDetail(holderPhotoList.get(positon).photo_info.id, holderPhotoList.get(positon), false, AggregationFragment.class.getSimpleName(), fromAnalysisInfo);
        }
    }

    /**
     * Makes v a square cell for a three-column grid with 5dp spacing, matching the column count
     * and spacing of PicHolder's grid and decoration.
     */
    private static void onPicSpacingClick(View v) {
        DisplayUtils.setViewSquareByColumns(v, DisplayUtils.dipToPx(v.getContext(), 5.0F), 3);
    }
}
