/*
 * Binds the item_my_house_state_layout layout, a ConstraintLayout root holding one
 * AppCompatImageView and two AppCompatTextViews, to typed final fields. Both inflate overloads
 * inflate the layout and pass it to bind. bind can also take a view inflated elsewhere. It
 * resolves the children in order and throws as soon as one is absent, so an instance exists only
 * when the layout contains all three.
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

public final class ItemMyHouseStateLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivHouseStateTag;
    @NonNull
    public final AppCompatTextView tvHouseStateDesc;
    @NonNull
    public final AppCompatTextView tvHouseStateTitle;

    private ItemMyHouseStateLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivHouseStateTag, @NonNull AppCompatTextView tvHouseStateDesc, @NonNull AppCompatTextView tvHouseStateTitle) {
        this.rootView = rootView;
        this.ivHouseStateTag = ivHouseStateTag;
        this.tvHouseStateDesc = tvHouseStateDesc;
        this.tvHouseStateTitle = tvHouseStateTitle;
    }

    @NonNull
    public static ItemMyHouseStateLayoutBinding bind(@NonNull View view) {
        // i tracks the lookup in progress: ivHouseStateTag, then tvHouseStateDesc, then
        // tvHouseStateTitle. Whichever returned null first is the one reported below.
        int i = R.id.ivHouseStateTag;
        AppCompatImageView ivHouseStateTag = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivHouseStateTag);
        if (ivHouseStateTag != null) {
            i = R.id.tvHouseStateDesc;
            AppCompatTextView tvHouseStateDesc = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvHouseStateDesc);
            if (tvHouseStateDesc != null) {
                i = R.id.tvHouseStateTitle;
                AppCompatTextView tvHouseStateTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvHouseStateTitle);
                if (tvHouseStateTitle != null) {
                    // The casts require the layout to declare these exact types or subclasses,
                    // otherwise ClassCastException is thrown instead of the missing-view
                    // exception.
                    return new ItemMyHouseStateLayoutBinding((ConstraintLayout) view, ivHouseStateTag, tvHouseStateDesc, tvHouseStateTitle);
                }
            }
        }
        // For example, if the tag image and description are found but the title is not, i still
        // holds R.id.tvHouseStateTitle and the message names that entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemMyHouseStateLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root gets no container-based layout params and is not
        // attached to anything.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMyHouseStateLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is honoured by the addView call below, not by the inflater, so true
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_my_house_state_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
