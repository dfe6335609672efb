/*
 * Holds typed references to five children of the item_feed_tag_scroll_company layout under a
 * ConstraintLayout root: an HhzImageView, a RecyclerView, two TextViews and a plain View. inflate
 * builds the layout and passes its root to bind. bind looks up each child in a fixed order and
 * either returns a binding with every field set or throws on the first child that is missing, so a
 * built instance never holds a null view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFeedTagScrollCompanyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HhzImageView ivBg;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View view;

    private ItemFeedTagScrollCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView ivBg, @NonNull RecyclerView list, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull View view) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.list = list;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @NonNull
    public static ItemFeedTagScrollCompanyBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the declared order and stop at the first null; id always names the child
        // being searched for, so the message reports the first missing view even when later ones
        // are absent too.
        id = R.id.iv_bg;
        HhzImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
        if (ivBg != null) {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
            if (list != null) {
                id = R.id.tvSubTitle;
                TextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tvSubTitle);
                if (tvSubTitle != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                    if (tvTitle != null) {
                        id = R.id.view;
                        View view = ViewBindings.findChildViewById(rootView, R.id.view);
                        if (view != null) {
                            // The root must be a ConstraintLayout or this cast throws
                            // ClassCastException, and that is checked only after all five children
                            // are found.
                            return new ItemFeedTagScrollCompanyBinding((ConstraintLayout) rootView,
                                    ivBg, list, tvSubTitle, tvTitle, view);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFeedTagScrollCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not resolved against any
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFeedTagScrollCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params, but attach is forced to false; the
        // explicit addView below is the only way the root joins the parent.
        View root = inflater.inflate(R.layout.item_feed_tag_scroll_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
