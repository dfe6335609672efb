/*
 * Fills one RecyclerView row of an article detail list from a PicEntity: a title block, an image
 * gallery, a description text and a tag or goods marker icon. The constructor binds the views and
 * keeps the restricted flag and article id, which the gallery tap handler reads later. bindContent
 * runs after construction and can run again on a reused row, so each branch sets visibility in
 * both directions. A gallery tap opens a full-screen picture browser, opens a note's photo page
 * with click tracking, or shows a toast when the row is restricted.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import com.lorroro.m.router.RouteNavigator;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ArticlePicItemEntity;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.PicEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity;
import com.lorroro.m.widget.galleryWithIndex.GalleryView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public class ArticleDetailsContentViewHolder extends RecyclerView.ViewHolder {
    private String articleId;
    @BindView(R.id.descript_tv)
    TextView describeTextView;
    @BindView(R.id.gallery)
    GalleryView gallery;
    @BindView(R.id.imgList_ll)
    RelativeLayout relativeLayout;
    @BindView(R.id.item_img_loading)
    ImageView ivGoods;
    /**
     * Boxed copy of the constructor flag, unboxed by the tap handler on each tap.
     */
    private Boolean restricted;
    @BindView(R.id.rl_base)
    FrameLayout rlBase;
    @BindView(R.id.rl_tag)
    FrameLayout rlTagSwitch;
    @BindView(R.id.title_tv)
    TextView titleTextView;

    public ArticleDetailsContentViewHolder(View itemView, boolean restricted, View.OnClickListener onClickListener, String articleId) {
        super(itemView);
        // Every @BindView field stays null until this call, so it must precede any bindContent
        // call.
        ButterKnife.bind(this, itemView);
        this.restricted = Boolean.valueOf(restricted);
        this.articleId = articleId;
    }

    /**
     * showTitle controls only the title block. The gallery depends on a_p_id, the description on
     * remark being non-null and the marker on has_tags, so each part is decided separately.
     */
    public void bindContent(final PicEntity picEntity, boolean showTitle, HZUserInfo userInfo, boolean showInfo) {
        if (showTitle) {
            this.titleTextView.setText(picEntity.name);
            RelativeLayout relativeLayout = this.relativeLayout;
            // setVisibility(View.VISIBLE) is VISIBLE and 8 is GONE. Each change is followed by
            // VdsAgent.onSetViewVisibility with the same view and value, so the agent sees every
            // change.
            relativeLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(relativeLayout, View.VISIBLE);
        } else {
            RelativeLayout relativeLayout = this.relativeLayout;
            relativeLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(relativeLayout, View.GONE);
        }
        // A non-null a_p_id is the only test for showing the gallery, and image_list is passed to
        // bindImages unchecked.
        if (picEntity.a_p_id != null) {
            FrameLayout frameLayout = this.rlBase;
            frameLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(frameLayout, View.VISIBLE);
            GalleryView galleryView = this.gallery;
            galleryView.bindImages(picEntity.image_list, userInfo, showInfo);
            // The listener captures this call's picEntity and is set again on every bind that
            // shows the gallery.
            galleryView.setOnItemClickListener(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer position) {
                    // restricted is read at tap time but only ever set in the constructor.
                    if (!restricted) {
                        // A null or empty note_id selects the local browser path; otherwise the
                        // tap goes to the note's photo page.
                        if (TextUtils.isEmpty(picEntity.note_id)) {
                            // No note attached: browse the article's pictures directly
                            ArrayList<PicEntity> list = new ArrayList<>();
                            // Each ArticlePicItemEntity is copied into a PicEntity in list order,
                            // so the gallery position indexes the same picture, for example a tap
                            // on the third image opens the browser at position 2.
                            for (ArticlePicItemEntity entity : picEntity.image_list) {
                                list.add(new PicEntity(entity.has_goods, entity.has_tags, entity.pic_id, entity.pic_url,
                                        entity.thumb_pic_url, entity.water_pic_url));
                            }
                            BigImgFlipActivity.LaunchBigImgFlipActivity(gallery.getMContext(), list,
                                    position.intValue(), false, "");
                        } else {
                            // The click is tracked under articledetail_main_pic with the note id
                            // before the route is taken.
                            ServiceLocator.create(AnalyticsService.class).trackClick("articledetail_main_pic", picEntity.note_id, "note");
                            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                            fromAnalysisInfo.act_from = "ArticleDetail";
                            // Tags the navigation with the article id from the constructor under
                            // the key aid.
                            fromAnalysisInfo.act_params.put("aid", articleId);
                            RouteNavigator.toPhotoDetailWithPin(picEntity.note_id, picEntity.pic_id, null, false, "articleDetail", fromAnalysisInfo, "");
                        }
                    } else {
                        ToastUtil.showToastText(gallery.getMContext(), gallery.getMContext().getString(2131886164));
                    }
                    return null;
                }
            });
        } else {
            FrameLayout frameLayout = this.rlBase;
            frameLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(frameLayout, View.GONE);
        }
        if (picEntity.remark != null) {
            TextView textView = this.describeTextView;
            textView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
            // LinkMovementMethod lets link spans in remark react to taps, and it is set before the
            // text.
            this.describeTextView.setMovementMethod(LinkMovementMethod.getInstance());
            this.describeTextView.setText(picEntity.remark);
        } else {
            TextView textView = this.describeTextView;
            textView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textView, View.GONE);
        }
        // Clearing the background first keeps a reused row from holding on to the goods background
        // when the new entity shows no goods.
        this.ivGoods.setBackground(null);
        // The marker shows only when has_tags is 1. has_goods then picks one of two icons, and
        // only the goods case sets a background. With has_tags 1 and has_goods 0 the background
        // stays cleared from the line above.
        if (picEntity.has_tags == 1) {
            this.ivGoods.setVisibility(View.VISIBLE);
            if (picEntity.has_goods == 1) {
                this.ivGoods.setBackgroundResource(2131231175);
                this.ivGoods.setImageResource(2131690063);
            } else {
                this.ivGoods.setImageResource(2131690196);
            }
        } else {
            this.ivGoods.setVisibility(View.GONE);
        }
    }
}
