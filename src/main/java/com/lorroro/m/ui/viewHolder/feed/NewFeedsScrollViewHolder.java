/*
 * Shows a horizontally scrolling strip of banners or goods, with an optional title row, inside a
 * feed list item. The constructor sets up the inner RecyclerView with one nested adapter. `type`
 * decides what that adapter holds: 1002 means banners, 5000 means goods. `tab` decides spacing,
 * image sizes, image loading and click reporting. Callers fill the strip through
 * bindScroll/bindContent, bindBanners or bindImageGoods, which update the header views and replace
 * the adapter's list. Item and "more" clicks open links through LinkRouter and send analytics
 * events. For banner strips, an idle-scroll listener also reports the slide direction against the
 * scroll id stored by bindScroll.
 */
package com.lorroro.m.ui.viewHolder.feed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Optional;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.ImageGoodsInfo;
import com.entity.ItemBannerInfo;
import com.entity.MallGoodsInfo;
import com.entity.RollingLaternInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.ui.viewHolder.FeedImageGoodsViewHolder;
import com.lorroro.mobile.utils.RandomColorUtils;
import com.lorroro.mobile.utils.ScrollPauseFrescoListener;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

import analysis.AnalysisReporter;

public class NewFeedsScrollViewHolder extends RecyclerView.ViewHolder {
    LinearLayout linRollingLantern;
    TextView title;
    TextView tvGo;
    View lineView;
    RecyclerView rollingLantern;
    RelativeLayout titleLayout;
    HhzImageView icon;
    /**
     * Created once per holder and reused across binds; each set call on it replaces its list and
     * rebinds every visible item.
     */
    private BannerAdapter adapter;
    /**
     * Read by onCreateViewHolder when goods holders are created, so it must be set before the
     * first goods layout pass; holders already created keep the listener they were built with.
     */
    private View.OnClickListener goodsClickListener;
    /**
     * Passed as the source to every LinkRouter.openLink call here; it is "feed" for tab 1,
     * "recommend" for tab 3 and null for every other tab.
     */
    private String source;
    /**
     * 1002 makes the adapter show banners and enables the slide-report listener, 5000 makes it
     * show goods; any other value leaves the adapter with zero items.
     */
    public int type;
    public int tab;
    private LinearLayoutManager layoutManager;
    /**
     * Used only by the goods "more" click; the three-argument constructor supplies a fresh empty
     * instance.
     */
    private FromAnalysisInfo analysisInfo;

    public NewFeedsScrollViewHolder(View convertView, int type, int tab) {
        this(convertView, type, tab, new FromAnalysisInfo());
    }

    /**
     * These constants are compared against `tab`, not `type`: TYPE_4 in the decoration check,
     * TYPE_1/3/6 in bindScroll.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_3 = 3;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_4 = 4;
    public static final int TYPE_7 = 7;

    public NewFeedsScrollViewHolder(View convertView, int type, int tab, FromAnalysisInfo analysisInfo) {
        super(convertView);

        linRollingLantern = (LinearLayout) convertView.findViewById(R.id.lin_rolling_lantern);
        title = (TextView) convertView.findViewById(R.id.title);
        tvGo = (TextView) convertView.findViewById(R.id.tvGo);
        lineView = convertView.findViewById(R.id.tv_line);
        rollingLantern = (RecyclerView) convertView.findViewById(R.id.rolling_lantern);
        titleLayout = (RelativeLayout) convertView.findViewById(R.id.rl_title);
        icon = (HhzImageView) convertView.findViewById(R.id.ivIcon);
        this.type = type;
        this.tab = tab;
        this.analysisInfo = analysisInfo;
        adapter = new BannerAdapter(rollingLantern.getContext(), tab);
        // Must run before setAdapter below, because the decoration is added only while
        // getAdapter() is still null; swapping the two lines would drop all item spacing.
        setupRecyclerView();
        rollingLantern.setAdapter(adapter);
        if (1 == tab) {
            source = "feed";
        } else if (3 == tab) {
            source = "recommend";
        }
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rollingLantern.setLayoutManager(layoutManager);
        rollingLantern.addOnScrollListener(new ScrollPauseFrescoListener());
        // scrollListener is already assigned here, because field initialisers run before the
        // constructor body that calls this method.
        if (type == 1002) {
            //这个滚动监听是行为分析用的
            rollingLantern.addOnScrollListener(scrollListener);
        }
        if (tab == 3 || tab == 5) {
            itemView.setBackgroundResource(0);
        }

        // Spacing per item in px: 16dp before the first item for tabs 1/3/5/6 (20dp for tab 7),
        // then a tab-specific gap after each item. For example, tab 1 gives 10dp between items.
        RecyclerView.ItemDecoration recycleItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    if (tab == 1 || tab == 3 || tab == 5 || tab == 6) {
                        outRect.left = DisplayUtils.dipToPxSystem(16);
                    } else if (tab == 7) {
                        outRect.left = DisplayUtils.dipToPxSystem(20);
                    }
                }

                //设置不同样式的间距
                if (tab == 1) {
                    outRect.right = DisplayUtils.dipToPxSystem(10);
                } else if (tab == 3 || tab == 5) {
                    outRect.right = DisplayUtils.dipToPxSystem(5);
                } else if (tab == 6) {
                    outRect.right = DisplayUtils.dipToPxSystem(5);
                } else if (tab == 7) {
                    outRect.right = DisplayUtils.dipToPxSystem(20);
                } else {
                    outRect.right = DisplayUtils.dipToPxSystem(13);
                }

                // The last item's right gap replaces the per-tab gap set above; with a single item
                // it gets both the first-item left inset and this right inset.
                if (position == parent.getAdapter().getItemCount() - 1) {
                    if (tab == 3 || tab == 5) {
                        outRect.right = DisplayUtils.dipToPxSystem(16);
                    } else {
                        outRect.right = DisplayUtils.dipToPxSystem(17);
                    }
                }


                // Runs only when the layout manager has been replaced by a GridLayoutManager,
                // since setupRecyclerView installs a LinearLayoutManager; it also resizes the
                // item's picture as a side effect.
                if (parent.getLayoutManager() instanceof GridLayoutManager) {
                    GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
                    View pic = view.findViewById(R.id.pic_view);

                    ViewGroup.LayoutParams params = pic.getLayoutParams();
                    float sidMargin = 88;
                    // Four columns share the screen minus 88dp. For example, a 1080px screen at
                    // density 3 loses 264px, giving 204px wide and 240px tall pictures.
                    float itemWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(view.getContext(), sidMargin)) / 4;
                    params.height = (int) (1.18f * itemWidth);
                    params.width = (int) itemWidth;
                    pic.setLayoutParams(params);
                    outRect.bottom = DisplayUtils.dipToPxSystem(8);
                    // The item whose position leaves remainder 3 (the fourth column with a span
                    // count of 4) gets no right gap.
                    if (position % lm.getSpanCount() == 3) {
                        outRect.right = 0;
                    }
                }
            }
        };
        // Tab 4 strips get no decoration at all, so their items sit with no added gaps.
        if (rollingLantern.getAdapter() == null && tab != TYPE_4) {
            rollingLantern.addItemDecoration(recycleItemDecoration);
        }
    }

    /**
     * Shared with scrollListener: reset to "" after each report so a still, unmoved strip reports
     * nothing.
     */
    private String scrollDirection = "";
    /**
     * The outer holder's scroll id, set only by bindScroll and used for slide reports; the adapter
     * keeps its own copy for click reports.
     */
    private String scrollId;
    private int lastScrollOffset;

    /**
     * On each stop, compares the new estimated offset with the one stored at the previous stop. If
     * it grew (e.g. 0 to 720), it reports "left", and if it shrank it reports "right", along with
     * the first visible position.
     */
    private RecyclerView.OnScrollListener scrollListener = new ScrollPauseFrescoListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                lastScrollOffset = computeScrollOffset();
                if (scrollOffset < lastScrollOffset) {
                    scrollDirection = "left";
                } else if (scrollOffset > lastScrollOffset) {
                    scrollDirection = "right";
                }
                if (!"".equals(scrollDirection)) {
                    AnalysisProxyFactory.create3(AnalysisAPI.class)
                            .reportBannerSlideRotate(scrollDirection, layoutManager.findFirstVisibleItemPosition() + "", scrollId);
                }
                scrollDirection = "";
                // Stored as the baseline for the next stop; bindScroll resets it to 0 so a new
                // scroll is measured from the start.
                scrollOffset = lastScrollOffset;
            }
        }
    };

    private int scrollOffset;

    /**
     * Estimates horizontal scroll as if every item were as wide as the first visible one. For
     * example, position 2, width 300 and left -120 give 2*300+120 = 720. With no visible view,
     * width and left fall back to 0 and the result is 0.
     */
    private int computeScrollOffset() {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        View view = layoutManager.findViewByPosition(firstItem);
        int itemWidth = Optional.ofNullable(view)
                .map(v -> v.getWidth())
                .orElse(0);
        int itemLeft = Optional.ofNullable(view)
                .map(v -> v.getLeft())
                .orElse(0);
        return firstItem * itemWidth - itemLeft;
    }


    /**
     * Reads the outer `type` to pick the data list and the holder kind, and uses its own `tab`
     * copy for styling.
     */
    class BannerAdapter extends RecyclerView.Adapter {
        private ArrayList<ItemBannerInfo> banners = new ArrayList<>();
        private ArrayList<HZUserInfo> users = new ArrayList<>();
        private ArrayList<MallGoodsInfo> goods = new ArrayList<>();
        private int tab = 1;
        private LayoutInflater inflater;
        private String goodsId;
        /**
         * Set by setBanners and read at click time by both banner holder kinds; bindBanners sets
         * it to "".
         */
        private String scrollId;

        BannerAdapter(Context context, int tab) {
            inflater = LayoutInflater.from(context);
            this.tab = tab;
        }

        @Override
        public int getItemCount() {
            // Only banners or goods are counted, matching `type`; users stored by setUsers never
            // change the count.
            if (type == 1002) {
                return banners.size();
            } else if (type == 5000) {
                return goods.size();
            } else {
                return 0;
            }
        }

        /**
         * Copies the given list into the adapter's own list; the full notify rebinds every holder,
         * so bind-time positions stay current.
         */
        public void setBanners(List<ItemBannerInfo> banners, String scrollId) {
            this.scrollId = scrollId;
            NewFeedsScrollViewHolder.BannerAdapter.this.banners.clear();
            NewFeedsScrollViewHolder.BannerAdapter.this.banners.addAll(banners);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // For banner strips the holder class, chosen in onCreateViewHolder by tab, decides
            // which bind runs; only the tab 4 holder gets no scroll id at bind.
            if (type == 1002) {
                if (holder instanceof LanternViewHolder) {
                    LanternViewHolder viewHolder = (LanternViewHolder) holder;
                    viewHolder.bind(banners.get(position), position, scrollId);
                } else if (holder instanceof HelloRollingViewHolder) {
                    HelloRollingViewHolder viewHolder = (HelloRollingViewHolder) holder;
                    viewHolder.bind(banners.get(position), position);
                }
            } else if (type == 5000) {
                FeedImageGoodsViewHolder viewHolder = (FeedImageGoodsViewHolder) holder;
                viewHolder.bindGoods(goods.get(position), goodsId);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The tab 4 holder reads the adapter's current scrollId on each click, so a rebind to
            // another scroll is reported correctly.
            if (type == 1002) {
                if (tab == 4) {
                    return new HelloRollingViewHolder(inflater.inflate(R.layout.item_hello_rolling, parent, false), scrollId);
                } else {
                    return new LanternViewHolder(inflater.inflate(R.layout.item_rolling_lantern_item, parent, false), tab);
                }

            } else if (type == 5000) {
                // goodsClickListener is read here, at holder creation, not at bind.
                return FeedImageGoodsViewHolder.create(parent, goodsClickListener);
            } else {
                return null;
            }
        }

        /**
         * The id is handed to every goods holder on bind; it is stored before the notify so the
         * rebind sees it.
         */
        public void setGoods(List<MallGoodsInfo> goodsList, String id) {
            NewFeedsScrollViewHolder.BannerAdapter.this.goodsId = id;
            NewFeedsScrollViewHolder.BannerAdapter.this.goods.clear();
            NewFeedsScrollViewHolder.BannerAdapter.this.goods.addAll(goodsList);
            notifyDataSetChanged();
        }

        public void setUsers(List<HZUserInfo> users) {
            NewFeedsScrollViewHolder.BannerAdapter.this.users.clear();
            NewFeedsScrollViewHolder.BannerAdapter.this.users.addAll(users);
            notifyDataSetChanged();
        }

        /**
         * Banner card for every tab except 4. Its picture size is fixed at creation from the tab,
         * and its click handler is rebuilt on each bind.
         */
        class LanternViewHolder extends RecyclerView.ViewHolder {
            HhzImageView pic;
            LinearLayout background;

            LanternViewHolder(View convertView, int tab) {
                super(convertView);
                pic = (HhzImageView) convertView.findViewById(R.id.pic_view);
                background = (LinearLayout) convertView.findViewById(R.id.llLanternBg);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pic.getLayoutParams();
                // Tabs 1/3/5 get 140x70dp pictures and tab 6 gets 95x50dp; other tabs keep the
                // size from the layout.
                if (tab == 1 || tab == 3 || tab == 5) {
                    params.width = DisplayUtils.dipToPxSystem(140);
                    params.height = DisplayUtils.dipToPxSystem(70);
                } else if (tab == 6) {
                    params.width = DisplayUtils.dipToPxSystem(95);
                    params.height = DisplayUtils.dipToPxSystem(50);
                }
                pic.setLayoutParams(params);
            }

            public void bind(ItemBannerInfo data, int position, String scrollId) {
                if (tab == 3 || tab == 5 || tab == 6) {
                    background.setBackgroundResource(0);
                }
                // Tab 5 loads cover_pic_url instead of banner, and tab 3 shows a random
                // placeholder colour while loading. Tabs other than 1/3/5/6 load no image.
                if (tab == 1) {
                    BaseHhzImageLoader.loadImage(pic, data.banner);
                } else if (tab == 6) {
                    BaseHhzImageLoader.loadImage(pic, data.banner);
                } else if (tab == 3) {
                    BaseHhzImageLoader.loadPlaceholderImage(pic, data.banner, RandomColorUtils.INSTANCE.randomColor());
                } else if (tab == 5) {
                    BaseHhzImageLoader.loadImage(pic, data.cover_pic_url);
                }
                // The lambda captures data, position and scrollId from this bind, and the reported
                // position is 1-based.
                pic.setOnClickListener(view1 -> {
                    VdsAgent.lambdaOnClick(view1);
                    FromAnalysisInfo info = new FromAnalysisInfo();
                    info.act_from = data.statType;
                    info.act_params.put("banner_id", data.id);
                    // Tab 5 reports against the topic id tagged on the outer item, and sends
                    // nothing if that tag is empty. An empty banner id counts as the "more" entry.
                    if (tab == 5) {
                        // the tag sits on the outer holder's item view
                        String topicId = (String) NewFeedsScrollViewHolder.this.itemView.getTag(R.id.tag_type);
                        if (!TextUtils.isEmpty(topicId)) {
                            if (TextUtils.isEmpty(data.id)) {
                                AnalysisProxyFactory.create3(AnalysisAPI.class).clickTypePart("sitem_more", topicId);
                            } else {
                                AnalysisProxyFactory.create3(AnalysisAPI.class).clickPartObject("sitem_detail", topicId, data.id);
                            }
                        }
                    } else {
                        AnalysisProxyFactory.create3(AnalysisAPI.class).reportBannerClickScroll(data.id, (position + 1) + "", scrollId, data.statType);
                    }
                    // Both stat-sign reports run for every tab before the link opens.
                    AnalysisReporter.reportStat(data.statSign);
                    ApiProxyFactory.getProxy(GioApi.class).trackBannerStatSign("banner_clk", data.id, data.statSign);
                    LinkRouter.openLink(itemView.getContext(), data.link, source, info, null);
                });
            }
        }

        /**
         * Banner card for tab 4. Its click listener is set once at creation, so bind stores the
         * data and position in view tags for the click to read back.
         */
        class HelloRollingViewHolder extends RecyclerView.ViewHolder {
            HhzImageView banner;

            HelloRollingViewHolder(View convertView, String scrollId) {
                super(convertView);
                banner = (HhzImageView) convertView.findViewById(R.id.ivBanner);
                itemView.setOnClickListener(v -> onItemClick(BannerAdapter.this.scrollId, v));
            }

            public void bind(ItemBannerInfo data, int position) {
                BaseHhzImageLoader.loadImage(banner, data.banner);
                itemView.setTag(R.id.tag_item, data);
                itemView.setTag(R.id.tag_position, position);
            }

            /**
             * Requires bind to have set both tags before any click. The link opens first and the
             * click report follows, with a 1-based position.
             */
            private void onItemClick(String scrollId, View view) {
                VdsAgent.lambdaOnClick(view);
                ItemBannerInfo data = (ItemBannerInfo) view.getTag(R.id.tag_item);
                FromAnalysisInfo info = new FromAnalysisInfo();
                info.act_from = data.statType;
                info.act_params.put("banner_id", data.id);
                LinkRouter.openLink(view.getContext(), data.link, source, info, null);
                AnalysisProxyFactory.create3(AnalysisAPI.class).reportBannerClickScroll(data.id, ((int) view.getTag(R.id.tag_position) + 1) + "", scrollId, data.statType);
            }
        }
    }

    /**
     * Reports the goods "more" click, then opens the link with the analysisInfo given at
     * construction.
     */
    private void onGoodsClick(ImageGoodsInfo data, View v) {
        VdsAgent.lambdaOnClick(v);
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickTukuGoodsSaleMore(data.id, "tuku_vert");
        LinkRouter.openLink(v.getContext(), data.link, source, analysisInfo, null);
    }

    /**
     * Fills the header with fixed text and makes the goods list, keyed by data.id, the adapter
     * content; the goods appear only when type is 5000.
     */
    public void bindImageGoods(ContentInfo content) {
        ImageGoodsInfo data = content.goods;
        title.setText("住友都在买");
        title.getPaint().setFakeBoldText(true);
        tvGo.setText("更多");
        tvGo.setTextColor(tvGo.getResources().getColor(R.color.black));
        // Removes any arrow a previous bindScroll left on this recycled view.
        tvGo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        AnalysisReporter.reportViewClick(data.statSign, tvGo);
        tvGo.setOnClickListener(v -> onGoodsClick(data, v));
        adapter.setGoods(data.goods_list, data.id);
        itemView.setBackgroundResource(R.mipmap.bg_feed_imagegoods);
    }

    public void bindContent(ContentInfo content) {
        bindScroll(content.scroll);
    }

    /**
     * Sets up the header only for tabs 1/3/6; other tabs keep their current title-row and "more"
     * visibility. It then hands the list and scroll id to the adapter.
     */
    public void bindScroll(RollingLaternInfo scroll) {
        if (TextUtils.isEmpty(scroll.icon)) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            // The icon is sized at a third of the dimensions BitmapUtils reads from scroll.icon,
            // converted from dp to px.
            float imageHeight = BitmapUtils.getImageHeight(scroll.icon);
            float imageWidth = BitmapUtils.getImageWidth(scroll.icon);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) icon.getLayoutParams();
            int height = DisplayUtils.dipToPxSystem(imageWidth / 3);
            int width = DisplayUtils.dipToPxSystem(imageHeight / 3);
            params.height = height;
            params.width = width;
            icon.setLayoutParams(params);
            BaseHhzImageLoader.loadImage(icon, scroll.icon);
        }

        title.setText(scroll.name);
        // Updates the outer scroll id used by slide reports, and resets the offset baseline so the
        // first stop after a rebind compares against 0.
        scrollId = scroll.scroll_id;
        scrollOffset = 0;

        if (tab == TYPE_1 || tab == TYPE_3 || tab == TYPE_6) {
            if (TextUtils.isEmpty(scroll.name)) {
                titleLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(titleLayout, View.GONE);
            } else {
                titleLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(titleLayout, View.VISIBLE);
            }
            if (TextUtils.isEmpty(scroll.link)) {
                tvGo.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvGo, View.GONE);
            } else {
                tvGo.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvGo, View.VISIBLE);
                Drawable drawable = tvGo.getContext().getResources().getDrawable(R.mipmap.icon_arrows_right_gray);
                // An empty `more` falls back to the string resource see_all_note.
                if (TextUtils.isEmpty(scroll.more)) {
                    tvGo.setText(tvGo.getContext().getResources().getString(R.string.see_all_note));
                } else {
                    tvGo.setText(scroll.more);
                }
                tvGo.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                tvGo.setOnClickListener(v -> onRollingMoreClick(scroll, v));
            }
            // Tab 6 hides the divider line.
            if (tab == 6) {
                lineView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(lineView, View.GONE);
            }
        }
        adapter.setBanners(scroll.list, scroll.scroll_id);
    }

    /**
     * Hides the divider and "more" link and passes an empty scroll id; the outer scrollId and
     * offset baseline are left as they were.
     */
    public void bindBanners(List<ItemBannerInfo> list) {
        lineView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(lineView, View.GONE);
        tvGo.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tvGo, View.GONE);
        adapter.setBanners(list, "");
    }

    private void onRollingMoreClick(RollingLaternInfo data, View v) {
        VdsAgent.lambdaOnClick(v);
        // Reports "-2" with the scroll id, then opens the link with no analysis info.
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickRotate("-2", data.scroll_id);
        LinkRouter.openLink(itemView.getContext(), data.link, source, null, null);
    }

    /**
     * Must be called before the adapter creates goods holders; later calls affect only holders
     * created afterwards.
     */
    public void setGoodsClickListener(View.OnClickListener goodsClickListener) {
        this.goodsClickListener = goodsClickListener;
    }
}
