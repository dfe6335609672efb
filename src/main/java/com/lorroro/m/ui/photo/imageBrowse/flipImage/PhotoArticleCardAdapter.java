/*
 * Feeds a list of cards, each showing either a guide or an article taken from DiscoveryInfo
 * entries. Only data items get view holders, and header and footer creation return null.
 * onBindViewHolder passes each item, its position and the list size to CardViewHolder.bindItem.
 * bindItem tags the card with the item and position for the shared click listener and sizes the
 * card by whether the list holds more than one item. It then fills the avatar, user name, title,
 * cover image and house text according to the item's type.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.BannerArticleInfo;
import com.entity.DiscoveryInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.utils.LogicalProcessing;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PhotoArticleCardAdapter extends BaseMultipleItemAdapter {

    /**
     * The constructor replaces this list with the caller's list, so the adapter reads the caller's
     * list object directly and shows changes to it only after the caller notifies the adapter.
     */
    public List<DiscoveryInfo> discoveries = new ArrayList<>();
    View.OnClickListener clickListener;

    public PhotoArticleCardAdapter(Context context, List<DiscoveryInfo> discoveries, View.OnClickListener clickListener) {
        super(context);
        this.discoveries = discoveries;
        this.clickListener = clickListener;
    }


    @Override
    public int getDataCount() {
        // The data count is just the list size; each entry becomes one card.
        return discoveries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is used directly as an index into discoveries.
        if (holder instanceof CardViewHolder) {
            DiscoveryInfo discoveryInfo = discoveries.get(position);
            ((CardViewHolder) holder).bindItem(discoveryInfo, position, discoveries.size());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(inflater.inflate(R.layout.item_photo_article_card, parent, false), clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    /**
     * Holds one card's views and the click listener; it is filled anew on every bind, so recycled
     * holders must have each shown field overwritten.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder {
        FrameLayout cardView;
        TextView houseInfo;
        UserNameTextView userName;
        HhzImageView avatar;
        TextView titleText;
        TextView houseIcon;
        HhzImageView coverImage;
        View.OnClickListener clickListener;

        public CardViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            initView(itemView);
            this.clickListener = clickListener;
        }

        private void initView(View itemView) {
            cardView = itemView.findViewById(R.id.card_view);
            houseInfo = itemView.findViewById(R.id.tvHouseInfo);
            userName = itemView.findViewById(R.id.tvUserName);
            avatar = itemView.findViewById(R.id.ivAvatar);
            titleText = itemView.findViewById(R.id.tvAllHouseTitle);
            houseIcon = itemView.findViewById(R.id.tvHouseIcon);
            coverImage = itemView.findViewById(R.id.ivAllHousePic);
        }


        public void bindItem(DiscoveryInfo discoveryInfo, int position, int size) {

            // The listener is shared by all cards, so the item and position tags are how it tells
            // which card was clicked.
            cardView.setOnClickListener(clickListener);
            cardView.setTag(R.id.tag_item, discoveryInfo);
            cardView.setTag(R.id.tag_position, position);
            // With several cards each card is two-thirds of the screen wide, and its cover is that
            // wide and half as tall. On a 1080px screen that is a 720px card with a 720x360 cover.
            // A single card instead spans the screen minus 30dp with a 2:1 cover. If 30dp is 90px,
            // that gives a 990px card with a 990x495 cover.
            if (size > 1) {
                cardView.getLayoutParams().width = DisplayUtils.getScreenWidth() * 2 / 3;
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) coverImage.getLayoutParams();
                params.width = DisplayUtils.getScreenWidth() * 2 / 3;
                params.height = DisplayUtils.getScreenWidth() / 3;
                coverImage.setLayoutParams(params);
            } else {
                cardView.getLayoutParams().width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(cardView.getContext(), 30);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) coverImage.getLayoutParams();
                params.width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(coverImage.getContext(), 30);
                params.height = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(coverImage.getContext(), 30)) / 2;
                coverImage.setLayoutParams(params);
            }

            // type 2: guide, type 1: article
            if (discoveryInfo.type == 2) {
                // Prefers cover_pic_2_0_url, falls back to cover_pic_url, and passes an empty
                // string when both are empty.
                String coverPic = "";
                if (TextUtils.isEmpty(discoveryInfo.guide.guide_info.cover_pic_2_0_url)) {
                    if (!TextUtils.isEmpty(discoveryInfo.guide.guide_info.cover_pic_url)) {
                        coverPic = discoveryInfo.guide.guide_info.cover_pic_url;
                    }
                } else {
                    coverPic = discoveryInfo.guide.guide_info.cover_pic_2_0_url;
                }
                BaseHhzImageLoader.loadImage(avatar, discoveryInfo.guide.user_info.avatar);
                BaseHhzImageLoader.loadImage(coverImage, coverPic);
                userName.setUser(discoveryInfo.guide.user_info, false);
                titleText.setText(discoveryInfo.guide.guide_info.title);
                // Because holders are recycled, leaving this text unset would keep the house text
                // from an article that the holder showed earlier.
                houseInfo.setText("");
            } else if (discoveryInfo.type == 1) {

                BaseHhzImageLoader.loadImage(avatar, discoveryInfo.article.user_info.avatar);
                userName.setUser(discoveryInfo.article.user_info, false);
                // A non-empty operation_title overrides the article's plain title.
                titleText.setText(TextUtils.isEmpty(discoveryInfo.article.article_info.operation_title) ?
                        discoveryInfo.article.article_info.title : discoveryInfo.article.article_info.operation_title);
                String coverPic = "";
                if (TextUtils.isEmpty(discoveryInfo.article.article_info.cover_pic_2_0_url)) {
                    if (!TextUtils.isEmpty(discoveryInfo.article.article_info.cover_pic_url)) {
                        coverPic = discoveryInfo.article.article_info.cover_pic_url;
                    }
                } else {
                    coverPic = discoveryInfo.article.article_info.cover_pic_2_0_url;
                }
                BaseHhzImageLoader.loadImage(coverImage, coverPic);
                // House construction and size are set only for articles. The guide branch clears
                // houseInfo.
                BannerArticleInfo articleInfo = discoveryInfo.article.article_info;
                // The house text comes from getHouseDescribe, fed with the article's
                // house_construction and house_size.
                String moduleTypeName = LogicalProcessing.getHouseDescribe(
                        articleInfo.house_construction, articleInfo.house_size);
                houseInfo.setText(moduleTypeName);
            }
        }
    }
}
