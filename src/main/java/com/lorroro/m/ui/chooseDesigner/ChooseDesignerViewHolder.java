/*
 * Renders one designer row in a RecyclerView list, either from a designer record or from a content
 * item that carries one. create inflates the row layout, and the constructor binds the view
 * fields, hooks the two click listeners and gives the three preview images a 1f aspect ratio.
 * bindDesigner and bindContent fill the same views from an HZUserInfo and store it, together with
 * the row position, as view tags, so the listeners passed in at construction can tell which row
 * and user were tapped. Because holders are recycled, both bind methods explicitly hide or blank
 * views in the branches where data is absent.
 */
package com.lorroro.m.ui.chooseDesigner;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ContentInfo;
import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.analysis.SensorsTracker;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.utils.HighlightUtil;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class ChooseDesignerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_designer)
    ImageView ivDesigner;

    @BindView(R.id.iv_icon)
    HhzImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_pic1)
    HhzImageView ivPic1;
    @BindView(R.id.iv_pic2)
    HhzImageView ivPic2;
    @BindView(R.id.iv_pic3)
    HhzImageView ivPic3;
    @BindView(R.id.rl_designer)
    RelativeLayout rlDesigner;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_advance)
    TextView tvAdvance;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_star)
    LinearLayout llStar;
    @BindView(R.id.ll_reComment)
    LinearLayout llReComment;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.fl_tag)
    Flow2Layout flTag;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.attention_view)
    AttentionView attentionView;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;

    /**
     * Binding has to come before the listener and ratio calls, since the fields stay null until
     * ButterKnife.bind fills them. Both listeners are attached once here and shared by every later
     * bind, which tells them apart through the tags it sets.
     */
    public ChooseDesignerViewHolder(View itemView, View.OnClickListener clickListener, View.OnClickListener attentionViewClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rlDesigner.setOnClickListener(clickListener);
        attentionView.setOnClickListener(attentionViewClickListener);
        ivPic1.setAspectRatio(1f);
        ivPic2.setAspectRatio(1f);
        ivPic3.setAspectRatio(1f);
    }

    public static ChooseDesignerViewHolder create(ViewGroup parent, View.OnClickListener clickListener, View.OnClickListener attentionViewClickListener) {
        // attachToRoot is false, so the row gets layout params from parent but is left for
        // RecyclerView to attach.
        return new ChooseDesignerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_designer, parent, false), clickListener, attentionViewClickListener);
    }

    /**
     * position is stored for the row click and attentionPosition separately for the attention
     * view, so callers can give the attention button its own index. The attention view is set to
     * GONE on every call and nothing later in this method shows it again.
     */
    public void bindDesigner(HZUserInfo hzUserInfo, int position, int attentionPosition) {
        rlDesigner.setTag(R.id.tag_first, hzUserInfo);
        rlDesigner.setTag(R.id.tag_third, position);
        attentionView.setTag(R.id.tag_first, hzUserInfo);
        attentionView.setTag(R.id.tag_third, attentionPosition);
        attentionView.setVisibility(View.GONE);
        // Companies get one of two fixed badges depending on certification; individuals get a
        // selector drawable whose selected state is on only when sub_type is exactly "1".
        if (HZUserInfo.isDesignerCompany(hzUserInfo)) {
            if (HZUserInfo.isCertifiedDesignerCompany(hzUserInfo)) {
                ivDesigner.setImageResource(R.mipmap.pic_sheji);
            } else {
                ivDesigner.setImageResource(R.mipmap.pic_sheji_team);
            }
        } else {
            ivDesigner.setImageResource(R.drawable.selector_small_designer);
            ivDesigner.setSelected(TextUtils.equals(hzUserInfo.sub_type, "1"));
        }
        SensorsTracker.bindStatSign(hzUserInfo.statSign, rlDesigner);

        // A non-empty prompt_txt turns the row into a plain message. The designer block is hidden
        // and the method returns before the name, tags, price, photos and rating are set, so those
        // keep whatever a previous bind left in them while hidden.
        if (!TextUtils.isEmpty(hzUserInfo.prompt_txt)) {
            rlDesigner.setVisibility(View.GONE);
            tvDefault.setVisibility(View.VISIBLE);
            tvDefault.setText(hzUserInfo.prompt_txt);
            return;
        }
        rlDesigner.setVisibility(View.VISIBLE);
        tvDefault.setVisibility(View.GONE);
        BaseHhzImageLoader.loadImage(ivIcon, hzUserInfo.avatar);
        // Caps the name width at a third of displayWidth, e.g. 360 when displayWidth is 1080.
        tvName.setMaxWidth(JApplication.displayWidth / 3);
        tvName.setText(hzUserInfo.nick);
        // A null or empty recommend_text2 hides the tag row; otherwise the tags are built with
        // interaction_text also passed to HighlightUtil.
        if (hzUserInfo.recommend_text2 == null || hzUserInfo.recommend_text2.size() == 0) {
            flTag.setVisibility(View.GONE);
        } else {
            flTag.setVisibility(View.VISIBLE);
            HighlightUtil.addTags(hzUserInfo.recommend_text2, hzUserInfo.interaction_text, flTag.getContext(), flTag);
        }
        // Only the text color depends on price_select; the same price_range text is shown in both
        // branches.
        if (hzUserInfo.price_select == 1) {
            tvNum.setTextColor(tvNum.getResources().getColor(R.color.app_font_color_90));
            tvNum.setText(hzUserInfo.price_range);
        } else {
            tvNum.setTextColor(tvNum.getResources().getColor(R.color.app_font_color_777));
            tvNum.setText(hzUserInfo.price_range);
        }

        // Shows as many previews as there are photos, up to three. Photos beyond the third are
        // ignored, and an empty list hides all three.
        if (hzUserInfo.last_photos.size() == 1) {
            this.ivPic1.setVisibility(View.VISIBLE);
            this.ivPic2.setVisibility(View.GONE);
            this.ivPic3.setVisibility(View.GONE);
            BaseHhzImageLoader.loadImage(this.ivPic1, hzUserInfo.last_photos.get(0).pic_url);
        } else if (hzUserInfo.last_photos.size() == 2) {
            this.ivPic1.setVisibility(View.VISIBLE);
            this.ivPic2.setVisibility(View.VISIBLE);
            this.ivPic3.setVisibility(View.GONE);
            BaseHhzImageLoader.loadImage(this.ivPic1, hzUserInfo.last_photos.get(0).pic_url);
            BaseHhzImageLoader.loadImage(this.ivPic2, hzUserInfo.last_photos.get(1).pic_url);
        } else if (hzUserInfo.last_photos.size() >= 3) {
            this.ivPic1.setVisibility(View.VISIBLE);
            this.ivPic2.setVisibility(View.VISIBLE);
            this.ivPic3.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(this.ivPic1, hzUserInfo.last_photos.get(0).pic_url);
            BaseHhzImageLoader.loadImage(this.ivPic2, hzUserInfo.last_photos.get(1).pic_url);
            BaseHhzImageLoader.loadImage(this.ivPic3, hzUserInfo.last_photos.get(2).pic_url);
        } else {
            this.ivPic1.setVisibility(View.GONE);
            this.ivPic2.setVisibility(View.GONE);
            this.ivPic3.setVisibility(View.GONE);
        }
        this.tvAdvance.setVisibility(hzUserInfo.is_adv == 1 ? View.VISIBLE : View.GONE);

        if (hzUserInfo.is_new == 1) {
            tvNew.setVisibility(View.VISIBLE);
        } else{
            tvNew.setVisibility(View.GONE);
        }
        if (hzUserInfo.is_recommend == 1) {
            tvRecommend.setVisibility(View.VISIBLE);
        } else{
            tvRecommend.setVisibility(View.GONE);
        }

        // A point of 0 counts as no rating. The star row appears if there is a rating or a
        // customer count, and each part is blanked when its data is missing so recycled text does
        // not linger.
        boolean isSetRating = hzUserInfo.evaluationData != null && hzUserInfo.evaluationData.point != 0;
        boolean hasCustomerNum = !TextUtils.isEmpty(hzUserInfo.customer_num);
        if (!isSetRating && !hasCustomerNum) {
            this.llStar.setVisibility(View.GONE);
        } else {
            this.llStar.setVisibility(View.VISIBLE);
            if (isSetRating) {
                ivStar.setVisibility(View.VISIBLE);
                // Multiplying by 1.0f prints the score as a float. For example, point 4 with
                // evaluation_num 12 gives "4.0分  ", then the many_ben string formatted with "12",
                // then a trailing space.
                tvPersonNum.setText(hzUserInfo.evaluationData.point * 1.0f + "分  " + tvPersonNum.getContext().getResources().getString(R.string.many_ben, String.valueOf(hzUserInfo.evaluationData.evaluation_num)) + " ");
            } else {
                ivStar.setVisibility(View.GONE);
                tvPersonNum.setText("");
            }
            if (hasCustomerNum){
                tvShareNum.setText(hzUserInfo.customer_num);
            } else {
                tvShareNum.setText("");
            }
        }
    }

    /**
     * Fills the row from the user attached to a content item; with no user_info the method returns
     * at once and leaves every view as it was. Unlike bindDesigner, it stores the content's
     * statSign under tag_fifth, sets no tags on the attention view and always hides the price.
     */
    public void bindContent(ContentInfo contentInfo, int position) {
        if (contentInfo.user_info == null) return;
        attentionView.setVisibility(View.GONE);
        HZUserInfo hzUserInfo = contentInfo.user_info;
        rlDesigner.setTag(R.id.tag_first, hzUserInfo);
        rlDesigner.setTag(R.id.tag_third, position);

        rlDesigner.setTag(R.id.tag_fifth, contentInfo.statSign);
        if (HZUserInfo.isDesignerCompany(hzUserInfo)) {
            if (HZUserInfo.isCertifiedDesignerCompany(hzUserInfo)) {
                ivDesigner.setImageResource(R.mipmap.pic_sheji);
            } else {
                ivDesigner.setImageResource(R.mipmap.pic_sheji_team);
            }
        } else {
            ivDesigner.setImageResource(R.drawable.selector_small_designer);
            ivDesigner.setSelected(TextUtils.equals(hzUserInfo.sub_type, "1"));
        }
        SensorsTracker.bindStatSign(contentInfo.statSign, rlDesigner);
        BaseHhzImageLoader.loadImage(ivIcon, hzUserInfo.avatar);
        tvName.setText(hzUserInfo.nick);

        // Only append the identity once, so rebinding the same item does not repeat the tag
        if (!TextUtils.isEmpty(hzUserInfo.identity_name) && hzUserInfo.recommend_texts != null
                && !hzUserInfo.recommend_texts.contains(hzUserInfo.identity_name)){
            hzUserInfo.recommend_texts.add(hzUserInfo.identity_name);
        }
        if (hzUserInfo.recommend_texts == null || hzUserInfo.recommend_texts.size() == 0) {
            flTag.setVisibility(View.GONE);
        } else {
            flTag.setVisibility(View.VISIBLE);
            HighlightUtil.addTags(hzUserInfo.recommend_texts, null, flTag.getContext(), flTag);
        }

        tvPrice.setVisibility(View.GONE);
        tvAdvance.setVisibility(hzUserInfo.is_adv == 1 ? View.VISIBLE : View.GONE);
        // All three previews are hidden first and then revealed one by one as the photo count
        // reaches 1, 2 and 3, which gives the same visible result as the branch chain in
        // bindDesigner.
        ivPic1.setVisibility(View.GONE);
        ivPic2.setVisibility(View.GONE);
        ivPic3.setVisibility(View.GONE);
        if (hzUserInfo.last_photos.size() >= 1) {
            this.ivPic1.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(this.ivPic1, hzUserInfo.last_photos.get(0).pic_url);
        }
        if (hzUserInfo.last_photos.size() >= 2) {
            this.ivPic2.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(this.ivPic2, hzUserInfo.last_photos.get(1).pic_url);
        }
        if (hzUserInfo.last_photos.size() >= 3) {
            this.ivPic3.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(this.ivPic3, hzUserInfo.last_photos.get(2).pic_url);
        }
        if (hzUserInfo.is_new == 1) {
            tvNew.setVisibility(View.VISIBLE);
        } else{
            tvNew.setVisibility(View.GONE);
        }
        if (hzUserInfo.is_recommend == 1) {
            tvRecommend.setVisibility(View.GONE);
        } else{
            tvRecommend.setVisibility(View.GONE);
        }

        // Same zero-means-unrated rule as bindDesigner, but here the star row depends on the
        // rating alone, and the text has no trailing space.
        boolean isSetCommnet = hzUserInfo.evaluationData != null && hzUserInfo.evaluationData.point != 0;
        if (isSetCommnet) {
            this.llStar.setVisibility(View.VISIBLE);
            tvPersonNum.setText(hzUserInfo.evaluationData.point*1.0f + "分  " + tvPersonNum.getContext().getResources().getString(R.string.many_ben, String.valueOf(hzUserInfo.evaluationData.evaluation_num)));
        } else {
            this.llStar.setVisibility(View.GONE);
        }
    }
}
