/*
 * Binds the feed_recommend_entrance_item layout, whose ConstraintLayout root is also exposed as
 * the public recommendEntranceLl field, together with three child views found by ID. The inflate
 * overloads create the tree and defer to bind, which either returns a fully populated binding or
 * throws for the first missing child.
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

public final class FeedRecommendEntranceItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HhzImageView recommendEntranceIv;

    @NonNull
    public final ConstraintLayout recommendEntranceLl;

    @NonNull
    public final HhzImageView recommendEntranceLogo;

    @NonNull
    public final TextView recommendEntranceTv;

    private FeedRecommendEntranceItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull HhzImageView recommendEntranceIv, @NonNull ConstraintLayout recommendEntranceLl,
            @NonNull HhzImageView recommendEntranceLogo, @NonNull TextView recommendEntranceTv) {
        this.rootView = rootView;
        this.recommendEntranceIv = recommendEntranceIv;
        this.recommendEntranceLl = recommendEntranceLl;
        this.recommendEntranceLogo = recommendEntranceLogo;
        this.recommendEntranceTv = recommendEntranceTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedRecommendEntranceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedRecommendEntranceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent only shapes the root's layout
        // params, and the branch below adds the view when asked, needing a non-null parent.
        View root = inflater.inflate(R.layout.feed_recommend_entrance_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedRecommendEntranceItemBinding bind(@NonNull View rootView) {
        // On the first missing child, fall through and report its resource name.
        int id;
        // id always holds the ID being searched, so breaking out reports exactly that one; e.g.
        // with recommend_entrance_logo absent, the message names it and recommend_entrance_tv is
        // not checked.
        missingId: {
            id = R.id.recommend_entrance_iv;
            HhzImageView recommendEntranceIv = ViewBindings.findChildViewById(rootView, id);
            if (recommendEntranceIv == null) {
                break missingId;
            }

            // This cast sits between lookups: a missing recommend_entrance_iv is reported first,
            // but if that view exists and the root is not a ConstraintLayout, ClassCastException
            // is thrown before the logo is searched. It yields the same object as rootView.
            ConstraintLayout recommendEntranceLl = (ConstraintLayout) rootView;

            id = R.id.recommend_entrance_logo;
            HhzImageView recommendEntranceLogo = ViewBindings.findChildViewById(rootView, id);
            if (recommendEntranceLogo == null) {
                break missingId;
            }

            id = R.id.recommend_entrance_tv;
            TextView recommendEntranceTv = ViewBindings.findChildViewById(rootView, id);
            if (recommendEntranceTv == null) {
                break missingId;
            }

            return new FeedRecommendEntranceItemBinding((ConstraintLayout) rootView, recommendEntranceIv,
                    recommendEntranceLl, recommendEntranceLogo, recommendEntranceTv);
        }
        // The resource name of the missing ID, in package:type/entry form, completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
