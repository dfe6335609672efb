/*
 * Binds the layout_decoration_top_list_tag layout, a RelativeLayout holding rank image and text, a
 * second image and a divider view, to typed fields. inflate builds the tree and passes its root to
 * bind. bind resolves the four children by id and either returns a full binding or throws naming
 * the first one missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class LayoutDecorationTopListTagBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final TextView tvRank;

    /**
     * Despite its prefix, tvRankMore is an ImageView, found under id tvRankMore.
     */
    @NonNull
    public final ImageView tvRankMore;

    /**
     * Typed as plain View, so any view class under id vTopRankLine satisfies the lookup without a
     * cast failure.
     */
    @NonNull
    public final View vTopRankLine;

    private LayoutDecorationTopListTagBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivRank, @NonNull TextView tvRank, @NonNull ImageView tvRankMore,
            @NonNull View vTopRankLine) {
        this.rootView = rootView;
        this.ivRank = ivRank;
        this.tvRank = tvRank;
        this.tvRankMore = tvRankMore;
        this.vTopRankLine = vTopRankLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDecorationTopListTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDecorationTopListTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params during inflation; attaching is done by addView
        // afterwards, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_decoration_top_list_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDecorationTopListTagBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id on the first missing view. For example,
        // if ivRank is present but tvRank is absent, the message names tvRank and later ids are
        // never checked.
        missingId: {
            id = R.id.ivRank;
            ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
            if (ivRank == null) {
                break missingId;
            }

            id = R.id.tvRank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tvRankMore;
            // The found view is cast to ImageView at this assignment; a view with this id of
            // another class throws ClassCastException rather than the missing-id message.
            ImageView tvRankMore = ViewBindings.findChildViewById(rootView, id);
            if (tvRankMore == null) {
                break missingId;
            }

            id = R.id.vTopRankLine;
            View vTopRankLine = ViewBindings.findChildViewById(rootView, id);
            if (vTopRankLine == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all four children are found, so a root
            // of another type fails here.
            return new LayoutDecorationTopListTagBinding((RelativeLayout) rootView, ivRank, tvRank,
                    tvRankMore, vTopRankLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
