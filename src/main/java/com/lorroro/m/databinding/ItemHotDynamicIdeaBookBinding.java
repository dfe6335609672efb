/*
 * Binds the item_hot_dynamic_idea_book layout: a cover image, a nested RelativeLayout named rl, a
 * count text and a title text under a RelativeLayout root. inflate creates the layout and passes
 * its root to bind. bind finds the four children in a fixed order and throws a
 * NullPointerException naming the first absent one. Because the title id comes from another R
 * class, the inflated layout must hold a view with that id for binding to succeed.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemHotDynamicIdeaBookBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HhzImageView ivCoverBg;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvTitle;

    private ItemHotDynamicIdeaBookBinding(@NonNull RelativeLayout rootView,
            @NonNull HhzImageView ivCoverBg, @NonNull RelativeLayout rl, @NonNull TextView tvNum,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCoverBg = ivCoverBg;
        this.rl = rl;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotDynamicIdeaBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotDynamicIdeaBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; when attachToParent is true, the same root is added to parent
        // afterwards and still returned to bind.
        View root = inflater.inflate(R.layout.item_hot_dynamic_idea_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotDynamicIdeaBookBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            id = R.id.iv_cover_bg;
            missingId = "ivCoverBg";
            HhzImageView ivCoverBg = rootView.findViewById(id);
            if (ivCoverBg == null) {
                break missingId;
            }

            // findViewById checks the root as well as its descendants, so rl would resolve to
            // rootView itself if the root carried this id.
            id = R.id.rl;
            missingId = "rl";
            RelativeLayout rl = rootView.findViewById(id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.tv_num;
            missingId = "tvNum";
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            // Unlike the other ids here, this one is resolved through com.lorroro.base.R.
            id = com.lorroro.base.R.id.tv_title;
            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the root must be a RelativeLayout for
            // the cast.
            return new ItemHotDynamicIdeaBookBinding((RelativeLayout) rootView, ivCoverBg, rl,
                    tvNum, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
