/*
 * Binds the item_my_house_tools_layout layout to typed fields: a ConstraintLayout root with an
 * HhzImageView, an AppCompatImageView and two AppCompatTextViews. The inflate overloads inflate
 * the layout and then run bind, which is also usable on a view inflated elsewhere. bind resolves
 * the four children in a fixed order. It returns an instance only if all are present, otherwise it
 * throws naming the first missing ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemMyHouseToolsLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HhzImageView hivBg;
    @NonNull
    public final AppCompatImageView tvAdd;
    @NonNull
    public final AppCompatTextView tvHouseToolsDesc;
    @NonNull
    public final AppCompatTextView tvHouseToolsTitle;

    private ItemMyHouseToolsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView hivBg, @NonNull AppCompatImageView tvAdd, @NonNull AppCompatTextView tvHouseToolsDesc, @NonNull AppCompatTextView tvHouseToolsTitle) {
        this.rootView = rootView;
        this.hivBg = hivBg;
        this.tvAdd = tvAdd;
        this.tvHouseToolsDesc = tvHouseToolsDesc;
        this.tvHouseToolsTitle = tvHouseToolsTitle;
    }

    @NonNull
    public static ItemMyHouseToolsLayoutBinding bind(@NonNull View view) {
        // i is updated before each of the four lookups, so at the throw it holds the ID of the
        // first child that returned null.
        int i = R.id.hivBg;
        HhzImageView hivBg = (HhzImageView) ViewBindings.findChildViewById(view, R.id.hivBg);
        if (hivBg != null) {
            i = R.id.tvAdd;
            // tvAdd is cast to AppCompatImageView, so the layout must declare an image view under
            // this ID or the cast throws ClassCastException.
            AppCompatImageView tvAdd = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tvAdd);
            if (tvAdd != null) {
                i = R.id.tvHouseToolsDesc;
                AppCompatTextView tvHouseToolsDesc = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvHouseToolsDesc);
                if (tvHouseToolsDesc != null) {
                    i = R.id.tvHouseToolsTitle;
                    AppCompatTextView tvHouseToolsTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvHouseToolsTitle);
                    if (tvHouseToolsTitle != null) {
                        // Arguments follow the field order, with the root itself cast to
                        // ConstraintLayout.
                        return new ItemMyHouseToolsLayoutBinding((ConstraintLayout) view, hivBg, tvAdd, tvHouseToolsDesc, tvHouseToolsTitle);
                    }
                }
            }
        }
        // For example, if hivBg and tvAdd are found but tvHouseToolsDesc is not, i holds
        // R.id.tvHouseToolsDesc and the title is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemMyHouseToolsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMyHouseToolsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches. addView below does that when attachToParent is true, which
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_my_house_tools_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
