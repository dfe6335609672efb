/*
 * Wraps item_im_row_merchant_card, whose root is a ConstraintLayout, and exposes seven
 * descendants: four TextViews (button, timestamp, tv_price, tv_title), two HhzImageView instances
 * and an inner ConstraintLayout. Callers use inflate, which inflates the layout and then binds, or
 * they call bind on an existing view of this layout. bind fetches the seven views in field order
 * and hands them to the private constructor. A missing view stops the process with an exception
 * naming its id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemImRowMerchantCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed as a TextView; the cast in bind requires only that the element with id button is a
     * TextView or a subclass.
     */
    @NonNull
    public final TextView button;
    /**
     * Cast to HhzImageView in bind, so the layout elements with ids card_head and ivUserhead must
     * be that class or a subclass.
     */
    @NonNull
    public final HhzImageView cardHead;
    @NonNull
    public final HhzImageView ivUserhead;
    /**
     * A ConstraintLayout descendant with id merchant_card, distinct from the root, which is also a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout merchantCard;
    @NonNull
    public final TextView timestamp;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTitle;

    private ItemImRowMerchantCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button, @NonNull HhzImageView cardHead, @NonNull HhzImageView ivUserhead, @NonNull ConstraintLayout merchantCard, @NonNull TextView timestamp, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.button = button;
        this.cardHead = cardHead;
        this.ivUserhead = ivUserhead;
        this.merchantCard = merchantCard;
        this.timestamp = timestamp;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemImRowMerchantCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemImRowMerchantCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_im_row_merchant_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run in the order button, card_head, ivUserhead, merchant_card, timestamp, tv_price,
     * tv_title. Ids with underscores are stored in camel-case fields, for example tv_price in
     * tvPrice.
     */
    @NonNull
    public static ItemImRowMerchantCardBinding bind(@NonNull View view) {
        int i = R.id.button;
        TextView button = (TextView) ViewBindings.findChildViewById(view, R.id.button);
        if (button != null) {
            i = R.id.card_head;
            HhzImageView cardHead = (HhzImageView) ViewBindings.findChildViewById(view, R.id.card_head);
            if (cardHead != null) {
                i = R.id.ivUserhead;
                HhzImageView ivUserhead = (HhzImageView) ViewBindings.findChildViewById(view, R.id.ivUserhead);
                if (ivUserhead != null) {
                    i = R.id.merchant_card;
                    ConstraintLayout merchantCard = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.merchant_card);
                    if (merchantCard != null) {
                        i = R.id.timestamp;
                        TextView timestamp = (TextView) ViewBindings.findChildViewById(view, R.id.timestamp);
                        if (timestamp != null) {
                            i = R.id.tv_price;
                            TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                            if (tvPrice != null) {
                                i = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (tvTitle != null) {
                                    // The root is cast to ConstraintLayout only after all seven
                                    // children are found, so a wrong root type surfaces as
                                    // ClassCastException, not as the missing-view exception.
                                    return new ItemImRowMerchantCardBinding((ConstraintLayout) view, button, cardHead, ivUserhead, merchantCard, timestamp, tvPrice, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
