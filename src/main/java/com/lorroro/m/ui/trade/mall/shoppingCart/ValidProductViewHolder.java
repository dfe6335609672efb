/*
 * Binds one purchasable cart item to its row views and routes each tap to one of two listeners
 * given by the adapter. The constructor looks the views up once through bindViews and wires their
 * clicks. bindData then stores the item and its position in view tags under R.id.tag_item and
 * R.id.tag_position, and these tags are how the shared listeners tell which row was tapped.
 * Collect and delete fire only after the swipe menu closes and a half-second wait, and
 * dispatchWithTags hands the listener the tags captured at tap time.
 */
package com.lorroro.m.ui.trade.mall.shoppingCart;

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

import com.daimajia.swipe.SwipeLayout;
import com.entity.SkuInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.widget.SkuTipsView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class ValidProductViewHolder extends RecyclerView.ViewHolder {
    SwipeLayout swipeLayout;
    TextView collectButton;
    TextView deleteButton;
    RelativeLayout productLayout;
    CheckBox checkBox;
    HhzImageView goodsImage;
    TextView goodsName;
    TextView goodsSize;
    TextView goodsHint;
    LinearLayout tagLayout;
    HhzImageView goodsTag1;
    HhzImageView goodsTag2;
    TextView goodsPrice;
    TextView primePrice;
    RelativeLayout dataLayout;
    ImageView reduceButton;
    TextView goodsNum;
    ImageView increaseButton;
    LinearLayout setmealLayout;
    HhzImageView setmealImage;
    TextView setmealText;
    SkuTipsView skuTipsView;
    LinearLayout tipLayout;
    HhzImageView tipImage;
    TextView tipText;

    /**
     * onClickListener handles only the checkbox; onClickListener1 receives every other tap,
     * including the delayed collect and delete clicks, so it has to tell them apart by the view it
     * is passed.
     */
    public ValidProductViewHolder(View itemView, View.OnClickListener onClickListener, View.OnClickListener onClickListener1) {
        super(itemView);
        bindViews(itemView);

        checkBox.setOnClickListener(onClickListener);
        goodsSize.setOnClickListener(onClickListener1);
        reduceButton.setOnClickListener(onClickListener1);
        goodsNum.setOnClickListener(onClickListener1);
        increaseButton.setOnClickListener(onClickListener1);
        setmealLayout.setOnClickListener(onClickListener1);
        tipLayout.setOnClickListener(onClickListener1);
        // Close the swipe menu first, then forward the click once the animation has run
        collectButton.setOnClickListener(v -> {
            swipeLayout.close(true);
            // The tags are read at tap time, outside the delayed runnable, because bindData may
            // rebind this holder to another item during the 500 ms wait.
            final Object collectSku = collectButton.getTag(R.id.tag_item);
            final Object collectPos = collectButton.getTag(R.id.tag_position);
            // A Handler built with no looper argument uses the calling thread's looper, so the
            // click is dispatched on the UI thread 500 ms later.
            new Handler().postDelayed(() -> dispatchWithTags(onClickListener1, collectButton, collectSku, collectPos), 500);
        });

        deleteButton.setOnClickListener(v -> {
            swipeLayout.close(true);
            final Object deleteSku = deleteButton.getTag(R.id.tag_item);
            final Object deletePos = deleteButton.getTag(R.id.tag_position);
            new Handler().postDelayed(() -> dispatchWithTags(onClickListener1, deleteButton, deleteSku, deletePos), 500);

        });

        productLayout.setOnClickListener(onClickListener1);
    }

    // Hands the click on with the tags as they were at the tap, then puts back the current ones.
    private static void dispatchWithTags(View.OnClickListener listener, View view, Object skuTag, Object posTag) {
        // The current tags are saved so that a holder rebound during the delay shows its new item
        // again after the listener returns; the finally block restores them even if the listener
        // throws.
        Object currentSku = view.getTag(R.id.tag_item);
        Object currentPos = view.getTag(R.id.tag_position);
        view.setTag(R.id.tag_item, skuTag);
        view.setTag(R.id.tag_position, posTag);
        try {
            listener.onClick(view);
        } finally {
            view.setTag(R.id.tag_item, currentSku);
            view.setTag(R.id.tag_position, currentPos);
        }
    }

    /**
     * The row layout must contain every one of these ids, because the constructor calls
     * setOnClickListener on the results straight away.
     */
    private void bindViews(View itemView) {
        swipeLayout = itemView.findViewById(R.id.swlArticleOrDraft);
        collectButton = itemView.findViewById(R.id.tv_collect);
        deleteButton = itemView.findViewById(R.id.tv_delete);
        productLayout = itemView.findViewById(R.id.lin_shopcat_product);
        checkBox = itemView.findViewById(R.id.single_checkBox);
        goodsImage = itemView.findViewById(R.id.goods_image);
        goodsName = itemView.findViewById(R.id.goods_name);
        goodsSize = itemView.findViewById(R.id.goods_size);
        goodsHint = itemView.findViewById(R.id.goods_hint);
        tagLayout = itemView.findViewById(R.id.lin_goods_tag);
        goodsTag1 = itemView.findViewById(R.id.goods_tag1);
        goodsTag2 = itemView.findViewById(R.id.goods_tag2);
        goodsPrice = itemView.findViewById(R.id.goods_price);
        primePrice = itemView.findViewById(R.id.goods_prime_price);
        dataLayout = itemView.findViewById(R.id.goods_data);
        reduceButton = itemView.findViewById(R.id.reduce_goodsNum);
        goodsNum = itemView.findViewById(R.id.goods_Num);
        increaseButton = itemView.findViewById(R.id.increase_goods_Num);
        setmealLayout = itemView.findViewById(R.id.lin_setmeal);
        setmealImage = itemView.findViewById(R.id.goods_setmeal);
        setmealText = itemView.findViewById(R.id.tv_goods_setmeal);
        skuTipsView = itemView.findViewById(R.id.skuTipsView);
        tipLayout = itemView.findViewById(R.id.lin_goods_tip);
        tipImage = itemView.findViewById(R.id.goods_tip);
        tipText = itemView.findViewById(R.id.tv_goods_tip);
    }

    /**
     * Every view is set on both branches of each condition, so a recycled row keeps nothing from
     * its previous item. disableSwipeLayout turns off the swipe menu, and isHighLight swaps the
     * row background.
     */
    public void bindData(SkuInfo skuInfo, int position, boolean disableSwipeLayout, boolean isHighLight) {
        productLayout.setTag(R.id.tag_item, skuInfo);
        collectButton.setTag(R.id.tag_item, skuInfo);
        deleteButton.setTag(R.id.tag_item, skuInfo);
        checkBox.setTag(R.id.tag_item, skuInfo);
        goodsSize.setTag(R.id.tag_item, skuInfo);
        setmealLayout.setTag(R.id.tag_item, skuInfo);
        tipLayout.setTag(R.id.tag_item, skuInfo);

        // reduceButton, goodsNum and increaseButton get only a position tag, so a click on them
        // carries the position but no item.
        productLayout.setTag(R.id.tag_position, position);
        collectButton.setTag(R.id.tag_position, position);
        deleteButton.setTag(R.id.tag_position, position);
        checkBox.setTag(R.id.tag_position, position);
        goodsSize.setTag(R.id.tag_position, position);
        reduceButton.setTag(R.id.tag_position, position);
        goodsNum.setTag(R.id.tag_position, position);
        increaseButton.setTag(R.id.tag_position, position);
        setmealLayout.setTag(R.id.tag_position, position);
        tipLayout.setTag(R.id.tag_position, position);

        BaseHhzImageLoader.loadImage(goodsImage, skuInfo.cover_img);
        goodsName.setText(skuInfo.title);

        if (!TextUtils.isEmpty(skuInfo.sku_desc)) {
            goodsSize.setVisibility(View.VISIBLE);
            goodsSize.setText(skuInfo.sku_desc);
        } else {
            goodsSize.setVisibility(View.GONE);
        }

        if ((skuInfo.sku_tip != null) && (!TextUtils.isEmpty(skuInfo.sku_tip.text))) {
            goodsHint.setVisibility(View.VISIBLE);
            goodsHint.setText(skuInfo.sku_tip.text);
        } else {
            // INVISIBLE rather than GONE keeps the hint's space reserved, so the row height stays
            // the same. Clearing the text removes a recycled row's old tip.
            goodsHint.setVisibility(View.INVISIBLE);
            goodsHint.setText("");
        }

        // active_icon_list must be non-null, and only its first two entries are shown. For an icon
        // that BitmapUtils reports as 120 wide and 40 high, the tag view gets aspect ratio 3.0 and
        // keeps the image's shape.
        int size = skuInfo.active_icon_list.size();
        goodsTag1.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        if (size > 0) {
            String imageUrl1 = skuInfo.active_icon_list.get(0);
            float width1 = (float) BitmapUtils.getImageWidth(imageUrl1);
            float height1 = (float) BitmapUtils.getImageHeight(imageUrl1);
            float aspectRatio1 = width1 / height1;
            goodsTag1.setAspectRatio(aspectRatio1);
            BaseHhzImageLoader.loadImage(goodsTag1, imageUrl1);
        }

        goodsTag2.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        if (size > 1) {
            String imageUrl2 = skuInfo.active_icon_list.get(1);
            float width2 = (float) BitmapUtils.getImageWidth(imageUrl2);
            float height2 = (float) BitmapUtils.getImageHeight(imageUrl2);
            float aspectRatio2 = width2 / height2;
            goodsTag2.setAspectRatio(aspectRatio2);
            BaseHhzImageLoader.loadImage(goodsTag2, imageUrl2);
        }

        // The tag row gets 5 dp of top padding, converted to pixels, only when at least one icon
        // shows.
        int padding = size > 0 ? DisplayUtils.dip2px(tagLayout.getContext(), 5f) : 0;
        tagLayout.setPadding(0, padding, 0, 0);

        goodsPrice.setText("¥" + PriceUtils.formatPrice(skuInfo.actual_price));
        // The original price shows only when it is strictly above the actual price, for example
        // 199.0 over 159.0. When the prices are equal it is hidden, but its text is still written.
        primePrice.setVisibility(skuInfo.ori_price > skuInfo.actual_price ? View.VISIBLE : View.GONE);
        setStrikethroughPrice(primePrice, skuInfo.ori_price);

        goodsNum.setText(String.valueOf(skuInfo.buy_num));
        // activity_prepare_status 0 selects the normal checkbox drawable; any other value selects
        // the presell one.
        Drawable drawable = itemView.getResources().getDrawable(skuInfo.activity_prepare_status == 0 ? R.drawable.checkbox_bg : R.drawable.checkbox_presell);
        checkBox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        /**活动内商品不可勾选*/
        checkBox.setClickable(skuInfo.activity_prepare_status == 0);
        // The checked state is restored only for selectable items; others are shown unchecked.
        if (skuInfo.activity_prepare_status == 0) {
            checkBox.setChecked(skuInfo.is_selected);
        } else {
            checkBox.setChecked(false);
        }

        // Reduce is clickable only above one unit, so a buy_num of 1 cannot be lowered from this
        // button. Its selected flag follows its clickable state, while increase is always
        // selected.
        if (skuInfo.buy_num > 1) {
            reduceButton.setClickable(true);
            reduceButton.setSelected(true);
        } else {
            reduceButton.setClickable(false);
            reduceButton.setSelected(false);
        }

        increaseButton.setSelected(true);

        if (disableSwipeLayout) {
            swipeLayout.setSwipeEnabled(false);
        } else {
            swipeLayout.setSwipeEnabled(true);
        }

        if (skuInfo.meal_tip != null) {
            setmealLayout.setVisibility(View.VISIBLE);
            BaseHhzImageLoader.loadImage(setmealImage, skuInfo.meal_tip.cover_img);
            setmealText.setText(skuInfo.meal_tip.meal_desc);
        } else {
            setmealLayout.setVisibility(View.GONE);
        }


        skuTipsView.setVisibility(skuInfo.skuTips.size() > 0 ? View.VISIBLE : View.GONE);
        skuTipsView.setSkuTips(skuInfo.skuTips);

        if (skuInfo.group_tip != null) {
            tipLayout.setVisibility(View.VISIBLE);
            // This is the same aspect-ratio step as the activity icons, applied to group_tip.icon.
            float width1 = (float) BitmapUtils.getImageWidth(skuInfo.group_tip.icon);
            float height1 = (float) BitmapUtils.getImageHeight(skuInfo.group_tip.icon);
            float aspectRatio1 = width1 / height1;
            tipImage.setAspectRatio(aspectRatio1);

            BaseHhzImageLoader.loadImage(tipImage, skuInfo.group_tip.icon);
            tipText.setText(skuInfo.group_tip.text);
        } else {
            tipLayout.setVisibility(View.GONE);
        }

        productLayout.setBackgroundResource(isHighLight ? R.drawable.bg_white_frame_top_gray_left_padding_145 : R.color.white);

        // Closing the swipe menu last resets a recycled row that was left open on its previous
        // item.
        swipeLayout.close(true);
    }

    /**
     * The whole text is struck through, from index 0 to its length, because the -1 + 1 cancels
     * out. The double is printed as-is, so 60.0 shows as ¥60.0. Any existing text is cleared
     * first.
     */
    public static void setStrikethroughPrice(TextView textView, double price) {
        SpannableString spannableString = new SpannableString("¥" + price);
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length() - 1 + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        if (textView.length() > 0) {
            textView.setText("");
        }
        textView.setText(spannableString);
    }
}
