/*
 * Shows one valid shopping-cart product row in a RecyclerView and routes its taps to two listeners
 * supplied by the caller. The constructor binds the views through ButterKnife and attaches the
 * listeners once. bindData must then run for each item: it stores the SkuInfo and position as view
 * tags, which the listeners read back, and fills text, images, prices, quantity controls, checkbox
 * and swipe state. Collect and delete close the swipe layout and pass the tap on 500 ms later,
 * using dispatchWithTags to restore the tags captured at tap time. The static
 * setStrikethroughPrice draws the crossed-out original price.
 */
package com.lorroro.m.ui.mall.shoppingCart;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.entity.SkuInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.PriceFormatter;
import com.lorroro.m.widget.SkuTipsView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class ValidProductViewHolder extends RecyclerView.ViewHolder {

    /**
     * ButterKnife.bind in the constructor fills these fields from itemView. Each id must exist in
     * the row layout with a matching view type, or binding fails.
     */
    @BindView(R.id.swlArticleOrDraft)
    SwipeLayout mSwlArticleOrDraft;
    @BindView(R.id.tvCollect)
    TextView mTvCollect;
    @BindView(R.id.tvDelete)
    TextView mTvDelete;
    @BindView(R.id.linShopCatProduct)
    RelativeLayout mLinShopCatProduct;
    @BindView(R.id.singleCheckBox)
    CheckBox mSingleCheckBox;
    @BindView(R.id.ivGoodsImage)
    HhzImageView mGoodsImage;
    @BindView(R.id.tvGoodsName)
    TextView mGoodsName;
    @BindView(R.id.tvGoodsSize)
    TextView mGoodsSize;
    @BindView(R.id.tvGoodsHint)
    TextView mGoodsHint;
    @BindView(R.id.linGoodsTag)
    LinearLayout mLinGoodsTag;
    @BindView(R.id.ivGoodsTag1)
    HhzImageView mGoodsTag1;
    @BindView(R.id.ivGoodsTag2)
    HhzImageView mGoodsTag2;
    @BindView(R.id.tvGoodsPrice)
    TextView mGoodsPrice;
    @BindView(R.id.tvGoodsPrimePrice)
    TextView mGoodsPrimePrice;
    @BindView(R.id.rlGoodsData)
    RelativeLayout mGoodsData;
    @BindView(R.id.ivReduceGoodsNum)
    ImageView mReduceGoodsNum;
    @BindView(R.id.tvGoodsNum)
    TextView mGoodsNum;
    @BindView(R.id.ivIncreaseGoodsNum)
    ImageView mIncreaseGoodsNum;
    @BindView(R.id.llSetMeal)
    LinearLayout mLinSetMeal;
    @BindView(R.id.iv_goods_set_meal)
    HhzImageView mGoodsSetMeal;
    @BindView(R.id.tv_goods_set_meal)
    TextView mTvGoodsSetMeal;
    @BindView(R.id.skuTipsView)
    SkuTipsView skuTipsView;
    @BindView(R.id.llGoodsTip)
    LinearLayout mLinGoodsTip;
    @BindView(R.id.ivGoodsTip)
    HhzImageView mGoodsTip;
    @BindView(R.id.tvGoodsTip)
    TextView mTvGoodsTip;

    /**
     * clickListener receives only checkbox taps. changeNumClickListener receives every other tap,
     * including collect and delete, so it has to work out the action from the View it is given.
     */
    public ValidProductViewHolder(View itemView, final View.OnClickListener clickListener, final View.OnClickListener changeNumClickListener) {
        super(itemView);
        // Must run before the setOnClickListener calls below, because the fields are null until
        // bind fills them.
        ButterKnife.bind(this, itemView);
        mSingleCheckBox.setOnClickListener(clickListener);
        mGoodsSize.setOnClickListener(changeNumClickListener);
        mReduceGoodsNum.setOnClickListener(changeNumClickListener);
        mGoodsNum.setOnClickListener(changeNumClickListener);
        mIncreaseGoodsNum.setOnClickListener(changeNumClickListener);
        mLinSetMeal.setOnClickListener(changeNumClickListener);
        mLinGoodsTip.setOnClickListener(changeNumClickListener);

        // The tags are read at tap time rather than inside the Runnable. During the 500 ms wait,
        // RecyclerView may rebind this holder to another item and overwrite them.
        mTvCollect.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            mSwlArticleOrDraft.close(true);
            final Object collectSku = mTvCollect.getTag(R.id.tag_shopcat_sku_info);
            final Object collectPos = mTvCollect.getTag(R.id.tag_shopcat_position);
            // let the swipe close before handing the click on
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dispatchWithTags(changeNumClickListener, mTvCollect, collectSku, collectPos);
                }
            }, 500L);

        });

        mTvDelete.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            mSwlArticleOrDraft.close(true);
            final Object deleteSku = mTvDelete.getTag(R.id.tag_shopcat_sku_info);
            final Object deletePos = mTvDelete.getTag(R.id.tag_shopcat_position);
            // This is the same delayed hand-off as collect. The listener receives mTvDelete and
            // reads the tags as they were at the moment of the tap.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dispatchWithTags(changeNumClickListener, mTvDelete, deleteSku, deletePos);
                }
            }, 500L);

        });

        // A tap on the row body also goes to changeNumClickListener, with the sku and position
        // tags set in bindData.
        mLinShopCatProduct.setOnClickListener(changeNumClickListener);
    }

    /**
     * start turns swiping off when true, and highLight selects the highlighted background. skuInfo
     * must be non-null, and so must its active_icon_list and skuTips, since both are dereferenced
     * without a check.
     */
    public void bindData(SkuInfo skuInfo, int position, boolean start, boolean highLight) {
        // The sku tag goes on seven views only. mReduceGoodsNum, mGoodsNum and mIncreaseGoodsNum
        // never receive it, so a listener reading the sku tag from them gets null and has only the
        // position tag.
        mLinShopCatProduct.setTag(R.id.tag_shopcat_sku_info, skuInfo);
        mTvCollect.setTag(R.id.tag_shopcat_sku_info, skuInfo);
        mTvDelete.setTag(R.id.tag_shopcat_sku_info, skuInfo);
        mSingleCheckBox.setTag(R.id.tag_shopcat_sku_info, skuInfo);
        mGoodsSize.setTag(R.id.tag_shopcat_sku_info, skuInfo);
        mLinSetMeal.setTag(R.id.tag_shopcat_sku_info, skuInfo);
        mLinGoodsTip.setTag(R.id.tag_shopcat_sku_info, skuInfo);

        // position is stored boxed as an Integer, so listeners read it back as an Integer object.
        mLinShopCatProduct.setTag(R.id.tag_shopcat_position, position);
        mTvCollect.setTag(R.id.tag_shopcat_position, position);
        mTvDelete.setTag(R.id.tag_shopcat_position, position);
        mSingleCheckBox.setTag(R.id.tag_shopcat_position, position);
        mGoodsSize.setTag(R.id.tag_shopcat_position, position);
        mReduceGoodsNum.setTag(R.id.tag_shopcat_position, position);
        mGoodsNum.setTag(R.id.tag_shopcat_position, position);
        mIncreaseGoodsNum.setTag(R.id.tag_shopcat_position, position);
        mLinSetMeal.setTag(R.id.tag_shopcat_position, position);
        mLinGoodsTip.setTag(R.id.tag_shopcat_position, position);

        BaseHhzImageLoader.loadImage(mGoodsImage, skuInfo.cover_img);
        mGoodsName.setText(skuInfo.title);
        // An empty or null sku_desc removes the size line entirely (GONE).
        if (TextUtils.isEmpty(skuInfo.sku_desc)) {
            mGoodsSize.setVisibility(View.GONE);
            // Each visibility change is also reported to VdsAgent with the same value, so both
            // calls must stay in step.
            VdsAgent.onSetViewVisibility(mGoodsSize, View.GONE);
        } else {
            mGoodsSize.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mGoodsSize, View.VISIBLE);
            mGoodsSize.setText(skuInfo.sku_desc);
        }
        if (skuInfo.sku_tip != null && !TextUtils.isEmpty(skuInfo.sku_tip.text)) {
            mGoodsHint.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mGoodsHint, View.VISIBLE);
            mGoodsHint.setText(skuInfo.sku_tip.text);
        } else {
            // The hint uses INVISIBLE rather than GONE, so it keeps its space in the layout. It
            // also empties any text left from the item this holder showed before.
            mGoodsHint.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(mGoodsHint, View.INVISIBLE);
            mGoodsHint.setText("");
        }

        // The icon count decides the tags: 0 hides both and leaves no top padding, 1 shows only
        // mGoodsTag1, and 2 or more show both, with any further icons ignored.
        int upfontimage = skuInfo.active_icon_list.size();
        mGoodsTag1.setVisibility(upfontimage > 0 ? View.VISIBLE : View.GONE);
        if (upfontimage > 0) {
            String iconUrl = skuInfo.active_icon_list.get(0);
            // The ratio is computed in float from the image's own size, so a 120×40 icon gives
            // 3.0. The view then keeps that shape while the image loads.
            float aspect = (float) BitmapUtils.getImageWidth(iconUrl) / BitmapUtils.getImageHeight(iconUrl);
            mGoodsTag1.setAspectRatio(aspect);
            BaseHhzImageLoader.loadImage(mGoodsTag1, iconUrl);
        }
        mGoodsTag2.setVisibility(upfontimage > 1 ? View.VISIBLE : View.GONE);
        if (upfontimage > 1) {
            String iconUrl = skuInfo.active_icon_list.get(1);
            float aspect = (float) BitmapUtils.getImageWidth(iconUrl) / BitmapUtils.getImageHeight(iconUrl);
            mGoodsTag2.setAspectRatio(aspect);
            BaseHhzImageLoader.loadImage(mGoodsTag2, iconUrl);
        }

        // The 5 dp top padding on the tag row applies only when at least one tag icon is shown,
        // and it is reset to 0 otherwise because holders are reused.
        int padding = 0;
        if (upfontimage > 0) {
            padding = DensityUtil.dp2px(mLinGoodsTag.getContext(), 5.0F);
        }
        mLinGoodsTag.setPadding(0, padding, 0, 0);

        mGoodsPrice.setText("¥" + PriceFormatter.format(skuInfo.actual_price));
        // The original price shows only when it is strictly higher. With ori_price 99.0 and
        // actual_price 79.0 it is visible; when the two are equal it is GONE, though its text is
        // still set.
        int primePriceVisibility = skuInfo.ori_price > skuInfo.actual_price ? View.VISIBLE : View.GONE;
        mGoodsPrimePrice.setVisibility(primePriceVisibility);
        VdsAgent.onSetViewVisibility(mGoodsPrimePrice, primePriceVisibility);
        // Unlike the current price, this text is built by plain string concatenation of the double
        // rather than PriceFormatter, so 99.0 appears as "¥99.0".
        setStrikethroughPrice(mGoodsPrimePrice, skuInfo.ori_price);
        mGoodsNum.setText(String.valueOf(skuInfo.buy_num));

        //是否勾选
        Drawable drawable;
        // A non-zero activity_prepare_status makes the row unselectable: it gets the gray
        // drawable, the checkbox stops taking clicks, and it is shown unchecked.
        if (skuInfo.activity_prepare_status == 0) {
            drawable = itemView.getResources().getDrawable(R.drawable.selector_gds_checkbox);
        } else {
            drawable = itemView.getResources().getDrawable(R.drawable.gou_gray_shape);
        }
        if (skuInfo.activity_prepare_status == 0 && skuInfo.is_selected) {
            mSingleCheckBox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            mSingleCheckBox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // Only rows with activity_prepare_status 0 can be toggled. Others are forced unchecked
        // below regardless of is_selected.
        mSingleCheckBox.setClickable(skuInfo.activity_prepare_status == 0);
        if (skuInfo.activity_prepare_status == 0) {
            mSingleCheckBox.setChecked(skuInfo.is_selected);
        } else {
            mSingleCheckBox.setChecked(false);
        }

        // With buy_num 2 or more the minus button is clickable and selected. With 1 or less it is
        // neither, so the count cannot be reduced below 1 from this row. The plus button is always
        // marked selected, and its clickability is not changed here.
        if (skuInfo.buy_num > 1) {
            mReduceGoodsNum.setClickable(true);
            mReduceGoodsNum.setSelected(true);
        } else {
            mReduceGoodsNum.setClickable(false);
            mReduceGoodsNum.setSelected(false);
        }
        mIncreaseGoodsNum.setSelected(true);

        // start true locks the swipe layout, so the collect and delete actions cannot be revealed.
        if (start) {
            mSwlArticleOrDraft.setSwipeEnabled(false);
        } else {
            mSwlArticleOrDraft.setSwipeEnabled(true);
        }
        if (skuInfo.meal_tip != null) {
            mLinSetMeal.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLinSetMeal, View.VISIBLE);
            BaseHhzImageLoader.loadImage(mGoodsSetMeal, skuInfo.meal_tip.cover_img);
            mTvGoodsSetMeal.setText(skuInfo.meal_tip.meal_desc);
        } else {
            mLinSetMeal.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLinSetMeal, View.GONE);
        }
        // setSkuTips is called even for an empty list, so the view always holds the current item's
        // tips.
        int skuTipsVisibility = skuInfo.skuTips.size() > 0 ? View.VISIBLE : View.GONE;
        skuTipsView.setVisibility(skuTipsVisibility);
        VdsAgent.onSetViewVisibility(skuTipsView, skuTipsVisibility);
        skuTipsView.setSkuTips(skuInfo.skuTips);

        // The group tip icon's aspect ratio comes from its image size, computed the same way as
        // for the tag icons.
        if (skuInfo.group_tip != null) {
            mLinGoodsTip.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLinGoodsTip, View.VISIBLE);
            float aspect = (float) BitmapUtils.getImageWidth(skuInfo.group_tip.icon) / BitmapUtils.getImageHeight(skuInfo.group_tip.icon);
            mGoodsTip.setAspectRatio(aspect);
            BaseHhzImageLoader.loadImage(mGoodsTip, skuInfo.group_tip.icon);
            mTvGoodsTip.setText(skuInfo.group_tip.text);
        } else {
            mLinGoodsTip.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLinGoodsTip, View.GONE);
        }
        // setBackgroundResource accepts either a drawable or a color resource, so both choices can
        // share one int.
        int bgColor = highLight ? R.drawable.bg_coupon_expiring : R.color.white;
        mLinShopCatProduct.setBackgroundResource(bgColor);
        // Closes any swipe left open while this holder showed an earlier item.
        mSwlArticleOrDraft.close(true);
    }

    /**
     * Sets the captured tags on the view for the length of the listener call, then puts back the
     * current binding's tags. The restore is in finally, so it happens even if the listener
     * throws. For example, tap on the item at position 3, and the holder is rebound to position 7
     * within 500 ms: the listener sees 3, and the view returns to 7.
     */
    private static void dispatchWithTags(View.OnClickListener listener, View view, Object skuTag, Object posTag) {
        Object currentSku = view.getTag(R.id.tag_shopcat_sku_info);
        Object currentPos = view.getTag(R.id.tag_shopcat_position);
        view.setTag(R.id.tag_shopcat_sku_info, skuTag);
        view.setTag(R.id.tag_shopcat_position, posTag);
        try {
            listener.onClick(view);
        } finally {
            view.setTag(R.id.tag_shopcat_sku_info, currentSku);
            view.setTag(R.id.tag_shopcat_position, currentPos);
        }
    }

    /**
     * The strikethrough span covers the whole string, including the "¥" prefix.
     * SPAN_INCLUSIVE_INCLUSIVE only affects text inserted later at either end.
     */
    public static void setStrikethroughPrice(TextView goodsPrimePrice, double price) {
        String priceStr = "¥" + price;
        SpannableString spannableString = new SpannableString(priceStr);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        spannableString.setSpan(strikethroughSpan, 0, priceStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);//中划线
        if (goodsPrimePrice.length() > 0) {
            goodsPrimePrice.setText("");
        }
        goodsPrimePrice.setText(spannableString);
    }
}
