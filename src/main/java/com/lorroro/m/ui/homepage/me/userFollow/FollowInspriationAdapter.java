/*
 * Builds the followed-ideabook list on a profile: a header showing an empty-state message, then
 * content rows, then one bottom footer. Content runs ideabookList first, then either one
 * private-guide row or the followedIdeabooks entries, then recommendedIdeabooks.
 * getContentItemCount, getItemViewType and onBindViewHolder must all follow this same order.
 * updatePrivateState switches between the two middle forms and redraws. Item and follow clicks go
 * to listeners passed in, which find the ideabook and its position through view tags set on bind.
 */
package com.lorroro.m.ui.homepage.me.userFollow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.IdeabookEntity;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class FollowInspriationAdapter extends BaseMultipleItemAdapter {

    private HZUserInfo userInfo;
    private List<IdeabookEntity> ideabookList;
    private List<IdeabookEntity> followedIdeabooks;
    private List<IdeabookEntity> recommendedIdeabooks;

    private View.OnClickListener itemClickListener;
    private View.OnClickListener attentClickListener;
    private View.OnClickListener privateGuideClickListener;

    /**
     * Shared by every inspiration holder, with act_from set to PersonalCenter in the constructor.
     */
    private FromAnalysisInfo fromAnalysisInfo;

    /**
     * Content view types. getItemViewType replaces the base type 9799 with one of these two.
     */
    private final int privateGuideViewType = 1111;
    private final int inspirationViewType = 1110;

    private boolean showPrivateGuide = false;
    private int privateFolderCount = 0;

    public FollowInspriationAdapter(Context context, HZUserInfo userInfo, List<IdeabookEntity> ideabookList,
                                    List<IdeabookEntity> followedIdeabooks, List<IdeabookEntity> recommendedIdeabooks,
                                    View.OnClickListener itemClickListener,
                                    View.OnClickListener attentClickListener,
                                    View.OnClickListener privateGuideClickListener) {
        super(context);
        this.userInfo = userInfo;
        this.ideabookList = ideabookList;
        this.followedIdeabooks = followedIdeabooks;
        this.recommendedIdeabooks = recommendedIdeabooks;
        this.itemClickListener = itemClickListener;
        this.attentClickListener = attentClickListener;
        this.privateGuideClickListener = privateGuideClickListener;
        // One footer row, built by onCreateFooterViewHolder as a bottom view.
        footerCount = 1;

        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "PersonalCenter";
    }

    public void updatePrivateState(boolean isSelf, int privateCount) {
        privateFolderCount = privateCount;
        // Because & binds after >, this is isSelf and privateCount > 0. The guide shows only on
        // one's own profile with at least one private folder, so (true, 0) hides it.
        showPrivateGuide = isSelf & privateCount > 0;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int viewType) {
        return BottomViewHolder.create(viewGroup);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == inspirationViewType) {
            return new InspirationViewHolder(inflater.inflate(R.layout.item_attent_inspriation, viewGroup, false),
                    itemClickListener, attentClickListener, fromAnalysisInfo);
        } else {
            return new PrivateGuideViewHolder(inflater.inflate(R.layout.adapter_idea_private_guide, viewGroup, false), privateGuideClickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        return new HeadViewHolder(inflater.inflate(R.layout.collect_photo_head, viewGroup, false), userInfo);
    }

    @Override
    public int getContentItemCount() {
        int ideabookSize = ideabookList == null ? 0 : ideabookList.size();
        int followedSize = followedIdeabooks == null ? 0 : followedIdeabooks.size();
        int recommedSize = recommendedIdeabooks == null ? 0 : recommendedIdeabooks.size();

        // with the private guide shown, a single guide item takes the place of the followed list
        if (showPrivateGuide) {
            ideabookSize++;
        } else {
            ideabookSize += followedSize;
        }

        // With 2 ideabooks, 3 followed and 4 recommended, this is 2 + 1 + 4 = 7 with the guide and
        // 2 + 3 + 4 = 9 without.
        return ideabookSize + recommedSize;
    }

    @Override
    public int getItemViewType(int position) {
        if (super.getItemViewType(position) == 9799) {
            // Subtracting the header rows gives a content index. The guide comes right after
            // ideabookList, at content index 2 when that list has 2 entries. ideabookList must be
            // non-null here.
            position = position - headerCount;
            if (showPrivateGuide && position == ideabookList.size()) {
                return privateGuideViewType;
            }
            return inspirationViewType;
        }
        return super.getItemViewType(position);
    }

    public boolean isShowPrivateGuide() {
        return showPrivateGuide;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InspirationViewHolder) {
            IdeabookEntity ideabookEntity;
            // From here position is a content index, and that index, not the adapter position, is
            // what bind stores in the tag.
            position = position - headerCount;
            if (position < ideabookList.size()) {
                ideabookEntity = ideabookList.get(position);
            } else {
                if (showPrivateGuide) {
                    // The extra 1 skips the guide row: with 2 ideabooks, index 5 reads recommended
                    // index 5 - 1 - 2 = 2.
                    ideabookEntity = recommendedIdeabooks.get(position - 1 - ideabookList.size());
                } else {
                    if (position < followedIdeabooks.size() + ideabookList.size()) {
                        ideabookEntity = followedIdeabooks.get(position - ideabookList.size());
                    } else {
                        // Without the guide, with 2 ideabooks and 3 followed, index 4 reads
                        // followed index 2, and index 7 reads recommended index 7 - 2 - 3 = 2.
                        ideabookEntity = recommendedIdeabooks.get(position - ideabookList.size() - followedIdeabooks.size());
                    }
                }
            }
            ((InspirationViewHolder) holder).bind(ideabookEntity, position);
        } else if (holder instanceof PrivateGuideViewHolder) {
            ((PrivateGuideViewHolder) holder).setPrivateCount(privateFolderCount);
        }
    }

    /**
     * Row for one ideabook, used for own, followed and recommended entries alike. Flags in
     * ideabook_info set the lock, the follow button and the recommendation title.
     */
    static class InspirationViewHolder extends RecyclerView.ViewHolder {

        //推荐标题
        TextView recommTitleView;
        HhzImageView coverView;
        TextView nameView;
        View updateNotifyView;
        TextView countView;
        AttentionView attentionView;
        RelativeLayout skuLayout;
        ImageView lockIcon;

        InspirationViewHolder(View itemView, View.OnClickListener itemClickListener,
                              View.OnClickListener attentClickListener, FromAnalysisInfo fromAnalysisInfo) {
            super(itemView);
            recommTitleView = (TextView) itemView.findViewById(R.id.tvRecommTitle);
            coverView = (HhzImageView) itemView.findViewById(com.lorroro.base.R.id.ivIcon);
            nameView = (TextView) itemView.findViewById(com.lorroro.base.R.id.tvTitle);
            updateNotifyView = itemView.findViewById(R.id.viewNotify);
            countView = (TextView) itemView.findViewById(R.id.tv_article_status);
            attentionView = (AttentionView) itemView.findViewById(R.id.ivAttent);
            skuLayout = (RelativeLayout) itemView.findViewById(R.id.lin_sku);
            lockIcon = (ImageView) itemView.findViewById(R.id.ivLock);
            attentionView.setOnClickListener(attentClickListener);
            skuLayout.setOnClickListener(itemClickListener);
        }

        public void bind(IdeabookEntity ideabookEntity, int position) {
            // tag_item and tag_position let the shared listeners, attached once in the
            // constructor, tell which ideabook and content index was tapped.
            attentionView.setTag(R.id.tag_item, ideabookEntity);
            skuLayout.setTag(R.id.tag_item, ideabookEntity);
            skuLayout.setTag(R.id.tag_position, position);

            // is_private == 1 shows the lock. The visibility set here is read back below to choose
            // the lock's background.
            lockIcon.setVisibility(ideabookEntity.ideabook_info.is_private == 1 ? View.VISIBLE : View.GONE);

            if (ideabookEntity.ideabook_info.cover_img.size() > 0) {
                BaseHhzImageLoader.loadImage(coverView, ideabookEntity.ideabook_info.cover_img.get(0));
            } else {
                BaseHhzImageLoader.loadImage(coverView, "");
            }
            // The lock gets a dark rounded backing only over a real cover, and a transparent one
            // when there is no image.
            if (lockIcon.getVisibility() == View.VISIBLE) {
                if (ideabookEntity.ideabook_info.cover_img.size() > 0) {
                    lockIcon.setBackgroundResource(R.drawable.bg_transparent_20_black_corner_3);
                } else {
                    lockIcon.setBackgroundResource(R.color.transparent);
                }
            }

            nameView.setText(ideabookEntity.ideabook_info.name);

            // The text is the formatted item count with a content suffix. Four spaces and the
            // formatted follower count follow only when follow is above zero.
            StringBuilder countStr = new StringBuilder();
            countStr.append(InitViewStatusUtil.getNum(ideabookEntity.counter.item));
            countStr.append("个内容");
            if (ideabookEntity.counter.follow > 0) {
                countStr.append("    ");
                countStr.append(InitViewStatusUtil.getNum(ideabookEntity.counter.follow));
                countStr.append("人关注");
            }

            countView.setText(countStr);
            updateNotifyView.setVisibility(ideabookEntity.counter.update > 0 ? View.VISIBLE : View.GONE);
            // The follow button shows only for recommended ideabooks. Its selected state follows
            // is_follow and is set on every bind, so a recycled row never keeps an old state.
            attentionView.setVisibility(ideabookEntity.ideabook_info.is_recomm == 1 ? View.VISIBLE : View.GONE);
            if (ideabookEntity.ideabook_info.is_follow == 1) {
                attentionView.setSelect();
            } else {
                attentionView.setUnSelect();
            }
            // is_recomm_first == 1 marks the row that shows the recommendation title.
            recommTitleView.setVisibility(ideabookEntity.ideabook_info.is_recomm_first == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Header row set up once per holder. It hides headLayout and shows the loading view's empty
     * state, so the message is fixed when the header is created.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {

        LinearLayout headLayout;
        HHZLoadingView loadingView;

        HeadViewHolder(View itemView, HZUserInfo userInfo) {
            super(itemView);
            headLayout = (LinearLayout) itemView.findViewById(R.id.linIdeaHead);
            loadingView = (HHZLoadingView) itemView.findViewById(R.id.loadAnimationView);
            headLayout.setVisibility(View.GONE);

            // The message depends on whether userInfo.uid is the current user: one prompt for
            // one's own profile, otherwise the user's nick with a not-followed message. userInfo
            // must be non-null.
            String empty = UserCacheManager.INSTANCE.getCurrentUserCache().isCurrentUser(userInfo.uid) ? "你还没有关注收藏夹，去看看住友们的收藏吧" : (userInfo.nick + "还没关注过任何收藏夹");
            // Moves the empty view by 30 dp, converted to pixels for this device.
            loadingView.changeEmptyLocation(DisplayUtils.dip2px(itemView.getContext(), 30.0F));
            loadingView.showEmpty(R.mipmap.icon_ideabook_empty, empty);
            loadingView.isEnabledNestedScrolling(false);

        }
    }

    /**
     * Single guide row; a click anywhere on it goes to privateGuideClickListener.
     */
    static class PrivateGuideViewHolder extends RecyclerView.ViewHolder {
        TextView tipView;

        public PrivateGuideViewHolder(@NonNull View v, View.OnClickListener clickListener) {
            super(v);
            tipView = (TextView) v.findViewById(R.id.tv_private_guide);
            v.setOnClickListener(clickListener);
        }

        /**
         * The count comes from privateFolderCount on each bind and says how many folders are
         * private.
         */
        private void setPrivateCount(int count) {
            tipView.setText("有" + count + "个收藏夹已被设为私密");
        }
    }


}
