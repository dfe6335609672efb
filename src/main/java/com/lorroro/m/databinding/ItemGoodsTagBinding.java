/*
 * Binds the views of the item_goods_tag layout to typed fields, so callers can reach them without
 * doing their own lookups. Both inflate overloads read the layout, optionally add it to a parent,
 * and pass the root to bind. bind finds ten child views by ID in a fixed order, casts each one to
 * its declared type and passes them all to the private constructor. The binding only holds
 * references, and getRoot returns the same object as goodsLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLTextView;

public final class ItemGoodsTagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HhzImageView activityIcon;

    @NonNull
    public final LottieAnimationView favoriteAnimation;

    @NonNull
    public final AppCompatImageView favoriteIcon;

    @NonNull
    public final LinearLayout descLayout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final HhzImageView goodsImage;

    /**
     * Not looked up by ID: bind casts the root view itself to ConstraintLayout and stores it here,
     * so this field and getRoot() refer to one view.
     */
    @NonNull
    public final ConstraintLayout goodsLayout;

    @NonNull
    public final HhzImageView icon;

    @NonNull
    public final BLTextView rankingText;

    @NonNull
    public final TextView storeTitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters come in ID order, not field order, and each is copied to a field with a different
     * name; three share the type HhzImageView and three are TextView, so an argument out of order
     * in bind would still compile but fill the wrong fields.
     */
    private ItemGoodsTagBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView ivActivityIcon,
            @NonNull AppCompatImageView ivFavorite, @NonNull HhzImageView ivGoods, @NonNull HhzImageView ivIcon,
            @NonNull LottieAnimationView lavFavorite, @NonNull LinearLayout llDesc,
            @NonNull ConstraintLayout rlGoods, @NonNull TextView tvDesc, @NonNull BLTextView tvRanking,
            @NonNull TextView tvStoreTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.activityIcon = ivActivityIcon;
        this.favoriteIcon = ivFavorite;
        this.goodsImage = ivGoods;
        this.icon = ivIcon;
        this.favoriteAnimation = lavFavorite;
        this.descLayout = llDesc;
        this.goodsLayout = rlGoods;
        this.descText = tvDesc;
        this.rankingText = tvRanking;
        this.storeTitleText = tvStoreTitle;
        this.titleText = tvTitle;
    }

    @NonNull
    public static ItemGoodsTagBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a lookup returns null and control falls
        // through to the throw, id still holds the ID that was not found.
        int id = R.id.ivActivityIcon;
        View findChildViewById = ViewBindings.findChildViewById(rootView, id);
        if (findChildViewById != null) {
            // If a view with this ID exists but has another type, the cast throws
            // ClassCastException instead of the missing-view exception.
            HhzImageView ivActivityIcon = (HhzImageView) findChildViewById;
            id = R.id.ivFavorite;
            findChildViewById = ViewBindings.findChildViewById(rootView, id);
            if (findChildViewById != null) {
                AppCompatImageView ivFavorite = (AppCompatImageView) findChildViewById;
                id = R.id.ivGoods;
                findChildViewById = ViewBindings.findChildViewById(rootView, id);
                if (findChildViewById != null) {
                    HhzImageView ivGoods = (HhzImageView) findChildViewById;
                    id = R.id.ivIcon;
                    findChildViewById = ViewBindings.findChildViewById(rootView, id);
                    if (findChildViewById != null) {
                        HhzImageView ivIcon = (HhzImageView) findChildViewById;
                        id = R.id.lavFavorite;
                        findChildViewById = ViewBindings.findChildViewById(rootView, id);
                        if (findChildViewById != null) {
                            LottieAnimationView lavFavorite = (LottieAnimationView) findChildViewById;
                            id = R.id.llDesc;
                            findChildViewById = ViewBindings.findChildViewById(rootView, id);
                            if (findChildViewById != null) {
                                LinearLayout llDesc = (LinearLayout) findChildViewById;
                                // The root is cast rather than searched for; if rootView is not a
                                // ConstraintLayout, this throws ClassCastException before the
                                // remaining lookups run.
                                ConstraintLayout rlGoods = (ConstraintLayout) rootView;
                                id = R.id.tvDesc;
                                findChildViewById = ViewBindings.findChildViewById(rootView, id);
                                if (findChildViewById != null) {
                                    TextView tvDesc = (TextView) findChildViewById;
                                    id = R.id.tvRanking;
                                    findChildViewById = ViewBindings.findChildViewById(rootView, id);
                                    if (findChildViewById != null) {
                                        BLTextView tvRanking = (BLTextView) findChildViewById;
                                        id = R.id.tvStoreTitle;
                                        findChildViewById = ViewBindings.findChildViewById(rootView, id);
                                        if (findChildViewById != null) {
                                            TextView tvStoreTitle = (TextView) findChildViewById;
                                            id = R.id.tvTitle;
                                            findChildViewById = ViewBindings.findChildViewById(rootView, id);
                                            if (findChildViewById != null) {
                                                // rlGoods is passed twice, once as rootView and once
                                                // as goodsLayout; the last view found, tvTitle, is
                                                // cast inline.
                                                return new ItemGoodsTagBinding(rlGoods, ivActivityIcon, ivFavorite, ivGoods, ivIcon, lavFavorite, llDesc, rlGoods, tvDesc, tvRanking, tvStoreTitle, (TextView) findChildViewById);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the ten lookups returned null; for example, if ivGoods is
        // absent, id still equals R.id.ivGoods and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemGoodsTagBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemGoodsTagBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, because the attach flag is always false;
        // attaching is done separately below, so bind always receives the inflated root itself.
        View root = layoutInflater.inflate(R.layout.item_goods_tag, parent, false);
        if (attachToParent) {
            // Adding the root needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
