/*
 * Binds one picture entry of an article into a full-span list row, with an optional title, an
 * image gallery, remark text with clickable links, a tag or goods badge and a strip of up to two
 * goods thumbnails. The constructor caches the row's views and keeps the preview flag and the
 * goods click listener. Each call to bind sets every section's visibility in both branches, so a
 * recycled row never keeps state from an earlier entry. A gallery tap posts the tapped image's URL
 * on an event bus key, or shows a toast in preview mode. A goods-strip click stores the entity on
 * the clicked view and then passes the click to the shared listener.
 */
package com.lorroro.m.ui.main.article.articleDetail;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.entity.PicEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.eventbus.HHZEventBus;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.HhzBizUtils;
import com.lorroro.m.widget.galleryWithIndex.GalleryView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ArticleDetailsContentViewHolder extends RecyclerView.ViewHolder {
    private RelativeLayout titleLayout;
    private TextView spaceTitleView;
    private TextView remarkView;
    private GalleryView galleryView;
    private FrameLayout tagSwitchLayout;
    private ImageView goodsIcon;
    private FrameLayout baseLayout;
    private RelativeLayout goodsLayout;
    private RelativeLayout goodsLayout1;
    private RelativeLayout goodsLayout2;

    private HhzImageView goodsImage1;
    private HhzImageView goodsImage2;
    private TextView goodsNumView;

    private Boolean isPreview;

    private View.OnClickListener photoGoodsClickListener;

    private String articleId;

    public ArticleDetailsContentViewHolder(View itemView, boolean isPreview, View.OnClickListener openTagSearchClickListener,
                                           View.OnClickListener photoGoodsClickListener, String articleId) {
        super(itemView);
        bindViews(itemView);
        HhzBizUtils.Companion.setFullSpanLayout(itemView);
        this.isPreview=isPreview;
        this.photoGoodsClickListener = photoGoodsClickListener;
        this.articleId = articleId;
    }

    private void bindViews(View bindSource) {
        this.titleLayout = bindSource.findViewById(R.id.rela_title);
        this.spaceTitleView = bindSource.findViewById(R.id.tv_space_title);
        this.remarkView = bindSource.findViewById(R.id.tv_photo_describe);
        this.galleryView = bindSource.findViewById(R.id.gallery);
        this.goodsIcon = bindSource.findViewById(R.id.ivGoods);
        this.baseLayout = bindSource.findViewById(R.id.rlBase);
        this.tagSwitchLayout = bindSource.findViewById(R.id.rl_tag_switch);
        this.goodsLayout = bindSource.findViewById(R.id.rl_goods);
        this.goodsNumView = bindSource.findViewById(R.id.tv_goods_num);
        this.goodsImage1 = bindSource.findViewById(R.id.iv_goods_01);
        this.goodsLayout1 = bindSource.findViewById(R.id.rl_goods_01);
        this.goodsImage2 = bindSource.findViewById(R.id.iv_goods_02);
        this.goodsLayout2 = bindSource.findViewById(R.id.rl_goods_02);
    }

    /**
     * Stores the entity on the clicked view under R.id.tag_item, so the shared listener can read
     * which entry's goods were tapped from view.getTag. The VdsAgent call records the click before
     * the listener runs.
     */
    private void onGoodsClick(PicEntity entity, View view) {
        VdsAgent.lambdaOnClick(view);
        view.setTag(R.id.tag_item, entity);
        photoGoodsClickListener.onClick(view);
    }

    /**
     * Must be called each time the holder is reused, because every view's state is set again from
     * the new entity.
     */
    public void bind(PicEntity entity, boolean isShowTitle, HZUserInfo userInfo, boolean isFirstItem) {
        if (isShowTitle) {
            spaceTitleView.setText(entity.name);
            titleLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(titleLayout, View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(titleLayout, View.GONE);
        }

        // The gallery and its click handler are set up only when a_p_id is non-null; otherwise the
        // whole base layout is hidden.
        if (entity.a_p_id != null) {
            baseLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(baseLayout, View.VISIBLE);
            galleryView.initData(entity, userInfo, isFirstItem).setOnItemClickListener(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer position) {
                    if (!isPreview) {
                        // With no images there is nothing to open, so the tap does nothing. When
                        // images exist, the position is used as an index without a bounds check.
                        if (entity.image_list == null || entity.image_list.size() <= 0) {
                            return null;
                        }
                        String pic_url = entity.image_list.get(position).pic_url;
                        HHZEventBus.observeKeyClass("article_detail_to_image_browse", String.class).post(pic_url);
                    } else {
                        // Image browsing is not available in preview mode
                        ToastUtil.showToastText(galleryView.getMContext(),
                                galleryView.getMContext()
                                .getString(R.string.action_not_support));
                    }
                    return null;
                }
            });
        } else {
            baseLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(baseLayout, View.GONE);
        }

        // Any non-null remark shows the view, even an empty one. LinkMovementMethod makes link
        // spans in the remark respond to taps.
        if (entity.remark != null) {
            remarkView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(remarkView, View.VISIBLE);
            remarkView.setMovementMethod(LinkMovementMethod.getInstance());
            remarkView.setText(entity.remark);
        } else {
            remarkView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(remarkView, View.GONE);
        }

        // Only the has_goods branch sets a background. Clearing it first stops a recycled row that
        // showed goods from keeping the white rounded background when it shows a plain tag icon.
        goodsIcon.setBackground(null);
        if (entity.has_tags == 1) {
            goodsIcon.setVisibility(View.VISIBLE);
            if (entity.has_goods == 1) {
                goodsIcon.setBackgroundResource(R.drawable.bg_white_30_corner_90);
                goodsIcon.setImageResource(R.mipmap.ich_waterfalls_goods);
            } else {
                goodsIcon.setImageResource(R.mipmap.icon_feed_card_tag);
            }
        } else {
            goodsIcon.setVisibility(View.GONE);
        }

        // wiki_num and wiki_imgs are checked separately. For example, wiki_num 3 with two images
        // shows the strip labelled with 3, and wiki_num 2 with an empty list hides it.
        if (entity.wiki_num == 0 || entity.wiki_imgs == null || entity.wiki_imgs.size() <= 0) {
            goodsLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(goodsLayout, View.GONE);
        } else {
            goodsLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(goodsLayout, View.VISIBLE);
            goodsLayout.setOnClickListener(view -> onGoodsClick(entity, view));

            // The count is appended only above one. For example, wiki_num 3 gives the label
            // followed by "(3)", and wiki_num 1 gives the bare label.
            if (entity.wiki_num > 1) {
                goodsNumView.setText("查看提到的商品(" + entity.wiki_num + ")");
            } else {
                goodsNumView.setText("查看提到的商品");
            }

            // Both slots start INVISIBLE rather than GONE, so they keep their space in the layout
            // until the loop below reveals the ones it fills.
            goodsImage1.setVisibility(View.INVISIBLE);
            goodsLayout1.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(goodsLayout1, View.INVISIBLE);
            goodsImage1.setVisibility(View.INVISIBLE);
            goodsLayout2.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(goodsLayout2, View.INVISIBLE);

            // A single image goes into the second slot and leaves the first hidden. With two or
            // more, index 0 fills slot one and each later index loads into slot two in turn. With
            // three images, slot two ends up showing index 2.
            for (int i = 0; i < entity.wiki_imgs.size(); i++) {
                if (entity.wiki_imgs.size() == 1) {
                    goodsImage2.setVisibility(View.VISIBLE);
                    goodsLayout2.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(goodsLayout2, View.VISIBLE);
                    BaseHhzImageLoader.loadImage(goodsImage2, entity.wiki_imgs.get(i));
                } else {
                    if (i == 0) {
                        goodsImage1.setVisibility(View.VISIBLE);
                        goodsLayout1.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(goodsLayout1, View.VISIBLE);
                        BaseHhzImageLoader.loadImage(goodsImage1, entity.wiki_imgs.get(i));
                    } else {
                        goodsImage2.setVisibility(View.VISIBLE);
                        goodsLayout2.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(goodsLayout2, View.VISIBLE);
                        BaseHhzImageLoader.loadImage(goodsImage2, entity.wiki_imgs.get(i));
                    }
                }
            }
        }
    }
}
