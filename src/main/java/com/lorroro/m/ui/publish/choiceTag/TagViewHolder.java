/*
 * Binds one row of a tag list into views from the AdapterRecommendTagBinding layout, showing
 * either a PhotoTagElse tag or a TopicInfo topic. The constructor wires the adapter's shared click
 * and delete listeners once. Each bind call first resets the icon views to a default state and
 * then shows only what the current item needs, because a recycled holder keeps whatever the
 * previous item set. The bound item, and for removable rows its position, are stored as view tags
 * so the shared listeners can recover them from the clicked view. Visibility changes are also
 * passed to VdsAgent beside each setVisibility call.
 */
package com.lorroro.m.ui.publish.choiceTag;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.MallGoodsInfo;
import com.entity.PhotoTagElse;
import com.entity.TopicInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterRecommendTagBinding;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class TagViewHolder extends RecyclerView.ViewHolder {
    /**
     * View types passed to the constructor; of these only VIEW_TYPE_REMOVABLE changes behaviour
     * here, making bindTag show the remove icon and tag it with the item and its position.
     */
    public static final int VIEW_TYPE_NONE = 0;
    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_REMOVABLE = 2;
    /**
     * Fixed at construction, so a holder keeps the same view type across every rebind.
     */
    private int viewType;

    AdapterRecommendTagBinding binding;

    /**
     * mClick is attached to the whole tag row and mDelete, if non-null, to the remove icon. The
     * same listener instances serve every row, so they identify the row through the tags set in
     * bindTag rather than through a captured item.
     */
    public TagViewHolder(View itemView, View.OnClickListener mClick, View.OnClickListener mDelete, int type) {
        super(itemView);
        binding = AdapterRecommendTagBinding.bind(itemView);
        binding.llTag.setOnClickListener(mClick);
        if (mDelete != null) {
            binding.ivRemove.setOnClickListener(mDelete);
        }
        viewType = type;
    }

    /**
     * Shows one tag according to tagElse.type: types 2 and 3 use the plain text section, 4 and 5
     * the goods section, and 99 only the line section; the brand and goods types also switch the
     * leading icon and badge. A non-empty fromWhere is written into tagElse itself, so binding
     * changes the item object passed in.
     */
    public void bindTag(PhotoTagElse tagElse, int position, String fromWhere) {
        // Reset every optional icon first so nothing from the item this holder showed before
        // carries over; each case below turns on only what it uses.
        binding.ivIsReward.setVisibility(View.GONE);
        binding.ivHot.setVisibility(View.GONE);
        binding.ivActivity.setVisibility(View.GONE);
        binding.ivTag.setVisibility(View.GONE);

        binding.tvNum.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.tvNum, View.GONE);
        binding.ivTagDefault.setVisibility(View.VISIBLE);
        binding.ivTagDefault.setBackgroundResource(R.mipmap.ic_tag);

        // The row click listener reads the item back from this tag.
        binding.llTag.setTag(R.id.tag_item, tagElse);
        if (!TextUtils.isEmpty(fromWhere)) {
            tagElse.fromWhere = fromWhere;
        }
        if (viewType == VIEW_TYPE_REMOVABLE) {
            binding.ivRemove.setVisibility(View.VISIBLE);
            // Both the item and its adapter position go on the remove icon so the delete listener
            // can remove the right entry.
            binding.ivRemove.setTag(R.id.tag_item, tagElse);
            binding.ivRemove.setTag(R.id.tag_position, position);
        }

        switch (tagElse.type) {
            case 2:

                binding.rlGoods.getRoot().setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.rlGoods.getRoot(), View.GONE);
                binding.llNormal.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.llNormal, View.VISIBLE);
                binding.llLine.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.llLine, View.GONE);

                binding.tvTitleTag.setText(tagElse.user_tag);
                break;
            case 3:

                binding.rlGoods.getRoot().setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.rlGoods.getRoot(), View.GONE);
                binding.llNormal.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.llNormal, View.VISIBLE);
                binding.llLine.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.llLine, View.GONE);

                // A brand logo, when present, replaces the default tag icon; without one, the
                // default icon from the reset stays.
                if (!TextUtils.isEmpty(tagElse.logo_url)) {
                    binding.ivTagDefault.setVisibility(View.GONE);
                    binding.ivTag.setVisibility(View.VISIBLE);
                    BaseHhzImageLoader.loadImage(binding.ivTag, tagElse.logo_url);
                }
                binding.tvTitleTag.setText(tagElse.brand);
                binding.ivActivity.setVisibility(View.VISIBLE);
                // brand_type picks the badge drawable for the values 2, 3 and 4; any other value
                // hides the badge that was just made visible.
                switch (tagElse.brand_type) {
                    case 2:
                        binding.ivActivity.setImageDrawable(binding.ivActivity.getContext().getResources().getDrawable(R.mipmap.ic_brand_authenticate));
                        break;
                    case 3:
                        binding.ivActivity.setImageDrawable(binding.ivActivity.getContext().getResources().getDrawable(R.mipmap.ic_brand_choice));
                        break;
                    case 4:
                        binding.ivActivity.setImageDrawable(binding.ivActivity.getContext().getResources().getDrawable(R.mipmap.ic_brand_super));
                        break;
                    default:
                        binding.ivActivity.setVisibility(View.GONE);
                        break;
                }
                break;
            case 4:

                binding.rlGoods.getRoot().setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.rlGoods.getRoot(), View.VISIBLE);
                binding.llNormal.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.llNormal, View.GONE);
                binding.llLine.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.llLine, View.GONE);

                binding.ivTag.setVisibility(View.VISIBLE);
                binding.ivTagDefault.setVisibility(View.GONE);
                binding.rlGoods.titleText.setText(tagElse.goods_info.title);
                binding.ivActivity.setVisibility(View.VISIBLE);
                // Prefers the thumbnail URL and falls back to the full spec image when the
                // thumbnail is empty.
                BaseHhzImageLoader.loadImage(binding.ivTag,
                        TextUtils.isEmpty(tagElse.goods_info.spec_img_thumb_url) ? tagElse.goods_info.spec_img_url : tagElse.goods_info.spec_img_thumb_url);
                binding.ivActivity.setImageDrawable(binding.ivActivity.getContext().getResources().getDrawable(R.mipmap.ic_label_goods));
                break;
            case 5:
                // tagElse.goods is dereferenced below without a null check, so type 5 tags must
                // carry goods info. An empty cover_img selects a default image with fixed
                // placeholder title and description texts.
                MallGoodsInfo info = tagElse.goods;

                binding.rlGoods.getRoot().setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.rlGoods.getRoot(), View.VISIBLE);
                binding.llNormal.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.llNormal, View.GONE);
                binding.llLine.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.llLine, View.GONE);

                if (TextUtils.isEmpty(info.cover_img)) {
                    BaseHhzImageLoader.setResImage(binding.rlGoods.goodsImage, R.mipmap.icon_goods_default, false);
                    binding.rlGoods.titleText.setText("商品链接");
                    binding.rlGoods.descText.setText("商品信息正在解析中...");
                } else {
                    BaseHhzImageLoader.loadImage(binding.rlGoods.goodsImage, info.cover_img);
                    // The brand name, when present, is prefixed with a space: brand "Acme" and
                    // title "Sofa" give "Acme Sofa".
                    if (info.brand_info != null && !TextUtils.isEmpty(info.brand_info.name)) {
                        binding.rlGoods.titleText.setText(info.brand_info.name + " " + info.title);
                    } else {
                        binding.rlGoods.titleText.setText(info.title);
                    }
                    // Description priority: tips text first, then for a brand_type of 3 or more
                    // the brand logo and name, and otherwise the price range.
                    if (info.tips != null) {
                        binding.rlGoods.icon.setVisibility(View.GONE);
                        binding.rlGoods.descText.setText(info.tips.text);
                    } else {
                        if (info.brand_info != null && info.brand_info.brand_type >= 3) {
                            binding.rlGoods.icon.setVisibility(View.VISIBLE);
                            BaseHhzImageLoader.loadImage(binding.rlGoods.icon, info.brand_info.logo);
                            binding.rlGoods.descText.setText(info.brand_info.name);
                        } else {
                            binding.rlGoods.icon.setVisibility(View.GONE);
                            // The price range is written only if min or max is non-zero. Both zero
                            // means no price, so the text is cleared.
                            if (info.actual_min_price != 0 || info.actual_max_price != 0) {
                                binding.rlGoods.descText.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(binding.rlGoods.descText, View.VISIBLE);
                                PriceUtils.setPriceRangeSpan(binding.rlGoods.descText, info.actual_min_price, info.actual_max_price, 12, 12);
                            } else {
                                binding.rlGoods.descText.setText("");
                            }
                        }
                    }
                }
                break;
            case 99:

                binding.rlGoods.getRoot().setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.rlGoods.getRoot(), View.GONE);
                binding.llNormal.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.llNormal, View.GONE);
                binding.llLine.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.llLine, View.VISIBLE);

                break;
        }
    }

    /**
     * Same as the three-argument form with an empty fromWhere, which leaves tagElse.fromWhere
     * untouched.
     */
    public void bindTag(PhotoTagElse tagElse, int position) {
        bindTag(tagElse, position, "");
    }

    /**
     * Binds a topic into the plain text section with the same icon reset as bindTag. It does not
     * touch the section containers or the remove icon, and the reward badge shows whenever
     * prize_info is set.
     */
    public void bindTopic(TopicInfo topicInfo, int position) {
        binding.ivIsReward.setVisibility(View.GONE);
        binding.ivHot.setVisibility(View.GONE);
        binding.ivActivity.setVisibility(View.GONE);
        binding.ivTag.setVisibility(View.GONE);
        binding.tvNum.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.tvNum, View.GONE);
        binding.ivTagDefault.setVisibility(View.VISIBLE);
        binding.ivTagDefault.setBackgroundResource(R.mipmap.ic_tag);
        binding.llTag.setTag(R.id.tag_item, topicInfo);
        binding.tvTitleTag.setText(topicInfo.title);
        binding.ivIsReward.setVisibility(topicInfo.prize_info != null ? View.VISIBLE : View.GONE);
        // A cover picture replaces the default icon; with neither a cover nor a title, the default
        // icon switches to a different drawable.
        if (!TextUtils.isEmpty(topicInfo.cover_pic_url)) {
            binding.ivTagDefault.setVisibility(View.GONE);
            binding.ivTag.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(binding.ivTag, topicInfo.cover_pic_url);
        } else if (TextUtils.isEmpty(topicInfo.title)) {
            binding.ivTagDefault.setBackgroundResource(R.mipmap.ich_non_activity);
            binding.tvNum.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.tvNum, View.GONE);
        }
    }
}
