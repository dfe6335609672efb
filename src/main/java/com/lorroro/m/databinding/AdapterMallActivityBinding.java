/*
 * Holds direct references to the views of the adapter_mall_activity layout under a FrameLayout
 * root, so callers avoid repeated lookups. The layout has four numbered slots, and each slot has
 * an HhzImageView, a RelativeLayout and two TextViews; a LinearLayout named rlItem completes the
 * set. Both inflate methods end in bind, which finds every view by id and only then calls the
 * private constructor. A finished binding never changes, and each field refers to the root or a
 * view inside it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterMallActivityBinding implements ViewBinding {
    /**
     * This is the view passed to bind, and the other fields were searched under it. It is private
     * and can be read only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HhzImageView ivBg1;

    @NonNull
    public final HhzImageView ivBg2;

    @NonNull
    public final HhzImageView ivBg3;

    @NonNull
    public final HhzImageView ivBg4;

    @NonNull
    public final RelativeLayout rlActivity1;

    @NonNull
    public final RelativeLayout rlActivity2;

    @NonNull
    public final RelativeLayout rlActivity3;

    @NonNull
    public final RelativeLayout rlActivity4;

    @NonNull
    public final LinearLayout rlItem;

    @NonNull
    public final TextView tvDesc1;

    @NonNull
    public final TextView tvDesc2;

    @NonNull
    public final TextView tvDesc3;

    @NonNull
    public final TextView tvDesc4;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvTitle3;

    @NonNull
    public final TextView tvTitle4;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor only stores them.
     */
    private AdapterMallActivityBinding(@NonNull FrameLayout rootView, @NonNull HhzImageView ivBg1,
            @NonNull HhzImageView ivBg2, @NonNull HhzImageView ivBg3, @NonNull HhzImageView ivBg4,
            @NonNull RelativeLayout rlActivity1, @NonNull RelativeLayout rlActivity2,
            @NonNull RelativeLayout rlActivity3, @NonNull RelativeLayout rlActivity4,
            @NonNull LinearLayout rlItem, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
            @NonNull TextView tvDesc3, @NonNull TextView tvDesc4, @NonNull TextView tvTitle1,
            @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4) {
        this.rootView = rootView;
        this.ivBg1 = ivBg1;
        this.ivBg2 = ivBg2;
        this.ivBg3 = ivBg3;
        this.ivBg4 = ivBg4;
        this.rlActivity1 = rlActivity1;
        this.rlActivity2 = rlActivity2;
        this.rlActivity3 = rlActivity3;
        this.rlActivity4 = rlActivity4;
        this.rlItem = rlItem;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvDesc3 = tvDesc3;
        this.tvDesc4 = tvDesc4;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.tvTitle4 = tvTitle4;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater does not turn the layout_ attributes on the root element into
     * LayoutParams.
     */
    @NonNull
    public static AdapterMallActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMallActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater uses parent only to build the root's
        // LayoutParams. The addView below does the attaching when attachToParent is true, and it
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_mall_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws even though the root may already have
        // been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds all seventeen ids, whether it was inflated here or
     * elsewhere.
     */
    @NonNull
    public static AdapterMallActivityBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Labeled block. missingId is set before each lookup, and the first failed lookup breaks
        // to the throw, skipping the rest. The first missing view in this order is therefore the
        // one reported: if iv_bg_3 and tv_desc_1 are both absent, the message ends in ivBg3.
        missingId: {
            id = R.id.iv_bg_1;
            missingId = "ivBg1";
            // findViewById searches rootView and its descendants. The result is assigned without a
            // type check, so a view of another class with this id throws ClassCastException
            // instead of taking the missing-id path.
            HhzImageView ivBg1 = rootView.findViewById(id);
            if (ivBg1 == null) {
                break missingId;
            }

            id = R.id.iv_bg_2;
            missingId = "ivBg2";
            HhzImageView ivBg2 = rootView.findViewById(id);
            if (ivBg2 == null) {
                break missingId;
            }

            id = R.id.iv_bg_3;
            missingId = "ivBg3";
            HhzImageView ivBg3 = rootView.findViewById(id);
            if (ivBg3 == null) {
                break missingId;
            }

            id = R.id.iv_bg_4;
            missingId = "ivBg4";
            HhzImageView ivBg4 = rootView.findViewById(id);
            if (ivBg4 == null) {
                break missingId;
            }

            id = R.id.rl_activity_1;
            missingId = "rlActivity1";
            RelativeLayout rlActivity1 = rootView.findViewById(id);
            if (rlActivity1 == null) {
                break missingId;
            }

            id = R.id.rl_activity_2;
            missingId = "rlActivity2";
            RelativeLayout rlActivity2 = rootView.findViewById(id);
            if (rlActivity2 == null) {
                break missingId;
            }

            id = R.id.rl_activity_3;
            missingId = "rlActivity3";
            RelativeLayout rlActivity3 = rootView.findViewById(id);
            if (rlActivity3 == null) {
                break missingId;
            }

            id = R.id.rl_activity_4;
            missingId = "rlActivity4";
            RelativeLayout rlActivity4 = rootView.findViewById(id);
            if (rlActivity4 == null) {
                break missingId;
            }

            id = R.id.rl_item;
            missingId = "rlItem";
            LinearLayout rlItem = rootView.findViewById(id);
            if (rlItem == null) {
                break missingId;
            }

            id = R.id.tv_desc_1;
            missingId = "tvDesc1";
            TextView tvDesc1 = rootView.findViewById(id);
            if (tvDesc1 == null) {
                break missingId;
            }

            id = R.id.tv_desc_2;
            missingId = "tvDesc2";
            TextView tvDesc2 = rootView.findViewById(id);
            if (tvDesc2 == null) {
                break missingId;
            }

            id = R.id.tv_desc_3;
            missingId = "tvDesc3";
            TextView tvDesc3 = rootView.findViewById(id);
            if (tvDesc3 == null) {
                break missingId;
            }

            id = R.id.tv_desc_4;
            missingId = "tvDesc4";
            TextView tvDesc4 = rootView.findViewById(id);
            if (tvDesc4 == null) {
                break missingId;
            }

            id = R.id.tv_title_1;
            missingId = "tvTitle1";
            TextView tvTitle1 = rootView.findViewById(id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_title_2;
            missingId = "tvTitle2";
            TextView tvTitle2 = rootView.findViewById(id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_title_3;
            missingId = "tvTitle3";
            TextView tvTitle3 = rootView.findViewById(id);
            if (tvTitle3 == null) {
                break missingId;
            }

            id = R.id.tv_title_4;
            missingId = "tvTitle4";
            TextView tvTitle4 = rootView.findViewById(id);
            if (tvTitle4 == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded. The FrameLayout cast comes after
            // them, so a root of the wrong type throws ClassCastException only once every id was
            // found.
            return new AdapterMallActivityBinding((FrameLayout) rootView, ivBg1, ivBg2, ivBg3, ivBg4,
                    rlActivity1, rlActivity2, rlActivity3, rlActivity4, rlItem, tvDesc1, tvDesc2,
                    tvDesc3, tvDesc4, tvTitle1, tvTitle2, tvTitle3, tvTitle4);
        }
        // Reachable only through a break, so missingId names the view that failed, giving for
        // example "Missing required view with ID: tvTitle4".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
