/*
 * Builds one designer card in the choose-designer list: avatar, name, type icon, tags, price line,
 * badges and a horizontal strip of the designer's latest articles. The content adapter creates it
 * through create with three listeners. The card listener goes on the designer row and also fires
 * on a full pull of the strip. The attention listener goes on the follow view. The look-more
 * listener goes to every article card. bind fills the card from an HZUserInfo and ends with
 * bindPhotos, which rebuilds the strip's adapter and its pull panel on each reuse, and click
 * handlers read the user and position from tags that bind sets.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner;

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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.widget.JellyLayout;
import com.lorroro.m.R;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.mobile.utils.FlowTagViews;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ChooseDesignerTestViewHolder extends RecyclerView.ViewHolder {
    HhzImageView avatar;
    TextView nameView;
    RelativeLayout designerLayout;
    TextView defaultText;
    TextView advanceText;
    TextView numText;
    ImageView designerIcon;
    ImageView buildAwardIcon;
    Flow2Layout tagLayout;
    AttentionView attentionView;
    View rankLayout;
    TextView rankText;
    JellyLayout jellyLayout;
    BetterRecyclerView contentList;

    /**
     * Kept so the strip's reset callback can fire the same card click as the designer row.
     */
    private View.OnClickListener cardClickListener;
    /**
     * Not set on any view here; it is handed to each ChooseDesignerArticleViewHolder that the
     * strip creates.
     */
    private View.OnClickListener lookMoreClickListener;

    public ChooseDesignerTestViewHolder(View view, View.OnClickListener cardClick, View.OnClickListener attentionClick, View.OnClickListener lookMoreClick) {
        super(view);
        avatar = (HhzImageView) view.findViewById(R.id.iv_icon);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        designerLayout = (RelativeLayout) view.findViewById(R.id.rl_designer);
        defaultText = (TextView) view.findViewById(R.id.tv_default);
        advanceText = (TextView) view.findViewById(R.id.tv_advance);
        numText = (TextView) view.findViewById(R.id.tv_num);
        designerIcon = (ImageView) view.findViewById(R.id.iv_designer);
        buildAwardIcon = view.findViewById(R.id.ivBuildAward);
        tagLayout = (Flow2Layout) view.findViewById(R.id.fl_tag);
        attentionView = view.findViewById(R.id.attentionView);
        rankLayout = view.findViewById(R.id.rlRank);
        rankText = view.findViewById(R.id.tvRank);
        jellyLayout = view.findViewById(R.id.jellyLayout);
        contentList = view.findViewById(R.id.rvContent);

        cardClickListener = cardClick;
        lookMoreClickListener = lookMoreClick;

        designerLayout.setOnClickListener(cardClick);
        attentionView.setOnClickListener(attentionClick);
    }

    /**
     * Returns early when the user is null, and hides the strip when the user has no last_photos.
     */
    private void bindPhotos(HZUserInfo userInfo) {
        if (userInfo != null) {
            ArrayList<HZUserInfo.LastPhoto> lastPhotos = userInfo.last_photos;
            if (lastPhotos == null || lastPhotos.size() <= 0) {
                jellyLayout.setVisibility(View.GONE);
                return;
            }
            jellyLayout.setVisibility(View.VISIBLE);
            // The layout manager and adapter are replaced on every bind, because the holder is
            // reused for different users.
            contentList.setLayoutManager(new LinearLayoutManager(contentList.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // The holder is recycled, so adding a decoration on every bind would stack the
            // offsets. Only the first bind adds one.
            if (contentList.getItemDecorationCount() == 0) {
                contentList.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // Each article gets 15dp on its left, and the last article also gets 15dp
                        // on its right, so both ends of the strip are padded equally.
                        int left = DisplayUtils.dip2px(view.getContext(), 15f);
                        outRect.left = left;
                        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                            outRect.right = left;
                        }
                    }
                });
            }
            // A new adapter on each bind. It captures this userInfo, so its item count and binding
            // both read that user's last_photos. It builds no header or footer holders.
            contentList.setAdapter(new BaseMultipleItemAdapter(contentList.getContext()) {
                @Override
                public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
                    return null;
                }

                @Override
                public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
                    return ChooseDesignerArticleViewHolder.create(parent, lookMoreClickListener);
                }

                @Override
                public int getContentItemCount() {
                    return userInfo.last_photos.size();
                }

                @Override
                public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
                    return null;
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    ((ChooseDesignerArticleViewHolder) holder).bind(userInfo, userInfo.last_photos.get(position), position);
                }
            });

            // The pull panel is inflated and set as the jelly layout's right view on every bind.
            // Its label is stacked one character per line.
            View view = LayoutInflater.from(jellyLayout.getContext()).inflate(R.layout.frame_commodity_head_look_more_layout, jellyLayout, false);
            TextView lookMoreText = (TextView) view.findViewById(R.id.tvLookMore);
            view.findViewById(R.id.clRoot).setBackgroundResource(R.drawable.bg_f5_corner_3);
            lookMoreText.setText("松\n开\n查\n看");

            jellyLayout.setRightView(view);
            // While pulling, the panel's icon is selected and the release prompt shows only at
            // full progress 1.0. Below that, the view-details prompt shows.
            jellyLayout.setOnScrollChangedListener((hzuListener, l, t) -> {
                view.findViewById(R.id.iv).setSelected(hzuListener.getCurrProcess() == 1.0F);
                if (hzuListener.getCurrProcess() == 1.0F) {
                    lookMoreText.setText("松\n开\n查\n看");
                } else {
                    lookMoreText.setText("查\n看\n详\n情");
                }
                return null;
            });
            // Releasing at full progress counts as a card click, passing the callback's view to
            // the card listener. Releases below full progress do nothing here.
            jellyLayout.setOnResetListener(hzuListener -> {
                if (hzuListener.getCurrProcess() == 1.0F) {
                    cardClickListener.onClick(hzuListener);
                }
                return false;
            });
        }
    }

    public static ChooseDesignerTestViewHolder create(@NonNull ViewGroup parent, View.OnClickListener cardClick, View.OnClickListener attentionClick, View.OnClickListener lookMoreClick) {
        return new ChooseDesignerTestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_find_designer_test, parent, false), cardClick, attentionClick, lookMoreClick);
    }

    /**
     * position is the adapter position and is stored on the designer row and the strip.
     * realPosition is the content index and goes on the attention view. The attention view is
     * always hidden here.
     */
    public void bind(HZUserInfo user_info, int position, int realPosition) {
        designerLayout.setTag(R.id.tag_item, user_info);
        designerLayout.setTag(R.id.tag_position, position);
        jellyLayout.setTag(R.id.tag_item, user_info);
        jellyLayout.setTag(R.id.tag_position, position);
        attentionView.setTag(R.id.tag_item, user_info);
        attentionView.setTag(R.id.tag_position, realPosition);
        attentionView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(attentionView, View.GONE);
        // Picks one of three icons: certified company, uncertified company, or individual
        // designer.
        if (HZUserInfo.isDesignerCompany(user_info)) {
            if (HZUserInfo.isCertifiedDesignerCompany(user_info)) {
                designerIcon.setImageResource(R.mipmap.ich_designer_company);
            } else {
                designerIcon.setImageResource(R.mipmap.ich_uncertified_company);
            }
        } else {
            designerIcon.setImageResource(R.mipmap.ich_designer);
        }
        // The adapter copies statSign onto the user just before calling bind.
        PageTracker.bindStatSign(user_info.statSign, designerLayout);
        // A non-empty prompt_txt replaces the whole designer row with a plain text line, and the
        // avatar, name, tags, price and advance badge are then left unbound. The build award, rank
        // and strip below are bound in both cases.
        if (!TextUtils.isEmpty(user_info.prompt_txt)) {
            designerLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(designerLayout, View.GONE);
            defaultText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(defaultText, View.VISIBLE);
            defaultText.setText(user_info.prompt_txt);
        } else {
            designerLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(designerLayout, View.VISIBLE);
            defaultText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(defaultText, View.GONE);

            BaseHhzImageLoader.load(avatar, user_info.avatar);
            // Caps the name at one third of the screen width in pixels.
            nameView.setMaxWidth(DisplayUtils.getScreenWidth() / 3);
            nameView.setText(user_info.nick);

            List<String> list = user_info.recommend_text2;
            // Tags are hidden only when both recommend_text2 and annual_recommend are empty;
            // either one alone shows the tag row.
            if ((list == null || list.size() == 0) && TextUtils.isEmpty(user_info.annual_recommend)) {
                tagLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tagLayout, View.GONE);
            } else {
                tagLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tagLayout, View.VISIBLE);
                FlowTagViews.addCompanyTags(user_info.recommend_text2, user_info, tagLayout.getContext(), tagLayout);
            }
            numText.setText(buildPriceText(user_info));
            // The advance badge shows only when is_adv equals 1.
            int advanceVisibility = user_info.is_adv == 1 ? View.VISIBLE : View.GONE;
            advanceText.setVisibility(advanceVisibility);
            VdsAgent.onSetViewVisibility(advanceText, advanceVisibility);
        }

        // build_award is compared as the string "1"; null or any other value hides the badge.
        if ("1".equals(user_info.build_award)) {
            buildAwardIcon.setVisibility(View.VISIBLE);
            buildAwardIcon.setImageResource(R.mipmap.icon_choosedesigner_item_buildaward);
        } else {
            buildAwardIcon.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(user_info.ranking_tag)) {
            rankLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rankLayout, View.GONE);
        } else {
            rankLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rankLayout, View.VISIBLE);
            rankText.setText(user_info.ranking_tag);
        }
        bindPhotos(user_info);
    }

    /**
     * Starts with the design fee from min_price and a per-square-metre suffix, so min_price 300
     * gives "设计费：300元/㎡起". The A/B flag then picks the second part: any value other than 2 appends
     * user_collect, and 2 appends construction. Either part is added after " | " only when it is
     * non-empty.
     */
    private String buildPriceText(HZUserInfo userInfo) {
        StringBuilder builder = new StringBuilder();
        builder.append("设计费：").append(userInfo.min_price).append("元/㎡起");
        if(AppConfigCache.getInstance().getAbManager().designer_list_construction_tag_5_1_9 != 2) {
            String userCollect = userInfo.user_collect;
            if(userCollect != null && !userCollect.isEmpty()) {
                builder.append(" | ").append(userInfo.user_collect);
            }
        } else if (!TextUtils.isEmpty(userInfo.construction)) {
            builder.append(" | ").append(userInfo.construction);

        }

        return builder.toString();
    }
}
