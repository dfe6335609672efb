/*
 * Binds the item_search_recomend_word_layout resource: an HhzImageView from ivBg, a TextView from
 * tvTitle, and the root ConstraintLayout, exposed as both rootLayout and goodsLayout. bind looks
 * up ivBg first and tvTitle second, and it fails with NullPointerException naming the first ID not
 * found. Both inflate overloads funnel their inflated root into bind.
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

public final class ItemSearchRecomendWordLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final HhzImageView bgImage;
    /**
     * Aliases rootLayout; bind passes one ConstraintLayout for both.
     */
    @NonNull
    public final ConstraintLayout goodsLayout;
    @NonNull
    public final TextView titleText;

    private ItemSearchRecomendWordLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView ivBg, @NonNull ConstraintLayout rlGoods, @NonNull TextView tvTitle) {
        this.rootLayout = rootView;
        this.bgImage = ivBg;
        this.goodsLayout = rlGoods;
        this.titleText = tvTitle;
    }

    @NonNull
    public static ItemSearchRecomendWordLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.ivBg;
        HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(rootView, id);
        if (hhzImageView != null) {
            // The cast sits between the two lookups. A missing ivBg gives NullPointerException
            // before the cast, while a root of the wrong type with ivBg present gives
            // ClassCastException even if tvTitle is also missing.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            // Reassigning id keeps the message in step with the lookup that failed, e.g. ivBg
            // found but tvTitle absent reports tvTitle.
            id = R.id.tvTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                // constraintLayout is passed twice, as the root and as rlGoods, because
                // findChildViewById never returns the root itself.
                return new ItemSearchRecomendWordLayoutBinding(constraintLayout, hhzImageView, constraintLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemSearchRecomendWordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemSearchRecomendWordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root. attachToParent
        // true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_search_recomend_word_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
