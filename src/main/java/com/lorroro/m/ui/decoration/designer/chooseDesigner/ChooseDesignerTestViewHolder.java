/*
 * Shows one designer card in the results list: avatar, name, certification badge, tags, price
 * line, award and rank marks, and a horizontal strip of recent photos. bind tags the clickable
 * views with the user object and a position so that shared click listeners can tell which row was
 * tapped. bindLastPhotos rebuilds the strip on every bind with a fresh adapter and a pull-to-view
 * footer inside a JellyLayout. Releasing that footer at full pull calls the same listener as
 * tapping the card.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.HZUserInfo;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.lib.utils.ScreenUtils;
import com.lorroro.lib.widget.JellyLayout;
import com.lorroro.m.R;
import com.lorroro.m.analytics.ExposureTracker;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.utils.DesignerTagUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.piclooker.imageloader.ImageLoader;

import java.util.List;

public class ChooseDesignerTestViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_icon)
    HhzImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_designer)
    RelativeLayout rlDesigner;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_advance)
    TextView tvAdvance;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_designer)
    ImageView ivDesigner;
    @BindView(R.id.iv_build_award)
    ImageView ivBuildAward;
    @BindView(R.id.fl_tag)
    Flow2Layout flTag;
    @BindView(R.id.attentionView)
    AttentionView attentionView;
    @BindView(R.id.rl_rank)
    View rlRank;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.layout_jellyLayout)
    JellyLayout jellyLayout;
    @BindView(R.id.rv_content)
    BetterRecyclerView rvContent;

    private View.OnClickListener designerClickListener;
    private View.OnClickListener articleClickListener;

    /**
     * ButterKnife.bind has to run before the listeners are set, because the view fields are null
     * until then. l is kept so the photo-strip pull can fire it later.
     */
    public ChooseDesignerTestViewHolder(View itemView, View.OnClickListener l, View.OnClickListener attentionListener, View.OnClickListener articleClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.designerClickListener = l;
        this.articleClickListener = articleClickListener;
        rlDesigner.setOnClickListener(l);
        attentionView.setOnClickListener(attentionListener);
    }

    /**
     * Parameter order maps to the constructor: l for the card body, then the attention listener,
     * then the listener for photo clicks.
     */
    public static ChooseDesignerTestViewHolder create(ViewGroup viewGroup, View.OnClickListener l, View.OnClickListener attentionClickListener, View.OnClickListener articleListener) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(2131558591, viewGroup, false);
        ChooseDesignerTestViewHolder holder = new ChooseDesignerTestViewHolder(view, l, attentionClickListener, articleListener);
        return holder;
    }

    public void bind( HZUserInfo info, int position, int newPosition) {
        // The card and the jelly layout carry the adapter position, while attentionView carries
        // the content index. A listener reading these tags must use the one that matches the view
        // it is attached to.
        rlDesigner.setTag(R.id.recycler_position, info);
        rlDesigner.setTag(R.id.recyclerView_position, position);

        jellyLayout.setTag(R.id.recycler_position, info);
        jellyLayout.setTag(R.id.recyclerView_position, position);

        attentionView.setTag(R.id.recycler_position, info);
        attentionView.setTag(R.id.recyclerView_position, newPosition);
        // The attention view is hidden for every row, whatever the data.
        attentionView.setVisibility(View.GONE);

        // Company accounts get one of two icons depending on certification. Other accounts get a
        // single icon whose selected state is true only when sub_type is "1".
        if (HZUserInfo.isDesignerCompany(info)) {
            if (HZUserInfo.isCertifiedDesignerCompany(info)) {
                ivDesigner.setImageResource(2131690021);
            } else {
                ivDesigner.setImageResource(2131690069);
            }
        } else {
            ivDesigner.setImageResource(2131231458);
            ivDesigner.setSelected(TextUtils.equals(info.sub_type, "1"));
        }

        ExposureTracker.bindExposure(info.statSign, rlDesigner);

        // A non-empty prompt_txt replaces the whole card body with that text. The award, rank and
        // photo strip below are still bound in that case.
        if (!TextUtils.isEmpty(info.prompt_txt)) {
            rlDesigner.setVisibility(View.GONE);
            tvDefault.setVisibility(View.VISIBLE);
            tvDefault.setText(info.prompt_txt);
        } else {
            rlDesigner.setVisibility(View.VISIBLE);
            tvDefault.setVisibility(View.GONE);

            ImageLoader.load(ivIcon, info.avatar);
            // Caps the name at a third of the screen width; for example, a 1080px screen gives
            // 360px.
            tvName.setMaxWidth(ScreenUtils.getScreenWidth() / 3);
            tvName.setText(info.nick);
            List<String> textRecommentList = info.recommend_text2;
            // Tags are shown when either the recommend list is non-empty or annual_recommend has
            // text; fillTags receives both values.
            if ((textRecommentList != null && textRecommentList.size() != 0) || !TextUtils.isEmpty(info.annual_recommend)) {
                flTag.setVisibility(View.VISIBLE);
                DesignerTagUtils.fillTags(info.recommend_text2,info.annual_recommend,flTag.getContext(),flTag);
            } else {
                flTag.setVisibility(View.GONE);
            }

            StringBuilder sb = new StringBuilder();
            // Example: min_price 200 with a non-empty user_collect gives "设计费：200元/㎡起 | " followed
            // by that text. A null or empty user_collect leaves only the price part.
            sb.append("设计费：" + info.min_price + "元/㎡起");
            if (null != info.user_collect && !info.user_collect.isEmpty()) {
                sb.append(" | " + info.user_collect);
            }

            tvNum.setText(sb.toString());
            // The advance label appears only when is_adv equals 1.
            tvAdvance.setVisibility(info.is_adv == 1 ? View.VISIBLE : View.GONE);
        }

        // Compares against the string "1", so a null build_award simply hides the icon.
        if ("1".equals(info.build_award)) {
            ivBuildAward.setVisibility(View.VISIBLE);
            ivBuildAward.setImageResource(2131690140);
        } else {
            ivBuildAward.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(info.ranking_tag)) {
            rlRank.setVisibility(View.GONE);
        } else {
            rlRank.setVisibility(View.VISIBLE);
            tvRank.setText(info.ranking_tag);
        }

        bindLastPhotos(info);
    }

    private void bindLastPhotos(HZUserInfo userInfo) {
        // With no photos the adapter is detached and the whole jelly area is hidden, so a recycled
        // holder does not keep the previous row's strip.
        if (userInfo == null || userInfo.last_photos == null || userInfo.last_photos.size() <= 0) {
            rvContent.setAdapter(null);
            jellyLayout.setVisibility(View.GONE);
            return;
        }
        jellyLayout.setVisibility(View.VISIBLE);

        rvContent.setLayoutManager(new LinearLayoutManager(rvContent.getContext(), RecyclerView.HORIZONTAL, false));
        // Holders are recycled, so without this check each bind would add another decoration and
        // stack the offsets.
        if (rvContent.getItemDecorationCount() == 0) {
            rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Every photo gets a 15dp left gap, and only the last one also gets a 15dp
                    // right gap.
                    outRect.left = ScreenUtils.dpToPx(view.getContext(), 15);
                    if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.right = ScreenUtils.dpToPx(view.getContext(), 15);
                    }
                }
            });
        }

        // A new adapter is built on each bind and captures this row's userInfo, so its count and
        // items always come from the current user's last_photos.
        rvContent.setAdapter(new BaseMultipleItemAdapter(rvContent.getContext()) {
            @Override
            public int getDataCount() {
                return userInfo.last_photos.size();
            }

            @Override
            public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
                return ChooseDesignerArticleViewHolder.create(parent, articleClickListener);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((ChooseDesignerArticleViewHolder) holder).bindData(userInfo, userInfo.last_photos.get(position), position);
            }

            @Override
            public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
                return null;
            }
        });

        // The footer is inflated again on every bind and replaces the previous one in the jelly
        // layout; both listeners below capture this instance.
        View footerView = LayoutInflater.from(jellyLayout.getContext()).inflate(2131559117, jellyLayout, false);
        TextView lookMoreTv = footerView.findViewById(R.id.text);
        View background = footerView.findViewById(R.id.layout_background);

        background.setBackgroundResource(2131230999);
        // The initial text matches the full-pull state; the scroll listener switches it as the
        // pull changes.
        lookMoreTv.setText("松\n开\n查\n看");

        jellyLayout.setFooterView(footerView);
        // Switch the hint text and arrow state once the pull reaches its full distance
        jellyLayout.setOnScrollChangedListener((layout, top, bottom) -> {
            ImageView arrow = footerView.findViewById(R.id.iv_arrow);
            // getCurrProcess equals 1 only at the full pull distance; the arrow's selected state
            // follows that.
            arrow.setSelected(layout.getCurrProcess() == 1F);
            if (layout.getCurrProcess() == 1F) {
                lookMoreTv.setText("松\n开\n查\n看");
            } else {
                lookMoreTv.setText("查\n看\n详\n情");
            }
            return null;
        });

        jellyLayout.setOnResetListener(layout -> {
            // The card listener fires only when the release happens at full progress. The layout
            // is passed as the clicked view, and it carries the same info and position tags as the
            // card body, so the listener receives the same data as a tap on the card.
            if (layout.getCurrProcess() == 1F) {
                designerClickListener.onClick(layout);
            }
            return false;
        });
    }
}
