/*
 * Binds the item_wiki_tag layout, a ConstraintLayout holding images, an animation view, a
 * description row and several text views, to public typed fields. inflate builds the tree and
 * passes the root to bind, which resolves eleven children by id in a fixed order and casts the
 * root as the twelfth field. A missing child stops the process with a NullPointerException naming
 * its resource, so a constructed binding always holds every view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Every field is final and filled once by bind, so a binding reflects the tree it was built from;
 * re-inflating needs a new binding.
 */
public final class ItemWikiTagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HhzImageView ivActivityIcon;

    /**
     * ivFavorite and lavFavorite are separate views found under separate ids; either one missing
     * fails bind.
     */
    @NonNull
    public final AppCompatImageView ivFavorite;

    @NonNull
    public final HhzImageView ivGoods;

    @NonNull
    public final HhzImageView ivIcon;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final LottieAnimationView lavFavorite;

    @NonNull
    public final LinearLayout llDesc;

    /**
     * Not a child: bind assigns the root itself here, so rlGoods and getRoot return the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rlGoods;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final BLTextView tvRanking;

    @NonNull
    public final TextView tvStoreTitle;

    @NonNull
    public final TextView tvTitle;

    private ItemWikiTagBinding(@NonNull ConstraintLayout rootView,
            @NonNull HhzImageView ivActivityIcon, @NonNull AppCompatImageView ivFavorite,
            @NonNull HhzImageView ivGoods, @NonNull HhzImageView ivIcon,
            @NonNull ImageView ivSelect, @NonNull LottieAnimationView lavFavorite,
            @NonNull LinearLayout llDesc, @NonNull ConstraintLayout rlGoods,
            @NonNull TextView tvDesc, @NonNull BLTextView tvRanking,
            @NonNull TextView tvStoreTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivActivityIcon = ivActivityIcon;
        this.ivFavorite = ivFavorite;
        this.ivGoods = ivGoods;
        this.ivIcon = ivIcon;
        this.ivSelect = ivSelect;
        this.lavFavorite = lavFavorite;
        this.llDesc = llDesc;
        this.rlGoods = rlGoods;
        this.tvDesc = tvDesc;
        this.tvRanking = tvRanking;
        this.tvStoreTitle = tvStoreTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWikiTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWikiTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's layout params during inflation. Attaching is done
        // afterwards by addView, so attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.item_wiki_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWikiTagBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run from ivActivityIcon to tvTitle and the first null breaks out of the block.
        // For example, with ivGoods and tvTitle both absent, id still holds R.id.ivGoods when the
        // break happens, so the message names ivGoods.
        missingId: {
            id = R.id.ivActivityIcon;
            // The generic lookup casts to the declared type at this assignment, so a view with the
            // right id but another class throws ClassCastException here instead of reaching the
            // missing-id message.
            HhzImageView ivActivityIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivActivityIcon == null) {
                break missingId;
            }

            id = R.id.ivFavorite;
            AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
            if (ivFavorite == null) {
                break missingId;
            }

            id = R.id.ivGoods;
            HhzImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
            if (ivGoods == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            HhzImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivSelect;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.lavFavorite;
            LottieAnimationView lavFavorite = ViewBindings.findChildViewById(rootView, id);
            if (lavFavorite == null) {
                break missingId;
            }

            id = R.id.llDesc;
            LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
            if (llDesc == null) {
                break missingId;
            }

            // Placed between lookups, this cast only runs once the first seven children are found,
            // so a root that is not a ConstraintLayout is reported as ClassCastException only
            // after those succeed.
            ConstraintLayout rlGoods = (ConstraintLayout) rootView;

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvRanking;
            BLTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
            if (tvRanking == null) {
                break missingId;
            }

            id = R.id.tvStoreTitle;
            TextView tvStoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast again for the private root field; it is the same object already
            // stored as rlGoods.
            return new ItemWikiTagBinding((ConstraintLayout) rootView, ivActivityIcon, ivFavorite,
                    ivGoods, ivIcon, ivSelect, lavFavorite, llDesc, rlGoods, tvDesc, tvRanking,
                    tvStoreTitle, tvTitle);
        }
        // getResourceName yields the full form package:id/name, which is appended to the fixed
        // message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
