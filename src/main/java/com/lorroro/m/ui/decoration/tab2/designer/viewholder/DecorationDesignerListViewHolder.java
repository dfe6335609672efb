/*
 * Binds one designer or company entry of a decoration list into an inflated row: avatar, name,
 * tags, fee, badges, ranking and a horizontal strip of recent photos. bind fills the fixed views
 * first and ends with bindPhotos, which rebuilds the photo strip's layout manager, adapter and
 * look-more view on every call. A click on the designer block and a full pull-and-release of the
 * photo strip both go to the listener given at construction, with the holder's current layout
 * position. The item and its position are also stored as view tags on the designer block and on
 * the strip.
 */
package com.lorroro.m.ui.decoration.tab2.designer.viewholder;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.widget.JellyLayout;
import com.lorroro.m.R;
import com.lorroro.m.ui.decoration.tab2.DecorationListClickListener;
import com.lorroro.mobile.utils.FlowTagViews;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import kotlin.Unit;

import analysis.AnalysisReporter;

public class DecorationDesignerListViewHolder extends RecyclerView.ViewHolder {

    private View.OnClickListener onClickListener;
    HhzImageView icon;
    TextView nameText;
    RelativeLayout designerLayout;
    TextView defaultText;
    TextView advanceText;
    TextView numText;
    ImageView designerImage;
    ImageView buildAwardImage;
    Flow2Layout tagLayout;
    View rankLayout;
    TextView rankText;
    JellyLayout jellyLayout;
    BetterRecyclerView contentRecycler;
    View lineView;
    TextView constructionText;
    ImageView safeImage;
    TextView shortRecommendText;
    /**
     * Receives both profile-opening events and is called without a null check, so holders must be
     * built with a non-null listener.
     */
    private DecorationListClickListener listener;

    /**
     * Child views are looked up once here, so each bind only sets their content and visibility.
     */
    public DecorationDesignerListViewHolder(View itemView, DecorationListClickListener designerListClickListener) {
        super(itemView);
        icon = itemView.findViewById(R.id.iv_icon);
        nameText = itemView.findViewById(R.id.tv_name);
        designerLayout = itemView.findViewById(R.id.rl_designer);
        defaultText = itemView.findViewById(R.id.tv_default);
        advanceText = itemView.findViewById(R.id.tv_advance);
        numText = itemView.findViewById(R.id.tv_num);
        designerImage = itemView.findViewById(R.id.iv_designer);
        buildAwardImage = itemView.findViewById(R.id.ivBuildAward);
        tagLayout = itemView.findViewById(R.id.fl_tag);
        rankLayout = itemView.findViewById(R.id.rlRank);
        rankText = itemView.findViewById(R.id.tvRank);
        jellyLayout = itemView.findViewById(R.id.jellyLayout);
        contentRecycler = itemView.findViewById(R.id.rvContent);
        lineView = itemView.findViewById(R.id.line);
        constructionText = itemView.findViewById(R.id.tv_construction);
        shortRecommendText = itemView.findViewById(R.id.short_recommend);
        listener = designerListClickListener;
        safeImage = itemView.findViewById(R.id.ivSafe);
    }

    public static DecorationDesignerListViewHolder create(ViewGroup parent, DecorationListClickListener designerListClickListener) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself and parent
        // only supplies the context and layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_find_designer_test, parent, false);
        return new DecorationDesignerListViewHolder(view, designerListClickListener);
    }

    private String buildPriceText(HZUserInfo userInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append("设计费：");
        sb.append(userInfo.min_price);
        sb.append("元/㎡起");
        if (!TextUtils.isEmpty(userInfo.construction)) {
            sb.append(" | ");
            sb.append(userInfo.construction);
        }
        return sb.toString();
    }

    private void bindPhotos(final HZUserInfo userInfo) {
        // With no recent photos the strip is hidden, so it shows none of an earlier bind's photos.
        if (userInfo == null || userInfo.last_photos_statsign == null || userInfo.last_photos_statsign.size() <= 0) {
            jellyLayout.setVisibility(View.GONE);
            return;
        }
        jellyLayout.setVisibility(View.VISIBLE);
        // A new horizontal layout manager and adapter are set on each bind, so a recycled holder's
        // strip always reflects the current userInfo's photos.
        contentRecycler.setLayoutManager(new LinearLayoutManager(contentRecycler.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The decoration stays on the RecyclerView across rebinds, so it is added only on the
        // first bind; adding it on every bind would stack the offsets.
        if (contentRecycler.getItemDecorationCount() == 0) {
            contentRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    final int position = parent.getChildAdapterPosition(view);
                    // Index of the last item: with 5 photos count is 4, so position 4 gets a 10dp
                    // right margin, and a single photo at position 0 gets both the 79dp left
                    // margin and the 10dp right margin.
                    final int count = parent.getAdapter().getItemCount() - 1;
                    if (position == count) {
                        outRect.right = DisplayUtils.dipToPxSystem(10.0F);
                    }
                    // The first item is indented further than the rest
                    outRect.left = DisplayUtils.dipToPxSystem(position == 0 ? 79.0F : 10.0F);
                }
            });
        }

        // No header or footer holders are created, and the data count and items are read straight
        // from the photo list of the userInfo this adapter captures.
        BaseMultipleItemAdapter adapter = new BaseMultipleItemAdapter(contentRecycler.getContext()) {
            @Override
            public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
                return null;
            }

            @Override
            public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
                return null;
            }

            @Override
            public int getDataCount() {
                return userInfo.last_photos_statsign.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return DesignerListSimpleImgViewHolder.create(parent);
            }

            // Each photo cell is bound with the owner's uid along with its own entry.
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((DesignerListSimpleImgViewHolder) holder).bind(userInfo.uid, userInfo.last_photos_statsign.get(position));
            }
        };
        contentRecycler.setAdapter(adapter);

        // A fresh look-more view is inflated on each bind and installed as the strip's right view,
        // which is revealed by pulling past the last photo.
        View lookMoreLayout = LayoutInflater.from(jellyLayout.getContext()).inflate(R.layout.frame_commodity_head_look_more_layout, jellyLayout, false);
        TextView textView = lookMoreLayout.findViewById(R.id.tvLookMore);
        lookMoreLayout.findViewById(R.id.clRoot).setBackgroundResource(R.drawable.bg_f5_corner_6);
        // The text is stacked one character per line to fit the narrow vertical panel, and is the
        // same text updateLookMore shows at full pull.
        textView.setText("松\n开\n查\n看");
        jellyLayout.setRightView(lookMoreLayout);
        // The lambda returns null because the listener is a Kotlin function type returning Unit.
        jellyLayout.setOnScrollChangedListener((layout, integer, integer2) -> {
            updateLookMore(lookMoreLayout,textView,layout,integer,integer2);
            return null;
        });
        // Both listeners are set again on each bind, so they capture this bind's userInfo and
        // look-more views.
        jellyLayout.setOnResetListener(layout -> onPullReset(userInfo,layout));
    }

    /**
     * Runs on each scroll change of the strip: when the pull progress is exactly 1, the arrow
     * image is marked selected and the release text is shown; otherwise the other text is shown.
     * integer and integer2 are not read.
     */
    private static Unit updateLookMore(View lookMoreLayout,TextView textView,JellyLayout layout, Integer integer, Integer integer2) {
        ImageView imageView = lookMoreLayout.findViewById(R.id.iv);
        imageView.setSelected(layout.getCurrProcess() == 1);

        if (layout.getCurrProcess() == 1) {
            textView.setText("松\n开\n查\n看");
        } else {
            textView.setText("查\n看\n详\n情");
        }
        return null;
    }

    // Releasing a fully pulled list opens the user's profile
    private Boolean onPullReset(HZUserInfo userInfo,JellyLayout layout) {
        if (layout.getCurrProcess() == 1) {
            // getLayoutPosition is read at release time rather than captured at bind, so the
            // position matches the row's current place in the list.
            listener.onToUserInfoListener(userInfo, getLayoutPosition());
        }
        return false;
    }

    /**
     * pos goes only into the view tags, while the listener calls use getLayoutPosition at click
     * time.
     */
    public void bind(final HZUserInfo userInfo, final int pos, int realPos) {
        designerLayout.setTag(R.id.tag_item, userInfo);
        designerLayout.setTag(R.id.tag_position, pos);

        jellyLayout.setTag(R.id.tag_item, userInfo);
        jellyLayout.setTag(R.id.tag_position, pos);

        // Company entries get a certified or an uncertified company icon, and any other entry gets
        // the designer icon.
        if (HZUserInfo.isDesignerCompany(userInfo)) {
            if (HZUserInfo.isCertifiedDesignerCompany(userInfo)) {
                designerImage.setImageResource(R.mipmap.icon_company);
            } else {
                designerImage.setImageResource(R.mipmap.ich_uncertified);
            }
        } else {
            designerImage.setImageResource(R.mipmap.icon_designer);
        }

        AnalysisReporter.reportViewClick(userInfo.statSign,designerLayout);

        // A non-empty prompt_txt replaces the whole designer block with a single text. The avatar,
        // name, tags, fee and construction views are then left as they were, while the badges,
        // rank, short recommendation and photos below are still updated.
        if (!TextUtils.isEmpty(userInfo.prompt_txt)) {
            designerLayout.setVisibility(View.GONE);
            defaultText.setVisibility(View.VISIBLE);
            defaultText.setText(userInfo.prompt_txt);
        } else {
            designerLayout.setVisibility(View.VISIBLE);
            defaultText.setVisibility(View.GONE);
            BaseHhzImageLoader.loadImage(icon, userInfo.avatar);
            nameText.setText(userInfo.nick);
            // Tags are hidden only when all three sources are empty: recommend_text2,
            // annual_recommend and future_info's future_tag. Any one of them shows the flow
            // layout.
            if ((userInfo.recommend_text2 == null || userInfo.recommend_text2.size() == 0) &&
                    TextUtils.isEmpty(userInfo.annual_recommend) &&
                    (userInfo.future_info == null || TextUtils.isEmpty(userInfo.future_info.future_tag))) {
                tagLayout.setVisibility(View.GONE);
            } else {
                tagLayout.setVisibility(View.VISIBLE);
                FlowTagViews.addCompanyTags(userInfo.recommend_text2, userInfo, tagLayout.getContext(), this.tagLayout);
            }
            // The fee line is cleared rather than hidden when min_price is empty, so a recycled
            // row shows no earlier fee.
            if (!TextUtils.isEmpty(userInfo.min_price)) {
                numText.setText("设计费：" + userInfo.min_price + "元/㎡起");
            } else {
                numText.setText("");
            }
            // The divider line and the construction text are shown and hidden together.
            if (!TextUtils.isEmpty(userInfo.construction)) {
                lineView.setVisibility(View.VISIBLE);
                constructionText.setVisibility(View.VISIBLE);
                constructionText.setText(userInfo.construction);
            } else {
                lineView.setVisibility(View.GONE);
                constructionText.setVisibility(View.GONE);
            }
            // is_adv is an int flag. build_award and is_decoration_tie below are string flags
            // compared as "1".equals(...), so a null value simply hides the badge.
            advanceText.setVisibility(userInfo.is_adv == 1 ? View.VISIBLE : View.GONE);
        }

        if ("1".equals(userInfo.build_award)) {
            buildAwardImage.setVisibility(View.VISIBLE);
            buildAwardImage.setImageResource(R.mipmap.icon_choosedesigner_item_buildaward);
        } else {
            buildAwardImage.setVisibility(View.GONE);
        }

        if ("1".equals(userInfo.is_decoration_tie)) {
            safeImage.setVisibility(View.VISIBLE);
        } else {
            safeImage.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(userInfo.ranking_tag)) {
            rankLayout.setVisibility(View.GONE);
        } else {
            rankLayout.setVisibility(View.VISIBLE);
            rankText.setText(userInfo.ranking_tag);
        }

        if (TextUtils.isEmpty(userInfo.short_recommend_text)) {
            shortRecommendText.setVisibility(View.GONE);
        } else {
            shortRecommendText.setVisibility(View.VISIBLE);
            shortRecommendText.setText(userInfo.short_recommend_text);
        }

        // A new click listener is set on each bind so that it captures the current userInfo.
        designerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onToUserInfoListener(userInfo, getLayoutPosition());
            }
        });
        // Photos are bound last, and bindPhotos also handles a null or empty photo list by hiding
        // the strip.
        bindPhotos(userInfo);
    }

}
